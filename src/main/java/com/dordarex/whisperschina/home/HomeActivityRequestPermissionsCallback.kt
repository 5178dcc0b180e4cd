/*
 * Forwards permission results to an optional inner callback; with none, results are dropped and
 * the system settings popup defaults to shown.
 */
package com.dordarex.whisperschina.home

import com.dordarex.whisperschina.common.permission.PermissionCallback

class RequestPermissionsCallback(private val callback: PermissionCallback?) :
    PermissionCallback {
    override fun onDenied(permissions: Array<String>) {
        callback?.onDenied(permissions)
    }

    override fun onGranted() {
        callback?.onGranted()
    }

    override fun shouldShowSystemSettingsPopup() = callback?.shouldShowSystemSettingsPopup() ?: true
}
