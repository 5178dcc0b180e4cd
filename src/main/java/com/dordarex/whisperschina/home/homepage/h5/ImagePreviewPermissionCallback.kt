/*
 * Saves the preview bitmap to the album as a JPEG once permission is granted, then shows a success
 * or failure toast on the main thread.
 */
package com.dordarex.whisperschina.home.homepage.h5

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.base.ext.saveImageToAlbum
import com.dordarex.whisperschina.core.base.ext.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringResources

/**
 * 保存预览图片的回调
 */
class ImagePreviewPermissionCallback(
    private val fragment: ConciergeH5DetailFragment,
    private val bitmap: Bitmap
) : PermissionCallback {
    override fun onGranted() {
        // Quality 100 is the JPEG maximum; the first lambda runs on success, the second on
        // failure.
        fragment.saveImageToAlbum(bitmap, Bitmap.CompressFormat.JPEG, 100, {
            // lifecycleScope cancels this launch if the fragment's lifecycle is destroyed first.
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.Main) { // 切换到主线程更新UI
                    // requireContext throws if the fragment has detached by the time this runs.
                    showToast(fragment.requireContext(), StringResources.event_album_download_success)
                }
            }
        }, {
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.Main) { // 切换到主线程更新UI
                    showToast(fragment.requireContext(), StringResources.event_album_download_fail)
                }
            }
        })
    }
}
