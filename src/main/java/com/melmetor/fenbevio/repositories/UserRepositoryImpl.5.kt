package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.base.BaseViewModel.ErrorNetworkResponse
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.cars.ValidateCarResponse
import com.melmetor.fenbevio.responsemodels.invitecompany.InviteCompanyResponse
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.responsemodels.users.GetCodeResponse
import com.melmetor.fenbevio.responsemodels.users.ParkingHistoryResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.ParkingPaymentTypeResponse
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Each call builds its parameters from NetworkUtils.getDefaultParams and maps a non-successful
 * HTTP status to ErrorNetworkResponse.
 */
class UserRepositoryImpl(
    private val fenbevioAPI: FenbevioAPI,
    private val parkingServiceAPI: ParkingServiceAPI,
    private val context: Context
) :
    UserRepository {

    override suspend fun savePromocode(promoCode: String): AddPromoCodeResponseResult? {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(null, context)

        params["promo_code"] = promoCode
        // The action is passed as the first element of an indexed actions array alongside the
        // promo code.
        params["actions[0]"] = "add_promo_code"
        val result = fenbevioAPI.savePromoCode(params)

        // A successful response with an empty body yields null rather than an error; any non-2xx
        // status throws.
        return if (result.isSuccessful) {
            result.body()?.responseResult
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    @Deprecated("replaced by validateCarRegistration")
    override suspend fun validateCar(
        location: Location?,
        licensePlate: String,
        countryCode: String
    ): ValidateCarResponse? {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(null, context)

        params["reg_no"] = licensePlate
        params["country_code"] = countryCode
        val result = fenbevioAPI.validateCar(params)

        return if (result.isSuccessful) {
            result.body()
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    override suspend fun getInviteCompanyData(location: Location?): InviteCompanyResponse? {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(location, context = context)

        val result: Response<InviteCompanyResponse> = fenbevioAPI.getInviteCompanyData(params)

        return if (result.isSuccessful) {
            result.body()
        } else {
            // Only this call forwards the error body text to ErrorNetworkResponse; the other calls
            // throw it without details.
            val errorResponse = result.errorBody()?.string()
            throw BaseViewModel.ErrorNetworkResponse(errorResponse)
        }
    }

    override suspend fun getParkingHistory(nextId: Int?): ParkingHistoryResponse? {
        // Throws a NullPointerException when no user id is stored, before any request is made.
        val userId: String = getUserIdV1()!!
        val result: Response<ParkingHistoryResponse> =
            parkingServiceAPI.getParkingHistories(userId, nextId)

        return if (result.isSuccessful) {
            result.body()
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    override suspend fun changeParkingPaymentType(
        location: Location?,
        parkingId: String,
        paymentType: String
    ): ParkingPaymentTypeResponse? {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(null, context)

        // The parking id becomes part of the key, e.g. id "42" and type "Card" give
        // parking_ids[42] = "card". Lowercasing uses the device locale, so results can differ
        // between locales.
        params["parking_ids[" + parkingId + "]"] = paymentType.lowercase(Locale.getDefault())
        val result = fenbevioAPI.changeParkingPaymentType(params)

        return if (result.isSuccessful) {
            result.body()
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    override suspend fun saveNewPushToken(location: Location?, newToken: String): ResponseBody? {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(location, context = context)

        // Without a stored user id the token cannot be tied to an account, so the call fails
        // before any request is sent.
        if (!params.containsKey("user_id"))
            throw  ErrorNetworkResponse()

        params["push_token"] = newToken
        params["token"] = newToken
        params["app_name"] = "driver_app"

        // The token is sent to both services; only the first response decides the result.
        val result = fenbevioAPI.savePushKey(params)
        // The second call's response is discarded, so its failure neither throws nor changes the
        // returned value; only a transport exception from it would surface.
        parkingServiceAPI.saveToken(params)

        return if (result.isSuccessful) {
            result.body()
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    @Deprecated(message = "Use the getPasscodes() method")
    override suspend fun getCode(location: Location?, phone: String): GetCodeResponse? {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(location, context = context)

        params["phone"] = phone

        val result: Response<GetCodeResponse> = fenbevioAPI.getCode(params)

        return if (result.isSuccessful) {
            result.body()
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    @Deprecated(message = "Use the verifyPasscodes() method")
    override suspend fun verifyCode(
        location: Location?,
        phone: String,
        code: String
    ): VerifyCodeResponse? {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(location, context = context)

        params["phone"] = phone
        params["code"] = code

        val result = fenbevioAPI.verifyCode(params)

        if (result.isSuccessful) {
            val body = result.body()
            val data: UserData? = body?.userData

            // verifyCodeBlock runs on the main thread before the body is returned; data is null
            // whenever the body is null, and the block still runs.
            withContext(Dispatchers.Main) {
                verifyCodeBlock(data, body)
            }

            return body
        } else {
            throw  ErrorNetworkResponse()
        }
    }

}
