/*
 * Reacts to Firebase Realtime Database child events for valet parking. An added child with data
 * updates the current car and refreshes the loading indicator, but only in the NORMAL parking
 * state. A changed child always refreshes it. A removed child asks the listener to check whether
 * the valet stopped the parking, or resets the state if there is no listener, and then clears it.
 */
package fenbevio.libs.parkingcontrols;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import shared.core.state.LoadingIndicator;

import fenbevio.libs.user.User;

public class ValetParkingListener implements ChildEventListener {

    private ParkingControlsListener parkingControlsListener;

    public ValetParkingListener(ParkingControlsListener parkingControlsListener) {
        this.parkingControlsListener = parkingControlsListener;
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        if (snapshot.exists()) {
            try {
                // Additions are ignored unless the parking state is exactly NORMAL.
                if (LoadingIndicator.getParkingState() == null || LoadingIndicator.getParkingState() != LoadingIndicator.ParkingState.NORMAL)
                    return;
                // The current car changes only when the snapshot has a car_num child.
                if (snapshot.child("car_num").exists())
                    User.setCurrentCar(snapshot.child("car_num").getValue(String.class));
                LoadingIndicator.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        LoadingIndicator.refresh();
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        if (parkingControlsListener != null)
            parkingControlsListener.checkIsParkingStoppedByValet();
        else
            LoadingIndicator.reset();
        // Runs on both branches, after the check or the reset.
        LoadingIndicator.clear();
    }
}
