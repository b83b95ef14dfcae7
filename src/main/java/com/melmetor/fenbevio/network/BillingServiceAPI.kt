/*
 * Declares suspend Retrofit calls for card management, bills, a payment token, invoice PDFs and
 * bill charging. Each returns Response, so callers see non-2xx status codes instead of getting an
 * exception for them. Every call carries the marker that AuthenticationInterceptor swaps for the
 * bearer token.
 */
package com.melmetor.fenbevio.network

import com.melmetor.fenbevio.v2.common.data.api.model.ApiChargeBillResp
import com.melmetor.fenbevio.v2.common.data.api.model.ApiPaymentMethod
import com.melmetor.fenbevio.v2.common.data.api.model.ApiUserBills
import com.melmetor.fenbevio.v2.responsemodels.payments.AddPaymentCardResp
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * Retrofit service for the billing endpoints (payment methods, bills, invoices). It is built on
 * the web host (provideParkingService) and every call needs the user's token.
 */
interface BillingServiceAPI {

    @Headers("AuthRequire: 1")
    @POST("billing-service/v1/payment-methods")
    suspend fun updatePaymentCard(
        @Body bodyMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<AddPaymentCardResp>

    @Headers("AuthRequire: 1")
    @DELETE("billing-service/v1/payment-methods/{paymentMethodId}")
    suspend fun removePaymentCard(
        @Path("paymentMethodId") paymentMethodId: Int
    ): Response<AddPaymentCardResp>

    /**
     * Each map entry becomes one query parameter. An empty map adds none.
     */
    @Headers("AuthRequire: 1")
    @GET("billing-service/v1/accounts/{accountId}/bills")
    suspend fun getUserBills(
        @Path("accountId") accountId: Int,
        @QueryMap query: Map<String, String>
    ): Response<ApiUserBills>

    @Headers("AuthRequire: 1")
    @GET("billing-service/v1/accounts/{accountId}/payment-methods")
    suspend fun getUserPaymentMethods(
        @Path("accountId") accountId: Int
    ): Response<List<ApiPaymentMethod>>

    @Headers("AuthRequire: 1")
    @POST("billing-service/v1/braintree/token")
    suspend fun fetchBraintreeToken(
        @Body bodyMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<BraintreeTokenResp>

    @Streaming
    @Headers("AuthRequire: 1")
    @GET("billing-service/v1/invoices/{invoiceId}/pdf")
    suspend fun fetchInvoicePdf(
        @Path("invoiceId") invoiceId: String
    ): Response<ResponseBody>

    /**
     * billId fills the path and bodyMap is sent as the body of the charge request.
     */
    @Headers("AuthRequire: 1")
    @POST("billing-service/v1/bills/{billId}/charge")
    suspend fun chargeBill(
        @Path("billId") billId: String,
        @Body bodyMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<ApiChargeBillResp>
}
