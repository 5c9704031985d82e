/*
 * Builds the Koin dependency graph, where each binding is a single created on first request and
 * then shared. The RetrofitClient comes from extension functions on Prefs. provideRetrofit wraps
 * the OkHttp client from provideOkHttpClient with Gson conversion and the coroutine call adapter.
 * provideOkHttpClient adds the token, app version, platform and device language to every request
 * before the headers are logged.
 */
package com.fenrotro.munitic_frailes_android.setup.koin

import android.content.Context
import android.content.SharedPreferences
import com.fenrotro.domain.client.ApiClient
import com.fenrotro.domain.client.MockClient
import com.fenrotro.domain.error.NetworkController
import com.fenrotro.munitic_frailes_android.BuildConfig
import com.fenrotro.munitic_frailes_android.setup.client.ApiClientImpl
import com.fenrotro.munitic_frailes_android.setup.client.MockClientImpl
import com.fenrotro.munitic_frailes_android.setup.client.Prefs
import com.fenrotro.munitic_frailes_android.setup.client.RetrofitClient
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

val appModule = module {

    // The preferences file is private to the app, and building it needs a context passed to Koin
    // through androidContext at startup.
    single<SharedPreferences> {
        androidContext().getSharedPreferences(
            "com.fenrotro.munitic_frailes_android.prefs",
            Context.MODE_PRIVATE
        )
    }

    single<Prefs> {
        Prefs()
    }

    // Built from the shared Prefs single, so the header interceptor reads that same instance's
    // token.
    single<RetrofitClient> {
        get<Prefs>().provideRetrofit()
    }

    single<ApiClient> {
        // Koin resolves both arguments by their parameter types from the loaded modules.
        ApiClientImpl(
            get(),
            get()
        )
    }

    single<MockClient> {
        MockClientImpl()
    }

    single<NetworkController> {
        NetworkController()
    }
}

/**
 * Retrofit rejects a base URL that does not end with a slash, so any override must keep one.
 */
fun Prefs.provideRetrofit(baseUrl: String = "https://www.tourism-app.example/api/"): RetrofitClient {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(provideOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build().create(RetrofitClient::class.java)
}

private fun Prefs.provideOkHttpClient(): OkHttpClient {
    return OkHttpClient().newBuilder().apply {
        addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The token and language are read inside intercept on each request, not captured
                // when the client is built.
                val request = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", token)
                    .addHeader(
                        "app-version",
                        BuildConfig.VERSION_NAME
                    )
                    .addHeader(
                        "platform",
                        "android"
                    )
                    .addHeader(
                        "lang",
                        Locale.getDefault().language
                    )
                    .build()
                return chain.proceed(request)
            }

        })
    }
        .addInterceptor(HttpLoggingInterceptor().apply {
            // This is added after the header interceptor, so the logged headers include the added
            // ones. HEADERS level logs no bodies.
            setLevel(HttpLoggingInterceptor.Level.HEADERS)
            // Keep the auth token out of the logs
            redactHeader("Authorization")
        })
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
}
