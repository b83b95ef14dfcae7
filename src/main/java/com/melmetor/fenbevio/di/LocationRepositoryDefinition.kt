/*
 * Returns the LocationRepository object itself instead of constructing one, so each resolution
 * yields the same instance and ignores its parameters.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocationRepository {
        return LocationRepository
    }
}
