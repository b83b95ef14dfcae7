/*
 * Confirms that a parking request was sent and offers a close icon and a confirm button, both of
 * which hand control back to the host's ParkingRequestListener. The REQUEST_SENT_SHOULD_ASK_EMAIL
 * argument only changes the button label between continue and close. Either way, the button calls
 * onUnknownProviderRequestSentConfirmed. onCreateAnimation slides the fragment out downward after
 * the close icon, or after confirmation when User.hasEmail() is true.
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

import androidx.fragment.app.Fragment;

import fenbevio.libs.parkingcontrols.BaseParkingButton;
import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.parkingcontrols.parkingrequest.ParkingRequestListener;
import fenbevio.libs.user.User;
import fenbevio.libs.util.FenbevioResources;

public class RequestSentFragment extends Fragment implements View.OnClickListener {

    private ParkingRequestListener parkingRequestListener;
    /**
     * Bundle key for the boolean read in onCreate.
     */
    public static final String REQUEST_SENT_SHOULD_ASK_EMAIL = "should ask email";

    private ImageView ivClose;
    private BaseParkingButton layoutButtonConfirmRequest;
    private boolean close = false;

    /**
     * Stays false when there are no arguments or the key is missing, because getBoolean defaults
     * to false.
     */
    private boolean shouldRequestEmail;

    /**
     * Set before confirmRequestSent runs, so the flag is already true when the host removes the
     * fragment in response.
     */
    private boolean requestSent = false;
    private View.OnClickListener confirmRequestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The flag stays true afterwards, so any later exit animation also checks
            // User.hasEmail().
            requestSent = true;
            confirmRequestSent();
        }
    };

    public static RequestSentFragment newInstance(Bundle args){
        RequestSentFragment requestSentFragment = new RequestSentFragment();
        requestSentFragment.setArguments(args);
        return requestSentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.request_sent_layout, container, false);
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
            // The cast is checked at attach time so listener calls in onClick and
            // confirmRequestSent can assume the host implements the interface.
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
            shouldRequestEmail = getArguments().getBoolean(REQUEST_SENT_SHOULD_ASK_EMAIL);
        }
    }

    private void setUpUi(View view) {
        ivClose = (ImageView) view.findViewById(R.id.iv_request_sent_close);
        if (ivClose != null){
            ivClose.setOnClickListener(this);
        }

        layoutButtonConfirmRequest = (BaseParkingButton) view.findViewById(R.id.layout_parking_confirm_request);
        if (layoutButtonConfirmRequest != null){
            layoutButtonConfirmRequest.setOnClickListener(confirmRequestListener);
            // With shouldRequestEmail true the label uses the continue_btn string, otherwise
            // close. The click action is the same in both cases.
            layoutButtonConfirmRequest.setButtonText(FenbevioResources.get(shouldRequestEmail ? R.string.continue_btn :  R.string.close));
        }

        TextView tvHeader = (TextView) view.findViewById(R.id.tv_request_sent_header);
        TextView tvInfoText = (TextView) view.findViewById(R.id.tv_request_sent_infotext);

        if (tvHeader != null && tvInfoText != null){
            tvHeader.setText(FenbevioResources.get(R.string.request_parking_sent_title));
            tvInfoText.setText(FenbevioResources.get(R.string.request_parking_sent_text));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon uses this listener. The confirm button has confirmRequestListener.
        if (v.getId() == ivClose.getId()){
            close = true;
            parkingRequestListener.onCloseRequestParkingFragment();
        }
    }

    public void confirmRequestSent(){
        // The host decides what comes next after confirmation. This fragment does no navigation
        // itself.
        parkingRequestListener.onUnknownProviderRequestSentConfirmed();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // For example, after confirming with an email already stored, it slides to the bottom.
        // After confirming without an email, the transition falls through to super, which uses the
        // default animation.
        if (close || (requestSent && User.hasEmail())){
            return AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_bottom);
        }else return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
