package com.melmetor.fenbevio.utils

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import java.util.Locale

/**
 * Changes both the process-wide default locale and this activity's resource configuration, so
 * later string lookups and locale-aware formatting both use the new language.
 */
@Suppress("DEPRECATION")
fun setLocale(activity: Activity, languageCode: String){
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    val resources: Resources = activity.resources
    val configuration: Configuration = resources.configuration
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

fun String.isValidUrl() : Boolean {
    return Patterns.WEB_URL.matcher(this).matches();
}

fun String.isTrue(): Boolean {
    // Only the exact string "1" counts as true; "true", " 1" or "01" return false.
    return this == "1"
}

@Suppress("DEPRECATION")
fun String.toSpanned(): Spanned {
    // FROM_HTML_MODE_LEGACY keeps the old single-argument behaviour on API 24 and later.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(
                this,
                Html.FROM_HTML_MODE_LEGACY);
    } else {
        Html.fromHtml(this);
    }

}
