/*
 * Turns a store-owner producer into a provider of that owner's ViewModelStore, calling the
 * producer again on each invocation.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

typealias ViewModelStoreProvider = () -> ViewModelStore

fun viewModelStoreProvider(ownerProducer: () -> ViewModelStoreOwner): ViewModelStoreProvider = {
    ownerProducer().viewModelStore
}
