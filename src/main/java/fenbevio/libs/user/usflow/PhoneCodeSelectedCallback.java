/*
 * Receives the dialing prefix and country code chosen in the phone code selector.
 */
package fenbevio.libs.user.usflow;

public interface PhoneCodeSelectedCallback {

    void onPhoneCodeSelected(String phoneCode, String isoCode);
}
