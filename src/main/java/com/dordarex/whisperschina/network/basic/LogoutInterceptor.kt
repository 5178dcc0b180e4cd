/*
 * Declares a single callback for token failure that reports its outcome as a Boolean.
 */
package com.dordarex.whisperschina.network.basic

interface LogoutInterceptor {
    fun handleTokenFailed():Boolean
}
