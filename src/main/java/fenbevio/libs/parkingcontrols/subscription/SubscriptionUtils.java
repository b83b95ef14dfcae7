/*
 * Checks string fields and builds the payment notice shown when a card must be linked to a
 * subscription. getPaymentPageInfo uses the short notice when the charging price equals the permit
 * price or is "0", and otherwise the long notice, which also needs a valid-to date. It returns an
 * empty string when a needed field is null or empty, or when formatting throws.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.content.Context;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.model.subscriptiondata.SubscriptionData;

class SubscriptionUtils {

    /**
     * True only when both strings are non-null and non-empty.
     */
    static boolean areValidValues(String value0, String value1) {
        return isValidValue(value0) && isValidValue(value1);
    }

    static String getPaymentPageInfo(SubscriptionData data, Context context) {
        String text = "";
        if (data == null || !SubscriptionUtils.areValidValues(data.getCurrency(), data.getPriceStartingDate())
                || !SubscriptionUtils.areValidValues(data.getChargingPrice(), data.getPermitPrice())) {
            return text;
        }

        try {
            // Prices are compared as strings, so "5.00" and "5" count as different and lead to the
            // long notice.
            if (data.getPermitPrice().equals(data.getChargingPrice())
                    || data.getChargingPrice().equals("0")) {
                text = String.format(FenbevioResources.get(R.string.add_payment_for_subscription_notice_short),
                        data.getCurrency() + data.getPermitPrice(),
                        MyTimeOperations.getFormattedDateFromTimestamp(context, data.getPriceStartingDate()));
            } else {
                if (!SubscriptionUtils.isValidValue(data.getValidToDate())) {
                    return text;
                }

                // Arguments in order: currency with charging price, start date, valid-to date,
                // currency with permit price, then the day after valid-to.
                text = String.format(FenbevioResources.get(R.string.add_payment_for_subscription_notice),
                        data.getCurrency() + data.getChargingPrice(),
                        MyTimeOperations.getFormattedDateFromTimestamp(context, data.getPriceStartingDate()),
                        MyTimeOperations.getFormattedDateFromTimestamp(context, data.getValidToDate()),
                        data.getCurrency() + data.getPermitPrice(),
                        MyTimeOperations.getFormattedNextDay(context, data.getValidToDate()));
            }
        } catch (Exception e) {
            // Any exception is swallowed, and text keeps its empty starting value because the
            // throw comes before the assignment.
            e.printStackTrace();
        }
        return text;
    }

    private static boolean isValidValue(String value) {
        return value != null && !value.isEmpty();
    }
}
