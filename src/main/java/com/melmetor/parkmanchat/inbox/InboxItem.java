/*
 * Models one inbox conversation read from a Firebase Realtime Database snapshot: the snapshot key
 * becomes inboxId and the "summary" child supplies the displayed fields. The snapshot constructor
 * and setChange run the same checkData pass, so an existing item can be refreshed in place from a
 * later snapshot. IgnoreExtraProperties makes Firebase skip database keys that have no matching
 * property when it maps into this class. inboxDataExtra is never read from the snapshot and must
 * be supplied through its setter.
 */
package com.melmetor.parkmanchat.inbox;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class InboxItem {
    private String inboxId;
    private boolean muted;
    private boolean seen;
    private String address;
    private String last_message;
    private String zone;
    private long timestamp;
    private String fenbevio;

    private InboxDataExtra inboxDataExtra;

    public InboxItem() {
    }

    public InboxItem(com.google.firebase.database.DataSnapshot dataSnapshot) {
        checkData(dataSnapshot);
    }

    /**
     * A missing snapshot, or one without "summary", leaves every field untouched, so setChange
     * then keeps the old values.
     */
    private void checkData(com.google.firebase.database.DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.hasChild("summary")) {
            setInboxId(dataSnapshot.getKey());
            initData(dataSnapshot.child("summary"));
        }
    }

    /**
     * Each field is set only when its child is present, so on a refresh an absent child keeps the
     * earlier value. A failed conversion stops the pass at that child: fields set before it keep
     * their new values and later ones keep their old values.
     */
    private void initData(com.google.firebase.database.DataSnapshot summary) {
        try {
            //get the data ready to display from the firebase database response
            if (summary.hasChild("address")) {
                // String.valueOf accepts any stored type, so a numeric address such as 42 becomes
                // "42" instead of failing a String conversion.
                setAddress(String.valueOf(summary.child("address").getValue()));
            }
            if (summary.hasChild("last_message")) {
                setLast_message(summary.child("last_message").getValue(String.class));
            }
            if (summary.hasChild("zone")) {
                setZone(summary.child("zone").getValue(String.class));
            }
            if (summary.hasChild("timestamp")) {
                setTimestamp(summary.child("timestamp").getValue(Long.class));
            }
            if (summary.hasChild("muted")) {
                setMuted(summary.child("muted").getValue(Boolean.class));
            }
            if (summary.hasChild("seen")) {
                setSeen(summary.child("seen").getValue(Boolean.class));
            }
            if (summary.hasChild("fenbevio")) {
                setFenbevio(summary.child("fenbevio").getValue(String.class));
            }
        } catch (NullPointerException | com.google.firebase.database.DatabaseException e) {
            e.printStackTrace();
        }
    }

    public String getAddress() {
        return address;
    }

    public InboxDataExtra getInboxDataExtra() {
        return inboxDataExtra;
    }

    public String getInboxId() {
        return inboxId;
    }

    public String getLast_message() {
        return last_message;
    }

    public String getFenbevio() {
        return fenbevio;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getZone() {
        return zone;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        checkData(dataSnapshot);
    }

    public void setInboxDataExtra(InboxDataExtra inboxDataExtra) {
        this.inboxDataExtra = inboxDataExtra;
    }

    public void setInboxId(String inboxId) {
        this.inboxId = inboxId;
    }

    public void setLast_message(String last_message) {
        this.last_message = last_message;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setFenbevio(String fenbevio) {
        this.fenbevio = fenbevio;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
