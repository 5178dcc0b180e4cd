/*
 * Runs the app under Robolectric against the backend object from StandInTest, covering token
 * refresh and logout, upgrade prompts, policy consent, biometrics, notification permission, push,
 * analytics, deep links, WeChat entry, downloaded media, vehicle pages and routes. A test seeds
 * backend data, starts the app through StartHarness, answers system prompts with the private
 * helpers, then polls with StartHarness.settle until asynchronous work lands before asserting on
 * views, app stores and what the backend recorded. Shared backend fields that a test changes are
 * reset in finally blocks so later tests start without them. The private helpers hand links,
 * WeChat intents and permission answers to the app the way the platform would.
 */
package com.dordarex.whisperschina

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dordarex.whisperschina.common.RouteNodeManager
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.store.GeTuiPushStore
import com.dordarex.whisperschina.store.UserPrivacyStore
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.version_upgrade.ForcedUpgradeActivity
import com.dordarex.whisperschina.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.google.gson.JsonObject
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.StringResourceIds
import unnamed.StringResourceIds7
import unnamed.StringResources
import unnamed.ViewIds

/** App-wide services: logout, token refresh, version check, deep links, push, ... */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xhdpi", instrumentedPackages = ["com.tencent.mm.opensdk"], shadows = [ServicesJobsTest.DeviceBiometricPrompt::class])
class ServicesJobsTest : StandInTest() {
    /** The device's biometric prompt: a success hands back the CryptoObject it was started with (Robolectric's drops it). */
    @Implements(BiometricPrompt::class)
    class DeviceBiometricPrompt : ShadowBiometricPrompt() {
        /**
         * Keeps the crypto object, executor and callback before Robolectric's shadow does its own
         * bookkeeping, so succeed can answer with the same crypto object the app started with.
         */
        @Implementation
        override fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor,
                                  callback: BiometricPrompt.AuthenticationCallback) {
            session = Triple(crypto, executor, callback)
            super.authenticate(crypto, cancel, executor, callback)
        }

        companion object {
            /**
             * Non-null while a prompt waits for an answer; set by authenticate, cleared by
             * succeed. As a companion field it is shared by every test in the process.
             */
            var session: Triple<BiometricPrompt.CryptoObject, Executor, BiometricPrompt.AuthenticationCallback>? = null

            fun succeed() {
                // Needs a pending prompt; with none the !! throws.
                val (crypto, executor, callback) = session!!
                // Cleared before the answer is sent, so each prompt is answered once and pollers
                // see it consumed.
                session = null
                // AuthenticationResult has no public constructor, so it is built by reflection
                // from the kept crypto object and the biometric result type.
                val result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                    ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
                    ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
                // The callback runs on the executor the app supplied, as the platform prompt would
                // deliver it.
                executor.execute { callback.onAuthenticationSucceeded(result) }
            }
        }
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheFailedCallRetried() {
        backend.addUser("13800138005", "Whispers#2024")
        val home = StartHarness.home("13800138005")
        val stale = UserInfoStore.get().userInfo!!
        // Invalidates the access token just issued, so the next authenticated call fails and has
        // to be refreshed.
        backend.expireAccessTokens()
        // The start's work after the notification prompt calls the backend with the stale token.
        answerPermissionPrompt(home, granted = true)
        // Done once the stored refresh token differs from the one saved before the expiry.
        StartHarness.settle("refreshed tokens") { UserInfoStore.get().userInfo?.refresh_token != stale.refresh_token }
        val fresh = UserInfoStore.get().userInfo!!
        // The new access token is live at the backend, Home stayed open and the retried call
        // filled the profile.
        assertTrue(backend.hasSession(fresh.access_token))
        assertFalse(home.isFinishing)
        assertEquals("13800138005", ProfileStore.profile!!.phoneNo)
    }

