/*
 * Answers the notification feature's callbacks from app-wide stores: the user preferences file
 * name, a one-shot celebration flag, chat-item routing and notification opening. Chat routing
 * first checks coin approval on the profile, then the page-level CTA. It ends in the chat screen,
 * a guide dialog or a coin-checking dialog.
 */
package com.dordarex.whisperschina.module

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.jumpToChat
import com.example.myjetpackapplication.extensions.openMessageLink
import com.example.myjetpackapplication.extensions.showCoinCheckingDialog
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.feature.notification.INotificationModuleInterface
import com.dordarex.whisperschina.home.ActionPathType
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.service.notification.model.NotificationBean
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.UserInfoStore
import unnamed.ViewIds

class NotificationModuleImpl : INotificationModuleInterface {

    override fun getUserSharedPreferenceFileName(): String {
        return UserInfoStore.get().user_sp_file
    }

    override fun needShowCelebrationTipInChat(): Boolean {
        // Reading the flag clears it. Only the first call after it is set returns true, and later
        // calls return false until it is set again.
        return if (LayerUpdateViewModel.needShowCelebrationTipInChat()) {
            LayerUpdateViewModel.clearStateShowCelebrationInChat()
            return true
        } else {
            false
        }
    }

    override fun onChatItemClick(fragment: Fragment) {
        val profile = ProfileStore.getProfile()
        // A missing profile makes this null != false, which is true, so an absent profile is
        // handled like an approved one. Only an explicit false reaches the coin-checking dialog.
        if (profile?.isCoinCheckApproved() != false) {

            // 检查 content/detail
            val pageLevelCta = PageLevelStore.getPageLevelBean()?.let { pageLevelBean ->
                pageLevelBean.contentDetail?.let { contentDetail ->
                    contentDetail.cta?.let { cta ->
                        cta.isEnable()
                    }
                } ?: false
            } ?: false

            // Any missing link in the chain (page-level bean, contentDetail or cta) counts as a
            // disabled CTA and leads to the guide dialog instead of chat.
            if (pageLevelCta) {
                fragment.activity?.jumpToChat(
                    "message:chat list",
                )
            } else {
                fragment.findNavController().navigateSafe(
                    ViewIds.action_notificationListFragment_to_rrGuideDialogFragment,
                    bundleOf(
                        "source" to 1
                    )
                )
            }

        } else {
            fragment.activity?.showCoinCheckingDialog()
        }
    }

    override fun openNotification(fragment: Fragment, bean: NotificationBean) {
        // The title and subtitle are written into the parsed bean's param only when it has one. A
        // null action passes a null bean on to openMessageLink.
        val actionBean = bean.action?.toNavigationBean()?.apply {
            this.param?.messageTitle = bean.title
            this.param?.messageSubTitle = bean.subtitle
        }

        fragment.activity?.openMessageLink(
            actionBean,
            ActionPathType.NOTIFICATION_CENTER
        )
    }
}
