/*
 * Builds a three-tab time chooser that sits inside one reusable AlertDialog: tab 0 drives the
 * DurationPicker, tab 1 the EndTimePicker and tab 2 the PermitPicker. show() fixes the case and
 * valet flag, seeds the end-time picker and picks which tab and which views to show before opening
 * the dialog. The dialog's positive button goes to onClickReady, which hands off to the active
 * tab's picker. For the two time tabs it also records the choice in a static preference that every
 * instance reads, so the last used time tab reopens next time.
 */
package fenbevio.libs.parkingcontrols;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import shared.core.ui.ParkmanAlertDialogBuilder;

import fenbevio.libs.parkingcontrols.buypermitdialog.BuyPermitCallback;
import fenbevio.libs.util.FenbevioResources;

public class TimePicker extends RelativeLayout implements BuyPermitCallback {

	public enum TimePickerCase{
		EXTEND, COMPARE, CONFIRM
	}
	// shared by all pickers; false means the end time tab is preferred
	private static boolean isDurationPreferred = true;

	/**
	 * Stays null until the first show(), so isCompareView, isConfirmView and isExtendView all
	 * return false before then.
	 */
	private TimePickerCase timePickerCase;

	private boolean isValetParking;

	private AlertDialog alert;

	private TabHost tabHost;
	private DurationPicker durationPicker; 
	private EndTimePicker endTimePicker;
	private PermitPicker permitPicker;
	private View note;
	private TextView info;
	private ParkingController parkingController;
	/**
	 * Assigned only when the dialog is shown, so the tab listener must null-check it; show()
	 * switches tabs before alert.show(), so on the first show the button text is not set by that
	 * switch.
	 */
	private Button positiveButton;

	public TimePicker(ParkingController p, Context context) {
		super(context);
		parkingController = p;
		init();
	}

	/**
	 * Multiplies the tab background by the green color; the filter goes on the drawable that the
	 * tab view already holds.
	 */
	private void changeSelectedTabColor(View v) {
		Drawable d = v.getBackground();
		int kermitColor = getResources().getColor(R.color.kermit_green);
		d.setColorFilter(kermitColor, PorterDuff.Mode.MULTIPLY);

	}

