/*
 * Shows the given content view and binds its NumberPicker to the permits of the parking zone held
 * by the controller's model, labelling each entry with its length in whole days. Picking "set"
 * builds a payment method from the user's preferred type and starts a purchase presenter for the
 * permit at the picker's index. The labels are rebuilt on construction and on show(). The click
 * and value-change callbacks are empty.
 */
package fenbevio.libs.parkingcontrols;

import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

import app.common.parking.ParkingZonePermit;

import fenbevio.libs.parkingcontrols.buypermitdialog.BuyPermitCallback;
import fenbevio.libs.parkingcontrols.buypermitdialog.BuyPermitDialogFragment;
import fenbevio.libs.parkingcontrols.buypermitdialog.PermitFragmentPresenter;
import fenbevio.libs.user.PaymentMethod;
import fenbevio.libs.user.User;
import fenbevio.libs.util.FenbevioResources;

public class PermitPicker implements android.view.View.OnClickListener, NumberPicker.OnValueChangeListener {
    private ParkingController parkingController;
    private View contentView;

    private NumberPicker permitPicker;
    private List<ParkingZonePermit> permitList;

    private BuyPermitCallback buyPermitCallback;

    public PermitPicker(ParkingController parkingController, View contentView, BuyPermitCallback buyPermitCallback) {
        this.parkingController = parkingController;
        this.contentView = contentView;
        this.contentView.setVisibility(View.VISIBLE);
        this.buyPermitCallback = buyPermitCallback;
        // initPicker must run first because update() reads permitPicker, and initPicker already
        // calls update(), so this call refreshes the picker a second time.
        initPicker();
        update();
    }

    private void initPicker() {
        permitPicker = (NumberPicker)contentView.findViewById(R.id.permit_picker);
        update();
    }

    private void update() {
        if (parkingController != null &&
                parkingController.getModel() != null &&
                parkingController.getModel().getParkingZone() != null &&
                parkingController.getModel().getParkingZone().getPermits() != null) {

            // Clearing the labels first lets the max value change without clashing with the old
            // array, and the new array is applied only after the max matches its length.
            permitPicker.setDisplayedValues(null);

            permitList = parkingController.getModel().getParkingZone().getPermits();
            String permitString[] = new String[permitList.size()];

            for (int i = 0 ; i < permitList.size(); i++) {
                // Durations are taken as seconds and floored to whole days: 2592000 gives 30,
                // while 129600 (1.5 days) gives 1.
                long days = permitList.get(i).getDuration() / 60 / 60 / 24;
                permitString[i] = String.format(FenbevioResources.get(R.string.number_of_days), String.valueOf(days));
            }

            // An empty permit list keeps a max value of 0 and no displayed values.
            permitPicker.setMaxValue(Math.max(0, permitList.size() - 1));
            permitPicker.setDisplayedValues(permitList.isEmpty() ? null : permitString);
        } // if
    } // update()

    public ParkingController getController() {
        return parkingController;

    } // getController()

    public List<ParkingZonePermit> getPermitList() {
        return permitList;
    }
    /**
     * The picker value is used as a list index, so an empty list makes get throw, and permitList
     * stays null if update never found permits.
     */
    public ParkingZonePermit getSelectedPermit() { return permitList.get(permitPicker.getValue()); }
    @Override
    public void onClick(View v) {
    }

    public void onClickSet() {
        BuyPermitDialogFragment buyPermitDialogFragment = new BuyPermitDialogFragment(parkingController.context);

        PaymentMethod preferredMethod = new PaymentMethod(parkingController.context, User.getPreferredPaymentType(), true);

        // The permit comes from the model's zone, while the zone passed here comes from the
        // controller's own parkingZone field.
        PermitFragmentPresenter permitFragmentPresenter = new PermitFragmentPresenter(buyPermitDialogFragment, getSelectedPermit(), parkingController.getParkingZone(), preferredMethod, buyPermitCallback);
        permitFragmentPresenter.start();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    } // onValueChange()

    public void show() {
        update();
    }
}
