/*
 * Runs the optional follow-up on both grant and denial, and never asks for the system settings
 * popup.
 */
package com.dordarex.whisperschina.home

import com.dordarex.whisperschina.common.permission.PermissionCallback

class MigrateTiramisuPermissionCallback(private val callback: (() -> Unit)?) :
    PermissionCallback {
    override fun onDenied(permissions: Array<String>) {
        callback?.invoke()
    }

    override fun onGranted() {
        callback?.invoke()
    }

    override fun shouldShowSystemSettingsPopup() = false
}
