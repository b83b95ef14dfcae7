/*
 * Static helpers for display text: price and percentage formatting for several currency and locale
 * cases, expiry-day messages built on TimeCalc, HTML and clickable-link spans for TextViews, and
 * simple string checks. Some price helpers emit HTML superscript markup, which fromHtml can turn
 * into styled text.
 */
package fenbevio.libs.util;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class StringManipulation {

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp in the default time zone and asks TimeCalc for the
     * whole days left. Fewer than 365 days, including zero or negative counts for past dates,
     * fills promo_code_expired_in; any other count gives expire_more_than_year. On a parse failure
     * the input string is returned unchanged.
     */
    public static String calculateExpiredDuration(Context context, String dateDuration) {
        String finalDays = dateDuration;
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date dExpiredDate = mFormat.parse(dateDuration);
            String numberOfDays = TimeCalc.expiredOnHowManyDays(dExpiredDate);
            int intDate = Integer.valueOf(numberOfDays);
            if (intDate < 365) {
                finalDays = String.format(context.getString(R.string.promo_code_expired_in), numberOfDays);
            } else {
                finalDays = context.getString(R.string.expire_more_than_year);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDays;
    }

    public static boolean areValid(String s1, String s2) {
        return isValid(s1) && isValid(s2);
    }

    /**
     * Only the first character changes; null and empty input give "" rather than null.
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Example with round true, a default locale that uses a dot, "7.25", "EUR", openSpaceInside
     * true and superscriptSign false: roundPrice gives 7.3, DecimalFormat gives "7.3", and
     * oldFormatPrice gives "7,3 EUR". "dkk" in any case is shown as "kr", and a non-numeric amount
     * makes new BigDecimal throw NumberFormatException.
     */
    public static String formatPrice(String amount, String currency, boolean openSpaceInside, String[] locale, boolean round, boolean superscriptSign) {
        String sign = currency;
        if (sign.equalsIgnoreCase("dkk")) {
            sign = "kr";
        }
        NumberFormat cFormat = NumberFormat.getCurrencyInstance(locale != null ? new Locale(locale[0], locale[1]) : Locale.getDefault());
        BigDecimal bd = new BigDecimal(amount);
        if (round) {
            // Rounding happens before formatting: negatives become 0, amounts under 10 keep one
            // decimal, and larger ones keep none.
            bd = roundPrice(bd);
            cFormat.setMaximumFractionDigits(bd.doubleValue() < 10 ? 1 : 0);
        }
        // This DecimalFormat follows the default locale's separators and grouping, not the locale
        // argument.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalSeparatorAlwaysShown(false);
        String formatted = oldFormatPrice(decimalFormat.format(bd), sign, openSpaceInside);
        // literal replacement, the sign may contain regex characters such as "$"
        formatted = formatted.replace(sign, superscriptSign ? "<sup><small><small>" + sign + "</small></small></sup>" : sign);
        // Every space is kept when openSpaceInside is true and removed otherwise, so a sign
        // containing spaces loses them too.
        return formatted.replaceAll(" ", openSpaceInside ? " " : "");
    }

    /**
     * Example: ("-5.00", "$") gives "-$5.00", and ("5.50", "DKK") gives "5,50 kr"; a null argument
     * gives "?".
     */
    public static String formatPriceCurrency(String amount, String currency) {
        if (currency == null || amount == null) return "?";
        String sign = currency;
        if (sign.equalsIgnoreCase("dkk")) {
            sign = "kr";
        }
        if (sign.equals("$")) {
            return amount.startsWith("-") ? "-" + sign + amount.substring(1) : sign + amount;
        } else
            return ((amount + " " + sign).replace(".", ","));
    }

    /**
     * Works like the two-argument form, but the space before a non-dollar sign is optional and
     * there is no null check, so a null currency or amount throws NullPointerException.
     */
    public static String formatPriceCurrency(String amount, String currency, boolean openSpaceInside) {
        String sign = currency;
        if (sign.equalsIgnoreCase("dkk")) {
            sign = "kr";
        }
        if (sign.equals("$")) {
            return amount.startsWith("-") ? "-" + sign + amount.substring(1) : sign + amount;
        } else
            return ((amount + (openSpaceInside ? " " : "") + sign).replace(".", ","));
    }

    public static String formatPriceCurrency(String amount, String currency, boolean openSpaceInside, String[] locale) {
        return formatPrice(amount, currency, openSpaceInside, locale, false, false);
    }

    /**
     * Uses the default language without a country, so symbol placement and separators follow that
     * language. An unknown code throws IllegalArgumentException, and a non-numeric amount throws
     * NumberFormatException.
     */
    public static String formatPriceWithCurrencyCode(String amount, String currencyCode) {
        Currency currency = Currency.getInstance(currencyCode);
        Locale tempLocale = new Locale(Locale.getDefault().getLanguage());
        NumberFormat format = NumberFormat.getCurrencyInstance(tempLocale);
        format.setCurrency(currency);
        format.setMaximumFractionDigits(2);
        return format.format(Double.parseDouble(amount));
    }

    public static String formatShortPercentage(String amount) {
        Locale tempLocale = new Locale(Locale.getDefault().getLanguage());
        NumberFormat format = NumberFormat.getCurrencyInstance(tempLocale);

        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);
        String value = format.format(Double.parseDouble(amount));
        if (value.contains("\u00A4")) {
            value = value.replace("\u00A4", "");
        }
        value = value + "%";
        return value;
    }

    /**
     * The Finnish locale puts the symbol after the number and uses a comma decimal separator; it
     * shows up to two fraction digits and none for whole values.
     */
    public static String formatShortPriceWithCurrencyCodeRight(String amount, String currencyCode) {
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("fi", "FI"));
        format.setCurrency(currency);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);
        return format.format(Double.parseDouble(amount));
    }

    /**
     * API 24 and later take FROM_HTML_MODE_LEGACY, which matches the single-argument call used on
     * older versions.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static boolean isValid(String str) {
        return str != null && !str.isEmpty();
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * For "$" the sign goes first: negative amounts get a plain "-$" prefix, and others get the
     * sign wrapped in superscript markup. Other signs follow the amount, and every dot becomes a
     * comma.
     */
    private static String oldFormatPrice(String amount, String sep, boolean openSpaceInside) {
        if (sep.equals("$")) {
            return amount.startsWith("-") ? "-" + sep + amount.substring(1) : "<sup><small><small>" + sep + "</small></small></sup>" + amount;
        } else
            return (amount + (openSpaceInside ? " " : "") + sep).replace(".", ",");
    }

    private static BigDecimal round(BigDecimal d, int decimalPlace, int RoundingMode) {
        return d.setScale(decimalPlace, RoundingMode);
    }

    /**
     * Compares through doubleValue: negatives become 0, values under 10 round half-up to one
     * decimal (9.95 to 10.0), and others round to a whole number (12.5 to 13).
     */
    private static BigDecimal roundPrice(BigDecimal bigDecimal) {
        if (bigDecimal.doubleValue() < 0) {
            return new BigDecimal(0);
        }
        return bigDecimal.doubleValue() < 10 ? round(bigDecimal, 1, BigDecimal.ROUND_HALF_UP) : round(bigDecimal, 0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * linkSentences and spans are parallel arrays, and spans needs at least as many entries. Only
     * the first occurrence of each phrase is linked; a phrase that is not found, or a null span,
     * is skipped.
     */
    public static void setUpLinks(Context mContext, TextView text, String fullSentence, String[] linkSentences, ClickableSpan[] spans) {
        SpannableString span = new SpannableString(fullSentence);
        for (int i = 0; i < linkSentences.length; i++) {
            ClickableSpan clickableSpan = spans[i];
            String linkSentence = linkSentences[i];
            int startIndex = fullSentence.indexOf(linkSentence);
            if (startIndex >= 0 && clickableSpan != null) {
                span.setSpan(clickableSpan, startIndex, startIndex + linkSentence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Highlight color 0 is transparent, so tapping shows no highlight; LinkMovementMethod is
        // what makes the ClickableSpans respond to taps.
        text.setHighlightColor(0);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(span, TextView.BufferType.SPANNABLE);
        text.setLinkTextColor(ContextCompat.getColor(mContext, R.color.text_menu));
    }

    /**
     * Keeps the text between "ComponentInfo{com." and the first "/":
     * "ComponentInfo{com.example.app/.Main}" gives "example.app". Without a "/" the input comes
     * back unchanged, and an empty string or one without the marker gives "".
     */
    public static String trimInviteFriendsComtponent(String string) {
        if (!string.isEmpty() && string.contains("ComponentInfo{com.")) {
            String result = string.replace("ComponentInfo{com.", "");
            if (result.contains("/")) {
                return result.substring(0, result.indexOf("/"));
            }
            return string;
        }
        return "";
    }
}
