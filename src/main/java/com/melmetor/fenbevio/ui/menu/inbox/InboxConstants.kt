/*
 * Top-level string constants shared across the inbox package, so every use spells each key the
 * same way. Most values are their own names in lower case, but FENBEVIO_INBOX holds only
 * "fenbevio".
 */
package com.melmetor.fenbevio.ui.menu.inbox

const val FENBEVIO_INBOX = "fenbevio"
const val INBOX = "inbox"
const val CHAT_ROOMS = "chat_rooms"
const val COMMUNICATIONS = "communications"
const val CHANNELS = "channels"
const val ADDRESS = "address"
const val LAST_MESSAGE = "last_message"
const val SEEN = "seen"
const val ZONE = "zone"
const val MESSAGES = "messages"
const val SUMMARY = "summary"
const val TIMESTAMP = "timestamp"
const val PROVIDER_ID = "provider_id"
const val TRANSACTION_TOKEN = "transaction_token"
const val PARKING_ID = "parking_id"
const val RECEIVER_ID = "receiver_id"
