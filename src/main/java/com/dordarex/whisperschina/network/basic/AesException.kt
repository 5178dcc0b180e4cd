/*
 * Exception that only wraps a nullable cause.
 */
package com.dordarex.whisperschina.network.basic

class AesException(thr: Throwable?) : Exception(thr)
