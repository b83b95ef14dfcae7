package com.melmetor.fenbevio.ui.maps

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MapViewModel : BraintreeBaseViewModel() {

    lateinit var parkingRepository: ParkingRepository

    lateinit var userRepository: UserRepository

    private lateinit var ldUser: LiveData<UserData>

    private lateinit var ldUserLocation: LiveData<Location>

    private lateinit var mldPaymentCardList: MediatorLiveData<ArrayList<PaymentCard>>

    private lateinit var ldPaymentCardList: LiveData<ArrayList<PaymentCard>>

    private lateinit var _paymentMethodsList: MediatorLiveData<List<PaymentMethodUiModel>>

    //region license plate
    fun addNewLicensePlateV1(newLicensePlate: String) {
        // Throws if no user id is stored; this is checked before the coroutine starts.
        val userId = userRepository.getUserId()!!

        launchDataLoad() {
            // A null response from the repository ends the coroutine without touching the default
            // car.
            val user = userRepository.addLicensePlateV1(userId, newLicensePlate) ?: return@launchDataLoad
            try {
                // first throws NoSuchElementException when no car has the entered regNo, caught
                // below so a missing match only skips the default and attach steps.
                val newCar = user.cars.asFlow().first() { it.regNo == newLicensePlate }
                userRepository.setDefaultCar(newCar.id.toString(), newCar.regNo)
                userRepository.addNewCarToUser(newCar.id.toString(), newCar.regNo)
            } catch (e: NoSuchElementException) {
                // car not found in list
            }
            // todo handle add register vehicle failed incl. logging
        }

    }

    /**
     * Returns false when the user is not loaded yet or has no private cars.
     */
    fun canRemoveLicensePlate(id: String): Boolean = ldUser.value?.cars?.privateCars?.containsKey(id) == true

    fun canRemoveLicensePlateV1(licensePlate: String): Boolean = userRepository.hasCar(licensePlate)

    @Deprecated("replaced by removeLicensePlateV1()")
    fun removeLicensePlate(id: String, onFinishBlock: () -> Unit = {}) {
        userRepository.removeLicensePlate(id, ldUserLocation.value, onFinishBlock)
    }

    fun removeLicensePlateV1(licensePlate: String, onFinishBlock: () -> Unit = {}) {
        userRepository.removeLicensePlateV1(licensePlate, onFinishBlock)
    }
    //endregion

    fun deActivateCameraParking(licensePlate: String) {
        launchDataLoad() {
            val cameraParkActivated = userRepository.deActivateAutoCameraParkingV1(licensePlate)
            // The callback is switched to the main thread because launchDataLoad runs off it.
            withContext(Dispatchers.Main) {
                onCameraParkingDeactivated(cameraParkActivated)
            }
        }
    }

    fun setDefaultCar(newPair: Pair<String, String>) {
        userRepository.setDefaultCar(newPair.first, newPair.second)
    }

    fun removePaymentCard(paymentCard: PaymentCard) {
        launchDataLoad {
            userRepository.removePaymentCardV1(paymentCard)
        }
    }

    @Deprecated("replaced by setDefaultPaymentMethod")
    fun setDefaultPaymentCard(paymentCard: PaymentCard, position: Int = -1) {
        userRepository.setDefaultPaymentCard(paymentCard)
        // A negative position skips the UI update and only changes the default in the repository.
        if (position >= 0) {
            // update isSelected to display it in UI
            val mutablePaymentCardList = ldPaymentCardList.value
            mutablePaymentCardList?.forEach { card ->
                card?.isSelected = false
            }
            mutablePaymentCardList?.get(position)?.isSelected = true
            // The same list instance is reassigned so observers are notified of the changed flags.
            mldPaymentCardList.value = mutablePaymentCardList
        }
    }

    fun setDefaultPaymentMethod(paymentCard: PaymentCard, position: Int = -1) {
        userRepository.setDefaultPaymentCardV1(paymentCard)
        selectPaymentMethodAt(position)
    }

    private fun selectPaymentMethodAt(pos: Int) {
        // Does nothing while the list has no value or pos is outside 0..lastIndex, so the default
        // pos of -1 from setDefaultPaymentMethod only updates the repository.
        paymentMethodsList.value?.let { oldList ->
            if (pos in 0..oldList.lastIndex) {
                // Selection flags are set on the existing payment objects in place; the same
                // models go into the new list, so exactly one selectable item ends up with
                // isSelected true.
                val newList = oldList.mapIndexed { idx, model ->
                    when (model) {
                        is PaymentMethodUiModel.CardItem -> model.payment.isSelected = pos == idx
                        is PaymentMethodUiModel.InvoiceItem -> model.payment.isSelected = pos == idx
                        is PaymentMethodUiModel.MobileItem -> model.payment.isSelected = pos == idx
                        else -> {
                            // other items carry no selection state
                        }
                    }
                    model
                }
                // postValue rather than setValue, so this can be called from a background thread;
                // observers see the list on the main thread later.
                _paymentMethodsList.postValue(newList)
            }
        }
    }

    fun getParkingData() {
        launchDataLoad() {
            val parkingData = parkingRepository.getParkingData(ldUserLocation.value)
            withContext(Dispatchers.Main) {
                applyParkingData(parkingData)
            }
        }
    }

}
