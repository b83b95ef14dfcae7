package com.melmetor.parkmanchat.inbox;

import com.google.firebase.database.n;

/**
 * Inbox row built from a Firebase snapshot; the no-argument constructor and setters let Firebase
 * map it as a bean.
 */
@n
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

    public InboxItem(com.google.firebase.database.d_2 dataSnapshot) {
        checkData(dataSnapshot);
    }

    /**
     * Only snapshots that exist and contain a "summary" child are read; otherwise every field
     * keeps its current value.
     */
    private void checkData(com.google.firebase.database.d_2 dataSnapshot) {
        if (dataSnapshot.a() && dataSnapshot.b("summary")) {
            // The inbox id is the snapshot's own key, not a field inside summary.
            setInboxId(dataSnapshot.d());
            initData(dataSnapshot.a("summary"));
        }
    }

    /**
     * Each field is set only if its child is present, so on a change a missing child leaves the
     * old value in place.
     */
    private void initData(com.google.firebase.database.d_2 summary) {
        try {
            //get the data ready to display from the firebase database response
            if (summary.b("address")) {
                // address goes through String.valueOf, so a non-string value is stored as its text
                // form.
                setAddress(String.valueOf(summary.a("address").f()));
            }
            if (summary.b("last_message")) {
                setLast_message(summary.a("last_message").a(String.class));
            }
            if (summary.b("zone")) {
                setZone(summary.a("zone").a(String.class));
            }
            if (summary.b("timestamp")) {
                // A present but null timestamp, muted or seen unboxes to a NullPointerException;
                // it is caught, and the fields read after it keep their old values.
                setTimestamp(summary.a("timestamp").a(Long.class));
            }
            if (summary.b("muted")) {
                setMuted(summary.a("muted").a(Boolean.class));
            }
            if (summary.b("seen")) {
                setSeen(summary.a("seen").a(Boolean.class));
            }
            if (summary.b("fenbevio")) {
                setFenbevio(summary.a("fenbevio").a(String.class));
            }
        } catch (NullPointerException | com.google.firebase.database.f_2 e) {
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

    /**
     * Re-reads a changed snapshot into this same object, under the same rules as the constructor.
     */
    public void setChange(com.google.firebase.database.d_2 dataSnapshot) {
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
