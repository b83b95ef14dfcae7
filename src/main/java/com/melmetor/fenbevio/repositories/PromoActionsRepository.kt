/*
 * Declares shared promo-action state and the calls that fill it. That state covers the promo
 * action list, a selected action id, and results from dynamic links and added promo codes, all
 * held in MutableLiveData that callers can also write. Each clear function resets one piece of
 * that state. The suspend functions take a nullable Location.
 */
package com.melmetor.fenbevio.repositories

import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse
import com.melmetor.fenbevio.responsemodels.promoaction.PromoAction
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult

interface PromoActionsRepository {

    fun getPromoActionId(): Int

    fun setPromoActionId(promoActionId: Int)

    val mldPromoActions: MutableLiveData<List<PromoAction>>

    val mldIsFromDynamicLink: MutableLiveData<Boolean>

    val mldDynamicLinkNetworkResponse: MutableLiveData<DynamicLinkInfoNetworkResponse>

    val mldAddPromoCodeFromDynamicLink: MutableLiveData<AddPromoCodeResponseResult>

    suspend fun refreshPromoActionsList(location: Location?)

    fun setPromoActionsList(actions: List<PromoAction>)

    /**
     * Overloads getPromoActionId to look up an id by action name; unlike the no-argument version,
     * it returns a nullable id.
     */
    fun getPromoActionId(actionName: String): Int?

    fun clearIsFromDynamicLink()

    fun clearDynamicLinkResponse()

    fun clearAddPromoCode()

    fun clearPromoActionId()

    suspend fun getValuePropContent(location: Location?, actionId: Int): ValuePropContentResponse

    suspend fun getDynamicLinkInfo(location: Location?, code: String?)

    /**
     * Each pair holds an email and a zone id, and either one may be null.
     */
    suspend fun trackEmailSending(location: Location?, emailsAndZoneIdsList: List<Pair<String?, String?>>, actionId: Int)
}
