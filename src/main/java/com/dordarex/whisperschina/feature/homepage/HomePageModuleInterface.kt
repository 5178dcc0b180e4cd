/*
 * Declares what the homepage module needs from its host: the dashboard layer name, the home
 * activity name, action-string navigation, switching the first screen, an unread-message check,
 * the notification center, a campaign popup with an after-animation callback, and a theme pair.
 */
package com.dordarex.whisperschina.feature.homepage

import android.content.Context
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean

interface HomePageModuleInterface {

    /**
     * 業務dashboard場景
     */
    fun getLayer(): String

    /**
     * 首頁的activity name
     */
    fun getHomePageActivityName(): String?


    fun navigateTo(context: Context, action: String?)

    /**
     * 切换首屏 banner 和 inspiration list
     */
    fun scrollShowSecondScreen(fragment: Fragment, isSecond: Boolean)

    /**
     * Suspend function, so callers must call it from a coroutine.
     */
    suspend fun hasUnReadMessage(): Boolean

    fun gotoNotificationCenter(fragment: Fragment)

    fun showMarketCampaignPop(fragment: Fragment, campaign: CampaignBean?, transitionAnimationEnd:() -> Unit)

    fun getTheme(fragment: Fragment): Pair<String, String>?
}
