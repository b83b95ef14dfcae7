/*
 * Asks the user to confirm stopping a valet parking. init builds the view, creates the AlertDialog
 * and shows it. The confirm button sends a cancel-pickup request with the parking id and closes
 * the dialog from the request callback. closeDialog relies on the dialog that init created.
 */
package fenbevio.libs.parkingcontrols.stopvaletdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.RequestCallback;
import com.melmetor.libs.backendrequest.ResponseStatus;

import core.app.ui.ParkmanAlertDialogBuilder;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.util.Urls;

public class StopValetDialog extends ParkmanAlertDialogBuilder implements View.OnClickListener {

    private View rootView;
    private Button btnConfirm;
    private AlertDialog alertDialog;

    private String parkingId;


    /**
     * The id is kept only to send it with the cancel request.
     */
    public StopValetDialog(Context context, String parkingId) {
        super(context);
        this.parkingId = parkingId;
    }

    private void setUpUi() {
        // Inflated without a parent; setView hands it to the dialog.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_valet_stops_parking, null, false);
        btnConfirm = (Button) rootView.findViewById(R.id.btn_valet_stop_accept);
        btnConfirm.setOnClickListener(this);

        setView(rootView);
        setCancelable(true);
    }

    /**
     * Needs init to have run; before that there is no dialog to dismiss.
     */
    public void closeDialog() {
        alertDialog.dismiss();
    }

    public void init() {
        setUpUi();
        // create() comes after setUpUi so the dialog includes the custom view.
        alertDialog = create();
        alertDialog.setCancelable(true);
        if (alertDialog != null && !alertDialog.isShowing()) {
            try {
                // A failure while showing is logged and the dialog stays hidden.
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == btnConfirm.getId()) {
            // Basic request parameters are added first, then the parking id.
            FenbevioHttpParameters parameters = new FenbevioHttpParameters(Urls.CANCEL_REQUEST_PICKUP);
            parameters.basics();
            parameters.add("parking_id", parkingId);

            // the dialog is closed only after a successful response
            new BackendRequest(parameters, new RequestCallback() {
                @Override
                public void onConnection(JSONObject response, ResponseStatus statusCode) {
                    closeDialog();
                }

                @Override
                public void onFailed(ResponseStatus statusCode, Exception e) {

                }
            });


        }
    }
}
