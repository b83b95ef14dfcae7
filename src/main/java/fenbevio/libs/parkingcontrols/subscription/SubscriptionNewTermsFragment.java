/*
 * Shows a subscription's updated terms and lets the user accept or decline them. newInstance
 * stores the permit and subscription ids as arguments, which onCreate reads; onViewCreated calls
 * setUpUi, which wires the buttons and fetches the latest permit details when both ids are valid
 * and nothing is loaded yet. The response is parsed with Gson into the data field, which the next
 * button, terms link and decline dialog all check before acting. Accepting posts to the accept
 * endpoint when a payment card exists, or else asks the host to link a card; declining goes
 * through a confirm dialog and then posts to the reject endpoint. The host activity must implement
 * SubscriptionNewTermsFragmentListener, which receives the close, terms-info and card-linking
 * requests.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.RequestSource;

import helpers.ui.loading.LoadingIndicator;
import helpers.ui.messages.MessageDisplay;

import java.text.DateFormat;
import java.util.ArrayList;

import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.R;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.model.subscriptiondata.ParkingSubscriptionData;
import fenbevio.libs.util.model.subscriptiondata.SubscriptionData;
import fenbevio.libs.util.model.subscriptiondata.TimeSlotsData;

import timeutil.core.base.DateCalculator;
import timeutil.core.base.model.CalendarDate;

/**
 * The fragment is its own terms checkbox listener, registered in setUpUi, so ticking the box
 * toggles the next button.
 */
