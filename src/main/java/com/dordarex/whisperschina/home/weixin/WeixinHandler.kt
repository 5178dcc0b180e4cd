package com.dordarex.whisperschina.home.weixin

import android.graphics.Bitmap
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import com.tencent.mm.opensdk.modelbiz.OpenWebview
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Sharing to WeChat and opening pages in it, through the WeChat OpenSDK.
 */
object WeixinHandler {

    private val wxApi: IWXAPI by lazy {
        val appId = localConfigStore.getWeiXinAppId()
        WXAPIFactory.createWXAPI(BaseApplication.get().applicationContext, appId, true).apply {
            registerApp(appId)
        }
    }

    fun isWxInstalled(): Boolean = wxApi.isWXAppInstalled

    /**
     * JPEG bytes of the bitmap no larger than maxBytes, lowering the quality step by step; null
     * when even the lowest quality is too large.
     */
    fun compressByQuality(bitmap: Bitmap, maxBytes: Long, recycle: Boolean): ByteArray? {
        var quality = 100
        var bytes: ByteArray
        do {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            bytes = stream.toByteArray()
            quality -= 10
        } while (bytes.size > maxBytes && quality > 0)
        if (recycle && !bitmap.isRecycled) bitmap.recycle()
        return bytes.takeIf { it.size <= maxBytes }
    }

    /**
     * Shares a web page to a WeChat chat; callback tells whether the request reached WeChat.
     */
    fun shareWebpage(
        url: String?,
        title: String?,
        description: String,
        thumb: ByteArray,
        callback: (Boolean) -> Unit
    ) {
        val message = WXMediaMessage(WXWebpageObject(url)).apply {
            this.title = title
            this.description = description
            thumbData = thumb
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "webpage" + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        }
        callback(wxApi.sendReq(req))
    }

    /**
     * Opens the red packet cover page in WeChat.
     */
    fun openWeixinRedPackage(url: String) {
        val req = OpenWebview.Req().apply { this.url = url }
        wxApi.sendReq(req)
    }
}
