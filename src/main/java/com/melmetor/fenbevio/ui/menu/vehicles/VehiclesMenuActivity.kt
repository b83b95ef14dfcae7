/*
 * Shows the vehicles menu screen and, when the launching intent carries extras, passes a "shown
 * via" value to the view model and starts the vehicles navigation graph at the order-sticker
 * fragment.
 */
package com.melmetor.fenbevio.ui.menu.vehicles

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityVehiclesMenuBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehiclesMenuActivity : BaseActivity() {

    private lateinit var binding: ActivityVehiclesMenuBinding
    private val viewModel by viewModel<VehiclesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehiclesMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs only when the intent has an extras bundle; a missing "shown_via" key then falls
        // back to "park_here", so the navigation change happens for any extras at all.
        intent.extras?.getString("shown_via", "park_here")?.let {
            viewModel.shownVia(it)
            startDestinationInNavGraph(
                R.id.orderStickerFragment,
                R.id.nav_host_fragment_vehicles,
                R.navigation.vehicles_nav_graph
            )
        }
    }
}
