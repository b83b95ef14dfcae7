/*
 * Hosts the auto camera parking screens in a navigation host and picks the first screen from the
 * launching intent: a true "skip_intro" extra opens the main parking fragment, and anything else
 * opens the intro fragment.
 */
package com.melmetor.fenbevio.ui.menu.auto_camera_parking

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityAutoCameraParkingBinding

class AutoCameraParkingActivity : BaseActivity() {

    private lateinit var binding: ActivityAutoCameraParkingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoCameraParkingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extras bundle or a missing key both give false, so the intro is the default.
        val fragmentId = if(intent.extras?.getBoolean("skip_intro", false) == true) R.id.autoCameraParkingFragment
                        else R.id.autoCameraParkingIntroFragment

        startDestinationInNavGraph(fragmentId,
            R.id.nav_host_fragment_auto_camera_parking, R.navigation.auto_camera_parking_nav_graph
        )

    }
}
