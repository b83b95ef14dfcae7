/*
 * Builds the factory that Koin uses to create ReceiptViewModel for the given store owner. The
 * owner's view model store, the qualifier and the parameter supplier go into a ViewModelParameter,
 * and DefaultViewModelFactory resolves the view model from the activity's default scope.
 */
package com.melmetor.fenbevio.ui.receipt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * qualifier and parameters may be null; both are passed to Koin unchanged.
 */
internal class ViewModelFactoryProvider(private val owner: ViewModelStoreOwner,
                                        private val qualifier: Qualifier?,
                                        private val parameters: (() -> ParametersHolder)?,
                                        private val activity: ComponentActivity)
    : () -> ViewModelProvider.Factory
{
    // Uses the default Koin scope, as the activity defines no scope of its own; the null argument
    // is left unset here.
    override fun invoke(): ViewModelProvider.Factory =
        DefaultViewModelFactory(activity.getDefaultScope(),
            ViewModelParameter(ReceiptViewModel::class, qualifier, parameters, null, owner.viewModelStore, null)
        )
}
