/*
 * Callbacks the host of the parking controls implements to react to parking start and end, car and
 * payment actions, end-time and duration choices, the countdown ending and valet checks.
 */
package fenbevio.libs.parkingcontrols;

import app.common.parking.ParkingZone;

import fenbevio.libs.parkingcontrols.receipt.ReceiptData;
import fenbevio.libs.user.Car;
import fenbevio.libs.user.User;

public interface ParkingControlsListener {
    void onParkingStarted(ParkingZone parkingZone);
    /**
     * Ending a parking delivers a receipt instead of the zone.
     */
    void onParkingEnded(ReceiptData receiptData);

    void checkIsParkingStoppedByValet();
    void onAddCarClicked();
    void onParkingDataReceived(Parking parking, ParkingZone parkingZone);
    void onDeleteCar(Car car);
    void onStartParkingButtonPressed();
    void onShowRateAppDialog();
    void onEndTimeSet(long parkingEndTime);
    void onAddPaymentMethod(User.PaymentType cardType);
    void onCountDownEnded();
    void onShowConfirmParking();
    void onDurationSet();
}
