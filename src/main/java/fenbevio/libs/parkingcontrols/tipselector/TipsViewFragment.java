/*
 * Shows the tip choices from a receipt, lets the user check at most one, and pays or skips through
 * TipsPresenter. The receipt JSON arrives in the fragment arguments, is parsed in onViewCreated,
 * and the list is set up only if the receipt parsed and both zone and parking hashes are valid.
 * Clicking a tip toggles it and unchecks the others, which switches the submit button between skip
 * and pay state; the submit click reads that state to send the tip or skip. The host must
 * implement TipsFragmentListener, which the presenter reaches through close().
 */
package fenbevio.libs.parkingcontrols.tipselector;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import core.app.dialogs.MessageDisplay;
import core.app.helpers.LoadingIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.parkingcontrols.receipt.ReceiptData;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;

public class TipsViewFragment extends Fragment implements TipsSelectorContract.TipsView,
        View.OnClickListener, TipsSelectorContract.TipsView.TipsClickListener {

    /**
     * Argument key under which newInstance stores the receipt JSON that onCreate reads back.
     */
    public static final String RECEIPT_DATA_JSON_STRING = "receipt_data_json";

    private ArrayList<Tip> tipsList = null;

    /**
     * Last tip that became checked; it is not cleared on uncheck, so the submit state, not this
     * field, decides whether to pay.
     */
    private Tip selectedTip = null;

    private RecyclerView tipsRecyclerView;
    private TipsViewAdapter tipsRecyclerViewAdapter;

    private Button btnSubmit;

    private enum SubmitButtonState {
        SKIP_TIP, PAY_TIP
    }
    /**
     * Changed only by enableSendTipButton; onClick reads it to choose between paying and skipping.
     */
    private SubmitButtonState submitButtonState = SubmitButtonState.SKIP_TIP;

    private String receiptDataJson;

    private ReceiptData receiptData;

    private String zoneIdHash;

    private String parkingIdHash;

    private View rootView;

    private TipsSelectorContract.TipsPresenter presenter;

    private TipsFragmentListener actionListener;

    public TipsViewFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the JSON through the arguments bundle keeps it when the system recreates the
     * fragment with the empty constructor.
     */
    public static TipsViewFragment newInstance(String receiptDataJson) {
        TipsViewFragment instance = new TipsViewFragment();
        Bundle args = new Bundle();
        args.putString(RECEIPT_DATA_JSON_STRING, receiptDataJson);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            receiptDataJson = getArguments().getString(RECEIPT_DATA_JSON_STRING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first inflated view is kept and returned on later calls, so the same hierarchy is
        // reused when the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tips_fragment_layout, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HashMap<String, String> event = null;
        LoadingIndicator.sendEvent("show_tip_view", "receipt", event);

        // The presenter is created first; init runs only when the receipt parsed and both hashes
        // pass StringManipulation.areValid, otherwise the list and submit button stay unwired.
        presenter = new TipsPresenter(this);
        handleData();
        if (receiptData != null && StringManipulation.areValid(zoneIdHash, parkingIdHash)) {
            init(view);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TipsFragmentListener) {
            actionListener = (TipsFragmentListener) context;
        } else {
            // Fails fast at attach time so an attached fragment always has a listener.
            throw new RuntimeException(context.toString() + " must implement ReceiptFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        actionListener = null;
    }

    /**
     * Gets basic information about the receipt from the receipt JSON
     */
    private void handleData() {
        // When getData returns null the hashes stay null, and onViewCreated then skips init.
        receiptData = ReceiptData.getData(receiptDataJson);

        if (receiptData != null) {
            zoneIdHash = receiptData.getZoneIdHash();
            parkingIdHash = receiptData.getParkingIdHash();
        }
    }

    /**
     * Finds the views, wires the submit button and shows the tips.
     *
     * @param view Passed root view
     */
    private void init(View view) {
        tipsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_tips_list);

        btnSubmit = (Button) view.findViewById(R.id.btn_tips_submit);
        btnSubmit.setOnClickListener(this);

        // show needs tipsRecyclerView and btnSubmit set first, since it attaches the adapter and
        // styles the button.
        show();
    }

    /**
     * Initializes all views information related to widget
     */
    public void show() {

        ArrayList<Tip> tipsModels = receiptData.getTipsObjectsList();

        tipsList = tipsModels;

        // The adapter gets this same list instance, so the checked flags changed in
        // onTipsItemClick are what it binds.
        tipsRecyclerViewAdapter = new TipsViewAdapter(tipsList, this);
        tipsRecyclerView.setAdapter(tipsRecyclerViewAdapter);
        // Each fresh display starts in skip state with no tip checked on screen.
        enableSendTipButton(false);
    }

    @Override
    public void close() {
        // Does nothing if called after onDetach, when actionListener has been cleared, for example
        // if a backend response arrives late.
        if (actionListener != null) {
            actionListener.onCloseTipsFragment();
        }
    }

    /**
     * Method that visually enables/disables send tip button
     * @param checked state of button
     */
    private void enableSendTipButton(boolean checked) {
        String btnText;
        // Pay state needs a selected tip; with checked true but no selectedTip the method calls
        // itself once with false and falls back to skip.
        if (checked) {
            if (selectedTip != null) {
                // The tips_pay string is a format whose single argument is the tip amount with
                // currency, then rendered as HTML.
                btnText = String.format(FenbevioResources.get(R.string.tips_pay), selectedTip.getTipAmountWithCurrency());
                btnSubmit.setText(StringManipulation.fromHtml(btnText));
                btnSubmit.setTextColor(ContextCompat.a(getContext(), R.color.btn_text_white_color));
                btnSubmit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.flat_green_new));
                submitButtonState = SubmitButtonState.PAY_TIP;
            } else { enableSendTipButton(false); }
        } else {
            btnText = FenbevioResources.get(R.string.tip_skip);
            btnSubmit.setText(btnText);
            btnSubmit.setTextColor(ContextCompat.a(getContext(), R.color.btn_text_green_color));
            btnSubmit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.flat_white_new));
            submitButtonState = SubmitButtonState.SKIP_TIP;
        }
    }

    @Override
    public void showProgressSpinner(boolean status) {
        if (status) {
            LoadingIndicator.setVisible(true);
        } else {
            LoadingIndicator.hide();
        }
    }

    @Override
    public void showTipsPaidError(String errMessage) {
        if (errMessage != null && !errMessage.isEmpty()) {
            MessageDisplay.show(errMessage);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_tips_submit) {
            String action;
            // PAY_TIP is set only when selectedTip was non-null, so a tip is always passed here.
            if (submitButtonState == SubmitButtonState.PAY_TIP) {
                presenter.sendLeaveTipsRequest(selectedTip, receiptData, zoneIdHash, parkingIdHash);
                action = "give_tip";
            } else {
                presenter.doSkipTipping();
                action = "skip_tip";
            }

            HashMap<String, String> event = null;
            LoadingIndicator.sendEvent(action, "receipt", event);
        }
    }

    @Override
    public void onTipsItemClick(int position) {

        // Every row is visited: the clicked tip toggles, all others are unchecked, and each row is
        // rebound. Example: with tip 1 checked and a click on tip 2, tip 1 turns off, tip 2 turns
        // on and becomes selectedTip, and the button shows pay; clicking tip 2 again unchecks it
        // and the button returns to skip.
        if (tipsList != null) {
            for (int i = 0; i < tipsList.size(); i++) {
                if (i == position) {
                    Tip tip = tipsList.get(i);
                    tip.switchState();
                    tipsRecyclerViewAdapter.notifyItemChanged(i);

                    if (tip.isChecked()) {
                        selectedTip = tip;
                    }
                    enableSendTipButton(tip.isChecked());
                } else {
                    Tip tip = tipsList.get(i);
                    tip.setChecked(false);
                    tipsRecyclerViewAdapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Implemented by the host context; onAttach throws when it is missing, and close() calls it to
     * dismiss the tips view.
     */
    public interface TipsFragmentListener {
        void onCloseTipsFragment();
    }
}
