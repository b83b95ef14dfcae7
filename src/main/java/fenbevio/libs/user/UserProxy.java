/*
 * Adds and removes the signed-in user's cars through backend requests, then applies each reply to
 * the static User state and reports the change to a UserEventListener. addCar and removeCar each
 * keep the car they are handling in a field and send a BackendRequest with this object as its
 * ConnectionListener. onConnection routes each reply by request URL to saveCar or removeCarData.
 * The class also answers payment-validity and sticker-price queries from User data and shows
 * related dialogs. The pending car sits in a single field, so a second call made before the first
 * reply arrives replaces it.
 */
package fenbevio.libs.user;

import android.app.AlertDialog;
import android.content.Context;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.ConnectionListener;
import com.melmetor.libs.backendrequest.HttpParameters;

import java.util.Locale;

import core.app.dialogs.MessageDisplay;
import core.app.model.CentralModel;
import core.app.model.LoadingIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StartStopListener;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.Utility;

public class UserProxy implements ConnectionListener {

    private static final String CAR_ID = "car_id";
    private static String VALIDATION_ERROR = "validation_error";

    /**
     * ADD_CAR is sent as the actions[0] value and is also the key under which the reply holds the
     * car result.
     */
    private static String ADD_CAR = "add_car";
    private static String ADD_ADDRESS = "edit_info";
    private static String ADD_INVOICE_TYPE = "set_invoice_type";
    private static String ADD_SSN = "save_ssn";
    private static String ADD_NEW_COMPANY = "add_new_company";
    private static String ADD_EMAIL = "add_user_email";
    private static String ADD_PROMO_CODE = "add_promo_code";
    private static String ADD_PAYMENT_CARD = "add_payment_card";

    private final UserEventListener userEventListener;
    private Context context = null;
    /**
     * Plate text from the latest addCar call, read again by saveCar when the reply arrives.
     */
    private String car;
    /**
     * Car waiting to be removed; removeCar sets it and removeCarData clears it after a successful
     * reply.
     */
    private Car carObject = null;
    private CentralModel centralModel = null;

    public UserProxy(Context context, CentralModel centralModel, UserEventListener userEventListener){
        this.context = context;

        this.centralModel = centralModel;
        this.userEventListener = userEventListener;
        // User takes the model through a static setter, so it is set before any method of this
        // proxy runs.
        User.setCentralModel(centralModel);
    }

    /**
     * A company counts as valid if it has an existing payment card, or if it has no card but pays
     * by invoice; having no company gives false.
     */
    private boolean isCompanyAccountValid() {
        if(User.getCompany() == null) return false;
        else if(User.getCompany().getPaymentCard() == null || !User.getCompany().getPaymentCard().exists()){
            if(User.getCompany().isPaymentTypeInvoice()) return true;
            else return false;
        }
        else return true;
    }

    private void openAddPayment() {
        if(userEventListener != null) userEventListener.addPaymentCard();
    }

    private void removeCarData(JSONObject json) throws JSONException{
        // Only a true result removes anything, and only while a listener and a pending car exist;
        // without a listener, User keeps the car. Clearing carObject makes a repeated reply do
        // nothing.
        if(json.has("result") && json.getBoolean("result")){
            if(userEventListener != null && carObject != null){
                User.removeCar(carObject);
                userEventListener.removeCar(carObject);
                carObject = null;
            }
        }
    }

    private void saveCar(JSONObject json) throws JSONException{
        // Success needs a true result and a car_id; the stored plate is capitalised and wrapped in
        // a new Car with the returned id.
        if(json.has("result") && json.getBoolean("result") && json.has(CAR_ID)){
            car = StringManipulation.capitalize(car);
            int carID = json.getInt(CAR_ID);
            Car userCar = new Car(carID,car,false);
            User.addCar(userCar);
            // The first car added becomes the current car when none is set.
            if(!User.hasCurrentCar()){
                User.setCurrentCar(car);
            }

            if(userEventListener != null) userEventListener.addCar(userCar);
        }
        else if(json.has("result") && !json.getBoolean("result") && json.has("message")){
            MessageDisplay.a(
                    json.getString("message")
            );
        }
    }

