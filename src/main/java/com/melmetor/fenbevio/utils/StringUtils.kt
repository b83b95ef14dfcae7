/*
 * Groups stateless text helpers in a companion object: price formatting and styling, duration and
 * distance labels, clickable links and HTML, zone and name cleanup, and two calls into CryptLib. A
 * raw price goes through toBigDecimal, then roundPrice or roundPriceInTwoDigits, and finally
 * formatPriceWithSymbol, which places the symbol after the number. formatPriceSpan and
 * formatPriceSpanBottom expect kr or € at the end of the text and $ at the start. Several
 * formatters read Locale.getDefault(), and the top-level setLocale changes that value, so their
 * output depends on whether setLocale has already run.
 */
package com.melmetor.fenbevio.utils

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.util.Patterns
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.ui.maps.fragments.pin.PinPriceSpan
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong
import org.threeten.bp.Duration
import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources

class StringUtils {
    companion object {

        fun formatShortPriceWithCurrencyCodeRight(price: String, currencyCode: String?): String {
            val currency = Currency.getInstance(currencyCode)
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
            format.currency = currency
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 2
            return format.format(price.toDouble())
        }

        /**
         * Example: rawPrice "12.34" with symbol "DKK" becomes 12.34, rounds up to 12.4, and comes
         * back as "12,4 kr". A null rawPrice returns "?".
         */
        fun formatPriceWithCurrencySymbol(rawPrice: Any?, currencySymbol: String?): String {
            return if (rawPrice != null) formatPriceWithSymbol(
                roundPrice(
                    toBigDecimal(
                        rawPrice
                    )
                ), currencySymbol
            ) ?: "?"
            else return "?"
        }

        fun formatPriceWithCurrencySymbolTwoDigits(rawPrice: Any?, currencySymbol: String?): String {
            return if (rawPrice != null) formatPriceWithSymbol(
                roundPriceInTwoDigits(
                    toBigDecimal(
                        rawPrice
                    )
                ), currencySymbol
            ) ?: "?"
            else "?"
        }

        /**
         * Lowercase or uppercase "dkk" becomes "kr" and "eur" becomes "€"; any other symbol is
         * kept as passed. The final replace turns every dot into a comma, so the decimal point
         * always prints as a comma.
         */
        fun formatPriceWithSymbol(price: BigDecimal, currencySymbol: String?): String {
            var symbol = currencySymbol
            if (currencySymbol.equals("dkk", true)) {
                symbol = "kr"
            }

            if (symbol == "$") {
                price.toString()
            }

            if (currencySymbol.equals("eur", true)) {
                symbol = "€"
            }
            return "$price $symbol".replace(".", ",")
        }

        /**
         * Rounds to two decimals and writes the currency text after the number. Only "usd", in any
         * case, keeps the dot; every other currency gets a comma, for example 3.5 with "eur" gives
         * "3,50 eur".
         */
        fun formatPriceWithCurrencyTwoDigits(rawPrice: Any?, currency: String?): String {
            return if (rawPrice != null) "${
                StringUtils.roundPriceInTwoDigits(
                    StringUtils.toBigDecimal(
                        rawPrice
                    )
                )
            } $currency".let {
                if (!currency.equals("usd", true)) it.replace(
                    ".",
                    ","
                ) else it
            } else "?"
        }

        /**
         * The span positions depend on where the symbol sits. Example "12,5 kr" has lastIndex 6:
         * PinPriceSpan covers 5..7 ("kr") and the 0.6 size covers 4..7 (" kr", including the
         * space). The "kr" check comes first, so a text containing both kr and $ is styled as kr.
         */
        fun formatPriceSpan(unformatted: String): SpannableStringBuilder {
            val sb = SpannableStringBuilder(unformatted)
            when {
                unformatted.contains("kr", true) -> {
                    sb.setSpan(
                        PinPriceSpan(),
                        unformatted.lastIndex - 1,
                        unformatted.lastIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sb.setSpan(
                        RelativeSizeSpan(0.6f),
                        unformatted.lastIndex - 2,
                        unformatted.lastIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                unformatted.contains("$") -> {
                    sb.setSpan(
                        PinPriceSpan(),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sb.setSpan(
                        RelativeSizeSpan(0.6f),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                unformatted.contains("€") -> {
                    sb.setSpan(
                        PinPriceSpan(),
                        unformatted.lastIndex,
                        unformatted.lastIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sb.setSpan(
                        RelativeSizeSpan(0.6f),
                        unformatted.lastIndex,
                        unformatted.lastIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // This span covers the whole text, so the symbol gets both size factors.
            // RelativeSizeSpan multiplies the current size, so the symbol ends up at 0.6 × 1.3 =
            // 0.78 of the base size.
            sb.setSpan(
                RelativeSizeSpan(1.3f),
                0,
                unformatted.lastIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return sb
        }

        /**
         * Uses the same symbol positions as formatPriceSpan but only shrinks the symbol to 0.75
         * and does not enlarge the whole text.
         */
        fun formatPriceSpanBottom(unformatted: String): SpannableStringBuilder {
            val sb = SpannableStringBuilder(unformatted)
            when {
                unformatted.contains("kr", true) -> {
                    sb.setSpan(
                        RelativeSizeSpan(0.75f),
                        unformatted.lastIndex - 2,
                        unformatted.lastIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                unformatted.contains("$") -> {
                    sb.setSpan(
                        RelativeSizeSpan(0.75f),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                unformatted.contains("€") -> {
                    sb.setSpan(
                        RelativeSizeSpan(0.75f),
                        unformatted.lastIndex,
                        unformatted.lastIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            return sb
        }

        /**
         * USD uses US formatting and every other code uses Finnish locale conventions. Up to two
         * decimals are shown and trailing zeros are dropped, and the DKK and SEK codes are then
         * replaced by "kr" in any case.
         */
        fun formatShortPriceWithCurrencyCode(price: String, currencyCode: String): String {
            val currency = Currency.getInstance(currencyCode)

            val num = if (currencyCode.equals("USD", true)) {
                NumberFormat.getCurrencyInstance(Locale.US)
            } else {
                NumberFormat.getCurrencyInstance(Locale("fi", "FI"))
            }

            num.currency = currency
            num.maximumFractionDigits = 2
            num.minimumFractionDigits = 0
            return num.format(price.toDouble())
                .replace("DKK", "kr", true)
                .replace("SEK", "kr", true)
        }

        /**
         * Keeps the last six characters only when the input is longer than six; for example
         * "1234567" gives "234567". Input of six or fewer characters gives an empty string.
         */
        fun getShortMaskedPan(
            it: String
        ): String {
            var subPan = ""
            if (it.length > 6) {
                subPan = it.substring(
                    it.length - 6,
                    it.length
                )
            }

            return subPan
        }

        /**
         * A language-only locale has no country and therefore no currency, so the formatter prints
         * the generic currency sign ¤. That sign is removed here before "%" is appended.
         */
        fun formatShortPercentage(price: String): String {

            var num = NumberFormat.getCurrencyInstance(
                Locale(Locale.getDefault().language)
            )
            num.maximumFractionDigits = 2
            num.minimumFractionDigits = 0
            var formatPrice = num.format(price.toDouble())

            if (formatPrice.contains("¤")) {
                val toReplace = "¤"
                formatPrice = formatPrice.replace(toReplace, "")
            }

            return "$formatPrice%"
        }


        /**
         * Returns expiredIn unchanged when context is null or when the text does not match the
         * pattern. Otherwise it returns the day-count message, or the "more than a year" text at
         * 365 days and above.
         */
        fun calculateExpiredDuration(context: Context?, expiredIn: String): String {
            var expiredText = expiredIn

            if (context != null) {

                val pattern = "yyyy-MM-dd HH:mm:ss"
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
                try {
                    val date = simpleDateFormat.parse(expiredIn)

                    if (getExpirationInDays(date).toInt() < 365)
                        expiredText = String.format(
                            context.getString(R.string.promo_code_expired_in),
                            getExpirationInDays(date)
                        )
                    else
                        expiredText = context.getString(R.string.expire_more_than_year)


                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }

            return expiredText
        }

        /**
         * Whole days left, truncated toward zero: 36 hours ahead gives "1", and a date already
         * passed gives 0 or a negative number. That result is below 365, so
         * calculateExpiredDuration still uses the day-count message for it.
         */
        private fun getExpirationInDays(endDate: Date): String {
            val toDay = Calendar.getInstance().timeInMillis
            val countTotalSeconds = (endDate.time - toDay) / 1000
            val numberOfMinutes =
                countTotalSeconds / (60)
            return (numberOfMinutes / 60 / 24).toString()
        }




        /**
         * The LinkedHashMap keeps insertion order, so callers see 15, 30 and 45 minutes, then 1 to
         * 23 hours, then 1 to 30 days: 56 entries in total. Each value is in milliseconds.
         */
        fun getDurationValues(context: Context): LinkedHashMap<String, Long> {

            val resultMap = LinkedHashMap<String, Long>()

            val min = context.getString(R.string.min)
            val hour = context.getString(R.string.hour)
            val hours = context.getString(R.string.hours)
            val oneDay = context.getString(R.string.one_day)
            val days = context.getString(R.string.days)

            for (i in 1 until 4) {
                val chip = "${15 * i} $min"
                val duration = 60000L * 15 * i
                resultMap[chip] = duration
            }

            // Hour 1 uses the singular string and hours 2 to 23 use the plural.
            for (i in 1 until 24) {
                if (i == 1) {
                    val chip = "$i $hour"
                    val duration = 3600000L * i
                    resultMap[chip] = duration
                } else {
                    val chip = "$i $hours"
                    val duration = 3600000L * i
                    resultMap[chip] = duration
                }
            }

            for (i in 1 until 31) {
                if (i == 1) {
                    val chip = "$i $oneDay"
                    val duration = 86400000L * i
                    resultMap[chip] = duration
                } else {
                    val chip = "$i $days"
                    val duration = 86400000L * i
                    resultMap[chip] = duration
                }
            }

            return resultMap
        }

        /**
         * Returns the index in valueList of the entry nearest to defaultDuration. Example: for
         * [900000, 1800000, 2700000] and a default of 1500000, the distances are 600000, 300000
         * and 1200000, so the result is 1. Because the comparison is <=, a tie goes to the later
         * index. An empty list throws at last().
         */
        fun getClosestDurationValue(
            defaultDuration: Long,
            valueList: List<Long>
        ): Int {
            var index = 0
            var lastDiffValue = valueList.last()
            valueList.forEachIndexed { thisIndex, value ->
                val abs = abs(value - defaultDuration)
                if (abs <= lastDiffValue) {
                    lastDiffValue = abs
                    index = thisIndex
                }
            }
            return index
        }


        fun getTimeCountdownFromDuration(duration: Long): String {
            return formatDuration(Duration.ofMillis(duration))
        }

        /**
         * The format is picked by size. 90061 s gives " 1d 01h" (%2d pads with a space), 3725 s
         * gives "01h 02m", and 125 s gives "02:05". Seconds under one unit are dropped, and a
         * negative duration gets a leading "-".
         */
        private fun formatDuration(duration: Duration): String {
            val seconds = duration.seconds
            val absSeconds = abs(seconds)

            val result = if (absSeconds / 86400 >= 1) {
                // over 24 hours
                String.format(
                    "%2dd %02dh",
                    absSeconds / 86400,
                    (absSeconds % 86400) / 3600
                )
            } else if (absSeconds / 3600 >= 1) {
                // over one hour
                String.format(
                    "%02dh %02dm",
                    absSeconds / 3600,
                    (absSeconds % 3600) / 60
                )

            } else {
                // less than an hour
                String.format(
                    "%02d:%02d",
                    absSeconds % 3600 / 60,
                    absSeconds % 60
                )
            }

            return if (seconds < 0) "-$result" else result
        }

        /**
         * Uses feet and miles only when the default locale's country is US. Short distances are
         * rounded to the nearest unit and then cut down to a multiple of ten: 100 m gives 328 ft,
         * shown as "320ft", and 1234 m gives "1.2km". String.format uses the default locale, so
         * the decimal separator can be a comma.
         */
        fun formatDistanceString(meters: Float, context: Context): String {
            val locale = Locale.getDefault()
            val country = locale.country
            val distanceString = when (country) {
                "US" -> {
                    val feet = meters * 3.28084f
                    if (feet < 5280) {
                        val rounded = feet.roundToLong()
                        val mod = rounded % 10
                        "${rounded - mod}${context.resources.getString(R.string.ft)}"
                    } else {
                        "${String.format("%.1f", feet / 5280)}${context.resources.getString(R.string.mi)}"
                    }
                }
                else -> {
                    if (meters < 1000) {
                        val mod = meters.roundToLong() % 10
                        "${meters.roundToLong() - mod}${context.resources.getString(R.string.m)}"
                    } else {
                        "${String.format("%.1f", meters / 1000)}${context.resources.getString(R.string.km)}"
                    }
                }
            }

            return distanceString
        }

        /**
         * links and clickableSpans are paired by index, so clickableSpans must have at least as
         * many entries as links. Only the first occurrence of each link is spanned, and a link
         * that does not appear in fullText is skipped.
         */
        fun setUpLinks(
            context: Context?,
            textView: TextView,
            fullText: String,
            links: Array<String>,
            clickableSpans: Array<ClickableSpan>
        ) {
            val wordToSpan: Spannable = SpannableString(fullText)
            for (i in links.indices) {
                val clickableSpan = clickableSpans[i]
                val link = links[i]
                val indexStart = fullText.indexOf(link)
                if (indexStart >= 0) {
                    wordToSpan.setSpan(
                        clickableSpan,
                        indexStart,
                        indexStart + link.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The transparent highlight hides the tap background, and LinkMovementMethod is what
            // makes the ClickableSpans respond to touches.
            textView.highlightColor = Color.TRANSPARENT
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(wordToSpan, TextView.BufferType.SPANNABLE)
            // Without a context the link color stays the TextView's default.
            context?.let { textView.setLinkTextColor(ContextCompat.getColor(it, R.color.colorPrimary)) }
        }

        /**
         * From API level N the legacy mode flag is passed; older versions only offer the
         * single-argument call.
         */
        fun fromHtml(value: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(value)
            }
        }

        /**
         * An empty string returns false before the pattern is checked.
         */
        fun isEmailValid(value: String): Boolean {
            return if (value.isNotEmpty()) {
                Patterns.EMAIL_ADDRESS.matcher(value).matches()
            } else {
                false
            }
        }

        /**
         * Returns an empty string when salt or key is null, and also when CryptLib throws any
         * exception. The exception is printed rather than passed on.
         */
        @Throws(NullPointerException::class)
        fun getBankHash(salt: String?, key: String?, string: String): String {
            try {
                return if (salt != null && key != null) {
                    val aesUtil = CryptLib()
                    return aesUtil.encryptPlainText(string, key, salt)
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        @Throws(NullPointerException::class)
        fun getBankName(salt: String?, key: String?, string: String): String {
            try {
                return if (salt != null && key != null) {
                    val aesUtil = CryptLib()
                    val result = aesUtil.decryptCipherText(string, key, salt)
                    MyPrint.d("$string: $result")
                    return result
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * Removes the provider name from the zone name, ignoring case. If what remains starts with
         * a number, the capitalized "zone" string is put in front of it: with provider "Central",
         * "Central 12" gives "<zone> 12" and "Central North" gives "North". A blank zone name
         * returns "", and a blank provider returns the trimmed zone name.
         */
        fun processZoneName(zoneName: String?, providerName: String?, context: Context): String? {
            if (zoneName.isNullOrEmpty()) {
                return ""
            }
            if (providerName.isNullOrEmpty()) {
                return zoneName.trim()
            }
            val trimmedProviderName = providerName.trim()
            val trimmedName = zoneName.trim()
            if (trimmedName == trimmedProviderName) {
                return trimmedName
            }

            if (trimmedName.contains(trimmedProviderName, ignoreCase = true)) {
                val parts = trimmedName.replace(trimmedProviderName, "", ignoreCase = true).trim()
                    .split(" ")
                if (parts.first().toIntOrNull() != null && parts.count() > 0) {
                    return "${context.getString(R.string.zone).capitalize(Locale.ROOT)} ${parts.joinToString(" ")}"
                } else {
                    return parts.joinToString(" ").trim()
                }
            } else {
                return trimmedName
            }
        }

        // Joins the non-empty values with the given delimiter, skipping nulls and empty strings.
        fun generateStringWithDelimiter(delimiter: String, vararg values: String?): String {
            val finalList = ArrayList<String>()
            values.forEach {
                if (!it.isNullOrEmpty()) {
                    finalList.add(it)
                }
            }
            return TextUtils.join(delimiter, finalList)
        }

        /**
         * Unlike getTimeCountdownFromDuration, hours are not folded into days: 90061 s gives
         * "25:01:01".
         */
        fun getTimeCountdownFromDurationFull(duration: Long): String {
            return formatDurationInHours(Duration.ofMillis(duration))
        }

        private fun formatDurationInHours(duration: Duration): String {
            val seconds = duration.seconds
            val absSeconds = abs(seconds)
            val result =  String.format(
                "%02d:%02d:%02d",
                absSeconds / 3600,
                absSeconds % 3600 / 60,
                absSeconds % 60
            )
            return if (seconds < 0) "-$result" else result
        }

        /**
         * Always joins both values with a single space. Unlike generateStringWithDelimiter, it
         * does not drop empty or null values.
         */
        fun mergeToFullName(
            first: String?,
            last: String?
        ) =
            listOf(first, last).joinToString(" ")

        fun splitFullname(name: String): Pair<String, String> {
            // Splits at the last space. A name with no space becomes the first name, with an
            // empty last name.
            val separatorIndex = name.lastIndexOf(' ')
            // Example: "Ann Lee Ray" gives ("Ann Lee", "Ray"). With a trailing space, "Ann " gives
            // ("Ann", "").
            if (separatorIndex < 0) return name.trim() to ""
            val firstName = name.substring(0, separatorIndex).trim()
            val lastName = name.substring(separatorIndex + 1).trim()
            return firstName to lastName
        }


        /**
         * Only String and Double are converted. Other types such as Int or Long, and strings that
         * fail to parse, become 0, so a bad price shows as zero instead of throwing.
         */
        private fun toBigDecimal(value: Any): BigDecimal {
            try {
                return when (value) {
                    is String -> BigDecimal(value)
                    is Double -> BigDecimal.valueOf(value)
                    else -> BigDecimal(0)
                }
            } catch (e: Exception) {
                return BigDecimal(0)
            }
        }

        /**
         * Precision depends on the price. Below 10 it keeps two decimals with half-up rounding, so
         * 9.996 gives 10.00. Below 100 it rounds up to one decimal, so 12.34 gives 12.4. From 100
         * upward it rounds up to a whole number, so 123.01 gives 124.
         */
        private fun roundPrice(original: BigDecimal): BigDecimal {
            return when {
                original.toDouble() < 10.0 -> round(original, 2, BigDecimal.ROUND_HALF_UP)
                original.toDouble() < 100.0 -> round(original, 1, BigDecimal.ROUND_CEILING)
                else -> round(original, 0, BigDecimal.ROUND_CEILING)
            }
        }

        private fun roundPriceInTwoDigits(original: BigDecimal): BigDecimal {
            return BigDecimal(
                original.toDouble()
            ).setScale(2, RoundingMode.HALF_EVEN)
        }


        private fun round(unrounded: BigDecimal, precision: Int, roundingMode: Int): BigDecimal {
            return unrounded.setScale(precision, roundingMode)
        }


    }
}

/**
 * Changes both the JVM default locale and the activity's resource configuration. Later calls to
 * the Locale.getDefault()-based formatters above then follow the new language.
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

/**
 * Only the exact text "1" counts as true; "true" and " 1" return false.
 */
fun String.isTrue(): Boolean {
    return this == "1"
}

/**
 * Produces the same result as StringUtils.fromHtml, as an extension on the string itself.
 */
@Suppress("DEPRECATION")
fun String.toSpanned(): Spanned {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(
                this,
                Html.FROM_HTML_MODE_LEGACY);
    } else {
        Html.fromHtml(this);
    }

}
