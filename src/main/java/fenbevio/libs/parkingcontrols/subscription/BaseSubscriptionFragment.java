/*
 * Holds shared widgets and helpers for subscription screens: a title, a logo, a container of
 * label/value info rows, a terms switch with its text, a next button and a spinner. setUpUi binds
 * the widgets from a view that already has them, and must run before the other methods, which
 * quietly do nothing when their widgets are null. updateUI takes SubscriptionData and appends rows
 * in a fixed order: garage, name, in/out privileges, valid-from, free period, then partial and
 * full price. It then shows or hides the terms and sets the next button's state.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fenbevio.libs.parkingcontrols.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.model.subscriptiondata.ProviderLogo;
import fenbevio.libs.util.model.subscriptiondata.SubscriptionData;

/**
 * Inflates no layout itself; onCreate and onViewCreated only call super, so setUpUi has to be
 * given a view with the expected ids.
 */
public class BaseSubscriptionFragment extends Fragment {

    /**
     * Argument keys, not read in this class.
     */
    protected static final String ARG_USER_PERMIT_SUBSCRIPTION_ID = "arg_user_permit_subscription_id";
    protected static final String ARG_PERMIT_ID = "arg_permit_id";

    private LinearLayout infoRowContainer;
    private CircleImageView ivLogo;
    private ImageButton btnClose;
    private Switch swSubscriptionTerms;
    protected TextView tvTitle;
    private FloatingActionButton fabNext;
    private ProgressBar progressSpinner;

    /**
     * Records the last value given to enableSubscriptionNextButton; only the tint reflects it, the
     * click listener is untouched, so the state is read via isFabNextEnabled().
     */
    private boolean isFabNextEnabled = false;
    private TextView tvTermsText;

