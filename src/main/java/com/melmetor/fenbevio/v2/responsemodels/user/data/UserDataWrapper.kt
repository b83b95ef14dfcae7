/*
 * Holds a signed-in user's data from three sources that are set separately: a UserData response, a
 * UserInfo record and a Cars record. It also holds a UserPaymentMethods object. Most getters swap
 * a missing value for an empty string, zero, false or a newly built empty object, and a few return
 * a nullable value instead. Where UserInfo and UserData carry the same field (phone, email,
 * country code, country name), UserInfo wins and UserData is the fallback. Callers fill the
 * sources through the set methods in any order, clearUserData resets all four, and card and car
 * edits change the held collections in place.
 */
package com.melmetor.fenbevio.v2.responsemodels.user.data

import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.responsemodels.subscription.Subscription
import com.melmetor.fenbevio.responsemodels.users.Cars
import com.melmetor.fenbevio.responsemodels.users.CompanyPaymentCards
import com.melmetor.fenbevio.responsemodels.users.Invoicing
import com.melmetor.fenbevio.responsemodels.users.LoginMethod
import com.melmetor.fenbevio.responsemodels.users.MobileSubscriptionPayment
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentCards
import com.melmetor.fenbevio.responsemodels.users.PaymentMethodFees
import com.melmetor.fenbevio.responsemodels.users.PrivacyPolicy
import com.melmetor.fenbevio.responsemodels.users.RecruitmentInfo
import com.melmetor.fenbevio.responsemodels.users.Terms
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.v2.common.data.api.model.UserPaymentMethods

class UserDataWrapper {

    /**
     * isEmpty checks only this field, so a wrapper with only UserInfo or Cars set still counts as
     * empty.
     */
    private var userData: UserData? = null
    /**
     * Preferred source for phone, email, names and country; accountId and userCreatedDate come
     * only from here.
     */
    private var userInfoV1: UserInfo? = null
    /**
     * Backs cars; while null, cars builds a new empty Cars on every read.
     */
    private var userCarsV1: Cars? = null

    /**
     * Every UserData-backed getter chains safe calls, so a null userData and a null personalData
     * both give the default; with nothing loaded, userId is "".
     */
    val userId: String
        get() = userData?.personalData?.userId?:""

    val userPhoneNumber: String
        get() {
            // Only null falls back to personalData: a UserInfo phone of "" is still returned
            // instead of the UserData number.
            if(userInfoV1?.phone != null) return userInfoV1?.phone!!
            return userData?.personalData?.userPhoneNumber ?: ""
        }


    val userHash: String
        get() = userData?.personalData?.userHash?:""

    val userIdHash: String
        get() = userData?.personalData?.userIdHash?:""

    val customerName: String
        get() = userData?.personalData?.customerName?:""

    /**
     * No UserData fallback; 0 until a UserInfo record is set.
     */
    val accountId: Int
        get() = userInfoV1?.accountId ?: 0

    val city: String
        get() = userData?.personalData?.city ?: ""

    val postalCode: String
        get() = userData?.personalData?.postalCode ?: ""

    val promoCode: String
        get() = userData?.personalData?.promoCode ?: ""

    val registrationPromoCode: String
        get() = userData?.personalData?.registrationPromoCode ?: ""

    val recruitedFriends: Int
        get() = userData?.personalData?.recruitedFriends ?: 0

    val totalRecruitmentReward: Int
        get() = userData?.personalData?.totalRecruitmentReward ?: 0

    val hasDualAccount: Boolean
        get() = userData?.personalData?.hasDualAccount?:false

    val dualAccountIsActive: Boolean
        get() = userData?.personalData?.dualAccountIsActive?:false

    val taggingEnabled: Boolean
        get() = userData?.personalData?.taggingEnabled?:false

    val registeredOn: String
        get() = userData?.personalData?.registeredOn ?: ""

    val activeParkingDiscounts: Int
        get() = userData?.personalData?.activeParkingDiscounts ?: 0

    val usedParkingDiscounts: Int
        get() = userData?.personalData?.usedParkingDiscounts ?: 0

    val freeStickerRequested: Boolean
        get() = userData?.personalData?.freeStickerRequested ?: false

    val freeStickerSent: Boolean
        get() = userData?.personalData?.freeStickerSent ?: false


    /**
     * When personalData has no cards, a new PaymentCards is returned, and changes made to it are
     * not kept in userData.
     */
    @Deprecated("replaced by userPaymentMethods")
    val paymentCards: PaymentCards
        get() = userData?.personalData?.paymentCards?: PaymentCards()




