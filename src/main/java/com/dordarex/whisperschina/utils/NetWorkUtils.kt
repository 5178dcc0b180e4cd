/*
 * Reports whether the active network declares internet capability.
 */
package com.dordarex.whisperschina.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetWorkUtils {
    /**
     * 判断网络连接状态
     * @param context 上下文
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork needs the ACCESS_NETWORK_STATE permission and is null when nothing is
        // connected.
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // A null network or null capabilities give false; NET_CAPABILITY_VALIDATED is not checked.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
