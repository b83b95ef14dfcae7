/*
 * Shows the sign-in graph and hands any launch URI to AuthenticationViewModel before asking it to
 * display the intro.
 */
package com.melmetor.fenbevio.ui.authentication

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-in host: the intro, phone number, SMS code, e-mail login and country picker screens come
 * from the navigation graph of R.id.nav_host_fragment_authentication. A dynamic link passed in the
 * intent data is resolved so the intro can show the invitation.
 */
class AuthenticationActivity : BaseActivity() {

    private val viewModel: AuthenticationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)

        val uri = intent?.data
        // Set on every create, so an intent without data marks a normal launch.
        viewModel.setIsFromDynamicLink(uri != null)
        if (uri != null) {
            // Only an intent carrying a URI is looked up; the answer reaches the intro through the
            // view model.
            viewModel.getDeepLinkInfo(uri)
        }
        // Runs in both cases, after the link flag is set.
        viewModel.displayIntro()
    }

    /**
     * Back is offered to the current screen first (BaseActivity.onBackPressed).
     */
    override fun getNavHostFragmentId(): Int = R.id.nav_host_fragment_authentication
}
