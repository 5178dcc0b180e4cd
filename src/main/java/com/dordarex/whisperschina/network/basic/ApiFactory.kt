/*
 * Builds Retrofit instances and typed service clients; callers get a Retrofit from getRetrofit and
 * pass it to getClient.
 */
package com.dordarex.whisperschina.network.basic

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.Retrofit

internal object ApiFactory {
    /**
     * Because T is reified, callers write getClient<Service>(retrofit) without passing a Class
     * object.
     */
    inline fun <reified T> getClient(retrofit: Retrofit): T {
        return retrofit.create(T::class.java)
    }

    fun getRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomerConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
