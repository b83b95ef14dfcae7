/*
 * Callbacks the hosting Context must implement for the parking-request screens; the fragments
 * shown cast their Context to it in onAttach and call it on close, send or open-chat taps.
 */
package fenbevio.libs.parkingcontrols.parkingrequest;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public interface ParkingRequestListener {
    void onCloseRequestParkingFragment();
    void onUnknownProviderRequestSent(boolean unknown, LatLng requestLocation, boolean hasFreeParking);
    void onUnknownProviderRequestSentConfirmed();
    void onSendChatParkingRequest();
    void onOpenChatWithoutDefaultMessage();
    void onCloseSubmitUsernameView(View view);
}
