package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import android.os.Build
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.v2.responsemodels.user.FetchLegalsPendingResponse
import com.melmetor.fenbevio.v2.responsemodels.user.GetPasscodesResponse
import com.melmetor.fenbevio.v2.responsemodels.user.UserAuthenticationResponse
import com.melmetor.fenbevio.v2.responsemodels.user.VerifyPasscodesResponse
import java.util.Locale

class UserRepositoryImpl(
        internal val context: Context,
        private val prefHelper: PrefHelper,
        private val userServiceAPI: UserServiceAPI) : UserRepository {

    override suspend fun getPasscodes(location: Location, phone: String): GetPasscodesResponse? {
        val params: HashMap<String, Any> = NetworkUtils.getDefaultParams(location, context)
        // Spaces are stripped, so "+1 555 0100" is sent as "+15550100".
        val userPhone = phone.replace(" ", "")
        params["phone"] = userPhone
        val note = userServiceAPI.getPasscodes(params)
        // A non-2xx reply is raised as ErrorNetworkResponse carrying the error body; a 2xx reply
        // may still return null when the body is empty.
        if (note.isSuccessful)
            return note.body()
        else throw BaseViewModel.ErrorNetworkResponse(note.errorBody())
    }

    @Deprecated("Use the loginUserPasscodes() method")
    override suspend fun verifyPasscodes(location: Location, phone: String, code: String): VerifyPasscodesResponse? {
        val params: HashMap<String, Any> = NetworkUtils.getDefaultParams(location, context)
        val userPhone = phone.replace(" ", "")
        val userCode = code.replace(" ", "")
        params["phone"] = userPhone
        params["code"] = userCode
        val response = userServiceAPI.verifyPasscodes(params)
        if (response.isSuccessful)
            return response.body()
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    override suspend fun createUser(location: Location, phone: String, code: String?): UserAuthenticationResponse? {
        // Builds its own params instead of the defaults, so location is unused and only phone,
        // optional code and platform are sent.
        val params = hashMapOf<String, Any>()
        val userPhone = phone.replace(" ", "")
        params["phone"] = userPhone
        // When code is null the "code" key is left out entirely rather than sent empty.
        if (code != null)
            params["code"] = code.replace(" ", "")
        params["platform"] = "mobile"
        val response = userServiceAPI.createUser(params)
        if (response.isSuccessful)
            return response.body()
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Unlike the other logins, no default params are sent; the location argument is unused and the
     * device details travel as a nested map under "device".
     */
    override suspend fun loginUserPasscodes(location: Location, phone: String, code: String): UserAuthenticationResponse? {
        val userPhone = phone.replace(" ", "")
        val userCode = code.replace(" ", "")
        val device = hashMapOf<String, Any>()
        device["id"] = NetworkUtils.getUniquePsuedoID(context)
        // App version is a fixed literal here, so it must be kept in step with the build by hand.
        device["version"] = "5.86"
        device["model"] = Build.MODEL
        device["osVersion"] = Build.VERSION.RELEASE
        device["lang"] = Locale.getDefault().language
        device["type"] = "android"

        val params = hashMapOf<String, Any>()
        params["platform"] = "mobile"
        params["phone"] = userPhone
        params["code"] = userCode
        params["device"] = device
        val response = userServiceAPI.login(params)
        if (response.isSuccessful)
            return response.body()
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    override suspend fun loginUserEmail(location: Location, email: String, password: String): UserAuthenticationResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        val userEmail = email.replace(" ", "")
        params["email"] = userEmail
        // The password is passed as entered, with no space stripping.
        params["password"] = password
        val response = userServiceAPI.login(params)
        if (response.isSuccessful)
            return response.body()
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    override suspend fun connectEmailUserToPhone(location: Location, phone: String): UserAuthenticationResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["phone"] = phone
        // The target user id is read back from the default params; if getDefaultParams has no
        // "user_id" entry, toString() yields the string "null" and that is sent as the id.
        val userId = params["user_id"].toString()
        val response = userServiceAPI.editUser(userId, params)
        if (response.isSuccessful)
            return response.body()
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    override suspend fun editUserFirstLastName(location: Location, firstName: String?, lastName: String?): UserAuthenticationResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        // Null names are sent as empty strings, so the key is always present in the request.
        params["first_name"] = firstName ?: ""
        params["last_name"] = lastName ?: ""
        // Checked after the params are built but before any network call, so a missing stored id
        // fails without a request.
        val userId = prefHelper.getUserIdV1() ?: throw BaseViewModel.IllegalUserDataException()
        val response = userServiceAPI.editUser(userId, params)
        if (response.isSuccessful) return response.body()
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Runs the three refreshes one after another; if one throws, the later ones are skipped.
     */
    override suspend fun refreshUserDataInUserService(location: Location) {
        refreshUserInfo(location)
        refreshUserCars()
        refreshUserPaymentMethods()
    }

    override suspend fun fetchPendingTerms(userId: String): FetchLegalsPendingResponse {
        val response = userServiceAPI.fetchPendingTerms(userId)
        val data = response.body()
        // Unlike the other calls, a successful response with an empty body is also treated as an
        // error, so callers always get a non-null result.
        if (data != null && response.isSuccessful)
            return data
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

}
