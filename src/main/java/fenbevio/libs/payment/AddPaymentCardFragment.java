/*
 * Collects a card number, expiry date and CVV, checks each as it is typed, and enables the submit
 * button once all three pass. On submit, the raw field text goes to the payment client's saveCard.
 * The nonce it returns is posted to the backend as an add-card action. onConnection then routes
 * each reply by its add_payment_card key or by the request URL. After a card is saved,
 * acceptingServiceType picks the follow-up: confirm a pending subscription, accept new
 * subscription terms and then set the payment method, confirm valet parking and write Firebase
 * nodes, or just close. The host activity must implement AddPaymentCardFragmentListener, which
 * onAttach enforces, and it receives the close and back events.
 */
package fenbevio.libs.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestCallback;
import com.melmetor.libs.backendrequest.BackendRequestInfo;

import java.util.HashMap;
import java.util.Map;

import common.ui.messages.MessageDisplay;
import common.ui.helpers.LoadingIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.payment.addpayment.DiscardAddPaymentDialog;
import fenbevio.libs.payment.addpayment.PaymentCardFragmentData;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.util.MyTimeout;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;

public class AddPaymentCardFragment extends Fragment implements BackendRequestCallback, View.OnClickListener
{
   /**
    * Bundle key that newInstance writes the PaymentCardFragmentData under and onCreate reads it
    * back from.
    */
   private static final String ARG_PAYMENT_CARD_DATA_OBJECT = "payment_card_data_object";
   /**
    * Serves as both the action value sent with the nonce and the key that onConnection looks for
    * to tell an add-card reply apart from the others.
    */
   public static String ADD_PAYMENT_CARD = "add_payment_card";
   /**
    * Key inside the add-card result whose JSON object is passed to MessageDisplay when the result
    * is false.
    */
   public static String VALIDATION_ERROR = "validation_error";
   /**
    * Payment type codes. sendAddPaymentNonce sends "business" for BUSINESS and "personal" for any
    * other value, and submitCard always passes PERSONAL.
    */
   public static final int BUSINESS = 1;
   public static final int PERSONAL = 2;
   
   // UI
   private TextInputLayout ccvLayout;
   /**
    * cardNumLayout and shortNumLayout take turns on screen: the full number is shown while it is
    * being typed, and the short cover is shown once the form moves on to expiry and CVV.
    */
   private TextInputLayout cardNumLayout;
   private TextInputLayout expiryLayout;
   private TextInputLayout shortNumLayout;
   private FloatingActionButton fabSubmitCard;
   private TextInputEditText cardNumField;
   private TextInputEditText cardCvvField;
   private TextInputEditText cardExpiryField;
   /**
    * Read-only looking cover that shows the last four characters of the number with the brand
    * icon. Focusing it reopens the full number field.
    */
   private TextInputEditText cardNumCover;
   private TextView tvAcceptedServiceDetails;

   /**
    * Brand detected by the last successful number edit. The CVV watcher uses it for the required
    * length, and it stays null until the number field has been edited.
    */
   private CardValidation.Type cardBrand;
   private AddPaymentCardFragmentListener actionListener;
   private PaymentCardFragmentData paymentCardFragmentData;
   private String cardFragmentTitle;
   private String cardFragmentInfoText;
   private Context context;
   /**
    * Ids for the two subscription flows. When the relevant id is null or empty, the request
    * methods that need it return without sending anything.
    */
   private String pendingSubscriptionId;
   private String userPermitSubscriptionId;
   private String userId;
   private String parkingId;
   private String parkingIdHash;
   private String zoneIdHash;
   private String carNum;
   private String acceptingServiceType;

   /**
    * Validity flags written by the three text watchers and combined in isSubmittable. setUpUi
    * resets all three to false for a new view.
    */
   private boolean validCvv;
   private boolean validNum;
   private boolean validExpiry;

   // region Constructor
   public AddPaymentCardFragment()
   {
   }

   /**
    * Passes the data through the arguments bundle rather than a constructor, so Android can
    * restore it when it recreates the fragment with the no-arg constructor.
    */
   public static AddPaymentCardFragment newInstance(PaymentCardFragmentData dataObject)
   {
      AddPaymentCardFragment fragment = new AddPaymentCardFragment();
      Bundle args = new Bundle();
      args.putParcelable(ARG_PAYMENT_CARD_DATA_OBJECT, dataObject);
      fragment.setArguments(args);
      return fragment;
   }
   // endregion Constructor

   // region Life Cycle
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Without arguments, paymentCardFragmentData stays null and handlePaymentCardFragmentData
      // copies nothing. Every service field then stays null, and setUpUi shows the close button
      // instead of back.
      if (getArguments() != null) {
         this.paymentCardFragmentData =
            getArguments().getParcelable(ARG_PAYMENT_CARD_DATA_OBJECT);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // Inflate the layout for this fragment
      return inflater.inflate(R.layout.fragment_add_payment_page, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);

      // Must run before setUpUi, which reads the copied title, info text and acceptingServiceType
      // to fill the header and choose between the back and close buttons.
      handlePaymentCardFragmentData();
      setUpUi(view);
   }

