/*
 * Builds a WebView in code, adds it to the root of the inflated layout so it fills it, and loads
 * the URL taken from the fragment arguments. With no arguments or no such key the page stays
 * blank.
 */
package com.melmetor.fenbevio.ui.maps.fragments.legalagreements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentWebBinding

/**
 * Destination of the web view graphs (web_view_nav_graph, authentication and profile menus): shows the page its
 * "web_fragment_url" argument names.
 */
class WebFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebBinding.inflate(inflater, container, false)
        val webView = WebView(requireContext())
        (binding.root as ViewGroup).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        arguments?.getString("web_fragment_url")?.let { webView.loadUrl(it) }
        return binding.root
    }
}
