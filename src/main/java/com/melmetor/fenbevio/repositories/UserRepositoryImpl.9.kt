package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel.ErrorNetworkResponse
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.companyinvite.CompanyInviteResponse
import com.melmetor.fenbevio.responsemodels.users.AcceptLegalAgreementsResponse
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.utils.MyPrint

class UserRepositoryImpl : UserRepository {
    internal val context: Context
    internal val fenbevioAPI: FenbevioAPI
    private val parkingServiceAPI: ParkingServiceAPI
    private val prefHelper: PrefHelper

    private var newCompanyNameAsDefault: String? = null
    private val mldHasPendingBills: MutableLiveData<Boolean>
    private val mldCompanyJoined: MutableLiveData<Boolean>
    private val hasInvalidPayment: LiveData<Boolean>

    override suspend fun acceptLegacyAgreements(location: Location): AcceptLegalAgreementsResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        // Each version is only sent when the cached user already holds it. With no user loaded the
        // request goes out with just the default params.
        var version = getMldUser().value?.personalData?.terms?.latestVersion
        if (version != null) params["terms_version"] = version
        version = getMldUser().value?.personalData?.privacyPolicy?.latestVersion
        if (version != null) params["privacy_version"] = version

        val response = fenbevioAPI.acceptUsageAgreements(params)
        if (!response.isSuccessful) {
            // Unlike the other calls, this error is built without the error body, so the server's
            // failure details are not passed on.
            throw ErrorNetworkResponse()
        }
        // This can still return null when a successful response has no body. Callers must handle
        // that.
        return response.body()
    }

    override suspend fun acceptCompanyInvite(
        location: Location,
        pendingInviteId: String?
    ): CompanyInviteResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["pending_invite_id"] = pendingInviteId
        params["accepted"] = true

        val response = fenbevioAPI.respondToCompanyInvite(params)

        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        // An empty body on success gives a default CompanyInviteResponse instead of null.
        return response.body() ?: CompanyInviteResponse()
    }

    override suspend fun rejectCompanyInvite(
        location: Location,
        pendingInviteId: String?
    ): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["pending_invite_id"] = pendingInviteId
        params["accepted"] = false

        val response = fenbevioAPI.respondToCompanyInvite(params)

        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        // An empty body, or a missing result, is reported as false even when the HTTP call itself
        // succeeded.
        return response.body()?.result ?: false
    }

    override suspend fun acceptAndReplaceCompanyInvite(
        location: Location,
        pendingInviteId: String?
    ): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["pending_invite_id"] = pendingInviteId
        params["accepted"] = true
        // This is the only invite call that asks the server to replace the user's current company.
        params["replace_current_company"] = true

        val response = fenbevioAPI.respondToCompanyInvite(params)

        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return response.body()?.result ?: false
    }

    override suspend fun addMobileSubscriptionPayment(location: Location): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        val response = fenbevioAPI.addMobileSubsPayment(params)

        if (!response.isSuccessful) throw ErrorNetworkResponse(response.errorBody())

        // True only means the HTTP call succeeded. The response body is never read.
        return true
    }

    override suspend fun activateAutoCameraParking(
        location: Location,
        licensePlate: String
    ): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["license_plate_number"] = licensePlate
        // The default params carry user_id as some other type. It is replaced with an Int here, so
        // a missing or non-numeric value throws NumberFormatException before any request is sent.
        params["user_id"] = params["user_id"].toString().toInt()

        val response = parkingServiceAPI.activeAutoCameraParking(params)

        if (!response.isSuccessful) throw ErrorNetworkResponse(response.errorBody())

        return true
    }

    override suspend fun deActivateAutoCameraParking(
        location: Location,
        licensePlate: String
    ): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["license_plate_number"] = licensePlate
        // Same Int conversion of user_id as on activation, and it throws the same way on a missing
        // or non-numeric value.
        params["user_id"] = params["user_id"].toString().toInt()

        val response = parkingServiceAPI.deActiveAutoCameraParking(params)

        if (!response.isSuccessful) throw ErrorNetworkResponse(response.errorBody())

        return true
    }

    override suspend fun getWhitelistedLicensePlates(location: Location): List<String> {
        val params = NetworkUtils.getDefaultParams(location, context)
        val response = parkingServiceAPI.getWhitelistedLicensePlates(params)

        if (!response.isSuccessful) throw ErrorNetworkResponse(response.errorBody())

        // An empty body is treated the same as having no whitelisted plates.
        return response.body() ?: emptyList()
    }

    override fun requestPaymentAsCompany(withName: String?) {
        // This only stores the name for later use. No request is made here.
        newCompanyNameAsDefault = withName
    }

    override fun getMldCompanyJoined(): MutableLiveData<Boolean> {
        return mldCompanyJoined
    }

    override fun markCompanyJoined(isJoined: Boolean) {
        // postValue lets this be called off the main thread, but observers only see the last of
        // several quick posts.
        getMldCompanyJoined().postValue(isJoined)
    }

    override fun getMldHasPendingBills(): MutableLiveData<Boolean> {
        return mldHasPendingBills
    }

    @Deprecated("don't use any more")
    override fun setInvalidPaymentMethod(hasFailedBill: Boolean) {
        getMldHasPendingBills().postValue(hasFailedBill)
    }

    override fun getHasInvalidPayment(): LiveData<Boolean> {
        return hasInvalidPayment
    }

    /**
     * Null is compared as if it were id 0, so it counts as invalid whenever a nonzero id is saved,
     * e.g. saved 42 and null gives true. An explicit 0 always gives false, even when the saved id
     * is nonzero. Any other id counts as invalid only when it differs from the saved one, e.g.
     * saved 42 and current 42 gives false, current 7 gives true.
     */
    private fun invalidPaymentState(integer: Int?): Boolean {
        val currentInvalidPaymentMethodId: Int = integer ?: 0
        val savedInvalidPaymentMethodId = prefHelper.invalidPaymentMethodId
        MyPrint.d("currentInvalidPaymentMethodId: $currentInvalidPaymentMethodId, savedInvalidPaymentMethodId: $savedInvalidPaymentMethodId", "PAYMENT")

        return if (integer == null) {
            // nothing reported: compare the saved id with the default id 0
            prefHelper.invalidPaymentMethodId != currentInvalidPaymentMethodId
        } else if (integer == 0) {
            // an id of 0 never counts as invalid
            false
        } else {
            // invalid only when the current payment method ID does not match the saved one
            prefHelper.invalidPaymentMethodId != currentInvalidPaymentMethodId
        }
    }
}
