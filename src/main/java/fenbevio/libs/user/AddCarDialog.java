/*
 * Builds and immediately shows a dialog where the user types a licence plate to register a new
 * car. The constructor inflates the layout, fills the sticker price note, swaps the title and
 * shows an intro note when the user has no cars yet, then creates and shows the dialog. The
 * positive button's real click handler is attached only once the dialog is shown, so a tap runs
 * requestNewCar without closing the dialog. The dialog then closes only when the StartStopListener
 * passed to addCar reports onStop. The sticker checkbox only toggles the visibility of the price
 * note.
 */
package fenbevio.libs.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.text.MessageFormat;

import common.ui.messages.MessageDisplay;
import common.ui.tools.LoadingIndicator;

import fenbevio.libs.util.MyTimeout;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StartStopListener;

public class AddCarDialog extends AlertDialog.Builder implements CompoundButton.OnCheckedChangeListener{
    private TextView note;
    private View contentView;
    private UserProxy userProxy;
    private AlertDialog alert;

    /**
     * Cancel path: the dialog is cancelled right away, while hiding the keyboard is deferred
     * through MyTimeout.
     */
    private final DialogInterface.OnClickListener negativeButton = new DialogInterface.OnClickListener()
    {
        public void onClick(DialogInterface dialog, int whichButton)
        {
            // Hide the keyboard shortly after the dialog is cancelled
            new MyTimeout(new Runnable() {
                @Override
                public void run() {
                    LoadingIndicator.hideKeyboard(contentView);
                }
            }, 50);

            dialog.cancel();
        }
    };

    /**
     * Package-private; constructing the builder is enough to display the dialog, because show() is
     * called at the end of the constructor and the created dialog is kept in alert.
     */
    AddCarDialog(Context context, UserProxy up){
        super(context);
        userProxy = up;

        contentView = View.inflate(context, fenbevio.libs.util.R.layout.add_car_dialog, null);
        note = contentView.findViewById(fenbevio.libs.util.R.id.add_car_dialog_sticker_note);
        // The note is the localised sticker text and the user's sticker price joined by one space
        // in a "{0} {1}" pattern.
        note.setText(MessageFormat.format("{0} {1}", FenbevioResources.get(fenbevio.libs.util.R.string.sticker_note), userProxy.getStickerPrice()));

        String title = FenbevioResources.get(R.string.add_vehicle);
        TextView car_note = contentView.findViewById(R.id.car_note);
        // The intro note is hidden by default and made visible again only in the branch for a user
        // without any car.
        car_note.setVisibility(View.GONE);
        if(!User.hasCars()) {
            title = FenbevioResources.get(R.string.add_first_car_title);
            String message = FenbevioResources.get(R.string.add_first_car_subtitle);
            car_note.setVisibility(View.VISIBLE);
            car_note.setText(message);
        }

        setTitle(title);
        setView(contentView);
        setCancelable(true);
        setNegativeButton(R.string.cancel, negativeButton);
        // A null listener here only makes the button appear; its click behaviour is replaced in
        // onShow, because the buttons exist only after the dialog is shown.
        setPositiveButton(FenbevioResources.get(R.string.set), null);
        // create() must come before the show listener and show(), since both onShow and onStop use
        // the alert field.
        alert = create();
        ((CheckBox) contentView.findViewById(R.id.add_car_dialog_sticker_checkbox)).setOnCheckedChangeListener(this);
        alert.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                final TextInputEditText editText = contentView.findViewById(R.id.add_car_dialog_edittext);
                editText.requestFocus();
                LoadingIndicator.showKeyboard(editText);

                // Replacing the button's own click listener bypasses AlertDialog's automatic
                // dismiss, so a duplicate plate leaves the dialog open for correction.
                Button b = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(R.color.colorPrimary));

                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        LoadingIndicator.hideKeyboard(editText);
                        requestNewCar();
                    }
                });
            }
        });
        alert.show();
    }

    /**
     * Reads the plate and either shows a duplicate message or starts the add request; the dialog
     * closes only from onStop, not on error display.
     */
    private void requestNewCar() {
        EditText editText = contentView.findViewById(R.id.add_car_dialog_edittext);
        // The plate is used exactly as typed, with no trimming or case change, both for the
        // duplicate check and for addCar.
        String plate = editText.getText().toString();
        if(User.hasCar(plate)) {
            MessageDisplay.showMessage(FenbevioResources.get(R.string.car_exists));
        } else {
            userProxy.addCar(plate, new StartStopListener() {

                @Override
                public void onStart() {
                    showProgressBarInDialog(true);
                }

                @Override
                public void onStop() {
                    // The progress bar is hidden before dismissing, so the content is restored
                    // even when alert is null and the dialog stays.
                    showProgressBarInDialog(false);
                    if (alert != null) {
                        alert.dismiss();
                    }
                    LoadingIndicator.logEvent("insert_licence_plate_from_dialog", "map_view", null);
                }
            });
        }
    }

    /**
     * Swaps the form for the progress bar while a request runs. INVISIBLE keeps the form's space
     * so the dialog does not shrink, while GONE removes the bar's space afterwards.
     */
    private void showProgressBarInDialog(boolean show) {
        View view = contentView.findViewById(R.id.add_car_dialog_progressbar);
        View content = contentView.findViewById(R.id.add_car_dialog_content);

        if(show) {
            view.setVisibility(View.VISIBLE);
            content.setVisibility(View.INVISIBLE);
        } else {
            content.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            note.setVisibility(View.VISIBLE);
        } else {
            note.setVisibility(View.GONE);
        }
    }
}
