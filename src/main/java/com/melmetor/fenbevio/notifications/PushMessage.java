/*
 * Holds one push message as a serializable bean of plain string fields. applyExtras takes a JSON
 * object, keeps its text as the extras, and lets its id, title and channel keys replace the
 * current values.
 */
package com.melmetor.fenbevio.notifications;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A received push message: id, title, type and channel, plus the extras it came with. Serializable
 * so it can travel in an Intent extra.
 */
public class PushMessage implements Serializable {

    private String id;
    private String title;
    private String type;
    private String channel;
    /**
     * Stored as JSON text with no setter, so applyExtras is the only writer.
     */
    private String extras;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getExtras() { return extras; }

    /**
     * Keeps the extras and takes id, title and channel from them where they are given.
     */
    public void applyExtras(JSONObject extras) {
        // A null object leaves every field unchanged, earlier extras included.
        if (extras == null) return;
        this.extras = extras.toString();
        // A present key overwrites the field; optString turns non-string values into text, so
        // {"id":7} sets id to "7".
        if (extras.has("id")) id = extras.optString("id", id);
        if (extras.has("title")) title = extras.optString("title", title);
        if (extras.has("channel")) channel = extras.optString("channel", channel);
    }
}
