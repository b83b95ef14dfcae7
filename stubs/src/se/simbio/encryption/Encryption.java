// Stand-in for se.simbio.encryption.Encryption (simbiose "encryption" library, not served by any
// registry here). Only the members the app calls. It holds no cipher: decryptOrNull decodes
// nothing and answers null, as the library does for text it cannot decrypt.
package se.simbio.encryption;

public class Encryption {

    private Encryption() {
    }

    /**
     * Ignores key, salt and iv, which the library builds its cipher from.
     */
    public static Encryption getDefault(String key, String salt, byte[] iv) {
        return new Encryption();
    }

    public String decryptOrNull(String data) {
        return null;
    }
}
