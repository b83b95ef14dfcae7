/*
 * Intro screen for a known parking provider. onCreate reads the provider name, logo URL and a
 * default-message flag from the arguments, and onCreateView uses them to fill the toolbar title,
 * subtitle and logo. User taps go to the hosting Context, which onAttach requires to implement
 * ParkingRequestListener. The OK button logs an analytics event and asks the host either to send
 * the default chat request or to open the chat without it. The close button marks the fragment as
 * closing, so later transitions animate it out downward.
 */
package fenbevio.libs.parkingcontrols.parkingrequest.existingprovider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kit.app.base.LoadingIndicator;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.parkingcontrols.parkingrequest.ParkingRequestListener;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import fenbevio.libs.util.FenbevioResources;

public class IntroExistingProviderFragment extends Fragment implements View.OnClickListener {
    private ImageButton ivClose;
    private CircleImageView ivProviderLogo;
    private Button okButton;
    private String parkingProviderName;
    private String providerLogoUrl;
    private ParkingRequestListener listener;
    private TextView screenTitle;
    private TextView subtitle;

    /**
     * Argument keys; their string values equal SubmitUsernameFragment's keys, so one Bundle can
     * configure both screens.
     */
    public static final String CHAT_REQUEST_PROVIDER = "user_request_message_provider";
    public static final String CHAT_REQUEST_LOGO_URL = "user_request_message_logo_url";
    private boolean shouldRequestDefaultMessage;

    /**
     * Read with a default of true, so a Bundle without this key means the default message is
     * requested.
     */
    public static final String SHOULD_REQUEST_DEFAULT_MESSAGE = "should_request_default_message";
    /**
     * Set only by the close button and never reset; onCreateAnimation reads it.
     */
    private boolean close = false;

    public IntroExistingProviderFragment() {
        // Required empty public constructor
    }

    public static IntroExistingProviderFragment newInstance(Bundle args) {
        IntroExistingProviderFragment fragment = new IntroExistingProviderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty URL loads the bundled green parking icon instead; any exception from Glide
     * is printed and swallowed so the screen still opens.
     */
    private void setLogoImage() {
        try {
            if (providerLogoUrl == null || TextUtils.isEmpty(providerLogoUrl)) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(ivProviderLogo).asDrawable();
                requestBuilder.load(Integer.valueOf(R.drawable.ic_park_circle_green));
                requestBuilder.into(ivProviderLogo);
            } else {
                Glide.with(ivProviderLogo)
                        .load(providerLogoUrl)
                        .into(ivProviderLogo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time so every later listener call can assume a host that implements the
        // callbacks.
        if (context instanceof ParkingRequestListener) {
            listener = (ParkingRequestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ParkingRequestMessageListener");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener; the OK button has its own
        // anonymous listener.
        if (v.getId() == ivClose.getId()) {
            // Set before the host is told to close so that the transition it triggers picks up the
            // downward exit animation.
            close = true;
            listener.onCloseRequestParkingFragment();
            LoadingIndicator.logEvent("tap_close_unsupported_zone_view", "unsupported_zone_view", null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, name and URL stay null and shouldRequestDefaultMessage keeps
        // the field default false, so OK opens the chat without the default message.
        if (getArguments() != null) {
            parkingProviderName = getArguments().getString(CHAT_REQUEST_PROVIDER);
            providerLogoUrl = getArguments().getString(CHAT_REQUEST_LOGO_URL);
            shouldRequestDefaultMessage = getArguments().getBoolean(SHOULD_REQUEST_DEFAULT_MESSAGE, true);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Once closing, every transition, entering or exiting, gets exit_to_bottom; otherwise the
        // default behaviour applies.
        if (close) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_bottom);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_intro_existing_provider, container, false);
        ivClose = (ImageButton) v.findViewById(R.id.ib_request_parking_toolbar_close);
        ivClose.setOnClickListener(this);
        okButton = (Button) v.findViewById(R.id.fragment_cannot_use_fenbevio_here_ok_button);
        subtitle = (TextView) v.findViewById(R.id.fragment_cannot_use_fenbevio_here_message_text_view);
        screenTitle = (TextView) v.findViewById(R.id.tv_request_parking_toolbar_title);
        ivProviderLogo = (CircleImageView) v.findViewById(R.id.iv_request_parking_toolbar_logo);

        // The provider name fills the request_parking_subtitle format string and also serves as
        // the toolbar title; it was read in onCreate, which runs before this method.
        subtitle.setText(String.format(FenbevioResources.get(R.string.request_parking_subtitle),
                parkingProviderName));
        screenTitle.setText(parkingProviderName);

        setLogoImage();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  // send analytics
                LoadingIndicator.logEvent("tap_write_request_message", "unsupported_zone_view", null);
                // Picks which host callback handles the OK tap, based on the argument read in
                // onCreate.
                if (shouldRequestDefaultMessage) {
                    listener.onSendChatParkingRequest();
                } else{
                    listener.onOpenChatWithoutDefaultMessage();
                }
            }
        });
        return v;
    }
}
