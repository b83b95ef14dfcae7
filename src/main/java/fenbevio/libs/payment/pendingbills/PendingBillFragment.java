/*
 * Shows a screen for bills that could not be charged and lets the user pay now or close it. The
 * host activity must implement PendingBillInteractionListener: onAttach stores it and onDetach
 * clears it. onCreate reads the bill list from the arguments under PENDING_BILL. onViewCreated
 * binds the views and then fills in the title and description from that list. The first bill's
 * payment type and card set the wording, and amounts are summed per country. Pay now hands the
 * whole list to the host, and close triggers the activity's back press.
 */
package fenbevio.libs.payment.pendingbills;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.analytics.events.EventTracker;
import fenbevio.libs.payment.R;
import fenbevio.libs.util.StringManipulation;

public class PendingBillFragment extends Fragment {
    public static final String PENDING_BILL = "pending_bill";
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvDescription;
    private AppCompatImageButton btnClose;
    private AppCompatButton btnPayNow;

    private PendingBillInteractionListener listener;
    /**
     * Stays null if the arguments are missing or the cast in onCreate fails; setUpTitle and
     * setUpDescription then return without changing the views.
     */
    private List<PendingBill> pendingBillList = null;

    /**
     * Logs the tap and passes the full bill list, not only the first bill, to the host.
     */
    private View.OnClickListener onPayNowClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventTracker.trackEvent("payment_failed_tap_pay_now", "payment_failed_view", null);
            listener.onPayNowClicked(pendingBillList);
        }
    }; public PendingBillFragment() {}

    public interface PendingBillInteractionListener {
        void onPayNowClicked(List<PendingBill> pendingBill);
    }

    /**
     * Callers must put the bill list in args under PENDING_BILL, or the title and description keep
     * their layout text.
     */
    public static PendingBillFragment newInstance (Bundle args) {
        PendingBillFragment fragment = new PendingBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setUpDescription() {
        if (pendingBillList == null || pendingBillList.isEmpty()) {
            return;
        }

        // Stays empty when the first bill's type is neither personal nor business, leaving that
        // slot blank in the formatted text.
        String paymentCardType = "";
        if (pendingBillList.get(0).getPaymentType().equals("personal"))
            paymentCardType = getString(R.string.personal_card);
        else if (pendingBillList.get(0).getPaymentType().equals("business"))
            paymentCardType = getString(R.string.business_card);
        // The card type and short masked number come from the first bill only, so every bill is
        // described as charged to that card.
        String paymentCard = pendingBillList.get(0).getPaymentCard().getType() + " " + pendingBillList.get(0).getPaymentCard().getMaskedPanShort();
        StringBuilder unpayedBills = new StringBuilder();

        // Sum of the unpaid amounts and the currency, per country
        Map<String, Double> unpayedCountryAmount = new HashMap<>();
        Map<String, String> unpayedCountryCurrency = new HashMap<>();

        for(int i = 0; i < pendingBillList.size(); i++) {
            PendingBill pendingBill = pendingBillList.get(i);
            // Keeps a running total per country; for example, bills DE 10.0, DE 5.5 and FR 3.0
            // give DE 15.5 and FR 3.0.
            if (unpayedCountryAmount.keySet().contains(pendingBill.getCountry())) {
                Double newBillValue = unpayedCountryAmount.get(pendingBill.getCountry()) + pendingBill.getTotalAmount();
                unpayedCountryAmount.put(pendingBill.getCountry(), newBillValue);
            }
            else {
                unpayedCountryAmount.put(pendingBill.getCountry(), pendingBill.getTotalAmount());
            }
            // Overwritten on every bill, so each country's total uses the currency of the last
            // bill seen for that country.
            unpayedCountryCurrency.put(pendingBill.getCountry(), pendingBill.getCurrency());

        }

        for (Map.Entry<String, Double> countryBill: unpayedCountryAmount.entrySet()) {
            // Each entry becomes the country, a colon and the total formatted with its currency,
            // such as "DE: " followed by 15.5 in that country's currency. Entries follow HashMap
            // iteration order.
            unpayedBills.append(countryBill.getKey()).append(": ").append(StringManipulation.formatPriceCurrency(countryBill.getValue().toString(), unpayedCountryCurrency.get(countryBill.getKey())));
        }

        // The template takes three arguments in order: the card type label, the card text and the
        // per-country totals.
        String descriptionText = String.format(getString(R.string.pending_bill_description), paymentCardType, paymentCard, unpayedBills.toString());
        tvDescription.setText(descriptionText);
        // Fires only when the list is non-empty, because the early return skips it.
        EventTracker.trackEvent("show_payment_failed_screen", "payment_failed_view", null);
    }

    private void setUpTitle() {
        if (pendingBillList == null || pendingBillList.isEmpty()) {
            return;
        }

        // There is no else branch, so for any other payment type the title keeps the layout's
        // text.
        if (pendingBillList.get(0).getPaymentType().equals("personal")) {
            tvTitle.setText(getText(R.string.we_could_not_charge_personal));
        } else if (pendingBillList.get(0).getPaymentType().equals("business")) {
            tvTitle.setText(getText(R.string.we_could_not_charge_business));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws a RuntimeException when the host context does not implement the listener
            // interface.
            listener = (PendingBillInteractionListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Must implement interface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // Unchecked cast; if the read fails, the stack trace is printed and the list stays
                // null.
                pendingBillList = (List<PendingBill>) bundle.getSerializable(PENDING_BILL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pending_bill, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before setUpTitle and setUpDescription run, since those methods
        // write to tvTitle and tvDescription.
        btnPayNow = view.findViewById(R.id.btn_pay_now);
        tvTitle = view.findViewById(R.id.tv_pending_bill_title);
        tvDescription = view.findViewById(R.id.tv_pending_description);
        btnPayNow.setOnClickListener(onPayNowClicked);
        btnClose = view.findViewById(R.id.btn_close_update);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("payment_failed_tap_close", "payment_failed_view", null);
                // getActivity returns null once the fragment is detached, so the tap then only
                // logs the event.
                if (getActivity() == null) {
                    return;
                }

                getActivity().onBackPressed();
            }
        });
        setUpTitle();
        setUpDescription();
    }

}
