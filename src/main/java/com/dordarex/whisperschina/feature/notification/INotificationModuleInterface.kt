package com.dordarex.whisperschina.feature.notification

import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.service.notification.model.NotificationBean

/**
 * Callbacks the notification feature needs from its host: the preference file name, the chat tip
 * check and item clicks.
 */
interface INotificationModuleInterface {
    /*
        user sharedPreference file name
     */
    fun getUserSharedPreferenceFileName(): String

    /*
        is need show celebration tip
     */

    fun needShowCelebrationTipInChat(): Boolean
    fun onChatItemClick(fragment: Fragment)

    /*
        click on notification item
     */
    fun openNotification(fragment: Fragment, notification: NotificationBean)

}
