/*
 * Resumes a suspended caller once the JS bridge reports an image send result, recording a chat
 * image event first whenever data arrives.
 */
package com.dordarex.whisperschina.feature.chat

import com.dordarex.whisperschina.feature.chat.bean.JSSendImageResultRequest
import com.smallbuer.jsbridge.core.OnBridgeCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.gson.Gson

/* 发送图片桥接回调。
功能：处理 JS 发图结果并上报聊天图片发送埋点 */
internal class SendImageCallback(
    private val cont: Continuation<Unit>,
) : OnBridgeCallback {
    override fun onCallBack(data: String?) {
        // Null or empty data resumes without any event.
        if (data.isNullOrEmpty()) {
            cont.resume(Unit)
            return
        }
        val rsp = Gson().fromJson(data, JSSendImageResultRequest::class.java)
        // Success means no errorCode, so a null parse result also counts as success and reports a
        // null code.
        val isSuccess = rsp?.errorCode == null
        ChatCountLy.sendImageEvent(true, isSuccess, rsp?.errorCode?.toString())
        cont.resume(Unit)
    }
}
