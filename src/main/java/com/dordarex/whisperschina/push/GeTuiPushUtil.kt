/*
 * Turns GeTui push events into app navigation. Arrival events come as an intent URI and open
 * events as an Intent, and each reads a "payload" JSON string. getActionParam turns that payload
 * into a NotificationExtraActionBean, which is put in a Bundle under KEY_NOTIFICATION_BEAN and
 * stored in GeTuiPushStore before HomeActivity is started. An opened push with no usable payload
 * is treated as chat only when the KEY_CHAT extra is present. HomeActivity is launched only while
 * BaseApplication.activityExisting() is true, and on the open paths only for a logged-in user.
 */
package com.dordarex.whisperschina.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.igexin.sdk.PushManager
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.service.notification.model.NotificationBean
import com.dordarex.whisperschina.store.GeTuiPushStore
import com.dordarex.whisperschina.store.UserInfoStore
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GeTuiPushUtil {
    //个推保存的消息标识，非常重要，用以点击打开通知时的跳转
    const val KEY_NOTIFICATION_BEAN = "notificationExtraActionBean"
    const val KEY_CHAT = "_push_msgid"//聊天消息附带的参数，以此区分
    /**
     * Runs the region pre-init first, then starts the GeTui SDK and resets the app badge to 0, and
     * ends with RegionVersionConfig.initSdk; preInit performs only the first of these steps.
     */
    fun init(context: Context) {
        Timber.i("initializing geTui sdk...")
        RegionVersionConfig.preInitSdk(context)
        PushManager.getInstance().initialize(context)
        PushManager.getInstance().setBadgeNum(context, 0)

        RegionVersionConfig.initSdk()
    }

    fun preInit(context: Context) {
        RegionVersionConfig.preInitSdk(context)
    }

    /**
     * The intent exists only when UserInfoStore has a user; otherwise nothing is started, though a
     * parsed bean is still stored. Both branches start the same intent, so the bean only decides
     * whether GeTuiPushStore receives a bundle.
     */
    private fun handleCommonPushMsgForActivity(context: Context, notificationStr: String) {
        val intent =
            if (UserInfoStore.get().userInfo != null) {
                Intent(context, HomeActivity::class.java)
            } else {
                null
            }

        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP brings an
        // existing HomeActivity forward by clearing what sits above it.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val notificationExtraActionBean = getActionParam(notificationStr)
        if (notificationExtraActionBean != null) {
            val bundle = Bundle()
            bundle.putParcelable(KEY_NOTIFICATION_BEAN, notificationExtraActionBean)
            GeTuiPushStore.setPushBundle(bundle)
            if (BaseApplication.get().activityExisting() ) {
                intent?.let {
                    context.startActivity(intent)
                    if (UserInfoStore.get().userInfo != null && context is Activity) context.finish()
                }

            }

        } else {
            if (BaseApplication.get().activityExisting()) {
                intent?.let {
                    context.startActivity(intent)
                    if (UserInfoStore.get().userInfo != null && context is Activity) context.finish()
                }
            }
        }


    }


    /**
     * Acts only on screen "layerupdate" with subscreen "fromProspectToOwner". A null bean fails
     * both equals checks, so unparseable payloads and every other screen are ignored. Unlike the
     * open paths, this one launches without checking for a logged-in user.
     */
    private fun handleGeTuiPushMsgArrivedForNotification(context: Context, notificationStr: String) {
        Timber.i("user geTuiPush msg arrived, key = $notificationStr")
        val notificationExtraActionBean = getActionParam(notificationStr)

        if (notificationExtraActionBean?.screen.equals("layerupdate") && notificationExtraActionBean?.subscreen.equals("fromProspectToOwner")
        ) {

            Timber.i("user geTuiPush msg arrived, layer update homeExisting: ${BaseApplication.get().activityExisting()}")

            if (BaseApplication.get().activityExisting()) {
                Timber.i("user geTuiPush msg arrived, layer update home existing")
                val intent = Intent(context, HomeActivity::class.java)
                intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                notificationExtraActionBean?.let { actionBean ->
                    actionBean.arrived = true
                    val bundle = Bundle()
                    bundle.putParcelable(KEY_NOTIFICATION_BEAN, actionBean)
                    GeTuiPushStore.setPushBundle(bundle)
                    context.startActivity(intent)

                    // Only while some activity is in the foreground, and then only the newest active
                    // notification, the one this push just posted, is cancelled.
                    if (BaseApplication.get().foreActivityCount > 0) {
                        val notificationManager =
                            BaseApplication.get().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

                        val activeNotifications = notificationManager?.activeNotifications
                        // With no active notifications, maxByOrNull returns null and nothing is
                        // cancelled.
                        activeNotifications?.maxByOrNull { it.postTime }?.let { statusBarNotification ->
                            notificationManager?.cancel(statusBarNotification.id)
                        }
                        Timber.i("user geTuiPush msg arrived, message delete ${actionBean.notificationId}".toString())
                    }
                }
            }
        }
    }


    /**
     * Runs only when the extras carry KEY_CHAT, and stores a fixed bean built from the literal
     * "chat" even with no logged-in user. The launch conditions match the common path, except that
     * only a MainActivity caller is finished.
     */
    private fun setChatData(context: Context, extras: Bundle?) {
        if (extras != null && extras.containsKey(KEY_CHAT)) {
            Timber.d("user chat msg OpenClick")
            val intent =
                if (UserInfoStore.get().userInfo != null) {
                    Intent(context, HomeActivity::class.java)
                } else {
                    null
                }

            intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val actionBean = "chat"
            val notificationExtraActionBean =
                NotificationExtraActionBean("chat", "", 0L, "", actionBean, "", null)

            val bundle = Bundle()
            bundle.putParcelable(KEY_NOTIFICATION_BEAN, notificationExtraActionBean)
            GeTuiPushStore.setPushBundle(bundle)

            if (BaseApplication.get().activityExisting()) {
                intent?.let {
                    context.startActivity(intent)
                    if (UserInfoStore.get().userInfo != null && context is MainActivity) context.finish()
                }
            }
        }
    }


    /**
     * intentUri is parsed with URI_INTENT_SCHEME and its "payload" extra is passed to the arrival
     * handler. Any exception is caught and logged, and a missing payload is skipped.
     */
    fun handleArriveNotification(context: Context, intentUri: String?) {
        try {
            val intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME)
            val payload: String? = intent?.getStringExtra("payload")
            payload?.let {
                handleGeTuiPushMsgArrivedForNotification(
                    context,
                    it
                )
            }
            Timber.i("parseIntentUri payload correct: $payload")
        } catch (e: Exception) {
            Timber.e("parseIntentUri failed $e")
        }
    }

    fun handleOpenNotification(context: Context, intent: Intent) {
        try {
            val payload = intent.getStringExtra("payload")
            // A payload that is null, blank or the text "null" in any case goes to the chat path.
            // equals on a null String? gives false, and `or` evaluates both sides.
            if ((payload.isNullOrBlank()) or payload.equals("null", true)) {
                Timber.i("Notification payload blank!")
                setChatData(context, intent.extras)
            } else {
                Timber.i("save to cached payload: $payload")
                payload?.let {
                    handleCommonPushMsgForActivity(context, payload)
                }
            }

        } catch (e: Exception) {
            Timber.e("handleOpenNotification failed $e")
        }
        // Runs after either branch, even when handling threw, because the catch above swallows the
        // exception.
        feedBackOpenNotification(intent)
    }

    private fun feedBackOpenNotification(intent: Intent) {
        //从intent中得到gtaction
        val gtaction = intent.getStringExtra("gtaction")
        if (gtaction.isNullOrBlank() or gtaction.equals("null", true)) {
            return
        }
        try {
            val gttask = intent.getStringExtra("gttask")
            // The feedback id is the MD5 of gttask followed by a 32-character UUID with its dashes
            // removed. BigInteger(1, digest).toString(16) prints it as positive hex without
            // leading zeros, so it can be shorter than 32 characters.
            val msgId = UUID.randomUUID().toString().replace("-", "")
            //反馈消息id：gttask与随机串的MD5
            val digest = MessageDigest.getInstance("MD5").digest((gttask + msgId).toByteArray())
            val sign = BigInteger(1, digest).toString(16)
            // gtaction must parse as an Int; a non-numeric value throws NumberFormatException,
            // which the catch below logs instead of sending.
            PushManager.getInstance().sendFeedbackMessage(
                BaseApplication.get().applicationContext,
                gttask,
                sign,
                gtaction!!.toInt()
            )
            Timber.i("sendFeedback success")
        } catch (e: Exception) {
            Timber.e("sendFeedback failed $e")
        }
    }

    /**
     * Deserialises the payload into a NotificationBean with Gson and converts its action with
     * toNavigationBean. Returns null when the action is absent, when the conversion yields null,
     * or when any Throwable is thrown along the way.
     */
    fun getActionParam(notificationStr: String): NotificationExtraActionBean? {
        try {
            val notificationBean: NotificationBean =
                Gson().fromJson(notificationStr, object : TypeToken<NotificationBean>() {}.type)
            Timber.i(notificationBean.action)
            val action = notificationBean.action
            action?.toNavigationBean()?.let {
                return it
            }
        } catch (e: Throwable) {
            Timber.e(e.toString())
        }
        return null
    }


}
