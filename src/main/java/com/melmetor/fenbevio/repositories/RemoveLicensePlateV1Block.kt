/*
 * Handles the reply to a license plate removal. On success it removes the plate from the user data
 * and calls setFirstCarAsDefault only when removeDefaultCar returns true. It then notifies
 * observers and calls onFinishBlock; any other reply throws.
 */
package com.melmetor.fenbevio.repositories

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.notifyObserver

import okhttp3.ResponseBody

import retrofit2.Response

fun removeLicensePlateV1Block(
    response: Response<ResponseBody>,
    licensePlate: String,
    userRepository: UserRepositoryImpl,
    onFinishBlock: () -> Unit
){
    if (response.isSuccessful){
        MyPrint.d("Remove car with id $licensePlate successfully", "API")
        userRepository.userDataController.removeLicensePlate(licensePlate)
        if(userRepository.removeDefaultCar(licensePlate)) {
            userRepository.setFirstCarAsDefault()
        }
        // Observers are notified only after both changes, so they see the final car list and
        // default.
        userRepository.userDataController.notifyObserver()
        onFinishBlock()
    }else{
        throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }
}
