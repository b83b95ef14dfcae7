/*
 * Shows a pending parking subscription and lets the user accept its terms, go on to add a payment
 * card, or discard it. After the view is created, setUpUi binds the widgets. If a user hash was
 * passed in and nothing is loaded yet, it fetches the pending subscription from the backend.
 * handleSubscriptionData keeps the first entry in data, and updateUI fills in the title, the logo
 * and one info row per available detail. The terms switch drives isFabNextEnabled through
 * onCheckedChanged, and the host activity, checked in onAttach, receives the payment, terms and
 * close callbacks.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.BackendResponse;

import java.util.ArrayList;

import common.core.messages.MessageDisplay;
import common.core.helpers.LoadingIndicator;

import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.model.subscriptiondata.SubscriptionData;
import fenbevio.libs.util.model.subscriptiondata.TimeSlotsData;

/**
 * The fragment is its own checked-change listener for the terms switch, so each toggle
 * re-evaluates whether the next button is enabled.
 */
public class SubscriptionFragment extends Fragment implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Callbacks the host activity must implement; onAttach throws if it does not, and onDetach
     * clears the reference.
     */
    public interface SubscriptionFragmentListener
    {
        /**
         * Receives the payment page info built by SubscriptionUtils, the pending permit id and the
         * charging price when the user proceeds.
         */
        void onAddPaymentCardToSubscription(String url, String pendingPermitId, String chargingPrice);
        void onShowSubscriptionLegacyInfo(String permitId, String terms, ArrayList<TimeSlotsData> timeSlotsData);
        void onCloseSubscriptionFragment();
    }

    /**
     * Bundle keys written by newInstance and read back in onCreate, so the hashes come from the
     * fragment arguments rather than from constructor parameters.
     */
    private static final String ARG_USER_HASH   = "arg_user_hash";
    private static final String ARG_USER_ID_HASH   = "arg_user_id_hash";

    private String              userHash;
    private String              userIdHash;
    private Context             context;
    private SubscriptionFragmentListener actionListener;
    private View                rootView;
    private LinearLayout        infoRowContainer;
    private TextView            tvTitle;
    private TextView            tvTermsText;
    private Switch              swSubscriptionTerms;
    private FloatingActionButton fabNext;
    private ProgressBar         progressSpinner;
    private CircleImageView     ivLogo;
    /**
     * Holds the first subscription in the backend response; it stays null until the load succeeds,
     * and the next, terms and discard handlers check it before use.
     */
    private SubscriptionData    data;
    /**
     * Mirrors the tint of fabNext and is changed only through enableSubscriptionNextButton; the
     * button stays clickable whatever its value, and nextButtonListener reads it to decide what a
     * tap does.
     */
    private boolean             isFabNextEnabled   = false;

    private View.OnClickListener openTermsListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            LoadingIndicator.logEvent("tap_terms_of_service_for_subscription", "create_account_us", null);

            // Nothing opens until data is loaded. The cast holds only if getTimeSlots returns an
            // ArrayList. Any other List type throws ClassCastException here.
            if (data == null)
            {
                return;
            }
            actionListener.onShowSubscriptionLegacyInfo(data.getPermitId(), data.getTerms(), (ArrayList<TimeSlotsData>) data.getTimeSlots());
        }
    };

    private View.OnClickListener closeButtonListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            LoadingIndicator.logEvent("tap_cancel_subscription", "subscription", null);

            showDiscardSubscriptionDialog();
        }
    };

    private View.OnClickListener nextButtonListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Proceeds only when the button is enabled, either because there were no terms to
            // accept or because the switch is on. Otherwise the accept message is shown only while
            // the switch is off, so a tap with the switch on but data still null does nothing.
            if (isFabNextEnabled && data != null)
            {
                actionListener.onAddPaymentCardToSubscription(SubscriptionUtils.getPaymentPageInfo(data, context), data.getPendingPermitId(), data.getChargingPrice());
            }
            else if (!swSubscriptionTerms.isChecked())
            {
                MessageDisplay.show(FenbevioResources.get(R.string.subscription_legacy_accept_message));
            }
        }
    };

    private DiscardSubscriptionDialog.DiscardSubscriptionListener discardSubscriptionListener = new DiscardSubscriptionDialog.DiscardSubscriptionListener()
    {
        @Override
        public void onDiscardSubscriptionConfirmed()
        {
            // Only a non-empty pending permit id is sent for rejection; otherwise confirming the
            // dialog does nothing and the fragment stays open.
            if (data != null && data.getPendingPermitId() != null && !data.getPendingPermitId().isEmpty())
            {
                sendDiscardSubscriptionRequest(data.getPendingPermitId());
            }
        }
    };

    /**
     * Inflates a SubscriptionInfoRow with no arrow and appends it to the container, so rows appear
     * in call order and updateUI's sequence sets the on-screen order. The row is skipped if
     * setUpUi has not found the container, the fragment is not attached, or either text is null.
     */
    private void addNewDataRow(String label, String value, boolean showSeparator)
    {
        if (infoRowContainer != null && context != null && label != null && value != null)
        {
            final SubscriptionInfoRow row = new SubscriptionInfoRow(context, label, value, showSeparator, false);
            infoRowContainer.addView(row.getView());
        }
    }

    /**
     * Stores the flag and recolours the button green when enabled or with the disabled colour
     * otherwise; it does nothing before setUpUi has found the button.
     */
    private void enableSubscriptionNextButton(boolean isEnabled)
    {
        if (fabNext == null)
        {
            return;
        }

        isFabNextEnabled = isEnabled;

        fabNext.setBackgroundTintList(ColorStateList.valueOf(
                ContextCompat.getColor(context, isEnabled ? R.color.fenbevio_green : R.color.fab_disabled_color)));
    }

    /**
     * Factory that packs both hashes into the arguments Bundle, where onCreate reads them.
     */
    public static SubscriptionFragment newInstance(String userHash, String userIdHash)
    {
        SubscriptionFragment fragment = new SubscriptionFragment();

        Bundle args = new Bundle();
        args.putString(ARG_USER_HASH, userHash);
        args.putString(ARG_USER_ID_HASH, userIdHash);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows the spinner and posts the user hash to the pending-subscription endpoint, hiding the
     * spinner again on either outcome; a response goes to handleSubscriptionData.
     */
    private void getSubscriptionData(String userHash)
    {
        showProgressSpinner(true);

        final FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.GET_PENDING_SUBSCRIPTION);
        params.basics();
        params.add("user_hash", userHash);

        new BackendRequest(params, new BackendRequestListener()
        {
            @Override
            public void onConnection(JSONObject response, BackendResponse backendResponse)
            {
                showProgressSpinner(false);

                handleSubscriptionData(response);
            }

            @Override
            public void onFailed(BackendResponse backendResponse, Exception e)
            {
                showProgressSpinner(false);

                // getContext() is null once the fragment is detached, so a failure that arrives
                // after the user left shows no toast.
                if (getContext() != null)
                {
                    Toast.makeText(getContext(), FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working), Toast.LENGTH_SHORT)
                         .show();
                }
            }
        });
    }

    private void handleSubscriptionData(JSONObject response)
    {
        // A response is accepted only if result is true and data is a JSON array; any other shape
        // shows the same server error toast as a network failure.
        if (!response.has("result") || !response.optBoolean("result") || !response.has("data") ||
                response.optJSONArray("data") == null)
        {
            if (getContext() != null)
            {
                Toast.makeText(getContext(), FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working), Toast.LENGTH_SHORT)
                        .show();
            }

            return;
        }

        // The array is parsed again from its JSON text and only the first subscription is kept; an
        // empty or null list leaves data null and the screen without rows.
        ArrayList<SubscriptionData> subscriptions = SubscriptionData.getSubscriptionData(response.optJSONArray("data").toString());
        if (subscriptions != null && subscriptions.size() > 0)
        {
            data = subscriptions.get(0);

            updateUI(data);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        this.context = context;

        // Fails fast when the host lacks the listener, because openTermsListener and
        // nextButtonListener call actionListener without checking it for null.
        if (context instanceof SubscriptionFragmentListener)
        {
            actionListener = (SubscriptionFragmentListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement SubscriptionFragmentListener");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // The checked argument is ignored; the switch's own state is read again, and a missing
        // switch counts as unchecked.
        enableSubscriptionNextButton(swSubscriptionTerms != null && swSubscriptionTerms.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            userHash = getArguments().getString(ARG_USER_HASH);
            userIdHash = getArguments().getString(ARG_USER_ID_HASH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept and returned again when the view is recreated, so the same
        // widgets come back. setUpUi then rebinds them and skips the fetch because data is already
        // set.
        if (rootView == null)
        {
            rootView = inflater.inflate(fenbevio.libs.parkingcontrols.R.layout.fragment_subscription, container, false);
        }

        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Cleared so that a discard response arriving after detach does not reach the host;
        // sendDiscardSubscriptionRequest checks it before closing.
        actionListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        LoadingIndicator.attach(getView());

        setUpUi(view);
    }

    /**
     * Posts the pending permit id to the reject endpoint. On a true result it asks the host, if
     * still attached, to close the fragment and logs the cancel event; any other result or a
     * failure shows the server error toast.
     */
    private void sendDiscardSubscriptionRequest(String pendingPermitId)
    {
        final FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.REJECT_SUBSCRIPTION);
        params.basics();
        params.add("pending_permit_id", pendingPermitId);

        new BackendRequest(params, new BackendRequestListener()
        {
            @Override
            public void onConnection(JSONObject response, BackendResponse backendResponse)
            {
                if (response.has("result") && response.optBoolean("result"))
                {
                    if (actionListener != null)
                    {
                        actionListener.onCloseSubscriptionFragment();
                    }

                    LoadingIndicator.logEvent("cancel_subscription", "subscription", null);
                }
                else if (getContext() != null)
                {
                    Toast.makeText(getContext(), FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(BackendResponse backendResponse, Exception e)
            {
                if (getContext() != null)
                {
                    Toast.makeText(getContext(), FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Formats the date into the free-until label and adds a row whose value is the free-price
     * text. If the format string throws, the exception is printed and no row is added.
     */
    private void setFreePriceUntilInfo(String priceStartingDate)
    {
        if (priceStartingDate == null || priceStartingDate.isEmpty())
        {
            return;
        }

        try
        {
            String label = String.format(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_info_label_price_unntil), priceStartingDate);
            addNewDataRow(label + ":", FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_free_price), true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * All four values must pass SubscriptionUtils.areValidValues, which checks them in pairs. The
     * value joins currency, price and the month text, so currency "$" and price "50" give "$50 / "
     * followed by the month string.
     */
    private void setFullMonthPriceInfo(String priceStartingDate, String chargedPrice, String currency, String permitType)
    {
        if (!SubscriptionUtils.areValidValues(priceStartingDate, chargedPrice)
                || !SubscriptionUtils.areValidValues(currency, permitType))
        {
            return;
        }

        try
        {
            String label = String.format(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_info_label_price_starting), priceStartingDate);
            addNewDataRow(label + ":", currency + chargedPrice + " / " + FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_month), true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setGarageNameInfo(String garageName)
    {
        if (garageName != null && !garageName.isEmpty())
        {
            addNewDataRow(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_info_label_garage_name) + ":", garageName, true);
        }
    }

    /**
     * true selects the unlimited text and false the limited one; updateUI passes true when the
     * time slot list is empty.
     */
    private void setInOutPrivilegesInfo(boolean unlimited)
    {
        addNewDataRow(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_info_label_in_out_rpivileges) + ":",
                FenbevioResources.get(unlimited ? fenbevio.libs.parkingcontrols.R.string.in_out_privileges_type_unlimited : fenbevio.libs.parkingcontrols.R.string.in_out_privileges_type_limited), true);
    }

    /**
     * A non-empty logo URL is loaded into ivLogo through Glide.
     */
    @SuppressLint("CheckResult")
    private void setLogo(String logoUrl)
    {
        if (logoUrl != null && !logoUrl.isEmpty())
        {
            Glide.with(ivLogo).load(logoUrl).into(ivLogo);
        }
        else
        {
            Glide.with(ivLogo).load(getResources().getDrawable(fenbevio.libs.parkingcontrols.R.drawable.ic_park_circle_green));
        }
    }

    /**
     * Both dates, the price and the currency must all be valid. The label takes fromDate and
     * toDate in that order, and the value is the currency followed directly by the price.
     */
    private void setPartialPriceInfo(String fromDate, String toDate, String chargedPrice, String currency)
    {
        if (!SubscriptionUtils.areValidValues(fromDate, toDate) || !SubscriptionUtils.areValidValues(chargedPrice, currency))
        {
            return;
        }

        try
        {
            String label = String.format(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_info_label_partial_price), fromDate, toDate);
            addNewDataRow(label + ":", currency + chargedPrice, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setSubscriptionNameInfo(String subscriptionName)
    {
        if (subscriptionName != null && !subscriptionName.isEmpty())
        {
            addNewDataRow(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_info_label_name) + ":", subscriptionName, true);
        }
    }

    /**
     * Binds the widgets from the inflated layout. The close button and the switch are
     * null-checked, but fabNext is used directly, so the layout has to contain it. The fetch is
     * started last, after progressSpinner is found, so showProgressSpinner can show the spinner.
     */
    private void setUpUi(View view)
    {
        tvTitle = view.findViewById(fenbevio.libs.parkingcontrols.R.id.tv_subscription_title);
        ivLogo = view.findViewById(fenbevio.libs.parkingcontrols.R.id.iv_subscription_logo);
        ImageButton closeButton = view.findViewById(fenbevio.libs.parkingcontrols.R.id.ib_subscription_toolbar_close);
        if (closeButton != null)
        {
            closeButton.setOnClickListener(closeButtonListener);
        }

        swSubscriptionTerms = view.findViewById(fenbevio.libs.parkingcontrols.R.id.sw_subscription_legacy_check);
        if (swSubscriptionTerms != null)
        {
            swSubscriptionTerms.setOnCheckedChangeListener(this);
        }

        fabNext = view.findViewById(fenbevio.libs.parkingcontrols.R.id.fab_subscription_next);
        fabNext.setOnClickListener(nextButtonListener);
        setupLegacyLinks(view);

        infoRowContainer = view.findViewById(fenbevio.libs.parkingcontrols.R.id.layout_subscription_info_row_container);
        progressSpinner = view.findViewById(fenbevio.libs.parkingcontrols.R.id.layout_subscription_progress);

        // The fetch is skipped when no user hash was given or data is left from an earlier view,
        // so returning to the fragment does not add the rows a second time.
        if (userHash != null && !userHash.isEmpty() && data == null)
        {
            getSubscriptionData(userHash);
        }
    }

    /**
     * Needs a non-empty date and an attached context; the label is read from resources and the
     * date text is shown as the value.
     */
    private void setValidFromInfo(String validFromTime)
    {
        if (validFromTime == null || validFromTime.isEmpty() || context == null)
        {
            return;
        }

        try
        {
            addNewDataRow(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_info_label_valid_from) + ":", validFromTime, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Formats the link text, wrapped in bold and underline tags, into the terms sentence and
     * renders it as HTML, so a tap anywhere on the text opens the terms. Any exception is only
     * printed.
     */
    private void setupLegacyLinks(View view)
    {
        try
        {
            tvTermsText = view.findViewById(fenbevio.libs.parkingcontrols.R.id.tv_subscription_legacy_text);

            String localizedString = String.format(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.terms_subscription_text), "<b><u>" + FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_legacy_link) + "</u></b>");
            tvTermsText.setText(Html.fromHtml(localizedString));
            tvTermsText.setOnClickListener(openTermsListener);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates a DiscardSubscriptionDialog with discardSubscriptionListener, which on confirmation
     * goes on to sendDiscardSubscriptionRequest.
     */
    private void showDiscardSubscriptionDialog()
    {
        if (context != null && discardSubscriptionListener != null)
        {
            new DiscardSubscriptionDialog(context, discardSubscriptionListener);
        }
    }

    /**
     * Shows or hides the terms text and the switch together, and changes neither unless both were
     * found.
     */
    private void showLegacyView(boolean isThereInfoToShow)
    {
        if (tvTermsText != null && swSubscriptionTerms != null)
        {
            tvTermsText.setVisibility(isThereInfoToShow ? View.VISIBLE : View.GONE);
            swSubscriptionTerms.setVisibility(isThereInfoToShow ? View.VISIBLE : View.GONE);
        }
    }

    private void showProgressSpinner(boolean show)
    {
        if (progressSpinner != null)
        {
            progressSpinner.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds rows in a fixed order: garage, name, in-out privileges, valid from, free period,
     * partial price, then the full monthly price. Each row appears only when its data passes its
     * check.
     */
    private void updateUI(SubscriptionData subscriptionData)
    {
        if (subscriptionData == null)
        {
            return;
        }

        // The title text is set only when a permit type is present; otherwise the layout's own
        // title stays.
        if (tvTitle != null && subscriptionData.getPermitType() != null && !subscriptionData.getPermitType().isEmpty())
        {
            tvTitle.setText(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.subscription_title));
        }

        // Only the first provider logo is used.
        if (subscriptionData.getProviderLogo() != null && subscriptionData.getProviderLogo().size() > 0)
        {
            setLogo(subscriptionData.getProviderLogo().get(0).getLogoUrl());
        }

        if (subscriptionData.getZoneName() != null && !subscriptionData.getZoneName().isEmpty())
        {
            setGarageNameInfo(subscriptionData.getZoneName());
        }

        if (subscriptionData.getTitle() != null && !subscriptionData.getTitle().isEmpty())
        {
            setSubscriptionNameInfo(subscriptionData.getTitle());
        }

        if (subscriptionData.getTimeSlots() != null)
        {
            // Passes true (unlimited) when the list is empty and false when it has entries.
            setInOutPrivilegesInfo(subscriptionData.getTimeSlots() == null || subscriptionData.getTimeSlots().size() == 0);
        }

        if (subscriptionData.getValidFromDate() != null && !subscriptionData.getValidFromDate().isEmpty())
        {
            setValidFromInfo(MyTimeOperations.getFormattedDateFromTimestamp(context, subscriptionData.getValidFromDate()));
        }

        // A free-period row appears when the validity start and the price start fall on different
        // days; it runs until the day before the price starting date.
        if (SubscriptionUtils.areValidValues(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate())
                && MyTimeOperations.isNotSameDayOfYear(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate())
                && context != null)
        {
            setFreePriceUntilInfo(MyTimeOperations.getFormattedPreviousDay(context, subscriptionData.getPriceStartingDate()));
        }

        String priceStartingDate;
        // && binds tighter than ||, so this branch runs when both dates are valid and
        // isSameDateButNotTheFirstOfMonth holds, or whenever isSameMonthButNotTheFirstOfMonth
        // holds. It then shows a partial charge from the price starting date to the valid-to date,
        // and the monthly price starts the day after valid-to; otherwise it starts on the price
        // starting date.
        if (SubscriptionUtils.areValidValues(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate())
        &&  MyTimeOperations.isSameDateButNotTheFirstOfMonth(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate())
        ||  MyTimeOperations.isSameMonthButNotTheFirstOfMonth(subscriptionData.getValidFromDate(), subscriptionData.getPriceStartingDate()))
        {
            setPartialPriceInfo(MyTimeOperations.getFormattedDateFromTimestamp(context, subscriptionData.getPriceStartingDate()),
                    MyTimeOperations.getFormattedDateFromTimestamp(context, subscriptionData.getValidToDate()),
                    subscriptionData.getChargingPrice(),
                    subscriptionData.getCurrency());

            priceStartingDate = MyTimeOperations.getFormattedNextDay(context, subscriptionData.getValidToDate());
        }
        else
        {
            priceStartingDate = MyTimeOperations.getFormattedDateFromTimestamp(context, subscriptionData.getPriceStartingDate());
        }

        // The monthly row uses the permit price, while the partial row uses the charging price.
        setFullMonthPriceInfo(priceStartingDate, subscriptionData.getPermitPrice(), subscriptionData.getCurrency(), subscriptionData.getPermitType());

        // Terms text or any time slot means the user must accept first, so the switch is shown and
        // the button starts disabled; otherwise the switch is hidden and the button is enabled
        // right away.
        if ((subscriptionData.getTerms() != null && !subscriptionData.getTerms().isEmpty())
         || (subscriptionData.getTimeSlots() != null && subscriptionData.getTimeSlots().size() > 0))
        {
            showLegacyView(true);
            enableSubscriptionNextButton(false);
        }
        else
        {
            showLegacyView(false);
            enableSubscriptionNextButton(true);
        }
    }
}
