/*
 * Instructions screen that, after the shared setup, switches the view model to departure mode.
 */
package com.melmetor.fenbevio.ui.instructions

import android.os.Bundle

class DepartureInstructionsActivity : InstructionsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.markAsDeparture()
    }
}
