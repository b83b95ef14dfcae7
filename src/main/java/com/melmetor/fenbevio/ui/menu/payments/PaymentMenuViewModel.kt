/*
 * Backs the payment menu screen: each public method starts a repository call through
 * launchDataLoad, and the result is applied to private mutable LiveData that the screen reads
 * through read-only LiveData. Bill history is paged in two ways, a Bill list keyed by the id of
 * the last real bill and a UserBill list driven by listNextCursor. Each list ends in a placeholder
 * entry that is removed before the next page is appended and then added again. Cancelling a
 * subscription or changing its card acts on the cached detail's id, then edits the cached objects
 * in place and reassigns them so observers fire. Payment methods are derived from repository user
 * data through MediatorLiveData, and one-shot navigation is sent as Event values.
 */
package com.melmetor.fenbevio.ui.menu.payments

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.invitecompany.InviteCompanyResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.subscription.CancelSubscriptionData
import com.melmetor.fenbevio.responsemodels.subscription.CancelSubscriptionResponse
import com.melmetor.fenbevio.responsemodels.subscription.ChangeSubscriptionPaymentResponse
import com.melmetor.fenbevio.responsemodels.subscription.GetSubscriptionDetailResponse
import com.melmetor.fenbevio.responsemodels.subscription.GetUserSubscriptionResponse
import com.melmetor.fenbevio.responsemodels.subscription.Subscription
import com.melmetor.fenbevio.responsemodels.subscription.SubscriptionDetail
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.bills.Bill
import com.melmetor.fenbevio.responsemodels.users.bills.GetAllBillResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetBillLinkResponse
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.v2.common.data.api.model.ApiChargeBillResp
import com.melmetor.fenbevio.v2.common.data.api.model.ApiUserBills
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserBill
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodUiModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All data comes from the four injected repositories; the current user location from
 * locationRepository is passed to most requests.
 */
