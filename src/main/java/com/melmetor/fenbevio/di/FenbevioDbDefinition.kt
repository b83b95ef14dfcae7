/*
 * Creates the app's Room database, stored as fenbevio.db and opened with the application context
 * held by the Koin scope.
 */
package com.melmetor.fenbevio.di

import androidx.room.Room
import com.melmetor.fenbevio.db.FenbevioDb
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FenbevioDbDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): FenbevioDb {
        // When the schema version changes with no matching migration,
        // fallbackToDestructiveMigration drops and recreates the tables, so stored data is lost.
        return Room.databaseBuilder(
            scope.androidContext(),
            FenbevioDb::class.java,
            "fenbevio.db"
        ).fallbackToDestructiveMigration().build()
    }
}
