/*
 * Turns each permit or subscription action into a key-value parameter map, sends it through
 * FenbevioAPI, and either returns the parsed body or throws. Each working method follows the same
 * three steps. It first builds the base map from the location and context. It then writes its own
 * keys, which replace any default entry with the same name. Finally it suspends on the matching
 * API call and checks whether the response succeeded. No state is kept between calls apart from
 * the injected context and API, so the methods can be called in any order.
 */
package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.newpermitterm.AcceptNewPermitTermResponse
import com.melmetor.fenbevio.responsemodels.newpermitterm.GetLatestPermitDataResponse
import com.melmetor.fenbevio.responsemodels.newpermitterm.RejectNewPermitTermResponse
import com.melmetor.fenbevio.responsemodels.permits.AcceptPermitResponse
import com.melmetor.fenbevio.responsemodels.permits.PendingPermitListResponse
import com.melmetor.fenbevio.responsemodels.permits.RejectPendingPermitResponse
import com.melmetor.fenbevio.responsemodels.subscription.CancelSubscriptionResponse
import com.melmetor.fenbevio.responsemodels.subscription.ChangeSubscriptionPaymentResponse
import com.melmetor.fenbevio.responsemodels.subscription.GetSubscriptionDetailResponse
import com.melmetor.fenbevio.responsemodels.subscription.GetUserSubscriptionResponse

import okhttp3.ResponseBody

/**
 * Permit and subscription calls; every method except the two unbuilt ones merges its own keys into
 * the default params from NetworkUtils and sends that map to FenbevioAPI.
 */
class PermitRepositoryImpl(private val context: Context, private val fenbevioAPI: FenbevioAPI) : PermitRepository {
    /**
     * Sends only user_hash on top of the defaults and returns the pending permits that a later
     * accept or reject call picks from by id.
     */
    override suspend fun getPendingPermit(location: Location?, userHash: String?): PendingPermitListResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        // The key is set even when userHash is null, so the map may hold a null value; how that is
        // sent depends on FenbevioAPI.
        params["user_hash"] = userHash

        val request = fenbevioAPI.getPendingPermit(params)

        // Only a successful response is unwrapped into the typed body; every other outcome becomes
        // an exception, so callers get a value or a throw, never an error object.
        return if (request.isSuccessful) {
            request.body()!!
        } else {
            // The raw error body is read as text and handed to ErrorNetworkResponse; when the
            // response has no error body, the message passed is null.
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    override suspend fun getPermitTerms(location: Location?, permitId: String?): ResponseBody {
        TODO("not implemented")
    }

    /**
     * Accepts a pending permit by its pending_permit_id together with the chosen payment_type;
     * either value may be null and is stored in the map unchanged.
     */
    override suspend fun acceptSubscription(location: Location?, pendingPermitId: String?, paymentType: String?): AcceptPermitResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["pending_permit_id"] = pendingPermitId
        params["payment_type"] = paymentType

        val request = fenbevioAPI.acceptSubscription(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    /**
     * Uses the same pending_permit_id key as acceptSubscription, so both act on an id taken from
     * the getPendingPermit result.
     */
    override suspend fun rejectSubscription(location: Location?, pendingPermitId: String?): RejectPendingPermitResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["pending_permit_id"] = pendingPermitId

        val request = fenbevioAPI.rejectSubscription(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    override suspend fun buyPermit(
        location: Location?,
        permitId: String?,
        carNum: String?,
        paymentType: String?,
        companyId: String?
    ): ResponseBody {
        TODO("not implemented")
    }

    /**
     * Looks up one subscription by user_permit_subscription_id, the same key that cancel, payment
     * change and the new-term calls send.
     */
    override suspend fun getSubscriptionDetail(location: Location?, userPermitSubscriptionId: String?): GetSubscriptionDetailResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["user_permit_subscription_id"] = userPermitSubscriptionId

        val request = fenbevioAPI.getSubscriptionDetail(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    /**
     * Adds no keys of its own, so the request carries only what getDefaultParams supplies for this
     * location.
     */
    override suspend fun getUserSubscriptions(location: Location?): GetUserSubscriptionResponse {
        val params = NetworkUtils.getDefaultParams(location, context)

        val request = fenbevioAPI.getUserSubscriptions(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    /**
     * Sends the subscription id alone; the outcome comes back in CancelSubscriptionResponse or as
     * a thrown ErrorNetworkResponse.
     */
    override suspend fun cancelSubscription(location: Location?, userPermitSubscriptionId: String?): CancelSubscriptionResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["user_permit_subscription_id"] = userPermitSubscriptionId

        val request = fenbevioAPI.cancelSubscription(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    /**
     * Reuses the payment_type key from acceptSubscription, but keys it to an existing subscription
     * instead of a pending permit.
     */
    override suspend fun setSubscriptionPaymentMethod(
        location: Location?,
        userPermitSubscriptionId: String?,
        paymentType: String?
    ): ChangeSubscriptionPaymentResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["user_permit_subscription_id"] = userPermitSubscriptionId
        params["payment_type"] = paymentType

        val request = fenbevioAPI.setSubscriptionPaymentMethod(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    /**
     * Unlike the subscription calls, this one is keyed by permit_id, so it needs a permit id
     * rather than a user subscription id.
     */
    override suspend fun getLatestPermitDetail(location: Location?, permitId: String?): GetLatestPermitDataResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["permit_id"] = permitId

        val request = fenbevioAPI.getLatestPermitDetail(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    /**
     * Maps to the API's acceptSubscriptionNewTerm endpoint, keyed by the subscription whose terms
     * changed.
     */
    override suspend fun acceptNewPermitTerm(
        location: Location?,
        userPermitSubscriptionId: String?
    ): AcceptNewPermitTermResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["user_permit_subscription_id"] = userPermitSubscriptionId

        val request = fenbevioAPI.acceptSubscriptionNewTerm(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }

    /**
     * Mirror of acceptNewPermitTerm with the same single key, sent to rejectSubscriptionNewTerm
     * instead.
     */
    override suspend fun rejectNewPermitTerm(
        location: Location?,
        userPermitSubscriptionId: String?
    ): RejectNewPermitTermResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["user_permit_subscription_id"] = userPermitSubscriptionId

        val request = fenbevioAPI.rejectSubscriptionNewTerm(params)

        return if (request.isSuccessful) {
            request.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(request.errorBody()?.string())
        }
    }
}
