/*
 * Connects the picture selector library's permission hooks to PermissionUtil. Checks pass straight
 * through. A request may show the explanation dialog, hands the array to the library's
 * PermissionChecker, and in either result callback closes the dialog and reports to the library's
 * listener. After a denial where the system no longer offers a rationale, it also shows the system
 * settings popup.
 */
package com.dordarex.whisperschina.common.permission

import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.permissions.PermissionResultCallback
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.permissions.PermissionChecker

class PictureSelectorPermissionInterceptorListener : OnPermissionsInterceptListener {
    /**
     * Holds the dialog shown for the pending request so the result callbacks can dismiss it; set
     * back to null once closed.
     */
    private var permissionExplainDialog: PermissionTipsDialog? = null

    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>) =
        PermissionUtil.hasPermissions(fragment.requireContext(), permissionArray)

    override fun requestPermission(
        fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener?
    ) {
        requestPermissionInternal(
            fragment,
            permissionArray,
            call
        )
    }

    private fun requestPermissionInternal(
        fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener?
    ) {
        val context = fragment.requireContext()
        // An already granted array, or an empty one, which hasPermissions reports as granted, is
        // answered at once with no dialog, so permissionArray[0] below is only read for a
        // non-empty array.
        if (PermissionUtil.hasPermissions(
                context,
                permissionArray
            )
        ) {
            call?.onCall(permissionArray, true)
            return // 权限已经申请通过，就不需要走下面的流程了
        }

        //以第一个权限为准判断是否需要弹出说明框
        val shouldShowExplainDialog = PermissionUtil.shouldShowExplainDialog(
            context, permissionArray[0]
        )
        // The dialog is shown while the type's flag is still set or while the system would show a
        // rationale; it is skipped only once the flag is cleared and no rationale is due.
        val shouldShowSystemSettingsPopup = PermissionUtil.shouldShowSystemSettingsPopup(
            context, permissionArray[0]
        )

        // 若需要弹说明框的话，就先展示说明框
        if (shouldShowExplainDialog || !shouldShowSystemSettingsPopup) {
            //下次不再提示
            PermissionUtil.setShowExplainDialog(
                context, permissionArray[0], false
            )

            //添加权限引导弹窗
            permissionExplainDialog = PermissionUtil.showExplainDialog(
                context, fragment.parentFragmentManager, permissionArray[0]
            )
        }
        // Both callbacks use dismissAllowingStateLoss because the result can arrive after the
        // fragment's state has been saved.
        PermissionChecker.getInstance()
            .requestPermissions(fragment, permissionArray, object : PermissionResultCallback {
                override fun onGranted() {
                    permissionExplainDialog?.dismissAllowingStateLoss()
                    permissionExplainDialog = null
                    call?.onCall(permissionArray, true)
                }

                override fun onDenied() {
                    permissionExplainDialog?.dismissAllowingStateLoss()
                    permissionExplainDialog = null
                    call?.onCall(permissionArray, false)
                    // Checked after the denial: no rationale now means the user chose not to be
                    // asked again, so the settings popup is offered.
                    if (PermissionUtil.shouldShowSystemSettingsPopup(
                            context,
                            permissionArray[0]
                        )
                    ) {
                        PermissionUtil.showSystemSettingsPopup(
                            fragment.requireContext(), permissionArray[0]
                        )
                    }
                }
            })
    }
}
