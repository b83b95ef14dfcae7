/*
 * Exposes the search-result DAO by resolving FenbevioDb from the scope and calling searchResultDao
 * on it, so the database definition must be registered.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.db.FenbevioDb
import com.melmetor.fenbevio.db.dao.SearchResultDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchResultDaoDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchResultDao {
        return scope.get<FenbevioDb>(FenbevioDb::class).searchResultDao()
    }
}
