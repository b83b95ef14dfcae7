/*
 * Holds one country entry made of a dial code, a display name and a short code. Entries are built
 * either by the public constructors or from one object of the bundled JSON list, and other classes
 * read them through the getters.
 */
package fenbevio.libs.user.usflow.phonecodeselector;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryCode implements Serializable {

    private String dialCode;

    private String name;

    private String code;

    public CountryCode() {
    }

    public CountryCode(String dialCode, String name, String code) {
        this.dialCode = dialCode;
        this.name = name;
        this.code = code;
    }

    /**
     * Fields are filled only when all three keys are present. Otherwise the fields stay null, and
     * if a value can't be read as a string, any field not yet assigned stays null, so callers have
     * to expect null getters.
     */
    CountryCode(JSONObject obj) {
        if (obj.has("name") && obj.has("dial_code") && obj.has("code")) {
            try {
                this.dialCode = obj.getString("dial_code");
                this.name = obj.getString("name");
                this.code = obj.getString("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
