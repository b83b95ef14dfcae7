/*
 * Sends a chosen tip to the backend and reports the outcome to the tips view. sendLeaveTipsRequest
 * shows the spinner, keeps the Firebase path tips/zoneIdHash/parkingIdHash and the tip amount and
 * currency in fields, then posts company, parking id and amount with this presenter as response
 * listener. onConnection and onFailed hide the spinner; on success handleTipsPaidResponse builds a
 * record from the stored fields, hands it to tipReference and closes the view, otherwise an error
 * message is shown. The fields are read back when the reply comes, so sendLeaveTipsRequest must
 * run before any response is handled.
 */
package fenbevio.libs.parkingcontrols.tipselector;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendResponse;
import com.melmetor.libs.backendrequest.BackendResponseListener;

import core.app.dialogs.MessageDisplay;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.parkingcontrols.receipt.ReceiptData;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class TipsPresenter implements TipsSelectorContract.TipsPresenter, BackendResponseListener {

    private TipsSelectorContract.TipsView mTipsView;

    private DatabaseReference tipReference;

    private String tipAmount = "";

    private String tipCurrency = "";

    private String carNum = "";

    public TipsPresenter(TipsSelectorContract.TipsView tipsView) {
        this.mTipsView = tipsView;
    }

    @Override
    public void doSkipTipping() {
        mTipsView.close();
    }

    @Override
    public void handleTipsPaidResponse(JSONObject response) {

        // A reply counts as paid only when its result key holds true; a missing key or false goes
        // to the error message.
        if (response.has("result") && response.optBoolean("result")) {
            Map<String, Object> operatorMap = new HashMap<>();
            operatorMap.put("amount", tipAmount);
            operatorMap.put("currency_symbol", tipCurrency);

            // car_num is added only when a current car exists, so the record can lack it.
            if (User.getCurrentCar() != null) {
                operatorMap.put("car_num", User.getCurrentCar().getRegNum());
            }

            tipReference.a(operatorMap);

            mTipsView.close();
        } else {
            MessageDisplay.show(FenbevioResources.get(R.string.faild_to_pay_tip));
        }
    }

    @Override
    public void onConnection(JSONObject response, BackendResponse backendResponse) {
        mTipsView.showProgressSpinner(false);
        handleTipsPaidResponse(response);
    }

    @Override
    public void onFailed(BackendResponse backendResponse, Exception e) {
        mTipsView.showProgressSpinner(false);
        mTipsView.showTipsPaidError(FenbevioResources.get(R.string.faild_to_pay_tip));
    }

    @Override
    public void sendLeaveTipsRequest(Tip selectedTip, ReceiptData receiptData, String zoneIdHash, String parkingIdHash) {
        mTipsView.showProgressSpinner(true);

        // The path is fixed before the request goes out so the success handler can reach the same
        // zone and parking node later.
        tipReference = FirebaseDatabase.getInstance().getReference().child("tips").child(zoneIdHash).child(parkingIdHash);

        tipAmount = selectedTip.getAmount();
        tipCurrency = selectedTip.getCurrency();

        // The backend request is built and sent only when receipt data is present.
        if (receiptData != null) {
            FenbevioHttpParameters httpParams = new FenbevioHttpParameters(Urls.ADD_TIP);

            httpParams.basics();
            if(User.getCompany() != null){
                httpParams.add("company_id", Integer.toString(User.getCompany().getId()));
            }
            httpParams.add("parking_id", receiptData.getParkingId());

            httpParams.add("amount", selectedTip.getAmount());

            // This presenter is the listener, so the reply arrives in onConnection or onFailed.
            new BackendRequest(httpParams, this);
        }
    }
}
