/*
 * Stateless singleton predicate over sheet values; a value passes unless it is HalfExpanded, so
 * Hidden and Expanded pass.
 */
package com.melmetor.fenbevio.ui.receipt

import androidx.compose.material.ModalBottomSheetValue

// Rejects the half-expanded sheet state
internal object SheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(modalSheetState: ModalBottomSheetValue): Boolean =
        modalSheetState != ModalBottomSheetValue.HalfExpanded
}
