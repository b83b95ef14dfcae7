/*
 * Backs the parking receipt screen: on creation it starts loading the user and the finished
 * parking, then exposes them as LiveData along with a tip list derived from the parking's tip
 * options. The screen then drives tip selection and payment, comments, share and invite requests,
 * and the rating flow through this class. A rating is tracked as an analytics event, is also sent
 * as a form when a written comment exists, and after a short delay leads to a help popup, a map or
 * a store prompt. Bottom sheet, rating and help-popup state live in StateFlows for the Compose UI.
 * One-shot navigation events are LiveData flags set to true and reset to false by the matching
 * complete call.
 */
package com.melmetor.fenbevio.ui.receipt

import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.HubspotRepository
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.invitecompany.InviteCompanyResponse
import com.melmetor.fenbevio.responsemodels.parking.GetShareMessageResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.Tip
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.isBetaNewUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReceiptViewModel(
    private val parkingRepository: ParkingRepository,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val promoActionsRepository: PromoActionsRepository,
    private val zoneRepository: ZoneRepository,
    private val hubspotRepository: HubspotRepository,
) : BaseViewModel() {

    /**
     * Filled by getParkingData; every new value rebuilds the tip list through mldTips.
     */
    private val mldParkingData by lazy { MutableLiveData<ParkingData>() }
    val ldParkingData: LiveData<ParkingData> = mldParkingData
    /**
     * Shared with locationRepository, so each request reads whatever location is current when it
     * runs, possibly null.
     */
    private val mldUserLocation: MutableLiveData<Location> =
        locationRepository.mldUserLocation

    /**
     * Builds new Tip objects on each parking update, so any earlier selection is dropped whenever
     * parking data changes.
     */
    private val mldTips = MediatorLiveData<List<Tip>>().apply {
        addSource(
            mldParkingData,
            object : Observer<ParkingData?> {
                override fun onChanged(parkingData: ParkingData?) {
                    postValue(getTipList())
                }
            })
    }
    val ldTips: LiveData<List<Tip>> = mldTips

    private val mldUserData by lazy { userRepository.mldUser }
    val ldUserData: LiveData<UserData> = mldUserData

    private val mldCompanyInviteData = MutableLiveData<InviteCompanyResponse?>()
    val ldCompanyInviteData: LiveData<InviteCompanyResponse?> = mldCompanyInviteData

    private val mldShareMessage = MutableLiveData<GetShareMessageResponse?>()
    val ldShareMessage: LiveData<GetShareMessageResponse?> = mldShareMessage

    /**
     * Read once at construction; -1 when the repository has no count yet, and not updated
     * afterwards.
     */
    var parkingCount: Int = parkingRepository.ldParkingCount.value ?: -1

    private val mldPendingComment = MutableLiveData<String>().default("")
    val ldPendingComment: LiveData<String> = mldPendingComment
    var ratingComment = ""
    var hasSentRating = false
    private val mldShouldShowMap = MutableLiveData<Boolean>()
    val ldShouldShowMap: LiveData<Boolean> = mldShouldShowMap

    /**
     * Both loads start in parallel, and neither waits for a location fix.
     */
    init {
        getUserData()
        getParkingData()
    }

    private fun getUserData() {
        launchDataLoad {
            userRepository.refreshUserData(mldUserLocation.value)
        }
    }

    private fun getParkingData() {
        launchDataLoad {
            val parkingData = parkingRepository.getParkingData(mldUserLocation.value)
            withContext(Dispatchers.Main) {
                mldParkingData.postValue(parkingData)
            }
        }
    }

    fun getCompanyInviteData() {
        launchDataLoad {
            val companyInviteData = userRepository.getInviteCompanyData(mldUserLocation.value)
            withContext(Dispatchers.Main) {
                mldCompanyInviteData.postValue(companyInviteData)
            }
        }
    }

    /**
     * position must be a valid index in the current tip list, or indexing throws. Tapping an
     * unselected tip selects it alone, and tapping the selected tip clears it, so at most one tip
     * is selected. Example: with tips [2, 5, 10] and 5 selected, chooseTip(2) leaves only 10
     * selected, and chooseTip(1) would leave none. Nothing happens while the list has no value.
     */
    fun chooseTip(position: Int) {
        val tipsList = mldTips.value
        tipsList?.let {
            if (!tipsList[position].isSelected) {
                for (tip in tipsList) { // uncheck all others
                    tip.isSelected = false
                }
                tipsList[position].isSelected = true
            } else { // uncheck selected item
                tipsList[position].isSelected = false
            }
            mldTips.postValue(tipsList)
        }
    }

    /**
     * Unselected tips are ignored; location and parking are read when the coroutine runs, not when
     * the method is called.
     */
    fun payTips(tip: Tip) {
        if (tip.isSelected) {
            launchDataLoad {
                val location = locationRepository.mldUserLocation.value
                val parkingData = mldParkingData.value
                parkingRepository.payTips(tip, location, parkingData)
            }
        }
    }

    /**
     * Each tip option becomes one unselected Tip holding its Double value; options 1, 2 and 5 give
     * three Tips of 1.0, 2.0 and 5.0. A null parking or null option list gives an empty list.
     */
    private fun getTipList(): MutableList<Tip> {
        val tipsList: MutableList<Tip> = ArrayList()
        val parkingData = ldParkingData.value
        parkingData?.let {
            for (item in parkingData.tipOptions.orEmpty()) {
                tipsList.add(Tip(item.toDouble()))
            }
        }
        return tipsList
    }

    fun saveParkingComment(comment: String) {
        // Empty or whitespace-only comments are dropped without a request.
        if (comment.trim().isBlank()) return

        launchDataLoad {
            val location = mldUserLocation.value
            val parkingData = mldParkingData.value
            parkingRepository.saveParkingComment(comment, location, parkingData)
        }
    }

    fun shouldShowRatingCommentView(rating: Int): Boolean {
        return userRepository.shouldShowRatingComments(rating)
    }

    fun getShareMessage() {
        launchDataLoad {
            val response = parkingRepository.getShareMessage(mldUserLocation.value)
            withContext(Dispatchers.Main) {
                mldShareMessage.postValue(response)
            }
        }
    }

    fun getPromoActionId(actionName: String): Int? {
        return promoActionsRepository.getPromoActionId(actionName)
    }

    /**
     * Skipping equal values avoids redundant emissions to observers; assigning value requires the
     * main thread.
     */
    fun setPendingComment(comment: String) {
        if (comment != mldPendingComment.value) {
            mldPendingComment.value = comment
        }
    }

    /**
     * A null URL is stored as an empty string.
     */
    fun saveReceiptLogoUrl(url: String?) {
        zoneRepository.saveReceiptLogoUrl(url.orEmpty())
    }

    fun getReceiptLogoUrl(): String? = zoneRepository.receiptLogoUrl

    /**
     * A null id is stored as an empty string.
     */
    fun saveParkingIdInReceipt(parkingId: String?) {
        userRepository.setLastParkingIdInReceipt(parkingId.orEmpty())
    }

    //New Receipt UI
    var hasShownRatingPopUp = false
    /**
     * Starts hidden; showSheet and hideSheet are the only writers.
     */
    @ExperimentalMaterialApi
    private val _modalSheetState = MutableStateFlow(ModalBottomSheetValue.Hidden)
    @ExperimentalMaterialApi
    val modalSheetState: StateFlow<ModalBottomSheetValue> = _modalSheetState

    private var _ratingState = MutableStateFlow(0)
    var ratingState: StateFlow<Int> = _ratingState

    private var _showHelpPopUpState = MutableStateFlow(false)
    var showHelpPopupState: StateFlow<Boolean> = _showHelpPopUpState

    @OptIn(ExperimentalMaterialApi::class)
    fun showSheet() {
        // Set before the sheet opens so callers can avoid showing the rating sheet twice.
        hasShownRatingPopUp = true
        viewModelScope.launch {
            _modalSheetState.value = ModalBottomSheetValue.Expanded
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun hideSheet() {
        viewModelScope.launch {
            _modalSheetState.value = ModalBottomSheetValue.Hidden
        }
    }

    fun setShowHelpPopup(show: Boolean) {
        viewModelScope.launch {
            _showHelpPopUpState.emit(show)
        }
    }

    /**
     * The new rating is published at once and sent only while hasSentRating is false, which this
     * class never sets itself. After 350 ms the follow-up is chosen by value: any rating below 4,
     * including 0, opens the help popup, 4 requests the map, 5 opens the store prompt, and
     * anything above 5 does nothing.
     */
    fun updateRating(rating: Int) {
        viewModelScope.launch {
            _ratingState.emit(rating)
        }

        if (!hasSentRating) {
            sendRating(rating)
        }
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    if (rating < 4) {
                        //PopUp
                        viewModelScope.launch {
                            _showHelpPopUpState.emit(true)
                        }
                    }
                    if (rating == 4) {
                        //Map
                        mldShouldShowMap.postValue(true)
                    }
                    if (rating == 5) {
                        //Google Play
                        onGooglePlayRateClicked()
                    }
                },
                350L
            )
    }

    /**
     * Nothing is tracked or submitted when parking data has not loaded.
     */
    fun sendRating(rating: Int) {
        val parking = mldParkingData.value

        // Camera parking wins over the manual flag. The flag is cleared only when it is consumed
        // here, so for camera parkings it stays set for a later call.
        val stoppedBy = when {
            parking?.isCameraParking == true -> "camera"
            userRepository.isParkingStoppedByManually -> {
                userRepository.clearStoppedByManually()
                "manually"
            }
            else -> "timer"
        }
        // 2 marks the new receipt UI and 1 the old one; a missing context counts as the old UI.
        val newReceiptUi = when (FenbevioTrack.context?.isBetaNewUi == true) {
            true -> 2
            false -> 1
        }
        parking?.let {
            val parkingDuration = DateUtils.convertMilisecondsToHours(
                it.endTimeUtc - it.startTimeUtc
            )
            // The full comment goes to the form only when one was written, while the analytics
            // event below is always sent and keeps only the first 100 characters. Example: a
            // 250-character comment reaches the form whole, but the event carries characters 1 to
            // 100.
            if (ratingComment.isNotEmpty()) {
                val bundle = bundleOf(
                    "user_id" to (mldUserData.value?.personalData?.userId ?: "0"),
                    "parking_id" to it.parkingId,
                    "zone_id" to it.zoneId,
                    "zone_name" to it.zoneData.name,
                    "provider_id" to it.providerId,
                    "provider_name" to it.providerName,
                    "rating" to rating,
                    "feedback" to ratingComment,
                    "app_ui_version" to newReceiptUi,
                    "app_version" to "5.86",
                    "parking_duration" to parkingDuration,
                    "platform" to "Android",
                    "stopped_by" to stoppedBy
                )
                launchDataLoad {
                    hubspotRepository.submitRatingForm(bundle)
                }
            }

            val bundle = bundleOf(
                "user_id" to (mldUserData.value?.personalData?.userId ?: "0"),
                "parking_id" to it.parkingId,
                "zone_id" to it.zoneId,
                "zone_name" to it.zoneData.name,
                "provider_id" to it.providerId,
                "provider_name" to it.providerName,
                "rating" to rating,
                "feedback" to ratingComment.take(100),
                "app_ui_version" to newReceiptUi,
                "app_version" to "5.86",
                "parking_duration" to parkingDuration,
                "platform" to "Android",
                "stopped_by" to stoppedBy
            )
            FenbevioTrack.trackEvent("rate_parking", bundle)
        }
    }

    /**
     * TRUST PILOT REVIEW
     */
    private val shouldRateOnTrustPilot = MutableLiveData(false)

    /**
     * Re-evaluated only when shouldRateOnTrustPilot emits, so the rated flag is read at that
     * moment and marking it rated later does not hide an already shown prompt.
     */
    val showTrustPilotReview: LiveData<Boolean> =
        Transformations.map(shouldRateOnTrustPilot, ::isTrustPilotRateNeeded)

    fun setTrustPilotRated() = userRepository.setTrustPilotRated()

    /**
     * True only when remote config asks for the review and the user has not rated yet.
     */
    fun isTrustPilotRateNeeded(shouldRateOnTrustPilot: Boolean): Boolean {
        val isRated = userRepository.isTrustPilotRated
        MyPrint.d("shouldAskTrustPilotReview() : shouldRateOnTrustPilot = $shouldRateOnTrustPilot, isRated = $isRated")
        return shouldRateOnTrustPilot && !isRated
    }

    fun setAppRated(isRated: Boolean) = userRepository.setAppRated(isRated)

    fun getAppRatedParkingNum(): Int = userRepository.appRatedParkingNum

    /**
     * Copies the remote config flag, which triggers showTrustPilotReview.
     */
    fun fetchShouldRateOnTrustpilot() {
        shouldRateOnTrustPilot.postValue(userRepository.remoteConfigTrustPilotReview)
    }

    private val _eventOpenTrustPilot = MutableLiveData<Boolean>()
    val eventOpenTrustPilot: LiveData<Boolean>
        get() = _eventOpenTrustPilot

    /**
     * Resets the event so an observer that re-subscribes does not open the page again.
     */
    fun eventOpenTrustPilotComplete() {
        _eventOpenTrustPilot.postValue(false)
    }

    /**
     * The user is marked as rated as soon as the page is requested, before it is known to have
     * opened.
     */
    fun onTrustPilotRateClicked() {
        FenbevioTrack.trackEvent("tap_yes_trustpilot_dialog")
        _eventOpenTrustPilot.postValue(true)
        setTrustPilotRated()
    }

    private val _eventOpenGooglePlay = MutableLiveData<Boolean>()
    val eventOpenGooglePlay: LiveData<Boolean>
        get() = _eventOpenGooglePlay

    fun eventOpenGooglePlayComplete() {
        _eventOpenGooglePlay.postValue(false)
    }

    /**
     * Logs the parking count at the moment of rating, then marks the app rated before signalling
     * the UI to open the store.
     */
    fun onGooglePlayRateClicked() {
        FenbevioTrack.trackEvent(
            "tap_yes_enjoying_fenbevio",
            bundleOf("parking_number" to getAppRatedParkingNum())
        )
        setAppRated(true)
        _eventOpenGooglePlay.postValue(true)
    }

    /**
     * Read-and-clear: a stored id is returned once, and later calls get whatever the repository
     * holds after clearing.
     */
    fun getPromoActionIdStored(): Int {
        val promoActionId = promoActionsRepository.getPromoActionId()
        promoActionsRepository.clearPromoActionId()
        return promoActionId
    }

    fun setPromoActionId(promoActionId: Int) {
        promoActionsRepository.setPromoActionId(promoActionId)
    }

    fun setTrustPilotOpening() {
        userRepository.setTrustPilotOpening(true)
    }
}
