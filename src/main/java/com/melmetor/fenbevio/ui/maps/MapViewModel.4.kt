package com.melmetor.fenbevio.ui.maps

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.Notice
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.uimodels.FirebasePermitData
import com.melmetor.fenbevio.ui.maps.uimodels.FirebasePermitModel
import com.melmetor.fenbevio.ui.maps.uimodels.FirebaseValetParking
import com.melmetor.fenbevio.ui.maps.uimodels.PinUIModel
import com.melmetor.fenbevio.ui.maps.uimodels.ValetParking
import com.melmetor.fenbevio.ui.menu.inbox.models.FirebaseInboxListLiveData
import com.melmetor.fenbevio.ui.menu.inbox.models.FirebaseInboxLiveData
import com.melmetor.fenbevio.ui.menu.inbox.models.InboxItem
import com.melmetor.fenbevio.ui.menu.inbox.models.MessageItem
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodUiModel

class MapViewModel : BraintreeBaseViewModel() {

    /**
     * The MapState value is ignored; the whole pin model is rebuilt from current view-model state
     * and posted, so it may arrive on the main thread later.
     */
    private val onPinUiStateChanged = { target: MediatorLiveData<PinUIModel>,
                                        viewModel: MapViewModel,
                                        _: MapState ->
        target.postValue(viewModel.createPinUIModel())
    }

    private val onPinUiListChanged = { target: MediatorLiveData<PinUIModel>,
                                       viewModel: MapViewModel,
                                       _: List<*> ->
        target.postValue(viewModel.createPinUIModel())
    }

    /**
     * Reads ldUser.value rather than the emitted user, so the query always follows the latest
     * stored user.
     */
    private val onFirebaseParkingUserChanged = { target: FirebaseValetParking,
                                                 viewModel: MapViewModel,
                                                 _: UserData ->
        target.setQuery(viewModel.getUserParkingReference(viewModel.ldUser.value))
    }

    private val onFirebasePermitUserChanged = { target: FirebasePermitData,
                                                viewModel: MapViewModel,
                                                _: UserData ->
        target.setQuery(viewModel.getUserPermitReference(viewModel.ldUser.value))
    }

    private val onInboxListUserChanged =
        { target: FirebaseInboxListLiveData, viewModel: MapViewModel, _: UserData ->
            target.setQuery(viewModel.getUserReference(viewModel.ldUser.value))
        }

    internal lateinit var userRepository: UserRepository

    internal lateinit var promoActionsRepository: PromoActionsRepository

    private lateinit var ldUser: LiveData<UserData>

    private lateinit var mldRequestZone: MutableLiveData<Zone?>
    private lateinit var mldEta: MutableLiveData<Long>
    lateinit var ldPinUIModel: LiveData<PinUIModel>
        private set
    lateinit var ldFirebaseParking: LiveData<ValetParking>
        private set
    lateinit var ldFirebasePendingPermit: LiveData<FirebasePermitModel>
        private set
    lateinit var ldInboxList: LiveData<List<InboxItem>>
        private set
    lateinit var ldBraintreeToken: LiveData<BraintreeTokenResp>
        private set

    internal val mldAddPaymentCard: MutableLiveData<AddPaymentCard> by lazy {
        MutableLiveData<AddPaymentCard>()
    }
    lateinit var ldAddPaymentCard: LiveData<AddPaymentCard>
        private set
    internal val mldAddLicensePlate: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val ldAddLicensePlate: LiveData<String>
        get() = mldAddLicensePlate

    //promo
    internal val mldAddPromoCode: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val ldAddPromoCode: LiveData<String>
        get() = mldAddPromoCode

    internal lateinit var mldAddPromoCodeFromDynamicLink: MutableLiveData<AddPromoCodeResponseResult?>
    val ldAddPromoCodeFromDynamicLink: LiveData<AddPromoCodeResponseResult?>
        get() = mldAddPromoCodeFromDynamicLink
    internal val mldAddCarError: MutableLiveData<String?> by lazy {
        MutableLiveData<String?>()
    }
    val ldAddCarError: LiveData<String?>
        get() = mldAddCarError

    fun resetAddCarError() {
        mldAddCarError.postValue(null)
    }

    fun setAddCarError(message: String?) {
        mldAddCarError.postValue(message)
    }
    internal val mldAddPromoError: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val ldAddPromoError: LiveData<String>
        get() = mldAddPromoError

    internal val mldAddPaymentError: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val ldAddPaymentError: LiveData<String>
        get() = mldAddPaymentError