    /**
     * The getter reads the personal card from the current userData on every access, so replacing
     * userData changes what it returns.
     */
    @Deprecated("replaced by userPaymentMethods")
    var personalPayment: PaymentCardPersonal? = null
        get() = userData?.personalData?.paymentCards?.personal
        set(value) {
            field = value
        }


    @Deprecated("replaced by userPaymentMethods")
    var businessPayment: PaymentCardBusiness? = null
        get() = userData?.personalData?.paymentCards?.business
        set(value) {
            field = value
        }



    val paymentMethod: String
        get() = userData?.personalData?.paymentMethod ?: ""

    val invoicing: Invoicing
        get() = userData?.personalData?.invoicing ?: Invoicing()

    val hasParkingPermits: Boolean
        get() = userData?.personalData?.hasParkingPermits ?: false

    val parkingPermits: List<Subscription>
        get() = userData?.personalData?.parkingPermits ?: ArrayList()

    val hasPendingBills: Boolean
        get() = userData?.personalData?.hasPendingBills ?: false

    val terms: Terms?
        get() = userData?.personalData?.terms

    val privacyPolicy: PrivacyPolicy?
        get() = userData?.personalData?.privacyPolicy

    val dynamicLink: String
        get() = userData?.personalData?.dynamicLink ?: ""

    val recruitmentInfo: RecruitmentInfo
        get() = userData?.personalData?.recruitmentInfo ?: RecruitmentInfo()

    /**
     * The getter never yields null: it falls back to a newly built MobileSubscriptionPayment
     * whenever personalData has none.
     */
    var mobileSubscriptionPayment: MobileSubscriptionPayment? = MobileSubscriptionPayment()
        get() = userData?.personalData?.mobileSubscriptionPayment ?: MobileSubscriptionPayment()

    var mobilePayment: PaymentCardMobile? = null
        get() = userData?.personalData?.mobilePayment
        set(value) {
            field = value
        }


    // user info
    val email: String get() {
        // Same precedence as the phone number: a non-null UserInfo email, even an empty one, hides
        // the UserData email.
        if(userInfoV1?.email != null) return userInfoV1?.email!!
        return userData?.personalData?.email ?: ""
    }

    /**
     * Missing data and a real zero balance both read as 0.0.
     */
    val balance: Double
        get() = userData?.personalData?.balance ?: 0.toDouble()

    val hasFirstParkingDiscount: Boolean
        get() = userData?.personalData?.hasFirstParkingDiscount ?: false

    val firstParkingDiscount: Double
        get() = userData?.personalData?.firstParkingDiscount ?: 0.toDouble()

    val loginMethods: List<LoginMethod>
        get() = userData?.personalData?.loginMethods ?: ArrayList()


    val validCard: Boolean
        get() = userData?.personalData?.validCard ?: false

    val cardType: String
        get() = userData?.personalData?.cardType ?: ""

    val cardMaskedPan: String
        get() = userData?.personalData?.cardMaskedPan ?: ""

    val cardExpiryDate: String
        get() = userData?.personalData?.cardExpiryDate ?: ""

    val address: String
        get() = userData?.personalData?.address ?: ""

    /**
     * Read from UserInfo only; it stays "" until setUserInfoV1 gets a record, whatever userData
     * holds.
     */
    val firstName: String get() {
        if(userInfoV1?.firstName != null) return userInfoV1?.firstName!!
        return ""
    }

    val lastName: String get() {
        if(userInfoV1?.lastName != null) return userInfoV1?.lastName!!
        return ""
    }

    /**
     * UserInfo's country code wins; otherwise countryData's value, otherwise "".
     */
    val userCountryCode: String get() {
        if(userInfoV1?.countryCode!= null) return userInfoV1?.countryCode!!
        return userData?.countryData?.userCountryCode ?: ""
    }
    val userCountry: String get() {
        if(userInfoV1?.countryName != null) return userInfoV1?.countryName!!
        return userData?.countryData?.userCountry ?: ""
    }

    val countryId: Int
        get() = userData?.countryData?.countryId ?: 0

    val countryEmail: String
        get() = userData?.countryData?.countryEmail ?: ""

    val customerServiceNum: String
        get() = userData?.countryData?.customerServiceNum ?: ""

    val addSticker: Int
        get() = userData?.countryData?.addSticker ?: 0

    /**
     * Unlike the other fees, this stays nullable, so callers can tell a missing fee from a fee of
     * zero.
     */
    val stickerFee: Double?
        get() = userData?.countryData?.stickerFee

    val countryCurrency: String
        get() = userData?.countryData?.countryCurrency ?: ""

    val cardEditFee: Double
        get() = userData?.countryData?.cardEditFee ?: 0.toDouble()

    val registrationPrice: Double
        get() = userData?.countryData?.registrationPrice ?: 0.toDouble()

