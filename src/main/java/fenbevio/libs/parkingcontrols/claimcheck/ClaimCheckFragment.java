/*
 * Shows one parking session's claim check. It fetches the claim data for a parking id from the
 * backend, parses it into ClaimCheckData, and fills labelled rows, hiding each row and its
 * separator when the value is missing. The lifecycle order matters: onAttach requires the host to
 * implement OnClaimCheckFragmentListener, and onCreate reads the arguments and records the parking
 * id as seen. onViewCreated then binds the views before either redrawing cached data or starting
 * the request. The arguments choose the mode: the new-user flow shows a bottom info bar without a
 * close button, and the ordinary view shows the close button. Taps on close, next and photos are
 * forwarded to the host listener.
 */
package fenbevio.libs.parkingcontrols.claimcheck;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.BackendRequestTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import analytics.events.logging.LoadingIndicator;

import java.util.List;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.parkingcontrols.photos.Photo;
import fenbevio.libs.user.FenbevioHttpParameters;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import fenbevio.libs.util.Files;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class ClaimCheckFragment extends Fragment {

    private static final String IS_NEW_USER = "is_new_user";
    private static final String DISCOUNT = "discount";
    private static final String IS_PARKING_HISTORY = "is_parking_history";
    private static final String PARKING_ID_HASH = "parking_id_hash";
    private static final String PARKING_DATA_JSON_STRING = "parking_data_json_string";
    /**
     * Key under which Files keeps the single most recently seen parking id hash. Writing a new
     * hash overwrites the previous one.
     */
    public static final String USER_HAS_SEEN_CURRENT_CLAIM = "user_has_seen_current_parking_claimcheck";

    /**
     * Null until a successful response arrives. It is kept in the fragment instance, so when the
     * view is recreated onViewCreated redraws from it instead of requesting again.
     */
    private ClaimCheckData claimCheckData;
    private String parkingIdHash;
    /**
     * JSON text passed in by the first newInstance and handed back unchanged to the host when next
     * is pressed. It is null when omitted or given empty.
     */
    private String paymentCardFragmentDataJson;
    private String discount;
    private boolean isNewUser;
    private boolean isParkingHistory;

    /**
     * Persists this hash as the claim the user has seen. onCreate calls it, so the check in
     * userHasSeenCurrentClaim turns true for that hash as soon as the fragment is created.
     */
    public static void setUserHasSeenCurrentClaim(String parkingIdHash) {

        Files.setString(USER_HAS_SEEN_CURRENT_CLAIM, parkingIdHash);
    }

    private FloatingActionButton fabClaimcheckNext;
    private ImageButton btnClose;
    private CircleImageView ivClaimCheckLogo;
    private LinearLayout layoutPhoto, layoutTime, layoutPhone, layoutCity, layoutId, layoutEntrance, layoutDca;
    private OnClaimCheckFragmentListener claimCheckListener;
    private ProgressBar pbClaimCheckProgress;
    private RelativeLayout layoutBottomInfoBar;
    private View ivCitySeparator, ivPhoneSeparator, ivTimeSeparator, viewIdSeparator, viewEntranceSeparator, viewDcaSeparator;
    private TextView tvClaimCheckCity, tvClaimCheckId, tvClaimCheckEntrance, tvClaimCheckDca, tvClaimCheckPhone, tvClaimCheckInTime, tvClaimCheckPhotos, tvClaimCheckUserInfo, tvClaimCheckTitle, tvToolbarTitle;

    /**
     * Requests the claim for the given parking id, and does nothing for a null or empty id, so no
     * spinner appears. The spinner is shown before sending and hidden in both callbacks.
     */
    private void getClaimCheckInfo(String parkingIdHash) {

        if (parkingIdHash != null && !parkingIdHash.isEmpty()) {

            showProgressSpinner(true);

            // The request carries the base parameters added by basics() plus parking_id.
            FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.GET_PARKING_CLAIM);

            params.basics();
            params.add("parking_id", parkingIdHash);

            new BackendRequestTask(params, new BackendRequestListener() {

                @Override
                public void onConnection(JSONObject result, BackendRequest request) {

                    showProgressSpinner(false);

                    // Success requires both result == true and a data object. Any other response,
                    // such as result false or data missing, falls to the error toast.
                    if (result.has("result") && result.optBoolean("result") && result.has("data") && result.optJSONObject("data") != null) {

                        claimCheckData = new ClaimCheckData();
                        // The parsed data is stored even when the view can no longer be updated,
                        // so a later onViewCreated can show it without refetching.
                        claimCheckData.setClaimCheckData(result.optJSONObject("data"));

                        // Once detached, getResources() in updateUI throws, so only the data is kept.
                        if (getContext() != null) {
                            updateUI(claimCheckData);
                        }

                    } else if (getContext() != null) {

                        // getContext() is null once the fragment has detached before the
                        // response arrives, and then no toast is shown.
                        Toast.makeText(getContext(), FenbevioResources.get(R.string.server_not_working), Toast.LENGTH_SHORT).show();
                    }
                }

                // Network or request failures share the same toast as a rejected response.
                @Override
                public void onFailed(BackendRequest request, Exception exception) {

                    showProgressSpinner(false);

                    if (getContext() != null) {
                        Toast.makeText(getContext(), FenbevioResources.get(R.string.server_not_working), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Opens the photo view with the zone id and the parsed photo list. If the data has not loaded
     * yet, or the listener was cleared on detach, the resulting NullPointerException is caught and
     * printed, so the tap does nothing.
     */
    private View.OnClickListener openPhotosListener = new View.OnClickListener() {
        public void onClick(View v) {

            try {

                claimCheckListener.onShowClaimCheckPhotos(claimCheckData.getZoneId(), claimCheckData.getPhotoList());

                LoadingIndicator.logEvent("tap_view_photos", "claim_check", null);

            } catch (NullPointerException ex) {

                ex.printStackTrace();
            }

        }
    };

    /**
     * Used for the payment or new-user flow. A null discount is not stored, so onCreate reads the
     * default null. An empty payment JSON is also skipped and reads back as null. isParkingHistory
     * stays false.
     */
    public static ClaimCheckFragment newInstance(String parkingIdHash, String discount, boolean isNewUser, String paymentCardFragmentDataJson) {

        ClaimCheckFragment fragment = new ClaimCheckFragment();

        Bundle b = new Bundle();

        b.putString(PARKING_ID_HASH, parkingIdHash);
        if (discount != null) {

            b.putString(DISCOUNT, discount);
        }
        b.putBoolean(IS_NEW_USER, isNewUser);

        if (paymentCardFragmentDataJson != null && !paymentCardFragmentDataJson.isEmpty()) {

            b.putString(PARKING_DATA_JSON_STRING, paymentCardFragmentDataJson);
        }

        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Used for the history mode. isNewUser is not stored, so it reads back as false and updateUI
     * never shows the new-user bottom bar here.
     */
    public static ClaimCheckFragment newInstance(String parkingIdHash, boolean isParkingHistory) {

        ClaimCheckFragment fragment = new ClaimCheckFragment();

        Bundle b = new Bundle();

        b.putString(PARKING_ID_HASH, parkingIdHash);
        b.putBoolean(IS_PARKING_HISTORY, isParkingHistory);

        fragment.setArguments(b);

        return fragment;
    }

    private View.OnClickListener closeClaimCheckListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The listener is null after onDetach, and the check turns a late tap into a no-op.
            if (claimCheckListener != null) {

                claimCheckListener.onClaimCheckClose();
            }
        }
    };

    /**
     * Must run before showProgressSpinner or updateUI, since both use the views looked up here.
     * The setSelected(true) calls on several value fields put those TextViews in the selected
     * state.
     */
    private void setUpUi(View root) {

        btnClose = (ImageButton) root.findViewById(R.id.ib_claimcheck_toolbar_close);
        btnClose.setOnClickListener(closeClaimCheckListener);

        tvClaimCheckTitle = (TextView) root.findViewById(R.id.tv_claimcheck_title);

        tvClaimCheckId = (TextView) root.findViewById(R.id.tv_claimcheck_id_value);
        tvClaimCheckId.setSelected(true);
        viewIdSeparator = root.findViewById(R.id.view_claim_check_value_separator_id);
        layoutId = (LinearLayout) root.findViewById(R.id.layout_claimcheck_id);

        tvClaimCheckEntrance = (TextView) root.findViewById(R.id.tv_claimcheck_entrance_value);
        tvClaimCheckEntrance.setSelected(true);
        viewEntranceSeparator = root.findViewById(R.id.view_claimcheck_value_separator_entrance);
        layoutEntrance = (LinearLayout) root.findViewById(R.id.layout_claimcheck_entrance);

        tvClaimCheckDca = (TextView) root.findViewById(R.id.tv_claimcheck_dca_value);
        tvClaimCheckDca.setSelected(true);
        viewDcaSeparator = root.findViewById(R.id.view_claimcheck_value_separator_dca);
        layoutDca = (LinearLayout) root.findViewById(R.id.layout_claimcheck_dca);

        tvClaimCheckCity = (TextView) root.findViewById(R.id.tv_claimcheck_city_value);
        ivCitySeparator = root.findViewById(R.id.view_claimcheck_value_separator_city);
        layoutCity = (LinearLayout) root.findViewById(R.id.layout_claimcheck_city);

        tvClaimCheckPhone = (TextView) root.findViewById(R.id.tv_claimcheck_phone_value);
        ivPhoneSeparator = root.findViewById(R.id.view_claimcheck_value_separator_phone);
        layoutPhone = (LinearLayout) root.findViewById(R.id.layout_claimcheck_phone);

        tvClaimCheckInTime = (TextView) root.findViewById(R.id.tv_claimcheck_time_value);
        tvClaimCheckInTime.setSelected(true);
        ivTimeSeparator = root.findViewById(R.id.view_claimcheck_value_separator_time);
        layoutTime = (LinearLayout) root.findViewById(R.id.layout_claimcheck_time);

        tvClaimCheckPhotos = (TextView) root.findViewById(R.id.tv_claimcheck_photos_label);
        pbClaimCheckProgress = (ProgressBar) root.findViewById(R.id.pb_claimcheck_loading);
        layoutPhoto = (LinearLayout) root.findViewById(R.id.layout_claimcheck_photos);
        layoutPhoto.setOnClickListener(openPhotosListener);

        ivClaimCheckLogo = (CircleImageView) root.findViewById(R.id.iv_claimcheck_logo);

        layoutBottomInfoBar = (RelativeLayout) root.findViewById(R.id.layout_claimcheck_bottom_info_bar);
        fabClaimcheckNext = (FloatingActionButton) root.findViewById(R.id.fab_claimcheck_next);
        fabClaimcheckNext.setOnClickListener(nextButtonClickListener);

        tvClaimCheckUserInfo = (TextView) root.findViewById(R.id.tv_claimcheck_new_user_info);

        tvToolbarTitle = (TextView) root.findViewById(R.id.tv_claimcheck_toolbar_title);
    }

    private void showProgressSpinner(boolean show) {

        pbClaimCheckProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills each row from the data, hiding the row and its separator when the value is null, empty
     * or the text "null". After that, it configures the close button and bottom bar from the mode
     * flags.
     */
    private void updateUI(ClaimCheckData data) {

        if (data != null) {

            // Claim check title
            if (data.getProviderName() != null && !data.getProviderName().equals("null") && !data.getProviderName().isEmpty()) {

                tvClaimCheckTitle.setText(data.getProviderName());
            }

            // Claim check ID
            if (data.getClaimCheckId() != null && !data.getClaimCheckId().equals("null") && !data.getClaimCheckId().isEmpty()) {

                tvClaimCheckId.setText(data.getClaimCheckId());

                layoutId.setVisibility(View.VISIBLE);
                viewIdSeparator.setVisibility(View.VISIBLE);

            } else {

                layoutId.setVisibility(View.GONE);
                viewIdSeparator.setVisibility(View.GONE);
            }

            // Claim check Entrance
            if (data.getZoneAddress() != null && !data.getZoneAddress().equals("null") && !data.getZoneAddress().isEmpty()) {

                tvClaimCheckEntrance.setText(data.getZoneAddress());

                layoutEntrance.setVisibility(View.VISIBLE);
                viewEntranceSeparator.setVisibility(View.VISIBLE);

            } else {

                layoutEntrance.setVisibility(View.GONE);
                viewEntranceSeparator.setVisibility(View.GONE);
            }

            // Claim check DCA
            if (data.getZoneDcaLicense() != null && !data.getZoneDcaLicense().equals("null") && !data.getZoneDcaLicense().isEmpty()) {

                tvClaimCheckDca.setText(data.getZoneDcaLicense());

                layoutDca.setVisibility(View.VISIBLE);
                viewDcaSeparator.setVisibility(View.VISIBLE);

            } else {

                layoutDca.setVisibility(View.GONE);
                viewDcaSeparator.setVisibility(View.GONE);
            }

            // Claim check phone
            if (data.getZonePhone() != null && !data.getZonePhone().equals("null") && !data.getZonePhone().isEmpty()) {

                tvClaimCheckPhone.setText(data.getZonePhone());

                layoutPhone.setVisibility(View.VISIBLE);
                ivPhoneSeparator.setVisibility(View.VISIBLE);

            } else {

                layoutPhone.setVisibility(View.GONE);
                ivPhoneSeparator.setVisibility(View.GONE);
            }

            // Claim check address
            if (data.getZoneCity() != null && !data.getZoneCity().equals("null") && !data.getZoneCity().isEmpty()) {

                StringBuilder address = new StringBuilder();

                address.append(data.getZoneCity());

                if (data.getZoneState() != null && !data.getZoneState().equals("null") && !data.getZoneState().isEmpty()) {

                    address.append(", ");
                    address.append(data.getZoneState());
                }

                if (data.getZonePostalCode() != null && !data.getZonePostalCode().equals("null") && !data.getZonePostalCode().isEmpty()) {

                    if (data.getZoneState() != null && !data.getZoneState().equals("null") && !data.getZoneState().isEmpty()) {

                        address.append(" ");

                    } else {

                        address.append(", ");
                    }

                    address.append(data.getZonePostalCode());
                }

                tvClaimCheckCity.setText(address);

                layoutCity.setVisibility(View.VISIBLE);
                ivCitySeparator.setVisibility(View.VISIBLE);

            } else {

                layoutCity.setVisibility(View.GONE);
                ivCitySeparator.setVisibility(View.GONE);
            }

            // Claim check time
            if (data.getStartTimeUtc() != null && !data.getStartTimeUtc().equals("null") && !data.getStartTimeUtc().isEmpty()) {

                // The Joda DateTime string constructor parses an ISO 8601 timestamp, and getMillis
                // gives the instant, which MyTimeOperations formats for display.
                BaseDateTime time = new DateTime(data.getStartTimeUtc());

                tvClaimCheckInTime.setText(MyTimeOperations.getDefaultFormattedDateTimeString(time.getMillis()));

                layoutTime.setVisibility(View.VISIBLE);
                ivTimeSeparator.setVisibility(View.VISIBLE);

            } else {

                layoutTime.setVisibility(View.GONE);
                ivTimeSeparator.setVisibility(View.GONE);
            }

            // Claim check photos
            if (data.getPhotoList() != null && data.getPhotoList().size() > 0) {

                // Set Photos label
                String labelPhotos = String.format(FenbevioResources.get(R.string.claimcheck_label_photos), String.valueOf(data.getPhotoList().size()));
                tvClaimCheckPhotos.setText(labelPhotos);

                layoutPhoto.setVisibility(View.VISIBLE);

            } else {

                layoutPhoto.setVisibility(View.GONE);
            }

            // Claim check provider logo image
            if (data.hasLogoOneOne()) {

                RequestBuilder<Drawable> requestBuilder = Glide.with(this.ivClaimCheckLogo).load(data.getLogoOneOneUrl());
                requestBuilder.into(ivClaimCheckLogo);

            } else if (data.hasLogoFourOne()) {

                RequestBuilder<Drawable> requestBuilder = Glide.with(this.ivClaimCheckLogo).load(data.getLogoFourOneUrl());
                requestBuilder.into(ivClaimCheckLogo);

            } else {

                RequestBuilder<Drawable> requestBuilder = Glide.with(this.ivClaimCheckLogo).load(getResources().getDrawable(R.drawable.ic_park_circle_green));
                requestBuilder.into(ivClaimCheckLogo);
            }

        }

        // This part runs even when data is null. It depends only on the arguments read in
        // onCreate.
        if (isNewUser) {

            // A discount of "0", empty, or the text "null" counts as no discount and selects the
            // plain new-user message. Otherwise the discount text is formatted into the message.
            if (discount != null && !discount.isEmpty() && !discount.equals("null") && !discount.equals("0")) {

                tvClaimCheckUserInfo.setText(String.format(FenbevioResources.get(R.string.claim_check_new_user_info_discount), discount));

            } else {

                tvClaimCheckUserInfo.setText(FenbevioResources.get(R.string.claim_check_new_user_info));
            }

            btnClose.setVisibility(View.GONE);
            layoutBottomInfoBar.setVisibility(View.VISIBLE);

        } else if (!isParkingHistory) {

            btnClose.setVisibility(View.VISIBLE);
            layoutBottomInfoBar.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the stored hash equals the given one exactly. Since only one hash is stored,
     * it reports only the most recently recorded claim.
     */
    public static boolean userHasSeenCurrentClaim(String parkingIdHash) {

        String hasSeenClaimCheck = Files.getString(USER_HAS_SEEN_CURRENT_CLAIM);

        return hasSeenClaimCheck.equals(parkingIdHash);
    }

    private View.OnClickListener nextButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Hands the stored payment JSON back to the host, which may be null when it was not
            // supplied.
            claimCheckListener.onClaimCheckNextPressed(paymentCardFragmentDataJson);

            LoadingIndicator.logEvent("tap_continue", "claim_check", null);
        }
    };

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // The host context must implement the listener. Any other host fails fast here with a
        // RuntimeException.
        if (context instanceof OnClaimCheckFragmentListener) {

            claimCheckListener = (OnClaimCheckFragmentListener) context;

        } else {

            throw new RuntimeException(context.toString() + " must implement OnClaimCheckFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Arguments are read only when present. Without them, parkingIdHash stays null,
        // getClaimCheckInfo later skips the request, and nothing is marked as seen.
        if (getArguments() != null) {

            parkingIdHash = getArguments().getString(PARKING_ID_HASH);
            isNewUser = getArguments().getBoolean(IS_NEW_USER, false);
            discount = getArguments().getString(DISCOUNT, null);
            isParkingHistory = getArguments().getBoolean(IS_PARKING_HISTORY, false);
            paymentCardFragmentDataJson = getArguments().getString(PARKING_DATA_JSON_STRING);

            setUserHasSeenCurrentClaim(parkingIdHash);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_claim_check, container, false);
    }

    @Override
    public void onDetach() {

        super.onDetach();

        // Cleared so callbacks after detach do not reach the old host. The close listener checks
        // this, while the photo listener relies on catching the exception.
        claimCheckListener = null;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        setUpUi(view);

        // A retained claimCheckData, for example when the view is recreated while the fragment
        // instance survives, is redrawn without a new request.
        if (claimCheckData != null) {

            updateUI(claimCheckData);

        } else {

            getClaimCheckInfo(parkingIdHash);
        }
    }

    public interface OnClaimCheckFragmentListener {

        void onClaimCheckClose();

        void onClaimCheckNextPressed(String paymentCardFragmentDataJson);

        void onShowClaimCheckPhotos(String zoneId, List<Photo> photos);
    }
}
