/*
 * Builds a provider of a Koin view model factory for MapViewModel. Each call first gets the store
 * owner, then builds a factory from the fragment's default Koin scope, using the given qualifier,
 * the given parameters and that owner's ViewModelStore.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

typealias ViewModelFactoryProvider = () -> ViewModelProvider.Factory

fun Fragment.viewModelFactoryProvider(
    ownerProducer: () -> ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
): ViewModelFactoryProvider = ownerProducer@{
    // The owner is produced when the provider runs, not when it is created.
    val storeOwner: ViewModelStoreOwner = ownerProducer()
    return@ownerProducer DefaultViewModelFactory(
        getDefaultScope(),
        ViewModelParameter(MapViewModel::class, qualifier, parameters, null, storeOwner.viewModelStore, null),
    )
}
