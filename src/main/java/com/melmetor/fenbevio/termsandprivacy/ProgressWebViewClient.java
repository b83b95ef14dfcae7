/*
 * Shows a progress view while a WebView page loads and hides it when loading ends. After each
 * load, focus goes back to the InfoView if its overlay is showing.
 */
package com.melmetor.fenbevio.termsandprivacy;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the document pages inside the InfoView's WebView and shows the progress view while a page
 * loads.
 */
public class ProgressWebViewClient extends WebViewClient {

    private final InfoView infoView;
    /**
     * May be null; the callbacks then only handle focus.
     */
    private final View progressBar;

    public ProgressWebViewClient(InfoView infoView, View progressBar) {
        this.infoView = infoView;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Shown again on every page start, including redirects and links followed inside the view.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        // The overlay takes focus back so its back-key handling keeps working after the load.
        if (infoView.isInfoVisible()) infoView.requestFocus();
    }
}
