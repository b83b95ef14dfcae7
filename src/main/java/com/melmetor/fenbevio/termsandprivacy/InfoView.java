/*
 * Shows a terms-of-use or privacy-policy page in an overlay with a toolbar title, a WebView and a
 * progress bar from an inflated layout. initialize must run first, because it stores the callback
 * and inflates the children that loadDocument looks up by id. loadDocument shows the overlay,
 * takes focus so back-key events reach onKey, and records whether closing should report to the
 * callback. dismiss hides the overlay and may send a header chosen by submitMode, while the back
 * key hides it with no callback.
 */
package com.melmetor.fenbevio.termsandprivacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmetor.fenbevio.R;

import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class InfoView extends RelativeLayout implements View.OnKeyListener {

    /**
     * Set by each loadDocument call and read only by dismiss.
     */
    boolean notifyOnDismiss;
    boolean submitMode;
    TermsCallback listener;

    public InfoView(Context context) {
        super(context);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when the overlay is already hidden, so it reports at most once per shown
     * document. When notifyOnDismiss is true, initialize must have set listener.
     */
    public void dismiss() {
        if (isInfoVisible()) {
            setVisibility(GONE);

            if (notifyOnDismiss) {
                String message = FenbevioResources.get(submitMode ? R.string.terms_dialog_submit_header : R.string.terms_dialog_resubmit_header);
                listener.onTermsResult(submitMode, message);
            }
        }
    }

    public void initialize(TermsCallback listener) {
        this.listener = listener;
        inflate(getContext(), R.layout.terms_and_privacy_layout, this);
    }

    public void loadDocument(String docType, boolean notifyOnDismiss, boolean submitMode) {
        // Focus in touch mode lets this view's key listener receive the back key.
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(this);

        this.notifyOnDismiss = notifyOnDismiss;
        this.submitMode = submitMode;

        TextView toolbar = findViewById(R.id.toolbar_menu_title);
        WebView webView = findViewById(R.id.wv_terms_and_policy);
        View progressBar = findViewById(R.id.pb_terms_and_policy);

        setVisibility(VISIBLE);
        webView.setWebViewClient(new ProgressWebViewClient(this, progressBar));

        // Only "terms_of_use" and "privacy_policy" load a page. Any other value, including null,
        // returns after the overlay is already visible and leaves the WebView content unchanged.
        String url = "";
        if (docType != null && !docType.isEmpty() && docType.equals("terms_of_use")) {
            toolbar.setText(FenbevioResources.get(R.string.terms_of_use_header));
            url = Urls.TERMS_OF_USE;

        } else if (docType != null && !docType.isEmpty() && docType.equals("privacy_policy")) {
            toolbar.setText(FenbevioResources.get(R.string.privacy_policy_header));
            url = Urls.PRIVACY_POLICY;

        } else return;

        webView.loadUrl(url);
    }

    public boolean isInfoVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acting only on key release handles each back press once.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (getVisibility() == View.VISIBLE) {
                    setVisibility(View.GONE);
                    return true;
                } else {
                    // On a back press while already hidden, the view drops focus and touch-mode
                    // focusability, and returning false passes the key on to other handlers.
                    clearFocus();
                    setFocusableInTouchMode(false);
                }
            }
        }
        return false;
    }
}
