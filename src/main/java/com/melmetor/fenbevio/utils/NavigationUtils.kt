/*
 * Passes results between destinations. setBackStackData stores the value under a key in the
 * previous entry's saved state and pops by default, and getBackStackData observes that key on the
 * current entry, tied to the view lifecycle.
 */
package com.melmetor.fenbevio.utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun <T : Any> Fragment.setBackStackData(key: String, data: T, doBack: Boolean = true) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, data)
    if (doBack) findNavController().popBackStack()
}

fun <T : Any> Fragment.getBackStackData(key: String, result: (T) -> Unit) {
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
        ?.observe(viewLifecycleOwner) { result(it) }
}
