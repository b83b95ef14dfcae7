/*
 * Acts as the view half of the permit contract, built on the dialog builder rather than on a
 * Fragment. The presenter calls setPresenter, init and displayPermitInfo in that order. init
 * inflates the layout, finds the widgets, then creates and shows the dialog. The confirm button
 * sends buyPermit to the presenter, and showPurchaseSuccess shows a message and dismisses the
 * dialog.
 */
package fenbevio.libs.parkingcontrols.buypermitdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import shared.core.ui.MessageDisplay;
import shared.core.ui.ParkmanAlertDialogBuilder;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;

public class BuyPermitDialogFragment extends ParkmanAlertDialogBuilder implements PermitContract.PermitView, View.OnClickListener{

    private View rootView;

    private Button btnConfirmPermitPurchase;
    private TextView tvPermitPrice;
    private TextView tvPermitLicensePlate;
    private TextView tvPermitType;
    private TextView tvPaymentType;


    private PermitFragmentPresenter permitFragmentPresenter;

    private AlertDialog alertDialog;

    public BuyPermitDialogFragment(Context context) {
        super(context);
    }

    @Override
    public void displayPermitInfo(String zoneName, String price, String permitType, String paymentInfo, String licensePlate) {
        tvPermitType.setText(permitType);
        tvPermitPrice.setText(StringManipulation.formatPriceCurrency(price, zoneName, false));
        tvPermitLicensePlate.setText(licensePlate);
        tvPaymentType.setText(paymentInfo);
    }

    @Override
    public void init() {
        // Inflated with no parent, because the dialog supplies the container through setView.
        rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_dialog_buy_permit, null, false);
        if (rootView != null) {
            btnConfirmPermitPurchase = (Button) rootView.findViewById(R.id.btn_confirm_purchase_permit);
            tvPermitPrice = (TextView) rootView.findViewById(R.id.tv_permit_price);
            tvPermitLicensePlate = (TextView) rootView.findViewById(R.id.tv_permit_license_plate);
            tvPermitType = (TextView) rootView.findViewById(R.id.tv_permit_type);
            btnConfirmPermitPurchase.setOnClickListener(this);
            tvPaymentType = (TextView) rootView.findViewById(R.id.tv_permit_payment_type);
        }
        this.setView(rootView);
        // The dialog is created and shown right away, so each call to init opens a new dialog.
        alertDialog = this.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm_purchase_permit) {
            // Needs setPresenter to have run first; otherwise the presenter field is null.
            permitFragmentPresenter.buyPermit();
        }
    }


    @Override
    public void setPresenter(PermitContract.PermitPresenter presenter) {
        // The presenter must be a PermitFragmentPresenter, or this cast throws.
        permitFragmentPresenter = (PermitFragmentPresenter) presenter;
    }

    @Override
    public void showError(String error) {
        MessageDisplay.show(error);
    }

    @Override
    public void showPurchaseSuccess() {
        MessageDisplay.show(FenbevioResources.get(R.string.success_purchase_permit));
        // alertDialog is null if init never ran, so the success message still shows without a
        // dismiss.
        if (alertDialog != null)
            alertDialog.dismiss();
    }
}
