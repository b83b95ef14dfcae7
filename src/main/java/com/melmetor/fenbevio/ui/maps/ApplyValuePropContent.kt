/*
 * Marks every priority message contact as checked, publishes the content, and passes any promo
 * actions list to the promo actions repository.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse

internal fun MapViewModel.applyValuePropContent(content: ValuePropContentResponse?) {
    content?.priorityMessageDetails
        ?.details
        ?.contacts
        ?.forEach { it.isChecked = true }
    // Null content is still published, and the repository call is then skipped.
    mldValuePropContent.value = content
    content?.promoActionsList?.also {
        promoActionsRepository.setPromoActionsList(it)
    }
}
