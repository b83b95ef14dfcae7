/*
 * Runs the permit purchase. start sets up and fills the view, but only when a current car exists.
 * buyPermit sends a backend request with the permit id, the car's registration, the payment type
 * and, when paying by company, the company id. The reply comes to onConnection, which on success
 * records the permit and its expiry before telling the view and then the callback.
 */
package fenbevio.libs.parkingcontrols.buypermitdialog;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.RequestParameters;

import java.text.SimpleDateFormat;
import java.util.Locale;

import shared.core.model.ParkingZone;
import shared.core.model.ParkingZonePermit;
import shared.core.state.LoadingIndicator;

import org.json.JSONObject;

import fenbevio.libs.user.ParkingPermit;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.PaymentMethod;
import fenbevio.libs.user.User;
import fenbevio.libs.util.Urls;

public class PermitFragmentPresenter implements PermitContract.PermitPresenter, BackendRequestListener {

    private PermitContract.PermitView view;
    private ParkingZone parkingZone;
    private ParkingZonePermit permit;
    private PaymentMethod paymentMethod;
    private BuyPermitCallback buyPermitCallback;

    public PermitFragmentPresenter(PermitContract.PermitView view, ParkingZonePermit permit, ParkingZone parkingZone, PaymentMethod paymentMethod, BuyPermitCallback buyPermitCallback) {
        this.view = view;
        this.permit = permit;
        this.parkingZone = parkingZone;
        this.permit = permit;
        this.paymentMethod = paymentMethod;
        this.buyPermitCallback = buyPermitCallback;
    }

    @Override
    public void buyPermit() {
        // With no current car no request is sent, just as start does nothing without one.
        if (User.getCurrentCar() == null)
            return;
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.BUY_PERMIT);
        params.basics();
        params.add("permit_id", String.valueOf(permit.getId()));
        params.add("car_num", User.getCurrentCar().getRegNum());
        params.add("payment_type", paymentMethod.getPaymentMethodName());
        // The company id is added only when the user has a company and the payment method name is
        // "company", case ignored.
        if (User.getCompany() != null && paymentMethod.getPaymentMethodName().equalsIgnoreCase("company"))
            params.add("company_id", String.valueOf(User.getCompany().getId()));

        // The request reports back to this object through onConnection or onFailed.
        new BackendRequest(params, this);
    }

    @Override
    public void onConnection(JSONObject response, RequestParameters params) {
        try {
            // A missing "result" key counts as failure.
            if (response.has("result") && response.optBoolean("result")) {
                ParkingPermit parkingPermit = new ParkingPermit(response.getJSONObject("data"));
                parkingPermit.setPermitType(permit.getPermitType());
                User.addParkingPermit(parkingPermit);
                // validTo is read as "yyyy-MM-dd HH:mm:ss" in the device's default time zone and
                // turned into epoch milliseconds. If parsing throws, the permit is already added
                // but neither the view nor the callback is told.
                LoadingIndicator.setExpiryTime(Long.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(parkingPermit.getValidTo()).getTime()));
                view.showPurchaseSuccess();
                buyPermitCallback.onPermitPurchaseSuccess();
            } else {
                // An error is shown only when the reply has both "result" and "message"; otherwise
                // the failure shows nothing.
                if (response.has("result") && response.has("message")) {
                    view.showError(response.getString("message"));
                }
            }
        } catch (Exception e) {
            // Catches a missing "data" object or an unparseable date here, so neither one reaches
            // the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(RequestParameters params, Exception e) {
    }

    @Override
    public void start() {
        // With no car the view is never set up, so no dialog appears.
        if (User.getCurrentCar() == null)
            return;
        view.setPresenter(this);
        view.init();
        view.displayPermitInfo(parkingZone.getName(), String.valueOf(permit.getPrice()), permit.getPermitType(), paymentMethod.getPaymentMethodInfo(), User.getCurrentCar().getRegNum());
    }
}