    //region splash
    internal lateinit var mldHasFirstAppData: MutableLiveData<Boolean>

    private lateinit var mldShouldCloseSplash: MediatorLiveData<Boolean>
    lateinit var ldShouldCloseSplash: LiveData<Boolean>
        private set

    /**
     * Both splash sources re-run the same check, so the splash closes whichever of location or app
     * data arrives last.
     */
    private val onSplashAppDataChanged = { viewModel: MapViewModel, _: Boolean? ->
        viewModel.closeSplash(viewModel.checkShouldCloseSplash())
    }

    private val onSplashLocationChanged = { viewModel: MapViewModel, _: Location? ->
        viewModel.closeSplash(viewModel.checkShouldCloseSplash())
    }
    //endregion splash

    //valueprop
    internal lateinit var mldValuePropContent: MutableLiveData<ValuePropContentResponse?>
    lateinit var ldValuePropContent: LiveData<ValuePropContentResponse?>
        private set

    val parkingCount = 0

    //inbox
    lateinit var ldInboxData: LiveData<MessageItem>
        private set

    /**
     * Inbox data depends on both user and zone; both callbacks rebuild the same query so a change
     * in either one refreshes it.
     */
    private val onInboxDataUserChanged =
        { target: FirebaseInboxLiveData, viewModel: MapViewModel, _: UserData ->
            target.setQuery(
                viewModel.getInboxReference(
                    viewModel.ldUser.value,
                    viewModel.ldRequestZone.value
                )
            )
        }
    private val onInboxDataZoneChanged =
        { target: FirebaseInboxLiveData, viewModel: MapViewModel, _: Zone? ->
            target.setQuery(
                viewModel.getInboxReference(
                    viewModel.ldUser.value,
                    viewModel.ldRequestZone.value
                )
            )
        }

    //app notice
    private lateinit var mldAppNotice: MutableLiveData<List<Notice>?>
    val ldAppNotice
        get() = mldAppNotice as LiveData<List<Notice>?>
    lateinit var shouldShowUpdateNotification: LiveData<Boolean?>
        private set

    /**
     * Returns null unless both user id and zone id are known, so the inbox query stays unset until
     * both exist.
     */
    private fun getInboxReference(user: UserData?, zoneData: Zone?): DatabaseReference? {
        val userId = user?.personalData?.userId
        val zoneId = zoneData?.id

        return if (userId != null && zoneId != null) {
            // Path is communications/inbox/fenbevio/<userId>/<zoneId>/summary.
            FirebaseDatabase.getInstance().reference.child("communications").child("inbox")
                .child("fenbevio").child(userId).child(zoneId).child("summary")
        } else {
            null
        }
    }

    /**
     * Sets the value only on change to avoid redundant emissions; this uses setValue, so it must
     * run on the main thread.
     */
    fun closeSplash(close: Boolean) {
        if (mldShouldCloseSplash.value != close) {
            mldShouldCloseSplash.value = close
        }
    }

    // The splash closes once a user location is known and the first app data has arrived
    private fun checkShouldCloseSplash(): Boolean {
        // Either the last known or the current location is enough; app data must be exactly true,
        // so null counts as not loaded.
        return (mldUserLastLocation.value != null || mldUserLocation.value != null) &&
                mldHasFirstAppData.value == true
    }

    //startParking
    lateinit var ldStartParkingBundle: LiveData<Bundle>
        private set

    //payment list
    lateinit var ldPaymentCardList: LiveData<ArrayList<PaymentCard>>
        private set

