package com.melmetor.fenbevio.ui.receipt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the receipt screen.
 */
object `ComposableSingletons$ReceiptActivityKt` {

    // Content of an outlined button showing an empty label
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("")
    }

    // Empty composable content
    internal val lambda_2: @Composable () -> Unit = {
    }
}
