/*
 * Shows one parking subscription loaded from the backend and lets the user cancel it, open its
 * terms or change its payment card. newInstance stores the two ids in the arguments, and onCreate
 * reads them back. setUpUi then fetches the details once, and handleSubscriptionData parses them
 * with Gson and passes them to updateUI, which adds rows and sets visibility. The host activity
 * must implement MenuSubscriptionInteractionListener: it receives payment and terms taps and can
 * push a new card back through updatePaymentView. Cancelling goes through a confirm dialog, then
 * cancelSubscription, then cancelCallback.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.gson.Gson;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BaseRequest;
import com.melmetor.libs.backendrequest.RequestCallback;

import java.text.DateFormat;

import common.ui.dialog.MessageDisplay;
import dateutil.calc.core.DateCalculator;
import dateutil.calc.core.result.CalculatedDate;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.PaymentCard;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.Utility;
import fenbevio.libs.util.model.subscriptiondata.ParkingSubscriptionData;
import fenbevio.libs.util.model.subscriptiondata.SubscriptionData;

public class MenuSubscriptionDetailFragment extends BaseSubscriptionFragment {

    private String permitId, userPermitSubscriptionId;
    private AppCompatButton btnCancelSubscription;
    private AppCompatImageButton btnBack;
    private TextView tvSubscriptionTitle;

    /**
     * Kept across view recreation, so onCreateView inflates only once and rows that updateUI added
     * stay in place.
     */
    private View rootView;

    /**
     * Stays null until a load succeeds; the cancel and terms handlers check it, and setUpUi skips
     * refetching once it is set.
     */
    private ParkingSubscriptionData parkingSubscriptionData;

    /**
     * The card row, whether built by updateUI or updatePaymentView; keeping it lets a later card
     * update change this row's text instead of adding a second row.
     */
    private SubscriptionInfoRow paymentView;

    private MenuSubscriptionInteractionListener interactionListener;

    /**
     * Passes this fragment so the listener can call updatePaymentView back when a new card is
     * chosen.
     */
    private View.OnClickListener onPaymentChangeClicked = (view) ->
            interactionListener.onChangePayment(userPermitSubscriptionId, MenuSubscriptionDetailFragment.this);

    /**
     * Both paths stop the spinner started in cancelSubscription; a failed request gives the user
     * no message.
     */
    private RequestCallback cancelCallback = new RequestCallback() {

        @Override
        public void onConnection(JSONObject jsonObject, BaseRequest request) {
            showProgressSpinner(false);
            // optBoolean with default false makes a missing or non-boolean result count as not
            // cancelled, so the button stays visible.
            if(jsonObject.has("result") && jsonObject.optBoolean("result", false)){
                btnCancelSubscription.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailed(BaseRequest request, Exception exc) {
            showProgressSpinner(false);
        }
    };

    private View.OnClickListener onCancelClicked = view -> {
        // Taps on the cancel button do nothing until subscription data has been loaded.
        if(parkingSubscriptionData == null)
            return;
        // The period is a double and the cast below truncates it, e.g. 14.7 days becomes
        // addDays(14).
        double cancelPeriod = parkingSubscriptionData.getUserCancelPeriodDays();

        CalculatedDate dateAfterCancelPeriod = new DateCalculator().addDays((int)cancelPeriod);

        String targetFormat = getString(R.string.subscription_will_be_cancelled_date);
        // The short, locale-dependent date is put into the string resource's format to build the
        // dialog message.
        String cancelDate = DateFormat.getDateInstance(DateFormat.SHORT).format(dateAfterCancelPeriod.toDate());

        // Nothing is sent to the backend unless the second listener runs; the first one only
        // dismisses the dialog.
        MessageDisplay.showConfirmDialog(getString(R.string.cancel_subscription_question),
                String.format(targetFormat, cancelDate), getString(R.string.cancel),
                getString(R.string.confirm), (dialogInterface, i) ->
                        dialogInterface.dismiss(), (dialogInterface, i) ->
                        cancelSubscription());
    };

    private View.OnClickListener onTermClicked = view -> {
        if(parkingSubscriptionData != null)
            interactionListener.onSubscriptionTermClicked(parkingSubscriptionData.getTerms());
    };

    private View.OnClickListener onBackClicked = view -> {
        getActivity().onBackPressed();
    };

    /**
     * The spinner is shown before the request is built with cancelCallback, which hides it on
     * success or failure.
     */
    private void cancelSubscription() {
        FenbevioHttpParameters fenbevioHttpParameters = new FenbevioHttpParameters(Urls.CANCEL_SUBSCRIPTION);
        fenbevioHttpParameters.basics();
        fenbevioHttpParameters.add("user_permit_subscription_id", userPermitSubscriptionId);

        showProgressSpinner(true);

        BackendRequest fenbevioCall = new BackendRequest(fenbevioHttpParameters, cancelCallback);
    }

    /**
     * The details request is keyed only by the user subscription id.
     */
    private void getSubscriptionData(String permitId, String userPermitSubscriptionId){
        showProgressSpinner(true);
        FenbevioHttpParameters fenbevioHttpParameters =
                new FenbevioHttpParameters(Urls.GET_SUBSCRIPTION_DETAILS);
        fenbevioHttpParameters.basics();
        fenbevioHttpParameters.add("user_permit_subscription_id", userPermitSubscriptionId);

        BackendRequest fenbevioCall = new BackendRequest(fenbevioHttpParameters,
                new RequestCallback() {
                    @Override
                    public void onConnection(JSONObject jsonObject, BaseRequest request) {
                        showProgressSpinner(false);
                        handleSubscriptionData(jsonObject);
                    }

                    @Override
                    public void onFailed(BaseRequest request, Exception exc) {
                        showProgressSpinner(false);
                        // A network failure and a bad reply (see handleSubscriptionData) show the
                        // same toast.
                        Toast.makeText(getContext(),
                                FenbevioResources.get(R.string.server_not_working), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The reply needs result true and a data entry; data is read as a string and parsed by Gson,
     * so any other reply only shows a toast and leaves the screen unfilled.
     */
    private void handleSubscriptionData(JSONObject jsonObject){
        if(jsonObject.has("result") && jsonObject.optBoolean("result") &&
                jsonObject.has("data")){
            Gson gson = new Gson();
            ParkingSubscriptionData parkingSubscriptionData = gson.fromJson(jsonObject.optString("data"), ParkingSubscriptionData.class);
            // This local shadows the field; updateUI assigns the field.
            updateUI(getContext(), parkingSubscriptionData);
        }else{
            Toast.makeText(getContext(),
                    FenbevioResources.get(R.string.server_not_working), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The ids go into the arguments bundle so they can be read again when the fragment is
     * recreated.
     */
    public static MenuSubscriptionDetailFragment newInstance(String permitId, String userPermitSubscriptionId) {
        MenuSubscriptionDetailFragment fragment = new MenuSubscriptionDetailFragment();
        Bundle args = new Bundle();
        args.putString("arg_permit_id", permitId);
        args.putString("arg_user_permit_subscription_id", userPermitSubscriptionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, otherwise attaching throws.
        if (context instanceof MenuSubscriptionInteractionListener) {
            interactionListener = (MenuSubscriptionInteractionListener) context;
        } else {
            throw new RuntimeException("Hello please implement me");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null.
        if (getArguments() != null) {
            permitId = getArguments().getString("arg_permit_id");
            userPermitSubscriptionId = getArguments().getString("arg_user_permit_subscription_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(rootView == null)
            rootView = inflater.inflate(R.layout.fragment_subscription_detail, container, false);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        interactionListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpUi(view);
    }

    @Override
    void setUpUi(View view) {
        super.setUpUi(view);
        // The fetch runs only while no data is loaded, so recreating the view does not request it
        // again.
        if(areValidValues(permitId, userPermitSubscriptionId) && parkingSubscriptionData == null)
            getSubscriptionData(permitId, userPermitSubscriptionId);

        // Views and listeners are bound again on every setUpUi call, because each call may bring a
        // new view.
        btnCancelSubscription = view.findViewById(R.id.btn_cancel_subscription);
        btnCancelSubscription.setOnClickListener(onCancelClicked);

        btnBack = view.findViewById(R.id.ib_subscription_detail_toolbar_back);
        tvSubscriptionTitle = view.findViewById(R.id.tv_subscription_title);
        btnBack.setOnClickListener(onBackClicked);
    }

    /**
     * Called with a newly chosen card; null is ignored. A new row is created only if none exists,
     * otherwise just the value text changes, and the logo is always refreshed from the card type.
     */
    public void updatePaymentView(PaymentCard card){
        if(card == null)
            return;

        String panLastFour = card.getMaskedPanShort();

        if(paymentView == null){
            paymentView = addNewDataRow(getContext(), getString(R.string.subscription_card_title),
                    panLastFour, true, true);
            paymentView.getView().setOnClickListener(onPaymentChangeClicked);
        }else{
            paymentView.setValueText(panLastFour);
        }

        Drawable logo = getResources().getDrawable(Utility.getLogoId(card.getType()));
        paymentView.getIvInfo().setImageDrawable(logo);
        paymentView.getIvInfo().setVisibility(View.VISIBLE);
    }

    @Override
    void updateUI(Context context, SubscriptionData payload) {
        super.updateUI(context, payload);
        // The payload must be a ParkingSubscriptionData, or this cast throws.
        this.parkingSubscriptionData = (ParkingSubscriptionData) payload;

        // The terms row has an empty value; tapping it hands the terms text to the listener.
        if(parkingSubscriptionData.getTerms() != null){
            SubscriptionInfoRow termsView =
                    addNewDataRow(getContext(),
                            getString(R.string.terms_of_use_header), "", true, true);
            termsView.getView().setOnClickListener(onTermClicked);
        }

        if(parkingSubscriptionData.getPaymentCard() != null){
            SubscriptionInfoRow paymentMethodView;

            // Show only the last four digits of the masked card number
            String lastFour = parkingSubscriptionData.getPaymentCard().getCardMaskedPan().
                    substring(parkingSubscriptionData.getPaymentCard().getCardMaskedPan().length() - 4);

            paymentMethodView =
                    addNewDataRow(getContext(),
                            getString(R.string.subscription_card_title), lastFour, true, true);
            paymentMethodView.getView().setOnClickListener(onPaymentChangeClicked);

            Drawable logo = getResources().getDrawable(Utility.getLogoId(parkingSubscriptionData.getPaymentCard().getCardType()));
            paymentMethodView.getIvInfo().setImageDrawable(logo);
            paymentMethodView.getIvInfo().setVisibility(View.VISIBLE);

            // Stored so a later updatePaymentView edits this row.
            paymentView = paymentMethodView;
        }

        tvSubscriptionTitle.setText(this.parkingSubscriptionData.getProviderName());

        // A non-empty valid-to value hides both the cancel button and the payment row, so neither
        // cancel nor card change can be used.
        if(parkingSubscriptionData.getUserPermitSubscriptionValidTo() != null &&
                !parkingSubscriptionData.getUserPermitSubscriptionValidTo().isEmpty()){
            btnCancelSubscription.setVisibility(View.GONE);
            if(paymentView != null)
                paymentView.getView().setVisibility(View.GONE);

        }
    }

    /**
     * Implemented by the host activity; onChangePayment receives the fragment so the host can call
     * updatePaymentView on it.
     */
    public interface MenuSubscriptionInteractionListener {
        void onChangePayment(String userPermitSubscriptionId, MenuSubscriptionDetailFragment parentFragment);

        void onSubscriptionTermClicked(String terms);
    }
}