    val promoCodeDiscount: Double
        get() = userData?.countryData?.promoCodeDiscount ?: 0.toDouble()

    val promoCodeDiscountType: String
        get() = userData?.countryData?.promoCodeDiscountType ?: ""

    val recruitmentReward: Double
        get() = userData?.countryData?.recruitmentReward ?: 0.toDouble()

    val recruitmentRewardCap: Double
        get() = userData?.countryData?.recruitmentRewardCap ?: 0.toDouble()

    val hasOffer: Boolean
        get() = userData?.countryData?.hasOffer ?: false

    val serviceFeeMin: Double
        get() = userData?.countryData?.serviceFeeMin ?: 0.toDouble()

    val serviceFeeMax: Double
        get() = userData?.countryData?.serviceFeeMax ?: 0.toDouble()

    val defaultServiceFee: Double
        get() = userData?.countryData?.defaultServiceFee ?: 0.toDouble()

    val serviceFeePercentage: Int
        get() = userData?.countryData?.serviceFeePercentage ?: 0

    val carFormat: String
        get() = userData?.countryData?.carFormat ?: ""

    val dualAccountFee: Double
        get() = userData?.countryData?.dualAccountFee ?: 0.toDouble()

    val parkingTaggingFee: Double
        get() = userData?.countryData?.parkingTaggingFee ?: 0.toDouble()

    val parkingDiscountsCap: Int
        get() = userData?.countryData?.parkingDiscountsCap ?: 0

    val customerServiceHours: String
        get() = userData?.countryData?.customerServiceHours ?: ""

    val paymentMethodFees: PaymentMethodFees
        get() = userData?.countryData?.paymentMethodFees ?: PaymentMethodFees()

    val supportInfractionPayment: Boolean
        get() = userData?.countryData?.supportInfractionPayment ?: false

    val socialSignupSupported: Boolean
        get() = userData?.countryData?.socialSignupSupported ?: false

    val phoneLogin: Boolean
        get() = userData?.countryData?.phoneLogin ?: false

    val postalCodeRequired: Boolean
        get() = userData?.countryData?.postalCodeRequired ?: false

    val osloTariffLink: String
        get() = userData?.countryData?.osloTariffLink ?: ""

    /**
     * Without UserInfo, each read returns the time of that call, so two reads can differ.
     */
    val userCreatedDate: Long
        get() = userInfoV1?.userCreatedDate ?: System.currentTimeMillis()

    //company info for easier access
    fun hasCompany(): Boolean {
        // Decided by UserPaymentMethods, not companyData, so this can be false while the company
        // getters below still return values from userData.
        return paymentMethods.hasCompanyPayment()
    }

    val companyAddress: String
        get() = userData?.companyData?.address ?: ""

    val companyCardExpiryDate: String
        get() = userData?.companyData?.cardExpiryDate ?: ""

    val companyCardMaskedPan: String
        get() = userData?.companyData?.cardMaskedPan ?: ""

    val companyCardType: String
        get() = userData?.companyData?.cardType ?: ""

    val companyCity: String
        get() = userData?.companyData?.city ?: ""

    val companyId: String
        get() = userData?.companyData?.companyId ?: ""

    val companyHasCard: Boolean
        get() = userData?.companyData?.hasCard ?: false

    val companyInvoicing: Invoicing
        get() = userData?.companyData?.invoicing ?: Invoicing()

    val companyName: String
        get() = userData?.companyData?.name ?: ""

    val companyPaymentCards: CompanyPaymentCards
        get() = userData?.companyData?.paymentCards ?: CompanyPaymentCards()

    /**
     * The getter reads the company card from userData's companyData on every access.
     */
    var companyPayment: PaymentCardCompany? = null
        get() = userData?.companyData?.paymentCards?.company
        set(value) {
            field = value
        }

    val companyPaymentMethod: String
        get() = userData?.companyData?.paymentMethod ?: ""

    val companyPostalCode: String
        get() = userData?.companyData?.postalCode ?: ""

    val companyValidCard: Boolean
        get() = userData?.companyData?.validCard ?: false

    val userDevice: String
        get() = userData?.userDevice ?: ""

    val userAppVersion: Double
        get() = userData?.userAppVersion ?: 0.toDouble()


    /**
     * Lists read through this getter are the ones removeLicensePlate and hasCar work on.
     */
    val cars: Cars
        get() {
            return userCarsV1 ?: Cars()
        }

    /**
     * Never null: it starts as an empty instance, and clearUserData swaps in a new empty one.
     */
    private var userPaymentMethods: UserPaymentMethods = UserPaymentMethods()

    val paymentMethods: UserPaymentMethods get() {
        return userPaymentMethods
    }

