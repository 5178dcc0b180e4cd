/*
 * Singleton front for network error texts and connectivity; each member delegates to the
 * NetWorkIRepository that Koin injects.
 */
package com.dordarex.whisperschina.network

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WhispersNetWorkManager : KoinComponent {

    /**
     * orEmpty turns a null text from the repository into an empty string.
     */
    val commonServerError: String
        get() = netRepository.commonServerError.orEmpty()

    val noNetWorkError: String
        get() = netRepository.noNetWorkError.orEmpty()

    fun isConnectedNetWork(): Boolean {
        return netRepository.isConnectedNetWork()
    }

    /**
     * by inject() resolves lazily on first use, so Koin must have a binding by then.
     */
    private val netRepository: NetWorkIRepository by inject()

}
