package com.dordarex.whisperschina.module

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawModuleInterface
import com.dordarex.whisperschina.home.HomeActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class LuckyDrawModuleImplements : LuckyDrawModuleInterface {

    /**
     * Does nothing outside a HomeActivity. It switches to the home page first, then sends the
     * "SwitchToCampaign" intent through LocalBroadcastManager.
     */
    override fun backToHomePageCampaign(fragment: Fragment) {
        val activity = fragment.activity as? HomeActivity ?: return
        activity.jumpToHomePage()
        val intent = Intent()
        intent.action = "SwitchToCampaign"
        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(intent)
    }
}
