package com.melmetor.fenbevio.repositories

import android.location.Location
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.responsemodels.users.Cars
import com.melmetor.fenbevio.responsemodels.users.count
import com.melmetor.fenbevio.responsemodels.users.getFirstAvailableCar
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.cars.ValidateCarPlateResponse
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserInfo
import java.util.NoSuchElementException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class UserRepositoryImpl(
    private val parkingServiceAPI: ParkingServiceAPI,
    private val userServiceAPI: UserServiceAPI,
    private val prefHelper: PrefHelper,
) : UserRepository {
    companion object {
        private const val API_TAG = "API"
        private const val STATE_TAG = "STATE"
    }

    override suspend fun requestUserDataUpdate(location: Location) {
            // The user-service refresh below runs whether or not a user id is present.
            if (userId != null) {
                refreshUserData(location)
            }
        refreshUserDataInUserService(location)
    }

    override suspend fun fetchUserInfo(withUserId: String): UserInfo {
        val response = userServiceAPI.getUserById(withUserId)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }
        return response.body()
    }

    private fun processCarDataResponse(cars: Cars) {
        val defaultCarId = prefHelper.defaultCarId
        when {
            defaultCarId != null -> {
                val licensePlate = cars.privateCars[defaultCarId]
                if (licensePlate != null) {
                    setDefaultCar(defaultCarId, licensePlate)
                } else {
                    // A stored default id that matches neither a private nor a company car is
                    // stale, so it is cleared rather than kept.
                    val licensePlateCompany = cars.companyCars[defaultCarId]
                    if (licensePlateCompany != null) {
                        setDefaultCar(defaultCarId, licensePlateCompany)
                    } else {
                        removeDefaultCar()
                    }
                }
            }

            // Only when no default is stored and the user has exactly one car is that car chosen
            // automatically; with zero or several cars the default stays unset.
            cars.count() == 1 -> {
                val car = cars.getFirstAvailableCar()
                if (car != null) {
                    setDefaultCar(car.first, car.second)
                }
            }
        }
        // Runs after the default-car choice on every path, so the default is settled before the
        // car list is published.
        userDataController.setUserCarsV1(cars)
    }

    override fun updateUserCars(cars: Cars, notifyObservers: Boolean) {
        userDataController.setUserCarsV1(cars, notifyObservers)
    }

    internal fun removeDefaultCar(licensePlate: String): Boolean {
        // Clears the default only when its plate matches; returns whether anything was removed.
        if (mldDefaultCar.value?.second == licensePlate) {
            removeDefaultCar()
            return true
        }
        return false
    }

    internal fun setFirstCarAsDefault() {
        userDataController.value?.let {
            try {
                // Only private cars are considered here; first() throws when the map is empty,
                // which is caught below and just logged.
                val firstCar = it.cars.privateCars.entries.first()
                setDefaultCar(firstCar.key, firstCar.value)
                MyPrint.d("Set default car (${firstCar.key}, ${firstCar.value})", STATE_TAG)
            } catch (e: NoSuchElementException) {
                MyPrint.d("No car for default car", STATE_TAG)
            }
        }
    }

    override fun hasCar(withLicensePlate: String): Boolean = userDataController.hasCar(withLicensePlate)

    override suspend fun activateAutoCameraParkingV1(licensePlate: String): Boolean {
        val accountId = prefHelper.accountId
        // An account id of zero or less means no account is stored, so no request is sent and
        // false is returned instead of throwing.
        if (accountId <= 0) {
            MyPrint.e("account id is empty", "API")
            return false
        }

        val params = hashMapOf("reg_no" to licensePlate)
        val response = parkingServiceAPI.activateAutoCameraParkingV1(accountId, params)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }

        return true
    }

    override suspend fun deActivateAutoCameraParkingV1(licensePlate: String): Boolean {
        val accountId = prefHelper.accountId
        if (accountId <= 0) {
            MyPrint.e("account id is empty", "API")
            return false
        }

        val response = parkingServiceAPI.deActivateAutoCameraParkingV1(accountId, licensePlate)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }

        return true
    }

    override suspend fun getWhitelistedLicensePlatesV1(): List<String> {
        val accountId = prefHelper.accountId
        if (accountId <= 0) {
            MyPrint.e("account id is empty", "API")
            return emptyList()
        }

        val response = parkingServiceAPI.getWhitelistedLicensePlatesV1(accountId)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }

        // A successful response with no body is treated as an empty plate list.
        return response.body() ?: emptyList()
    }

    override suspend fun validateCarRegistration(licensePlate: String): ValidateCarPlateResponse {
        val response = userServiceAPI.validateCar(licensePlate)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse()
        } else {
            return response.body()
        }
    }

    override suspend fun refreshUserInfo(location: Location) {
        val userId = userIdV1
        if (userId == null) {
            MyPrint.e("user id is empty", API_TAG)
            return
        }

        val userInfo = fetchUserInfo(userId)

        // The user id is registered with AppsFlyer only after fetchUserInfo succeeds, since a
        // failed fetch throws before this line.
        AppsFlyerLib.getInstance().setCustomerUserId(userId)

        // Firebase sign-in happens only when no user is signed in, so repeated refreshes reuse the
        // existing session; await() makes a failed sign-in throw here after the listener logs it.
        if (FirebaseAuth.getInstance().currentUser == null) {
            MyPrint.d("refreshUserData(): current user doesn't exist in Firebase, sign in...")
            val token =
                getFirebaseAuthToken(location)
            FirebaseAuth.getInstance()
                .signInWithCustomToken(token)
                .addOnFailureListener { ex -> MyPrint.d(ex.message) }
                .await()
        }

        // The fetched info is applied on the main thread, after any Firebase sign-in has finished.
        withContext(Dispatchers.Main) {
            refreshUserInfoOnMain(userInfo)
        }
    }

}
