/*
 * Serializes access-token refreshes through one process-wide instance. It also keeps weakly held
 * LogoutInterceptor objects to consult when a refresh fails. refreshToken runs under a mutex and
 * stamps the time of its last success, so callers arriving shortly afterwards reuse that result.
 * After a failure, handleTokenFailed lets a registered interceptor claim it.
 */
package com.dordarex.whisperschina.network.basic

import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.store.UserInfoStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import timber.log.Timber
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class RefreshTokenController private constructor() : KoinComponent {
    private val client by inject<LoginClient>(named("noTokenInterceptorLoginClient"))

    /**
     * WeakReference uses identity equality, so contains and remove only match the same reference
     * object, not a new wrapper around the same interceptor.
     */
    val list = ArrayList<WeakReference<LogoutInterceptor>>()
    private val mutex = Mutex()

    // 添加logout拦截器
    fun addLogoutInterceptor(l: WeakReference<LogoutInterceptor>) {
        if (!list.contains(l)) {
            list.add(l)
        }
    }

    // 通知token刷新失败了
    fun handleTokenFailed(): Boolean {
        // Checks interceptors in registration order and stops at the first live one that returns
        // true; cleared references are skipped, and an empty list yields false.
        list.forEach {
            it.get()?.let { logoutInterceptor ->
                val handlerResult = logoutInterceptor.handleTokenFailed()
                if (handlerResult) {
                    return true
                }
            }
        }
        return false
    }

    // 刷新token
    suspend fun refreshToken(): Boolean {
        mutex.withLock {
            // Requests that hit 401 together queue on the mutex, and only the first does the
            // network refresh. For example, a success at t and a waiter at t+3000 ms gives 3000 <
            // 10000, so the waiter returns true without calling the client.
            if (System.currentTimeMillis() - refreshTime < TOKEN_REFRESH_TIME) {
                Timber.d("refreshToken token already refreshed")
                return true
            }

            try {
                // With no stored refresh token there is nothing to send, so this returns false and
                // leaves refreshTime unchanged.
                val refreshToken = UserInfoStore.get().userInfo?.refresh_token ?: return false

                val result = client.refreshToken(refreshToken)
                if (!result.isSuccess() || result.data == null) {
                    // Zeroing refreshTime makes the next call attempt a real refresh instead of
                    // reusing an earlier success.
                    refreshTime = 0
                    Timber.d("refreshToken return false")
                    return false
                }

                UserInfoStore.get().refreshToken(result.data!!)
                // token刷新成功，更新刷新时间
                refreshTime = System.currentTimeMillis()
                Timber.d("refreshToken return true, $refreshTime")
                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Reached only when the client call or the store update threw; this is treated the
            // same as a rejected refresh.
            refreshTime = 0
            Timber.d("refreshToken return false")
            return false
        }
    }

    // 移除logout拦截器
    fun removeLogoutInterceptor(l: WeakReference<LogoutInterceptor>) {
        list.remove(l)
    }

    companion object {
        const val TOKEN_REFRESH_TIME = 10 * 1000
        /**
         * Lives in the companion and is read and written only inside the mutex in refreshToken.
         */
        private var refreshTime: Long = 0
        val instance: RefreshTokenController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RefreshTokenController()
        }

        @JvmName("instanceOf")
        fun getInstance(): RefreshTokenController = instance
    }
}
