/*
 * Contract the event feature calls into for host-provided values and actions, such as opening a
 * map at an activity's coordinates and requesting permissions whose outcome comes back through a
 * PermissionCallback.
 */
package com.dordarex.whisperschina.feature.event

import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.base.BaseFragment

interface EventModuleInterface {

    val localLoginHotLine: String

    /// Storage authorization
    val imageStoragePermission: Array<String>

    //导地图页
    fun navToMap(fragment: BaseFragment, lon: Double?, lat: Double?, activityLocation: String?, address: String?)

    fun launchPermissions(
        fragment: BaseFragment,
        permissions: Array<String>,
        callback: PermissionCallback
    )
}