   @Override
   public void onAttach(Context activity)
   {
      super.onAttach(activity);
      // Kept for colour lookups in enableSendCardNumber and for building the discard dialog. It is
      // separate from getContext() and is not cleared in onDetach.
      context = activity;
      // The host must implement the listener; any other host makes attach fail at once with a
      // RuntimeException.
      if (activity instanceof AddPaymentCardFragmentListener) {
         actionListener = (AddPaymentCardFragmentListener)activity;
      } else {
         throw new RuntimeException(activity.toString() + " must implement AddPaymentCardFragmentListener");
      }
   }

   @Override
   public void onDetach()
   {
      super.onDetach();

      // Every network callback checks actionListener for null before notifying, so replies that
      // arrive after detach do not reach the old host.
      actionListener = null;
      PaymentCardFragmentUtils.removeExternalPaymentClientListener();
   }
   // endregion

   // region ServerRequests
   private boolean confirmAddPayment(JSONObject data) throws JSONException
   {
      // Returns true only when the reply's result is true. In that case it clears all three
      // fields, resets the number icon, hands the reply to the payment client and marks the user
      // logged in. A false result shows the validation_error object if present, otherwise the
      // message string, otherwise nothing. A reply with no result key shows the generic network
      // error.
      boolean isSuccessful = false;
      if (data.has("result")) {
         if (data.getBoolean("result")) {
            cardCvvField.setText("");
            cardNumField.setText("");
            cardExpiryField.setText("");
            cardNumField.setCompoundDrawablesWithIntrinsicBounds(
               R.drawable.my_bt_card_highlighted_small,
               0,
               0,
               0);

            Payment.getBrainTreeClient().onSuccessfulCardInsert(data);
            User.setLoggedIn(true);
            isSuccessful = true;
         } else if (data.has(VALIDATION_ERROR)) {
            MessageDisplay.show(data.getJSONObject(VALIDATION_ERROR));
         } else if (data.has("message")) {
            MessageDisplay.show(data.getString("message"));
         }
      } else {
         MessageDisplay.show(FenbevioResources.get(R.string.general_network_error),
            FenbevioResources.get(R.string.server_not_working));
      }

      return isSuccessful;
   }

   /**
    * Copies every value out of the data object into fields so later requests use plain strings.
    * When the object is null, all of them stay null.
    */
   private void handlePaymentCardFragmentData()
   {
      if (paymentCardFragmentData != null) {
         acceptingServiceType = paymentCardFragmentData.getAcceptingServiceType();
         cardFragmentTitle = paymentCardFragmentData.getFragmentTitle();
         cardFragmentInfoText = paymentCardFragmentData.getFragmentPriceInfo();
         pendingSubscriptionId = paymentCardFragmentData.getPendingSubscriptionId();
         userPermitSubscriptionId = paymentCardFragmentData.getUserPermitSubscriptionId();
         parkingId = paymentCardFragmentData.getParkingId();
         parkingIdHash = paymentCardFragmentData.getParkingIdHash();
         zoneIdHash = paymentCardFragmentData.getZoneIdHash();
         carNum = paymentCardFragmentData.getCarNum();
         userId = paymentCardFragmentData.getUserId();
      }
   }

   /**
    * Posts the nonce to SAVE_USER_DATA with this fragment as the callback. The reply carries the
    * add_payment_card key, so onConnection sends it to handlePaymentCardAdded.
    */
   private void sendAddPaymentNonce(String nonce, int paymentType)
   {
      showProgressSpinner(true);
      FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
      params.basics();
      params.add(
         "payment_type",
         paymentType == BUSINESS ? "business" : "personal");
      params.add("braintree_nonce", nonce);
      // Builds the key "actions[0]", the first and only entry in the backend's action list.
      params.add("actions[" + 0 + "]", ADD_PAYMENT_CARD);

      new BackendRequest(params, this);
   }

   /**
    * The reply comes back to onConnection with the CONFIRM_PARKING URL and is handled by
    * handleConfirmParkingResponse.
    */
   private void requestConfirmValetParking()
   {
      showProgressSpinner(true);
      FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.CONFIRM_PARKING);

      params.basics();
      params.add("parking_id", parkingId);

