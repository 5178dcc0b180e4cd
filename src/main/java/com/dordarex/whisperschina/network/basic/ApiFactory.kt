package com.dordarex.whisperschina.network.basic

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory as FallbackConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory as LeadingConverterFactory
import retrofit2.Retrofit as RetrofitClient

internal object ApiFactory {
    inline fun <reified T> getClient(retrofit: RetrofitClient): T {
        return retrofit.create(T::class.java)
    }

    fun getRetrofit(baseUrl: String, okHttpClient: OkHttpClient): RetrofitClient {
        // Order matters: factories are tried in sequence, and CustomerConverterFactory passes
        // types it does not handle to the ones after it.
        return RetrofitClient.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(LeadingConverterFactory.create())
            .addConverterFactory(CustomerConverterFactory())
            .addConverterFactory(FallbackConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
