/*
 * Holds the accepted and latest version strings read from a JSON object; each stays null when its
 * key is missing, and the setters let them be replaced later.
 */
package fenbevio.libs.user;

import org.json.JSONException;
import org.json.JSONObject;

public class LegacyData {
    private static final String ACCEPTED_VERSION = "accepted_version";
    private static final String LATEST_VERSION = "latest_version";

    private String acceptedVersion;
    private String latestVersion;

    public LegacyData(JSONObject obj) {
        try {
            if (obj.has(LATEST_VERSION)) {
                this.latestVersion = obj.getString(LATEST_VERSION);
            }
            if (obj.has(ACCEPTED_VERSION)) {
                this.acceptedVersion = obj.getString(ACCEPTED_VERSION);
            }
        } catch (JSONException e) {
            // A non-string value stops parsing; any version read before it is kept.
            e.printStackTrace();
        }
    }

    public String getAcceptedVersion() {
        return acceptedVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setAcceptedVersion(String acceptedVersion) {
        this.acceptedVersion = acceptedVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }
}
