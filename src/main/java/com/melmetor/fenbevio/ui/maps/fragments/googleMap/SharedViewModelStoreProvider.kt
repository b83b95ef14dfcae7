/*
 * Returns a lambda that reads viewModelStore from the owner produced on each call. A
 * non-ViewModelStoreOwner result fails the cast.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

fun Fragment.SharedViewModelStoreProvider(ownerProducer: () -> Any) =
        { (ownerProducer() as ViewModelStoreOwner).viewModelStore }
