/*
 * Hosts the screen for requesting parking by email. It inflates its view binding, and on first
 * creation it picks one of two navigation graphs based on isBetaNewUi. It then passes the launch
 * extras to RequestParkingViewModel, which loads the request data. When the activity is recreated
 * with saved state, both steps are skipped, so the restored navigation state and the view model's
 * loaded data are reused.
 */
package com.melmetor.fenbevio.ui.requestparkingemail

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityRequestParkingBinding
import com.melmetor.fenbevio.utils.isBetaNewUi

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for parking request by email screen
 */
class RequestParkingActivity : BaseActivity() {

    // -----------------------------------------------------------------------------
    // [Variables]
    // -----------------------------------------------------------------------------

    private val viewModel by viewModel<RequestParkingViewModel>()

    /**
     * Assigned in onCreate before setContentView, so it must not be read before onCreate runs.
     */
    private lateinit var binding: ActivityRequestParkingBinding

    // -----------------------------------------------------------------------------
    // [Lifecycle Methods]
    // -----------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRequestParkingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Navigation graph and request data are set up only on first creation
        if (savedInstanceState == null) {
            // The container in the layout must be a NavHostFragment, or this cast throws.
            val navHostFragment: NavHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_request_parking) as NavHostFragment
            val navController = navHostFragment.navController
            navController.setGraph(
                if (isBetaNewUi(this)) {
                    navController.navInflater.inflate(R.navigation.request_parking_02_nav_graph)
                } else {
                    navController.navInflater.inflate(R.navigation.request_parking_nav_graph)
                }
            )
            // If the activity was started without extras, no request is made and the view model's
            // data stays empty.
            intent.extras?.also {
                val zoneId = it.getString("zone_id")
                // getDouble returns 0.0 for a missing key, so absent coordinates become
                // LatLng(0.0, 0.0) instead of an error.
                val lat = it.getDouble("lat")
                val lng = it.getDouble("lng")
                val name = it.getString("name")
                val providerId = it.getString("provider_id")
                viewModel.requestParking(zoneId, LatLng(lat, lng), providerId, name)
            }
        }
    }

    /**
     * Animation for finishing the activity
     */
    override fun setUpFinishAnimation() {
        // Keeps the screen underneath still while this one slides down on finish.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

}