    @Test
    fun refusedRefreshLogsOutToCheckPhone() {
        backend.addUser("13800138006", "Whispers#2024")
        val home = StartHarness.home("13800138006")
        // Ends every session of this user, so the refresh attempt is refused too.
        backend.endSessions("13800138006")
        answerPermissionPrompt(home, granted = true)
        StartHarness.settle("logged out") { home.isFinishing }
        // Logout shows as Home finishing after starting MainActivity; that intent is then launched
        // to reach the phone-number page.
        val login = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, login.component!!.className)
        assertNull(UserInfoStore.get().userInfo)
        val main = Robolectric.buildActivity(MainActivity::class.java, login).setup().get()
        StartHarness.settle("check-phone page") { StartHarness.destination(main) == "fragment_check_phone" }
    }

    @Test
    fun logoutEndsTheSessionAtTheStandInAndReturnsToCheckPhone() {
        val account = backend.addUser("13800138004", "Whispers#2024")
        // Logs in and closes Home at once, leaving the tokens stored for the next launch.
        StartHarness.home("13800138004").finish()
        val token = UserInfoStore.get().userInfo!!.access_token
        // Registration is awaited first so the logout below can be checked to remove the push
        // handle.
        StartHarness.settle("push registration") { backend.pushHandles("13800138004").isNotEmpty() }
        // With the profile marked Rejected, the next launch is expected to end the session and
        // drop the push handle.
        account.profile.addProperty("coinCheckStatus", "Rejected")
        val main = StartHarness.launch().get()
        StartHarness.settle("logged out") { !backend.hasSession(token) && backend.pushHandles("13800138004").isEmpty() }
        StartHarness.settle("check-phone page") { StartHarness.destination(main) == "fragment_check_phone" }
        assertNull(UserInfoStore.get().userInfo)
    }

    @Test
    fun newerVersionOffersTheOptionalUpgradeWhichCanBePostponed() {
        // Target 4.5.0 with no accepted floor gives the optional upgrade.
        val controller = upgradePrompt(target = "4.5.0", accept = null)
        val upgrade = controller.get()
        val root = StartHarness.dialog(upgrade, "forceUpgradeDialog")
        assertEquals(upgrade.getString(StringResourceIds7.version_check_update_title), root.findViewById<TextView>(ViewIds.title).text)
        assertEquals("Version 4.5.0 is available.", root.findViewById<TextView>(ViewIds.content).text.toString())
        // The never-show option appears in the optional case.
        assertEquals(View.VISIBLE, root.findViewById<View>(ViewIds.neverShowUpdate).visibility)
        root.findViewById<View>(ViewIds.cancel_action).performClick()
        assertTrue(upgrade.isFinishing)
        // Runs the upgrade activity through the rest of its lifecycle.
        controller.pause().stop().destroy()
    }

    @Test
    fun upgradePromptRotatedStaysOneDialogWhichCanBePostponed() {
        // Rotation recreates the activity; the dialog fragment is restored rather than shown
        // twice.
        val upgrade = StartHarness.rotate(upgradePrompt(target = "4.5.0", accept = null).get())
        val root = StartHarness.dialog(upgrade, "forceUpgradeDialog")
        assertEquals(1, upgrade.supportFragmentManager.fragments.count { it is DialogFragment })
        StartHarness.tapShown(root.findViewById(ViewIds.cancel_action))
        assertTrue(upgrade.isFinishing)
        StartHarness.controller(upgrade).pause().stop().destroy()
    }

    @Test
    fun versionBelowTheAcceptedOneForcesTheUpgradeWhichCannotBePassed() {
        // The app reports 4.4.0 (see the upgrade analytics test), below the accepted 4.5.0, so the
        // upgrade is forced.
        val controller = upgradePrompt(target = "4.6.0", accept = "4.5.0")
        val upgrade = controller.get()
        val root = StartHarness.dialog(upgrade, "forceUpgradeDialog")
        val dialog = upgrade.supportFragmentManager.findFragmentByTag("forceUpgradeDialog") as DialogFragment
        assertEquals(upgrade.getString(StringResourceIds7.version_check_update_force_title), root.findViewById<TextView>(ViewIds.title).text)
        assertEquals(upgrade.getString(StringResourceIds7.version_check_update_force_cancel),
            root.findViewById<TextView>(ViewIds.cancel_action).text.toString())
        // Back on the forced dialog neither dismisses it nor finishes the activity.
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(upgrade.isFinishing)
        // The bottom button starts a view of the APK URL on the backend, and the prompt stays
        // open.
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
            // peek leaves the intent queued so the next line can take it.
            StartHarness.settle("upgrade prompt") { shadowOf(home).peekNextStartedActivity()?.component?.className == upgrade }
            // The upgrade activity is built from the very intent Home started.
            return Robolectric.buildActivity(ForcedUpgradeActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        } finally {
            backend.targetVersion = null
            backend.acceptVersion = null
        }
    }

    @Test
    fun newerRequiredDocumentsAskForReconsentWhichTheStandInRecords() {
        backend.addUser("13800138015", "Whispers#2024")
        val home = StartHarness.home("13800138015")
        // The current version is saved so the finally block can restore it.
        val current = backend.documentVersion("")
        // Appending .1 makes a newer version, for example 3 becomes 3.1.
        backend.addDocumentVersion("", "$current.1")
        try {
            answerPermissionPrompt(home, granted = true)
            val agree = home.getString(StringResources.i_agree)
            val dialog = { home.supportFragmentManager.findFragmentByTag("policyDialogFragment") as? DialogFragment }
            // Waits until the policy dialog's OK button reads the agree text.
            StartHarness.settle("re-consent dialog") { dialog()?.dialog?.findViewById<TextView>(ViewIds.okBtn)?.text == agree }
            val shown = dialog()!!
            assertTrue(shown.dialog!!.findViewById<TextView>(ViewIds.tv_policy).text.contains("Terms of Use"))
            shown.dialog!!.findViewById<View>(ViewIds.okBtn).performClick()
            // The dialog is removed once the acceptance went through.
            StartHarness.settle("re-consent accepted") { !shown.isAdded }
            assertEquals("$current.1", backend.acceptedVersion("13800138015", ""))
        } finally {
            backend.addDocumentVersion("", current)
        }
    }

    @Test
    fun consentGivenBeforeLoginIsRecordedForTheUserAfterLogin() {
        backend.addUser("13800138021", "Whispers#2024")
        val main = StartHarness.launch().get()
        // Consent is given on the launcher before any login.
        StartHarness.accept(StartHarness.consentReady(main))
        StartHarness.openPasswordPage(main, "13800138021")
        StartHarness.submitPassword(main, "Whispers#2024")
        StartHarness.settle("home") { main.isFinishing }
        // Nothing is recorded for the user at login itself.
        assertNull(backend.acceptedVersion("13800138021", ""))
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        answerPermissionPrompt(home, granted = true)
        // After the permission prompt, Home records the earlier consent for the user at the
        // current document version.
        StartHarness.settle("acceptance recorded") { backend.acceptedVersion("13800138021", "") == backend.documentVersion("") }
        // No policy dialog is shown, since consent was already given.
        assertNull(home.supportFragmentManager.findFragmentByTag("policyDialogFragment"))
    }

    @Test
    fun afterAPasswordLoginTheUserCanKeepThePasswordBehindBiometrics() {
        backend.addUser("13800138018", "Whispers#2024")
        val main = StartHarness.launch().get()
        // Reports biometrics as available so the app offers them after login.
        Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        StartHarness.accept(StartHarness.consentReady(main))
        StartHarness.openPasswordPage(main, "13800138018")
        StartHarness.submitPassword(main, "Whispers#2024")
        StartHarness.settle("home") { main.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        answerPermissionPrompt(home, granted = true)
        // The offer is the latest AlertDialog, with the biometric explanation as its message.
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(StringResourceIds.permission_explanation_bio), offer.findViewById<TextView>(android.R.id.message)!!.text)
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHarness.settle("biometric prompt") { DeviceBiometricPrompt.session != null }
        // Answers the prompt as a matched biometric would.
        DeviceBiometricPrompt.succeed()
        // Done once UserPrivacyStore holds a non-empty biometricVector; the phone and setting are
        // checked after it.
        StartHarness.settle("password kept") { UserPrivacyStore.biometricVector.isNotEmpty() }
        assertEquals("13800138018", UserPrivacyStore.getBiometricPhone())
        assertEquals(true, UserPrivacyStore.finerPrintSetting)
    }

    @Test
    fun notificationPromptIsExplainedOnceAndARepeatedDenialLeadsToTheSettings() {
        // The explanation fragment by tag, or null.
        val explain = { a: FragmentActivity -> a.supportFragmentManager.findFragmentByTag("permissionExplain") as? DialogFragment }
        var home = StartHarness.home()
        // The first Home's intent is copied so a second Home can start the same way.
        val intent = Intent(home.intent)
        val tips = explain(home)!!
        assertTrue(home.getString(StringResourceIds.permission_explanation_notification) in StartHarness.texts(tips.requireView()))
        // First denial: the explanation is dismissed.
        answerPermissionPrompt(home, granted = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tips.isAdded)
        // A new Home from the same intent; the explanation is not shown again.
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(explain(home))
        // A second denial opens the settings dialog instead.
        answerPermissionPrompt(home, granted = false)
        val settings = ShadowDialog.getLatestDialog()
        assertTrue(settings.isShowing)
        assertEquals(home.getString(StringResourceIds.privacy_setting), settings.findViewById<TextView>(ViewIds.tvTitle).text)
    }

    @Test
    fun pushClientIdIsRegisteredWithTheStandIn() {
        backend.addUser("13800138011", "Whispers#2024")
        val home = StartHarness.home("13800138011")
        // The client id kept in shared preferences under push_client_id must exist once Home has
        // started.
        val clientId = SharedPreferenceUtil.getParam(home, "push_client_id", "") as String
        assertTrue(clientId.isNotEmpty())
        StartHarness.settle("push registration") { backend.pushHandles("13800138011").isNotEmpty() }
        // Exactly that one id is registered for the user.
        assertEquals(listOf(clientId), backend.pushHandles("13800138011"))
    }

    @Test
    fun pushFromTheStandInShowsItsNotification() {
        // The action string is also sent as the push text, so it shows as the notification text.
        val notifications = pushTo("13800138010", "rr://connected/content/homepage")
        val shown = notifications.single()
        assertEquals("Message for 13800138010", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("rr://connected/content/homepage", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun tappingAPushOpensWhatItNames() {
        // An action naming the maintenance notice detail with its title and subtitle.
        val action = """{"screen":"maintenanceNotice","subscreen":"detail","param":{"messageTitle":"Planned maintenance","messageSubTitle":"Remote services pause on Sunday."}}"""
        // The tap is replayed as the intent saved in the notification's PendingIntent, which opens
        // the launcher.
        val tap = shadowOf(pushTo("13800138012", action).single().contentIntent).savedIntent
        val home = homeAfter(Robolectric.buildActivity(MainActivity::class.java, tap).setup().get())
        val root = StartHarness.dialog(home, "maintenancePopup")
        assertEquals("Planned maintenance", root.findViewById<TextView>(ViewIds.title).text)
        assertEquals("Remote services pause on Sunday.", root.findViewById<TextView>(ViewIds.desc).text)
        // The stored push bundle is cleared once its screen opened.
        assertNull(GeTuiPushStore.pushBundle)
    }

    @Test
    fun analyticsReachTheStandInOnceConsentIsKnown() {
        val home = StartHarness.home()
        answerPermissionPrompt(home, granted = true)
        // Polls the views the backend received until the splash screen view arrives.
        StartHarness.settle("views at the stand-in") { "login:splash screen" in backend.countlyViews() }
    }

    @Test
    fun deepLinksOpenTheScreensTheyName() {
        StartHarness.home()
        // Path to (destination id, argument name to value); contentId is compared as a Long, the
        // other ids as Strings, matching how each screen receives it.
        val links = mapOf(
            "content/detail?contentId=41" to (ViewIds.conciergeDetailFragment to ("contentId" to 41L)),
            "events/albumDetail?albumId=A7" to (RouteNodeManager.node("event_album_detail")!!.id to ("albumId" to "A7")),
            "bespoke/galleryDetail?galleryId=9" to (RouteNodeManager.node("/bespoke/galleryDetail")!!.id to ("galleryId" to "9")),
        )
        for ((path, expected) in links) {
            // Each link starts a new process, so every case begins from a cold start.
            val home = homeAfter(tapLink("https://api.example/whispers-cn/$path"))
            val entry = home.currentNavController!!.value!!.currentBackStackEntry!!
            // The path is the assertion message, naming the failing link.
            assertEquals(path, expected.first, entry.destination.id)
            assertEquals(path, expected.second.second, entry.arguments!!.get(expected.second.first))
        }
    }

    @Test
    fun anH5AlbumPageLoadsFromTheStandInAndTalksThroughTheBridge() {
        val album = backend.addAlbum("Spring", "Spring gathering")
        StartHarness.home()
        // The link carries the album id the backend gave the new album.
        val home = homeAfter(tapLink("https://api.example/whispers-cn/events/albumDetail?albumId=" + album["albumId"].asString))
        // Depth-first search for the first WebView in a view tree, or null.
        fun webIn(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webIn(g.getChildAt(it)) } }
        // Loaded once the WebView's last URL is the album's htmlUrl followed by a query string.
        StartHarness.settle("album page") { webIn(home.window.decorView)?.let { shadowOf(it).lastLoadedUrl }.orEmpty().startsWith(album.get("htmlUrl").asString + "?") }
        val web = webIn(home.window.decorView)!!
        // The object the page reaches as JsBridgeNative; its send method is called by reflection
        // with callback id page_1, as page script would.
        val page = shadowOf(web).getJavascriptInterface("JsBridgeNative")
        page.javaClass.getMethod("send", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(page, "getNavigationBarHeight", "", "page_1")
        // The answer is seen once evaluated JavaScript names the callback id, and it has to carry
        // a height.
        StartHarness.settle("bridge answer") { shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("\"page_1\"") }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("height"))
    }

    @Test
    fun aLinkTappedWithoutASessionOpensItsScreenAfterLogin() {
        // Tapped without a login, so the launcher asks for consent and login first.
        val main = tapLink("https://api.example/whispers-cn/bespoke/galleryDetail?galleryId=12")
        StartHarness.accept(StartHarness.consentReady(main))
        StartHarness.openPasswordPage(main, StartHarness.PHONE)
        StartHarness.submitPassword(main, StartHarness.PASSWORD)
        // After login the launcher goes on to Home, which opens the linked gallery.
        val home = homeAfter(main)
        val entry = home.currentNavController!!.value!!.currentBackStackEntry!!
        assertEquals(RouteNodeManager.node("/bespoke/galleryDetail")!!.id, entry.destination.id)
        // The gallery id arrives as a String.
        assertEquals("12", entry.arguments!!.getString("galleryId"))
    }

    @Test
    fun aWeChatMessageOpensWhatItNamesAndAResponseJustCloses() {
        StartHarness.home()
        // A share response with errCode 0: the entry finishes and starts nothing.
        val shared = fromWeChat(Bundle().also { SendMessageToWX.Resp().apply { errCode = 0 }.toBundle(it) })
        assertTrue(shared.isFinishing)
        assertNull(shadowOf(shared).nextStartedActivity)
        val action = """{"screen":"maintenanceNotice","subscreen":"detail","param":{"messageTitle":"From WeChat"}}"""
        // A message request whose messageExt is JSON holding the action string.
        val message = ShowMessageFromWX.Req().apply { message = WXMediaMessage().apply { messageExt = JSONObject().put("action", action).toString() } }
        val entry = fromWeChat(Bundle().also { message.toBundle(it) })
        // The entry starts the launcher, which goes on to Home and the named popup.
        val home = homeAfter(Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get())
        assertEquals("From WeChat", StartHarness.dialog(home, "maintenancePopup").findViewById<TextView>(ViewIds.title).text)
    }

    /** WeChat opening the app's entry with this request or response, signed with the served SDK's own checksum. */
    private fun fromWeChat(extras: Bundle): WXEntryActivity {
        // A new process, so the entry starts apart from earlier activities.
        val app = StartHarness.newProcess()
        val content = "weixin://sendreq"
        // Extras in the shape the SDK expects from WeChat; the checksum extra is computed from the
        // same content, SDK version and package given in the other extras.
        val intent = Intent().setClassName(app.packageName, WXEntryActivity::class.java.name)
            .putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"))
        // Drains activity starts already queued, so a later nextStartedActivity returns what the
        // entry starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun splashMaterialIsDownloadedAndShownAtTheNextStart() {
        // A splash material with id 7001; its file is awaited under cacheDir/splash/7001.
        val splash = backend.addSplash(7001, 0x3366CC, 5)
        try {
            val home = StartHarness.home()
            val file = File(home.cacheDir, "splash/7001")
            StartHarness.settle("splash downloaded") { file.exists() }
            // A second launch shows the downloaded splash instead of the default layout.
            val main = StartHarness.launch().get()
            assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.layout_splash_screen).visibility)
            assertEquals(View.GONE, main.findViewById<View>(ViewIds.layout_default).visibility)
        } finally {
            // Removed even on failure so other tests start without it.
            backend.splashMaterials.remove(splash)
        }
    }

    /** The tab icons are decoded with ImageDecoder, which reads files only with the native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun festivalThemeIsDownloadedAndDressesTheTabs() {
        val theme = backend.addFestivalTheme(7101, 0xCC3333)
        try {
            val home = StartHarness.home()
            // The home tab's menu item, read fresh at each poll.
            val item = { home.findViewById<BottomNavigationView>(ViewIds.bottom_nav).menu.findItem(ViewIds.nav_home_home_page) }
            val before = item().icon
            // The theme has applied once the icon is another object than the default one.
            StartHarness.settle("theme shown") { item().icon !== before }
            val icon = item().icon as StateListDrawable
            // The checked-state drawable of the themed StateListDrawable; its first pixel is
            // compared.
            val selected = icon.getStateDrawable(icon.findStateDrawableIndex(intArrayOf(android.R.attr.state_checked))) as BitmapDrawable
            assertEquals(0xFF33CCCC.toInt(), selected.bitmap.getPixel(0, 0))
        } finally {
            // Removed even on failure so other tests start without it.
            backend.festivalThemes.remove(theme)
        }
    }

    @Test
    fun vehicleImagesAreDownloadedAndDrawTheConnectedVehicle() {
        val account = backend.addUser("13800138034", "Whispers#2024")
        val vehicle = backend.addVehicle(account, "LRRSERVICES000022", "Dawn", "IS_TELEMATIC")
        // The vehicle's last state includes a closed driver's front window.
        vehicle.state.add("windows", JsonObject().apply { addProperty("isDriverFrontOpen", false) })
        backend.addVehicleViews("DAWN", 0x2255AA)
        // Clears WorkManager's static instance so the image workers belong to this test's
        // application.
        forgetWorkManager()
        val home = openVehiclePage(account.phone)
        val page = (home.supportFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        // The body view's image, or null until a bitmap is set.
        val body = { page.findViewById<ImageView>(ViewIds.birdViewBody).drawable as? BitmapDrawable }
        StartHarness.settle("vehicle images") { body() != null }
        // Size of the body bitmap drawn from the downloaded images.
        assertEquals(60 to 120, body()!!.bitmap.let { it.width to it.height })
    }

    @Test
    fun theVehicleFinderOpensTheVehiclesPlaceInTheMapApp() {
        val account = backend.addUser("13800138033", "Whispers#2024")
        backend.addVehicle(account, "LRRSERVICES000017", "Ghost", "IS_TELEMATIC")
        // A place with coordinates that the finder shows and hands to the map app.
        backend.addPlace("Peace Residence", "20 Nanjing Road, Shanghai", 31.2304, 121.4737)
        val home = openVehiclePage(account.phone)
        home.findViewById<View>(ViewIds.currentPosition).performClick()
        // The finder is up once any text in the window holds the street address.
        StartHarness.settle("finder with the address") { StartHarness.texts(home.window.decorView).any { it.contains("20 Nanjing Road") } }
        home.findViewById<View>(ViewIds.navToMapBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The map button opens the searchInMap dialog; its navigate button starts the map app.
        val prompt = home.supportFragmentManager.findFragmentByTag("searchInMap") as DialogFragment
        prompt.requireView().findViewById<View>(ViewIds.navigateToMapBtn).performClick()
        val map = shadowOf(home).nextStartedActivity.dataString!!
        // The started URI carries the place's coordinates and title; the URI itself is the failure
        // message.
        assertTrue(map, map.startsWith("qqmap://map/marker?marker=coord:31.2304,121.4737;title:"))
        assertTrue(map, map.contains("Peace Residence"))
    }

    @Test
    fun logoutFromTheProfileTabEndsTheSessionAndReturnsToCheckPhone() {
        backend.addUser("13800138032", "Whispers#2024")
        val home = StartHarness.home("13800138032")
        val token = UserInfoStore.get().userInfo!!.access_token
        home.findViewById<View>(ViewIds.nav_home_profile).performClick()
        // The logout button is polled until the profile tab shows it.
        StartHarness.settle("profile tab") { home.findViewById<View>(ViewIds.btn_logout)?.isShown == true }
        home.findViewById<View>(ViewIds.btn_logout).performClick()
        // Logout shows as Home finishing and the backend dropping the token.
        StartHarness.settle("logged out") { home.isFinishing && !backend.hasSession(token) }
        assertNull(UserInfoStore.get().userInfo)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartHarness.settle("check-phone page") { StartHarness.destination(main) == "fragment_check_phone" }
    }

    @Test
    fun everyRoutePathOpensItsAnnotatedScreen() {
        // Matches @Route(viewPage = "path") followed, without crossing a {, by the class it
        // annotates; @Route(viewPage = "/a/b") class Foo in package p gives /a/b to p.Foo.
        val route = Regex("""@Route\(\s*viewPage\s*=\s*"([^"]+)"\s*,?\s*\)[^{]*?class\s+(\w+)""")
        val annotated = File("src/main/java").walk().filter { it.extension == "kt" || it.extension == "java" }
            .flatMap { file ->
                val text = file.readText()
                // Multiline mode lets ^ match the start of the package line.
                val pkg = Regex("""^package\s+([\w.]+)""", RegexOption.MULTILINE).find(text)?.groupValues?.get(1)
                route.findAll(text).map { it.groupValues[1] to "$pkg.${it.groupValues[2]}" }
            }.toList()
        // The route manager registers exactly the annotated screens, each under its own path.
        assertEquals(annotated.toMap(), RouteNodeManager.viewPageNodes().mapValues { it.value.className })
        val nav = StartHarness.home().currentNavController!!.value!!
        for ((path, className) in annotated) {
            // Each path is opened from Home's nav controller and popped back, so the next path
            // starts from the same place.
            nav.navigateByPath(path)
            assertEquals(path, className, (nav.currentDestination as FragmentNavigator.Destination).className)
            nav.popBackStack()
        }
    }

    /**
     * WorkManager keeps the instance of its first use in this sandbox, with that test's application,
     * whose files its workers would write; this test's application makes its own on first use (it
     * is its Configuration.Provider).
     */
    private fun forgetWorkManager() {
        // Both static fields are nulled so the next getInstance builds a new instance.
        val impl = Class.forName("androidx.work.impl.WorkManagerImpl")
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            impl.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Home for this user, then the garage tab and the connected page of its first vehicle, once its last state shows. */
    private fun openVehiclePage(phone: String): HomeActivity {
        val home = StartHarness.home(phone)
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        // ViewPager2's first child is its RecyclerView; the card is the view at adapter position
        // 0, or null while not laid out.
        val card = { (home.findViewById<ViewPager2>(ViewIds.vehicleListView)?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        StartHarness.settle("garage card") { card()?.isShown == true }
        // Tapped once the card shows the state the garage fetched: a page opened during that fetch skips its own.
        StartHarness.settle("card state") {
            card()?.findViewById<TextView>(ViewIds.healthStatus)?.text == home.getString(StringResourceIds7.vehicle_health_healthy)
        }
        (card() as ViewGroup).getChildAt(0).performClick()
        // The page is ready once its range field shows the value the backend gave.
        StartHarness.settle("vehicle page") { home.findViewById<TextView>(ViewIds.range)?.text == "420" }
        return home
    }

    /** The system's handling of a tapped link: the activity that the manifest gives it, then the launcher it starts. */
    private fun tapLink(url: String): FragmentActivity {
        val app = StartHarness.newProcess()
        // setPackage keeps resolution inside the app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        // Checks that the manifest sends this link to LinkActivity.
        assertEquals(LinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val linkActivity = Robolectric.buildActivity(LinkActivity::class.java, link).setup().get()
        // The MainActivity started by LinkActivity is launched next.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(linkActivity).nextStartedActivity).setup().get()
    }

    /** The Home that the launcher goes on to, once it has handled what the push or link named. */
    private fun homeAfter(main: FragmentActivity): HomeActivity {
        // The launcher finishes once it has routed on.
        StartHarness.settle("post-login routing") { main.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // A pending permission request is granted so Home carries on.
        if (shadowOf(home).lastRequestedPermission != null) answerPermissionPrompt(home, granted = true)
        // Waits until the stored push bundle is consumed, which marks the named screen opened.
        StartHarness.settle("named screen") { GeTuiPushStore.pushBundle == null }
        // Idles the main looper so posted navigation runs before returning.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /** Home for a new user whose device registered for push, then a push from the stand-in; gives the notifications shown. */
    private fun pushTo(phone: String, action: String): List<Notification> {
        backend.addUser(phone, "Whispers#2024")
        val home = StartHarness.home(phone)
        // Waits for the device's push handle before sending.
        StartHarness.settle("push registration") { backend.pushHandles(phone).isNotEmpty() }
        // The backend has to report one delivery.
        assertEquals(1, backend.push(phone, "Message for $phone", action, action))
        // All notifications posted so far in this process.
        return shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications
    }

    /** Answers the system's permission prompt that the activity opened last, as the user would. */
    private fun answerPermissionPrompt(activity: Activity, granted: Boolean) {
        // Needs a request to have been made; a null request throws on requestedPermissions.
        val request = shadowOf(activity).lastRequestedPermission
        // Grants at the application as well, so later permission checks agree with the answer.
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // One result per requested permission, all granted or all denied.
        val results = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // Delivered straight to the activity under the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    @Test
    fun homeRecreatedWhileTheNotificationPromptIsExplainedCarriesOn() {
        val home = StartHarness.home()
        // The explanation fragment is showing when the activity is recreated.
        assertTrue(home.supportFragmentManager.findFragmentByTag("permissionExplain")!!.isAdded)
        home.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The old instance ends up destroyed without the pending prompt throwing.
        assertTrue(home.isDestroyed)
    }

    @Test
    fun theUpgradePageViewReportsTheUpgradeTypeAndVersions() {
        // A target alone, with no accepted floor, makes a recommended upgrade.
        backend.targetVersion = "4.5.2"
        val home = try {
            StartHarness.home().also { home ->
                StartHarness.settle("upgrade prompt") { shadowOf(home).peekNextStartedActivity()?.component?.className == ForcedUpgradeActivity::class.java.name }
            }
        } finally {
            backend.targetVersion = null
        }
        val controller = Robolectric.buildActivity(ForcedUpgradeActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // Home's pending notification prompt is answered as well.
        answerPermissionPrompt(home, granted = true)
        StartHarness.dialog(controller.get(), "forceUpgradeDialog").findViewById<View>(ViewIds.cancel_action).performClick()
        // The view segment for this target version, among all popup views the backend received.
        val view = { backend.countlyViewSegments("appUpgrade:app upgrade popup").firstOrNull { it.get("targetVersion")?.asString == "4.5.2" } }
        StartHarness.settle("upgrade view at the stand-in") { view() != null }
        assertEquals("recommended upgrade", view()!!.get("upgradeType").asString)
        // The app reports 4.4.0 as its own version.
        assertEquals("4.4.0", view()!!.get("currentVersion").asString)
        controller.pause().stop().destroy()
    }
}
