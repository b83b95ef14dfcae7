package com.melmetor.fenbevio.ui.menu.inbox.models

import com.google.firebase.database.PropertyName

/**
 * Ids default to -1 and sendFrom to "fenbevio" when the stored record lacks them.
 */
data class MessageItem(
    val message: String = "",
    @get:PropertyName("parking_id") @set:PropertyName("parking_id") var parkingId: Int = -1,
    @get:PropertyName("receiver_id") @set:PropertyName("receiver_id") var receiverId: Int = -1,
    @get:PropertyName("sender_id") @set:PropertyName("sender_id") var senderId: Int = -1,
    @get:PropertyName("fenbevio_id") @set:PropertyName("fenbevio_id") var fenbevioId: Int = -1,
    val timestamp: Long = System.currentTimeMillis(),
    @get:PropertyName("zone_id") @set:PropertyName("zone_id") var zoneId: Int = -1,
    @get:PropertyName("zone_name") @set:PropertyName("zone_name") var zoneName: String = "",
    @get:PropertyName("car_num") @set:PropertyName("car_num") var carNum: String = "",
    @get:PropertyName("send_from") @set:PropertyName("send_from") var sendFrom: String = "fenbevio",
    val seen: Boolean? = true
)