    private void saveUserData(JSONObject response) throws JSONException {

        // Of the combined save-user-data reply, only the add_car section is handled.
        if(response.has(ADD_CAR)) this.saveCar(response.getJSONObject(ADD_CAR));
    }

    public void addCar(String car, StartStopListener listener){

        this.car = car;
        // Example: addCar("abc123") sends car_num=abc123 and actions[0]=add_car to the
        // save-user-data URL.
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
        params.basics();
        params.addStartStopListener(listener);
        params.add("car_num",car);
        params.add("actions[0]",ADD_CAR);
        new BackendRequest(params,this);

    }

    public boolean doesValidPaymentExist(){
        // Any one source is enough: personal or business card, a valid company account, parking
        // permits or valid invoicing. The checks run left to right and stop at the first true.
        return User.getPersonalCard().exists() || User.getBusinessCard().exists() || isCompanyAccountValid() || User.hasParkingPermits() || User.isInvoicingValid();
    }

    public String[] getHomeCountryCode() {
        // Without country data, the device locale's country is used instead.
        return Utility.getCountryCode(User.getCountryData() == null ? Locale.getDefault().getCountry() : User.getCountryData().getName());
    }

    public String getStickerPrice() {
        // Without country data the price is "?"; otherwise the sticker fee is formatted in that
        // country's currency with the code from getHomeCountryCode.
        return User.getCountryData() == null ? "?" : StringManipulation.formatPriceCurrency(Double.toString(User.getCountryData().getStickerFee()),User.getCountryData().getCurrency(), true, getHomeCountryCode());
    }

    public void noCardsDialog() {
        AlertDialog.Builder alert = MessageDisplay.a(context);
        alert.setTitle(R.string.no_card_cannot_start);
        alert.setMessage(R.string.card_note_title);
        // The positive button goes through openAddPayment, which does nothing when there is no
        // listener.
        alert.setPositiveButton(R.string.insert_card, (dialog, which) -> openAddPayment());
        alert.show();
    }

    @Override
    public void onConnection(JSONObject response, HttpParameters url) {
        try {
            // Any exception while handling the reply is printed and swallowed, so changes made
            // before the failing step stay in place.
            if (url.url().contentEquals(Urls.SAVE_USER_DATA)) this.saveUserData(response);
            if (url.url().contentEquals(Urls.REMOVE_CAR)) this.removeCarData(response);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onFailed(HttpParameters url, Exception e) {

    }

    public void addCarDialog() {

        // A failure while building the dialog is printed and ignored.
        try{new AddCarDialog(context,this);} catch(Exception e){e.printStackTrace();}
    }

    public void alertContinueRegistration() {
        LoadingIndicator.a("ask_create_account", "account_setup", null);

        // Cancel and OK each run their own callback; only OK goes on to LoadingIndicator.z.
        MessageDisplay.a(
                FenbevioResources.get(R.string.you_need_to_sign_up),
                FenbevioResources.get(R.string.cancel),
                FenbevioResources.get(R.string.ok),
                (dialog, which) -> LoadingIndicator.a("tap_create_account_later", "account_setup", null),
                (dialog, which) -> {
                    LoadingIndicator.a("tap_create_account_ok", "account_setup", null);
                    LoadingIndicator.z();
                });
    }

    public void removeCar(Car car) {

        // A car that cannot be edited is refused with an alert and no request is sent, so
        // carObject keeps its previous value.
        if(!car.canEdit()) {

            try{ MessageDisplay.a(FenbevioResources.get(R.string.company_car_alert));} catch(Exception e){ e.printStackTrace(); };
            return;
        }

        this.carObject = car;
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.REMOVE_CAR);
        params.basics();
        // Only the car id is sent; removeCarData later drops the Car kept in carObject.
        params.add(CAR_ID,Integer.toString(car.getCarId()));
        new BackendRequest(params,this);
    }


}
