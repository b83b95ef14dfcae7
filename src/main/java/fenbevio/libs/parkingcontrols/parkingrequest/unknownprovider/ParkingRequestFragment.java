/*
 * Shows a parking request prompt and, when the send button is tapped, posts the caller-supplied
 * parameter map to the backend. The host Context must implement ParkingRequestListener: onAttach
 * captures it, onCreate reads the parameter map and target coordinates from the arguments bundle,
 * and onViewCreated wires the close icon and send button. The backend reply arrives in
 * onConnection or onFailed, which stop the button spinner, show a toast and report the outcome
 * with the target location to the listener. Tapping the close icon sets a flag so the fragment
 * leaves with the exit_to_bottom animation.
 */
package fenbevio.libs.parkingcontrols.parkingrequest.unknownprovider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.BackendRequestTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.BaseParkingButton;
import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.parkingcontrols.parkingrequest.ParkingRequestListener;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class ParkingRequestFragment extends Fragment
        implements View.OnClickListener, BackendRequestListener {

    private ParkingRequestListener parkingRequestListener;
    private BaseParkingButton btnSend;
    private ImageView ivClose;
    private Map<String, String> requestParams;
    private LatLng targetLocation;

    /**
     * Bundle keys read in onCreate. Callers of newInstance must put the map as a Serializable
     * under PARKING_REQUEST_PARAMS and the coordinates as doubles.
     */
    public static final String PARKING_REQUEST_PARAMS = "parking_request_params";
    public static final String PARKING_REQUEST_TARGET_LAT = "parking_request_target_lat";
    public static final String PARKING_REQUEST_TARGET_LNG = "parking_request_target_lng";

    private TextView tvHeader;
    private TextView tvInfoText;
    /**
     * Read by onCreateAnimation. Only the close icon sets it, so removals triggered any other way
     * use the default animation.
     */
    private boolean close = false;

    private View.OnClickListener requestParkingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without arguments requestParams stays null, and taps on the send button do nothing.
            if (requestParams != null){
                sendParkingRequest();
            }
        }
    };

    public static ParkingRequestFragment newInstance(Bundle args){
        ParkingRequestFragment parkingRequestFragment = new ParkingRequestFragment();
        parkingRequestFragment.setArguments(args);
        return parkingRequestFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.request_parking_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpUi(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach time, so later listener calls can rely on the host
            // implementing the interface.
            parkingRequestListener = (ParkingRequestListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ParkingRequestViewListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // Unchecked cast: the stored value must be a Serializable Map of strings, such as a
            // HashMap.
            requestParams = (Map<String, String>) getArguments().getSerializable(PARKING_REQUEST_PARAMS);
            // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates give LatLng(0,
            // 0) rather than null.
            targetLocation = new LatLng(getArguments().getDouble(PARKING_REQUEST_TARGET_LAT), getArguments().getDouble(PARKING_REQUEST_TARGET_LNG));

        }
    }

    private void setUpUi(View view) {
        ivClose = (ImageView) view.findViewById(R.id.iv_request_close);
        if (ivClose != null){
            ivClose.setOnClickListener(this);
        }

        btnSend = (BaseParkingButton) view.findViewById(R.id.layout_parking_button);
        if (btnSend != null){
            // The send button uses its own listener, so the fragment's onClick only ever sees the
            // close icon.
            btnSend.setOnClickListener(requestParkingListener);
            btnSend.setButtonText(FenbevioResources.get(R.string.btn_request_parking));
        }

        tvHeader = (TextView) view.findViewById(R.id.tv_request_header);
        tvInfoText = (TextView) view.findViewById(R.id.tv_request_infotext);

        if (tvHeader != null && tvInfoText != null){
            tvHeader.setText(FenbevioResources.get(R.string.request_parking_no_zone_header));
            tvInfoText.setText(FenbevioResources.get(R.string.request_parking_no_zone_text));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ivClose.getId()){
            // The flag is set before the listener is notified, so it is already true when the host
            // removes the fragment and onCreateAnimation runs.
            close = true;
            parkingRequestListener.onCloseRequestParkingFragment();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * basics() runs before the caller's parameters are added. The task gets this fragment as its
     * listener, so the reply comes back through onConnection or onFailed.
     */
    public void sendParkingRequest(){
        showProgressSpinner(true);
        FenbevioHttpParameters requestData = new FenbevioHttpParameters(Urls.REQUEST_PARKING);
        requestData.basics();
        requestData.addall(requestParams);
        new BackendRequestTask(requestData, this);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (close){
            return AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_bottom);
        }else return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onConnection(JSONObject response, BackendRequest requestId) {
        showProgressSpinner(false);
        try {
            // Success requires both that "result" is present and that it reads as true. For
            // example, {"result":false,"message":"x"} reports false and then shows "x". The third
            // argument is false on every path in this class.
            parkingRequestListener.onUnknownProviderRequestSent(response.has("result") && response.optBoolean("result"), targetLocation, false);
            // A toast is shown only when the reply carries both keys. A reply with only "result"
            // reports silently.
            if (response.has("result") && response.has("message")){
                showMessage(response.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showMessage(FenbevioResources.get(R.string.failed_to_request_parking));
            parkingRequestListener.onUnknownProviderRequestSent(false, targetLocation, false);
        }
    }

    @Override
    public void onFailed(BackendRequest requestId, Exception exception) {
        // Network failures stop the spinner, show a generic message and report false with the same
        // target location.
        showProgressSpinner(false);
        showMessage(FenbevioResources.get(R.string.failed_to_request_parking));
        parkingRequestListener.onUnknownProviderRequestSent(false, targetLocation, false);
    }

    /**
     * The null check covers layouts without the button and replies that arrive before setUpUi has
     * run.
     */
    public void showProgressSpinner(boolean show){
        if (btnSend != null){
            btnSend.showProgressSpinner(show);
        }
    }

    public void showMessage(String message){
        // getContext() is null once the fragment is detached, so replies that arrive late skip the
        // toast.
        Context context = getContext();
        if (context != null){
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
