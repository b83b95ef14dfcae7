/*
 * Keeps the user's data in one mutable wrapper held by LiveData, so screens observe a single
 * object while setters change it in place. Each setter edits the current wrapper through
 * value?.let and then calls notifyObserver. Callers can pass notifyObservers = false to batch
 * several updates and notify once. Queries forward to the wrapper and fall back to a fixed default
 * when no wrapper is set.
 */
package com.melmetor.fenbevio.v2.responsemodels.user.data

import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.responsemodels.users.Cars
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.utils.notifyObserver
import com.melmetor.fenbevio.v2.common.data.api.model.UserPaymentMethods

class UserDataController: MutableLiveData<UserDataWrapper>() {

    /**
     * postValue is asynchronous, so value can still be null right after construction; until the
     * post lands, every setter does nothing and every query returns its fallback.
     */
    init {
        postValue(UserDataWrapper())
    }

    fun setUserData(data: UserData) {
        value?.let {
            it.setUserData(data)
            this.notifyObserver()
        }
    }

    /**
     * Sets info and cars together so observers get one notification instead of two.
     */
    fun setUserDataV1(userInfo: UserInfo, userCar: Cars, notifyObservers: Boolean = true) {
        value?.let {
            it.setUserInfoV1(userInfo)
            it.setUserCarsV1(userCar)
            if (notifyObservers) {
                this.notifyObserver()
            }
        }
    }

    fun setUserInfoV1(userInfo: UserInfo, notifyObservers: Boolean = true) {
        value?.let {
            it.setUserInfoV1(userInfo)
            if (notifyObservers) {
                this.notifyObserver()
            }
        }
    }

    fun setUserCarsV1(userCar: Cars, notifyObservers: Boolean = true) {
        value?.let {
            it.setUserCarsV1(userCar)
            if (notifyObservers) {
                this.notifyObserver()
            }
        }
    }

    fun setUserPaymentMethods(methods: UserPaymentMethods, notifyObservers: Boolean = true) {
        value?.let {
            it.setUserPaymentMethods(methods)
            if (notifyObservers) {
                this.notifyObserver()
            }
        }
    }

    /**
     * With no wrapper both report false, so an unset controller does not count as empty.
     */
    fun isEmptyData(): Boolean = value?.isEmpty() ?: false
    fun hasCompany(): Boolean = value?.hasCompany() ?: false

    fun removeLicensePlate(licensePlate: String) = value?.removeLicensePlate(licensePlate)
    fun hasCar(withLicensePlate: String): Boolean = value?.hasCar(withLicensePlate) ?: false

    /**
     * Returns the wrapper's result, and notifyObserver runs whether or not the removal succeeded;
     * with no wrapper it returns false and notifies nobody.
     */
    fun removePaymentCard(accountPaymentId: Int): Boolean =
        value?.removePaymentCard(accountPaymentId)?.also { this.notifyObserver() } ?: false

    fun getAvailablePaymentMethod(): PaymentCard? = value?.paymentMethods?.firstAvailablePaymentMethod
    fun addPaymentCard(paymentCard: PaymentCard) {
        value?.let {
            it.paymentMethods.addPaymentCard(paymentCard)
            this.notifyObserver()
        }
    }

    fun hasValidPaymentMethod(): Boolean = value?.hasAtLeastOneValidPaymentMethod() ?: false

    fun deleteAllUserData() {
        value?.clearUserData()
    }

    /**
     * With no wrapper yet this returns true; otherwise true when the user has neither a car nor a
     * valid payment method.
     */
    fun isRegistrationRequired(): Boolean = value?.let {
        // hasValidPaymentMethod reads value again rather than it; for example, a car and no valid
        // card gives !(true || false) = false.
        !(it.hasCar() || hasValidPaymentMethod())
    } ?: true
}
