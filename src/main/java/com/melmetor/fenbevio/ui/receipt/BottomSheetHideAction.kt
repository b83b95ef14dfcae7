/*
 * Turns hiding a modal bottom sheet into a plain no-argument callback.
 */
package com.melmetor.fenbevio.ui.receipt

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetHideAction(private val coroutineScope: CoroutineScope,
                                     private val modalSheetState: ModalBottomSheetState) : () -> Unit {

    override fun invoke() {
        // hide() suspends while it animates, so it is launched here, not awaited.
        coroutineScope.launch { modalSheetState.hide() }
    }
}