class PaymentMenuViewModel(
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val permitRepository: PermitRepository,
    private val parkingRepository: ParkingRepository
) : BaseViewModel() {

    /**
     * This is the repository's own LiveData, not a copy, so ldUserData and mldPaymentCardList
     * follow every user update the repository publishes.
     */
    @Deprecated("replaced by userDataController")
    private val mldUserData = userRepository.mldUser
    val ldUserData: LiveData<UserData> = mldUserData

    /**
     * Although lazy, this is resolved during construction, because the _paymentMethodsList
     * initializer below calls addSource on it.
     */
    val userDataController: UserDataController by lazy { userRepository.userDataController }

    /**
     * handleUserBills mutates this list instance in place and posts it again; its last element is
     * a placeholder Bill rather than a real bill.
     */
    private val mldBillList = MutableLiveData<ArrayList<Bill>>().default(ArrayList())
    val ldBillList: LiveData<ArrayList<Bill>> = mldBillList

    private val mldSelectedBillData = MutableLiveData<GetBillLinkResponse>()
    val ldSelectedBillData: LiveData<GetBillLinkResponse> = mldSelectedBillData

    private val mldNoMoreBill = MutableLiveData<Boolean>().default(false)
    val ldNoMoreBill: LiveData<Boolean> = mldNoMoreBill

    private val mldSubscriptionList = MutableLiveData<List<Subscription>>().default(ArrayList())
    val ldSubscriptionList: LiveData<List<Subscription>> = mldSubscriptionList

    private val mldSubscriptionDetail = MutableLiveData<SubscriptionDetail>()
    val ldSubscriptionDetail: LiveData<SubscriptionDetail> = mldSubscriptionDetail

    private val mldCancelSubscriptionResponse = MutableLiveData<CancelSubscriptionResponse>()
    val ldCancelSubscriptionResponse: LiveData<CancelSubscriptionResponse> = mldCancelSubscriptionResponse

    private val mldChangeSubscriptionPaymentResponse = MutableLiveData<ChangeSubscriptionPaymentResponse>()
    val ldChangeSubscriptionPaymentResponse: LiveData<ChangeSubscriptionPaymentResponse> = mldChangeSubscriptionPaymentResponse

    private val mldParkingData = MutableLiveData<ParkingData>()

    /**
     * processBillList appends to this same instance. Its last element is a placeholder UserBill
     * whose noMoreBill flag tells whether more pages exist.
     */
    private val mldBillListV1 = MutableLiveData<ArrayList<UserBill>>().default(ArrayList())
    val ldBillListV1: LiveData<ArrayList<UserBill>> = mldBillListV1

    /**
     * This holds the cursor returned with the last UserBill page. Null means there is no further
     * page, and getNextBill then posts ldNoMoreBill true without making a request.
     */
    var listNextCursor: String? = null

    private val _navigateToCardInput = MutableLiveData<Event<Boolean>>()
    val navigateToCardInput: LiveData<Event<Boolean>> = _navigateToCardInput

    /**
     * This is recomputed on every ldUserData emission. Null entries returned by
     * collectPaymentMethods are dropped, and null user data gives an empty list.
     */
    private val mldPaymentCardList = MediatorLiveData<List<PaymentCard>>().apply {
        addSource(ldUserData) {
            value = ldUserData.value?.let { PaymentUtils.collectPaymentMethods(it, true).filterNotNull() } ?: ArrayList()
        }
    }

    @Deprecated("replaced by paymentMethodsList")
    val ldPaymentCardList: LiveData<List<PaymentCard>> = mldPaymentCardList

    /**
     * This is rebuilt whenever the controller emits. The company flag comes from hasCompanyPayment
     * on the same payment methods, and a null value gives an empty list.
     */
    private val _paymentMethodsList = MediatorLiveData<List<PaymentMethodUiModel>>().apply {
        addSource(userDataController) {
            value = it?.let { data -> PaymentUtils.toAdapterPaymentMethodsList(data.paymentMethods, data.paymentMethods.hasCompanyPayment()) } ?: arrayListOf()
        }
    }
    val paymentMethodsList: LiveData<List<PaymentMethodUiModel>>
        get() = _paymentMethodsList

    private val mldCompanyInviteData = MutableLiveData<InviteCompanyResponse>()
    val ldCompanyInviteData: LiveData<InviteCompanyResponse> = mldCompanyInviteData

    private val _mobileSubsState = MutableLiveData<MobileSubs>().default(MobileSubs.NO_SET)
    var mobileSubsState: LiveData<MobileSubs> = _mobileSubsState

    private val _pdfInvoiceUri = MutableLiveData<Uri?>()
    val pdfInvoiceUri: LiveData<Uri?> = _pdfInvoiceUri

    private val _navigateToPaySuccessfully = MutableLiveData<Event<Boolean>>()
    val navigateToPaySuccessfully: LiveData<Event<Boolean>> = _navigateToPaySuccessfully

    private val _navigateToMap = MutableLiveData<Event<Boolean>>()
    val navigateToMap: LiveData<Event<Boolean>> = _navigateToMap


    /**
     * The returned list always has three slots (personal, business, company) and may contain
     * nulls. The company card is edited in place, so its new companyName and its cardType of
     * "INVOICE" (set only when the company payment method is "invoice") are visible to every
     * holder of that card object.
     */
    @Deprecated("not use anymore")
    private fun changePaymentCardList(): List<PaymentCard?> {
        val userData: UserData = ldUserData.value ?: return arrayListOf()
        val arrayList = arrayOf(
            userData.personalData.paymentCards.personal,
            userData.personalData.paymentCards.business,
            userData.companyData?.paymentCards?.company
        )

        userData.companyData?.paymentCards?.company?.apply {
            companyName = userData.companyData?.name
        }
        if (userData.companyData?.paymentMethod == "invoice") {
            userData.companyData?.paymentCards?.company?.cardType = "INVOICE"
        }
        return arrayList.toList()
    }

    /**
     * A null response is ignored, so the previous parking data stays in mldParkingData.
     */
    fun getParkingData() {
        launchDataLoad {
            val parkingData = parkingRepository.getParkingData(locationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
                parkingData?.let { handleParkingData(it) }
            }
        }
    }

    /**
     * Nothing is published here directly; any change has to arrive through the repository's own
     * user data.
     */
    fun getPaymentMethodsData() {
        launchDataLoad {
            userRepository.refreshUserPaymentMethods()
        }
    }

    /**
     * The id is read from the current list before the coroutine starts, so later list changes do
     * not affect which detail is loaded. A position outside the list bounds makes get throw.
     */
    fun getUserSubscriptionDetail(position: Int) {
        val userPermitSubscriptionId = ldSubscriptionList.value?.get(position)?.subscriptionId
        launchDataLoad {
            // Without an id no request is made.
            loadSubscriptionDetail(userPermitSubscriptionId)
        }
    }

    fun cancelSubscription() {
        launchDataLoad {
            // The target is the cached detail, so getUserSubscriptionDetail must have stored one
            // before this call; otherwise nothing is sent.
            val userPermitSubscriptionId = ldSubscriptionDetail.value?.userPermitSubscriptionId ?: return@launchDataLoad
            val cancelSubscriptionResponse = permitRepository.cancelSubscription(locationRepository.mldUserLocation.value, userPermitSubscriptionId)
            withContext(Dispatchers.Main) {
                // The list is updated only when the result is true, but the response itself is
                // always published.
                handleCancelSubscription(cancelSubscriptionResponse)
            }
        }
    }

    /**
     * This matches list items by subscriptionId against the detail's userPermitSubscriptionId and
     * overwrites validTo in place. Reassigning the same list is what notifies observers, because
     * the edit does not change the reference.
     */
    private fun handleCancelSubscriptionResult(cancelSubscriptionData: CancelSubscriptionData) {
        ldSubscriptionList.value?.forEach {
            if (it.subscriptionId == mldSubscriptionDetail.value?.userPermitSubscriptionId) {
                it.validTo = cancelSubscriptionData.validTo
            }
        }
        mldSubscriptionList.value = ldSubscriptionList.value
    }

    /**
     * A null card is ignored without launching any work.
     */
    fun removePaymentCard(paymentCard: PaymentCard?) {
        paymentCard?.let {
            launchDataLoad { userRepository.removePaymentCardV1(it) }
        }
    }

    fun getUserSubscription() {
        launchDataLoad {
            val userSubscriptionResponse = permitRepository.getUserSubscriptions(locationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
                userSubscriptionResponse?.apply {
                    if (result) {
                        // asReversed gives a reversed view of the server list, so server order [a,
                        // b, c] is shown as [c, b, a].
                        mldSubscriptionList.value = subscriptions.asReversed()
                    }
                }
            }
        }
    }

    fun getUserBills() {
        launchDataLoad {
            // The last entry is the placeholder, so the page anchor is the second-to-last bill.
            // For example, [b1, b2, placeholder] has size 3, so index 1 gives b2's id. A list of
            // size 0 or 1 gives null, which requests the first page.
            val startBillId = if (!ldBillList.value.isNullOrEmpty() && ldBillList.value!!.size > 1)
                ldBillList.value?.get(ldBillList.value!!.size - 2)?.billId
            else null

            val billsList = userRepository.getUserBills(locationRepository.mldUserLocation.value, startBillId)

            withContext(Dispatchers.Main) {
                // The trailing placeholder is replaced by the new page, and the list instance is
                // posted again to make observers fire.
                handleUserBills(billsList, ldBillList.value)
            }

        }
    }

    @Deprecated("not used anymore")
    fun getBill(billId: String) {
        launchDataLoad {
            // Only a response whose result is true reaches ldSelectedBillData.
            val billData = userRepository.getBillLink(locationRepository.mldUserLocation.value, billId)
            withContext(Dispatchers.Main) {
                handleBill(billData)
            }
        }
    }

    fun getFirstBill() {
        launchDataLoad {
            // The list is not cleared here, so the first page is appended after any entries
            // already held (a trailing placeholder is replaced).
            val apiUserBills = userRepository.fetchUserBills()
            withContext(Dispatchers.Main) { handleFirstBill(apiUserBills) }
        }
    }

    fun getNextBill() {
        launchDataLoad {
            if (listNextCursor == null) {
                mldNoMoreBill.postValue(true)
                return@launchDataLoad
            }

            // The cursor was checked above and no suspension happens in between, so this reads the
            // same non-null value.
            val apiUserBills = userRepository.fetchUserBills(listNextCursor!!)
            withContext(Dispatchers.Main) { handleNextBill(apiUserBills) }
        }
    }

    /**
     * A trailing entry with an empty id is treated as the old placeholder and removed. The mapped
     * bills are then appended, and a new placeholder is added. For example, [x1, x2, P] with bills
     * y1, y2 and next cursor "c" becomes [x1, x2, y1, y2, P(noMoreBill=false)], and listNextCursor
     * becomes "c".
     */
    private fun processBillList(response: ApiUserBills) {
        mldBillListV1.value?.let {
            if (it.isNotEmpty() && it.last().id == "") {
                it.removeAt(it.lastIndex)
            }
        }

        response.bills
            ?.asSequence()
            ?.map(ApiBillToBillModel)
            ?.let { mldBillListV1.value?.addAll(it) }
            ?: kotlin.run {
                // no data
                mldBillListV1.value?.add(UserBill().apply { noMoreBill = true })
                // This branch runs when bills is null, and also when the list value is null,
                // because the addAll result is then null. An empty bills list does not come here;
                // it falls through and is judged by the cursor alone.
                mldNoMoreBill.postValue(true)
                listNextCursor = null
                mldBillListV1.postValue(mldBillListV1.value)
                return
            }

        // A null pagination clears the cursor, which ends paging for getNextBill.
        listNextCursor = response.pagination?.nextCursor
        mldBillListV1.value?.add(UserBill().apply {
            // Both null and empty cursors count as the end of the list; the same flag is also
            // posted to ldNoMoreBill.
            noMoreBill = response.pagination?.nextCursor.isNullOrEmpty()
            mldNoMoreBill.postValue(noMoreBill)
        })
        // The same instance is posted again, so observers receive a list whose contents have
        // changed but whose reference has not.
        mldBillListV1.postValue(mldBillListV1.value)
    }

    fun changeSubscriptionPaymentCard(paymentCard: PaymentCard?) {
        launchDataLoad {
            val userPermitSubscriptionId = ldSubscriptionDetail.value?.userPermitSubscriptionId
            // A null card, or a subtype not listed here, maps to an empty type string, which is
            // still sent if an id exists.
            val newPaymentType =
                when(paymentCard) {
                    is PaymentCardPersonal -> "personal"
                    is PaymentCardBusiness -> "business"
                    is PaymentCardCompany -> "company"
                    else -> ""
                }
            // Without a cached subscription detail no request is made, and the computed type is
            // discarded.
            userPermitSubscriptionId ?: return@launchDataLoad
            val paymentCardChanged = permitRepository.setSubscriptionPaymentMethod(
                locationRepository.mldUserLocation.value, userPermitSubscriptionId, newPaymentType)

            withContext(Dispatchers.Main) {
                // The local detail is updated only when the server reports success. The raw
                // response is still published either way.
                handleChangeSubscriptionPaymentCard(paymentCardChanged, paymentCard)
            }
        }
    }

    /**
     * The new card object replaces the detail's paymentCard in place, and reassigning the detail
     * notifies observers.
     */
    private fun handleChangeSubscriptionPaymentResult(newPaymentType: PaymentCard?) {
        ldSubscriptionDetail.value?.apply {
            paymentCard = newPaymentType
        }
        mldSubscriptionDetail.value = ldSubscriptionDetail.value
    }

    fun getCompanyInviteData() {
        launchDataLoad {
            // The location is read through LocationRepository itself here, not through the
            // injected locationRepository instance.
            val response = userRepository.getInviteCompanyData(LocationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
                // The response may be null. Only a present response replaces the invite data, so a
                // failed call keeps the previous value.
                response?.let {
                    handleCompanyInviteData(it)
                }
            }
        }
    }

    fun addMobileSubscriptionPayment() {
        launchDataLoad {
            val billAdded = userRepository.addMobileSubscriptionPayment(locationRepository.mldUserLocation.value)

            withContext(Dispatchers.Main) {
                // Only an explicit true counts as success, so null and false both set the DISABLED
                // state.
                if (billAdded == true) {
                    // The bill list is refreshed with the new entry.
                    getNextBill()
                }
                // Both branches post the new state, and handleMobileSubscriptionPayment also
                // refreshes user data every time.
                handleMobileSubscriptionPayment(billAdded == true)
            }
        }
    }

    fun getUserData() {
        launchDataLoad {
            userRepository.refreshUserDataInUserService(LocationRepository.mldUserLocation.value)
        }
    }

    fun clearMobileSubsState() {
        // Resetting to NO_SET lets the screen tell an outcome it has already handled apart from a
        // new one.
        _mobileSubsState.postValue(MobileSubs.NO_SET)
    }

    private fun completeSetUp() {
        // The account is marked created only when the flag is currently false; a null flag leaves
        // it untouched.
        userRepository.mldAccountCreated.value?.apply {
            if (!this) {
                MyPrint.d("PaymentMenuViewModel - set account created: true")
                userRepository.setAccountCreated(true)
            }
        }
    }

    fun navigateToCardInput() {
        // Event wraps the value so it can be consumed once even if observers are attached again.
        _navigateToCardInput.postValue(Event(true))
    }

    fun saveInvoicePdf(invoiceId: String) {
        launchDataLoad {
            // A null URI from the repository publishes nothing, and pdfInvoiceUri keeps its
            // previous value.
            userRepository.saveInvoicePdf(invoiceId)?.let {
                publishInvoicePdf(it)
            }
        }
    }

    fun payBill(billId: String) {
        launchDataLoad {
            val resp = userRepository.chargeBillWithDefaultPayment(billId)
            withContext(Dispatchers.Main) {
                resp?.let {
                    // Only a non-null charge response sends the success event; a null response
                    // sends no navigation at all.
                    _navigateToPaySuccessfully.value = Event(true)
                }
            }
        }
    }

    fun navigateToMap() {
        _navigateToMap.postValue(Event(true))
    }

    // 处理停车数据
    private fun handleParkingData(data: ParkingData) {
        // This value is held only inside the view model; no public LiveData exposes it.
        mldParkingData.value = data
    }

    /**
     * A null id skips the request, but the Main switch still happens and the update receives null,
     * which it ignores.
     */
    private suspend fun loadSubscriptionDetail(id: String?) {
        val response: GetSubscriptionDetailResponse? = id?.let {
            val userLocation = locationRepository.mldUserLocation.value
            permitRepository.getSubscriptionDetail(userLocation, it)
        }
        withContext(Dispatchers.Main) { updateSubscriptionDetail(response) }
    }

    /**
     * A null response, or one with result false, leaves the current detail unchanged.
     */
    private fun updateSubscriptionDetail(response: GetSubscriptionDetailResponse?) {
        response ?: return
        if (response.result) {
            mldSubscriptionDetail.postValue(response.subscriptionDetail)
        }
    }

    private fun handleCancelSubscription(result: CancelSubscriptionResponse?) {
        // 如果响应不为空：操作结果为成功时处理取消订阅结果，并始终更新LiveData
        result?.let { response ->
            if (response.result) {
                handleCancelSubscriptionResult(response.cancelSubscriptionData)
            }
            // 将响应数据更新到LiveData中以触发UI更新
            mldCancelSubscriptionResponse.postValue(response)
        }
    }

    /**
     * Unlike getUserSubscription, this posts the list in server order without reversing it.
     */
    private fun handleUserSubscription(result: GetUserSubscriptionResponse?) {
        // 如果响应不为空且操作结果为成功
        result?.let { response ->
            if (response.result) {
                // 更新订阅列表
                mldSubscriptionList.postValue(response.subscriptions)
            }
        }
    }

    /**
     * The caller passes the live list instance, so the edits here change ldBillList's current
     * value directly. A null list posts null when result is true; when result is false nothing is
     * posted at all.
     */
    private fun handleUserBills(
        result: GetAllBillResponse?, list: ArrayList<Bill>?
    ) {
        val response = result ?: return

        if (response.result) {
            // 移除末尾的占位账单（billId为空）
            list?.takeIf { it.isNotEmpty() }?.let {
                // The placeholder is recognized by a null billId. The blank Bill() added below is
                // the one a later call removes.
                if (it.last().billId == null) {
                    it.removeAt(it.lastIndex)
                }
            }

            val bills = response.bills
            if (bills.isNullOrEmpty()) {
                list?.add(Bill().apply { noMoreBill = true })
                mldNoMoreBill.postValue(true)
            } else {
                list?.addAll(bills)
                // This marker lets the next getUserBills call anchor on the bill before it.
                list?.add(Bill())
            }

            mldBillList.postValue(list)
        }
    }

    /**
     * A response with result false is dropped without any error message.
     */
    private fun handleBill(result: GetBillLinkResponse?) {
        result?.let { billLinkResponse ->
            if (billLinkResponse.result) mldSelectedBillData.postValue(billLinkResponse)
        }
    }

    /**
     * First and next pages share one path, so the placeholder handling and cursor update are the
     * same for both.
     */
    private fun handleFirstBill(
        bills: ApiUserBills,
    ) {
        processBillList(bills)
    }

    private fun handleNextBill(
        bills: ApiUserBills,
    ) {
        processBillList(bills)
    }

    /**
     * Because value is set and then cleared to null in the same main-thread call, observers see
     * the response and then null, so they must tolerate null. A null response is stored once and
     * not cleared again.
     */
    private fun handleChangeSubscriptionPaymentCard(
        result: ChangeSubscriptionPaymentResponse?, paymentCard: PaymentCard?
    ) {
        // 设置改变订阅支付接口的response为传入的response
        mldChangeSubscriptionPaymentResponse.value = result
        // 如果当前response不为空
        result?.let { response ->
            // 如果操作结果不成功
            if (!response.result) setErrorMessage(response.message)
            else {
                // 处理改变订阅支付接口response
                handleChangeSubscriptionPaymentResult(paymentCard)
            }
            // 将改变订阅支付接口response设置为null
            mldChangeSubscriptionPaymentResponse.value = null
        }
    }

    /**
     * postValue is used even though the caller already runs on Main; the value is delivered on a
     * later main-thread pass.
     */
    private fun handleCompanyInviteData(response: InviteCompanyResponse) {
        mldCompanyInviteData.postValue(response)
    }

    private fun handleMobileSubscriptionPayment(response: Boolean) {
        // 如果支付成功，设置移动订阅状态为ENABLED
        // 否则设置为DISABLED
        _mobileSubsState.postValue(
            if (response) {
                // completeSetUp runs while the argument is evaluated, so the account flag is set
                // before the ENABLED state is posted.
                completeSetUp()
                MobileSubs.ENABLED
            } else {
                MobileSubs.DISABLED
            }
        )
        // 重新获取用户数据
        getUserData()
    }

    /**
     * A non-null charge response sends the success event. A null response sends the card-input
     * navigation, so the user can add a payment method.
     */
    private fun handleBillPayment(resp: ApiChargeBillResp?) {
        if (resp != null) {
            _navigateToPaySuccessfully.postValue(Event(true))
        } else {
            navigateToCardInput()
        }
    }

    /**
     * postValue allows this to be called from the coroutine without switching to Main.
     */
    private fun publishInvoicePdf(uri: Uri) {
        _pdfInvoiceUri.postValue(uri)
    }
}
