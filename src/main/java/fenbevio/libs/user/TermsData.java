/*
 * Adds nothing of its own; LegacyData's constructor receives the JSON object unchanged.
 */
package fenbevio.libs.user;

import org.json.JSONObject;

public class TermsData extends LegacyData {
    public TermsData(JSONObject jObject) {
        super(jObject);
    }
}
