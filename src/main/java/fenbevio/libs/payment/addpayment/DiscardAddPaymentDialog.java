/*
 * Builds and immediately shows a two-button confirmation dialog from a custom layout, then reports
 * a "yes" answer to the caller through DiscardAddPaymentListener. The listener constructor runs
 * init, which creates the AlertDialog once and shows it. Once the dialog is visible, init colors
 * both buttons and takes over the positive button's click handling; the negative button just
 * cancels.
 */
package fenbevio.libs.payment.addpayment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import fenbevio.libs.payment.R;
import fenbevio.libs.util.FenbevioResources;

public class DiscardAddPaymentDialog extends AlertDialog.Builder {

    public interface DiscardAddPaymentListener {
        void onDiscardAddPaymentConfirmed();
    }

    private DiscardAddPaymentListener listener;

    private View dialogView;
    private AlertDialog alertDialog;

    public DiscardAddPaymentDialog(Context context) {
        super(context);
    }

    public DiscardAddPaymentDialog(Context context, DiscardAddPaymentListener listener) {
        super(context);
        this.listener = listener;
        // Building and showing happen during construction, so callers do not make a separate show
        // call.
        init();
    }

    private final DialogInterface.OnClickListener negBtnClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
            dialog.cancel();
        }
    };

    private void init() {
        if (alertDialog == null) {
            dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_discard_add_payment, null);

            setView(dialogView);

            setNegativeButton(FenbevioResources.get(R.string.no_dialog_button), negBtnClickListener);
            // The null listener is a placeholder; the real handler is attached in onShow, once the
            // button exists.
            setPositiveButton(FenbevioResources.get(R.string.yes_dialog_button), null);

            alertDialog = create();
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    // getButton returns the buttons only after the dialog has been shown, which is
                    // why coloring and the click handler are set here rather than before create.
                    Button negButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    negButton.setTextColor(getContext().getResources().getColor(fenbevio.libs.user.R.color.colorPrimary));
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setTextColor(getContext().getResources().getColor(fenbevio.libs.user.R.color.colorPrimary));
                    // Replacing the button's own click listener bypasses the builder's default
                    // handling, so the callback runs first and the dialog is then dismissed
                    // explicitly.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDiscardAddPaymentConfirmed();
                            dialog.dismiss();
                        }
                    });
                }
            });

        }
        // Any exception from show, for example when the window can no longer be attached, is
        // printed and swallowed, so construction itself does not throw from here.
        if (!alertDialog.isShowing()) {
            try{
                alertDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
