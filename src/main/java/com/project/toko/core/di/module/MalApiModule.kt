package com.project.toko.core.di.module

import android.content.Context
import com.project.toko.core.di.Application
import com.project.toko.core.repository.MalApiService
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import javax.inject.Singleton

/**
 * Builds the Jikan service: a Retrofit client over OkHttp with a disk cache and request logging.
 * The base URL is the system property "jikan.base.url", by default the public v4 address.
 */
@Module
class MalApiModule(private val application: Application) {

    /**
     * Dagger wires the providers by parameter type: context, cache folder, cache, client and then
     * the service, each kept once per component.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = application

    /**
     * The folder sits under the app's cache directory, which the system may clear.
     */
    @Provides
    @Singleton
    fun provideCacheDirectory(context: Context): File = File(context.cacheDir, "http_cache")

    /** 10 MB of responses. */
    @Provides
    @Singleton
    fun provideCache(cacheDirectory: File): Cache = Cache(cacheDirectory, 10L * 1024 * 1024)

    /**
     * BASIC logs the request line and the response code and size, not headers or bodies.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides
    @Singleton
    fun provideHttpClient(cache: Cache, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(httpLoggingInterceptor)
            .build()

    /**
     * Retrofit rejects a base URL that does not end in "/", and the service's relative paths
     * resolve against it.
     */
    @Provides
    @Singleton
    fun provideMalApiService(okHttpClient: OkHttpClient): MalApiService =
        Retrofit.Builder()
            .baseUrl(System.getProperty("jikan.base.url", "https://api.jikan.moe/v4/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MalApiService::class.java)
}
