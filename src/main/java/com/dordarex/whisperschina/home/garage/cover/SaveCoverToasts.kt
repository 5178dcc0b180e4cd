/*
 * Each function shows the save-cover success or failure toast from any coroutine by switching to
 * the main dispatcher before touching the UI.
 */
package com.dordarex.whisperschina.home.garage.cover

import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.core.base.ext.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringResources

/**
 * The handler must be a Fragment, otherwise the cast throws ClassCastException.
 */
internal suspend fun showSaveCoverSuccess(handler: CoverSettingHandler) = withContext(
    Dispatchers.Main
) {
    (handler as Fragment).activity.showToast(
        (handler as Fragment).getString(
            StringResources.garage_save_cover_success
        )
    )
}

internal suspend fun showSaveCoverFail(handler: CoverSettingHandler) = withContext(
    Dispatchers.Main
) {
    (handler as Fragment).activity.showToast(
        (handler as Fragment).getString(
            StringResources.garage_save_cover_fail
        )
    )
}
