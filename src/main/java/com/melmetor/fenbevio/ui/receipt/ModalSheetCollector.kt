package com.melmetor.fenbevio.ui.receipt

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.flow.collectLatest

internal class ModalSheetCollector(private val activity: ReceiptActivity,
                                   private val sheetState: ModalBottomSheetState) {

    // Drives the compose sheet from the view model's sheet state
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished animation when a newer sheet state arrives, so the
        // sheet ends at the latest value.
        activity.viewModel.modalSheetState.collectLatest { viewState ->
            sheetState.animateTo(viewState)
        }
    }
}
