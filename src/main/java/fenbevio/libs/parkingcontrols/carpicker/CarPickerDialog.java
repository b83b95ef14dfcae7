/*
 * Builds and runs a dialog that lets the user pick one of their saved cars, add or delete one, and
 * toggle a multi-car reminder preference. initDialog must run first: it inflates the view, copies
 * User's cars into currentCarLists, hands that same list to CarRecyclerViewAdapter and shows the
 * dialog. Row clicks come back through CarClickListener and leave only the clicked car checked.
 * The Set button stores the checked car as User's current car, then starts disc parking, fills the
 * plate view or refreshes the confirm view. Deletion takes two steps: the confirm dialog reports
 * the car to the listener and records its position, and removeCarFromRecyclerView later applies
 * it.
 */
package fenbevio.libs.parkingcontrols.carpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.ui.dialog.MessageDisplay;
import common.ui.dialog.StyledAlertDialogBuilder;

import fenbevio.libs.parkingcontrols.ParkingControlsListener;
import fenbevio.libs.parkingcontrols.ParkingControlsProxy;
import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.user.Car;
import fenbevio.libs.user.User;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;

public class CarPickerDialog extends StyledAlertDialogBuilder
        implements CarClickListener, View.OnClickListener, DialogInterface.OnDismissListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * Built in initDialog around currentCarLists; the add and remove methods use it, so they need
     * initDialog to have run.
     */
    private CarRecyclerViewAdapter carRecyclerViewAdapter;
    private RecyclerView recyclerView;
    private ImageButton btnAddCar;
    /**
     * Null until initDialog calls create(); isShowing and the button handlers check it before use.
     */
    private AlertDialog dialog;
    private Switch swMultipleCarReminderSwitch;
    /**
     * Same list object the adapter renders, so an edit here followed by a notify call updates the
     * rows.
     */
    private List<Car> currentCarLists = null;
    private boolean isValetParkingOnly;
    private LinearLayout dialogView;
    private Context context;
    private ParkingControlsProxy parkingControlsProxy;
    private ParkingControlsListener parkingControlsListener;
    private boolean isDiscParking;
    /**
     * When null, the Set button refreshes the confirm view instead of writing the chosen plate
     * into it.
     */
    private TextView numberPlate;
    /**
     * Index of the row confirmed for deletion, or -1 when none is pending; set by the remove
     * dialog and reset by removeCarFromRecyclerView.
     */
    private int deletingPosition = -1;

    public CarPickerDialog(Context context, ParkingControlsProxy parkingControlsProxy, ParkingControlsListener parkingControlsListener,
            boolean isDiscParking, TextView numberPlate) {
        super(context);
        this.context = context;
        this.parkingControlsProxy = parkingControlsProxy;
        this.parkingControlsListener = parkingControlsListener;
        this.isDiscParking = isDiscParking;
        this.numberPlate = numberPlate;
    }

    @Override
    public void onClick(View v) {
        // Adding is delegated to parkingControlsListener; a new car appears here only once
        // addNewCarToRecyclerView is called.
        if(v.getId() == R.id.btn_add_car)
        {
            parkingControlsListener.onAddCarClicked();
        }
    }

    private void checkShowHideReminder(boolean isShow)
    {
        // Callers pass size > 1, so the reminder row is hidden with one car or none and shown with
        // two or more.
        if(isShow)
        {
            dialogView.findViewById(R.id.multi_car_reminder_layout).setVisibility(View.VISIBLE);
        }
        else
        {
            dialogView.findViewById(R.id.multi_car_reminder_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onVehiclesItemClick(int position) {
        // One pass clears every checked row and checks the clicked one; e.g. with row 0 checked
        // and position 2 clicked, rows 0 and 2 are redrawn. A position of -1 clears all rows and
        // checks none.
        for(int i = 0; i < currentCarLists.size();i++)
        {
            if(currentCarLists.get(i).isChecked())
            {
                currentCarLists.get(i).setChecked(false);
                carRecyclerViewAdapter.notifyItemChanged(i);
            }
            if(i == position)
            {
                currentCarLists.get(i).setChecked(true);
                carRecyclerViewAdapter.notifyItemChanged(i);
            }
        }
    }

    public void addNewCarToRecyclerView(Car car)
    {
        if(currentCarLists == null)
        {
            currentCarLists = new ArrayList<>();
        }
        // The car is appended, so its row index is the new size minus one, e.g. 3 for a fourth
        // car.
        currentCarLists.add(car);
        carRecyclerViewAdapter.notifyItemInserted(currentCarLists.size() - 1);
        // The new car becomes the only checked row; it is matched by reference, not by
        // registration number.
        for(int i = 0; i < currentCarLists.size();i++)
        {
            if(currentCarLists.get(i).isChecked())
            {
                currentCarLists.get(i).setChecked(false);
                carRecyclerViewAdapter.notifyItemChanged(i);
            }
            if(currentCarLists.get(i) == car)
            {
                currentCarLists.get(i).setChecked(true);
                carRecyclerViewAdapter.notifyItemChanged(i);
            }
        }
        checkShowHideReminder(currentCarLists.size() > 1);
    }

    public void removeCarFromRecyclerView(Car car)
    {
        // Acts on the position recorded in showRemoveCarDialog and returns at once when no
        // deletion is pending.
        if(deletingPosition == -1)
            return;
        parkingControlsProxy.populateConfirmView(isValetParkingOnly);
        // If the deleted row was checked, the first other row takes the check: deleting checked
        // row 0 of three checks row 1, deleting checked row 2 checks row 0.
        if(currentCarLists.get(deletingPosition).isChecked())
        {
            for(int i = 0; i < currentCarLists.size();i++)
            {
                if(i != deletingPosition)
                {
                    currentCarLists.get(i).setChecked(true);
                    carRecyclerViewAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // Removal comes after the check moves, so the loop above still works on the original
        // indices.
        currentCarLists.remove(deletingPosition);
        carRecyclerViewAdapter.notifyItemRemoved(deletingPosition);
        // With no cars left the picker closes instead of showing an empty list.
        if(currentCarLists.size() == 0 && dialog.isShowing())
        {
            dialog.dismiss();
        }
        checkShowHideReminder(currentCarLists.size() > 1);
        // Reset so a repeated call does nothing until another deletion is confirmed.
        deletingPosition = -1;
    }

    /**
     * Returns the index of the first non-null checked car, or 0 when none is checked, so the Set
     * button falls back to the first row.
     */
    private int getSelectedCar()
    {
        for(int i = 0; i < currentCarLists.size();i++)
        {
            if(currentCarLists.get(i) != null && currentCarLists.get(i).isChecked())
            {
                return i;
            }
        }
        return 0;
    }

    public void initDialog(final boolean isValetParkingOnly)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.isValetParkingOnly = isValetParkingOnly;
        // Inflated without a parent because the builder attaches it through setView.
        dialogView = (LinearLayout) inflater.inflate(R.layout.car_chooser_dialog, null);
        btnAddCar = dialogView.findViewById(R.id.btn_add_car);
        btnAddCar.setOnClickListener(this);
        recyclerView = dialogView.findViewById(R.id.rv_car_chooser);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        swMultipleCarReminderSwitch = dialogView.findViewById(R.id.sw_multi_car_reminder);
        // The switch is set before its listener is attached, so this initial value is not written
        // back to User.
        swMultipleCarReminderSwitch.setChecked(User.isMultiCarReminderActive());
        swMultipleCarReminderSwitch.setOnCheckedChangeListener(this);
        // Marks the row whose registration number matches User's current car; the list is empty
        // when User has no cars.
        if(currentCarLists == null) {
            currentCarLists = new ArrayList<Car>();
        }
        for (Map.Entry<String, Car> entrySet : User.getCars().entrySet()) {
            if(currentCarLists == null) {
                currentCarLists = new ArrayList<Car>();
            }
            if (User.hasCurrentCar() && entrySet.getValue().getRegNum().equals(User.getCurrentCar().getRegNum())) {
                entrySet.getValue().setChecked(true);
            }
            currentCarLists.add(entrySet.getValue());
        }
        // The adapter receives currentCarLists itself, so later add and remove calls here change
        // what it draws.
        carRecyclerViewAdapter = new CarRecyclerViewAdapter(currentCarLists,this);
        recyclerView.setAdapter(carRecyclerViewAdapter);
        checkShowHideReminder(currentCarLists.size() > 1);

        setView(dialogView);

        setNegativeButton(FenbevioResources.get(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        setPositiveButton(FenbevioResources.get(R.string.set), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                int selectedCar = getSelectedCar();
                if(selectedCar != -1)
                {
                    // With an empty list getSelectedCar still returns 0 and get throws; the
                    // exception is printed and the current car stays unchanged.
                    try {
                        User.setCurrentCar(currentCarLists.get(selectedCar).getRegNum());
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // Disc parking starts parking right away; otherwise the chosen plate goes into
                // numberPlate or, without one, the confirm view is rebuilt.
                if(isDiscParking)
                {
                    parkingControlsProxy.requestStartParking(true);
                }
                else {
                    if(numberPlate != null)
                    {
                        parkingControlsProxy.setCarNumberPlateText(numberPlate, currentCarLists.get(selectedCar).getRegNum());
                    }
                    else
                    {
                        parkingControlsProxy.populateConfirmView(isValetParkingOnly);
                    }

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        dialog = create();
        // Every dismissal runs onDismiss, which clears the checked flags.
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    public boolean isShowing()
    {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onDeleteButtonClick(int adapterPosition) {
        showRemoveCarDialog(adapterPosition);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Unchecks every listed car and redraws all rows, refreshing the whole adapter on each
        // pass.
        for(int i = 0; i < currentCarLists.size();i++) {
            currentCarLists.get(i).setChecked(false);
            carRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Saves the switch position as User's multi-car reminder preference on every toggle.
        User.setMultiCarReminder(b);
    }

    private void showRemoveCarDialog(final int position)
    {
        // The registration number appears as an h4 heading below the prompt;
        // StringManipulation.fromHtml turns the markup into styled text.
        String dialogMsg =
                  FenbevioResources.get(R.string.want_to_remove_car) + "<br/>"
                + "<h4>" + carRecyclerViewAdapter.getSelectedCar(position).getRegNum() + "</h4>";

        String dialogTitle = FenbevioResources.get(R.string.remove_car);

        AlertDialog.Builder builder =
                MessageDisplay.createBuilder(context)
                        .setTitle(dialogTitle)
                        .setMessage(StringManipulation.fromHtml(dialogMsg));

        builder.setPositiveButton(FenbevioResources.get(R.string.remove), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Confirming only reports the car and records the position; the row stays
                    // until removeCarFromRecyclerView runs. With a listener set, an out-of-range
                    // position throws before deletingPosition is set, so no deletion becomes
                    // pending.
                    if (parkingControlsListener != null && position != -1)
                        parkingControlsListener.onDeleteCar(currentCarLists.get(position));
                    deletingPosition = position;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton(FenbevioResources.get(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog removeVehicleDialog = builder.create();

        removeVehicleDialog.show();
    }
}
