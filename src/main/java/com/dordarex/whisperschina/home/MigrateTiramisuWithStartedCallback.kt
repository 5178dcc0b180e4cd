/*
 * Requests notification permission on Android 13 and later and continues with the optional
 * callback after the answer; on older versions it runs the callback at once.
 */
package com.dordarex.whisperschina.home

import android.Manifest
import androidx.core.os.BuildCompat

/**
 * In Android 13: It will ask user grant POST_NOTIFICATIONS permission.
 */
class MigrateTiramisuWithStartedCallback(
    private val activity: HomeActivity,
    private val callback: (() -> Unit)? = null
) : () -> Unit {
    override fun invoke() {
        // Below Android 13 notifications need no runtime grant, so there is nothing to request.
        if (BuildCompat.isAtLeastT()) {
            activity.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                MigrateTiramisuPermissionCallback(callback)
            )
        } else {
            callback?.invoke()
        }
    }
}