    /**
     * Adds a "free until" row only for a non-empty date; a format failure is logged and no row is
     * added.
     */
    private void setFreePriceUntilInfo(Context context, String priceEndingDate) {
        if (priceEndingDate != null && !priceEndingDate.isEmpty()) {
            try {
                String labelPriceUntil = String.format(FenbevioResources.get(R.string.subscription_info_label_price_unntil), priceEndingDate);
                addNewDataRow(context, labelPriceUntil + ":", FenbevioResources.get(R.string.subscription_free_price), true, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs all four values non-empty; the value reads e.g. "€" + "49" + " / " + month text,
     * giving "€49 / month".
     */
    private void setFullMonthPriceInfo(Context context, String fullPriceStartingDate, String fullPriceValue, String currency, String permitType) {
        if (areValidValues(fullPriceStartingDate, fullPriceValue)) {
            if (areValidValues(currency, permitType)) {
                try {
                    String labelPriceStarting = String.format(FenbevioResources.get(R.string.subscription_info_label_price_starting), fullPriceStartingDate);
                    addNewDataRow(context, labelPriceStarting + ":", currency + fullPriceValue + " / " + FenbevioResources.get(R.string.subscription_month), true, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setGarageNameInfo(Context context, String zoneName) {
        if (zoneName != null && !zoneName.isEmpty()) {
            String labelGarageName = FenbevioResources.get(R.string.subscription_info_label_garage_name);
            addNewDataRow(context, labelGarageName + ":", zoneName, true, false);
        }
    }

    /**
     * Always adds a row; the flag picks between the unlimited and limited texts.
     */
    private void setInOutPrivilegesInfo(Context context, boolean isUnlimitedPrivileges) {
        String labelInOutRows = FenbevioResources.get(R.string.subscription_info_label_in_out_rpivileges);
        String value;

        if (isUnlimitedPrivileges) {
            value = FenbevioResources.get(R.string.in_out_privileges_type_unlimited);
        } else {
            value = FenbevioResources.get(R.string.in_out_privileges_type_limited);
        }

        addNewDataRow(context, labelInOutRows + ":", value, true, false);
    }

    @SuppressLint("CheckResult")
    private void setLogo(String logoUrl) {
        // Loads the URL into the logo view only when both are present.
        if (ivLogo != null && logoUrl != null && !logoUrl.isEmpty()) {
            Glide.with(ivLogo).load(logoUrl).into(ivLogo);
        } else {
            Glide.with(ivLogo).load(getResources().getDrawable(R.drawable.ic_park_circle_green));
        }
    }

    /**
     * The label is formatted with the two dates and the value joins currency and amount, e.g. "€"
     * + "12.50" gives "€12.50".
     */
    private void setPartialPriceInfo(Context context, String validFromDate, String priceStartingDate, String partialValue, String currency) {
        if (areValidValues(validFromDate, priceStartingDate)) {
            if (areValidValues(partialValue, currency)) {
                try {
                    String labelPartialPrice = String.format(FenbevioResources.get(R.string.subscription_info_label_partial_price), validFromDate, priceStartingDate);
                    addNewDataRow(context, labelPartialPrice + ":", currency + partialValue, true, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setSubscriptionNameInfo(Context context, String subscriptionName) {
        if (subscriptionName != null && !subscriptionName.isEmpty()) {
            String labelSubscriptionName = FenbevioResources.get(R.string.subscription_info_label_name);
            addNewDataRow(context, labelSubscriptionName + ":", subscriptionName, true, false);
        }
    }

    private void setValidFromInfo(Context context, String validFromDate) {
        if (validFromDate != null && !validFromDate.isEmpty()) {
            if (context != null) {
                try {
                    String labelValidFrom = FenbevioResources.get(R.string.subscription_info_label_valid_from);
                    addNewDataRow(context, labelValidFrom + ":", validFromDate, true, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null and adds nothing when the container is unbound or any argument is null;
     * otherwise rows appear in the order of the calls.
     */
    protected SubscriptionInfoRow addNewDataRow(Context context, String label, String value, boolean isTextBold, boolean isCheckable) {
        if (infoRowContainer == null || context == null || label == null || value == null) {
            return null;
        }
        SubscriptionInfoRow row = new SubscriptionInfoRow(context, label, value, isTextBold, isCheckable);
        infoRowContainer.addView(row.getView());
        return row;
    }

    /**
     * True only if both strings are non-null and non-empty, e.g. ("a", "") gives false.
     */
    boolean areValidValues(String first, String second) {
        return first != null && !first.isEmpty() && second != null && !second.isEmpty();
    }

    /**
     * Does nothing before setUpUi; otherwise tints green or grey and needs an attached fragment
     * for getContext().
     */
    void enableSubscriptionNextButton(boolean enable) {
        if (fabNext == null) {
            return;
        }
        isFabNextEnabled = enable;
        if (enable) {
            fabNext.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), fenbevio.libs.user.R.color.fenbevio_green)));
        } else {
            fabNext.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), fenbevio.libs.user.R.color.fab_disabled_color)));
        }
    }

    boolean isFabNextEnabled() {
        return isFabNextEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Listeners are only set when both the widget and listener exist; passing null does not remove
     * an earlier listener.
     */
    void setCloseButtonListener(View.OnClickListener clickListener) {
        if (btnClose != null && clickListener != null) {
            btnClose.setOnClickListener(clickListener);
        }
    }

    void setNextButtonListener(View.OnClickListener clickListener) {
        if (fabNext != null && clickListener != null) {
            fabNext.setOnClickListener(clickListener);
        }
    }

    void setTermsCheckedListener(CompoundButton.OnCheckedChangeListener changeListener) {
        if (swSubscriptionTerms != null && changeListener != null) {
            swSubscriptionTerms.setOnCheckedChangeListener(changeListener);
        }
    }

    /**
     * Missing ids leave fields null, which the other methods tolerate.
     */
    void setUpUi(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_subscription_title);
        ivLogo = (CircleImageView) view.findViewById(R.id.iv_subscription_logo);
        btnClose = (ImageButton) view.findViewById(R.id.ib_subscription_toolbar_close);
        swSubscriptionTerms = (Switch) view.findViewById(R.id.sw_subscription_legacy_check);
        fabNext = (FloatingActionButton) view.findViewById(R.id.fab_subscription_next);
        infoRowContainer = (LinearLayout) view.findViewById(R.id.layout_subscription_info_row_container);
        progressSpinner = (ProgressBar) view.findViewById(R.id.layout_subscription_progress);
    }

    protected void setupLegacyLinks(View rootView, View.OnClickListener clickListener) {
        try {
            tvTermsText = (TextView) rootView.findViewById(R.id.tv_subscription_legacy_text);
            // The link text, wrapped in bold and underline tags, fills the terms template; the
            // result is rendered as HTML and the whole text view takes the click listener.
            String htmlText = String.format(
                    FenbevioResources.get(R.string.terms_subscription_text),
                    "<b><u>" + FenbevioResources.get(R.string.subscription_legacy_link) + "</u></b>");
            tvTermsText.setText(Html.fromHtml(htmlText));
            tvTermsText.setOnClickListener(clickListener);
        } catch (Exception e) {
            // On failure tvTermsText may stay unset, and then showLegacyView does nothing.
            e.printStackTrace();
        }
    }

    protected void showLegacyView(boolean show) {
        // Switch and text are shown or hidden together, and only when both are bound.
        if (tvTermsText != null && swSubscriptionTerms != null) {
            tvTermsText.setVisibility(show ? View.VISIBLE : View.GONE);
            swSubscriptionTerms.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showProgressSpinner(boolean visible) {
        if (progressSpinner != null) {
            progressSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * False when the switch is not bound.
     */
    boolean isTermsChecked() {
        if (swSubscriptionTerms != null) {
            return swSubscriptionTerms.isChecked();
        }
        return false;
    }

    void updateUI(Context context, SubscriptionData subscriptionData) {
        // Null data or context skips everything; rows are appended without clearing the container,
        // so each call adds another set.
        if (subscriptionData == null || context == null) {
            return;
        }
        if (tvTitle != null) {
            // The title changes only when a permit type is present; otherwise the layout's text
            // stays.
            if (subscriptionData.getPermitType() != null && !subscriptionData.getPermitType().isEmpty()) {
                tvTitle.setText(FenbevioResources.get(R.string.subscription_title));
            }
        }

        if (subscriptionData.getProviderLogo() != null && subscriptionData.getProviderLogo().size() > 0) {
            // Only the first provider logo is used.
            setLogo(((ProviderLogo) subscriptionData.getProviderLogo().get(0)).getLogoUrl());
        }

        if (subscriptionData.getZoneName() != null && !subscriptionData.getZoneName().isEmpty()) {
            setGarageNameInfo(context, subscriptionData.getZoneName());
        }

        if (subscriptionData.getTitle() != null && !subscriptionData.getTitle().isEmpty()) {
            setSubscriptionNameInfo(context, subscriptionData.getTitle());
        }

        if (subscriptionData.getTimeSlots() != null) {
            setInOutPrivilegesInfo(context, (subscriptionData.getTimeSlots() == null || subscriptionData.getTimeSlots().size() == 0));
        }

        if (subscriptionData.getValidFromDate() != null && !subscriptionData.getValidFromDate().isEmpty()) {
            // The raw timestamp is formatted for display before it goes into the row.
            setValidFromInfo(context, MyTimeOperations.getFormattedDateFromTimestamp(context, subscriptionData.getValidFromDate()));
        }

        if (areValidValues(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate())) {
            // When the subscription starts on a different day than billing, a free row runs up to
            // the day before billing starts, e.g. valid from the 10th and billing from the 15th
            // gives "free until the 14th".
            if (MyTimeOperations.isNotSameDayOfYear(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate())) {
                setFreePriceUntilInfo(context, MyTimeOperations.getFormattedPreviousDay(context, subscriptionData.getPriceStartingDate()));
            }
        }

        if (areValidValues(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate()) && MyTimeOperations.isSameDateButNotTheFirstOfMonth(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate()) ||
                MyTimeOperations.isSameMonthButNotTheFirstOfMonth(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate())) {
            // Partial branch: the partial charge covers billing start to valid-to, then the full
            // monthly price applies from the day after valid-to.
            setPartialPriceInfo(context,
                    MyTimeOperations.getFormattedDateFromTimestamp(context, subscriptionData.getPriceStartingDate()),
                    MyTimeOperations.getFormattedDateFromTimestamp(context, subscriptionData.getValidToDate()),
                    subscriptionData.getChargingPrice(),
                    subscriptionData.getCurrency());
            setFullMonthPriceInfo(context,
                    MyTimeOperations.getFormattedNextDay(context, subscriptionData.getValidToDate()),
                    subscriptionData.getPermitPrice(),
                    subscriptionData.getCurrency(),
                    subscriptionData.getPermitType());

        } else {
            // Otherwise only the full monthly price is listed, starting at the billing start date.
            setFullMonthPriceInfo(context,
                    MyTimeOperations.getFormattedDateFromTimestamp(context, subscriptionData.getPriceStartingDate()),
                    subscriptionData.getPermitPrice(),
                    subscriptionData.getCurrency(),
                    subscriptionData.getPermitType());
        }

        // Terms text or any time slots show the terms view and grey out next; otherwise the terms
        // are hidden and next is enabled.
        if ((subscriptionData.getTerms() != null
                && !subscriptionData.getTerms().isEmpty())
                ||
                (subscriptionData.getTimeSlots() != null && subscriptionData.getTimeSlots().size() > 0)) {

            showLegacyView(true);
            enableSubscriptionNextButton(false);
        } else {
            showLegacyView(false);
            enableSubscriptionNextButton(true);
        }
    }
}
