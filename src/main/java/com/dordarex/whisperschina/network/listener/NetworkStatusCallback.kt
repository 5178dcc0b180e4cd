/*
 * Logs every ConnectivityManager network event through Timber. When a network becomes available,
 * it also posts UpdateVersionManager.handleReloadNetworkConnect to the main looper, so a version
 * check that failed earlier is run again. Every other callback only forwards to the superclass and
 * logs the network.
 */
package com.dordarex.whisperschina.network.listener

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

import timber.log.Timber

class NetworkStatusCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Timber.i("onAvailable $network")
        // Retries the last failed version check, if any. Posted to the main thread, since
        // some paths of the check call back synchronously on the calling thread.
        Handler(Looper.getMainLooper()).post {
            // The stored request is cleared before it is rerun. A second onAvailable posted right
            // after finds nothing, unless the retry has failed again.
            UpdateVersionManager.handleReloadNetworkConnect()
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        super.onBlockedStatusChanged(network, blocked)
        Timber.i("onBlockedStatusChanged $network")
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        Timber.i("onCapabilitiesChanged $network")
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties)
        Timber.i("onLinkPropertiesChanged $network")
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        Timber.i("onLosing $network")
    }

    /**
     * Losing a network only logs, and a stored failed version check stays in place until the next
     * onAvailable.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        Timber.i("onLost $network")
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Timber.i("onUnavailable ")
    }
}
