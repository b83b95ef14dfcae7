/*
 * Builds one backend request carrying one or more chat messages. sendRequestParkingChatMessage
 * stores the caller's listener and creates FenbevioHttpParameters for the request-parking
 * notification URL. It flattens each MessageDataValue into indexed form keys and hands the
 * parameters and itself to a new BackendRequest. The result comes back through onConnection or
 * onFailed, which forward it to whichever listener was stored last, so one instance serves only
 * one listener at a time.
 */
package fenbevio.libs.parkingcontrols.parkingrequest;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestCall;
import com.melmetor.libs.backendrequest.BackendRequestListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.util.Urls;

public class ParkingRequestUtils implements BackendRequestListener {

    /**
     * Replaced on every send call; both backend callbacks forward to it.
     */
    ParkingRequestUtilsListener listener;

    /**
     * Holder for one message; every string field starts empty rather than null and payload starts
     * as an empty map, so unset fields are passed as empty strings and an unset payload adds no
     * keys.
     */
    public static class MessageDataValue {
        String type = "";
        String receiverType = "";
        String receiverId = "";
        String zoneId = "";
        String title = "";
        String messageText = "";
        Map<String, String> payload = new HashMap<>();

        public MessageDataValue() {

        }

        /**
         * zoneId and payload are not set here and keep their defaults unless the setters are used.
         */
        public MessageDataValue(String type, String receiverType, String receiverId, String messageText, String title){
            this.type = type;
            this.receiverType = receiverType;
            this.receiverId = receiverId;
            this.messageText = messageText;
            this.title = title;
        }

        public String getMessageText() {
            return messageText;
        }

        public Map<String, String> getPayload() {
            return payload;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public String getReceiverType() {
            return receiverType;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }

        public void setPayload(Map<String, String> payload) {
            this.payload = payload;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public void setReceiverType(String receiverType) {
            this.receiverType = receiverType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }

    public interface ParkingRequestUtilsListener {
        void onRequestParkingMsgSent(JSONObject object, BackendRequestCall response);
        void onFailedSendRequestParkingMsg();
    }

    /**
     * Flattens messages into array-style keys indexed by position: the second message's title
     * becomes data[1][title], and a payload entry k=v becomes data[1][payload][k] with value v.
     */
    private void addDataToHttpParams(FenbevioHttpParameters params, MessageDataValue ...messageDataValues){
        for (int i = 0; i < messageDataValues.length ; i++) {
            params.addAdditionalParams("data["+i+"][type]", messageDataValues[i].getType());
            params.addAdditionalParams("data["+i+"][receiver_type]", messageDataValues[i].getReceiverType());
            params.addAdditionalParams("data["+i+"][receiver_id]", messageDataValues[i].getReceiverId());
            // zone_id is the only fixed field left out when null or empty; type, receiver, title
            // and message are always added, even when empty.
            if(messageDataValues[i].getZoneId() != null && !messageDataValues[i].getZoneId().isEmpty()) {
                params.addAdditionalParams("data["+i+"][zone_id]", messageDataValues[i].getZoneId());
            }
            params.addAdditionalParams("data["+i+"][title]", messageDataValues[i].getTitle());
            params.addAdditionalParams("data["+i+"][message]", messageDataValues[i].getMessageText());

            // Each payload entry becomes its own key, in the map's iteration order, which a
            // HashMap does not fix.
            for (Map.Entry<String, String> entry : messageDataValues[i].getPayload().entrySet()) {
                String key = entry.getKey();

                String value = entry.getValue();

                params.addAdditionalParams("data["+i+"][payload]["+key+"]", value);
            }
        }
    }

    /**
     * Forwards the parsed response and the call object unchanged to the stored listener.
     */
    @Override
    public void onConnection(JSONObject response, BackendRequestCall call) {
        listener.onRequestParkingMsgSent(response, call);
    }

    /**
     * The exception is dropped; the listener learns only that sending failed.
     */
    @Override
    public void onFailed(BackendRequestCall httpCall, Exception exception) {
        listener.onFailedSendRequestParkingMsg();
    }

    /**
     * Varargs let one call batch several messages; an empty array still produces a request
     * carrying only the basic parameters.
     */
    public void sendRequestParkingChatMessage(ParkingRequestUtilsListener listener, MessageDataValue ...messageDataValues){
        // Returns without contacting the backend or any callback when either argument is null.
        if(messageDataValues == null || listener == null) return;
        this.listener = listener; // add listener

        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.SEND_REQUEST_PARKING_NOTIFICATION);
        params.basics();
        addDataToHttpParams(params, messageDataValues);

        // This instance is the callback, which is why the listener has to be stored before the
        // request is created.
        new BackendRequest(params, this);
    }
}
