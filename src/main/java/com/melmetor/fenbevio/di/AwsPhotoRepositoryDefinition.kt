package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.repositories.AwsPhotoRepository
import com.melmetor.fenbevio.repositories.AwsPhotoRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs only FenbevioAPI and the application context; FenbevioAPI must be provided by another loaded
 * module.
 */
object AwsPhotoRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): AwsPhotoRepository {
        return AwsPhotoRepositoryImpl(
            scope.get<FenbevioAPI>(FenbevioAPI::class),
            scope.androidContext()
        )
    }
}
