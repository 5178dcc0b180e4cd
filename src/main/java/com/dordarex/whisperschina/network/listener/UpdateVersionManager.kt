/*
 * Runs the version check as a coroutine on the main dispatcher and does the fetch on the IO
 * dispatcher. It filters the result against stored read state and passes it to an optional
 * callback. A failed fetch is kept with its client and callback, so handleReloadNetworkConnect can
 * replay it. Dispatchers are read from a swappable provider on each launch.
 */
package com.dordarex.whisperschina.network.listener

import com.dordarex.whisperschina.model.bean.VersionInfoBean
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.store.VersionInfoStore

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UpdateVersionManager : CoroutineScope {

    /**
     * A SupervisorJob keeps one failed check from cancelling this scope for later launches.
     */
    private val supervisorJob = SupervisorJob()

    @Volatile
    private var dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider

    override val coroutineContext: CoroutineContext

        get() = supervisorJob + dispatcherProvider.main

    data class FailedRequest(
        val client: LoginClient,
        val callback: ((VersionInfoBean?) -> Unit)?
    )

    // Retried once the network becomes available again.
    @Volatile
    private var lastFailedRequest: FailedRequest? = null

    fun checkVersion(
        client: LoginClient,
        isActivityStart: Boolean = false,
        onResult: ((VersionInfoBean?) -> Unit)? = null
    ) {
        val isFirstCheck = !VersionInfoStore.upgradeShownInThisLaunch
        // After an upgrade was shown, only activity starts check again. Retries pass false, so
        // they are dropped here and the callback gets null.
        if (!isFirstCheck && !isActivityStart) {
            onResult?.invoke(null)
            return
        }

        launch {
            VersionInfoStore.splashLoaded = true

            val result = runCatching {
                withContext(dispatcherProvider.io) {
                    client.checkVersion().data?.let {
                        evaluateUpgradeInfo(it)
                    }
                }
            }.also {
                // Null covers both a failed fetch and a version filtered out by
                // evaluateUpgradeInfo.
                onResult?.invoke(it.getOrNull())
            }

            // A success clears any earlier failure.
            lastFailedRequest = if (result.isFailure) {
                FailedRequest(client, onResult)
            } else {
                null
            }
        }
    }


    private fun evaluateUpgradeInfo(versionInfo: VersionInfoBean): VersionInfoBean? {
        if (versionInfo.isNoNeed()) return null

        // A recommended upgrade is skipped once read or after it was shown three times.
        if (versionInfo.isRecommended()) {
            val alreadyRead = VersionInfoStore.getVersionReadStatus(versionInfo.targetVersion.orEmpty())
            if (alreadyRead || VersionInfoStore.getReadVersionCount(versionInfo.targetVersion.orEmpty()) >= 3) return null
        }

        // Runs on the IO dispatcher, so only versions worth showing are stored.
        VersionInfoStore.versionInfo = versionInfo
        return versionInfo
    }

    fun handleReloadNetworkConnect() {
        val request = lastFailedRequest ?: return
        lastFailedRequest = null
        checkVersion(request.client, onResult = request.callback)
    }

    /**
     * Running checks are not cancelled.
     */
    fun resetForTest() {
        dispatcherProvider = DefaultDispatcherProvider
        lastFailedRequest = null
    }

    fun setDispatcherProvider(provider: DispatcherProvider) {
        dispatcherProvider = provider
    }
}