    /**
     * Rebuilds the legacy card list from ldUser.value on each change; with no user the target gets
     * an empty list, never null. The mapped result is discarded, so the flags are set by mutating
     * the cards in place.
     */
    private val onPaymentCardListUserChanged =
        { target: MediatorLiveData<ArrayList<PaymentCard>>, viewModel: MapViewModel, _: UserData? ->
            val user = viewModel.ldUser.value
            val paymentCards =
                user?.let {
                    // Cards collected for the user are flagged in place before being posted, so
                    // observers receive already-marked items.
                    PaymentUtils.collectPaymentMethods(user).also { cards ->
                        cards.map { paymentCard ->
                            when (paymentCard) {
                                is PaymentCardPersonal -> {
                                    if (viewModel.isB2bCardAdded.value == true) {
                                        paymentCard.isNew = true
                                    }
                                }

                                is PaymentCardCompany -> {
                                    // The new-company flag is consumed by the first company card
                                    // seen: it is marked new and the repository state cleared, so
                                    // later rebuilds show it as not new.
                                    if (viewModel.userRepository.isNewCompanyPayment) {
                                        paymentCard.isNew = true
                                        viewModel.clearNewCompanyPaymentState()
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            target.value = paymentCards ?: arrayListOf()
        }

    private lateinit var isNewCompanyPayment: LiveData<Boolean>
    private lateinit var isB2bCardAdded: LiveData<Boolean>
    //--------------------------- new payment list implementation -----------------------------------------

    private val onPaymentMethodsWrapperChanged =
        { target: MediatorLiveData<List<PaymentMethodUiModel>?>,
          viewModel: MapViewModel,
          userWrapper: UserDataWrapper? ->
            target.value = userWrapper?.let {
                PaymentUtils.toAdapterPaymentMethodsList(
                    userWrapper.paymentMethods, true
                ).also { paymentMethods ->
                    paymentMethods.map { paymentMethod ->
                        when (paymentMethod) {
                            is PaymentMethodUiModel.CardItem -> {
                                // Every personal card item is marked new while isB2bCardAdded
                                // holds true; this flag is only read, not cleared.
                                if (viewModel.isB2bCardAdded.value == true) {
                                    paymentMethod.payment.isNew = true
                                }
                            }

                            is PaymentMethodUiModel.InvoiceItem -> {
                                // Same single-use rule as the legacy list: the first invoice item
                                // takes the new mark and clears the repository flag.
                                if (viewModel.userRepository.isNewCompanyPayment) {
                                    paymentMethod.payment.isNew = true
                                    viewModel.clearNewCompanyPaymentState()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            } ?: arrayListOf()
        }

    private val _paymentMethodsList: MediatorLiveData<List<PaymentMethodUiModel>?> =
        MediatorLiveData()
    val paymentMethodsList: LiveData<List<PaymentMethodUiModel>?>
        get() = _paymentMethodsList
    //--------------------------- new payment list implementation -----------------------------------------

    @Deprecated("not use")
    private fun changePaymentCardList(): ArrayList<PaymentCard?> {
        // Without a user the result is empty; otherwise the personal and business entries are
        // always present, even if null.
        val user = ldUser.value ?: return arrayListOf()
        var personal = user.personalData.paymentCards.personal
        personal?.let {
            if (isB2bCardAdded.value == true) {
                it.isNew = true
            }
        }
        val list = arrayListOf<PaymentCard?>(
            personal,
            user.personalData.paymentCards.business
        )
        user.companyData?.let { companyData ->
            var company = companyData.paymentCards?.company
            company?.let {
                it.companyName = companyData.name
            }
            company?.let {
                it.hasCard = true
            }
            // Invoice companies are shown with card type INVOICE.
            if (companyData.paymentMethod == "invoice") {
                company?.let {
                    it.cardType = "INVOICE"
                }
            }
            // Single-use flag: it is cleared after the company card is marked.
            if (userRepository.isNewCompanyPayment) {
                company?.let {
                    it.isNew = true
                }
                clearNewCompanyPaymentState()
            }
            list.add(company)
        }
        return list
    }

    fun isFromDynamicLink(): Boolean =
        promoActionsRepository.mldIsFromDynamicLink.value == true

    fun setValuePropContent(shareContent: ValuePropContentResponse) {
        mldValuePropContent.value = shareContent
    }

    fun trackSendingEmail(zoneAndEmailList: ArrayList<Pair<String, String>>) {
        val shareContent = mldValuePropContent.value
        // Falls back to -1 when no value-prop content or action id is set.
        val actionId = shareContent?.priorityMessageDetails?.details?.actionId
            ?: -1
        // Tracking runs in launchDataLoad with the location read at call time, which may be null.
        launchDataLoad {
            promoActionsRepository.trackEmailSending(
                LocationRepository.mldUserLocation.value,
                zoneAndEmailList,
                actionId
            )
        }
    }

    //region zone

    /**
     * @return previous requestZone value
     */
    fun setRequestZone(zone: Zone? = null): Zone? {
        // Returns the zone held before the call; it writes only when the zone differs, so
        // observers see no duplicate emissions.
        return mldRequestZone.value.also {
            if (mldRequestZone.value != zone)
                mldRequestZone.value = zone
        }
    }

    /**
     * @param eta the estimated time of arrival
     */
    fun setEta(eta: Long = 0) {
        // Uses setValue, so it must be called on the main thread; the default is 0.
        mldEta.value = eta
    }

    //endregion zone

}
