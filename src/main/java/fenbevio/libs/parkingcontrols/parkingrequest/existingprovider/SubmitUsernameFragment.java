/*
 * Screen that asks the user for a full name during a parking request. setUpUi wires the send
 * button, close button and name field once the view exists, and the send button stays disabled
 * while the field is empty. A click checks that the name has at least two words, splits it into
 * first and last name and posts both to the save-user-data URL. A true save_fullname result stores
 * the name on User and asks the host to close the view. Any other close goes through a confirm
 * dialog, and userConfirmedCloseView lets the next back press through once a close is confirmed.
 */
package fenbevio.libs.parkingcontrols.parkingrequest.existingprovider;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestCall;
import com.melmetor.libs.backendrequest.BackendRequestListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.common.dialogs.MessageDisplay;

import app.common.helpers.LoadingIndicator;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.BaseFabButton;
import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.parkingcontrols.parkingrequest.BaseRequestParkingFragment;
import fenbevio.libs.parkingcontrols.parkingrequest.ParkingRequestListener;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class SubmitUsernameFragment extends BaseRequestParkingFragment implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher {

    private BaseFabButton fabSendUsername;
    private ImageButton ivClose;
    private CircleImageView ivProviderLogo;
    private ParkingRequestListener listener;
    private EditText etUsername;
    private TextView tvToolbarTitle;
    /**
     * Set by the confirm dialog, by a successful save and by a failed request; onBackPressed
     * consumes it and resets it to false.
     */
    private boolean userConfirmedCloseView = false;

    /**
     * Same key values as IntroExistingProviderFragment's argument keys.
     */
    public static final String CHAT_REQUEST_PARKING_PROVIDER = "user_request_message_provider";
    public static final String CHAT_REQUEST_PARKINIG_LOGO_URL = "user_request_message_logo_url";
    private String providerName;
    private String providerLogoUrl;
    /**
     * Send-button handler; an empty or one-word name, or a missing field, shows a validation
     * dialog instead of making a request.
     */
    private View.OnClickListener submitEmailListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(etUsername != null){
                // Passing this check guarantees the trimmed text holds at least two
                // whitespace-separated words, so neither split helper returns an empty string
                // here.
                if(isUserNameValid(etUsername.getText())){
                    String userName = etUsername.getText().toString();
                    sendSubmitUsernameRequest(getFirstName(userName),
                            getLastName(userName));
                    return;

                }
            }
            MessageDisplay.showMessageDialog(
                    FenbevioResources.get(R.string.request_parking_add_name_validation_dialog_title),
                    FenbevioResources.get(R.string.request_parking_add_name_validation_dialog_text),
                    FenbevioResources.get(R.string.close));

        }
    };

    /**
     * First token of the trimmed name, or empty when there is only one: "First Middle Last" gives
     * "First", "Solo" gives "".
     */
    private String getFirstName(String fullName){
        String[] splittedStrings = fullName.trim().split("\\s+");
        return splittedStrings.length > 1 ? splittedStrings[0] : "";
    }

    /**
     * Joins every token after the first with single spaces and trims the trailing one: "First
     * Middle Last" gives "Middle Last", a single word gives "".
     */
    private String getLastName(String fullName){
        String[] splittedStrings = fullName.trim().split("\\s+");
        String lastName = "";
        for (int i = 0; i< splittedStrings.length; i++){
            if(i != 0)
                lastName = lastName.concat(splittedStrings[i]).concat(" ");
        }
        return lastName.trim();
    }

    /**
     * Length above one and a space inside the trimmed text: "a b" passes, while "ab" and " ab "
     * fail because trimming removes the outer spaces.
     */
    private boolean isUserNameValid(Editable username){
        // simply validates if user has entered any white space, if yes this means name is valid
        return username !=  null && username.length() > 1 && username.toString().trim().contains(" ");
    }

    public SubmitUsernameFragment() {
        // Required empty public constructor
    }

    public static SubmitUsernameFragment newInstance(Bundle args) {
        SubmitUsernameFragment fragment = new SubmitUsernameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty URL falls back to the bundled green parking icon; Glide exceptions are
     * printed and swallowed.
     */
    private void setLogoImage(){
        try{
            if(providerLogoUrl == null || TextUtils.isEmpty(providerLogoUrl)){
                RequestBuilder<Drawable> requestBuilder = Glide.with(ivProviderLogo).asDrawable();
                requestBuilder.load(Integer.valueOf(R.drawable.ic_park_circle_green));
                requestBuilder.into(ivProviderLogo);
            }
            else{
                Glide.with(ivProviderLogo)
                        .load(providerLogoUrl)
                        .into(ivProviderLogo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs from onViewCreated, so every lookup here needs the inflated layout; views missing from
     * it are skipped by the null checks.
     */
    private void setUpUi(View view){
        fabSendUsername = (BaseFabButton) view.findViewById(R.id.fab_request_parking_send_message);
        if(fabSendUsername != null) {
            fabSendUsername.setIcon(R.drawable.ic_arrow_forward_white_24dp);
            // Starts disabled because the field starts empty; afterTextChanged toggles it from
            // then on.
            fabSendUsername.setFabEnabled(false);
            fabSendUsername.setOnClickListener(submitEmailListener);
        }
        ivClose = (ImageButton) view.findViewById(R.id.ib_request_parking_toolbar_close);
        if(ivClose != null)
            ivClose.setOnClickListener(this);

        etUsername = (EditText) view.findViewById(R.id.et_request_parking_submit_username);
        if(etUsername !=  null){
            etUsername.setOnFocusChangeListener(this);
            etUsername.addTextChangedListener(this);
        }
        tvToolbarTitle = (TextView)view.findViewById(R.id.tv_request_parking_toolbar_title);
        ivProviderLogo = (CircleImageView) view.findViewById(R.id.iv_request_parking_toolbar_logo);

        // Without a provider name the title keeps whatever text the layout provides.
        if(providerName != null && !providerName.isEmpty())
            tvToolbarTitle.setText(providerName);

        setLogoImage();

        if(etUsername != null)
            etUsername.requestFocus();
        // Focus is requested first so the keyboard opens for the name field.
        showKeyBoard(true);
    }

    /**
     * Enables the button on any non-empty text, including whitespace only; real validation waits
     * for the click.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0){
            fabSendUsername.setFabEnabled(true);
        } else{
            fabSendUsername.setFabEnabled(false);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Passes the root view to the host, which decides how to remove it.
     */
    public void closeView(){
        listener.onCloseSubmitUsernameView(getView());
    }

    /**
     * The cast fails with ClassCastException when the host does not implement
     * ParkingRequestListener, and that is rethrown with a clearer message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ParkingRequestListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ParkingRequestViewListener");
        }
    }

    /**
     * The first back press opens the confirm dialog and returns false; after a close has been
     * confirmed or a save attempt finished, the next press returns true and clears the flag, so
     * the one after that asks again.
     */
    @Override
    public boolean onBackPressed() {
        if(userConfirmedCloseView){
            userConfirmedCloseView = false;
            return true;
        } else {
            openConfirmCloseDialog();
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener; the send button uses
        // submitEmailListener.
        if(v.getId() == ivClose.getId()){
            openConfirmCloseDialog();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the activity window to show the keyboard and resize the layout for it; this affects
        // the whole activity window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Missing arguments leave the provider name and logo URL null, which setUpUi and
        // setLogoImage handle with the default title and icon.
        if (getArguments() != null) {
            providerName = getArguments().getString(CHAT_REQUEST_PARKING_PROVIDER);
            providerLogoUrl = getArguments().getString(CHAT_REQUEST_PARKINIG_LOGO_URL);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_parking_request_submit_username, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The UI is wired here rather than in onCreateView, after inflation has finished.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpUi(view);
    }

    /**
     * The confirm button runs cancelRequestMessageOnClick; the continue button has no listener, so
     * the dialog only dismisses and the screen stays.
     */
    public void openConfirmCloseDialog(){
        MessageDisplay.showConfirmDialog(
                FenbevioResources.get(R.string.request_parking_confirm_close_diaog_title),
                FenbevioResources.get(R.string.request_parking_confirm_close_diaog_text),
                FenbevioResources.get(R.string.request_parking_confirm_close_diaog_confirm_button),
                FenbevioResources.get(R.string.request_parking_confirm_close_diaog_continue_button),
                cancelRequestMessageOnClick,
                null);
    }

    /**
     * The spinner on the send button shows until either callback hides it.
     */
    public void sendSubmitUsernameRequest(final String firstName, final String lastName){
        showProgressSpinner(true);
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
        params.basics();
        params.add("firstname", firstName);
        params.add("lastname", lastName);
        // The actions entry names which save step to run, and the response is keyed by the same
        // name.
        params.add("actions[0]", "save_fullname");

        //  call backend request
        new BackendRequest(params, new BackendRequestListener() {
            @Override
            public void onConnection(JSONObject response, BackendRequestCall call) {
                showProgressSpinner(false);
                // The name is stored and the view closed only when save_fullname is an object
                // whose result is true; any other response only hides the spinner and leaves the
                // screen open.
                if(response.has("save_fullname")) { // validate result
                    if(response.optJSONObject("save_fullname") != null &&
                            response.optJSONObject("save_fullname").has("result") &&
                            response.optJSONObject("save_fullname").optBoolean("result")){
                        // Rebuilds the full name from the split parts, so runs of whitespace in
                        // the input collapse to single spaces.
                        User.setCustomerName(firstName + " " + lastName);
                        setUserConfirmedCloseView(true);
                        closeView();
                    }
                }
            }

            @Override
            public void onFailed(BackendRequestCall httpCall, Exception exception) {
                // On failure the screen stays open, but the flag lets the next back press leave
                // without the confirm dialog.
                setUserConfirmedCloseView(true);
                showProgressSpinner(false);
            }
        });
    }

    public void setUserConfirmedCloseView(boolean userConfirmedCloseView) {
        this.userConfirmedCloseView = userConfirmedCloseView;
    }

    /**
     * Does nothing when the name field was not found in the layout.
     */
    public void showKeyBoard(boolean show){
        if(etUsername != null){
            if (show){
                LoadingIndicator.showKeyboard(etUsername);
            } else{
                LoadingIndicator.hideKeyboard(etUsername);
            }
        }
    }

    public void showMessage(String message){
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress is drawn on the send button itself.
     */
    public void showProgressSpinner(boolean visible){
        if(fabSendUsername != null){
            fabSendUsername.showProgress(visible);
        }

    }

    /**
     * Confirming the close sets the flag before notifying the host, so a back press that reaches
     * onBackPressed afterwards is let through.
     */
    private DialogInterface.OnClickListener cancelRequestMessageOnClick =  new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            setUserConfirmedCloseView(true);
            listener.onCloseSubmitUsernameView(getView());
        }
    };
}
