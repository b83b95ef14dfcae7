package com.melmetor.fenbevio.utils

import android.content.Context

/**
 * Returns this string, or the block's result when it is null or empty.
 */
inline fun String?.ifNullOrEmpty(defaultValue: () -> String): String =
    if (this.isNullOrEmpty()) defaultValue() else this

/**
 * Function form of [Context.isBetaNewUi] (GeneralUtils.2.kt), for callers that pass the context.
 */
fun isBetaNewUi(context: Context): Boolean = context.isBetaNewUi
