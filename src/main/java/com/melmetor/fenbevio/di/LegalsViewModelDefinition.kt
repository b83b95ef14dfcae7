/*
 * A Koin factory function for LegalsViewModel. It resolves UserRepository from the calling scope
 * by class, with no qualifier, and ignores the parameters holder.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.v2.ui.terms.LegalsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LegalsViewModelDefinition : Function2<Scope, ParametersHolder, LegalsViewModel> {
    override operator fun invoke(_scope: Scope, parameters: ParametersHolder): LegalsViewModel =
        LegalsViewModel(
            userRepository = _scope.get(UserRepository::class, null, null)
        )
}
