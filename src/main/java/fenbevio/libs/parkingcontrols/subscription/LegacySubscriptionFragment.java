/*
 * Shows a permit's text and its weekly time slots, grouped by day, in a fragment whose back and
 * close buttons report to the hosting context. onAttach stores the context and listener, and
 * onCreate then reads the arguments packed by newInstance. onViewCreated binds the views and fills
 * them through setUpUi and updateUi, which rely on both earlier steps. Slots are merged into one
 * text value per day and added as rows in Monday-to-Sunday order. A backend request for the permit
 * terms shows the progress bar while it runs and shows a toast when the reply is not a success.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestCallback;
import com.melmetor.libs.backendrequest.BackendRequestInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.model.subscriptiondata.TimeSlotsData;

public class LegacySubscriptionFragment extends Fragment {

	// region <Attributes>
	private static final String ARG_PARAM_TERMS_PERMIT_ID = "arg_param_terms_permit_id";
	private static final String ARG_PARAM_TERMS_PERMIT_TEXT = "arg_param_terms_permit_text";
	private static final String ARG_PARAM_TERMS_PERMIT_TIME_SLOTS = "arg_param_terms_permit_time_slots";
	private String permitId;
	private String permitText;
	private ArrayList<TimeSlotsData> timeSlotsList;
	private TextView tvLegacyText;
	private TextView tvInfoRowContainerHeader;
	private LinearLayout infoRowContainer;
	private LegacySubscriptionFragmentListener listener;

	private ProgressBar progressBar;
	/**
	 * Set in onAttach; updateUi builds rows only when it is non-null.
	 */
	private Context context;
	// endregion
	// region <Methods>
	public LegacySubscriptionFragment() {
		// Required empty public constructor
	}

	public interface LegacySubscriptionFragmentListener {
		void onBackLegacySubscriptionFragment();

		void onCloseLegacySubscriptionFragment();
	}

	/**
	 * The time argument must end with the five characters of "<br/>", as every value built in
	 * updateUi does; for "A - B<br/>C - D<br/>" the row shows "A - B<br/>C - D", keeping the break
	 * between slots and removing only the last one. A string shorter than five characters would
	 * make substring throw.
	 */
	private void addNewRow(String day, String time) {
		// drop the trailing "<br/>"
		time = time.substring(0, time.length() - 5);
		SubscriptionInfoRow row = new SubscriptionInfoRow(context, day, time, true, false);
		row.setValueMultiLine();
		infoRowContainer.addView(row.getView());
	}

	/**
	 * Sends the permit id, plus the basic parameters, to the permit-terms URL and hides the
	 * progress bar once either callback runs. A reply counts as a success only when "result" is
	 * true and "data" is a JSON object; any other reply, or a failed request, shows the server
	 * error toast.
	 */
	private void getTermsText(String selectedPermitId) {
		showProgress(true);
		FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.PERMIT_TERMS);
		params.basics();
		params.add("permit_id", selectedPermitId);
		new BackendRequest(params, new BackendRequestCallback() {
			@Override
			public void onConnection(JSONObject result, BackendRequestInfo params) {
				showProgress(false);

				if (result.has("result") && result.optBoolean("result") &&
					result.has("data") && result.optJSONObject("data") != null) {
				} else {
					Toast.makeText(getContext(), FenbevioResources.get(R.string.server_not_working),
						Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailed(BackendRequestInfo params, Exception error) {
				showProgress(false);
				Toast.makeText(getContext(), FenbevioResources.get(R.string.server_not_working),
					Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Packs the three values into the arguments bundle, which onCreate reads back; the time slot
	 * list is stored as a parcelable list.
	 */
	public static LegacySubscriptionFragment newInstance(String permitId, String permitText,
														ArrayList<TimeSlotsData> timeSlots) {
		LegacySubscriptionFragment fragment = new LegacySubscriptionFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM_TERMS_PERMIT_ID, permitId);
		args.putString(ARG_PARAM_TERMS_PERMIT_TEXT, permitText);
		args.putParcelableArrayList(ARG_PARAM_TERMS_PERMIT_TIME_SLOTS, timeSlots);
		fragment.setArguments(args);
		return fragment;
	}

	private void setUpUi(View view) {
		tvLegacyText = view.findViewById(R.id.tv_legacy_subscription_content);
		infoRowContainer = view.findViewById(R.id.legacy_info_row_container);
		tvInfoRowContainerHeader = view.findViewById(R.id.tv_legacy_info_row_container_header);
		ImageButton btnClose = view.findViewById(R.id.ib_legacy_subscription_toolbar_close);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onCloseLegacySubscriptionFragment();
			}
		});
		ImageButton btnBack = view.findViewById(R.id.ib_legacy_subscription_toolbar_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onBackLegacySubscriptionFragment();
			}
		});
		progressBar = view.findViewById(R.id.pb_subscription_legacy_progress);
		updateUi();
	}

	/**
	 * Does nothing until setUpUi has found the progress bar.
	 */
	private void showProgress(boolean visible) {
		if (progressBar != null) {
			progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	private void updateUi() {
		if (context != null && timeSlotsList != null &&
			timeSlotsList.size() > 0) {

			// Maps each three-letter day key to its concatenated "start - end<br/>" entries.
			// Example, with F as getFormattedShortTime: a slot for days [mon, wed] from 08:00 to
			// 12:00 and a slot for [mon] from 14:00 to 18:00 give mon -> "F(08:00) -
			// F(12:00)<br/>F(14:00) - F(18:00)<br/>" and wed -> "F(08:00) - F(12:00)<br/>".
			HashMap<String, String> timesDictionary = new HashMap<>();
			for (TimeSlotsData timeSlot : timeSlotsList) {
				if (timeSlot.getDay() != null && timeSlot.getDay().size() > 0) {
					for (String day : timeSlot.getDay()) {
						// A slot with a missing or empty start or end time adds nothing, and a
						// null or empty day name is skipped.
						if (timeSlot.getEndTime() != null && !timeSlot.getEndTime().isEmpty() &&
							timeSlot.getStartTime() != null && !timeSlot.getStartTime().isEmpty() &&
							day != null && !day.isEmpty()) {
							String newValue = MyTimeOperations.getFormattedShortTime(timeSlot.getStartTime()) + " - " +
								MyTimeOperations.getFormattedShortTime(timeSlot.getEndTime()) + "<br/>";
							// Appending to the existing value keeps the slots in list order within
							// a day.
							if (timesDictionary.containsKey(day)) {
								newValue = timesDictionary.get(day) + newValue;
							}
							timesDictionary.put(day, newValue);
						}
					}
				}
			}

			// Rows are added in a fixed weekday order whatever order the slots came in, and keys
			// other than the seven day names get no row. The header is shown only when at least
			// one day has a slot.
			if (!timesDictionary.isEmpty()) {
				if (tvInfoRowContainerHeader != null) {
					tvInfoRowContainerHeader.setVisibility(View.VISIBLE);
				}
				if (timesDictionary.containsKey("mon")) {
					addNewRow(FenbevioResources.get(R.string.mon_full), timesDictionary.get("mon"));
				}

				if (timesDictionary.containsKey("tue")) {
					addNewRow(FenbevioResources.get(R.string.tue_full), timesDictionary.get("tue"));
				}

				if (timesDictionary.containsKey("wed")) {
					addNewRow(FenbevioResources.get(R.string.wed_full), timesDictionary.get("wed"));
				}

				if (timesDictionary.containsKey("thu")) {
					addNewRow(FenbevioResources.get(R.string.thu_full), timesDictionary.get("thu"));
				}

				if (timesDictionary.containsKey("fri")) {
					addNewRow(FenbevioResources.get(R.string.fri_full), timesDictionary.get("fri"));
				}

				// Saturday slots are keyed "sat", like the other three-letter day names.
				if (timesDictionary.containsKey("sat")) {
					addNewRow(FenbevioResources.get(R.string.sat_full), timesDictionary.get("sat"));
				}

				if (timesDictionary.containsKey("sun")) {
					addNewRow(FenbevioResources.get(R.string.sun_full), timesDictionary.get("sun"));
				}
			}
		}

		// The permit text is set even when there are no time slots.
		if (tvLegacyText != null && permitText != null && !permitText.isEmpty()) {
			tvLegacyText.setText(permitText);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// The hosting context must implement the listener, or attaching fails at once; this lets
		// the button handlers call the listener without a null check while the fragment is
		// attached.
		if (context instanceof LegacySubscriptionFragmentListener) {
			listener = (LegacySubscriptionFragmentListener) context;
		} else {
			throw new RuntimeException(context.toString() +
				" must implement LegacySubscriptionFragmentListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.permitId = this.getArguments().getString(ARG_PARAM_TERMS_PERMIT_ID);
			this.permitText = this.getArguments().getString(ARG_PARAM_TERMS_PERMIT_TEXT);
			this.timeSlotsList = this.getArguments().getParcelableArrayList(ARG_PARAM_TERMS_PERMIT_TIME_SLOTS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_legacy_subscription, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to its host after detaching.
		listener = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setUpUi(view);
	}

	// endregion
}
