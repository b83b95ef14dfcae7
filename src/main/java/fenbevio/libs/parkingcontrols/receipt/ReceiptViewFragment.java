/*
 * Shows a finished parking's receipt and lets the user add a comment, close the receipt or open
 * the invite-friends share flow. newInstance puts the receipt JSON, logo URL and valet flag into
 * the arguments, and onCreate copies the JSON and URL into fields. onViewCreated then builds a
 * ReceiptPresenter from them, binds the widgets and starts the presenter. The contract's
 * updateReceiptData fills the widgets. Clicks on close go to the presenter, and hideReceipt passes
 * control to the host through ReceiptFragmentListener, which the host activity must implement.
 */
package fenbevio.libs.parkingcontrols.receipt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.IllegalFormatException;

import core.app.tracking.LoadingIndicator;
import core.app.ui.MessageDisplay;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.util.ActivityUtils;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import fenbevio.libs.util.Files;
import fenbevio.libs.util.FenbevioResources;

/**
 * Acts as the View side of ReceiptContract for a ReceiptPresenter, and is the click listener for
 * both the close button and the invite-friends area.
 */
public class ReceiptViewFragment extends Fragment implements ReceiptContract.View, View.OnClickListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String IS_VALET_PARKING = "is_valet_parking";
    private static final String RECEIPT_DATA_JSON_STRING = "receipt_data_json_string";
    private static final String LOGO_URL_STRING = "logo_url_string";
    /**
     * Key of a persisted flag that onCreate sets to true each time the fragment is created with
     * arguments.
     */
    public static String HAS_SEEN_RECEIPT = "seen_receipt";

    /**
     * Cached across onCreateView calls, so the layout is inflated once per fragment instance and
     * reused when the view is created again.
     */
    private View rootView;

    private TextView tvDuration;
    private TextView tvPrice;
    private TextView tvTitle;
    private TextView tvServiceFee;
    private CircleImageView ivReceiptLogo;
    private EditText edtAddComment;
    private TextView tvInviteFriends;
    private TextView tvDiscountRow;


    private String receiptDataJson;
    private String logoUrl;
    private ReceiptContract.Presenter presenter;

    private ReceiptFragmentListener actionListener;
    /**
     * Latest value received in updateReceiptData, forwarded to the host on an invite tap; false
     * until the first update arrives.
     */
    private boolean stillCanInviteFriend;

    /**
     * Must run after inflation and before presenter.start(), because updateReceiptData writes into
     * these fields; the comment box loses focus so it is not active when the receipt opens.
     */
    private void init(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_receipt_title);
        ivReceiptLogo = (CircleImageView) view.findViewById(R.id.iv_receipt_provider_logo);
        tvDuration = (TextView) view.findViewById(R.id.tv_receipt_info_duration);
        tvPrice = (TextView) view.findViewById(R.id.tv_receipt_price);
        tvServiceFee = (TextView) view.findViewById(R.id.tv_receipt_service_fee);
        edtAddComment = (EditText) view.findViewById(R.id.edt_add_comment);
        edtAddComment.clearFocus();
        tvDiscountRow = (TextView) view.findViewById(R.id.tv_receipt_discount_row);
        tvInviteFriends = (TextView) view.findViewById(R.id.tv_receipt_invite_friends_button);

        // Both listeners point at this fragment; onClick tells the two apart by view id.
        view.findViewById(R.id.view_receipt_invite_friends).setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_receipt_close)).setOnClickListener(this);
    }

    /**
     * Passes the values through the arguments Bundle rather than a constructor, so they are
     * available again when the framework re-creates the fragment.
     */
    public static ReceiptViewFragment newInstance(String dataJson, String logoUrl, boolean isValetParking) {
        ReceiptViewFragment fragment = new ReceiptViewFragment();
        Bundle args = new Bundle();
        args.putString(RECEIPT_DATA_JSON_STRING, dataJson);
        args.putString(LOGO_URL_STRING, logoUrl);
        args.putBoolean(IS_VALET_PARKING, isValetParking);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideReceipt(boolean isValetParking, ReceiptData receiptData) {
        // Clearing first keeps a reused root view from showing the old comment; the call needs the
        // fragment attached, since onDetach sets actionListener to null.
        edtAddComment.setText("");
        actionListener.onCloseReceiptView(isValetParking, receiptData);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws a RuntimeException,
        // so the fragment can only live in such a host.
        if (context instanceof ReceiptFragmentListener) {
            actionListener = (ReceiptFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ReceiptFragmentListener");
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before the branch on view id.
        LoadingIndicator.trackView(v);
        if (v.getId() == R.id.btn_receipt_close) {
            // The text is trimmed first, so whitespace-only input counts as empty: "   " leads to
            // onHideReceipt, while "nice" goes to addComment and also logs a tracking event.
            if (edtAddComment.getText().toString().trim().length() > 0) {
                presenter.addComment(edtAddComment.getText().toString().trim());
                LoadingIndicator.trackEvent("add_parking_comment", "map_view", null);
            } else {
                presenter.onHideReceipt();
            }
        } else if (v.getId() == R.id.view_receipt_invite_friends) {
            // Event properties mark the receipt as the source of the invite.
            HashMap<String, String> map = new HashMap<>();
            map.put("invite_via", "receipt");
            LoadingIndicator.trackEvent("tap_invite_friends", "receipt_view", map);
            actionListener.onOpenShareLayout(stillCanInviteFriend);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the data fields stay null and the seen flag is not written.
        if (getArguments() != null) {
            receiptDataJson = getArguments().getString(RECEIPT_DATA_JSON_STRING);
            getArguments().getBoolean(IS_VALET_PARKING);
            logoUrl = getArguments().getString(LOGO_URL_STRING);
            Files.setBoolean(HAS_SEEN_RECEIPT, true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation uses attachToRoot false; the container adds the view itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.receipt_fragment_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference; any later hideReceipt or invite tap would hit a null listener.
        actionListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LoadingIndicator.trackView(getView());
        // A new presenter is built each time the view is created, from the JSON and logo URL
        // captured in onCreate.
        presenter = new ReceiptPresenter(
                this,
                receiptDataJson,
                logoUrl);

        // Order matters: widgets are bound before start(), which may update them.
        init(view);
        presenter.start();
    }

    /**
     * Fills all receipt widgets in one pass; several rows depend on combinations of the flags
     * passed in.
     */
    @Override
    public void updateReceiptData(String durationString,
                                  String logoUrl,
                                  String priceUnit,
                                  String price,
                                  String normalPrice,
                                  boolean showServiceFee,
                                  String currency,
                                  String serviceFee,
                                  boolean hasFreePart,
                                  String[] freeParkingParts,
                                  boolean showNormalPrice,
                                  boolean hasSpecialDeal,
                                  String specialDeal,
                                  boolean stillCanInviteFriend,
                                  boolean isPermitParking,
                                  boolean isCoveredByPermit) {

        // Saved for the invite tap, which passes it to onOpenShareLayout.
        this.stillCanInviteFriend = stillCanInviteFriend;
        edtAddComment.setText("");
        // Nothing is loaded for a null or empty URL, and the border is removed; if Glide cannot
        // use the context, the logo is left unchanged.
        if (logoUrl != null && logoUrl.length() > 0) {
            if (ActivityUtils.isValidContextForGlide(getContext())) {

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.b();
                ivReceiptLogo.setBorderWidth(1);
                try {
                    // First attempt uses the fragment's context; an exception logs it and falls
                    // through to the retry.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(logoUrl);
                    requestBuilder.apply(requestOptions);
                    requestBuilder.into(ivReceiptLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                    // retry with the application context
                    try {
                        RequestBuilder<Drawable> requestBuilder =
                                Glide.with(getContext().getApplicationContext()).load(logoUrl);
                        requestBuilder.apply(requestOptions);
                        requestBuilder.into(ivReceiptLogo);
                    } catch (Exception e1) {
                        // Both attempts failed, so the border is dropped along with the missing
                        // image.
                        ivReceiptLogo.setBorderWidth(0);
                        e1.printStackTrace();
                    }
                }
            }
        } else {
            ivReceiptLogo.setBorderWidth(0);
        }

        // Appends the unit in parentheses, e.g. "1 h" and "EUR/h" give "1 h (EUR/h)"; a null unit
        // becomes the text "null".
        durationString += " (" + priceUnit + ")";
        tvDuration.setText(durationString);

        // A parking fully covered by a permit shows a thank-you text instead of the price and
        // hides the title.
        if (isPermitParking && isCoveredByPermit) {
            tvPrice.setText(FenbevioResources.get(R.string.permit_parking_receipt_thank_you));
            tvTitle.setVisibility(View.GONE);
        } else {
            tvPrice.setText(price);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // Starts at zero so an unparsable or null fee (both throw and are caught) hides the fee
        // row, e.g. "0.35" parses to 0.35 and is shown, "abc" stays 0.
        BigDecimal fee = new BigDecimal(0);
        try {
            fee = new BigDecimal(serviceFee);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The permit branch takes precedence over showServiceFee and shows whether the permit
        // covers the parking fully or in part.
        if (isPermitParking) {
            tvServiceFee.setText(FenbevioResources.get(isCoveredByPermit
                    ? R.string.permit_parking_receipt_covered
                    : R.string.permit_parking_receipt_covered_partially));
            tvServiceFee.setVisibility(View.VISIBLE);
        } else if (showServiceFee && fee.doubleValue() > 0) {
            try {
                // The fee and currency fill the template as one argument, e.g. "0.35 EUR"; a
                // format error leaves the row's visibility as it was.
                String feeString = String.format(getResources().getString(R.string.tv_service_fee), serviceFee + " " + currency);
                tvServiceFee.setText(feeString);
                tvServiceFee.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvServiceFee.setVisibility(View.GONE);
        }

        String content = "";
        // Needs at least two parts, which fill the template's two placeholders in order; more than
        // two are ignored.
        if (hasFreePart && freeParkingParts != null && freeParkingParts.length > 1) {
            String freeString = getResources().getString(R.string.parking_partial_free);
            try {
                content = String.format(freeString, freeParkingParts[0], freeParkingParts[1]);
                tvDiscountRow.setVisibility(View.VISIBLE);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            }
        } else {
            tvDiscountRow.setVisibility(View.GONE);
        }

        if (showNormalPrice) {
            try {
                // The normal price fills the template and is prefixed with the "incl. discount"
                // text; a format error hides the row.
                String freeString = String.format(FenbevioResources.get(R.string.receipt_normal_price), normalPrice);
                content = FenbevioResources.get(R.string.incl_discount) + " " + freeString;
                tvDiscountRow.setVisibility(View.VISIBLE);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
                tvDiscountRow.setVisibility(View.GONE);
            }
        } else {
            tvDiscountRow.setVisibility(View.GONE);
        }

        // Set even when the row is hidden; stays empty when neither branch produced text.
        tvDiscountRow.setText(content);


        // The deal is shown as a separate message, not in the receipt layout.
        if (hasSpecialDeal && specialDeal != null) {
            MessageDisplay.showMessage(FenbevioResources.get(R.string.special_deal_used) + " " + specialDeal);
        }

        // The invite button label changes with whether the user can still earn a free parking by
        // inviting.
        tvInviteFriends.setText(stillCanInviteFriend ?
                getResources().getString(R.string.tv_get_next_free_parking) :
                getResources().getString(R.string.invite_friend_simple));
    }

    /**
     * Implemented by the host activity; receives the share request with the invite flag and, on
     * close, the valet flag and receipt data passed to hideReceipt.
     */
    public interface ReceiptFragmentListener {

        void onOpenShareLayout(boolean stillCanInviteFriend);

        void onCloseReceiptView(boolean isValetStop, ReceiptData receiptData);
    }
}
