package com.melmetor.fenbevio.ui.receipt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Builds the Koin factory for ReceiptViewModel lazily, when the view model is first requested.
 */
internal class ViewModelFactoryProvider(private val owner: ViewModelStoreOwner,
                                        private val qualifier: Qualifier?,
                                        private val parameters: (() -> ParametersHolder)?,
                                        private val activity: ComponentActivity)
    : () -> ViewModelProvider.Factory
{
    // Uses the activity's Koin scope so definitions are resolved in that scope; the null argument
    // is left unset here.
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(owner, ReceiptViewModel::class, qualifier, parameters, null,
            activity.getKoinScope()
        )
}
