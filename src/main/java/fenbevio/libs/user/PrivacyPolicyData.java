/*
 * Adds nothing of its own; the JSON goes straight to LegacyData.
 */
package fenbevio.libs.user;

import org.json.JSONObject;

public class PrivacyPolicyData extends LegacyData {
    public PrivacyPolicyData(JSONObject jObject) {
        super(jObject);
    }
}
