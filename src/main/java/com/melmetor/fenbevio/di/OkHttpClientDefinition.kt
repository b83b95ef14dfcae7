/*
 * Produces the OkHttpClient by passing the scope's AuthenticationInterceptor to
 * provideOkHttpClient and returning its result.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.AuthenticationInterceptor
import com.melmetor.fenbevio.network.provideOkHttpClient
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
  /**
   * Because the interceptor is resolved from the scope rather than created here, its own Koin
   * definition decides how it is built.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): OkHttpClient =
      provideOkHttpClient(
  		  authenticationInterceptor = _scope.get(AuthenticationInterceptor::class, null, null)
  		)
}