      new BackendRequest(params, this);
   }

   /**
    * Missing data, pending id, preferred payment type or user id make this return before the
    * button is disabled, so nothing happens and the flow does not close. A preferred type of
    * PERSONAL_CARD is sent as "personal"; any other type is sent as "business".
    */
   private void requestConfirmBuySubscription()
   {
      if (paymentCardFragmentData == null || pendingSubscriptionId == null ||
         pendingSubscriptionId.isEmpty()) {
         return;
      }

      if (User.getPreferredPaymentType() == null || userId == null || userId.isEmpty()) {
         return;
      }

      showProgressSpinner(true);
      PaymentCardFragmentUtils paymentCardFragmentUtils = new PaymentCardFragmentUtils();
      paymentCardFragmentUtils.confirmBuySubscription(
         this,
         pendingSubscriptionId,
         userId,
         User.getPreferredPaymentType().equals(User.PaymentType.PERSONAL_CARD) ?
            "personal" :
            "business"
      );

   }

   /**
    * Returns quietly when there is no data or no permit subscription id. Otherwise this fragment
    * is the callback, so the reply goes through onConnection.
    */
   private void requestAcceptSubscriptionNewTerms()
   {
      if (paymentCardFragmentData == null || userPermitSubscriptionId == null ||
         userPermitSubscriptionId.isEmpty()) {
         return;
      }

      showProgressSpinner(true);
      PaymentCardFragmentUtils paymentCardFragmentUtils = new PaymentCardFragmentUtils();
      paymentCardFragmentUtils.confirmSubscriptionNewTerms(this, userPermitSubscriptionId);
   }

   /**
    * Writes the same three keys to two paths: parkings/fenbevio/<user hash>/<parking hash> and
    * parkings/valet/<zone hash>/<parking hash>. updateChildren merges the keys into each node and
    * leaves its other children alone. Neither write is waited on.
    */
   private void requestValetParkingFirebase(String zoneIdHash, String parkingIdHash, String carNum)
   {
      DatabaseReference dbFenbevioRef = FirebaseDatabase.getInstance()
         .getReference().child("parkings").child("fenbevio")
         .child(User.getUserIdHash()).child(parkingIdHash);
      DatabaseReference dbValetRef = FirebaseDatabase.getInstance()
         .getReference().child("parkings").child("valet")
         .child(zoneIdHash).child(parkingIdHash);

      Map<String, Object> valetParkingNode = new HashMap<>();
      valetParkingNode.put("user_confirmed", true);
      valetParkingNode.put("car_num", carNum);
      valetParkingNode.put("pickup_requested", false);

      dbFenbevioRef.updateChildren(valetParkingNode);
      dbValetRef.updateChildren(valetParkingNode);
   }

   /**
    * Uses its own anonymous callback, so this reply never goes through onConnection. Success
    * closes the screen with the service type; any other result shows the server error toast.
    */
   private void requestDiscardSubscription()
   {
      if (pendingSubscriptionId == null || pendingSubscriptionId.isEmpty()) {
         return;
      }

      showProgressSpinner(true);
      FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.REJECT_SUBSCRIPTION);

      params.basics();
      params.add("pending_permit_id", pendingSubscriptionId);

      new BackendRequest(params, new BackendRequestCallback()
      {
         @Override
         public void onConnection(JSONObject response, BackendRequestInfo info)
         {
            showProgressSpinner(false);
            if (response.has("result") &&
               response.optBoolean("result")) {
               if (actionListener != null) {
                  actionListener.onCloseAddPaymentCard(acceptingServiceType);
               }
            } else if (getContext() != null) {
               // getContext() is checked because the reply can arrive after the fragment has been
               // detached, when no context is available for the toast.
               Toast.makeText(
                  getContext(),
                  FenbevioResources.get(R.string.server_not_working),
                  Toast.LENGTH_SHORT)
                  .show();
            }
         }

         @Override
         public void onFailed(BackendRequestInfo info, Exception e)
         {
            showProgressSpinner(false);
            if (getContext() != null) {
               Toast.makeText(
                  getContext(),
                  FenbevioResources.get(R.string.server_not_working),
                  Toast.LENGTH_SHORT)
                  .show();
            }
         }
      });
   }

   /**
    * Unlike the plain subscription discard, this path does not touch the submit button. A rejected
    * reply shows the server's own message, and a network failure shows the generic error.
    */
   private void requestDiscardSubscriptionNewTerms()
   {
      if (userPermitSubscriptionId == null || userPermitSubscriptionId.isEmpty()) {
         return;
      }

      FenbevioHttpParameters params =
         new FenbevioHttpParameters(Urls.REJECT_SUBSCRIPTION_NEW_TERMS);

      params.basics();
      params.add("user_permit_subscription_id", userPermitSubscriptionId);

      new BackendRequest(params, new BackendRequestCallback()
      {
         @Override
         public void onConnection(JSONObject response, BackendRequestInfo info)
         {
            if (response.has("result") &&
               response.optBoolean("result")) {
               if (actionListener != null) {
                  actionListener.onCloseAddPaymentCard(acceptingServiceType);
               }
            } else if (getContext() != null) {
               // optString yields an empty string when the reply has no message, so the toast can
               // appear blank.
               Toast.makeText(
                  getContext(),
                  response.optString("message"),
                  Toast.LENGTH_SHORT)
                  .show();
            }
         }

         @Override
         public void onFailed(BackendRequestInfo info, Exception e)
         {
            if (getContext() != null) {
               Toast.makeText(
                  getContext(),
                  FenbevioResources.get(R.string.server_not_working),
                  Toast.LENGTH_SHORT)
                  .show();
            }
         }
      });

   }

   /**
    * Last step of the new-terms flow, which always sets "personal". The reply reaches onConnection
    * under the SET_SUBSCRIPTION_PAYMENT_METHOD URL.
    */
   private void setNewTermsSubscriptionPaymentMethod()
   {
      showProgressSpinner(true);
      FenbevioHttpParameters params =
         new FenbevioHttpParameters(Urls.SET_SUBSCRIPTION_PAYMENT_METHOD);

      params.basics();
      params.add("user_permit_subscription_id", userPermitSubscriptionId);
      params.add(
         "payment_type",
         "personal");

      new BackendRequest(params, this);
   }
   // endregion ServerRequests

   // region UI
   private void handleCardNumberTextChanged(int start)
   {
      // While the expiry and CVV step is on screen, changes to the number are neither reformatted
      // nor revalidated, and validNum keeps its last value.
      if (ccvLayout != null && ccvLayout.getVisibility() == View.VISIBLE) {
         return;
      }

      // True when a single character was added at the end. For example, typing the fourth digit
      // gives length 4 and start 3, so 4 - 3 = 1. Deleting that digit gives length 3 and start 3,
      // so 0, which is not adding. The format helpers use this to decide whether to insert a
      // separator.
      boolean adding =
         cardNumField.getText().toString().length() - start == 1;
      CardValidation.Type type;
      // If the text cannot be parsed, the method returns early, leaving cardBrand, the icon and
      // validNum as they were after the previous edit.
      try {
         type = CardValidation.getType(cardNumField.getText().toString());
      } catch (NumberFormatException e) {
         e.printStackTrace();
         return;
      }

      cardBrand = type;
      // Defaults used by UNKNOWN and MAESTRO: the generic card icon and a 19-digit target length.
      int cardIcon = R.drawable.my_bt_card_highlighted_small;
      int len = 19;
      // validNum starts true on every edit. It becomes false through the Luhn test, which runs
      // when the digit count matches the brand length and the brand is known, or while the
      // number is shorter than its brand length. MAESTRO and UNKNOWN numbers vary in length and
      // stay valid.
      validNum = true;
      switch (type)
      {
         case AMEX:
            len = 15;
            cardIcon = R.drawable.ic_amex_new;
            CardValidation.format15(cardNumField.getText(), adding);
            break;
         case DINERS:
            len = 14;
            cardIcon = R.drawable.ic_diners_new;
            CardValidation.format14(cardNumField.getText(), adding);
            break;
         case DISCOVER:
            len = 16;
            cardIcon = R.drawable.ic_discovery_new;
            CardValidation.format16(cardNumField.getText(), adding);
            break;
         case VISA:
            len = 16;
            CardValidation.format16(cardNumField.getText(), adding);
            cardIcon = R.drawable.ic_visa_new;
            break;
         case JCB:
            len = 16;
            CardValidation.format16(cardNumField.getText(), adding);
            cardIcon = R.drawable.ic_jcb_new;
            break;
         // No formatting call here, and the length stays at 19, so MAESTRO text is never
         // regrouped.
         case MAESTRO:
            cardIcon = R.drawable.ic_maestro_new;
            break;
         case MASTERCARD:
            len = 16;
            CardValidation.format16(cardNumField.getText(), adding);
            cardIcon = R.drawable.ic_mastercard_new;
            break;
      }

      cardNumField.setCompoundDrawablesWithIntrinsicBounds(cardIcon, 0, 0, 0);
      // Spaces from the formatting are stripped before counting. For example, "4111 1111 1111
      // 1111" becomes 16 digits, which matches VISA's 16, so the Luhn test decides validNum.
      String s = cardNumField.getText().toString().replaceAll(" ", "");
      if (s.length() == len && type != CardValidation.Type.UNKNOWN) {
         validNum = CardValidation.luhnTest(s);
      }
      // Worked cases: a 12-digit VISA gives 12 != 16 and is not MAESTRO, so it is false; a
      // 12-digit MAESTRO skips Luhn because 12 != 19 and stays true.
      validNum = validNum && (s.length() == len || type == CardValidation.Type.MAESTRO
         || type == CardValidation.Type.UNKNOWN);

      // A complete, valid number moves the form straight to the expiry step without waiting for
      // the editor action.
      if (validNum && s.length() == len) {
         showExpiryField();
         cardExpiryField.requestFocus();
      }
      // The number path also requires the full brand length. The expiry and CVV watchers enable
      // the button from isSubmittable alone.
      enableSendCardNumber(isSubmittable() && s.length() == len);
   }

   /**
    * The enabled state is always applied. The tint is skipped when context is still null, leaving
    * the button with whatever colour it had before.
    */
   private void enableSendCardNumber(boolean enableDisable)
   {
      fabSubmitCard.setEnabled(enableDisable);
      if (context == null) {
         return;
      }

      int color = enableDisable ?
         fenbevio.libs.user.R.color.fenbevio_green :
         fenbevio.libs.user.R.color.fab_disabled_color;
      fabSubmitCard.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
   }

   /**
    * Only disables the submit button while a request is in flight and re-enables it afterwards;
    * nothing else is drawn here.
    */
   public void showProgressSpinner(boolean showSpinner)
   {
      if (fabSubmitCard != null) {
         fabSubmitCard.setEnabled(!showSpinner);
      }
   }

   private void showDiscardAddPaymentDialog()
   {
      // Nothing is shown when there is no context. Confirming the dialog calls back into
      // discardAddPaymentListener.
      if (context != null && discardAddPaymentListener != null) {
         new DiscardAddPaymentDialog(context, discardAddPaymentListener);
      }
   }
   // endregion UI

   // region UI  setup
   private void setUpUi(View view)
   {
      new BrainTreeGetTokenFromBackend(null);

      ccvLayout = view.findViewById(R.id.ccv_layout);
      cardNumLayout = view.findViewById(R.id.card_num_layout);
      expiryLayout = view.findViewById(R.id.expiry_layout);
      shortNumLayout = view.findViewById(R.id.short_num_layout);
      fabSubmitCard = view.findViewById(R.id.fab_us_credit_submit);
      // Submit clicks go to onClick, which matches this button by its view id.
      fabSubmitCard.setOnClickListener(this);

      cardNumField = view.findViewById(R.id.card_num);
      cardExpiryField = view.findViewById(R.id.card_expiration);
      cardCvvField = view.findViewById(R.id.card_cvv);
      cardNumCover = view.findViewById(R.id.card_num_short_cover);
      tvAcceptedServiceDetails = view.findViewById(R.id.tv_new_payment_details);
      TextView tvCardTitle = view.findViewById(R.id.tv_new_payment_title);
      ImageButton btnBack = view.findViewById(R.id.btn_back_new_payment_page);
      ImageButton btnClose = view.findViewById(R.id.btn_close_new_payment_page);

      // show either btnClose or btnBack based on the accepting service type
      btnClose.setVisibility(View.GONE);
      btnClose.setOnClickListener(this);
      btnBack.setOnClickListener(this);
      // The fields are cleared before setTextListeners attaches the watchers, so this reset
      // triggers no validation or formatting.
      cardNumField.setText("");
      cardExpiryField.setText("");
      cardCvvField.setText("");
      cardNumCover.setText("");
      // Title and info text are HTML strings from the data object, and null is shown as empty.
      tvCardTitle.setText(
         StringManipulation.fromHtml(cardFragmentTitle == null ? "" : cardFragmentTitle));
      tvAcceptedServiceDetails.setText(
         StringManipulation.fromHtml(cardFragmentInfoText == null ? "" : cardFragmentInfoText));

      btnBack.setVisibility(View.VISIBLE);

      // Only the subscription, valet parking and new-terms types keep the back button. A null type
      // or any other type shows close, which later goes through closePaymentCardFragment.
      if (acceptingServiceType == null ||
         !acceptingServiceType.equals("service_type_subscription") &&
            !acceptingServiceType.equals("service_type_valet_parking") &&
            !acceptingServiceType.equals("service_type_subscription_new_terms")) {
         btnBack.setVisibility(View.GONE);
         btnClose.setVisibility(View.VISIBLE);
      }

      setTextListeners();

      enableSendCardNumber(isSubmittable());
      // All three flags start false so a freshly created view cannot submit until every field has
      // been validated again.
      validCvv = false;
      validNum = false;
      validExpiry = false;

      // Set the focus on the cardNum field
      new MyTimeout(
         new Runnable()
         {
            @Override
            public void run()
            {
               cardNumField.requestFocus();
               LoadingIndicator.showKeyboard(cardNumField);
            }
         }, 1);
   }

   private void setTextListeners()
   {
      cardNumField.addTextChangedListener(cardNumTextWatcher);
      cardCvvField.addTextChangedListener(cardCvvTextWatcher);
      cardExpiryField.addTextChangedListener(cardExpiryTextWatcher);

      // Focusing either the full field or its short cover brings back the full number and hides
      // the expiry and CVV step.
      cardNumField.setOnFocusChangeListener(new View.OnFocusChangeListener()
      {
         @Override
         public void onFocusChange(View view, boolean gotFocus)
         {
            if (gotFocus) {
               showCardNumField();
            }
         }
      });

      cardNumCover.setOnFocusChangeListener(new View.OnFocusChangeListener()
      {
         @Override
         public void onFocusChange(View view, boolean gotFocus)
         {
            if (gotFocus) {
               showCardNumField();
            }
         }
      });

      cardNumField.setOnEditorActionListener(
         new TextView.OnEditorActionListener()
         {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent updatedText)
            {
               // The keyboard's action key moves to the expiry step even when the number is
               // incomplete or fails Luhn. Returning false lets the system also run its default
               // handling for the action.
               showExpiryField();
               new MyTimeout(
                  new Runnable()
                  {
                     @Override
                     public void run()
                     {
                        cardExpiryField.requestFocus();
                     }
                  }, 1);
               return false;
            }
         });

      cardExpiryField.setOnEditorActionListener(
         new TextView.OnEditorActionListener()
         {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent updatedText)
            {
               // Focus moves to CVV through MyTimeout rather than directly, in the same way as the
               // number field's action.
               new MyTimeout(
                  new Runnable()
                  {
                     @Override
                     public void run()
                     {
                        cardCvvField.requestFocus();
                     }
                  }, 1);
               return false;
            }
         });

      cardCvvField.setOnEditorActionListener(new TextView.OnEditorActionListener()
      {
         @Override
         public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
         {
            // The CVV is the last field, so its action only hides the keyboard; submitting still
            // needs the button.
            LoadingIndicator.hideKeyboard(cardCvvField);
            return false;
         }
      });
   }

   private void showCardNumField()
   {
      // The collapse is undone first so the full number field can be shown again.
      swapCardNumToLongForm();
      cardNumLayout.setVisibility(View.VISIBLE);
      expiryLayout.setVisibility(View.GONE);
      ccvLayout.setVisibility(View.GONE);

      new MyTimeout(
         new Runnable()
         {
            @Override
            public void run()
            {
               // The cursor is moved to the end after a short MyTimeout so further typing appends
               // digits.
               cardNumField.setSelection(cardNumField.getText().length());
            }
         }, 10);
   }

   private void showExpiryField()
   {
      cardNumLayout.setVisibility(View.GONE);
      expiryLayout.setVisibility(View.VISIBLE);
      // The CVV layout becomes visible here, which also switches off number validation in
      // handleCardNumberTextChanged until showCardNumField hides it again.
      ccvLayout.setVisibility(View.VISIBLE);

      swapCardNumToShortForm();
   }

   private void showCvvField()
   {
      // All three layouts are made visible, but swapCardNumToShortForm then hides the full number
      // again when it is longer than five characters.
      if (cardNumLayout != null) {
         cardNumLayout.setVisibility(View.VISIBLE);
      }
      if (expiryLayout != null) {
         expiryLayout.setVisibility(View.VISIBLE);
      }
      if (ccvLayout != null) {
         ccvLayout.setVisibility(View.VISIBLE);
      }
      swapCardNumToShortForm();
   }
   // endregion UI setup

   // region UI swap card number
   private void swapCardNumToShortForm()
   {
      // Five characters or fewer are not collapsed, so whatever visibility the caller set on
      // cardNumLayout stays as it is.
      if (cardNumField.getText().length() <= 5) {
         return;
      }
      String s = cardNumField.getText().toString();
      // Takes the last four characters of the formatted text, for example "1111" from "4111 1111
      // 1111 1111".
      s = s.substring(s.length() - 4);
      cardNumCover.setText(s);
      Drawable[] ds = cardNumField.getCompoundDrawables();
      // Copies the left (brand) drawable so the cover shows the same card icon as the full field.
      cardNumCover.setCompoundDrawablesWithIntrinsicBounds(ds[0], null, null, null);
      shortNumLayout.setVisibility(View.VISIBLE);
      cardNumLayout.setVisibility(View.GONE);
   }

   private void swapCardNumToLongForm()
   {
      shortNumLayout.setVisibility(View.GONE);
      cardNumLayout.setVisibility(View.VISIBLE);
   }
   // endregion UI swap card number

   // region OnClickListeners
   private void closePaymentCardFragment()
   {
      // Only the subscription flow asks for discard confirmation. Every other type closes the
      // screen directly.
      if (acceptingServiceType != null) {
         // Only this type gets the discard dialog. Every other value, including null, closes
         // directly through the listener.
         if (acceptingServiceType.equals("service_type_subscription")) {
            showDiscardAddPaymentDialog();
            return;
         }
      }
      if (actionListener != null) {
         actionListener.onCloseAddPaymentCard(acceptingServiceType);
      }
   }

   @Override
   public void onClick(View view)
   {
      // The submit button is matched by its runtime id, while back and close are matched by their
      // layout ids.
      if (view.getId() == fabSubmitCard.getId()) {
         submitCard();
         LoadingIndicator.hideKeyboard(view);

      } else if (view.getId() == R.id.btn_back_new_payment_page) {
         // Focus is cleared from each field and the keyboard hidden before the host is told to go
         // back. actionListener is not null-checked on this path.
         if (cardCvvField != null) {
            cardCvvField.clearFocus();
         }
         if (cardNumField != null) {
            cardNumField.clearFocus();
         }
         if (cardExpiryField != null) {
            cardExpiryField.clearFocus();
         }

         LoadingIndicator.hideKeyboard(getView());
         actionListener.onBackFromAddPaymentCard();

      } else if (view.getId() == R.id.btn_close_new_payment_page) {
         closePaymentCardFragment();

      }
   }

   private void submitCard()
   {
      try {
         showProgressSpinner(true);

         // Raw field text is sent, so the number still contains its formatting spaces.
         String cardNumber = cardNumField.getText().toString();
         String expiration = cardExpiryField.getText().toString();
         String cvv = cardCvvField.getText().toString();

         // The price comes from the data object and the type is always PERSONAL. The outcome
         // arrives through saveCardListener, not as a return value.
         Payment.getBrainTreeClient().saveCard(
            cardNumber,
            expiration,
            cvv,
            paymentCardFragmentData.getPrice(),
            PERSONAL,
            saveCardListener);

      } catch (NullPointerException e) {
         // A null data object or a null client lands here; the submit button then stays disabled
         // by the earlier showProgressSpinner(true).
         e.printStackTrace();
      }
   }

   private boolean isSubmittable()
   {

      // True only when the number, expiry and CVV flags have all been set by their watchers since
      // the view was created.
      return validNum && validExpiry && validCvv;
   }
   // endregion OnClickListeners

   // region Listeners
   private PaymentCardFragmentUtils.ExternalClientSaveCardListener saveCardListener =
      new PaymentCardFragmentUtils.ExternalClientSaveCardListener()
      {
         @Override
         public void onReceivePaymentNonce(String nonce, int paymentType)
         {
            // The button stays disabled across the backend call until onConnection or onFailed
            // runs.
            sendAddPaymentNonce(nonce, paymentType);
         }

         @Override
         public void onFailedToReceiveNonce(String errorObject)
         {
            // The button is re-enabled, and an error is shown only when the client supplied one.
            showProgressSpinner(false);
            if (errorObject != null) {
               MessageDisplay.show(errorObject);
            }
         }
      };

   private TextWatcher cardNumTextWatcher = new TextWatcher()
   {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int before, int count)
      {
         // Leave empty
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
         // Only the change start is needed; the method reads the full text from the field itself.
         handleCardNumberTextChanged(start);
      }

      @Override
      public void afterTextChanged(Editable s)
      {
         // Leave empty
      }
   };

   private TextWatcher cardCvvTextWatcher = new TextWatcher()
   {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int before, int count)
      {
         // Leave empty
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
         if (cardCvvField == null || cardCvvField.getText() == null) {
            return;
         }

         // Valid exactly when the length equals the brand's CVC length. For example, if
         // getCvcLength returns 3, then "12" and "1234" fail and "123" passes.
         validCvv = cardCvvField.getText().toString().length() ==
            CardValidation.getCvcLength(cardBrand);

         if (validCvv) {
            LoadingIndicator.hideKeyboard(cardCvvField);
         }
         // Re-evaluated on every keystroke, so shortening the CVV disables the submit button
         // again.
         enableSendCardNumber(isSubmittable());
      }

      @Override
      public void afterTextChanged(Editable s)
      {
         // Leave empty
      }
   };

   private TextWatcher cardExpiryTextWatcher = new TextWatcher()
   {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int before, int count)
      {
         // Leave empty
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
         if (cardExpiryField == null || cardExpiryField.getText() == null) {
            return;
         }
         int len = cardExpiryField.getText().toString().length();
         // Same end-of-text test as the number watcher, for example length 3 with start 2 means a
         // character was appended.
         boolean adding = len - start == 1;
         validExpiry = CardValidation.validateExpiry(
            cardExpiryField.getText(),
            adding,
            cardCvvField);
         // Equivalent to validExpiry && len == 7. The text must pass validateExpiry and also be
         // exactly seven characters, so a five-character entry always fails.
         validExpiry = !(!validExpiry || len != 7);

         // A complete expiry moves on to the CVV step and focuses it.
         if (validExpiry) {
            showCvvField();
            cardCvvField.requestFocus();
         }
         enableSendCardNumber(isSubmittable());
      }

      @Override
      public void afterTextChanged(Editable s)
      {
         // Leave empty
      }
   };

   private DiscardAddPaymentDialog.DiscardAddPaymentListener discardAddPaymentListener =
      new DiscardAddPaymentDialog.DiscardAddPaymentListener()
      {
         @Override
         public void onDiscardAddPaymentConfirmed()
         {
            // A confirmed discard rejects the pending subscription or the new terms on the
            // backend. Any other type does nothing here.
            if (acceptingServiceType != null) {
               if (acceptingServiceType.equals("service_type_subscription")) {
                  requestDiscardSubscription();
               } else if (acceptingServiceType.equals("service_type_subscription_new_terms")) {
                  requestDiscardSubscriptionNewTerms();
               }
            }
         }
      };
   // endregion Listeners

   // region Communication
   private void handlePaymentCardAdded(JSONObject response)
   {
      try {
         // getJSONObject throws when the add_payment_card value is not an object; the exception is
         // caught below and logged, and no follow-up runs.
         if (confirmAddPayment(response.getJSONObject(ADD_PAYMENT_CARD))) {
            // With a null service type, a saved card triggers neither a follow-up request nor a
            // close.
            if (acceptingServiceType != null) {
               switch (acceptingServiceType)
               {
                  case "service_type_subscription":
                     requestConfirmBuySubscription();
                     break;
                  case "service_type_subscription_new_terms":
                     requestAcceptSubscriptionNewTerms();
                     break;
                  case "service_type_valet_parking":
                     requestConfirmValetParking();
                     break;
                  // Types without a follow-up request close the screen as soon as the card is
                  // saved.
                  default:
                     if (actionListener != null) {
                        actionListener.onCloseAddPaymentCard(acceptingServiceType);
                     }
                     break;
               }
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   private void handleConfirmSubscriptionResponse(JSONObject response)
   {
      if (response.has("result") &&
         response.optBoolean("result")) {
         // The intro flag is set only after the subscription is confirmed, before the host is told
         // to close.
         User.setHasSeenIntro(true);
         if (actionListener != null) {
            actionListener.onCloseAddPaymentCard(acceptingServiceType);
         }
      } else {
         MessageDisplay.show(FenbevioResources.get(R.string.server_not_working));
      }
   }

   private void handleConfirmSubscriptionNewTermsResponse(JSONObject response)
   {
      if (response.has("result") &&
         response.optBoolean("result")) {

         // Accepting new terms chains into setting the payment method, and only that reply's
         // success closes the screen.
         setNewTermsSubscriptionPaymentMethod();
      } else {
         MessageDisplay.show(FenbevioResources.get(R.string.server_not_working));
      }
   }

   private void handleNewTermsPaymentMethodSet(JSONObject response)
   {
      if (response.has("result") &&
         response.optBoolean("result")) {

         if (actionListener != null) {
            actionListener.onCloseAddPaymentCard(acceptingServiceType);
         }
      } else {
         MessageDisplay.show(FenbevioResources.get(R.string.server_not_working));
      }
   }

   private void handleConfirmParkingResponse(JSONObject response)
   {
      if (response.has("result") &&
         response.optBoolean("result")) {
         // The Firebase nodes are written only after the backend confirms the parking, then the
         // screen closes.
         requestValetParkingFirebase(zoneIdHash, parkingIdHash, carNum);
         User.setHasSeenIntro(true);
         if (actionListener != null) {
            actionListener.onCloseAddPaymentCard(acceptingServiceType);
         }
      } else {
         MessageDisplay.show(FenbevioResources.get(R.string.failed_to_confirm_parking));
      }
   }
   // endregion Communication

   // region Callbacks
   @Override
   public void onConnection(JSONObject response, BackendRequestInfo info)
   {
      // The button is re-enabled first. A handler below that starts a follow-up request disables
      // it again for that request.
      showProgressSpinner(false);

      // The checks are separate ifs, not else-if, so the add-card key test and each URL test run
      // on every reply. The add-card reply is matched by its key; the other replies are matched by
      // the request URL.
      if (response.has(ADD_PAYMENT_CARD)) {
         handlePaymentCardAdded(response);
      }

      if (info.url().contentEquals(Urls.ACCEPT_SUBSCRIPTION)) {
         handleConfirmSubscriptionResponse(response);
      }

      if (info.url().contentEquals(Urls.ACCEPT_SUBSCRIPTION_NEW_TERMS)) {
         handleConfirmSubscriptionNewTermsResponse(response);
      }

      if (info.url().contentEquals(Urls.SET_SUBSCRIPTION_PAYMENT_METHOD)) {
         handleNewTermsPaymentMethodSet(response);
      }

      if (info.url().contentEquals(Urls.CONFIRM_PARKING)) {
         handleConfirmParkingResponse(response);
      }

      LoadingIndicator.hide();
   }

   @Override
   public void onFailed(BackendRequestInfo info, Exception e)
   {
      // A failed request only re-enables the button and hides the loading indicator, with no
      // message to the user.
      showProgressSpinner(false);
      LoadingIndicator.hide();
   }

   /**
    * Implemented by the host activity. The close callback receives acceptingServiceType, which may
    * be null; back carries no data.
    */
   public interface AddPaymentCardFragmentListener
   {
      void onCloseAddPaymentCard(String serviceType);
      void onBackFromAddPaymentCard();
   }
   // endregion Callbacks
}
