/*
 * Builds the app's HTTP stack: one OkHttpClient with 30-second read and connect timeouts, retry on
 * connection failure and two interceptors, and several Retrofit instances that all use that client
 * and a Gson converter but differ in base URL. The typed service proxies are then created from
 * whichever Retrofit is passed in, so the caller decides which base URL each API uses. The order
 * is client first, then Retrofit, then API proxy. backendUrl is read again on every provider call,
 * so setting the property only affects instances built after it is set.
 */
package com.melmetor.fenbevio.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one setting: when the JVM system property fenbevio.backend.url is set (ending with "/"), it
 * replaces every base URL below, so the app talks to the stand-in backend on this machine.
 */
private val backendUrl: String? get() = System.getProperty("fenbevio.backend.url")?.takeIf { it.isNotBlank() }

fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl(backendUrl ?: "https://api-prod.vehiclehub.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * Parking and merchant services resolve against the same host, so the two builders differ only in
 * name.
 */
fun provideParkingService(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl(backendUrl ?: "https://web.vehiclehub.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideMerchantService(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl(backendUrl ?: "https://web.vehiclehub.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * The override gets the submission path appended so relative endpoint paths resolve the same
 * either way: an override ending in "/" plus "submissions/v3/integration/submit/" still ends in
 * "/", which Retrofit requires of a base URL.
 */
fun provideHubspotService(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl(backendUrl?.let { it + "submissions/v3/integration/submit/" } ?: "https://api.hsforms.com/submissions/v3/integration/submit/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideOkHttpClient(authenticationInterceptor: AuthenticationInterceptor): OkHttpClient {
    val httpClientBuilder = OkHttpClient()
        .newBuilder()
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
    try {
        // OkHttp runs application interceptors in the order they are added, so the authentication
        // interceptor sees each request before ResponseInterceptor, and responses pass back
        // through them in reverse.
        httpClientBuilder.addInterceptor(authenticationInterceptor)
        httpClientBuilder.addInterceptor(ResponseInterceptor())
    } catch (t: Exception) {
        t.printStackTrace()
    }

    return httpClientBuilder.build()
}

/**
 * Every API factory below only calls create, so the base URL is whatever the given Retrofit was
 * built with.
 */
fun provideFenbevioApi(retrofit: Retrofit): FenbevioAPI {
    return retrofit.create(FenbevioAPI::class.java)
}

fun provideParkingServiceApi(retrofit: Retrofit): ParkingServiceAPI {
    return retrofit.create(ParkingServiceAPI::class.java)
}

fun provideUserServiceApi(retrofit: Retrofit): UserServiceAPI {
    return retrofit.create(UserServiceAPI::class.java)
}

fun provideBillingServiceApi(retrofit: Retrofit): BillingServiceAPI {
    return retrofit.create(BillingServiceAPI::class.java)
}

fun provideHubspotServiceApi(retrofit: Retrofit): HubspotServiceAPI {
    return retrofit.create(HubspotServiceAPI::class.java)
}

fun provideMerchantServiceApi(retrofit: Retrofit): MerchantServiceAPI {
    return retrofit.create(MerchantServiceAPI::class.java)
}
