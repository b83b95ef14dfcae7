/*
 * Shows the user's promo code with an invite message, and opens the system share sheet with
 * prefilled text when the share button is tapped. onViewCreated finds the views and fills them
 * from User country data. The discount and code it caches in fields are reused by
 * composeMessageToSend, so sharing relies on that setup having run. The chooser carries a
 * PendingIntent to BroadcastInviteFriendsReceipt, which logs the picked target. The host activity
 * must implement InviteFriendsListener.
 */
package fenbevio.libs.parkingcontrols.receipt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.IllegalFormatException;

import kit.app.base.LoadingIndicator;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.user.User;
import fenbevio.libs.util.FenbevioResources;

public class InviteFriendsFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the flag that onCreate reads back.
     */
    private static final String STILL_CAN_INVITE_FRIENDS = "still_can_invite_firends";

    private boolean stillCanInviteFriends;

    private Context context;

    private TextView tvInviteFriendCode;

    private TextView tvInviteFriends;
    private TextView tvInviteFriendTextDetail;

    /**
     * Set by setUpInviteText as the discount amount followed directly by the currency, with no
     * space, so 10 and EUR give "10EUR"; it stays null until the view is set up.
     */
    private String discount;
    private String campaignCode;

    private InviteFriendsListener actionListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment InviteFriendsFragment.
     */
    public static InviteFriendsFragment newInstance(boolean stillCanInviteFriends) {
        // The flag travels in the arguments Bundle, so it is restored when the system recreates
        // the fragment.
        InviteFriendsFragment fragment = new InviteFriendsFragment();
        Bundle args = new Bundle();
        args.putBoolean(STILL_CAN_INVITE_FRIENDS, stillCanInviteFriends);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order of checks matters: a missing share offer wins over the recruit cap, and the normal
     * message shows only when neither applies, while the code is shown in every case.
     */
    private void setUpInviteText() {

        campaignCode = User.getPromoCode();
        discount = User.getCountryData().getPromoCodeDiscount().toString() + User.getCountryData().getCurrency();

        if (!User.getCountryData().hasShareOffer()) {
            showNoShareOffer();
        } else if (User.hasReachedRecruitCap()) {
            showReachedRecruitmentCap(discount);
        } else {
            showNormalInviteMessage(discount);
        }

        showCampaignCode(campaignCode);
    }

    private void setUpUi(View rootView) {
        tvInviteFriendTextDetail = rootView.findViewById(R.id.tv_invite_detail_text);
        tvInviteFriendCode = rootView.findViewById(R.id.tv_invite_friend_code);

        Button btnShareCampaignCode = rootView.findViewById(R.id.btn_share_campaign_code);
        btnShareCampaignCode.setOnClickListener(this);

        setUpInviteText();

        HashMap<String, String> map = new HashMap<>();
        map.put("invite_via", "receipt");
        LoadingIndicator.logEvent("friend_invite_initiated", "invite_friends_view", map);
    }

    /**
     * The template gets three arguments in this order: campaign code, discount, website URL. If
     * either cached value is still null, nothing is formatted and showSharingOption falls back to
     * its default text.
     */
    public void composeMessageToSend(String messageTemplate, String websiteUrl) {
        String messageToSend = null;
        if (discount != null && campaignCode != null) {
            messageToSend = String.format(messageTemplate, campaignCode, discount, websiteUrl);
        }
        showSharingOption(messageToSend);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Fails at attach time, so a host that cannot receive the close callback is caught at
        // once.
        if (context instanceof InviteFriendsListener) {
            actionListener = (InviteFriendsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InviteFriendsListener");
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_share_campaign_code) {
            composeMessageToSend(getResources().getString(R.string.share_sms_new_msg), getResources().getString(R.string.website_url));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stillCanInviteFriends = getArguments().getBoolean(STILL_CAN_INVITE_FRIENDS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_friends, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the detached fragment from holding on to its host.
        actionListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpUi(view);
    }

    public void showCampaignCode(String campaignCode) {
        tvInviteFriendCode.setText(campaignCode);
    }

    public void showNoShareOffer() {
        tvInviteFriendTextDetail.setText(FenbevioResources.get(R.string.tell_friend_no_campaign));
    }

    /**
     * A format string that does not fit the single discount argument is only logged, and the
     * detail text keeps whatever it showed before.
     */
    public void showNormalInviteMessage(String discount) {
        try {
            String inviteText = String.format(FenbevioResources.get(R.string.sharing_value_prop_subtitle1), discount);
            tvInviteFriendTextDetail.setText(inviteText);
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public void showReachedRecruitmentCap(String discount) {
        String reachedRecruitmentCapMsg = null;

        try {
            // The cap message is a fixed prefix string followed directly by the formatted cap
            // text, with no separator.
            reachedRecruitmentCapMsg = getResources().getString(R.string.menu_invite_more_friends) + String.format
                    (getResources().getString(R.string.sharing_cap_reached), discount);


            tvInviteFriendTextDetail.setText(reachedRecruitmentCapMsg);

        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public void showSharingOption(String textToShare) {
        if (textToShare == null) {
            // A null text, as composeMessageToSend passes when no code is loaded, is replaced by
            // the free parking string, which is also used as the subject.
            textToShare = getResources().getString(R.string.free_parking);
        }

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.free_parking));
        sharingIntent.setType("text/plain");

        // Explicit intent to the receiver with its own action; the chooser fires it once the user
        // picks a target, and request code 0 with FLAG_UPDATE_CURRENT makes later shares reuse the
        // same pending intent.
        Intent intentReceipt = new Intent(getContext(), BroadcastInviteFriendsReceipt.class);
        intentReceipt.setAction("fenbevio.libs.parkingcontrols.receipt.share");

        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The chooser fills in the chosen component, so the pending intent must stay mutable.
            pendingFlags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentReceipt, pendingFlags);

        Intent sharingIntentChooser = null;
        // The chooser overload that takes an IntentSender exists only from API 22, so on older
        // devices the chooser has no pick callback and the receiver logs nothing.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            sharingIntentChooser = Intent.createChooser(sharingIntent, FenbevioResources.get(R.string.share), pendingIntent.getIntentSender());
        } else { //-- Using old methodd
            sharingIntentChooser = Intent.createChooser(sharingIntent, FenbevioResources.get(R.string.share));
        }
        getContext().startActivity(sharingIntentChooser);
    }

    public interface InviteFriendsListener {
        void onCloseInviteFriendsFragment();
    }
}