	private void hideShowPermitTab(boolean hide) {
		TabWidget tabwidget = (TabWidget) tabHost.getTabWidget();
		// Child 2 is the permits tab, the third tab added in setupTabs; GONE takes it out of the
		// layout, not just out of sight.
		View permit = (View) tabwidget.getChildTabViewAt(2);
		permit.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	private void init() {
		inflate(getContext(), R.layout.time_picker_main_layout, this);
		// The pickers must exist before setupTabs, because the tab-change listener calls them.
		endTimePicker = new EndTimePicker(parkingController, findViewById(R.id.picker2));
		durationPicker = new DurationPicker(parkingController, findViewById(R.id.picker1));
		permitPicker = new PermitPicker(parkingController, findViewById(R.id.picker3), this);
		setupTabs();
		info = (TextView) findViewById(R.id.stop_time_note1);
		// info is assigned after setupTabs, which is why the tab listener checks it for null.
		info.setText(Html.fromHtml(FenbevioResources.get(R.string.safe_limit_desc_new)));
		note = findViewById(R.id.stop_time_note_scrollview1);

		// The dialog is created once here and reused by every show() and hide().
		alert = initDialog();
		
		if (!isDurationPreferred() && !isEndTimePreferred()) {
		    setDurationPreferred();
        }
	}

	private AlertDialog initDialog() {
		final ParkmanAlertDialogBuilder builder = new ParkmanAlertDialogBuilder(getContext());
		// The positive button gets no listener here; onShow puts a plain OnClickListener on the
		// Button itself, which replaces the dialog's auto-dismiss so that onClickReady decides
		// whether to close.
		builder.setView(this)
			.setCancelable(true)
			.setPositiveButton(FenbevioResources.get(R.string.ok), null);
		// The field is set here as well as returned, because the onShow listener reads alert.
		alert = builder.create();
		alert.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow( DialogInterface dialog )
			{
				builder.onShow();
				positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
				positiveButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						onClickReady();
					}
				});
			}
		});
		return alert;
	}

	private void setupTabs() {
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();

		// These tab ids are matched in onTabChanged, while the is*TabActive checks go by position
		// (0, 1, 2).
		TabSpec tab1 = tabHost.newTabSpec("1");
		TabSpec tab2 = tabHost.newTabSpec("2");
		TabSpec tab3 = tabHost.newTabSpec("3");

		tab1.setIndicator(FenbevioResources.get(R.string.simple_clock));
		tab1.setContent(R.id.picker1);

		tab2.setIndicator(FenbevioResources.get(R.string.advanced_clock));
		tab2.setContent(R.id.picker2);

		tab3.setIndicator(FenbevioResources.get(R.string.permits));
		tab3.setContent(R.id.picker3);

		tabHost.addTab(tab1);
		tabHost.addTab(tab2);
		tabHost.addTab(tab3);

		// Colors the starting tab by hand, because the change listener is not attached yet.
		changeSelectedTabColor(tabHost.getCurrentTabView());
		tabHost.setOnTabChangedListener(new OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				changeSelectedTabColor(tabHost.getCurrentTabView());
				// Both time tabs show the info text unless the parking is valet and label the
				// button as set; the permit branch hides info and labels the button as purchase.
				if (tabId.equals("1")){
					if (info != null && !isValetParking) {
						info.setVisibility(View.VISIBLE);
					}
					if (positiveButton != null)
						positiveButton.setText(FenbevioResources.get(R.string.set));
					// Only the duration picker receives the current case.
					durationPicker.show(timePickerCase);
				}
				else if (tabId.equals("2")) {
					if (info != null && !isValetParking) {
						info.setVisibility(View.VISIBLE);
					}
					if (positiveButton != null)
						positiveButton.setText(FenbevioResources.get(R.string.set));
					endTimePicker.show();
				}
				else {
					if (info != null && !isValetParking) {
						info.setVisibility(View.GONE);
					}
					if (positiveButton != null)
						positiveButton.setText(FenbevioResources.get(R.string.purchase));
					permitPicker.show();
				}

			}
		});

	}

	public DurationPicker getDurationPicker() {
		return this.durationPicker;
	}

	public EndTimePicker getEndTimePicker() {
		return this.endTimePicker;
	}

	public void hide() {
		if (alert != null){
			alert.dismiss();
		}
	}

	public boolean isCompareView() {
		return this.timePickerCase == TimePickerCase.COMPARE;
	}

	public boolean isConfirmView() {
		return this.timePickerCase == TimePickerCase.CONFIRM;
	}

	public boolean isDurationPreferred() {
        return isDurationPreferred;
    }

    /**
     * Position 0 is the duration tab.
     */
    public boolean isDurationTabActive() {
	    return tabHost.getCurrentTab() == 0;
	}

    public boolean isEndTimePreferred() {
        return !isDurationPreferred;
    }

    public boolean isEndTimeTabActive() {
        return tabHost.getCurrentTab() == 1;
    }

    public boolean isExtendView() {
		return this.timePickerCase == TimePickerCase.EXTEND;
	}

	/**
	 * For example, confirming on the end-time tab sets the preference to false, so the next
	 * CONFIRM or EXTEND show() opens tab 1.
	 */
	public void onClickReady() {
		if (isDurationTabActive()) {
            setDurationPreferred();
			durationPicker.onClickSetDuration();
		} else if (isEndTimeTabActive()){
            setEndTimePreferred();
			endTimePicker.onClickSetEndtime();
		} else {
            permitPicker.onClickSet();
            // the permit tab leaves the preference unchanged and keeps the dialog open
            return;
        }
        hide();
	}

    @Override
    public void onPermitPurchaseSuccess() {
        // Needs parkingController to be a ParkingControlsProxy, or the cast below throws
        // ClassCastException.
        hide();
        ((ParkingControlsProxy) parkingController).onShowConfirmView(parkingController.getParkingZone());
    }

    public void setDurationPreferred() {
	    isDurationPreferred = true;
    }

    public void setEndTimePreferred() {
	    isDurationPreferred = false;
    }

	public void show(TimePickerCase timePickerCase, boolean isValet) {
		isValetParking = isValet;
		this.timePickerCase = timePickerCase;
		// Sets the case and valet flag first, because the tab listener fired by setCurrentTab
		// below reads both.
		durationPicker.update();

		if (parkingController != null && parkingController.getParkingZone() != null){
			// Seeds the end-time picker with the smaller of the two end times: if the zone ends at
			// 18:00 and the model at 17:00, 17:00 is used.
			if (parkingController.getParkingZone().getEndTime() > parkingController.getModel().getEndTimeUTC())
				endTimePicker.initDialogValues(parkingController.getModel().getEndTimeUTC());
			else
				endTimePicker.initDialogValues(parkingController.getParkingZone().getEndTime());
		}

		// CONFIRM and EXTEND show the tab strip and open the preferred tab. COMPARE, or a null
		// case, shows only the duration tab under the compare title, with the tabs, the note and
		// the end status hidden.
		if (this.isConfirmView() || this.isExtendView()) {
			if (isEndTimePreferred()) {
				tabHost.setCurrentTab(1);
			} else {
				tabHost.setCurrentTab(0);
			}
			findViewById(R.id.compare_prices_title).setVisibility(View.GONE);
			findViewById(android.R.id.tabs).setVisibility(View.VISIBLE);
			note.setVisibility(View.VISIBLE);
			findViewById(R.id.end_status).setVisibility(View.VISIBLE);
		} else {
			tabHost.setCurrentTab(0);
			findViewById(R.id.compare_prices_title).setVisibility(View.VISIBLE);
			findViewById(android.R.id.tabs).setVisibility(View.GONE);
			note.setVisibility(View.GONE);
			findViewById(R.id.end_status).setVisibility(View.GONE);
		}

		if (parkingController != null && parkingController.getParkingZone() != null){
			// The permit tab shows only when the zone has a permit and the parking is not valet;
			// with no controller or zone it is always hidden.
			hideShowPermitTab(parkingController.getParkingZone().getPermit() == null || isValetParking);
			if (isValetParking) {
				// Hides info, which may still be visible from an earlier non-valet show.
				info.setVisibility(View.GONE);
			}
		} else
			hideShowPermitTab(true);

		alert.show();
	}

}
