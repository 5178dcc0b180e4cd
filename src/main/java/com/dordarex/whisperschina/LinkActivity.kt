/*
 * Handles incoming deep links. It reads the intent's URI and turns recognised paths into a
 * NotificationExtraActionBean. The bean is placed in a Bundle and stored through GeTuiPushStore.
 * The activity then starts HomeActivity or MainActivity and finishes itself. onCreate and
 * onNewIntent both run this same path.
 */
package com.dordarex.whisperschina

import android.content.Intent
import android.os.Bundle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.feature.notification.model.ActionParam
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.store.GeTuiPushStore

class LinkActivity : BaseActivity() {

    private fun handleIntent(intent: Intent?) {
        val data = intent?.data
        // This local shadows the parameter. HomeActivity is the target when activityExisting()
        // returns true, and MainActivity otherwise.
        val intent = if (BaseApplication.get().activityExisting()) {
            Intent(this, HomeActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        // Paths are matched with contains and tested in order, so a path only needs to include the
        // segment anywhere. The first matching branch wins.
        val bean = if (data != null &&  data.path?.contains("whispers-cn/content/detail") == true) {
            NotificationExtraActionBean(
                subscreen = "detail",
                "",
                contentId = try {
                    // A missing contentId gives 0. A non-numeric value such as "abc" throws inside
                    // toLong, is caught, and also gives 0.
                    data.getQueryParameter("contentId")?.toLong() ?: 0L
                } catch (e: Exception) {
                    0L
                },
                "",
                screen = "content",
                null,
                param = ActionParam.build().copy(anchor = try { data.getQueryParameter("anchor")} catch (e: Exception) {null}),
                null,
                null
            )
        } else if (data != null &&  data.path?.contains("whispers-cn/events/albumDetail") == true) {
            // The album and gallery branches keep the original URI as actionUri. Only the album
            // branch also carries an anchor.
            NotificationExtraActionBean(
                subscreen = "albumDetail",
                publishChannel = "",
                screen = "events",
                notificationId = null,
                param = ActionParam.build().copy(anchor = try { data.getQueryParameter("anchor")} catch (e: Exception) {null}),
                actionUri = data
            )
        } else if (data != null &&  data.path?.contains("whispers-cn/bespoke/galleryDetail") == true) {
            NotificationExtraActionBean(
                subscreen = "galleryDetail",
                publishChannel = "",
                screen = "bespoke",
                notificationId = null,
                param = null,
                actionUri = data
            )
        } else {
            // An unmatched path or a null URI falls through here, with the raw URI string, or
            // null, as subscreen.
            NotificationExtraActionBean(
                subscreen = data?.toString(),
                "",
                0L,
                "",
                "deepLink",
                null,
                null
            )
        }
        val args = Bundle()
        args.putParcelable("notificationExtraActionBean", bean)
        // With CLEAR_TOP, if the target activity already exists in the task, the activities above
        // it are removed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // The bean is handed over through the store rather than as intent extras, and it is stored
        // before the target activity is started.
        GeTuiPushStore.setPushBundle(args)
        startActivity(intent)
        // Finishing here keeps this activity out of the back stack once it has forwarded the link.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A link arriving while this activity instance is reused goes through the same mapping and
        // forwarding.
        handleIntent(intent)
    }
}
