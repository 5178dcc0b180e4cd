package com.dordarex.whisperschina.common.permission

/**
 * The outcome of a permission request. A caller overrides either onGranted/onDenied or
 * onPermissionsResult; by default the first two report to the last.
 */
interface PermissionCallback {
    fun onGranted() {
        onPermissionsResult(true, emptyList(), emptyList())
    }

    fun onDenied(permissions: Array<String>) {
        onPermissionsResult(false, emptyList(), permissions.toList())
    }

    /** A no-op hook that callers may override. */
    fun cancel() {}

    /** Whether a denial that the system no longer asks about leads to the settings guide. */
    fun shouldShowSystemSettingsPopup(): Boolean = true

    fun onPermissionsResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
    }
}