public class SubscriptionNewTermsFragment extends BaseSubscriptionFragment
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PERMIT_ID = "arg_permit_id";
    private static final String ARG_USER_PERMIT_SUBSCRIPTION_ID = "arg_user_permit_subscription_id";

    /**
     * Kept from onAttach and passed to getPaymentPageInfo so it can format dates.
     */
    private Context context;

    /**
     * Set in onAttach and cleared in onDetach, so backend callbacks test it for null because a
     * response can arrive after the host is gone.
     */
    private SubscriptionNewTermsFragmentListener actionListener;

    /**
     * Stays null until the permit details response parses, and it is replaced on each successful
     * load.
     */
    private ParkingSubscriptionData data;

    private String permitId;

    private String userPermitSubscriptionId;

    /**
     * Proceeds only when the next button is enabled, data has loaded and the subscription id is
     * non-empty. With a card on file the terms are accepted directly, and otherwise the host gets
     * the payment notice text and charging price to link a card. When the terms are checked but
     * data is missing, the click does nothing, and the accept reminder shows only while the box is
     * unticked.
     */
    private View.OnClickListener nextButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (isFabNextEnabled() && data != null &&
                    userPermitSubscriptionId != null && !userPermitSubscriptionId.isEmpty()) {
                if (data.getPaymentCard() != null) {
                    requestAcceptNewTerms(userPermitSubscriptionId);
                } else {
                    actionListener.onLinkPaymentCardToSubscriptionNewTerms(
                            SubscriptionUtils.getPaymentPageInfo(data, context),
                            userPermitSubscriptionId, data.getChargingPrice()
                    );
                }
            } else if (!isTermsChecked()) {
                MessageDisplay.show(FenbevioResources.get(R.string.subscription_legacy_accept_message));
            }
        }
    };

    /**
     * Called from the decline dialog's confirm button, and it sends no request when the
     * subscription id is null or empty.
     */
    private DiscardSubscriptionDialog.DiscardSubscriptionListener discardSubscriptionListener =
            new DiscardSubscriptionDialog.DiscardSubscriptionListener() {
                @Override
                public void onDiscardSubscriptionConfirmed() {
                    if (userPermitSubscriptionId != null && !userPermitSubscriptionId.isEmpty()) {
                        reauestDiscardSubscriptionNewTerms(userPermitSubscriptionId);
                    }
                }
            };

    private View.OnClickListener closeButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDiscardSubscriptionDialog();
        }
    };

    private View.OnClickListener openTermsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens until data is loaded. The cast assumes getTimeSlots() returns an
            // ArrayList at runtime; any other List type throws ClassCastException.
            if (data == null) {
                return;
            }
            actionListener.onShowSubscriptionNewLegacyInfo(data.getPermitId(),
                    data.getTerms(), (ArrayList<TimeSlotsData>) data.getTimeSlots());
        }
    };

    /**
     * Arguments go in the fragment's bundle so the framework restores them if it recreates the
     * fragment.
     */
    public static SubscriptionNewTermsFragment newInstance(String permitId, String userPermitSubscriptionId) {
        SubscriptionNewTermsFragment fragment = new SubscriptionNewTermsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PERMIT_ID, permitId);
        args.putString(ARG_USER_PERMIT_SUBSCRIPTION_ID, userPermitSubscriptionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The data == null test stops a refetch when the cached rootView is shown again and setUpUi
     * runs a second time on it.
     */
    @Override
    void setUpUi(View rootView) {
        super.setUpUi(rootView);

        setCloseButtonListener(closeButtonListener);
        setNextButtonListener(nextButtonListener);
        setTermsCheckedListener(this);

        setupLegacyLinks(rootView, openTermsListener);

        if (areValidValues(permitId, userPermitSubscriptionId) && data == null) {
            getSubscriptionData(permitId, userPermitSubscriptionId);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads isTermsChecked() rather than the isChecked argument, so the button follows the
        // base class's view of the checkbox.
        enableSubscriptionNextButton(isTermsChecked());
    }

    private void requestAcceptNewTerms(String userPermitSubscriptionId) {
        // Identifies the subscription only by user_permit_subscription_id, on top of the basic
        // parameters.
        FenbevioHttpParameters p = new FenbevioHttpParameters(Urls.ACCEPT_SUBSCRIPTION_NEW_TERMS);
        p.basics();
        p.add("user_permit_subscription_id", userPermitSubscriptionId);
        new BackendRequest(p, new BackendRequestListener() {
            @Override
            public void onFailed(RequestSource source, Exception exception) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onConnection(JSONObject response, RequestSource source) {
                // A missing or non-true result counts as failure and shows the generic server
                // message, and success closes the fragment through the host.
                if (response.has("result") && response.optBoolean("result")) {
                    // As on the reject path, a response arriving after detach is ignored.
                    if (actionListener != null) {
                        actionListener.onCloseSubscriptionNewTermsFragment();
                    }
                } else {
                    MessageDisplay.show(FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working));
                }
            }
        });
    }

    /**
     * Posts the same parameters as the accept request but to the reject endpoint.
     */
    private void reauestDiscardSubscriptionNewTerms(String userPermitSubscriptionId) {
        FenbevioHttpParameters p = new FenbevioHttpParameters(Urls.REJECT_SUBSCRIPTION_NEW_TERMS);
        p.basics();
        p.add("user_permit_subscription_id", userPermitSubscriptionId);
        new BackendRequest(p, new BackendRequestListener() {
            @Override
            public void onFailed(RequestSource source, Exception exception) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onConnection(JSONObject response, RequestSource source) {
                if (response.has("result") && response.optBoolean("result")) {
                    if (actionListener != null) {
                        actionListener.onCloseSubscriptionNewTermsFragment();
                    }
                } else if (getContext() != null) {
                    // Shows the server's own message, which optString returns as an empty string
                    // when the key is missing.
                    Toast.makeText(getContext(), response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only permit_id is sent, and the spinner is hidden again in both the success and the failure
     * callback.
     */
    private void getSubscriptionData(String permitId, String userPermitSubscriptionId) {
        showProgressSpinner(true);

        FenbevioHttpParameters p = new FenbevioHttpParameters(Urls.GET_LATEST_PERMIT_DETAILS);
        p.basics();
        p.add("permit_id", permitId);
        new BackendRequest(p, new BackendRequestListener() {
            @Override
            public void onFailed(RequestSource source, Exception exception) {
                showProgressSpinner(false);
                if (getContext() != null) {
                    Toast.makeText(getContext(), FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onConnection(JSONObject response, RequestSource source) {
                showProgressSpinner(false);
                handleSubscriptionData(response);
            }
        });
    }

    private void handleSubscriptionData(JSONObject response) {
        // The data value is read as a JSON string and handed to Gson, so any key missing from the
        // response leaves its field at Gson's default.
        if (response.has("result") && response.optBoolean("result") && response.has("data")) {
            data = new Gson().fromJson(response.optString("data"), ParkingSubscriptionData.class);
            updateUI(getContext(), data);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), FenbevioResources.get(fenbevio.libs.parkingcontrols.R.string.server_not_working), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the base class fill in the shared subscription views, then replaces the title with the
     * confirm-new-terms text.
     */
    @Override
    void updateUI(Context context, SubscriptionData data) {
        super.updateUI(context, data);

        tvTitle.setText(fenbevio.libs.parkingcontrols.R.string.confirm_new_terms);
    }

    private void showDiscardSubscriptionDialog() {
        // The termination date is today plus the user's cancel period, truncated to int. For
        // example, with 14 days, a dialog opened on the 1st shows the 15th. No dialog is shown
        // until data has loaded.
        if (data == null) {
            return;
        }
        // A fractional period is cut toward zero by the cast, for example 14.9 days becomes 14.
        CalendarDate terminationDate = new DateCalculator().addDays((int) data.getUserCancelPeriodDays());

        String text = getString(fenbevio.libs.parkingcontrols.R.string.decline_new_terms_message);
        // Formats the date in the device's default locale in its SHORT style.
        String dateText = DateFormat.getDateInstance(DateFormat.SHORT).format(terminationDate.toDate());

        // Arguments run title, message, negative label, positive label, then their listeners:
        // cancel only dismisses, while confirm hands off to discardSubscriptionListener.
        MessageDisplay.showConfirmDialog(getString(fenbevio.libs.parkingcontrols.R.string.decline_new_terms),
                String.format(text, dateText),
                getString(fenbevio.libs.parkingcontrols.R.string.cancel),
                getString(fenbevio.libs.parkingcontrols.R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        discardSubscriptionListener.onDiscardSubscriptionConfirmed();
                    }
                });
    }

    /**
     * Caches the inflated view so onCreateView returns the same view when the fragment's view is
     * recreated.
     */
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // A host that does not implement the listener interface fails here at attach rather than
        // at the first callback.
        if (context instanceof SubscriptionNewTermsFragmentListener) {
            this.actionListener = (SubscriptionNewTermsFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SubscriptionFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late backend responses cannot reach a detached host.
        actionListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            permitId = getArguments().getString(ARG_PERMIT_ID);
            userPermitSubscriptionId = getArguments().getString(ARG_USER_PERMIT_SUBSCRIPTION_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // The view is inflated with attachToRoot false because the framework adds the returned
            // view to the container itself.
            rootView = inflater.inflate(fenbevio.libs.parkingcontrols.R.layout.fragment_subscription_new_term,
                    container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadingIndicator.show(getView());
        setUpUi(view);
    }

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface SubscriptionNewTermsFragmentListener {
        void onCloseSubscriptionNewTermsFragment();

        void onShowSubscriptionNewLegacyInfo(String permitId, String terms,
                                             ArrayList<TimeSlotsData> timeSlotsData);

        void onLinkPaymentCardToSubscriptionNewTerms(String paymentPageInfo, String userPermitSubscriptionId,
                                                     String chargingPrice);
    }
}
