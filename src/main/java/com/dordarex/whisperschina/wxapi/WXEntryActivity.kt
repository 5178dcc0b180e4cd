/*
 * Receives the calls that the WeChat SDK routes to this app and turns a show-message request into
 * a launch of the app. onCreate builds the SDK handle from the stored app id, and both onCreate
 * and onNewIntent hand the incoming intent to it. The SDK then calls back onReq or onResp. For a
 * show-message request, onReq reads an action string from the message's extra info and saves the
 * matching navigation bean in GeTuiPushStore. It then starts the home or main screen. Both
 * callbacks always finish the activity.
 */
package com.dordarex.whisperschina.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import com.dordarex.whisperschina.store.GeTuiPushStore
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import timber.log.Timber

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set only in onCreate, so onNewIntent depends on onCreate having run first.
     */
    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(
            BaseApplication.get().applicationContext,
            localConfigStore.getWeiXinAppId()
        )
        // The SDK reads the intent and calls onReq or onResp on this handler.
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Timber.e("WeChat onReq=$req")
        // Other request types, or a null request, start nothing and go straight to finish.
        if (req != null && req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            if (req is ShowMessageFromWX.Req) {
                val extInfo = req.message.messageExt
                Timber.e("WeChat extInfo=$extInfo")
                // HomeActivity is chosen when the app already has an activity; otherwise
                // MainActivity starts the app.
                val intent = if (BaseApplication.get().activityExisting()) {
                    Intent(this, HomeActivity::class.java)
                } else {
                    Intent(this, MainActivity::class.java)
                }
                // A missing or malformed extInfo simply means no navigation target
                val action = try {
                    JSONObject(extInfo).getString("action")
                } catch (e: Exception) {
                    null
                }
                val bean: NotificationExtraActionBean? = action?.toNavigationBean()
                bean?.let {
                    val bundle = Bundle().apply {
                        putParcelable("notificationExtraActionBean", bean)
                    }
                    // The bean is kept in the shared push store under
                    // "notificationExtraActionBean" rather than put on the intent.
                    GeTuiPushStore.setPushBundle(bundle)
                }
                // CLEAR_TOP removes any activities above an existing instance of the target in its
                // task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        Timber.e("WeChat onResp =$resp")
        // Responses are only logged; nothing else is done with them.
        finish()
    }
}
