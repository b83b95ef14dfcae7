/*
 * Supplies the PrefHelper interface with a PrefHelperImpl built from the Android context that Koin
 * holds.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.sharedpreference.PrefHelperImpl

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrefHelperFactory : Function2<Scope, ParametersHolder, PrefHelper> {
    /**
     * scope.androidContext() throws if Koin was started without an Android context registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrefHelper =
            PrefHelperImpl(scope.androidContext())
}
