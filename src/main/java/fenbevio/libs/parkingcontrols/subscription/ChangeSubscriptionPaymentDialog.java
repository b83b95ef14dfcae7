/*
 * Shows a cancellable dialog listing the given payment cards as soon as the object is constructed,
 * and hands the tapped card to the listener. The constructor stores the list and the listener
 * before building the dialog. That order matters because the recycler adapter is created from that
 * list and calls back into onPaymentCardClicked with a position into the same list.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.dialog.AppAlertDialogBuilder;

import fenbevio.libs.parkingcontrols.ChoosePaymentRecyclerViewAdapter;
import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.user.PaymentCard;

public class ChangeSubscriptionPaymentDialog extends AppAlertDialogBuilder
	implements ChoosePaymentRecyclerViewAdapter.OnChoosePaymentListListener {

	public interface OnSubscriptionPaymentInteractionListener {
		void onNewCardSelected(PaymentCard newCard);
	}

	private List<PaymentCard> paymentCardList;
	private OnSubscriptionPaymentInteractionListener listener;
	private ChoosePaymentRecyclerViewAdapter choosePaymentRecyclerViewAdapter;
	/**
	 * Holds the dialog that is actually shown, which a separate builder creates inside
	 * showSelectPaymentDialog; onPaymentCardClicked uses it to close the dialog after a choice.
	 */
	private AlertDialog alert;

	public ChangeSubscriptionPaymentDialog(Context context, List<PaymentCard> crds,
										   OnSubscriptionPaymentInteractionListener listener) {
		super(context);
		this.listener = listener;
		paymentCardList = crds;
		showSelectPaymentDialog(context);
	}

	private void populateViewPaymentMethods(View view) {
		RecyclerView rvPayments = view.findViewById(R.id.rv_payment);

		rvPayments.setLayoutManager(new LinearLayoutManager(getContext(),
			RecyclerView.VERTICAL, false));

		// This object is passed as the adapter's click listener, so taps on a row arrive in
		// onPaymentCardClicked.
		choosePaymentRecyclerViewAdapter = new ChoosePaymentRecyclerViewAdapter(paymentCardList, this, false);
		rvPayments.setAdapter(choosePaymentRecyclerViewAdapter);
	}

	private void showSelectPaymentDialog(Context context) {

		AppAlertDialogBuilder builder = new AppAlertDialogBuilder(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		RelativeLayout dialogLayout = (RelativeLayout) inflater.inflate(R.layout.dialog_select_payment, null);
		populateViewPaymentMethods(dialogLayout);

		builder.setView(dialogLayout)
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			})
			.setCancelable(true);

		alert = builder.create();
		alert.show();
	}

	@Override
	public void onPaymentCardClicked(int position) {
		// The position indexes paymentCardList, so the listener is told first and the dialog is
		// closed afterwards; the null and showing check avoids dismissing a dialog that is absent
		// or already closed.
		listener.onNewCardSelected(paymentCardList.get(position));
		if (alert != null && alert.isShowing()) {
			alert.dismiss();
		}
	}

}
