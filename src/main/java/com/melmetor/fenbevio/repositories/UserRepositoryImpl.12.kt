package com.melmetor.fenbevio.repositories

import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel.ErrorNetworkResponse
import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.utils.LegalType
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.jwt.JWT
import com.melmetor.fenbevio.v2.common.data.api.model.ApiUserBills
import com.melmetor.fenbevio.v2.responsemodels.legal.ApiFetchLegals
import com.melmetor.fenbevio.v2.responsemodels.legal.ApiFetchLegalsPending
import com.melmetor.fenbevio.v2.responsemodels.legal.Legal
import com.melmetor.fenbevio.v2.responsemodels.user.AcceptRejectTermsResponse
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserRepositoryImpl(
    private val userServiceAPI: UserServiceAPI,
    private val billingServiceAPI: BillingServiceAPI,
    private val prefHelper: PrefHelper,
    private val scope: CoroutineScope,
) : UserRepository {

    private val legals: HashMap<String,Legal> = HashMap()

    override val mldLegal = MutableLiveData<Legal?>()

    override suspend fun acceptLegalTerms(legalId: String?, userId: String?): AcceptRejectTermsResponse? {
        val data: HashMap<String, Any> = HashMap()
        data["accepted"] = true
        val response = userServiceAPI.acceptLegalTerms(legalId,userId,data)
        val body = response.body()
        // A successful status with an empty body is treated as an error, just like a failed
        // status, so callers always receive a non-null body or an exception.
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    /**
     * Uses the same endpoint as acceptance; only the "accepted" flag differs.
     */
    override suspend fun rejectLegalTerms(legalId: String?, userId: String?): AcceptRejectTermsResponse? {
        val data: HashMap<String, Any> = HashMap()
        data["accepted"] = false
        val response = userServiceAPI.acceptLegalTerms(legalId,userId,data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    override suspend fun fetchGeneralLegals(): ApiFetchLegals? {
        // Requests the legal texts in the device's current language code, such as "en".
        val data = mapOf("lang" to Locale.getDefault().language)
        val response = userServiceAPI.fetchGeneralLegals(data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    override suspend fun fetchPendingLegals(): ApiFetchLegalsPending? {
        val data = mapOf("lang" to Locale.getDefault().language)
        val response = userServiceAPI.fetchPendingLegals(data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    override suspend fun acceptLegal(withId: String?): AcceptRejectTermsResponse {
        val data = mapOf("accepted" to true)
        val response = userServiceAPI.acceptLegals(withId, data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    /**
     * Returns the milliseconds left until one hour before the token expires, or 0 if the token is
     * empty, already expired, has no expiry claim, or is within that hour. For example, an expiry
     * 90 minutes away yields 1800000.
     */
    override fun getAccessTokenInvalidTimeLeft(accessToken: String): Long {
        if (accessToken.isNotEmpty()) {
            val idToken = JWT(accessToken)
            // An expired token returns 0 before any arithmetic, so callers never see a negative
            // time left.
            if (idToken.isExpired()) return 0
            // The expiry claim is in seconds, so it is scaled to milliseconds before being
            // compared with the current time.
            val expiredTime = idToken.expiresAt?.toLong()?.times(1000)
            val currentTime = Date().time
            // Rounds the current time down to a whole second in milliseconds, matching the
            // whole-second resolution of the expiry claim. For example, 1700000000789 becomes
            // 1700000000000.
            val currentTimeSeconds = (floor((currentTime / 1000).toDouble()) * 1000).toLong()
            // keep a one hour safety margin before the real expiry
            expiredTime?.let { return if (it - currentTimeSeconds - 1000 * 60 * 60 > 0) it - currentTimeSeconds - 1000 * 60 * 60 else 0 }
        }
        return 0
    }

    /**
     * Returns -1 when no user is loaded or no token is stored, so callers can tell "not logged in"
     * apart from "token needs refresh" (0).
     */
    override fun checkAccessTokenExpiredIfLogin(): Long {
        if (mldUser.value != null && accessToken != null) {
            return getAccessTokenInvalidTimeLeft(accessToken!!)
        }
        return -1
    }

    /**
     * A pending version takes precedence over the general one for the plain types, so the user
     * sees the text still awaiting acceptance. A null result is still posted and clears the
     * observed legal.
     */
    override fun showLegal(with: LegalType) {
        val legal = when(with) {
            LegalType.TERMS_AND_CONDITIONS -> termsConditionsPending ?: termsConditionsGeneral
            LegalType.TERMS_AND_CONDITIONS_GENERAL -> termsConditionsGeneral
            LegalType.PRIVACY_POLICY -> privacyPolicyPending ?: privacyPolicyGeneral
            LegalType.PRIVACY_POLICY_GENERAL -> privacyPolicyGeneral
        }
        mldLegal.postValue(legal)
    }

    /**
     * Only these two keys are removed; any other entries in the map stay.
     */
    override fun clearLegalsPending() {
        legals.remove("terms_and_conditions")
        legals.remove("privacy_policy")
    }

    override fun markB2bCardAdded() {
        hasB2bCardAdded.postValue(true)
    }

    override fun clearB2bCardAdded() {
        hasB2bCardAdded.postValue(false)
    }

    override suspend fun fetchUserBills(nextCursor: String?, status: String?): ApiUserBills? {
        val accountId = prefHelper.accountId
        // A zero or negative account id means no account is stored, so the request is never sent.
        if (accountId <= 0) {
            MyPrint.e("account id is empty", "API")
            throw ErrorNetworkResponse()
        }

        val data: HashMap<String, String> = HashMap()

        // Query parameters are added only when they are given, so null values are left out of the
        // request instead of being sent as empty.
        nextCursor?.let {
            data["next_cursor"] = it
        }

        status?.let {
            data["status"] = it
        }

        val response = billingServiceAPI.getUserBills(accountId, data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    override suspend fun fetchUnpaidBills(nextCursor: String?): ApiUserBills? {
        return fetchUserBills(nextCursor,"unpaid")
    }

    override fun removeLicensePlateV1(
        licensePlate: String,
        onFinishBlock: () -> Unit,
    ) {
        scope.launch {
            // Throws if no v1 user id is stored. The result is handled on the main thread so the
            // callback can touch the UI.
            val response = userServiceAPI.removeCar(prefHelper.userIdV1!!,licensePlate)
            withContext(Dispatchers.Main) {
                this@UserRepositoryImpl.removeLicensePlateV1Result(response, licensePlate, onFinishBlock)
            }
        }
    }

    internal fun updateUserData(data: UserData) {
        mldUser.postValue(data)
        userDataController.userData = data
    }

}
