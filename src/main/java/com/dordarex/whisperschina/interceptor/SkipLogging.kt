package com.dordarex.whisperschina.interceptor

/**
 * Marks a Retrofit call whose request and response RetrofitHttpLoggingProxy does not log, such as
 * a file download.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipLogging
