/*
 * Builds and drives the parking history list. Pages fetched from UserRepository become one flat
 * list of UiModel rows: a separator carrying the page's unpaid total, the parking items, then a
 * trailing footer. Each page is appended to ldParkingHistoryItemsList. Row selection for receipts,
 * the comment target and the redraw signal in ldUpdatedItemPos all refer to rows by their index in
 * that list. One-off results, such as a saved email, sent receipts or an added comment, are
 * wrapped in Event through Transformations.map. Request results are written to LiveData inside
 * withContext(Dispatchers.Main).
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.users.AddCommentResponse
import com.melmetor.fenbevio.responsemodels.users.AddUserEmailResponse
import com.melmetor.fenbevio.responsemodels.users.ParkingHistory
import com.melmetor.fenbevio.responsemodels.users.ParkingHistoryResponse
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pairs the parking's currency with its total price.
 */
internal val UiModel.ParkingHistoryItem.priceWithCurrency: Pair<String, Double>
    get() {
        return Pair(parking.currency, parking.totalPrice)
    }

/**
 * Active parkings are left out of the unpaid total that handleGetParkingResponse builds.
 */
internal val UiModel.ParkingHistoryItem.isActive: Boolean
    get() {
        return parking.isActive
    }

class ParkingHistoryViewModel(
    val userRepository: UserRepository,
    val locationRepository: LocationRepository,
    val parkingRepository: ParkingRepository
) : BaseViewModel() {

    private val mldUserDataController by lazy { userRepository.userDataController }

    val ldUserDataController: LiveData<UserDataWrapper>
        get() = mldUserDataController

    private val mldParkingHistoryItemsList by lazy {
        // handleGetParkingResponse dereferences value with !!, so it relies on the empty list
        // given here.
        MutableLiveData<List<UiModel>>().default(arrayListOf())
    }
    val ldParkingHistoryItemsList: LiveData<List<UiModel>>
        get() = mldParkingHistoryItemsList

    private val mldAddEmailResponse by lazy { MutableLiveData<AddUserEmailResponse>() }
    /**
     * Each new response from mldAddEmailResponse is wrapped in a new Event.
     */
    val ldAddEmailResponse: LiveData<Event<AddUserEmailResponse>> =
        Transformations.map(mldAddEmailResponse) { Event(it) }


    private val mldSendParkingsToEmailResult by lazy {
        MutableLiveData<Boolean>()
    }
    val ldSendParkingToEmailResult: LiveData<Event<Boolean>> =
        Transformations.map(mldSendParkingsToEmailResult) { Event(it) }

    private val mldAddCommentResponse by lazy { MutableLiveData<AddCommentResponse>() }
    val ldAddCommentResponse: LiveData<Event<AddCommentResponse>> =
        Transformations.map(mldAddCommentResponse) { Event(it) }


    private val mldOnSendParkingsEmail by lazy {
        MutableLiveData<Boolean>()
    }
    val ldOnSendParkingsEmail: LiveData<Event<Boolean>> =
        Transformations.map(mldOnSendParkingsEmail) { Event(it) }


    private val mldNumOfSelectedItems = MutableLiveData<Int>().default(
        0
    )
    val ldNumOfSelectedItems: LiveData<Int>
        get() = mldNumOfSelectedItems

    /**
     * Keyed by list position, not by parking id. For example, checking rows 3 and 5 gives keys {3,
     * 5} and a count of 2.
     */
    private val selectedItemIdList = hashMapOf<Int, ParkingHistory>()

    /**
     * -1 means no row has changed yet; otherwise it holds the index of the row that needs
     * redrawing.
     */
    private val mldUpdatedItemPos = MutableLiveData<Int>().default(-1)
    val ldUpdatedItemPos: LiveData<Int>
        get() = mldUpdatedItemPos

    /**
     * Set by setCommentItemPosition before a comment is saved or deleted.
     */
    private var commentItemPosition: Int? = null
    /**
     * Paging cursor: null asks for the first page, and later pages use the id returned by the last
     * response.
     */
    private var nextId: Int? = null
    val savedUserEmailForReceipt: String = ""

    init {
        getParkingHistory()
        getUserData()
    }


    //region REQUEST EMAIL
    private val _eventRequestReceipt = MutableLiveData<Boolean>()
    val eventRequestReceipt: LiveData<Boolean>
        get() = _eventRequestReceipt


    fun onRequestReceipt() {
        // Emits false when no row is selected, true otherwise.
        _eventRequestReceipt.value = selectedItemIdList.size > 0
    }
    //endregion REQUEST EMAIL

    //region ADD EMAIL
    private val _eventAddEmail = MutableLiveData<Event<Boolean>>()
    val eventAddEmail: LiveData<Event<Boolean>>
        get() = _eventAddEmail
    //endregion

    //region USER DATA

    private fun getUserData() = launchDataLoad {
        val currentLocation =  locationRepository.mldUserLocation.value
        userRepository.refreshUserData(currentLocation)
    }

    //endregion USER DATA

    //region PARKING HISTORY
    fun getParkingHistory() {
        // The page id is taken when the request is started, not when it runs
        val requestedId = nextId
        launchDataLoad {
            val response = userRepository.getParkingHistory(requestedId)

            withContext(Dispatchers.Main) {
                response?.let {
                    val parkingHistoryList = handleGetParkingResponse(it)
                    mldParkingHistoryItemsList.postValue(parkingHistoryList)
                    // If the response has no nextId, the stored cursor is left unchanged.
                    it.nextId?.let {id -> nextId = id }
                }
            }
        }
    }

    private fun handleGetParkingResponse(response: ParkingHistoryResponse): List<UiModel> {
        val parsedParkingHistoryList = mldParkingHistoryItemsList.value!!.toMutableList()
        if (parsedParkingHistoryList.isNotEmpty()) {
            // Drops the footer that the previous page appended, so the footer stays at the very
            // end. For example, [Sep, A, B, Footer] plus page [C] becomes [Sep, A, B, Sep', C,
            // Footer].
            parsedParkingHistoryList.removeLast()
        }
        val items = response.items
        // A null or empty page adds only a footer built with true.
        if (!items.isNullOrEmpty()) {
            val parkingHistoryList = items.map { UiModel.ParkingHistoryItem(it) }
            val notActive = parkingHistoryList.filter { !it.isActive }
            val priceText = notActive.map { it.priceWithCurrency }
            // Totals per currency, keeps positive sums, sorts them by currency code and joins them
            // with " + ". Unpaid totals of 5.0 in one currency, 3.0 in another and 0 in a third
            // give two formatted amounts joined by " + ".
            val unpaidPrice = PaymentUtils.sumTotalPriceWithCurrency(priceText)
                .filter { it.second > 0 }
                .sortedBy { it.first }
                .joinToString(" + ") {
                    StringUtils.formatPriceWithCurrencySymbolTwoDigits(
                        it.second,
                        it.first
                    )
                }
            // The separator takes its time from the first item of the page.
            parsedParkingHistoryList.add(UiModel.SeparatorParkingHistoryItem(items.first().startTime, unpaidPrice))
            parsedParkingHistoryList.addAll(parkingHistoryList)
            parsedParkingHistoryList.add(UiModel.FooterItem(false))
        } else {
            parsedParkingHistoryList.add(UiModel.FooterItem(true))
        }
        return parsedParkingHistoryList
    }

    fun saveEmail(email: String) = launchDataLoad {
        val currentLocation =  locationRepository.mldUserLocation.value
        val response = userRepository.saveUserEmail(currentLocation, email)
        withContext(Dispatchers.Main) {
            response?.addUserEmail?.let {
                mldAddEmailResponse.value = it
                // A successful save refreshes user data, so the stored email reaches
                // ldUserDataController.
                if (it.result) {
                    getUserData()
                }
            }
        }
    }

    fun sendParkingsToEmail(email: String) {
        // The email is stored even when nothing is selected and no request follows.
        userRepository.storeEmailForReceipts(email)
        if (selectedItemIdList.size <= 0) return
        launchDataLoad {
            // Sends the ParkingHistory ids, in the hash map's iteration order.
            val paymentIds = selectedItemIdList.values.map { it.id }.toMutableList()
            val response = userRepository.sendParkingsToEmail(paymentIds, email)
            withContext(Dispatchers.Main) {
                response?.also {
                    // Any non-null response is reported as true.
                    mldSendParkingsToEmailResult.value = true
                }
            }
        }
    }

    fun saveParkingHistoryComment(comment: String) {
        // The target id is resolved at call time; with no position set, no request is made and no
        // row changes.
        val signedParkingId = commentItemPosition?.let {
            getParkingItemAt(it).id
        }

        launchDataLoad {
            val response = signedParkingId?.let {
                userRepository.saveParkingHistoryComment(comment, it)
            }
            withContext(Dispatchers.Main) {
                response?.let {
                    // A status code below 300 updates the local row; the response is published in
                    // every non-null case.
                    if (it.statusCode < 300) {
                        updateParkingHistoryComment(comment)
                    }
                    mldAddCommentResponse.value = it
                }
            }
        }
    }

    fun deleteParkingHistoryComment() {
        val signedParkingId = commentItemPosition?.let {
            getParkingItemAt(it).id
        }

        launchDataLoad {
            withContext(Dispatchers.Main) {
                // Only the row's local comment is blanked and its position emitted; no repository
                // call is made here.
                if (signedParkingId != null) {
                    updateParkingHistoryComment("")
                }
            }
        }
    }

    fun setCommentItemPosition(position: Int) {
        commentItemPosition = position
    }

    private fun updateParkingHistoryComment(newComment: String) {
        commentItemPosition?.let {
            // Mutates the ParkingHistory in place and emits its position so the observer can
            // redraw that single row.
            getParkingItemAt(it).comment = newComment
            mldUpdatedItemPos.value = it
        }
    }

    private fun getParkingItemAt(pos: Int): ParkingHistory {
        return getItemAt(pos).parking
    }

    /**
     * The position must point at a ParkingHistoryItem row; a separator or footer index makes this
     * cast throw.
     */
    private fun getItemAt(pos: Int) = ldParkingHistoryItemsList.value?.get(pos) as UiModel.ParkingHistoryItem

    /**
     * Expects isChecked to already hold the new state; this method only syncs the map and the
     * selected count.
     */
    fun setItemCheckedChange(position: Int) {
        val item = getParkingItemAt(position)
        if (item.isChecked) {
            selectedItemIdList[position] = item
        } else {
            selectedItemIdList.remove(position)
        }
        mldNumOfSelectedItems.value = selectedItemIdList.size
    }

    fun clearSelectedItems() {
        selectedItemIdList.forEach { (key, value) ->
            value.isChecked = false
            // Emits each unchecked position in turn before the map is cleared.
            mldUpdatedItemPos.value = key
        }
        selectedItemIdList.clear()
        mldNumOfSelectedItems.value = selectedItemIdList.size
    }

    /**
     * Without a non-negative pos, only the server is updated; the row is redrawn only when the
     * result is true.
     */
    private fun changeParkingPaymentTag(id: String?, tag: String, pos: Int = -1) {
        if (id != null) {
            launchDataLoad {
                val currentLocation =  locationRepository.mldUserLocation.value
                val response = userRepository.changeParkingPaymentType(
                    currentLocation, id, tag
                )
                withContext(Dispatchers.Main) {
                    response?.also {
                        if (it.result && pos >= 0) {
                            updateParkingPaymentView(tag, pos)
                        }
                    }
                }
            }
        }
    }

    fun saveParkingPayment(itemPos: Int, value: String) {
        getParkingItemAt(itemPos)
    }

    private fun updateParkingPaymentView(text: String, itemPos: Int) {
        // Sets the type only when paymentMethod is non-null, but emits the position in either
        // case.
        getParkingItemAt(itemPos).paymentMethod?.paymentType = text
        mldUpdatedItemPos.value = itemPos
    }
    //endregion PARKING HISTORY
}
