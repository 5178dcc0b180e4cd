/*
 * Adds common headers to every outgoing OkHttp request before passing it down the chain. intercept
 * reads the cached user from UserInfoStore and adds an Authorization header of token type plus
 * access token only when isTokenRequired accepts the URL. It then adds the user agent,
 * correlation, language and cmsHost headers and rebuilds the request. If one of the caught
 * exceptions is thrown before the rebuild, the original request is sent unchanged.
 */
package com.dordarex.whisperschina.network.basic

import android.net.Uri
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.utils.WhispersCommonUtil
import java.util.NoSuchElementException
import java.util.UUID
import javax.crypto.IllegalBlockSizeException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

internal class HeaderRequestInterceptor(private val baseUrl: String) : Interceptor, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Returns true only for requests to RegionVersionConfig.host whose URL contains neither the
     * logout path nor the push-unregister path. For example, a logout call to that host is sent
     * without an Authorization header.
     */
    private fun isTokenRequired(request: Request): Boolean {
        val result =
            with(request.url) {
                host == RegionVersionConfig.host &&
                    !toString().contains("whispers-cwlogins/api/app/user/logout") &&
                    !toString().contains("whispers-wccs/api/push-notification/agents/unregister")
            }
        if (!result) Timber.i("Ignore adding token for request ${request.url}")
        return result
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val user: User? = UserInfoStore.get().userInfo
        runBlocking {
            try {
                // A new random id is made on every call but is used only when the incoming request
                // has no non-empty correlationId, so a caller-set id is kept.
                val privId = UUID.randomUUID().toString()
                var builder = request.newBuilder()

                if (user != null && isTokenRequired(request)) {
                    builder.addHeader("Authorization", "${user.token_type} ${user.access_token}")
                }
                builder.addHeader("x-user-agent", WhispersCommonUtil.userAgent())
                val correlationId: String? = request.header("correlationId")
                if (correlationId.isNullOrEmpty()) {
                    builder.addHeader("correlationId", privId)
                }
                builder.addHeader(
                    "cmsLanguage", WhispersCommonUtil.getCmsLanguage(BaseApplication.get())
                )
                builder.addHeader(
                    "Accept-Language", WhispersCommonUtil.getAcceptLanguage(BaseApplication.get())
                )
                // Uses the host part of the baseUrl given at construction. If Uri.parse finds no
                // host, the template yields the text "null".
                builder.addHeader("cmsHost", "${Uri.parse(baseUrl).host}")
                request = builder.build()
            } catch (ex: NoSuchElementException) {
                Timber.w(
                    ex, "No token found. Could not intercept request and add authentication."
                )
            } catch (e: IllegalBlockSizeException) {
                Timber.e(
                    e,
                    "Could not decrypt stored token. " + "Seems an old decrypted token is still available and cannot be reused with a new installation."
                )
            }
        }

        // Proceeds with the rebuilt request, or with the original one if an exception stopped the
        // rebuild.
        return chain.proceed(request)
    }
}
