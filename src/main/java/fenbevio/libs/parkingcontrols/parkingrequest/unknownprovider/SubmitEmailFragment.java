/*
 * Collects an email address and saves it to the backend through the add_user_email action. Each
 * edit runs afterTextChanged, which enables the forward FAB only for a valid address, and focusing
 * the field swaps the root ConstraintLayout to the alternate constraint set with a transition.
 * Tapping the FAB records the address, shows progress, disables the field and sends the request.
 * onConnection reads the nested add_user_email object: on success it stores the email in User,
 * thanks the user and closes; on a validation error it shows either the already-exists message or
 * the server's errors. The host Context must implement ParkingRequestListener, which closeView
 * notifies.
 */
package fenbevio.libs.parkingcontrols.parkingrequest.unknownprovider;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.BackendRequestTask;

import common.ui.messages.MessageDisplay;
import common.ui.widgets.LoadingIndicator;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.BaseFabButton;
import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.parkingcontrols.parkingrequest.ParkingRequestListener;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;

public class SubmitEmailFragment extends Fragment implements BackendRequestListener, View.OnClickListener, View.OnFocusChangeListener, TextWatcher {

    private ParkingRequestListener parkingRequestListener;

    private ConstraintLayout rootView;
    private ImageView ivClose;
    private BaseFabButton fabSendEmail;
    private EditText etEmail;
    /**
     * Holds the submitted address so onConnection stores exactly what was sent, not whatever the
     * field holds when the reply arrives.
     */
    private String email;

    private View.OnClickListener submitEmailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The field text is read at click time. The FAB is only enabled after afterTextChanged
            // has accepted that text.
            if (etEmail != null){
                sendSubmitEmailRequest(String.valueOf(etEmail.getText()));
            }
        }
    };

    /**
     * The given bundle becomes the fragment's arguments, but nothing in this class reads them.
     */
    public static SubmitEmailFragment newInstance(Bundle savedInstanceState){
        SubmitEmailFragment submitEmailFragment = new SubmitEmailFragment();
        submitEmailFragment.setArguments(savedInstanceState);
        return submitEmailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.submit_email_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout root must be a ConstraintLayout, because animateUI applies constraint sets to
        // it. Any other root type fails this cast.
        rootView = (ConstraintLayout) view;
        setUpUi(rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            parkingRequestListener = (ParkingRequestListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ParkingRequestViewListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setUpUi(View view) {

        fabSendEmail = (BaseFabButton) view.findViewById(R.id.fab_submit_email);
        if (fabSendEmail != null){
            fabSendEmail.setIcon(R.drawable.ic_arrow_forward_white_24dp);
            // The FAB starts disabled and stays so until afterTextChanged sees a valid address.
            fabSendEmail.setFabEnabled(false);
            fabSendEmail.setOnClickListener(submitEmailListener);
        }

        ivClose = (ImageView) view.findViewById(R.id.iv_submit_email_close);
        if (ivClose != null){
            ivClose.setOnClickListener(this);
        }

        etEmail = (EditText) view.findViewById(R.id.et_submit_email);
        if (etEmail != null){
            etEmail.setOnFocusChangeListener(this);
            etEmail.addTextChangedListener(this);
        }

        TextView tvHeader = (TextView) view.findViewById(R.id.tv_submit_email_header);
        if (tvHeader != null){
            tvHeader.setText(FenbevioResources.get(R.string.submit_email_header));
        }

        TextView tvInfoText = (TextView) view.findViewById(R.id.tv_submit_email_infotext);
        if (tvInfoText != null){
            tvInfoText.setText(FenbevioResources.get(R.string.submit_email_infotext));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ivClose.getId()){
            // Both the close icon and a successful submission leave through closeView.
            closeView();
        }
    }

    private void closeView() {
        LoadingIndicator.hide(etEmail);

        parkingRequestListener.onCloseRequestParkingFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus changes the layout. Losing focus leaves the alternate constraint set
        // applied, since nothing here calls animateUI(false).
        if (v.getId() == etEmail.getId()){
            if (etEmail.hasFocus()){
                animateUI(true);
            }
        }
    }

    public void sendSubmitEmailRequest(String email){
        this.email = email;
        showProgressSpinner(true);
        FenbevioHttpParameters requestData = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
        requestData.basics();
        requestData.add("email", email);
        // The action name sent here is also the key onConnection looks up in the reply.
        requestData.add("actions[0]", "add_user_email");
        new BackendRequestTask(requestData, this);
    }

    // Switches the root layout between the default and the alternate constraint set
    public void animateUI(boolean enterScene){
        // Both sets are rebuilt from their layout resources on every call, so the current
        // on-screen constraints play no part.
        ConstraintSet defaultSet = new ConstraintSet();
        ConstraintSet altSet = new ConstraintSet();

        defaultSet.clone(getContext(), R.layout.submit_email_layout);
        altSet.clone(getContext(), R.layout.submit_email_layout_alt);

        // TransitionManager needs API 19. On older devices the constraint change is applied
        // instantly, without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(rootView);
        }

        if (enterScene){
            altSet.applyTo(rootView);
        }else{
            defaultSet.applyTo(rootView);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so deleting characters from a valid address disables the FAB again.
        if (StringManipulation.isValidEmail(s.toString())){
            fabSendEmail.setFabEnabled(true);
        }else{
            fabSendEmail.setFabEnabled(false);
        }
    }

    @Override
    public void onConnection(JSONObject response, BackendRequest requestId) {
        showProgressSpinner(false);

        try {
            // A reply without an add_user_email object is ignored: the spinner stops, but no
            // message is shown and the fragment stays open.
            if (response.has("add_user_email") && response.optJSONObject("add_user_email") != null){
                JSONObject result = response.optJSONObject("add_user_email");
                // getBoolean throws if "result" is not a boolean-like value. The catch below then
                // shows the generic failure toast.
                if (result.has("result") && result.getBoolean("result")){
                    User.setUserEmail(email);
                    showMessage(FenbevioResources.get(R.string.submit_email_thanks));
                   closeView();
                }else if (result.has("validation_error")){

                    // An email_exists flag takes priority over the detailed validation errors. A
                    // result with neither result true nor validation_error produces no feedback.
                    if (result.has("email_exists") && result.getBoolean("email_exists")){
                        showMessage(FenbevioResources.get(R.string.email_exist_already));
                    }else if ((result.getJSONObject("validation_error")) != null){
                        // getJSONObject throws when validation_error is not an object, which also
                        // ends in the generic failure toast.
                        MessageDisplay.showErrors(result.getJSONObject("validation_error"));
                    }
                }
            }
        } catch (Exception e) {
            // The catch is for Exception, so any parsing problem in the nested reply falls back to
            // the generic failure message.
            e.printStackTrace();
            showMessage(FenbevioResources.get(R.string.failed_to_submit_email));
        }
    }

    @Override
    public void onFailed(BackendRequest requestId, Exception exception) {
        showProgressSpinner(false);
        // Network failures leave the field re-enabled and the fragment open, so the user can
        // submit again.
        showMessage(FenbevioResources.get(R.string.failed_to_submit_email));
    }

    /**
     * This method does not null-check, so both the FAB and the field must have been found in
     * setUpUi before a request is sent.
     */
    public void showProgressSpinner(boolean show){
        if (show){
            fabSendEmail.showProgress(true);
            etEmail.setEnabled(false);
        }else{
            fabSendEmail.showProgress(false);
            etEmail.setEnabled(true);
        }
    }

    public void showMessage(String message){
        // Skips the toast when the reply arrives after the fragment has detached and getContext()
        // returns null.
        if (getContext() != null){
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
