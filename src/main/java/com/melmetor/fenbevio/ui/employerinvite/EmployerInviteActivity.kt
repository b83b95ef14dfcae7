/*
 * Hosts the employer-invite steps inside a navigation host and sends the system back press to
 * whichever step is shown first. That lets a step consume back before the activity's default
 * handling runs.
 */
package com.melmetor.fenbevio.ui.employerinvite

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.ActivityEmployerInviteBinding

class EmployerInviteActivity : BaseActivity() {

    private lateinit var binding: ActivityEmployerInviteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmployerInviteBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun onBackPressed() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_employer_invite)
        if (host != null) {
            // The current step gets the first chance to handle back
            val navHostChildFragment = host.childFragmentManager.fragments[0]
            (navHostChildFragment as? IOnBackPressed)?.let {
                // A false return means the step did not handle back, so the activity's default
                // back handling runs instead.
                if (!it.onBackPressed()) super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

}
