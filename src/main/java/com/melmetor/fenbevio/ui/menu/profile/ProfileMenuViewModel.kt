/*
 * Profile screen view model that turns repository calls into LiveData for the UI. Most actions
 * read the current user location from LocationRepository and run a repository call inside
 * launchDataLoad. Where there is a result, they switch to Dispatchers.Main and publish it through
 * a private MutableLiveData that is exposed read-only. The name fields are mapped from the
 * repository's user data controller. Construction starts a parking data load and a user data
 * refresh. saveEmail sends only what saveTempEmail stored beforehand.
 */
package com.melmetor.fenbevio.ui.menu.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.users.AddUserEmailResponse
import com.melmetor.fenbevio.responsemodels.users.ChangePasswordResponse
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.LegalType
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileMenuViewModel(
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val searchRepository: SearchRepository,
    private val zoneRepository: ZoneRepository,
    private val parkingRepository: ParkingRepository
) : BaseViewModel() {

    /**
     * Though lazy, this is read during construction by ldUserDataController and the name mappings
     * below, so it resolves as soon as the view model is built.
     */
    private val mldUserDataController by lazy { userRepository.userDataController }
    /**
     * Created on first access, which happens during construction because ldSaveInfoResponse maps
     * it. Both saveProfileInfo and the one-argument saveName write here.
     */
    private val mldSaveInfoResponse by lazy { MutableLiveData<SaveUserDataResponse>() }
    private val mldChangePasswordResponse by lazy { MutableLiveData<ChangePasswordResponse>() }
    private val mldAddEmailResponse by lazy { MutableLiveData<AddUserEmailResponse>() }

    private val mldUserData  = userRepository.mldUser
    val ldUserData: LiveData<UserData> = mldUserData
    val ldUserDataController: UserDataController = mldUserDataController
    val firstName: LiveData<String> = Transformations.map(mldUserDataController) {
        it.firstName
    }
    val lastName: LiveData<String> = Transformations.map(mldUserDataController) {
        it.lastName
    }
    val email: LiveData<String?> = Transformations.map(mldUserDataController) {
        it.email
    }
    /**
     * Both parts null or empty give an empty string. For example, firstName "Ana" with lastName
     * null still goes to mergeToFullName("Ana", null), so StringUtils decides how the missing part
     * is handled.
     */
    val fullName: LiveData<String> = Transformations.map(mldUserDataController) {
        if(it.firstName.isNullOrEmpty() && it.lastName.isNullOrEmpty())
            ""
        else
            StringUtils.mergeToFullName(it.firstName, it.lastName)
    }

    /**
     * Each response is wrapped in a new Event instance as it arrives, so every publish reaches
     * observers as a distinct value.
     */
    val ldSaveInfoResponse: LiveData<Event<SaveUserDataResponse?>> = Transformations.map(mldSaveInfoResponse) {
        Event(it)
    }
    val ldChangePasswordResponse: LiveData<Event<ChangePasswordResponse?>> =
        Transformations.map(mldChangePasswordResponse) {
            Event(it)
        }

    /**
     * The initial value of false means that a first setPendingReminder(false) emits nothing.
     */
    private val mldPendingReminderLocation: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)
    val ldPendingReminderLocation: LiveData<Boolean>
        get() = mldPendingReminderLocation

    /**
     * Both steps run in sequence inside one coroutine, so user data is cleared only after the
     * search history deletion returns.
     */
    fun logOut(){
        launchDataLoad {
            MyPrint.d("logout: delete search history, clear user data !!!")
            //clear search history.
            searchRepository.deleteSearchHistory()
            //clear user data.
            userRepository.clearUserData()
        }
    }

    /**
     * A null response is dropped without notifying observers. setValue is used only after
     * switching to Main, because LiveData requires setValue on the main thread.
     */
    fun saveProfileInfo(hashMapToSend: HashMap<String, Any>) {
        launchDataLoad {
            // The location may still be null if none has been recorded; it is passed on as is.
            val location = locationRepository.mldUserLocation.value
            val response = userRepository.saveUserProfileInfo(location, hashMapToSend)
            withContext(Dispatchers.Main) {
                if (response != null)
                    mldSaveInfoResponse.setValue(response)
            }
        }
    }

    /**
     * The call's return value is not read here, so this method itself publishes nothing.
     */
    fun getUserData(){
        launchDataLoad {
            val location = locationRepository.mldUserLocation.value
            userRepository.requestUserDataUpdate(location)
        }
    }

    /**
     * A non-null response is published whether or not its result is true, so observers also
     * receive failed attempts. Tracking fires only on success. A null response emits nothing.
     */
    fun changePassword(oldPsd: String, newPsd: String, confirmPsd: String){
        launchDataLoad {
            val location = locationRepository.mldUserLocation.value
            val response = userRepository.changePassword(location, oldPsd, newPsd, confirmPsd)
            withContext(Dispatchers.Main) {
                response?.let {
                    if(it.result)
                        FenbevioTrack.trackEvent("account_change_password")
                    mldChangePasswordResponse.setValue(it)
                }
            }
        }
    }

    fun setPendingReminder(isAccepted: Boolean) {
        if (mldPendingReminderLocation.value != isAccepted)
            mldPendingReminderLocation.value = isAccepted
    }

    /**
     * The fetched list is only logged; it is not stored or exposed to observers.
     */
    fun getZoneListData(zoneListId: List<String>){
        launchDataLoad {
            val location = locationRepository.mldUserLocation.value
            val list = zoneRepository.getZoneListData(zoneListId, location)
            withContext(Dispatchers.Main){
                MyPrint.d(list)
            }
        }
    }

    private val mldParkingData = MutableLiveData<ParkingData>()
    val ldParkingData: LiveData<ParkingData>
        get() = mldParkingData

    /**
     * Runs during construction, in textual order after the property initializers above it. Parking
     * data for the current location is fetched once per view model instance.
     */
    init {
        launchDataLoad {
            val location = locationRepository.mldUserLocation.value
            val data = parkingRepository.getParkingData(location)
            withContext(Dispatchers.Main){
                mldParkingData.value = data
            }
        }
    }

    internal val mldTempEmail = MutableLiveData<String?>()
    val ldTempEmail: LiveData<String?>
        get() = mldTempEmail

    fun saveTempEmail(tempEmail: String){
        mldTempEmail.value = tempEmail
    }

    /**
     * Without a stored temp email, the method returns before any request is made. After a
     * successful save the temp email is cleared, so calling again sends nothing.
     */
    fun saveEmail(){
        val tempEmailValue = ldTempEmail.value?: return
        launchDataLoad {
            val location = locationRepository.mldUserLocation.value
            val response = userRepository.saveUserEmail(location, tempEmailValue)
            withContext(Dispatchers.Main){
                // The result is published only when the response carries addUserEmail, including
                // failed results. Only successful ones are tracked and clear the temp email.
                response?.addUserEmail?.let {
                    mldAddEmailResponse.value = it
                    if(it.result) {
                        FenbevioTrack.trackEvent("account_add_email")
                        mldTempEmail.value = null
                    }
                }
            }
        }
    }

    val ldAddEmailResponse : LiveData<AddUserEmailResponse>
        get() = mldAddEmailResponse

    /**
     * Resets the last add-email response to null, so an observer that attaches later does not see
     * a stale result.
     */
    fun clearAddEmailResponse(){
        mldAddEmailResponse.value = null
    }

    /**
     * A non-null response goes to the same LiveData as saveProfileInfo, so ldSaveInfoResponse
     * observers cannot tell which call produced it. Tracking needs editUserInfo.result to be true.
     */
    fun saveName(name: String){
        launchDataLoad {
            val location = locationRepository.mldUserLocation.value
            val response = userRepository.saveUserName(location, name)
            withContext(Dispatchers.Main){
                if(response != null) {
                    mldSaveInfoResponse.value = response
                    response.editUserInfo?.apply {
                        if(result)
                            FenbevioTrack.trackEvent("account_add_name")
                    }
                }
            }
        }
    }

    fun showTermsAndConditions(){
        userRepository.showLegal(LegalType.TERMS_AND_CONDITIONS_GENERAL)
    }

    fun showPrivacyPolicy(){
        userRepository.showLegal(LegalType.PRIVACY_POLICY_GENERAL)
    }

    internal val _eventEditNameSuccessful = MutableLiveData<Event<Boolean>>()
    val eventEditNameSuccessful : LiveData<Event<Boolean>>
        get() = _eventEditNameSuccessful

    /**
     * In this overload, any non-null response both triggers tracking and emits Event(true); no
     * result field is checked.
     */
    fun saveName(firstName: String?, lastName: String?){
        launchDataLoad{
            val location = locationRepository.mldUserLocation.value
            val response = userRepository.editUserFirstLastName(location, firstName, lastName)
            withContext(Dispatchers.Main){
                if(response != null){
                    FenbevioTrack.trackEvent("account_add_name")
                    _eventEditNameSuccessful.postValue(Event(true))
                }
            }
        }
    }

    /**
     * Runs after every property initializer and after the first init block, so the parking load is
     * started before the user data refresh is requested.
     */
    init {
        getUserData()
    }

}
