/*
 * Builds a deferred Koin view-model factory for MapViewModel. The factory uses the fragment's
 * default Koin scope and the view-model store of an owner the caller supplies.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * owner runs only when the returned lambda is invoked, and a new factory is built on every
 * invocation. If owner's result is not a ViewModelStoreOwner, the cast throws ClassCastException.
 */
fun Fragment.SharedViewModelFactory(
        owner: () -> Any,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
) = {
    DefaultViewModelFactory(
            getDefaultScope(),
            ViewModelParameter(MapViewModel::class, qualifier, parameters, null, (owner() as ViewModelStoreOwner).viewModelStore, null)
    )
}
