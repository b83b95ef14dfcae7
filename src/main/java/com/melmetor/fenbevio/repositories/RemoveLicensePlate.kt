/*
 * Asks the server to remove one car by id and, on a true result, mirrors that removal in the
 * cached user data. Request params come from location and context, plus car_id. If the removed car
 * was the default, the default is cleared and the first remaining private car takes its place. The
 * user data is then stored and onFinishBlock runs, only on success; error bodies, timeouts and
 * IllegalStateException are just logged.
 */
package com.melmetor.fenbevio.repositories

import android.location.Location

import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.utils.MyPrint

import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun removeLicensePlate(
    location: Location?,
    impl: UserRepositoryImpl,
    id: String,
    onFinishBlock: () -> Unit
) {
    val params =
        NetworkUtils.getDefaultParams(
            location,
            impl.context
        )
    params["car_id"] = id
    try {
        MyPrint.d("call endpoint to remove car")
        val response = impl.fenbevioAPI.removeCar(params)
        // LiveData values are read and set below, so the response is handled on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            response.body()?.let { res ->
                val userData = impl.mldUser.value
                if (res.result) {
                    MyPrint.d("Remove car with id $id successfully")
                    userData?.cars?.privateCars?.remove(id)
                    val currentDefaultCar = impl.mldDefaultCar.value
                    if (currentDefaultCar?.first == id) {
                        impl.removeDefaultCar()
                        // Fall back to the first remaining car as the default one
                        userData?.cars?.privateCars?.let { cars ->
                            if (cars.isNotEmpty()) {
                                // The pick follows the privateCars map's iteration order; an empty
                                // map leaves no default car.
                                val newDefaultCar = cars.toList()[0]
                                impl.setDefaultCar(newDefaultCar.first, newDefaultCar.second)
                                MyPrint.d("Set default car (${newDefaultCar.first}, ${newDefaultCar.second})")
                            }
                        }
                    }
                    MyPrint.d(
                        "removeLicensePlate: userData = $userData", "USER_DATA"
                    )
                    impl.updateUserData(userData)
                    onFinishBlock()
                }
            }
            response.errorBody()?.let {
                MyPrint.e(it.string())
            }
        }
    } catch (e: SocketTimeoutException) {
        MyPrint.e(e.message)
    } catch (e: IllegalStateException) {
        MyPrint.e(e.message)
    }
}
