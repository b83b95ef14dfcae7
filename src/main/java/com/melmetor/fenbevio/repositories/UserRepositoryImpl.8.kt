package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.AppDataNetworkResponse
import com.melmetor.fenbevio.responsemodels.users.AddCommentResponse
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.OrderStickerResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerCitiesResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerZone
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.utils.MyPrint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class UserRepositoryImpl(
    internal val fenbevioAPI: FenbevioAPI,
    private val parkingServiceAPI: ParkingServiceAPI,
    internal val context: Context,
    private val prefHelper: PrefHelper
) : UserRepository {

    override suspend fun saveUserProfileInfo(location: Location, values: HashMap<String, Any>): SaveUserDataResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        val email = values["profile_email"]
        val address = values["profile_address"]
        val city = values["profile_city"]
        val postalCode = values["profile_postal_code"]
        val fname = values["profile_fname"]
        val lname = values["profile_lname"]
        if (email != null) {
            params["email"] = email
            // The action keys use fixed indices, so an email alone sends only actions[0] and an
            // address alone sends only actions[1]; with both, the two actions go together.
            params["actions[0]"] = "add_user_email"
        }
        if (address != null) {
            params["address"] = address
            params["actions[1]"] = "edit_info"
        }
        // City, postal code and names are attached without an action of their own; only an email
        // or address adds an action entry.
        if (city != null)
            params["city"] = city
        if (postalCode != null)
            params["postal_code"] = postalCode
        if (fname != null)
            params["firstname"] = fname
        if (lname != null)
            params["lastname"] = lname
        val response = fenbevioAPI.saveUserProfileInfo(params)
        // A successful response may still carry a null body, which is returned as null; any
        // non-2xx status throws ErrorNetworkResponse.
        if (response.isSuccessful)
            return response.body()
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override suspend fun saveUserName(location: Location, name: String): SaveUserDataResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        // A single-word name (or an empty one) adds no action or name fields, so only the default
        // params are sent.
        val modifiedName = name.split(" ")
        // The last word is sent as the last name, the rest of the name as the first name
        if (modifiedName.size > 1) {
            params["actions[0]"] = "edit_info"
            params["lastname"] = modifiedName.last()
            // The first name is the full name with every occurrence of the last word removed,
            // leaving a trailing space: "Anna Maria Berg" gives "Anna Maria ". A word repeated
            // inside the name is also stripped from the first name.
            params["firstname"] = name.replace(modifiedName.last(), "")
        }
        val response = fenbevioAPI.saveUserProfileInfo(params)
        if (response.isSuccessful)
            return response.body()
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override suspend fun sendParkingsToEmail(
        parkingIds: List<Int>,
        email: String
    ): ResponseBody? {
        val withModelJSON = HashMap<String, Any>()
        withModelJSON["parking_ids"] = parkingIds
        withModelJSON["email"] = email
        val response = parkingServiceAPI.requestParkingReceipts(withModelJSON)
        if (response.isSuccessful)
            return response.body()
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override suspend fun saveParkingHistoryComment(comment: String, parkingId: Int): AddCommentResponse? {
        val withModelJSON = HashMap<String, Any>()
        withModelJSON["parking_id"] = parkingId
        withModelJSON["comment"] = comment
        // userIdV1 must be set before this is called, or this throws a NullPointerException before
        // any request is made.
        val response = parkingServiceAPI.addComment(userIdV1!!, withModelJSON)
        if (response.isSuccessful)
            return response.body()
        throw BaseViewModel.ErrorNetworkResponse()
    }

    @Deprecated("Use refreshUserDataInUserService() in V1")
    override suspend fun refreshUserData(location: Location) {
        MyPrint.d("UserRepository: refreshUserData() called")

        val params = NetworkUtils.getDefaultParams(location, context)
        // The "null" check covers a user id stored as the literal string "null", in which case
        // user data is not requested and only country data is.
        if (params.containsKey("user_id") && params["user_id"] != "null")
            params["get_user_data"] = "1"
        params["get_country_data"] = "1"
        val currentCar = prefHelper.getDefaultCar()
        if (currentCar != null)
            params["car_num"] = currentCar
        val response = fenbevioAPI.getUserData(params)
        if (response.isSuccessful) {
            MyPrint.d("refreshUserData(): user data stored...")

            val body = response.body() as AppDataNetworkResponse?
            withContext(Dispatchers.Main) { refreshUserDataUpdate(body) }
            return
        }
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override fun isRegistrationRequired(): Boolean = userDataController.isRegistrationRequired()

    override suspend fun getStickerCities(location: Location): List<Pair<String, List<StickerZone>>>? {
        val params = NetworkUtils.getDefaultParams(location, context)

        val response = fenbevioAPI.getStickerCities(params)
        if (response.isSuccessful) {
            val citiesResponse = response.body() as StickerCitiesResponse?
            return citiesResponse?.stickerCities?.toList()
        }
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override suspend fun orderStickers(count: Int, location: Location): OrderStickerResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["sticker_quantity"] = count
        // The default payment type is read straight from the "FenbevioAppLog" preferences file
        // rather than through prefHelper; when it is absent, no payment_method is sent.
        val sharedPrefs = context.getSharedPreferences("FenbevioAppLog", 0)
        sharedPrefs.getString("default_payment_type", null)?.let { defaultPaymentMethod ->
            params["payment_method"] = defaultPaymentMethod
        }
        val response = fenbevioAPI.requestStickers(params)
        if (response.isSuccessful) {
            return response.body() as OrderStickerResponse?
        }
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override suspend fun loginWithMagicCode(location: Location, magicCode: String): UserData? {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["magic_code"] = magicCode

        val response = fenbevioAPI.login(params)

        if (response.isSuccessful) {
            val responseBody = response.body() as CreateAccountResponse?
            withContext(Dispatchers.Main) { loginWithMagicCodeUpdate(responseBody) }
            return responseBody?.userData
        }
        throw BaseViewModel.ErrorNetworkResponse()
    }
}
