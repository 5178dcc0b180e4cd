/*
 * Retrofit tags each request it builds with an Invocation naming the interface method. This
 * interceptor reads that tag and then either logs or just forwards the request.
 */
package com.dordarex.whisperschina.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Invocation

/**
 * Logs each call through [logger], except calls whose Retrofit method carries @SkipLogging.
 */
class RetrofitHttpLoggingProxy(private val logger: HttpLoggingInterceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Requests not made through Retrofit carry no Invocation, so method is null and they are
        // logged.
        val method = chain.request().tag(Invocation::class.java)?.method()
        return if (method?.isAnnotationPresent(SkipLogging::class.java) == true) {
            chain.proceed(chain.request())
        } else {
            logger.intercept(chain)
        }
    }
}
