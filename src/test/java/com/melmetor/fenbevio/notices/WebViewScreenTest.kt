/*
 * Starts the web-view screen with a page URL in its intent and checks that the screen's single
 * WebView loaded exactly that URL. A recursive search through the window's views finds the
 * WebView, wherever the layout nests it.
 */
package com.melmetor.fenbevio.notices

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.ui.maps.fragments.legalagreements.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewScreenTest : AppTestBase() {

    /** The web-view screen opens the page its callers (price alert, terms links) hand over as "web_fragment_url". */
    @Test
    fun webViewScreenLoadsTheGivenPage() {
        // The page is addressed on the backend's base URL, so the check compares full URLs.
        val url = backend.url + "legal/terms"
        val intent = Intent(app, WebViewActivity::class.java).putExtra("web_fragment_url", url)
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        idle()

        // single() fails if the layout holds no WebView or more than one.
        val web = webViews(screen.window.decorView).single()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    /**
     * Walks the view tree depth-first: a WebView ends its branch, a ViewGroup is searched child by
     * child, and any other view adds nothing.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }
}
