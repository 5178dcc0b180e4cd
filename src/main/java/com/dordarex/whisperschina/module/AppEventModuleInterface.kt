/*
 * Supplies the event feature with app-side services through EventModuleInterface: the login
 * hotline number, permission requests, the image storage permission list, and navigation to the
 * vehicle finder screen. Both property getters read their source again on every access, and the
 * class holds no state of its own.
 */
package com.dordarex.whisperschina.module

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.core.base.BaseFragment
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.feature.event.EventModuleInterface
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.repository.hotline.HotLineStore
import com.dordarex.whisperschina.service.wccs.request.HotLineType

import unnamed.ViewIds

class AppEventModuleInterface : EventModuleInterface {
    /**
     * Looked up in HotLineStore each time it is read, using the login support hotline type.
     */
    override val localLoginHotLine: String get() = HotLineStore.getLocalHotLine(HotLineType.loginSupport)

    /**
     * Passes the request on to the fragment's launchPermissions extension, which reports back
     * through the callback.
     */
    override fun launchPermissions(fragment: BaseFragment, permissions: Array<String>, callback: PermissionCallback) {
        fragment.launchPermissions(permissions, callback)
    }


    override val imageStoragePermission: Array<String>
        get() = PermissionUtil.getImageStoragePermission()

    override fun navToMap(fragment: BaseFragment, lon: Double?, lat: Double?, activityLocation: String?,
                          address: String?) {
        // A null activityLocation or address becomes an empty string, while lat and lon are passed
        // on even when null.
        val sendToCarParams = SendToCarLocationParams.buildArticleParam(
            activityLocation ?: "",
            address ?: "",
            lat,
            lon,
        )
        // The vehicle finder destination gets the params under sendToCarLocationParams and a fixed
        // entrance value naming a concierge order as the source.
        fragment.findNavController()
            .navigateSafe(ViewIds.vehicleFinderFragment,
                          bundleOf(
                              "sendToCarLocationParams" to sendToCarParams,
                              "entrance" to "Concierge order",
                          ),)
    }

}
