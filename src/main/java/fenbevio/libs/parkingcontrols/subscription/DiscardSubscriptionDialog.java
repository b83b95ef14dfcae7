/*
 * Builds and shows a yes/no confirmation dialog from a custom layout, with an optional message
 * that replaces the layout's text, and tells the listener only when the positive button is
 * pressed. Building and showing both happen in init, which the constructors that take a listener
 * call. The positive button's handler is attached in an on-show callback because the dialog's
 * buttons are looked up only once it is shown.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.util.FenbevioResources;

public class DiscardSubscriptionDialog extends AlertDialog.Builder {

	private DiscardSubscriptionListener listener;
	private EditText etEmailText;
	private AlertDialog alertDialog;
	private String message;
	private View dialogView;

	private final DialogInterface.OnClickListener negBtnClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			dialog.cancel();
		}
	};

	/**
	 * Only sets up the builder; init is not called, so nothing is built or shown.
	 */
	public DiscardSubscriptionDialog(Context context) {
		super(context);
	}

	public DiscardSubscriptionDialog(Context context, DiscardSubscriptionListener listener) {
		super(context);
		this.listener = listener;
		init();
	}

	public DiscardSubscriptionDialog(Context context, String message, DiscardSubscriptionListener listener) {
		super(context);
		this.listener = listener;
		this.message = message;
		init();
	}

	private void init() {
		if (alertDialog == null) {

			dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_discard_subscription, null);

			// A null or empty message keeps whatever text the inflated layout already has.
			if (message != null && !message.isEmpty()) {
				TextView tvMessage = dialogView.findViewById(R.id.tv_discard_subscription_dialog_text);
				tvMessage.setText(message);
			}

			setView(dialogView);

			setNegativeButton(FenbevioResources.get(R.string.no_dialog_button), negBtnClickListener);
			// The button is created here with a null listener; its real handler is set in onShow,
			// and because that handler replaces the default click handling it dismisses the dialog
			// itself after notifying the listener.
			setPositiveButton(FenbevioResources.get(R.string.yes_dialog_button), null);

			alertDialog = create();

			alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(final DialogInterface dialog) {
					Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
					btnNegative.setTextColor(getContext().getResources().getColor(fenbevio.libs.user.R.color.colorPrimary));
					Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
					btnPositive.setTextColor(getContext().getResources().getColor(fenbevio.libs.user.R.color.colorPrimary));
					btnPositive.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							listener.onDiscardSubscriptionConfirmed();
							dialog.dismiss();
						}
					});
				}
			});
		}

		// Any exception thrown by show is printed and swallowed, so the constructor still returns
		// normally.
		if (!alertDialog.isShowing()) {
			try {
				alertDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public interface DiscardSubscriptionListener {
		void onDiscardSubscriptionConfirmed();
	}
}
