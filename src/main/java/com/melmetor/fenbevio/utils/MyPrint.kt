/*
 * Debug-only logging over android.util.Log. d, e and w print only when the application id contains
 * ".debug" and at least one given tag is in the allow set. The tags that remain are sorted and
 * joined into the log tag. enableAppTag sets shared companion state that adds "PM-" in front of
 * every later tag, and this class never resets it.
 */
package com.melmetor.fenbevio.utils

import android.util.Log
import com.melmetor.fenbevio.BuildConfig

class MyPrint {
    companion object {
        private const val TAG_APP = "PM"
        const val LOG_APP_SETUP = "APP_SETUP"
        const val LOG_LOGIN_REGISTRATION = "LOGIN_REGISTRATION"
        const val LOG_PARKING = "PARKING"
        const val LOG_PARKING_ACTIVE = "PARKING_ACTIVE"
        const val LOG_PAYMENT = "PAYMENT"
        const val LOG_DRIVING = "DRIVING"
        const val LOG_UI = "UI"
        const val LOG_STATE = "STATE"
        const val LOG_USER_DATA = "USER_DATA"
        const val LOG_MAP = "MAP"
        const val LOG_COMMON = "COMMON"
        const val LOG_API = "API"
        const val LOG_TOKEN = "TOKEN"
        const val LOG_TRACKING = "TRACKING"
        const val LOG_PARKING_ROUTING = "PARKING_ROUTING"

        /**
         * Only these four categories are ever printed. A message whose tags all fall outside this
         * set is dropped without notice.
         */
        private val LOG_TAG_LIST = hashSetOf(
            LOG_COMMON,
            LOG_TOKEN,
            LOG_API,
            LOG_PAYMENT
        )
        private var isAppTagAdded = false

        @JvmStatic
        fun enableAppTag() { isAppTagAdded = true }

        private fun isAppTagAdded(): Boolean = isAppTagAdded

        /**
         * Example: d(msg, LOG_MAP, LOG_API, LOG_COMMON) keeps API and COMMON and logs under
         * "[API|COMMON]", or "PM-[API|COMMON]" after enableAppTag. With no tags given, it defaults
         * to LOG_COMMON; a null message prints as "null".
         */
        @JvmStatic
        fun d(objects: Any?, vararg tags: String = arrayOf(LOG_COMMON)) {
            if (BuildConfig.APPLICATION_ID.contains(".debug")) {
                val filteredSortedTagList = tags.intersect(LOG_TAG_LIST).sorted()
                if (filteredSortedTagList.isNotEmpty()) {
                    val tagsToPrint = "[" + filteredSortedTagList.joinToString("|") + "]"
                    Log.d(if (isAppTagAdded()) "$TAG_APP-$tagsToPrint" else tagsToPrint, objects.toString())
                }
            }
        }

        @JvmStatic
        fun e(objects: Any?, vararg tags: String = arrayOf(LOG_COMMON)) {
            if (BuildConfig.APPLICATION_ID.contains(".debug")) {
                val filteredSortedTagList = tags.intersect(LOG_TAG_LIST).sorted()
                if (filteredSortedTagList.isNotEmpty()) {
                    val tagsToPrint = "[" + filteredSortedTagList.joinToString("|") + "]"
                    Log.e(if (isAppTagAdded()) "$TAG_APP-$tagsToPrint" else tagsToPrint, objects.toString())
                }
            }
        }

        @JvmStatic
        fun w(objects: Any?, vararg tags: String = arrayOf(LOG_COMMON)) {
            if (BuildConfig.APPLICATION_ID.contains(".debug")) {
                val filteredSortedTagList = tags.intersect(LOG_TAG_LIST).sorted()
                if (filteredSortedTagList.isNotEmpty()) {
                    val tagsToPrint = "[" + filteredSortedTagList.joinToString("|") + "]"
                    Log.w(if (isAppTagAdded()) "$TAG_APP-$tagsToPrint" else tagsToPrint, objects.toString())
                }
            }
        }
    }
}
