/*
 * Fetches the current public key through the injected LoginClient, one caller at a time. The
 * shared instance is created lazily under synchronization. refreshPubicKey holds a Mutex for the
 * whole call, so concurrent callers wait their turn instead of querying in parallel. The result
 * pairs the key with an error message: on success, the key and an empty string; otherwise, null
 * and a localized message.
 */
package com.dordarex.whisperschina.network.basic

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.utils.NetWorkUtils
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import unnamed.StringResources

class RefreshPublicKeyController private constructor(): KoinComponent {
    private val client: LoginClient by inject()

    private val mutex = Mutex()



    companion object {
        val instance: RefreshPublicKeyController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RefreshPublicKeyController() }
    }

    /**
     * When offline, returns the network error text without calling the client. A failed result,
     * null data or any thrown exception all map to the generic server error string.
     */
    suspend fun refreshPubicKey(): Pair<String?, String?> {
        mutex.withLock {
            val resources = BaseApplication.get().resources
            if (NetWorkUtils.isConnected(BaseApplication.get())) {
                return try {
                    val result = client.queryPublicKey()
                    if (result.isSuccess()) result.data?.let {
                        Timber.d("refreshPublic key return true, ")
                        Pair(it.publicKey, "")
                    } ?: let {
                        Pair(null, resources.getString(StringResources.err_base_server))
                    }
                    else Pair(null, resources.getString(StringResources.err_base_server))
                } catch (e: Exception) {
                    Timber.e(e)
                    Pair(null, resources.getString(StringResources.err_base_server))
                }
            }
            else return Pair(null, resources.getString(StringResources.network_error_toast))
        }

    }


}
