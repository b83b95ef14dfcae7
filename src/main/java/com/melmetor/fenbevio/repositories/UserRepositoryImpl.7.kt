package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.users.ChangePasswordResponse
import com.melmetor.fenbevio.responsemodels.users.CompanyData
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCards
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.ResetPasswordReponse
import com.melmetor.fenbevio.responsemodels.users.authentication.SavePhoneNumberResponse
import com.melmetor.fenbevio.v2.responsemodels.user.UserAuthenticationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepositoryImpl(
        private val context: Context,
        private val fenbevioAPI: FenbevioAPI,
        private val userServiceAPI: UserServiceAPI
) : UserRepository {

    /**
     * Picks the first usable method in this priority order: personal card, business card, company
     * card, company invoicing, then mobile subscription. A card counts only if it both hasCard and
     * validCard. When none qualifies, the default is cleared and null is returned.
     */
    @Deprecated("replaced by UserPaymentMethods / getFirstAvailablePaymentMethod")
    private fun getAvailablePaymentMethodInOrder(
            paymentCards: PaymentCards,
            company: CompanyData?,
            mobilePayment: PaymentCardMobile?
    ): PaymentCard? {
        val companyPaymentCards = company?.paymentCards
        val invoicing = company?.invoicing

        if (paymentCards.personal?.hasCard == true && paymentCards.personal!!.validCard) return paymentCards.personal?.apply { setPaymentSelected(this) }

        if (paymentCards.business?.hasCard == true && paymentCards.business!!.validCard) return paymentCards.business?.apply { setPaymentSelected(this) }

        if (companyPaymentCards?.company?.hasCard == true && companyPaymentCards.company!!.validCard) {
            return companyPaymentCards.company?.apply { setPaymentSelected(this) }
        } else if (invoicing?.isValid() == true) {
            // Invoicing has no stored card, so a synthetic "INVOICE" company card is built to
            // stand in as the selected method.
            return PaymentCardCompany().apply {
                this.companyName = company!!.name
                this.hasCard = true
                this.cardType = "INVOICE"
                setPaymentSelected(this)
            }
        } else if (mobilePayment?.validCard == true) {
            // Mobile payment is selected through setMobileSubAsDefault rather than
            // setPaymentSelected.
            setMobileSubAsDefault(mobilePayment)
            return mobilePayment
        }
        setDefaultPaymentCard(null)
        return null
    }

    /**
     * Chooses the default card to match the parking's tag. If no matching card exists, the current
     * default is kept and passed back to setDefaultPaymentCard unchanged. Only hasCard is checked
     * here, not validCard.
     */
    override fun selectPaymentCardFromParking(parkingData: ParkingData) {
        // Without a loaded user, nothing is changed.
        val user = mldUser.value ?: return
        val personalCards = user.personalData.paymentCards
        val companyData = user.companyData
        val companyCards = companyData?.paymentCards

        var nextPaymentCard = mldDefaultPayment.value

        if (parkingData.tag == "company") {
            when (parkingData.isCompanyUser()) {
                "0" -> if (personalCards.business?.hasCard == true) {
                    nextPaymentCard = personalCards.business
                }
                else -> {
                    if (companyCards?.company?.hasCard == true) {
                        // The company card is stamped with the company name before it becomes the
                        // default.
                        nextPaymentCard = companyCards.company?.apply { this.companyName = companyData!!.name }
                    } else if (companyData?.invoicing?.isValid() == true) {
                        nextPaymentCard = PaymentCardCompany().apply {
                            this.companyName = companyData.name
                            this.hasCard = true
                            this.cardType = "INVOICE"
                        }
                    }
                }
            }
        } else {
            if (personalCards.personal?.hasCard == true) {
                nextPaymentCard = personalCards.personal
            }
        }
        setDefaultPaymentCard(nextPaymentCard)
    }

    override suspend fun login(
            location: Location?,
            email: String?,
            password: String?
    ): CreateAccountResponse? {
        // Credentials are added on top of the default request parameters, so they override any
        // keys of the same name.
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["email"] = email
            this["password"] = password
        }.let { fenbevioAPI.login(it) }
                .also {
                    // A failed response throws before anything is persisted, so a rejected login
                    // never marks the user as logged in.
                    if (!it.isSuccessful) throw BaseViewModel.ErrorNetworkResponse()
                    val body = it.body()
                    // Persist the logged-in user on the main thread before returning
                    withContext(Dispatchers.Main) {
                        // The service and stopService fields are held aside so that the saved user
                        // data leaves them out. The body returned to the caller still has them.
                        val tmpService = body?.service
                        val tmpStop = body?.stopService

                        // These must be cleared before saveUserData and restored only after it
                        // returns. Reordering would either persist them or hand back a body
                        // without them.
                        body?.service = null
                        body?.stopService = null

                        PreferencesManager.saveUserData(body)

                        body?.service = tmpService
                        body?.stopService = tmpStop

                        // The logged-in flag is set only after the user data has been saved.
                        PreferencesManager.loginUser(true)
                    }
                }
                .body()
    }

    override suspend fun resetPassword(
            location: Location?,
            email: String?
    ): ResetPasswordReponse? {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["email"] = email
        }.let { fenbevioAPI.resetPassword(it) }
                .also {
                    // Unlike login and changePassword, the error body text is passed along with
                    // the failure here.
                    if (!it.isSuccessful) throw BaseViewModel.ErrorNetworkResponse(it.errorBody()?.string())
                }.body()
    }

    override suspend fun changePassword(
            location: Location?,
            oldPsd: String?,
            newPsd: String?,
            confirmPsd: String?
    ): ChangePasswordResponse? {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["oldPassword"] = oldPsd
            this["password"] = newPsd
            this["passwordConf"] = confirmPsd
        }.let { fenbevioAPI.changePassword(it) }
                .also {
                    if (!it.isSuccessful) {
                        throw BaseViewModel.ErrorNetworkResponse()
                    }
                }
                .body()
    }

    override suspend fun savePhoneNumber(
            location: Location?,
            phone: String?
    ): SavePhoneNumberResponse? {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["phone"] = phone
        }.let { fenbevioAPI.savePhoneNumber(it) }
                .also {
                    if (!it.isSuccessful) {
                        throw BaseViewModel.ErrorNetworkResponse(it.errorBody())
                    }
                }
                .body()
    }

    /**
     * This does the same as savePhoneNumber but goes through userServiceAPI and returns the
     * authentication response type.
     */
    override suspend fun savePhoneNumberV1(location: Location?, phone: String?): UserAuthenticationResponse? =
            NetworkUtils.getDefaultParams(location, context).apply {
                this["phone"] = phone
            }.let { userServiceAPI.savePhoneNumber(it) }
                    .also {
                        if (!it.isSuccessful) {
                            throw BaseViewModel.ErrorNetworkResponse(it.errorBody())
                        }
                    }
                    .body()

    override suspend fun saveUserEmail(
            location: Location?,
            email: String?
    ): SaveUserDataResponse? {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["email"] = email
            // The server is told which action to apply through the actions[0] entry, together with
            // the edit_user_email flag.
            this["actions[0]"] = "add_user_email"
            this["edit_user_email"] = 1
        }.let { fenbevioAPI.saveUserEmail(it) }
                .also {
                    if (!it.isSuccessful) {
                        throw BaseViewModel.ErrorNetworkResponse(it.errorBody())
                    }
                }
                .body()
    }
}
