/*
 * Backs the vehicle, sticker and profile screens, keeping LiveData that the UI observes while the
 * user, car and parking data stay in the repositories. Most actions run a repository call inside
 * launchDataLoad, then switch to Dispatchers.Main before setting a LiveData, so observers only see
 * values set on the main thread. The exception is the deprecated add method, which posts its error
 * from the worker. The user data comes from userRepository.mldUser and
 * userRepository.userDataController, so changes made there reach ldUserData, ldCountryData and
 * ldUserCars here. Screens read positions from ldUserCars and mldStickerCities, so those lists
 * must be loaded before the position-based methods are called.
 */
package com.melmetor.fenbevio.ui.menu.vehicles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.users.EditUserInfo
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.sticker.OrderStickerResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerCity
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerZone
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.user.toUserCar
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehiclesViewModel(
        private val locationRepository: LocationRepository,
        internal val userRepository: UserRepository,
        private val parkingRepository: ParkingRepository
) : BaseViewModel() {

    /**
     * Asks for a user data refresh as soon as the view model is built, passing whatever location
     * is current, which may still be null.
     */
    init {
        launchDataLoad {
            userRepository.requestUserDataUpdate(locationRepository.mldUserLocation.value)
        }
    }

    private val mldOpenOrderSticker by lazy { MutableLiveData<Boolean>().default(false) }
    internal val mldSaveAddressResponse by lazy { MutableLiveData<EditUserInfo>() }
    /**
     * Each new response value is wrapped in a fresh Event before it reaches observers.
     */
    val ldSaveAddressResponse: LiveData<Event<EditUserInfo>> =
        Transformations.map(mldSaveAddressResponse) { Event(it) }
    internal val mldOrderStickerResponse by lazy { MutableLiveData<OrderStickerResponse>() }
    val ldOrderStickerResponse: LiveData<Event<OrderStickerResponse>> =
        Transformations.map(mldOrderStickerResponse) { Event(it) }
    internal val mldStickerCities by lazy { MutableLiveData<List<StickerCity>>() }
    val ldStickerCities = mldStickerCities

    private val mldUser: MutableLiveData<UserData> by lazy { userRepository.mldUser }
    val ldUserData = mldUser
    val userDataController: UserDataController by lazy { userRepository.userDataController }

    private val mldHasChosenPayment by lazy { MutableLiveData<Boolean>().default(false) }
    val ldHasChosenPayment = mldHasChosenPayment

    val ldCountryData = Transformations.map(mldUser) { it.countryData }
    val ldFreeStickerRequested = Transformations.map(mldUser) { it.personalData.freeStickerRequested }

    /**
     * Rebuilt every time the controller emits, so the car list always ends with the pinned
     * placeholder described in getCarsList.
     */
    val ldUserCars = Transformations.map(userDataController) {
        getCarsList(it)
    }

    private val mldAddCarError by lazy { MutableLiveData<String>() }
    val ldAddCarError: LiveData<Event<String>> = Transformations.map(mldAddCarError) { Event(it) }

    internal val mldSaveInfoResponse = MutableLiveData<SaveUserDataResponse>()
    val ldSaveInfoResponse: LiveData<SaveUserDataResponse> = mldSaveInfoResponse

    private val mldStickerQuantity = MutableLiveData<Int>().default(1)
    val ldStickerQuantity: LiveData<Int> = mldStickerQuantity

    private val mldShownVia = MutableLiveData<String>().default("menu")
    val ldShownVia: LiveData<String> = mldShownVia

    @Deprecated("replaced by addNewLicensePlateV1")
    fun addNewLicensePlate(newLicensePlate: String) {

        // Success first makes the new car the default and then adds it to the user; failure
        // surfaces only a non-blank message.
        launchDataLoad {
            userRepository.addNewLicensePlate(
                newLicensePlate,
                locationRepository.mldUserLocation.value
            )?.let { response ->
                if (response.result) {
                    val newCarId = response.carId
                    // 1. Set new added car to the default car
                    userRepository.setDefaultCar(newCarId, newLicensePlate)

                    // 2. Save new car to repository
                    userRepository.addNewCarToUser(newCarId, newLicensePlate)
                } else if (!response.result && response.message.isNotBlank()) {
                    // postValue is used because this runs inside the background load rather than
                    // on the main thread.
                    mldAddCarError.postValue(response.message)
                }
            }
        }
    }

    @Deprecated("replaced by removeLicensePlateV1")
    fun removeLicensePlate(id: String, onFinishBlock: () -> Unit = {}): Boolean {
        // Only private car ids are checked; a company car id or a missing user makes this return
        // false without calling the repository.
        return if (ldUserData.value?.cars?.privateCars?.containsKey(id) == true) {
            userRepository.removeLicensePlate(
                id,
                locationRepository.mldUserLocation.value,
                onFinishBlock
            )
            // True means the removal was started, not that it finished; completion is reported
            // through onFinishBlock.
            true
        } else {
            false
        }
    }

    fun deActivateCameraParking(licensePlate: String) {
        launchDataLoad {
            // The outcome is only logged; no LiveData changes, so the screen learns nothing from
            // this call.
            val success = userRepository.deActivateAutoCameraParkingV1(licensePlate)
            withContext(Dispatchers.Main) {
                if (success) {
                    MyPrint.d("deactivate auto camera parking, result: Success")
                } else {
                    MyPrint.d("deactivate auto camera parking, result: Fail")
                }
            }
        }
    }

    fun getStickerCities() {
        launchDataLoad {
            val cities = userRepository.getStickerCities(LocationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
                cities?.let {
                    // A null repository result leaves the previous city list in place.
                    convertToStickerCities(it)?.let { stickercities ->
                        mldStickerCities.value = stickercities
                    }
                }
            }
        }
    }

    fun orderSticker(value: Int) {
        launchDataLoad {
            val response = userRepository.orderStickers(
                value,
                locationRepository.mldUserLocation.value
            )
            withContext(Dispatchers.Main) {
                // A null response leaves the previous value, so observers get no new event.
                response?.let {
                    mldOrderStickerResponse.value = it
                }
            }
        }
    }

    fun saveProfileInfo(hashMapToSend: HashMap<String, Any>) {
        launchDataLoad {
            val updatedUserInfo = userRepository.saveUserProfileInfo(
                locationRepository.mldUserLocation.value,
                hashMapToSend
            )
            withContext(Dispatchers.Main) {
                // Only the editUserInfo part of the saved profile is published, and only when it
                // is present.
                updatedUserInfo?.editUserInfo?.let {
                    mldSaveAddressResponse.value = it
                }
            }
        }
    }

    /**
     * Never actually returns null. Cities with blank names are dropped, and each city starts
     * collapsed; for [("Oslo", z1), (" ", z2)] the result holds one StickerCity for Oslo.
     */
    internal fun convertToStickerCities(rawData: List<Pair<String, List<StickerZone>>>)
            : List<StickerCity>? {

        val cities = arrayListOf<StickerCity>()
        rawData.toMutableList().forEach { rawCity ->
            if (rawCity.first.isNotBlank()) {
                cities.add(StickerCity(rawCity.first, rawCity.second, false))
            }
        }

        return cities
    }

    /**
     * True as soon as any zone in any city has stickerRequired equal to 1; an empty list gives
     * false.
     */
    private fun stickerRequiredCityExist(cities: List<StickerCity>): Boolean {
        cities.forEach {
            if (cityHasStickerRequiredZones(it.zones)) {
                return true
            }
        }

        return false
    }

    private fun cityHasStickerRequiredZones(zones: List<StickerZone>) : Boolean {
        zones.forEach {
            if (it.stickerRequired == 1)
                return true
        }

        return false
    }

    /**
     * Private cars come first, then company cars, each as an id and plate pair. For two private
     * cars and one company car the list has four items, and index 3 is the placeholder. A null
     * wrapper or null cars gives a list holding only the placeholder.
     */
    private fun getCarsList(userData: UserDataWrapper?): ArrayList<Pair<String, String>> {
        val data = arrayListOf<Pair<String, String>>()
        userData?.cars.let {
            if (it != null) {
                data.addAll(it.privateCars.toList())
                data.addAll(it.companyCars.toList())
            }
        }


        //Default element that will be pinned to the bottom of list
        val pair = Pair("-1", "-1")
        data.add(pair)

        return data
    }

    fun getCarNumber(position: Int): String? {
        // The position must be inside ldUserCars; the last position returns the placeholder plate
        // "-1".
        return ldUserCars.value?.get(position)?.second
    }

    fun isCarParked(position: Int): Boolean {
        val cars = ldUserCars.value
        if (cars != null) {
            // Compares by plate, so a car counts as parked when its plate matches the one
            // parkingRepository reports as parked.
            return parkingRepository.ldParkedCarLicensePlate.value == cars[position].second
        }
        return false
    }

    fun setZonesExpanded(position: Int) {
        val cities = mldStickerCities.value
        cities?.let {
            cities[position]?.let {
                // The zonesExpanded flag is changed in place on the shared StickerCity.
                it.zonesExpanded = !it.zonesExpanded
            }
        }
        // The same list is set again so that observers are notified and redraw the toggled city.
        mldStickerCities.value = cities
    }

    fun setOpenOrderSticker() {
        launchDataLoad {
            // The refresh runs in the background, while the flag below is set at once, before the
            // refresh completes.
            userRepository.refreshUserData(locationRepository.mldUserLocation.value)
        }
        mldOpenOrderSticker.value = true
    }

    /**
     * Reports whether setOpenOrderSticker has been called; the flag starts as false.
     */
    fun shouldRetryOrderSticker(): Boolean = mldOpenOrderSticker.value ?: false

    fun getCountryCode(): String? {
        return userDataController.value?.userCountryCode
    }

    @Deprecated("will be removed")
    fun hasValidPayment(): Boolean = ldUserData.value?.let {
        val personalData = it.personalData
        val companydata = it.companyData

        // Checked in order: a valid company card, a valid personal card, a valid business card,
        // then valid invoicing combined with one of the four invoice payment methods, compared
        // ignoring case. For example, "Invoice" with valid invoicing gives true.
        when {
            companydata?.paymentCards?.company?.validCard == true -> true
            personalData.paymentCards.personal?.validCard == true -> true
            personalData.paymentCards.business?.validCard == true -> true
            personalData.invoicing.isValid && (
                personalData.paymentMethod.equals("invoice", true)
                    || personalData.paymentMethod.equals("personal_email_invoice", true)
                    || personalData.paymentMethod.equals("personal_e_invoice", true)
                    || personalData.paymentMethod.equals("personal_paper_invoice", true)
            ) -> true
            else -> {
                false
            }
        }
    } == true

    @Deprecated("will be removed")
    fun hasBothAccounts(): Boolean = ldUserData.value?.let {
        val personalData = it.personalData
        val personalPaymentCardValid = personalData.paymentCards.personal?.validCard == true
        // A valid personal card is required first. After that, a company card only has to exist,
        // while a business card must also be valid.
        when {
            !personalPaymentCardValid -> false
            it.companyData?.paymentCards?.company != null -> true
            personalData.paymentCards.business?.validCard == true -> true
            else -> false
        }
    } == true

    @Deprecated("will be removed")
    fun hasValidAddress(): Boolean = ldUserData.value?.let {
        val personalData = it.personalData
        // All four fields must be non-blank; a missing user gives false.
        personalData.address.isNotBlank()
                && personalData.postalCode.isNotBlank()
                && personalData.city.isNotBlank()
                && personalData.customerName.isNotBlank()
    } == true

    fun setDefaultPaymentCard(paymentCard: PaymentCard) {
        userRepository.setDefaultPaymentCard(paymentCard)
        // Records that the user picked a card, which isPaymentSelected then reports.
        mldHasChosenPayment.value = true
    }

    fun isPaymentSelected(): Boolean {
        return mldHasChosenPayment.value ?: false
    }

    fun saveUserInfo(fullName: String, address: String, postalCode: String, city: String) {
        val hashMapToSend = HashMap<String, Any>()

        // The first word is the first name; everything after the first space is the last name,
        // which is empty for a name with no space.
        val nameParts = fullName.split(" ", limit = 2)
        // For example, "Ana Maria Lopez" is sent as first name "Ana" and last name "Maria Lopez".
        hashMapToSend["profile_fname"] = nameParts[0]
        hashMapToSend["profile_lname"] = nameParts.getOrElse(1) { "" }
        hashMapToSend["profile_address"] = address
        hashMapToSend["profile_postal_code"] = postalCode
        hashMapToSend["profile_city"] = city

        launchDataLoad {
            val response = userRepository.saveUserProfileInfo(
                LocationRepository.mldUserLocation.value,
                hashMapToSend
            )

            withContext(Dispatchers.Main) {
                // Unlike saveProfileInfo, the whole response is published even when it is null.
                mldSaveInfoResponse.value = response
            }

        }
    }

    fun setStickerQuantity(quantity: Int) {
        mldStickerQuantity.value = quantity
    }

    /**
     * Resetting to null makes the mapped ldOrderStickerResponse emit an Event wrapping null, so
     * its observers must accept null content.
     */
    fun clearResponse() {
        mldOrderStickerResponse.value = null
        mldSaveInfoResponse.value = null
    }

    fun shownVia(shownVia: String) {
        mldShownVia.value = shownVia
    }

    fun removeLicensePlateV1(licensePlate: String, onFinishBlock: () -> Unit = {}): Boolean {
        // The plate is looked up through userDataController, so both private and company plates
        // are checked, unlike the deprecated id-based check.
        return if (userDataController.hasCar(licensePlate)) {
            userRepository.removeLicensePlateV1(
                licensePlate,
                onFinishBlock
            )
            true
        } else {
            false
        }
    }

    fun addNewLicensePlateV1(newLicensePlate: String) {
        // Nothing happens when no V1 user id is known.
        userRepository.userIdV1?.also { userId ->
            launchDataLoad {
                val userCars = userRepository.addLicensePlateV1(
                    userId,
                    newLicensePlate
                )?.toUserCar()
                withContext(Dispatchers.Main) {
                    if (userCars != null) {
                        // The new car's id is found by matching the plate among the private cars;
                        // first throws if no private car carries that plate.
                        userCars.privateCars.entries.first { it.value == newLicensePlate }.also {
                            userRepository.setDefaultCar(it.key, newLicensePlate)
                        }
                        // The default car is set before the car list is replaced, the same order
                        // the deprecated add method uses.
                        userRepository.updateUserCars(userCars)
                    }
                }
            }
        }
    }
}
