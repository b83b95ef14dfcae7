/*
 * Carries one chat message with its sender, receiver, timestamp and optional transaction and
 * parking identifiers, as plain fields with getters and setters.
 */
package com.melmetor.parkmanchat.message;

public class ChatDataObject {
    private String message;
    private String sender;
    private String senderUid;
    private long timestamp;
    private String receiver_id;
    private String transaction_token;
    private String parking_id;

    /**
     * Leaves every field null or zero, for code that fills the object through setters or by
     * reflection.
     */
    public ChatDataObject() {
    }

    /**
     * Stores the timestamp as given, with no unit conversion, unlike the four-argument
     * constructor, which stores seconds.
     */
    public ChatDataObject(String message, String sender, String senderUid, long timestamp, String receiver_id, String transaction_token, String parking_id) {
        this.message = message;
        this.sender = sender;
        this.senderUid = senderUid;
        this.timestamp = timestamp;
        this.receiver_id = receiver_id;
        this.transaction_token = transaction_token;
        this.parking_id = parking_id;
    }

    /**
     * Builds an outgoing message stamped with the current time; transaction_token and parking_id
     * stay null.
     */
    public ChatDataObject(String to, String sender, String senderUid, String message) {
        setReceiver_id(to);
        setMessage(message);
        setSender(sender);
        setSenderUid(senderUid);
        // The timestamp is in whole seconds, not milliseconds: integer division drops the
        // remainder, so a clock reading of 5,250 ms gives 5.
        setTimestamp(System.currentTimeMillis() / 1000L);
    }

    public String getMessage() {
        return message;
    }

    public String getParking_id() {
        return parking_id;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTransaction_token() {
        return transaction_token;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParking_id(String parking_id) {
        this.parking_id = parking_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransaction_token(String transaction_token) {
        this.transaction_token = transaction_token;
    }
}
