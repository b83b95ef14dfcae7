/*
 * Builds and shows, from its constructor, an alert dialog that lists payment cards in a
 * RecyclerView. Tapping an add-card row starts the business or personal add flow and closes the
 * dialog. Tapping a real card checks only that card and derives its payment type. Pressing OK
 * writes that type and the card's subscription id to the proxy's model, then refreshes the given
 * card view or opens the confirm view. The cancelable flag also decides whether a cancel button
 * exists.
 */
package fenbevio.libs.parkingcontrols;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import app.common.ui.ParkmanAlertDialogBuilder;
import app.common.util.LoadingIndicator;
import app.common.parking.ParkingZone;

import fenbevio.libs.user.PaymentCard;
import fenbevio.libs.user.User;

public class SelectPaymentDialog extends ParkmanAlertDialogBuilder implements ChoosePaymentRecyclerViewAdapter.OnChoosePaymentListListener {
    private android.app.AlertDialog alert = null;
    private ParkingControlsListener parkingControlsListener;
    private ChoosePaymentRecyclerViewAdapter choosePaymentRecyclerViewAdapter;
    private List<PaymentCard> values;
    private PaymentCard paymentCard;
    private User.PaymentType selectedPaymentType;
    private ParkingControlsProxy parkingControlsProxy;
    private boolean cancelable = false;

    public SelectPaymentDialog(Context context,
                               ParkingControlsProxy parkingControlsProxy,
                               View cv,
                               List<PaymentCard> values,
                               ParkingControlsListener parkingControlsListener,
                               ParkingZone parkingZone,
                               boolean cancelable) {
        super(context);
        this.parkingControlsProxy = parkingControlsProxy;
        this.cancelable = cancelable;
        this.values = values;
        this.parkingControlsListener = parkingControlsListener;
        // All fields are assigned before this call because building the dialog reads cancelable,
        // values and both listeners.
        showSelectPaymentDialog(context, cv, parkingZone);
    }

    private void populateViewPaymentMethods(View v) {
        RecyclerView recyclerView = v.findViewById(R.id.rv_payment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // This dialog is the adapter's listener, so taps come back to onPaymentCardClicked, and
        // both share the values list, so check changes appear after notifyItemChanged.
        choosePaymentRecyclerViewAdapter = new ChoosePaymentRecyclerViewAdapter(values, this, true);
        recyclerView.setAdapter(choosePaymentRecyclerViewAdapter);
    }

    private void showSelectPaymentDialog(Context context, View cv, ParkingZone parkingZone) {
        LoadingIndicator.logEvent("open_payment_method_view", "confirm_parking_view", null);

        // A separate builder is used to build the dialog, and the result is kept in alert for
        // isShowing and dismissal.
        final ParkmanAlertDialogBuilder alertBuilder = new ParkmanAlertDialogBuilder(context);

        RelativeLayout viewPayment = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_select_payment, null);
        populateViewPaymentMethods(viewPayment);

        alertBuilder.setView(viewPayment)
                .setCancelable(this.cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a tapped card, OK only closes the dialog. selectedPaymentType
                        // and paymentCard are set together, so paymentCard is non-null here.
                        if (selectedPaymentType != null) {
                            parkingControlsProxy.getModel().setPaymentType(selectedPaymentType);
                            // The permit id is null unless the type is PARKING_PERMIT, since that
                            // type is chosen exactly when a subscription id exists.
                            parkingControlsProxy.setPermitId(paymentCard.getSubscriptionId());

                            // With neither a card view nor a zone, only the model changes.
                            if (cv != null) {

                                parkingControlsProxy.setCardText(cv, parkingControlsProxy.getModel().getPaymentType());

                            } else if (parkingZone != null) {
                                parkingControlsProxy.onShowConfirmView(parkingZone);

                            }
                        }

                    }
                });
        // The cancel button appears only for cancelable dialogs and only logs the skip.
        if (this.cancelable) {
            alertBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoadingIndicator.logEvent("tap_skip_choosing_payment_method", null, null);
                }
            });
        }

        alert = alertBuilder.create();

        alert.show();
    }

    public boolean isShowing() {
        return alert != null && alert.isShowing();
    }

    @Override
    public void onPaymentCardClicked(int position) {
        PaymentCard newPayment = values.get(position);

        // Add-card rows never become the selection: the previous choice stays, the matching add
        // flow starts and the dialog closes.
        if (newPayment.isAddCardItem()) {
            if (newPayment.isBusinessCard()) {
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("payment_card_type", "business");

                LoadingIndicator.logEvent("tap_add_payment_card", null, eventParams);
                this.parkingControlsListener.onAddPaymentMethod(User.PaymentType.BUSINESS_CARD);
            } else {
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("payment_card_type", "personal");

                LoadingIndicator.logEvent("tap_add_payment_card", null, eventParams);
                this.parkingControlsListener.onAddPaymentMethod(User.PaymentType.PERSONAL_CARD);
            }

            if (alert != null && alert.isShowing()) {
                alert.dismiss();
            }
            return;
        }

        // All real cards are unchecked and redrawn, then the tapped one is checked, so exactly one
        // real card ends up checked.
        for (int i = 0; i < values.size(); i++) {
            if (!values.get(i).isAddCardItem()) {
                values.get(i).setCheck(false);
                choosePaymentRecyclerViewAdapter.notifyItemChanged(i);
            }
        }
        values.get(position).setCheck(true);
        choosePaymentRecyclerViewAdapter.notifyItemChanged(position);

        paymentCard = newPayment;

        // Subscription id wins first, then business, then company, then personal, and "INVOICE"
        // picks the invoice variant. For example, a company card of type "INVOICE" gives
        // COMPANY_INVOICE, and a business card with a subscription id gives PARKING_PERMIT.
        // getType must be non-null for company and personal rows.
        User.PaymentType paymentType;
        if (paymentCard.getSubscriptionId() != null) {
            paymentType = User.PaymentType.PARKING_PERMIT;
        } else if (paymentCard.isBusinessCard()) {
            paymentType = User.PaymentType.BUSINESS_CARD;
        } else if (paymentCard.isCompanyCard()) {
            paymentType = paymentCard.getType().equals("INVOICE") ? User.PaymentType.COMPANY_INVOICE : User.PaymentType.COMPANY_CARD;
        } else {
            paymentType = paymentCard.getType().equals("INVOICE") ? User.PaymentType.PERSONAL_INVOICE : User.PaymentType.PERSONAL_CARD;
        }

        selectedPaymentType = paymentType;
    }
}
