package fenbevio.libs.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;

import java.util.ArrayList;
import java.util.List;

import core.base.messages.MessageDisplay;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.payment.choosepayment.AddPaymentCardDialog;
import fenbevio.libs.payment.choosepayment.ChoosePaymentRecyclerViewAdapter;
import fenbevio.libs.user.PaymentCard;
import fenbevio.libs.user.User;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

/**
 * Screen where the user picks the personal or business card that pays for a pending subscription
 * or for a permit's new terms. Accounts with no card yet show a placeholder row that opens the
 * add-card dialog.
 */
public class ChoosePaymentCardFragment extends Fragment implements BackendRequestListener, ChoosePaymentRecyclerViewAdapter.OnChoosePaymentListListener {

	private static final String ARG_SUBMITTED_SERVICE_INFO = "arg_submitted_service_info";
	private static final String ARG_PENDING_SUBSCRIPTION_ID = "arg_pending_subscription_id";

	/**
	 * The fragment's (or it's containing activity's) listener to communicate with/trigger events in the containing UI
	 */
	private OnChoosePaymentFragmentListener actionListener;

	List<PaymentCard> paymentCards;
	/**
	 * submittedServiceInfo starts empty so the info text is never set to null when the fragment is
	 * created without arguments.
	 */
	private String submittedServiceInfo = "", pendingSubscriptionId;
	private ChoosePaymentRecyclerViewAdapter adapter;

