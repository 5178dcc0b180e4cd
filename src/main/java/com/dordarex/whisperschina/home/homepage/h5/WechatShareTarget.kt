/*
 * Shares the content to WeChat as a webpage with a thumbnail from the Glide load: the loaded
 * bitmap on success, or a 150x150 placeholder logo on failure. Either image is compressed through
 * WeixinHandler before sharing, and a null description is sent as empty text. When the share
 * callback fires, the fragment records the result and the bottom dialog is dismissed.
 */
package com.dordarex.whisperschina.home.homepage.h5

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dordarex.whisperschina.home.homepage.BottomDialog
import com.dordarex.whisperschina.home.weixin.WeixinHandler
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import unnamed.DrawableResources

class WechatShareTarget(
    private val content: ContentH5DetailBean,
    private val fragment: ConciergeH5DetailFragment,
    private val dialog: BottomDialog
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        val compress = WeixinHandler.compressByQuality(resource, 32768L, false)
        // A null compression result skips sharing, so the dialog stays open and nothing is
        // recorded.
        compress?.let {
            WeixinHandler.shareWebpage(
                content.shareHtmlUrl,
                content.headLine,
                content.sharedDescription ?: "",
                it
            ) { success ->
                fragment.recordShareToWechat(success)
                // Allows dismissal even after the host's state was saved, where a plain dismiss
                // would throw.
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // 加载失败时使用占位Logo, 缩放为150x150的正方形后分享
        val logoBitmap = BitmapFactory.decodeResource(
            fragment.resources,
            DrawableResources.ic_placeholder_logo
        )
        val resultBitmap = Bitmap.createScaledBitmap(
            logoBitmap,
            150,
            150,
            true
        )
        logoBitmap.recycle()
        val compress = WeixinHandler.compressByQuality(resultBitmap, 32768L, true)
        compress?.let {
            WeixinHandler.shareWebpage(
                content.shareHtmlUrl,
                content.headLine,
                content.sharedDescription ?: "",
                it
            ) { success ->
                fragment.recordShareToWechat(success)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This target keeps no bitmap reference, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
