/*
 * Fetches promo actions, value-prop content and dynamic-link info from the network and exposes
 * them through LiveData fields, while the chosen promo action id is kept in preferences through
 * PrefHelper. Every network call starts from NetworkUtils.getDefaultParams for the given location,
 * adds its own keys, and throws BaseViewModel.ErrorNetworkResponse on an unsuccessful HTTP
 * response. The fetch methods use postValue, so they can run on a background coroutine, while the
 * set and clear methods assign value directly and so must run on the main thread. The name lookup
 * reads whatever list refreshPromoActionsList or setPromoActionsList last stored.
 */
package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse
import com.melmetor.fenbevio.responsemodels.promoaction.PromoAction
import com.melmetor.fenbevio.responsemodels.promoaction.PromoActionsResponse
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.sharedpreference.PrefHelper

class PromoActionsRepositoryImpl(
    private val fenbevioAPI: FenbevioAPI,
    private val context: Context,
    private val prefHelper: PrefHelper
) : PromoActionsRepository {
    override val mldPromoActions by lazy { MutableLiveData<List<PromoAction>>() }
    override val mldDynamicLinkNetworkResponse by lazy { MutableLiveData<DynamicLinkInfoNetworkResponse>() }
    override val mldAddPromoCodeFromDynamicLink by lazy { MutableLiveData<AddPromoCodeResponseResult>() }
    override val mldIsFromDynamicLink = MutableLiveData<Boolean>()

    override suspend fun refreshPromoActionsList(location: Location?) {
        val params = NetworkUtils.getDefaultParams(location, context)
        val response = fenbevioAPI.getPromoActionsList(params)
        if (response.isSuccessful) {
            val promoActionsNetworkResponse: PromoActionsResponse? = response.body()
            // An HTTP success whose body is missing or has result false posts nothing and throws
            // nothing, so the previous list stays in place.
            if (promoActionsNetworkResponse != null && promoActionsNetworkResponse.result) {
                mldPromoActions.postValue(promoActionsNetworkResponse.promoActionsList)
            }
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    override suspend fun getValuePropContent(
        location: Location?,
        actionId: Int
    ): ValuePropContentResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        // The id is sent as a string, so an action id of 7 is sent as "7".
        params["action_id"] = actionId.toString()
        val response = fenbevioAPI.getValuePropContent(params)
        return if (response.isSuccessful) {
            response.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    override fun getPromoActionId(actionName: String): Int? {
        // This reads value and not a pending post, so a list posted moments ago from a background
        // thread may not be visible yet; a null value returns null.
        mldPromoActions.value?.let { promoActions ->
            for (promoAction in promoActions) {
                // Returns the first match that has an id; entries with the right name but a null
                // actionId are skipped, so a later entry with the same name can still answer.
                if (promoAction.action == actionName && promoAction.actionId != null)
                    return promoAction.actionId
            }
            return null
        }
        return null
    }

    override suspend fun getDynamicLinkInfo(location: Location?, code: String?) {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["code"] = code.toString()
        val response = fenbevioAPI.getDynamicLinkInfo(params)
        if (response.isSuccessful)
            // The body may be null and is posted as is, so observers receive that null too.
            mldDynamicLinkNetworkResponse.postValue(response.body())
        else
            throw BaseViewModel.ErrorNetworkResponse()
    }

    override suspend fun trackEmailSending(
        location: Location?,
        emailsAndZoneIdsList: List<Pair<String?, String?>>,
        actionId: Int
    ) {
        val params = NetworkUtils.getDefaultParams(location, context)
        // Each receiver is sent as an indexed pair of zone id and e-mail address
        for (i in emailsAndZoneIdsList.indices) {
            // For two pairs this yields receivers[0][zone_id], receivers[0][email_address],
            // receivers[1][zone_id] and receivers[1][email_address]; an empty list adds no
            // receiver keys.
            params["receivers[$i][zone_id]"] =
                emailsAndZoneIdsList[i].first
            params["receivers[$i][email_address]"] =
                emailsAndZoneIdsList[i].second
        }
        params["action_id"] = actionId
        val response = fenbevioAPI.trackEmailSending(params)
        if (!response.isSuccessful) {
            // Unlike the other calls, this error carries the HTTP status message.
            throw BaseViewModel.ErrorNetworkResponse(response.message())
        }
    }

    override fun getPromoActionId(): Int {
        return prefHelper.getPromoActionId()
    }

    override fun setPromoActionsList(actions: List<PromoAction>) {
        // This is a direct assignment, so it must be called on the main thread; it replaces the
        // list at once and notifies observers.
        mldPromoActions.value = actions
    }

    override fun setPromoActionId(promoActionId: Int) {
        return prefHelper.setPromoActionId(promoActionId)
    }

    override fun clearPromoActionId() {
        // Clearing writes -1 through the same setter rather than removing the stored entry.
        prefHelper.setPromoActionId(-1)
    }

    override fun clearDynamicLinkResponse() {
        // Like the other clear methods, this sets value directly and so must run on the main
        // thread; observers are notified with null.
        mldDynamicLinkNetworkResponse.value = null
    }

    override fun clearAddPromoCode() {
        mldAddPromoCodeFromDynamicLink.value = null
    }

    override fun clearIsFromDynamicLink() {
        mldIsFromDynamicLink.value = null
    }
}
