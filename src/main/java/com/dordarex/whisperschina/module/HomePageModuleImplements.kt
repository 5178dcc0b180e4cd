/*
 * Adapts the home-page feature's interface to the app shell. The greeting and layer come from the
 * stored profile, and unread checks go to the injected NotificationViewModel. Theme lookup,
 * second-screen scrolling, campaign popups and link navigation are handed to the hosting
 * HomeActivity. When the fragment or context belongs to another host, these methods do nothing or
 * return null, so callers must treat empty results as normal.
 */
package com.dordarex.whisperschina.module

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.countly.NotificationEvent
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.displayName
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationViewModel
import com.dordarex.whisperschina.home.ActionPathType
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.store.ProfileStore
import unnamed.StringResourceIds7
import unnamed.ViewIds

class HomePageModuleImplements(private val notificationViewModel: NotificationViewModel) :
    HomePageModuleInterface {
    override fun getHomePageActivityName(): String? {
        // With no stored profile this returns an empty string rather than null, even though the
        // return type allows null.
        val profile = ProfileStore.getProfile() ?: return ""
        // Gender 0 picks gender_man and any other value picks gender_women. The parts are joined
        // with no separator, so displayName "Ann" with gender 0 gives "Hi, Ann" followed directly
        // by that string.
        return "Hi, " + profile.displayName + if (profile.gender == 0) BaseApplication.get()
            .getString(StringResourceIds7.gender_man) else BaseApplication.get()
            .getString(StringResourceIds7.gender_women)
    }

    override fun getLayer(): String {
        val profile = ProfileStore.getProfile() ?: return ""
        return profile.layer ?: ""
    }

    override fun getTheme(fragment: Fragment): Pair<String, String>? {
        val activity = fragment.activity as? HomeActivity ?: return null
        val themeProxy = activity.homeActivityThemeProxy ?: return null
        val appearanceTheme = themeProxy.appearanceTheme ?: return null

        // A missing themeId or theme becomes "", so once an appearance theme exists the pair never
        // holds a null half.
        return Pair(appearanceTheme.themeId?.toString() ?: "", appearanceTheme.theme.orEmpty())
    }

    override fun gotoNotificationCenter(fragment: Fragment) {
        val bundle = bundleOf(
            "resource" to "Homepage"
        )
        fragment.findNavController().navigateSafe(
            ViewIds.action_homePageFragment_to_notificationListFragment,
            bundle
        )
        NotificationEvent.MessageEvent().record()
    }

    override suspend fun hasUnReadMessage(): Boolean {
        return notificationViewModel.hasNewMessage()
    }

    override fun navigateTo(context: Context, action: String?) {
        val bean = action?.toNavigationBean()
        // A null or unparsable action, or any context other than HomeActivity, makes this a no-op.
        if (bean != null && context is HomeActivity) {
            context.openMessageLink(bean, ActionPathType.CUSTOM)
        }
    }

    override fun scrollShowSecondScreen(fragment: Fragment, isSecond: Boolean) {
        val activity = fragment.activity as? HomeActivity
        activity?.contentPageShowSecondScreen(isSecond)
    }

    override fun showMarketCampaignPop(
        fragment: Fragment,
        campaign: CampaignBean?,
        transitionAnimationEnd: () -> Unit
    ) {
        val activity = fragment.activity as? HomeActivity
        activity?.showMarketCampaignPop(campaign) { transitionAnimationEnd() }
    }
}
