/*
 * Models one chat message read from a Firebase Realtime Database snapshot, plus flags that tell a
 * view how to show it. The snapshot constructor fills message, sender, senderUid and timestamp,
 * then works out ownership from how senderUid relates to the user's zone and id. Callers set
 * chatItemId and the display flags afterwards through setters.
 */
package com.melmetor.parkmanchat.message;

@com.google.firebase.database.IgnoreExtraProperties
public class ChatItem {
    private String chatItemId;
    private String logoUrl;
    private String message;
    private String sender;
    private String senderUid;
    private long timestamp;
    private boolean shouldShowTimestamp;
    private boolean shouldShowWaiting;
    private boolean shouldShowSenderName;
    private boolean belongedToCurrentUser;
    private boolean belongedToSameZone;

    public ChatItem() {
    }

    public ChatItem(String userZoneId, String userId, com.google.firebase.database.DataSnapshot dataSnapshot) {
        initData(userZoneId, userId, logoUrl, dataSnapshot);
    }

    /**
     * Steps run in order and stop at the first failure. A missing "timestamp" child makes getValue
     * return null, and unboxing that null throws a NullPointerException, which is caught and
     * leaves both ownership flags false. senderUid must be set before the two comparisons, because
     * they read the field.
     */
    private void initData(String userZoneId, String userId, String logoUrl, com.google.firebase.database.DataSnapshot dataSnapshot) {
        try {
            setMessage(dataSnapshot.child("message").getValue(String.class));
            setSender(dataSnapshot.child("sender").getValue(String.class));
            setSenderUid(dataSnapshot.child("senderUid").getValue(String.class));
            setTimestamp(dataSnapshot.child("timestamp").getValue(Long.class));
            setLogoUrl(logoUrl);
            // Ownership needs an exact match with the zone id followed by the user id: zone "z1"
            // and user "u7" match only senderUid "z1u7".
            setBelongedToCurrentUser((userZoneId + userId).equals(senderUid));
            // Same zone is a substring test anywhere in senderUid, so both "z1u7" and "az1b" count
            // for zone "z1". A null senderUid throws here and is caught.
            setBelongedToSameZone(senderUid.contains(userZoneId));
        } catch (NullPointerException | com.google.firebase.database.DatabaseException e) {
            e.printStackTrace();
        }
    }

    public String getChatItemId() {
        return chatItemId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMessage() {
        return message;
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

    public boolean isBelongedToCurrentUser() {
        return belongedToCurrentUser;
    }

    public boolean isBelongedToSameZone() {
        return belongedToSameZone;
    }

    /**
     * isShouldShowTimestamp and shouldShowTimestamp return the same field, as do
     * isShouldShowWaiting and shouldShowWaiting.
     */
    public boolean isShouldShowTimestamp() {
        return shouldShowTimestamp;
    }

    public boolean isShouldShowWaiting() {
        return shouldShowWaiting;
    }

    public void setBelongedToCurrentUser(boolean belongedToCurrentUser) {
        this.belongedToCurrentUser = belongedToCurrentUser;
    }

    public void setBelongedToSameZone(boolean belongedToSameZone) {
        this.belongedToSameZone = belongedToSameZone;
    }

    public void setChatItemId(String chatItemId) {
        this.chatItemId = chatItemId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public void setShouldShowSenderName(Boolean shouldShow) {
        this.shouldShowSenderName = shouldShow;
    }

    public void setShouldShowTimestamp(boolean shouldShowTimestamp) {
        this.shouldShowTimestamp = shouldShowTimestamp;
    }

    public void setShouldShowWaiting(boolean shouldShowWaiting) {
        this.shouldShowWaiting = shouldShowWaiting;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean shouldShowSenderName() {
        return shouldShowSenderName;
    }

    public boolean shouldShowTimestamp() {
        return shouldShowTimestamp;
    }

    public boolean shouldShowWaiting() {
        return shouldShowWaiting;
    }
}
