/*
 * Base for parking controls that owns the Parking model it observes, the selected ParkingZone and
 * a TimePicker assigned from outside. It stores the last known parking location as two floats
 * through Files. End-time choices are checked, written to the model and passed on as an end-time
 * update or a price request, and both calls run only when the instance is a ParkingControlsProxy.
 * The update callback is empty here, so model notifications have no effect in this class.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.Observable;
import java.util.Observer;

import app.common.ui.MessageDisplay;
import app.common.util.LoadingIndicator;
import app.common.parking.ParkingZone;
import app.common.parking.ParkingZoneRef;

import fenbevio.libs.util.Files;
import fenbevio.libs.util.FenbevioResources;

abstract class ParkingController implements Observer {
    public static final String PARKING_DATA = "parking_data";

    private Parking parking;
    private ParkingZone parkingZone;
    protected static final String LAST_KNOWN_PARKING_LATITUDE = "last_known_parking_latitude";
    protected static final String LAST_KNOWN_PARKING_LONGITUDE = "last_known_parking_longitude";

    public Context context;
    public TimePicker timePicker;

    public ParkingController(Context context) {
        this.context = context;

        // The model gets this controller, and the controller registers as its observer, so model
        // notifications reach update().
        parking = new Parking(this);
        parking.addObserver(this);
    }

    /**
     * The constructor does not set timePicker, so it must be assigned before this or the other
     * picker getters are used.
     */
    public DurationPicker getDurationPicker() {
        return timePicker.getDurationPicker();
    }

    public EndTimePicker getEndtimePicker() { return timePicker.getEndTimePicker(); }

    public LatLng getLastKnownParkingLocation() {
        double lat = Files.getFloat(LAST_KNOWN_PARKING_LATITUDE);
        double lon = Files.getFloat(LAST_KNOWN_PARKING_LONGITUDE);

        // A stored -1 in either coordinate means no location is known, and null is returned.
        if (lat == -1 || lon == -1) return null;
        else return new LatLng(lat, lon);
    }

    public Parking getModel() {
        return parking;
    }

    public String getParkingIdHash() {
        if (parking != null) {
            return parking.getParkingIdHash();
        }
        else return null;
    }

    public ParkingZone getParkingZone() {
        return parkingZone;
    }

    public TimePicker getTimePicker() {
        return timePicker;
    }

    public boolean isParkingActive() {
        return parking.isActive();
    }

    /**
     * Past times only show an error. For an active parking the end time is updated. Otherwise a
     * valet parking that waits for user confirmation also gets an update, and new prices are
     * always requested.
     */
    public void onClickSetEndtime(long utcTime) {
        if (utcTime < System.currentTimeMillis()) {
            MessageDisplay.show(FenbevioResources.get(R.string.time_in_past_err2));
        }
        else if (isParkingActive()) {
            requestUpdateEndTime(utcTime);
        }
        else {
            if (parking.isValetParking()) {
                if (parking.valetWaitsUserConfirmation()) {
                    requestUpdateEndTime(utcTime);
                }
            }

            requestNewPrices(utcTime);
        }
    }

    private void requestNewPrices(long endTimeUTC) {
        parking.setEndTimeUTC(endTimeUTC);

        // Other subclasses only change the model's end time.
        if (this instanceof ParkingControlsProxy) {
            //request new prices
            ((ParkingControlsProxy) this).setTimeAndRequestPrices(timePicker.isDurationPreferred());
        }
    }

    private void requestUpdateEndTime(long utcTime) {
        if (this instanceof  ParkingControlsProxy) {
            // update the end time of the current parking
            ((ParkingControlsProxy) this).updateEndTime(utcTime);
        }
    }

    /**
     * Sets and stores the last known parking location of a user.
     */
    protected void setLastKnownParkingLocation(LatLng latLng) {
        // Coordinates are narrowed to float, so precision beyond about seven significant digits is
        // lost.
        Files.setFloat(LAST_KNOWN_PARKING_LATITUDE, (float) latLng.latitude);
        Files.setFloat(LAST_KNOWN_PARKING_LONGITUDE, (float) latLng.longitude);
    }

    public void setParkingZone(ParkingZone parkingZone) {
        this.parkingZone = parkingZone;

        // A pending selection from LoadingIndicator is copied only if no parking is active, the
        // zone's system maps to 0, and the zone needs a selection, has none and is not locked.
        if (this.parkingZone != null
                && !isParkingActive()
                && ParkingZoneRef.getSystem(this.parkingZone.getSystemId()).equals(0)
                && this.parkingZone.requiresSelection()
                && !this.parkingZone.hasSelection()
                && !this.parkingZone.isSelectionLocked()
                && LoadingIndicator.getSelection() != null) {
            this.parkingZone.setSelection(LoadingIndicator.getSelection());
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
