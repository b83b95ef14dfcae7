/*
 * Holds one inbox entry mapped from a database summary node, with snake_case keys mapped to
 * camelCase properties.
 */
package com.melmetor.fenbevio.ui.menu.inbox.models

import com.google.firebase.database.PropertyName
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage

data class InboxItem(
    val address: String = "",
    @get:PropertyName("last_message") @set:PropertyName("last_message") var lastMessage: String = "",
    val fenbevio: String = "",
    @get:PropertyName("provider_id") @set:PropertyName("provider_id") var providerId: String = "",
    @get:PropertyName("receiver_id") @set:PropertyName("receiver_id") var receiverId: String = "",
    val seen: Boolean = true,
    val timestamp: Long = System.currentTimeMillis(),
    val zone: String = ""
) {
    /**
     * Not stored in the summary; the list LiveData fills it from the node key.
     */
    var key: String = ""
    var imageList: List<ProviderImage> = emptyList()
}
