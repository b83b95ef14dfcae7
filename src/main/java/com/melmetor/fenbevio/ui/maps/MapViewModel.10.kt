package com.melmetor.fenbevio.ui.maps

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.firebase.messaging.FirebaseMessaging
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape
import com.melmetor.fenbevio.utils.MyPrint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapViewModel : BraintreeBaseViewModel() {

    lateinit var locationRepository: LocationRepository
    lateinit var parkingRepository: ParkingRepository
    private lateinit var searchRepository: SearchRepository
    lateinit var userRepository: UserRepository
    lateinit var promoActionsRepository: PromoActionsRepository

    lateinit var mldZoneList: MutableLiveData<List<Zone>>
    private lateinit var ldZoneList: LiveData<List<Zone>>

    private lateinit var mldNoCarFoundCounter: MutableLiveData<Int>

    private lateinit var mldDarkenerVisible: MutableLiveData<Boolean>

    lateinit var mldStartParkingResponse: MutableLiveData<ServiceParking>
    private lateinit var mldJustSearch: MutableLiveData<Boolean>
    private lateinit var ldDynamicLinkInfoNetworkResponse: LiveData<DynamicLinkInfoNetworkResponse>
    private lateinit var mldSearchTriggered: MutableLiveData<Boolean>

    fun setNoCarFoundCounter(counter: Int) {
        // postValue may be called from any thread; posts made before the main thread runs
        // coalesce, so only the last counter is delivered.
        mldNoCarFoundCounter.postValue(counter)
    }

    fun sendPushToken() {
        // The token arrives asynchronously. On failure it is only logged and nothing is sent, so
        // no retry happens here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                MyPrint.d("getInstanceId failed" + task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            MyPrint.d("getInstanceId success")
            launchDataLoad {
                userRepository.sendPushToken(token)
            }
        }
    }

    fun confirmParking() {
        launchDataLoad(true) {
            val card = ldDefaultCard.value
            // Payment type sent to the backend, chosen by the kind of default card
            val paymentType = when (card) {
                is PaymentCardCompany -> "company"
                is PaymentCardBusiness -> "business"
                is PaymentCardMobile -> "mobile_subscription_payment"
                else -> "personal"
            }
            // The permit id is checked apart from the payment-type switch, so a subscription card
            // also sends its permit id; any other card sends null.
            val permitId = if (card is PaymentSubscription) card.permitId else null
            parkingRepository.confirmValetParking(
                ldUserLocation.value,
                ldParkingData.value?.parkingId!!,
                ldParkingData.value?.endTimeUtc!!,
                paymentType,
                permitId
            )
        }
    }

    fun loginWithMagicCode(magicCode: String?) {
        launchDataLoad {
            userRepository.loginWithMagicCode(magicCode)
        }
    }

    fun resetDefaultPaymentCard() {
        userRepository.resetDefaultPaymentCard()
    }

    @Deprecated("not use in V1")
    fun acceptLegacyAgreements() {
        launchDataLoad {
            val user = userRepository.acceptLegacyAgreements(locationRepository.mldUserLocation.value)
            // The action gets the updated user on the main thread because it works with this view
            // model from the UI side.
            withContext(Dispatchers.Main) {
                acceptLegacyAgreementsAction(user, this@MapViewModel)
            }
        }
    }

    fun onSwipeIntroOpened() {
        userRepository.setUserHasSeenSwipeIntro()
    }

    fun onRouteIntroOpened() {
        userRepository.setUserHasSeenRouteIntro()
    }

    /**
     * Called with no argument, this posts an empty map, which clears all drawn zone shapes.
     */
    fun newPolygonMap(map: HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>> = HashMap()){
        if (map.isEmpty()) MyPrint.d("clear all polygon map","STATE")
        else MyPrint.d("save new polygon map (${map.size} items)","STATE")
        mldZoneShapeMap.postValue(map)
    }


    fun getDeepLinkInfo(uri: Uri?) {
        // GlobalScope is not tied to this view model, so the lookup keeps running after the screen
        // is gone. An absent uri passes a null code.
        GlobalScope.launch {
            promoActionsRepository.getDynamicLinkInfo(locationRepository.mldUserLocation.value, uri?.lastPathSegment)
        }
    }

    fun getAppsFlyerDeepLinkInfo(code: String?) {
        GlobalScope.launch {
            promoActionsRepository.getDynamicLinkInfo(locationRepository.mldUserLocation.value, code)
        }
    }

    fun setIsFromDynamicLink(isFromDynamicLinks: Boolean) {
        // Writing only on change avoids waking observers with a value they already hold. Setting
        // value must happen on the main thread.
        if (promoActionsRepository.mldIsFromDynamicLink.value == isFromDynamicLinks) return
        promoActionsRepository.mldIsFromDynamicLink.value = isFromDynamicLinks
    }


    /**
     * Narrows the zone list to the single chosen zone, flagged for routing. Does nothing while the
     * list is null, and throws if the position is out of range.
     */
    fun routingToZone(position: Int) {
        // toMutableList copies only the list, so setting routingZone also changes the same Zone
        // object in the old list.
        val list = ldZoneList.value?.toMutableList()
        list?.let {
            val zone = it[position]
            zone.routingZone = true
            it.clear()
            it.add(zone)
            mldZoneList.postValue(it)
        }
    }
    fun showDarkener(show:Boolean){

        mldDarkenerVisible.value = show
    }

    fun setAccountCreated(accountCreated: Boolean) {
        userRepository.setAccountCreated(accountCreated)
    }

    fun justSearch(justSearch: Boolean) {

        mldJustSearch.value = justSearch
    }

    fun logOut() {
        // Search history is deleted first, then the user data is cleared, both in the same load.
        launchDataLoad {
            searchRepository.deleteSearchHistory()
            userRepository.clearUserData()
        }
    }

    fun clearDynamicLinkAndSavePromoCodeData() {
        // The action list is read and saved before the dynamic link response and promo code are
        // cleared below.
        ldDynamicLinkInfoNetworkResponse.value?.actionList?.let {
            promoActionsRepository.setPromoActionsList(it)
        }
        promoActionsRepository.clearDynamicLinkResponse()
        promoActionsRepository.clearAddPromoCode()
    }

    fun clearIsFromDynamicLink() {
        promoActionsRepository.clearIsFromDynamicLink()
    }

    fun clearStartParkingResponse() {
        mldStartParkingResponse.value = null
    }

    fun setSearchTriggered(isTriggered: Boolean) {
        // Same guard: observers are notified only when the flag really flips.
        if (mldSearchTriggered.value != isTriggered) {
            mldSearchTriggered.value = isTriggered
        }
    }

    fun cancelRequest() {
        launchDataLoad {
            // Without a current service parking the cancel request is never sent.
            ldServiceParking.value?.let { serviceParking ->
                val parking = parkingRepository.cancelRequest(
                    mldUserLocation.value, serviceParking.id
                )

                withContext(Dispatchers.Main) {
                    cancelRequestAction(parking, this@MapViewModel)
                }
            }
        }
    }
}
