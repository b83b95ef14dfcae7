/*
 * A single-method interface, so it can be implemented by a lambda or an anonymous class.
 */
package com.melmetor.fenbevio.termsandprivacy;

/**
 * Told by InfoView when the terms overlay is dismissed: whether it was in submit mode, and the
 * header text for that mode.
 */
public interface TermsCallback {
    void onTermsResult(boolean submitMode, String message);
}
