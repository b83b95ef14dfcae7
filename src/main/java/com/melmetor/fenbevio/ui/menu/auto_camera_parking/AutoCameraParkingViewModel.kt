/*
 * Keeps the list of the user's cars for camera parking and switches the camera-parking state of
 * each plate. User data is mapped into plate items, and a mediator republishes them twice: once as
 * loaded, and again after the whitelist request marks each item active or not. Each click is
 * checked for a parked car and for a payment method before the activate or deactivate call runs. A
 * click made without a payment method is saved so the no-argument overload can replay it, and
 * because ldUserCars and licensePlates share the same item objects, setting active on one is seen
 * by both.
 */
package com.melmetor.fenbevio.ui.menu.auto_camera_parking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoCameraParkingViewModel(
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val parkingRepository: ParkingRepository
): BaseViewModel() {

    private val mldUser: UserDataController by lazy {
        userRepository.userDataController
    }

    /**
     * Rebuilt on every user data change, so positions from the UI are only meaningful against the
     * list currently held here.
     */
    private val ldUserCars: LiveData<ArrayList<LicensePlateItem>> = Transformations.map(mldUser, ::getCarsList)

    // Used to show which license-plate's status is updated
    private val mldUpdatedItemPos = MutableLiveData<Int>().apply { default(-1) }
    /**
     * Carries the row position whose switch should be redrawn, either after a server call ends or
     * when a click is refused.
     */
    val ldUpdatedItemPos: LiveData<Int> = mldUpdatedItemPos

    /**
     * Holds a click that was stopped for lack of a payment method until
     * onLicensePlateEnableClicked() without arguments consumes it.
     */
    private var savedData: SavedClickedItemData? = null

    private val _notifyRefreshCarList = MutableLiveData<Event<Boolean>>()
    val notifyRefreshCarList: LiveData<Event<Boolean>> = _notifyRefreshCarList

    /**
     * License plates whitelisted for camera parking (V1 API)
     */
    internal val whitelist = MutableLiveData<List<String>>()

    val licensePlates: LiveData<ArrayList<LicensePlateItem>> =
        MediatorLiveData<ArrayList<LicensePlateItem>>().apply {
            addSource(ldUserCars) {
                postValue(it)
                // Every new car list triggers a fresh whitelist request, so the active flags
                // arrive in a later emission.
                getWhiteListedLicensePlates()
            }

            addSource(whitelist) {
                // If the whitelist arrives before any car list exists, nothing is posted; the next
                // car list starts a new request anyway.
                ldUserCars.value?.let { cars ->
                    cars.forEach {
                        /**
                         * Set LicensePlateItem's isActive state
                         */
                        val curActiveState = whitelist.value?.contains(it.licensePlate) == true
                        // For example, whitelist ["AB12"] with cars AB12 and CD34 gives true and
                        // false; a null whitelist makes every car inactive, and matching here is
                        // exact, including case.
                        it.active = curActiveState
                        MyPrint.d("whitelist car: ${it.id}, ${it.licensePlate}, ${it.active}")
                    }
                    postValue(cars)
                }
            }
        }

    private val _needPersonalPaymentAdded = MutableLiveData<Event<Boolean>>().apply { default(Event(false)) }
    val needPersonalPaymentAdded: LiveData<Event<Boolean>> = _needPersonalPaymentAdded

    private val _notifyNotAllowDelistActiveCar = MutableLiveData<Event<Boolean>>()
    val notifyNotAllowDelistActiveCar: LiveData<Event<Boolean>> = _notifyNotAllowDelistActiveCar

    /**
     * Private cars come first, then company cars, so with two private cars and one company car the
     * company car sits at position 2.
     */
    private fun getCarsList(userData: UserDataWrapper): ArrayList<LicensePlateItem> {
        val cars = arrayListOf<LicensePlateItem>()
        userData.cars.privateCars.forEach { (id, licensePlate) ->
            cars += LicensePlateItem(id, licensePlate)
        }
        userData.cars.companyCars.forEach { (id, licensePlate) ->
            cars += LicensePlateItem(id, licensePlate)
        }

        MyPrint.d("user's cars: $cars")

        return cars
    }

    fun getWhiteListedLicensePlates() {
        MyPrint.d("get whitelisted license plates")
        launchDataLoad {
            val results = userRepository.getWhitelistedLicensePlatesV1()

            withContext(Dispatchers.Main) {
                MyPrint.d("get whitelisted license plates, results: $results")
                whitelist.postValue(results)
            }
        }
    }

    fun activateCameraParking(pos: Int, onFinishBlock: () -> Unit = {}) {
        // The plate is read before launching, so a position outside the list throws here on the
        // caller's side rather than inside the coroutine.
        val licensePlate = getItemAt(pos).licensePlate

        MyPrint.d("activate auto camera parking, license plate: $licensePlate")

        launchDataLoad(
            onFinishBlock = { mldUpdatedItemPos.postValue(pos) }
        ) {
            val result = userRepository.activateAutoCameraParkingV1(licensePlate)

            withContext(Dispatchers.Main) {
                MyPrint.d("activate auto camera parking, result: ${if (result) "Success" else "Fail"}")
                // On a failed call the item keeps its old state and onFinishBlock is not called
                // from here.
                if(result) {
                    setItemAtActive(pos, true)
                    onFinishBlock()
                }
            }
        }
    }

    fun deActivateCameraParking(pos: Int, onFinishBlock: () -> Unit = {}) {
        val licensePlate = getItemAt(pos).licensePlate

        MyPrint.d("deactivate auto camera parking, license plate: $licensePlate")
        launchDataLoad(
            onFinishBlock = { mldUpdatedItemPos.postValue(pos) }
        ) {
            val result = userRepository.deActivateAutoCameraParkingV1(licensePlate)

            withContext(Dispatchers.Main) {
                MyPrint.d("deactivate auto camera parking, result: ${if (result) "Success" else "Fail"}")
                if(result) {
                    setItemAtActive(pos, false)
                    onFinishBlock()
                }
            }
        }
    }

    fun onLicensePlateEnableClicked(position: Int, isCurStatusActive: Boolean) {
        // A position that is no longer in the car list triggers a list refresh
        try {
            // A car matching the currently parked plate may not be switched off; the position is
            // posted so the row redraws its unchanged state.
            if (isCurStatusActive && isCarParked(position)) {
                _notifyNotAllowDelistActiveCar.postValue(Event(true))
                mldUpdatedItemPos.postValue(position)
            } else if (mldUser.hasValidPaymentMethod()) {
                performLicensePlateClicked(position, isCurStatusActive)
            } else {
                _needPersonalPaymentAdded.postValue(Event(true))
                savedData = SavedClickedItemData(position, isCurStatusActive)
            }
        } catch (e: IndexOutOfBoundsException) {
            _notifyRefreshCarList.postValue(Event(true))
        }
    }

    fun onLicensePlateEnableClicked() {
        // Runs only when a click was saved; savedData is cleared in both branches, so a saved
        // click is replayed at most once.
        savedData?.run {
            if (mldUser.hasValidPaymentMethod()) {
                performLicensePlateClicked(position, isChecked) {
                    mldUpdatedItemPos.postValue(position)
                }
            } else {
                // Still no payment method, so the row is redrawn back without any server call.
                mldUpdatedItemPos.postValue(position)
            }
            this@AutoCameraParkingViewModel.savedData = null
        }
    }

    private fun performLicensePlateClicked(
        pos: Int,
        isCurStatusActive: Boolean,
        onFinishBlock: () -> Unit = {}
    ) {
        // The flag is the state before the click, so an inactive plate is activated and an active
        // one deactivated.
        if (!isCurStatusActive) {
            FenbevioTrack.trackEvent("enable_camera_parking")
            activateCameraParking(pos, onFinishBlock)
        } else {
            FenbevioTrack.trackEvent("disable_camera_parking")
            deActivateCameraParking(pos, onFinishBlock)
        }
    }

    private fun getItemAt(pos: Int): LicensePlateItem {
        // An index past the end throws IndexOutOfBoundsException, which the position-taking click
        // handler turns into a refresh request.
        return ldUserCars.value?.get(pos) as LicensePlateItem
    }

    internal fun setItemAtActive(pos: Int, isActive: Boolean) {
        getItemAt(pos).active = isActive
    }

    private fun isCarParked(pos: Int): Boolean {
        return if (ldUserCars.value != null) {
            // Matching ignores case here, so a parked plate "ab12" blocks switching off "AB12".
            getItemAt(pos).licensePlate.equals(
                parkingRepository.ldParkedCarLicensePlate.value, true
            )
        } else {
            false
        }
    }
}
