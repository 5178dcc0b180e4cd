/*
 * Handles callbacks from the GeTui push SDK, mostly by logging them. A transmitted message is
 * first acknowledged to GeTui with a feedback call, then its payload is logged as text. A new
 * client id is saved to shared preferences. An arriving notification's intent URI is handed to
 * GeTuiPushUtil. Command receipts are routed by action code to private helpers that turn the
 * numeric result code into a readable label for the log.
 */
package com.dordarex.whisperschina.getui

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.FeedbackCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.push.GeTuiPushUtil
import timber.log.Timber

/**
 * @description 继承 GTIntentService 接收来自个推的消息<br></br>
 *
 * onReceiveMessageData 处理透传消息<br></br>
 * onReceiveClientId 接收 cid <br></br>
 * onReceiveOnlineState cid 离线上线通知 <br></br>
 * onReceiveCommandResult 各种事件处理回执 <br></br>
 */
class WhispersGeTuiIntentService : GTIntentService() {
    /**
     * 为了观察透传数据
     */
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        val appId = msg.appid
        val taskId = msg.taskId
        val messageId = msg.messageId
        val payload = msg.payload
        val pkgName = msg.pkgName
        val clientId = msg.clientId
        // 第三方回执调用接口
        val result = PushManager.getInstance().sendFeedbackMessage(
            context,
            taskId,
            messageId,
            90001
        )
        // The acknowledgement result is only logged. A failed acknowledgement does not stop the
        // payload from being logged.
        Timber.i("call sendFeedbackMessage = %s", if (result) "success" else "failed")
        Timber.i(
            """
            onReceiveMessageData -> appid = $appId
            taskid = $taskId
            messageid = $messageId
            payload = $payload
            pkg = $pkgName
            cid = $clientId
            """.trimIndent()
        )
        // The payload is a nullable byte array, so both the null and non-null cases are logged.
        if (payload == null) {
            Timber.i("receiver payload = null")
        } else {
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val data = String(payload)
            Timber.i("receiver payload = %s", data)
        }
    }

    /**
     * 接收 cid
     */
    override fun onReceiveClientId(context: Context, clientid: String) {
        Timber.i("onReceiveClientId -> clientid = $clientid")
        // The preference is written through the application context taken from BaseApplication,
        // not through the callback's context.
        val appCtx = BaseApplication.get().applicationContext
        // The client id is stored under the key push_client_id, so any code that reads it back
        // must use the same key.
        SharedPreferenceUtil.setParam(appCtx,"push_client_id",clientid)
    }

    /**
     * cid 离线上线通知
     */
    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        val state = if (online) "online" else "offline"
        Timber.i("onReceiveOnlineState -> %s", state)
    }

    /**
     * 各种事件处理回执
     */
    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
        Timber.i("onReceiveCommandResult -> %s",cmdMessage)
        // 按回执的 action 分发，其余 action 不处理
        when (cmdMessage.action) {
            10009 -> setTagResult(cmdMessage as SetTagCmdMessage)
            10010 -> bindAliasResult(cmdMessage as BindAliasCmdMessage)
            10011 -> unbindAliasResult(cmdMessage as UnBindAliasCmdMessage)
            10006 -> feedbackResult(cmdMessage as FeedbackCmdMessage)
        }
    }

    /**
     * 接收通知栏消息
     */
    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage) {
        // The intent URI is forwarded only when a notification arrives. The click callback below
        // just logs.
        GeTuiPushUtil.handleArriveNotification(context,msg.intentUri)
        Timber.i(
            """
            onNotificationMessageArrived -> appid = ${msg.appid}
            taskid = ${msg.taskId}
            messageid = ${msg.messageId}
            pkg = ${msg.pkgName}
            cid = ${msg.clientId}
            title = ${msg.title}
            content = ${msg.content}
            intentUri = ${msg.intentUri}
            payLoad = ${msg.payload}
            """.trimIndent()
        )
    }

    /**
     * Clicks are logged only, and nothing is forwarded from here.
     */
    override fun onNotificationMessageClicked(context: Context, msg: GTNotificationMessage) {
        Timber.i(
            """
            onNotificationMessageClicked -> appid = ${msg.appid}
            taskid = ${msg.taskId}
            messageid = ${msg.messageId}
            pkg = ${msg.pkgName}
            cid = ${msg.clientId}
            title = ${msg.title}
            content = ${msg.content}
            intentUri = ${msg.intentUri}
            payLoad = ${msg.payload}
            """.trimIndent()
        )
    }

    override fun onReceiveServicePid(context: Context, pid: Int) {
        Timber.i("onReceiveServicePid -> $pid")
    }

    private fun bindAliasResult(bindAliasCmdMessage: BindAliasCmdMessage) {
        val sn = bindAliasCmdMessage.sn
        val code = bindAliasCmdMessage.code
        // The SDK delivers the code as a string, and it is parsed to an int here. parseInt throws
        // NumberFormatException for text that is not a decimal integer. Codes not listed, for
        // example 30004, fall through to the unknown label.
        val text: String = when (Integer.parseInt(code)) {
            0 -> "bind_alias_success"
            30001 -> "bind_alias_error_frequency"
            30002 -> "bind_alias_error_param_error"
            30003 -> "bind_alias_error_request_filter"
            30005 -> "bind_alias_error_cid_lost"
            30006 -> "bind_alias_error_connect_lost"
            30007 -> "bind_alias_error_alias_invalid"
            30008 -> "bind_alias_error_sn_invalid"
            else -> "bind_alias_unknown_exception"
        }
        Timber.i("bindAlias result sn = $sn, code = $code, text = $text")
    }

    private fun unbindAliasResult(unBindAliasCmdMessage: UnBindAliasCmdMessage) {
        val sn = unBindAliasCmdMessage.sn
        val code = unBindAliasCmdMessage.code
        // This uses the same code table as bindAliasResult, with labels prefixed unbind_.
        val text: String = when (Integer.parseInt(code)) {
            0 -> "unbind_alias_success"
            30001 -> "unbind_alias_error_frequency"
            30002 -> "unbind_alias_error_param_error"
            30003 -> "unbind_alias_error_request_filter"
            30005 -> "unbind_alias_error_cid_lost"
            30006 -> "unbind_alias_error_connect_lost"
            30007 -> "unbind_alias_error_alias_invalid"
            30008 -> "unbind_alias_error_sn_invalid"
            else -> "unbind_alias_unknown_exception"
        }
        Timber.i("unbindAlias result sn = $sn, code = $code, text = $text")
    }

    private fun setTagResult(setTagCmdMsg: SetTagCmdMessage) {
        val sn = setTagCmdMsg.sn
        val code = setTagCmdMsg.code
        // Tag codes lie in the 20001 to 20011 range. 20007 is not listed, so it gets the else
        // label, as does any other unlisted value.
        val text: String = when (Integer.parseInt(code)) {
            0 -> "add_tag_success"
            20001 -> "add_tag_error_count"
            20002 -> "add_tag_error_frequency"
            20003 -> "add_tag_error_repeat"
            20004 -> "add_tag_error_unbind"
            20005 -> "add_tag_unknown_exception"
            20006 -> "add_tag_error_null"
            20008 -> "add_tag_error_not_online"
            20009 -> "add_tag_error_black_list"
            20010 -> "add_tag_error_exceed"
            20011 -> "add_tag_error_tagIllegal"
            else -> "unkonw"
        }
        Timber.i("settag result sn = $sn, code = $code, text = $text")
    }

    /**
     * A feedback receipt is logged field by field, with no code translation.
     */
    private fun feedbackResult(feedbackCmdMsg: FeedbackCmdMessage) {
        Timber.i(
            """
            onReceiveCommandResult -> appid = ${feedbackCmdMsg.appid}
            taskid = ${feedbackCmdMsg.taskId}
            actionid = ${feedbackCmdMsg.actionId}
            result = ${feedbackCmdMsg.result}
            cid = ${feedbackCmdMsg.clientId}
            timestamp = ${feedbackCmdMsg.timeStamp}
            """.trimIndent()
        )
    }
}
