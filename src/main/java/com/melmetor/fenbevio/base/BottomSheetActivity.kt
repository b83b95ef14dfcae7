/*
 * Shows a subclass's navigation graph inside an expanded bottom sheet. Dragging the sheet down
 * fades and shrinks the content and finishes the activity once it is nearly closed. Back presses
 * pop the navigation stack first and hide the sheet only when nothing is left.
 */
package com.melmetor.fenbevio.base

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.ActivityBottomSheetBinding

abstract class BottomSheetActivity : BaseActivity() {

    private lateinit var binding: ActivityBottomSheetBinding
    private lateinit var navController: NavController
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.nav_host_fragment_bottom_sheet)
        navController.setGraph(navController.navInflater.inflate(getGraphId()))

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Without this, a downward drag could stop at the collapsed height instead of hiding.
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Example: offset 0.4 gives alpha 0.6 and 40% scale on both axes.
                binding.root.alpha = slideOffset * 1.5f
                binding.bottomSheetLayout.scaleX = slideOffset
                binding.bottomSheetLayout.scaleY = slideOffset
                // Hiding the sheet, which onBackPressed also does, drives the offset down past
                // 0.01, and that is what ends the activity.
                if (slideOffset < 0.01) finish()
            }
        })
    }

    override fun onBackPressed() {
        if (!navController.popBackStack()) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onPause() {
        super.onPause()
        // Replaces the exit transition with a downward slide whenever the activity pauses.
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    protected abstract fun getGraphId(): Int

}
