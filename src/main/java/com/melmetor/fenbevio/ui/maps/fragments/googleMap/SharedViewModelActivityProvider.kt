/*
 * Returns a function that gives the host activity, which throws if the fragment is detached.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import androidx.fragment.app.Fragment

fun Fragment.SharedViewModelActivityProvider() = fun() = requireActivity()
