/*
 * Wires SearchRepository to the SearchResultDao in the scope, which SearchResultDaoDefinition
 * obtains from the Room database.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.db.dao.SearchResultDao
import com.melmetor.fenbevio.repositories.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchRepository {
        return SearchRepository(scope.get<SearchResultDao>(SearchResultDao::class))
    }
}
