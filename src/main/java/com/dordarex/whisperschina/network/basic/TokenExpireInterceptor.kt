/*
 * On a 401, blocks the OkHttp thread while RefreshTokenController refreshes the token. It then
 * either replays the request once or returns the 401 after a failure handler or the application
 * logout has run.
 */
package com.dordarex.whisperschina.network.basic

import com.dordarex.whisperschina.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.coroutines.CoroutineContext

class TokenExpireInterceptor : Interceptor, CoroutineScope {
    private fun isExpired(response: Response): Boolean {
        return response.code == 401
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        var tokenRefreshSuccess = false
        // Only status 401 counts as expired; every other response passes straight through.
        if (isExpired(response)) {
            //是否刷新成功
            runBlocking {
                tokenRefreshSuccess = RefreshTokenController.instance.refreshToken()
                if (!tokenRefreshSuccess) {
                    if (!RefreshTokenController.instance.handleTokenFailed()) {
                        BaseApplication.get().logout()
                    }
                } else {
                    // The first response is closed before the retry, so its body is not left open.
                    response.close()
                }
            }
        }
        //如果没有刷新成功，则返回刷新失败的Response
        return if (tokenRefreshSuccess) {
            // The rebuilt copy goes through the rest of the chain, and its response is returned
            // unchecked, so a second 401 is not refreshed again.
            val newRequest = request.newBuilder().build()
            chain.proceed(newRequest)
        } else {
            response
        }
    }
}
