/*
 * Defines the contract between the tips screen and its presenter: the view offers spinner, error
 * and close callbacks plus a list click hook, and the presenter pays a selected tip or skips.
 */
package fenbevio.libs.parkingcontrols.tipselector;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.receipt.ReceiptData;

public interface TipsSelectorContract {

    interface TipsView{

        void showProgressSpinner(boolean status);

        void showTipsPaidError(String message);

        void close();

        interface TipsClickListener {

            void onTipsItemClick(int position);

        }
    }

    interface TipsPresenter{

        void handleTipsPaidResponse(JSONObject response);

        void sendLeaveTipsRequest(Tip selectedTip, ReceiptData receiptData, String zoneIdHash, String parkingIdHash);

        void doSkipTipping();
    }

}