	// Views
	private RecyclerView rvPaymentCardsList;
	private TextView tvPaymentInfo;
	private Group progress;
	private FloatingActionButton fabNext;
	private Context context;


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// The host context must implement the listener. Back, close and the result handlers call
		// actionListener without a null check.
		if (context instanceof OnChoosePaymentFragmentListener) {
			this.actionListener = (OnChoosePaymentFragmentListener) context;
		}
		else {
			throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			submittedServiceInfo = getArguments().getString(ARG_SUBMITTED_SERVICE_INFO);
			pendingSubscriptionId = getArguments().getString(ARG_PENDING_SUBSCRIPTION_ID);
			userPermitSubscriptionId = getArguments().getString(ARG_USER_PERMIT_SUBSCRIPTION_ID);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_choose_payment_list, container, false);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setUpUi(view);
	}


	@Override
	public void onDetach() {
		super.onDetach();
		// After detach, the back button and the result handlers would dereference a null listener,
		// so they must not fire past this point.
		actionListener = null;

		// Pairs with initExternalPaymentClient in setUpUi, so the external client stops holding
		// this fragment once it is detached.
		PaymentCardFragmentUtils.removeExternalPaymentClientListener();
	}

	/**
	 * Create a new instance of this fragment using the provided parameters
	 *
	 * @return A new instance of fragment ChoosePaymentCardFragment.
	 */
	public static ChoosePaymentCardFragment newInstance(String submittedServiceInfo,
	                                                    String pendingSubscriptionId,
	                                                    String pendingUserPermitId
	) {
		ChoosePaymentCardFragment fragment = new ChoosePaymentCardFragment();
		Bundle args = new Bundle();
		args.putString(ARG_SUBMITTED_SERVICE_INFO, submittedServiceInfo);
		// Only one mode is stored. When both ids are given, the subscription id wins and the
		// permit id is dropped.
		if (pendingSubscriptionId != null) {
			args.putString(ARG_PENDING_SUBSCRIPTION_ID, pendingSubscriptionId);
		}
		else if (pendingUserPermitId != null) {
			args.putString(ARG_USER_PERMIT_SUBSCRIPTION_ID, pendingUserPermitId);
		}

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Set up references to the views in this fragment
	 *
	 * @param view - the root view of this fragment
	 */
	private void setUpUi(View view) {
		// The external client is initialised before the add-card dialog can be opened from a
		// placeholder row.
		PaymentCardFragmentUtils.initExternalPaymentClient();

		rvPaymentCardsList = view.findViewById(R.id.rv_choose_payment_list);
		rvPaymentCardsList.setLayoutManager(new LinearLayoutManager(context));

		progress = view.findViewById(R.id.group_choose_payment_progress);
		tvPaymentInfo = view.findViewById(R.id.tv_choose_payment_list_details);

		fabNext = view.findViewById(R.id.fab_choose_payment_list_submit);
		fabNext.setOnClickListener(onNextClickListener);
		view.findViewById(R.id.btn_back_choose_payment_list).setOnClickListener(onBackClickListener);

		updateUI();
	}


	/**
	 * Updates the UI with the user's payment cards
	 *
	 */
	private void updateUI() {
		tvPaymentInfo.setText(submittedServiceInfo);

		// This call also rewrites the user's preferred payment type as a side effect (see
		// getPaymentCards).
		List<PaymentCard> paymentCards = getPaymentCards();

		// getPaymentCards always returns a list, so the adapter is always created here.
		if (paymentCards != null) {
			adapter = new ChoosePaymentRecyclerViewAdapter(paymentCards, this);
			rvPaymentCardsList.setAdapter(adapter);
		}
	}


	/**
	 * Show or hide the progress spinner
	 *
	 * @param inProgress - whether the request in progress and the progress spinner
	 *                     is shown, or not and no spinner is shown.
	 */
	private void showProgressSpinner(boolean inProgress) {
		// Backend callbacks can arrive before the views exist, so a null group is ignored.
		if (progress != null) {
			progress.setVisibility(inProgress ? View.VISIBLE : View.GONE);
		}
	}

	/***********************************************************************************************
	 * Interface communication with the Activity that contains this Fragment.
	 **********************************************************************************************/

	/**
	 * This interface must be implemented by activities that contain this fragment and want to
	 * receive callbacks of the user's actions.
	 * <p>
	 */
	public interface OnChoosePaymentFragmentListener {
		void onBackClickedFromChoosePaymentFragment();
		void onCloseChoosePaymentCardFragment();
	}

	/***********************************************************************************************
	 * Click listeners specific to the containing UI elements
	 **********************************************************************************************/

	private View.OnClickListener onBackClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			actionListener.onBackClickedFromChoosePaymentFragment();
		}
	};

	private static final String ARG_USER_PERMIT_SUBSCRIPTION_ID = "arg_user_permit_subscription_id";
	private String userPermitSubscriptionId;

	private View.OnClickListener onNextClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The payment type is read before branching. With no preferred type, the subscription
			// path is skipped and no spinner is shown.
			String paymentType = getPreferredPaymentCard();
			if (pendingSubscriptionId != null && paymentType != null) {
				showProgressSpinner(true);
				PaymentCardFragmentUtils utils = new PaymentCardFragmentUtils();
				utils.confirmBuySubscription(ChoosePaymentCardFragment.this, pendingSubscriptionId, Integer.toString(User.getId()), paymentType);
			}
			else if (userPermitSubscriptionId != null) {
				requestAcceptSubscriptionNewTerms();
			}
		}
	};

	private PaymentCardFragmentUtils.ExternalClientSaveCardListener saveCardListener = new PaymentCardFragmentUtils.ExternalClientSaveCardListener() {
		@Override
		public void onFailedToReceiveNonce(String error) {
			// A null error hides the spinner without showing a message.
			if (error != null) {
				MessageDisplay.showMessage(error);
			}
			showProgressSpinner(false);
		}

		@Override
		public void onReceivePaymentNonce(String nonce, int cardType) {
			// The spinner stays visible until onConnection or onFailed reports the add-card
			// result.
			new PaymentCardFragmentUtils().sendAddPaymentNonce(ChoosePaymentCardFragment.this, nonce, cardType);
		}
	};

	/***********************************************************************************************
	 * Backend calls and handle server results
	 **********************************************************************************************/

	@Override
	public void onConnection(JSONObject result, BackendRequest request) {
		// Every response is routed by its content, not by a single expected request, so more than
		// one handler may run for the same response.
		showProgressSpinner(false);

		if (result.has(PaymentCardFragmentUtils.ADD_PAYMENT_CARD)) {
			handlePaymentCardAdded(result);
		}

		// url() is compared as a string to the endpoint constants. Any other URL only clears the
		// spinner.
		if (request.url().contentEquals(Urls.ACCEPT_SUBSCRIPTION)) {
			handleConfirmSubscriptionResponse(result);
		}
		if (request.url().contentEquals(Urls.SET_SUBSCRIPTION_PAYMENT_METHOD)) {
			handleNewTermsPaymentMethodSet(result);
		}
		// On success this handler starts a second request, whose response comes back here as
		// SET_SUBSCRIPTION_PAYMENT_METHOD.
		if (request.url().contentEquals(Urls.ACCEPT_SUBSCRIPTION_NEW_TERMS)) {
			handleConfirmSubscriptionNewTermsResponse(result);
		}
	}


	@Override
	public void onFailed(BackendRequest request, Exception error) {
		showProgressSpinner(false);
		MessageDisplay.showMessage(FenbevioResources.get(R.string.server_not_working));
	}

	/**
	 * Handle the result when accepting a subscription
	 * @param result - a JSOn object containing result
	 */
	private void handleConfirmSubscriptionResponse(JSONObject result) {
		// A missing "result" key or a false value both count as a failure.
		if (result.has("result") && result.optBoolean("result")){
			User.setHasSeenIntro(true);
			actionListener.onCloseChoosePaymentCardFragment();
		}
		else {
			MessageDisplay.showMessage(FenbevioResources.get(R.string.server_not_working));
		}
	}
	/**
	 * Handle the result when setting the payment method for the new subscription terms
	 * @param result - a JSOn object containing result
	 */
	private void handleNewTermsPaymentMethodSet(JSONObject result) {
		if (result.has("result") && result.optBoolean("result")) {
			actionListener.onCloseChoosePaymentCardFragment();
		}
		else {
			MessageDisplay.showMessage(FenbevioResources.get(R.string.server_not_working));
		}
	}


	/**
	 * Handle the result when accepting the new terms of a subscription
	 * @param result - a JSON object containing result
	 */
	private void handleConfirmSubscriptionNewTermsResponse(JSONObject result) {
		if (result.has("result") && result.optBoolean("result")) {
			String paymentType = getPreferredPaymentCard();
			// If no preferred type is set, the chain stops silently and the fragment stays open.
			if (paymentType != null) {
				new PaymentCardFragmentUtils().setNewTermsSubscriptionPaymentMethod(this, userPermitSubscriptionId, paymentType);
			}
		}
		else {
			MessageDisplay.showMessage(FenbevioResources.get(R.string.server_not_working));
		}
	}

	/**
	 * Handle the result of adding a payment card
	 * @param result - a JSON object containing result
	 */
	private void handlePaymentCardAdded(JSONObject result) {
		try {
			// A nested object that is not JSON throws, and the exception is only printed, so the
			// list is not refreshed.
			if(confirmAddPayment(result.getJSONObject(PaymentCardFragmentUtils.ADD_PAYMENT_CARD))) {
				List<PaymentCard> paymentCards = getPaymentCards();
				if (paymentCards != null && adapter != null) {
					adapter.updateCardsList(paymentCards);
					enableSendButton(true);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Confirms the add payment card result JSON. Returns true if succesful in adding the card,
	 * false otherwise.
	 */
	private boolean confirmAddPayment(JSONObject result) throws JSONException {
		if (result.has("result")) {
			// getBoolean throws when "result" is not a boolean. A false value with neither a
			// validation error nor a message shows nothing.
			if (result.getBoolean("result")) {
				PaymentCardFragmentUtils.addCardToUser(result);
				return true;
			}
			else if (result.has(PaymentCardFragmentUtils.VALIDATION_ERROR)) {
				MessageDisplay.showValidationErrors(result.getJSONObject(PaymentCardFragmentUtils.VALIDATION_ERROR));
			}
			else if (result.has("message")){
				MessageDisplay.showMessage(result.getString("message"));
			}
		}
		else {
			MessageDisplay.showMessage(FenbevioResources.get(R.string.general_network_error),
					FenbevioResources.get(R.string.server_not_working));
		}

		return false;
	}

	/***********************************************************************************************
	 * Choose Payment Card List
	 **********************************************************************************************/

	/**
	 * Builds the list of this user's payment cards, with placeholder entries for the accounts
	 * that have no card yet.
	 *
	 * @return a list of payment cards
	 */
	private List<PaymentCard> getPaymentCards() {
		// The field is replaced on every call because onPaymentCardClicked indexes into it. It
		// must stay the same list the adapter shows, or clicks map to the wrong row.
		paymentCards = new ArrayList<>();

		if (User.hasPersonalAccount() && User.getPersonalCard() != null) {
			PaymentCard card = User.getPersonalCard();

			//Set highlighted card in layout
			card.setCheck(User.getPreferredPaymentType() != null && User.getPreferredPaymentType().equals(User.PaymentType.PERSONAL_CARD) || !User.hasBusinessAccount());
			// The checked state is written back as the preference, so the selected row and the
			// Next button always agree.
			if (card.isCheck()) User.setPreferredPaymentType(User.PaymentType.PERSONAL_CARD);

			paymentCards.add(card);
		}
		if (User.hasBusinessAccount() && User.getBusinessCard() != null) {
			PaymentCard card = User.getBusinessCard();

			//Set highlighted card in layout
			card.setCheck(User.getPreferredPaymentType() != null && User.getPreferredPaymentType().equals(User.PaymentType.BUSINESS_CARD));
			// Runs after the personal card, so if both end up checked, BUSINESS_CARD is the
			// preference that remains.
			if (card.isCheck()) User.setPreferredPaymentType(User.PaymentType.BUSINESS_CARD);

			paymentCards.add(card);
		}

		//Add Payment Card
		if (!User.hasPersonalAccount()) {
			PaymentCard tempAddPersonalCard = new PaymentCard(null, null);
			tempAddPersonalCard.setDeleted();
			tempAddPersonalCard.setCardType("");
			tempAddPersonalCard.setOwner(PaymentCard.Owner.PERSONAL);
			paymentCards.add(tempAddPersonalCard);
		}

		// A business placeholder is offered only once a personal account exists. A new user sees
		// one personal placeholder.
		if (!User.hasBusinessAccount() && User.hasPersonalAccount()) {
			PaymentCard tempAddBusinessCard = new PaymentCard(null, null);
			tempAddBusinessCard.setDeleted();
			tempAddBusinessCard.setCardType("");
			tempAddBusinessCard.setOwner(PaymentCard.Owner.BUSINESS);
			paymentCards.add(tempAddBusinessCard);
		}

		return paymentCards;
	}

	@Override
	public void onPaymentCardClicked(int position) {
		// Positions the adapter reports from an older list are ignored if they fall out of range.
		if (paymentCards == null || paymentCards.size() <= 0 || paymentCards.size() <= position) {
			return;
		}
		PaymentCard clickedCard = paymentCards.get(position);

		// exists() tells a real card from a placeholder, whatever the owner. The name
		// hasPersonalCard covers both kinds.
		boolean hasPersonalCard = clickedCard != null && clickedCard.exists();

		if (hasPersonalCard) {
			User.setPreferredPaymentType(clickedCard.isPersonalCard() ? User.PaymentType.PERSONAL_CARD : User.PaymentType.BUSINESS_CARD);
		}
		else if (context != null && addPaymentCardDialogListener != null && clickedCard != null && getCardType(clickedCard) != null) {
			new AddPaymentCardDialog(context, addPaymentCardDialogListener, getCardType(clickedCard));
			// Next stays disabled until the card is added or the dialog is cancelled.
			enableSendButton(false);
			return;
		}
		else {
			return;
		}

		enableSendButton(true);

	}

	/**
	 * Returns 2 for personal, 1 for business, and null for a card with neither owner. The result
	 * is passed to AddPaymentCardDialog.
	 */
	public static Integer getCardType(PaymentCard clickedCard) {
		if (clickedCard.isPersonalCard()) {
			return 2;
		}
		else if (clickedCard.isBusinessCard()) {
			return 1;
		}
		return null;
	}

	private String getPreferredPaymentCard() {
		if (User.getPreferredPaymentType() == null) return null;
		// Any type other than PERSONAL_CARD is sent as "business".
		return User.getPreferredPaymentType().equals(User.PaymentType.PERSONAL_CARD) ? "personal" : "business";
	}

	private AddPaymentCardDialog.AddPaymentCardDialogListener addPaymentCardDialogListener = new AddPaymentCardDialog.AddPaymentCardDialogListener() {
		@Override
		public void onAddPaymentCancelled() {
			//reset the dialog and don't do anything at this point
			if (adapter != null) {
				// Rebuilding the list restores the checked state that the placeholder click left
				// behind.
				adapter.updateCardsList(getPaymentCards());
				enableSendButton(true);
			}
		}

		@Override
		public void onAddCardClicked(String cardNumber, String expire, String cvvCode, Integer paymentType) {
			try {
				showProgressSpinner(true);

				PaymentCardFragmentUtils.saveCardToExternalPaymentClient(cardNumber, expire, cvvCode, paymentType, saveCardListener);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}


	};

	/**
	 * Enable or disable the send button and update the button's color
	 *
	 * @param enable - whether to enable or disable
	 */
	private void enableSendButton(boolean enable) {
		// The enabled state changes even without a context. Only the tint needs the context.
		fabNext.setEnabled(enable);
		if (context == null)
			return;
		fabNext.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, enable ? fenbevio.libs.user.R.color.fenbevio_green : fenbevio.libs.user.R.color.fab_disabled_color)));
	}

	private void requestAcceptSubscriptionNewTerms() {
		// An empty id is treated the same as a missing one, so no request is sent and no spinner
		// is shown.
		if (userPermitSubscriptionId != null && !userPermitSubscriptionId.isEmpty()) {
			showProgressSpinner(true);

			PaymentCardFragmentUtils paymentCardFragmentUtils = new PaymentCardFragmentUtils();
			paymentCardFragmentUtils.confirmSubscriptionNewTerms(this, userPermitSubscriptionId);
		}
	}
}
