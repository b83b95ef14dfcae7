/*
 * Hosts the instruction steps. It inflates the layout, copies the launching intent's extras into
 * the activity-scoped view model and routes back presses to the step shown inside the navigation
 * host. Both subclasses call super.onCreate before marking arrival or departure, so their mark
 * comes after this setup.
 */
package com.melmetor.fenbevio.ui.instructions

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.ActivityInstructionsBinding
import com.melmetor.fenbevio.ui.instructions.fragments.InstructionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class InstructionsActivity : BaseActivity() {
    private lateinit var binding: ActivityInstructionsBinding

    protected val viewModel: InstructionsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.chatEnable = false
        // zoneId keeps its earlier value when the extra is missing, while the other fields fall
        // back to false or -1.
        intent.getStringExtra("zone_id")?.let {
            viewModel.zoneId = it
        }

        viewModel.manuallyOpen =
            intent.getBooleanExtra("is_manually_open", false)
        viewModel.parkingId = intent.getIntExtra("parking_id", -1)
        viewModel.instructionType = intent.getIntExtra("instructions_type", -1)
    }

    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_instructions)
        if (currentFragment != null) {
            // Only a child that handles back itself can let the press through
            val selectedFragment =
                currentFragment.childFragmentManager.fragments[0] as? IOnBackPressed
            // A false return means the child did not use the press, so the activity handles it.
            if (selectedFragment != null && !selectedFragment.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
