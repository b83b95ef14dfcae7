/*
 * Runs an add-phone-number flow. getCode asks the user repository to send a code to a number and
 * stores that number once the request returns. verifyCode then sends the entered code with the
 * stored number and publishes the response, and savePhoneNumber saves the stored number. Every
 * server call passes the current user location from the location repository. The country list
 * starts as all supported countries, and filter narrows it.
 */
package com.melmetor.fenbevio.ui.addphonenumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse
import com.melmetor.fenbevio.ui.authentication.fragments.CountryCodeUtils
import com.melmetor.fenbevio.ui.authentication.recyclerview.CountryCode
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.utils.MyPrint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPhoneNumberViewModel(
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository
) :
    BaseViewModel() {

    /**
     * Holds a number only after a code request for it has completed, and clearPhoneNumber resets
     * it to null.
     */
    private val mldPhoneNumber = MutableLiveData<String>()
    val ldPhoneNumber: LiveData<String> = mldPhoneNumber

    /**
     * Read from the repository on each access, so it shows updates such as the refresh after
     * saving.
     */
    val ldUser: LiveData<UserData>
        get() = userRepository.mldUser
    private val mldVerifyCode = MutableLiveData<VerifyCodeResponse>()
    val ldVerifyCode: LiveData<VerifyCodeResponse> = mldVerifyCode

    /**
     * Seeded through postValue, so value stays null until the main thread handles the post.
     */
    private val mldCountryCodeList = MutableLiveData<ArrayList<CountryCode>>().apply {
        postValue(CountryCodeUtils.supportedCountries)
    }
    val ldCountryCodeList: LiveData<ArrayList<CountryCode>> = mldCountryCodeList

    private val mldSelectedCountryCode = MutableLiveData<CountryCode>().apply {
        postValue(userRepository.defaultCountryCode)
    }
    val ldSelectedCountryCode: LiveData<CountryCode> = mldSelectedCountryCode

    private val mldCode = MutableLiveData<String>().default("")
    val ldCode: LiveData<String> = mldCode

    fun getCode(phoneNumber: String) {
        launchDataLoad {
            val response = userRepository.getCode(
                locationRepository.mldUserLocation.value,
                phoneNumber
            )
            // Storing the number only after the request lets resendCode and verifyCode rely on a
            // number that was actually sent.
            withContext(Dispatchers.Main) {
                mldPhoneNumber.postValue(phoneNumber)
            }
        }
    }

    fun verifyCode() {
        val code = ldCode.value
        // Only a four-character code is sent, so null or "123" does nothing.
        if (code != null && code.length == 4) {
            launchDataLoad {
                val response = userRepository.verifyCodeWithoutLogin(
                    locationRepository.mldUserLocation.value,
                    ldPhoneNumber.value!!, code
                )
                withContext(Dispatchers.Main) {
                    mldVerifyCode.postValue(response)
                }
            }
        }
    }

    //COUNTRY CODE
    fun setSelectedCountryCode(position: Int) {
        // The position indexes the list currently shown. After filtering down to two countries,
        // position 1 picks the second match, not the second supported country.
        mldSelectedCountryCode.postValue(mldCountryCodeList.value?.get(position))

    }

    /**
     * Matches the text anywhere in the code or name, ignoring case. Each call starts again from
     * the full supported list, so it replaces earlier filtering rather than narrowing it.
     */
    fun filter(text: CharSequence) {
        val newList = ArrayList<CountryCode>()
        for (country in CountryCodeUtils.supportedCountries) {
            if (country.countryCode.contains(text, true) ||
                country.countryName.contains(text, true)
            ) {
                newList.add(country)
            }
        }
        mldCountryCodeList.postValue(newList)
    }

    fun resendCode() {
        ldPhoneNumber.value?.let { getCode(it) }
    }

    fun clearPhoneNumber() {
        mldPhoneNumber.postValue(null)
    }

    fun setCode(code: String) {
        // Set with value rather than postValue, so verifyCode sees it at once when called next on
        // the main thread.
        mldCode.value = code;
    }

    fun savePhoneNumber() {
        mldPhoneNumber.value?.let {
            launchDataLoad {
                val response = userRepository.savePhoneNumber(
                    locationRepository.mldUserLocation.value,
                    it
                )
                withContext(Dispatchers.Main) {
                    // The event is tracked only when result is true, but user data is refreshed
                    // for any non-null response.
                    if (response != null) {
                        if (response.result) {
                            FenbevioTrack.trackEvent("account_add_phone")
                        }
                        userRepository.refreshUserData(locationRepository.mldUserLocation.value)
                    }
                    MyPrint.d(response)
                }
            }
        }
    }

    fun clearVerifyCode() {
        mldVerifyCode.postValue(null)
    }

    fun setAccountCreated(accountCreated: Boolean) {
        userRepository.setAccountCreated(accountCreated)
    }
}
