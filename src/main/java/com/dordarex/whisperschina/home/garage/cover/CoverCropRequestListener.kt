/*
 * Glide listener for loading a local cover file, used to open the crop page once the file is
 * ready. On either outcome it clears the host activity's loading state. Only a successful load
 * hands the file, vin and request code to the handler to start cropping.
 */
package com.dordarex.whisperschina.home.garage.cover

import androidx.fragment.app.Fragment
import com.example.myjetpackapplication.extensions.setLoadingFinished
import java.io.File
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener

// 监听加载本地 Cover 耗时
// 打开 crop 页面
internal class CoverCropRequestListener(
    private val fragment: Fragment,
    private val handler: CoverSettingHandler,
    private val vin: String,
    private val requestCode: Int,
) : RequestListener<File> {
    /**
     * A failed load only ends the loading state, so no crop page opens.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean,
    ): Boolean {
        fragment.activity?.setLoadingFinished()
        // Returning false leaves Glide to run its own failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        fragment.activity?.setLoadingFinished()
        // The loading indicator is dismissed first, then the crop is started with the file Glide
        // resolved.
        handler.startCropFromFragment(vin, resource, requestCode)
        return false
    }

}
