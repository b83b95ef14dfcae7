/*
 * Instructions screen that, after the shared setup, switches the view model to arrival mode.
 */
package com.melmetor.fenbevio.ui.instructions

import android.os.Bundle

class ArrivalInstructionsActivity : InstructionsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.markAsArrival()
    }
}
