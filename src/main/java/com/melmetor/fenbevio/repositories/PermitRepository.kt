/*
 * Declares the permit and subscription calls: fetching terms, buying a permit, handling pending
 * permits, and viewing, paying for, cancelling or renewing the terms of a user's permit
 * subscription. Every function suspends, takes a nullable Location first, and accepts nullable
 * String ids, so null handling is left to implementations. The first two functions return a raw
 * ResponseBody. Each of the rest returns its own response model.
 */
package com.melmetor.fenbevio.repositories

import android.location.Location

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

interface PermitRepository {

    suspend fun getPermitTerms(
        location: Location?,
        permitId: String?
    ): ResponseBody

    /**
     * All five parameters may be null, including paymentType and companyId.
     */
    suspend fun buyPermit(
        location : Location?,
        permitId: String?,
        carNum : String?,
        paymentType: String?,
        companyId: String?
    ): ResponseBody

    /**
     * Finds pending permits by userHash rather than by a permit id.
     */
    suspend fun getPendingPermit(
        location: Location?,
        userHash: String?
    ): PendingPermitListResponse

    /**
     * Accepting takes a paymentType, while rejectSubscription takes only the pending permit id.
     */
    suspend fun acceptSubscription(
        location: Location?,
        pendingPermitId: String?,
        paymentType: String?
    ): AcceptPermitResponse

    suspend fun rejectSubscription(
        location: Location?,
        pendingPermitId: String?
    ): RejectPendingPermitResponse

    suspend fun getUserSubscriptions(
        location: Location?
    ): GetUserSubscriptionResponse

    suspend fun getSubscriptionDetail(
        location: Location?,
        userPermitSubscriptionId: String?
    ): GetSubscriptionDetailResponse

    /**
     * Changes the payment type of an existing subscription, identified by
     * userPermitSubscriptionId.
     */
    suspend fun setSubscriptionPaymentMethod(
        location: Location?,
        userPermitSubscriptionId: String?,
        paymentType: String?
    ): ChangeSubscriptionPaymentResponse

    suspend fun cancelSubscription(
        location: Location?,
        userPermitSubscriptionId: String?
    ): CancelSubscriptionResponse

    /**
     * Looks up by permit id, while the accept and reject calls below take the subscription id
     * instead.
     */
    suspend fun getLatestPermitDetail(
        location: Location?,
        permitId: String?
    ): GetLatestPermitDataResponse

    suspend fun acceptNewPermitTerm(
        location: Location?,
        userPermitSubscriptionId: String?,
    ): AcceptNewPermitTermResponse

    suspend fun rejectNewPermitTerm(
        location: Location?,
        userPermitSubscriptionId: String?,
    ): RejectNewPermitTermResponse

}
