/*
 * Android implementation of NetWorkIRepository, reading error texts from string resources and
 * checking connectivity through the application context.
 */
package com.dordarex.whisperschina.network

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.utils.NetWorkUtils

class WhispersNetWorkIRepository : NetWorkIRepository {

    /**
     * The getter has no backing field, so the resource is read again on each access rather than
     * cached.
     */
    override val commonServerError: String
        get() = BaseApplication.get().getString(unnamed.R.string.common_server_error)

    override val noNetWorkError: String
        get() = BaseApplication.get().getString(unnamed.R.string.network_error_toast)


    override fun isConnectedNetWork(): Boolean {
        return NetWorkUtils.isConnected(BaseApplication.get())
    }
}
