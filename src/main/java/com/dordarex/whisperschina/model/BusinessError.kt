/*
 * Wraps a failed server result. code falls back to 0 when absent, the server's msg is kept
 * unchanged, and message is resolved from appMessageKey into a local string resource.
 */
package com.dordarex.whisperschina.model

import android.content.Context
import com.dordarex.whisperschina.network.WhispersNetWorkManager
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BusinessError(response: IWhispersResultBean<*>) : KoinComponent {
    private val context: Context by inject()
    val code = response.code ?: 0
    val messageFromServer = response.msg

    // 根据 message key 取本地字符串
    val message = getMsgFromKey(response.appMessageKey)

    val appMessageKey = response.appMessageKey

    /**
     * Treats the key as the name of a string resource in the app package. A null or empty key, or
     * a lookup that throws, returns commonServerError instead.
     */
    private fun getMsgFromKey(key: String?): String {
        if (key.isNullOrEmpty()) {
            return WhispersNetWorkManager.commonServerError
        }

        return try {
            context.resources.getString(context.resources.getIdentifier(key, "string", context.packageName))
        } catch (e: Exception) {
            WhispersNetWorkManager.commonServerError
        }
    }
}
