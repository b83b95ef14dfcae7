/*
 * Bottom-sheet screen that hosts the claim check navigation graph, logs a screen name and a page
 * event each time it is created, and asks its view model to load a parking claim.
 */
package com.melmetor.fenbevio.ui.claimcheck

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BottomSheetActivity
import com.melmetor.fenbevio.tracking.FenbevioTrack
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClaimCheckActivity: BottomSheetActivity() {
    override fun getGraphId() = R.navigation.claim_check_nav_graph
    private val viewModel: ClaimCheckViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FenbevioTrack.setScreenName("claim_check", this)
        FenbevioTrack.trackEvent("show_claim_check_page")
        // Without a parking_id extra, no claim is requested.
        intent.getStringExtra("parking_id")?.let {
            viewModel.getParkingClaim(it)
        }
    }
}
