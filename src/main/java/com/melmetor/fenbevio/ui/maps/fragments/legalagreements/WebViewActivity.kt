/*
 * Hosts a web content navigation graph in its own activity, passing the intent extras, such as the
 * URL bundle sent by the legal agreements dialog, to the graph's start destination.
 */
package com.melmetor.fenbevio.ui.maps.fragments.legalagreements

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Committed synchronously so the host is in place before onCreate returns.
        val host = NavHostFragment.create(R.navigation.web_view_nav_graph, intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment_web_view, host)
            .setPrimaryNavigationFragment(host)
            .commitNowAllowingStateLoss()
    }
}