    /**
     * Each setter only assigns, so the order of these four resets has no effect.
     */
    fun clearUserData() {
        setUserData(null)
        setUserInfoV1(null)
        setUserCarsV1(null)
        setUserPaymentMethods(UserPaymentMethods())
    }

    fun setUserData(data: UserData?) {
        userData = data
    }

    /**
     * Stores the given record as the UserInfo source used by the precedence getters above.
     */
    fun setUserInfoV1(userInfoV2: UserInfo?) {
        userInfoV1 = userInfoV2
    }

    fun setUserCarsV1(userCar: Cars?) {
        userCarsV1 = userCar
    }

    fun setUserPaymentMethods(methods: UserPaymentMethods) {
        userPaymentMethods = methods
    }


    /**
     * True only when no UserData was set or it was cleared; it ignores the other three sources.
     */
    fun isEmpty() = userData == null

    /**
     * True when userData is null or has no personalData.
     */
    fun isPersonalInfoEmpty() = userData?.personalData == null

    fun isRegistrationRequired(): Boolean {
        // Registration is needed only when no payment method is valid and both car collections are
        // null or empty; one private car and no cards gives false.
        return !hasAtLeastOneValidPaymentMethod() && (cars.companyCars.isNullOrEmpty() && cars.privateCars.isNullOrEmpty())
    }

    /**
     * Validity rules live in UserPaymentMethods; this only forwards the call.
     */
    fun hasAtLeastOneValidPaymentMethod(): Boolean = userPaymentMethods.hasAtLeastOneValidPaymentMethod()

    fun hasAtLeastOneInvalidCard(): Boolean = userPaymentMethods.hasAtLeastOneInvalidCard()

    @Deprecated("don't use")
    fun hasAtLeastOneValidPersonalPayment(): Boolean {
        // With no userData, the card getters would be null anyway, so this early exit gives the
        // same false result.
        if (isEmpty()) return false

        // A card counts only when hasCard and validCard are both true; a null payment compares
        // unequal to true, so it counts as false.
        return (personalPayment?.hasCard == true && personalPayment?.validCard == true)
                ||
                (businessPayment?.hasCard == true && businessPayment?.validCard == true)
    }
    @Deprecated("don't use")
    fun hasAtLeastOnePersonalPayment(): Boolean {
        // Same as above, but a card counts as soon as hasCard is true, whether or not it is valid.
        if (isEmpty()) return false

        return (personalPayment?.hasCard == true)
                ||
                (businessPayment?.hasCard == true)
    }


    /**
     * removes every private car registered with the given license plate
     */
    fun removeLicensePlate(licensePlate: String){
        // Matches on the map's value, the plate, so every entry with that plate goes whatever its
        // key; company cars are left alone.
        cars.privateCars.entries.removeAll {
            it.value == licensePlate
        }
    }

    fun hasCar(withLicensePlate: String): Boolean{
        // Looks at private cars only; a plate held only among company cars gives false.
        return cars.privateCars.entries.any { it.value == withLicensePlate }
    }


    fun hasCar(): Boolean{
        // Unlike isRegistrationRequired, this calls isNotEmpty directly on both car collections.
        return cars.privateCars.isNotEmpty() || cars.companyCars.isNotEmpty()
    }


    /**
     * @param mldUserData object to sync live user data
     */
    fun syncToUserData(mldUserData: MutableLiveData<UserData?>) {
        // LiveData.postValue hands over the same UserData reference and delivers it on the main
        // thread later; if several posts happen before delivery, observers see only the last.
        mldUserData.postValue(userData)
    }

    fun removePaymentCard(paymentCard: PaymentCard): Boolean {
       // Removal goes by the card's id alone; other fields of the given card are not compared.
       return removePaymentCard(paymentCard.id)
    }

    /**
     * removes cards by checking _account payment id_
     * @see PaymentCard.id
     */
    fun removePaymentCard(accountPaymentId: Int): Boolean {
        // cardPayments is searched first, and companyPayments only if no card matched; with id 7
        // in both lists, only the cardPayments entry is removed and true is returned.
        userPaymentMethods.let{ pMethods ->
            val removedFromCards = pMethods.cardPayments.removeAll {
                it.id == accountPaymentId }
            if(removedFromCards){
                return true
            }
            // Returns false when neither list held the id.
            return pMethods.companyPayments.removeAll {
                it.id == accountPaymentId
            }
        }
    }

    fun addPaymentCard(paymentCard: PaymentCard) {
        // Where the card lands and any duplicate check are left to UserPaymentMethods.
        userPaymentMethods.addPaymentCard(paymentCard)
    }

    fun countCards(): Int {
        // The count comes from UserPaymentMethods, so it reflects the held payment methods, not
        // the card fields in userData.
        return userPaymentMethods.countCards()
    }

}
