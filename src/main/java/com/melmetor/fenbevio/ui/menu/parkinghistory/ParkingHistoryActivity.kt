/*
 * Hosts the parking history screen. onCreate inflates the view binding, makes its root the content
 * view and takes the NavController from the nav host fragment in that layout. Koin supplies
 * ParkingHistoryViewModel lazily, on first access.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityParkingHistoryBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingHistoryActivity : BaseActivity() {

    // Binding
    private lateinit var binding: ActivityParkingHistoryBinding

    // Navigation
    private lateinit var navController: NavController

    // View models
    private val viewModel: ParkingHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityParkingHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This lookup only succeeds after setContentView, because the nav host fragment is
        // declared in the inflated layout.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_parking_history) as NavHostFragment
        navController = navHostFragment.navController
    }
}
