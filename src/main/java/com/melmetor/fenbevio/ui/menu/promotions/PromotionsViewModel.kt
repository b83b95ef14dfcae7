/*
 * Holds the promotions screen state. It fetches the user's promo codes for the current location,
 * appends codes the user enters, and tracks which promo zones are selected. Each fetch is compared
 * with the list already held to raise a new-discount flag. Location and user data are the
 * repositories' own LiveData, so changes made there show here.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.responsemodels.promocode.PromoCode
import com.melmetor.fenbevio.responsemodels.promocode.PromoCodeZone
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.MyPrint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PromotionsViewModel(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository
) : BaseViewModel() {

    private val mldPromoCodeList = MutableLiveData<List<PromoCode>>()
    val ldPromoCodeList: LiveData<List<PromoCode>> = mldPromoCodeList

    private val mldSelectedPromoZones by lazy { MutableLiveData<List<PromoCodeZone>>() }
    val ldSelectedPromoZones: LiveData<List<PromoCodeZone>> = mldSelectedPromoZones

    val ldUserLocation: MutableLiveData<Location> = locationRepository.mldUserLocation
    val ldUser: LiveData<UserData> = userRepository.mldUser

    private val mldPromoCodeResponse = MutableLiveData<AddPromoCodeResponseResult>()
    val ldPromoCodeResponse = mldPromoCodeResponse

    private val _fromMenu = MutableLiveData<Boolean>()
    private val _newDiscountAvailable = MutableLiveData<Boolean>().default(false)

    fun getPromoCodeList() {
        launchDataLoad {
            // The location may still be null if none is known yet; it is passed on unchanged.
            val list = userRepository.getPromocodeList(ldUserLocation.value)
            withContext(Dispatchers.Main) {
                // Must run before the list is replaced, since it compares the fetched codes
                // against the previous value.
                isNewDiscount(list)
                mldPromoCodeList.value = list
            }
        }

    }


    fun setPromoZonesSelected(promoZones: List<PromoCodeZone>) {
        mldSelectedPromoZones.postValue(promoZones)
    }

    fun refreshUserData() {
        launchDataLoad {
            userRepository.refreshUserData(locationRepository.mldUserLocation.value)
        }
    }

    fun savePromoCode(input: String) {
        launchDataLoad {
            val promoCodeResultAdd = userRepository.savePromocode(input)
            withContext(Dispatchers.Main) {
                // Starts from a copy of the shown list, or an empty one, so the entered code is
                // appended, not swapped in.
                val newList = mldPromoCodeList.value?.toMutableList() ?: mutableListOf()
                mldPromoCodeResponse.value = promoCodeResultAdd
                // A null result only sets the response to null; the list and the error stay
                // untouched.
                promoCodeResultAdd?.let {
                    if (it.result && it.promoCode != null) {
                        newList.add(it.promoCode)
                        mldPromoCodeList.postValue(newList)
                    } else {
                        // Covers both a failed result and a success that carries no promo code.
                        setErrorMessage(it.errorMessage)
                    }
                }
            }
        }
    }

    fun clearResult() {
        mldPromoCodeResponse.value = null
    }

    fun getFromMenu(): LiveData<Boolean> = _fromMenu
    fun setCallFromMenu(comeFromMenu: Boolean) {
        _fromMenu.postValue(comeFromMenu)
    }

    fun clearCallFromMenu() {
        _fromMenu.postValue(false)
    }

    private val newDiscountAvailable: LiveData<Boolean> = _newDiscountAvailable
    fun getNewDiscountAvailable() = newDiscountAvailable
    fun clearNewDiscountAvailable() {
        MyPrint.d("hide new discount tag", "STATE")
        _newDiscountAvailable.postValue(false)
    }

    // Flags a new discount when the fetched list holds a code missing from the current one
    private fun isNewDiscount(list: List<PromoCode>?) {
        // Example: held [A, B], fetched [A, B, C]; A and B are found, C is not, so the flag is
        // raised. On the first load nothing is held, so no code counts as new.
        list?.forEach { promoCode ->
            mldPromoCodeList.value?.let {
                when (it.contains(promoCode)) {
                    true -> MyPrint.d("discount id = ${promoCode.parkingDiscountId}, is old", "UI")
                    false -> {
                        MyPrint.d("discount id = ${promoCode.parkingDiscountId}, is new!", "UI")
                        // The flag is posted only while it reads false.
                        if (_newDiscountAvailable.value == false)
                            _newDiscountAvailable.postValue(true)
                        // Returns from the whole function, so scanning stops at the first new
                        // code.
                        return
                    }
                }
            }
        }
    }


}
