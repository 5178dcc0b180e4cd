package com.dordarex.whisperschina

import android.app.Activity
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.version_upgrade.ForcedUpgradeActivity
import java.io.PrintStream
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import unnamed.StringResourceIds7
import unnamed.ViewIds

/** App-wide services (issue 9): logout, token refresh, version check, deep links, push, ... */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {
    companion object {
        private lateinit var out: PrintStream
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            out = System.out
            backend = StartHarness.pointAtStandIn()
        }

        @AfterClass
        @JvmStatic
        fun restoreOut() = System.setOut(out)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun expiredAccessTokenIsRefreshedAndTheFailedCallRetried() {
        backend.addUser("13800138005", "Whispers#2024")
        val home = StartHarness.home("13800138005")
        val stale = UserInfoStore.get().userInfo!!
        backend.expireAccessTokens()
        // The start's work after the notification prompt calls the backend with the stale token.
        answerPermissionPrompt(home, granted = true)
        StartHarness.settle("refreshed tokens") { UserInfoStore.get().userInfo?.refresh_token != stale.refresh_token }
        val fresh = UserInfoStore.get().userInfo!!
        assertTrue(backend.hasSession(fresh.access_token))
        assertFalse(home.isFinishing)
        assertEquals("13800138005", ProfileStore.profile!!.phoneNo)
    }

    @Test
    fun refusedRefreshLogsOutToCheckPhone() {
        backend.addUser("13800138006", "Whispers#2024")
        val home = StartHarness.home("13800138006")
        backend.endSessions("13800138006")
        answerPermissionPrompt(home, granted = true)
        StartHarness.settle("logged out") { home.isFinishing }
        val login = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, login.component!!.className)
        assertNull(UserInfoStore.get().userInfo)
        val main = Robolectric.buildActivity(MainActivity::class.java, login).setup().get()
        StartHarness.settle("check-phone page") { StartHarness.destination(main) == "fragment_check_phone" }
    }

    @Test
    fun newerVersionOffersTheOptionalUpgradeWhichCanBePostponed() {
        val controller = upgradePrompt(target = "4.5.0", accept = null)
        val upgrade = controller.get()
        val dialog = upgrade.supportFragmentManager.findFragmentByTag("forceUpgradeDialog") as DialogFragment
        val root = dialog.requireView()
        assertEquals(upgrade.getString(StringResourceIds7.version_check_update_title), root.findViewById<TextView>(ViewIds.title).text)
        assertEquals("Version 4.5.0 is available.", root.findViewById<TextView>(ViewIds.content).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(ViewIds.neverShowUpdate).visibility)
        root.findViewById<View>(ViewIds.cancel_action).performClick()
        assertTrue(upgrade.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun versionBelowTheAcceptedOneForcesTheUpgradeWhichCannotBePassed() {
        val controller = upgradePrompt(target = "4.6.0", accept = "4.5.0")
        val upgrade = controller.get()
        val dialog = upgrade.supportFragmentManager.findFragmentByTag("forceUpgradeDialog") as DialogFragment
        val root = dialog.requireView()
        assertEquals(upgrade.getString(StringResourceIds7.version_check_update_force_title), root.findViewById<TextView>(ViewIds.title).text)
        assertEquals(upgrade.getString(StringResourceIds7.version_check_update_force_cancel),
            root.findViewById<TextView>(ViewIds.cancel_action).text.toString())
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(upgrade.isFinishing)
        root.findViewById<View>(ViewIds.bottomBtn).performClick()
        assertEquals(backend.baseUrl() + "download/app.apk", shadowOf(upgrade).nextStartedActivity.dataString)
        assertFalse(upgrade.isFinishing)
        controller.pause().stop().destroy()
    }

    /** Home with the stand-in offering these versions; returns the upgrade screen that the start opened. */
    private fun upgradePrompt(target: String, accept: String?): ActivityController<ForcedUpgradeActivity> {
        backend.targetVersion = target
        backend.acceptVersion = accept
        try {
            val home = StartHarness.home()
            val upgrade = ForcedUpgradeActivity::class.java.name
            StartHarness.settle("upgrade prompt") { shadowOf(home).peekNextStartedActivity()?.component?.className == upgrade }
            return Robolectric.buildActivity(ForcedUpgradeActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        } finally {
            backend.targetVersion = null
            backend.acceptVersion = null
        }
    }

    /** Answers the system's permission prompt that the activity opened last, as the user would. */
    private fun answerPermissionPrompt(activity: Activity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }
}
