/*
 * Builds the AuthenticationInterceptor by handing it the PrefHelper resolved from the Koin scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.AuthenticationInterceptor
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationInterceptorDefinition : Function2<Scope, ParametersHolder,
    AuthenticationInterceptor> {
  /**
   * PrefHelper is passed positionally and fetched with no qualifier, so its unnamed binding is the
   * one used.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): AuthenticationInterceptor =
      AuthenticationInterceptor(
  		  _scope.get(PrefHelper::class, null, null)
  		)
}
