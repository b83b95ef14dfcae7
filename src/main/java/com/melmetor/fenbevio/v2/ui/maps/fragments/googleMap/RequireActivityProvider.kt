/*
 * Gives any Fragment a provider that returns its host activity. requireActivity() is called only
 * on each invocation, so the provider throws if the fragment is not attached at that time.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

typealias RequireActivityProvider = () -> FragmentActivity

val Fragment.RequireActivityProvider: RequireActivityProvider
    get() = {
        requireActivity()
    }
