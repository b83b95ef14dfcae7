/*
 * Supplies the activity's view model store, read on each call rather than at construction.
 */
package com.melmetor.fenbevio.ui.receipt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
