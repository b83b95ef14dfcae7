package com.melmetor.fenbevio.repositories

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.saveFileToPackageDir
import com.melmetor.fenbevio.v2.common.data.api.model.ApiChargeBillResp
import com.melmetor.fenbevio.v2.common.data.api.model.ApiPaymentMethod
import com.melmetor.fenbevio.v2.common.data.api.model.UserPaymentMethods
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import com.melmetor.fenbevio.v2.responsemodels.user.UserCarResponse
import com.melmetor.fenbevio.v2.responsemodels.user.toUserCar
import kotlinx.coroutines.Job
import okhttp3.ResponseBody

class UserRepositoryImpl constructor(
    private val billingServiceAPI: BillingServiceAPI,
    supervisorJob: Job,
    internal val context: Context,
    private val prefHelper: PrefHelper
) : UserRepository {

    private var newCompanyNameAsDefault: String? = null

    /**
     * A missing user id is only logged and the call returns normally; a null car response instead
     * throws, so callers see different outcomes for the two cases.
     */
    override suspend fun refreshUserCars() {
        val userId = getUserIdV1()
        if (userId != null) {
            val response: UserCarResponse? = fetchUserCars(userId)
            if (response != null) {
                processCarDataResponse(response.toUserCar())
            } else {
                MyPrint.e("user cars returned is empty", "API")
                throw BaseViewModel.IllegalUserDataException()
            }
        } else {
            MyPrint.e("user id is empty", "API")
        }
    }

    override suspend fun refreshUserPaymentMethods() {
        val accountId = getAccountId()
        // Account ids of 0 or below are treated as absent and skip the request without throwing.
        if (accountId > 0) {
            val paymentMethods: List<ApiPaymentMethod>? = fetchPaymentMethods(accountId)
            if (paymentMethods != null) {
                processPaymentMethodResponse(paymentMethods)
            } else {
                MyPrint.e("user payments returned is empty", "API")
                throw BaseViewModel.IllegalUserDataException()
            }
        } else {
            MyPrint.e("account id is empty", "API")
        }
    }

    /**
     * Non-2xx responses throw with the error body; a 2xx response with no body returns null, which
     * refreshUserPaymentMethods turns into IllegalUserDataException.
     */
    @Throws
    override suspend fun fetchPaymentMethods(withAccountId: Int): List<ApiPaymentMethod>? {
        val payResp = billingServiceAPI.getUserPaymentMethods(withAccountId)
        if (payResp.isSuccessful) {
            return payResp.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(payResp.errorBody())
        }
    }

    private fun processPaymentMethodResponse(paymentMethods: List<ApiPaymentMethod>) {
        val userPaymentMethod = UserPaymentMethods()

        // Keep personal methods and the default company method; mobile subscriptions are left out
        for (apiPayment in paymentMethods.filter { it.companyName.isNullOrEmpty() or (it.defaultPaymentMethod == true) }
            .filter { "MOBILE_SUBSCRIPTION_PAYMENT" != it.paymentType }) {
            apiPayment.toPaymentMethod()?.let {
                when (it) {
                    is PaymentCardCompany -> userPaymentMethod.companyPayments.add(it)
                    is PaymentCardPersonal, is PaymentCardBusiness -> userPaymentMethod.cardPayments.add(
                        it
                    )
                    is PaymentCardMobile -> userPaymentMethod.mobilePayment = it
                    else -> {}
                }
            }
        }
        userPaymentMethod.sortByName()
        // The emptiness of the filtered set, not of the raw response, decides whether the user
        // counts as new.
        val hasParkings = !userPaymentMethod.isEmpty()
        checkIsNewUser(hasParkings)
        // Selection runs after sorting, so the single-method fallback and name lookups see the
        // final ordered set, and before the set is published to the user data controller.
        selectDefaultPaymentMethod(userPaymentMethod)
        // A missing invalid id is passed as 0 rather than null; the marking step receives 0
        // whenever no payment method is invalid.
        markInvalidPaymentMethod(userPaymentMethod.firstInvalidPaymentId ?: 0)
        getUserDataController().setUserPaymentMethods(userPaymentMethod)
    }

    private fun selectDefaultPaymentMethod(paymentMethods: UserPaymentMethods) {
        // A pending company name wins over the stored default id. It is cleared and the preference
        // updated even when no company with that name is found, so the request is honoured at most
        // once.
        newCompanyNameAsDefault?.let { companyName ->
            MyPrint.d("handleUserData(): default payment type changes to 'company'", "STATE")
            paymentMethods.searchCompanyPaymentByName(companyName)?.let {
                setPaymentSelectedV1(it)
            }
            newCompanyNameAsDefault = null
            prefHelper.setNewCompanyPayment()
        } ?: let {
            val defaultPayment: Int = prefHelper.defaultPaymentMethodId
            // Ids of 0 or below mean no stored default; only then, and only with exactly one
            // method, is a method picked automatically. With two or more and no stored id nothing
            // is selected.
            if (defaultPayment > 0) {
                paymentMethods.searchPaymentMethodById(defaultPayment)?.let {
                    setPaymentSelectedV1(it)
                }
            } else {
                if (paymentMethods.count() == 1) {
                    paymentMethods.getFirstAvailablePaymentMethod()?.let {
                        setPaymentSelectedV1(it)
                    }
                }
            }
        }
    }

    @Throws
    override suspend fun fetchBraintreeToken(withAccountId: Int): BraintreeTokenResp? {
        val payResponse = billingServiceAPI.fetchBraintreeToken(
            hashMapOf(
                "account_id" to withAccountId
            )
        )
        if (payResponse.isSuccessful) {
            return payResponse.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(payResponse.errorBody())
        }
    }

    @Throws
    override suspend fun downloadInvoicePdf(invoiceId: String): ResponseBody? {
        val payResp = billingServiceAPI.fetchInvoicePdf(invoiceId)
        if (payResp.isSuccessful) {
            return payResp.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(payResp.errorBody())
        }
    }

    /**
     * Returns null when the download succeeded without a body; network failures propagate as
     * exceptions from downloadInvoicePdf. The file is named after the invoice id, so repeated
     * downloads of one invoice reuse the same name.
     */
    override suspend fun saveInvoicePdf(invoiceId: String): Uri? {
        val pdfResponseBody: ResponseBody? = downloadInvoicePdf(invoiceId)
        var uri: Uri? = null
        pdfResponseBody?.let {
            val file = it.byteStream().saveFileToPackageDir(context, "$invoiceId.pdf")
            context?.let { context ->
                uri = FileProvider.getUriForFile(
                    context,
                    "com.melmetor.fenbevio.provider",
                    file
                )
            }
        }
        return uri
    }

    @Throws
    override suspend fun chargeBill(withId: String, withPaymentMethodId: Int): ApiChargeBillResp? {
        val chargeResp = billingServiceAPI.chargeBill(
            withId,
            hashMapOf(
                "account_payment_method_id" to withPaymentMethodId
            )
        )
        if (chargeResp.isSuccessful) {
            return chargeResp.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(chargeResp.errorBody())
        }
    }

    override suspend fun chargeBillWithDefaultPayment(withId: String): ApiChargeBillResp? {
        var chargeBillResp: ApiChargeBillResp? = null
        // Without a selected default payment nothing is charged and null is returned, the same
        // value as a successful charge with an empty body.
        getMldDefaultPaymentV1().value?.let {
            chargeBillResp = chargeBill(withId, it.id)
        } ?: let {
            MyPrint.e("default payment id not found")
        }
        return chargeBillResp
    }

    override fun getEmailForReceipts(): String {
        // A stored but empty receipt email falls back to the account email; the result is "" when
        // neither exists.
        var email: String = prefHelper.getEmailForReceipts() ?: ""
        if (email.isEmpty()) {
            email = getUserDataController().value?.email ?: ""
        }
        return email
    }

    override fun storeEmailForReceipts(email: String) {
        prefHelper.storeEmailForReceipts(email)
    }
}
