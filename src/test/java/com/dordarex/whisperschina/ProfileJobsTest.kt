/*
 * Robolectric tests that walk the profile tab and the pages beyond it: settings, message centre,
 * feedback, saved items, QR scanning and fingerprint setup. They check both what the screens show
 * and what backend records afterwards. Navigation is followed by name: screen reads the simple
 * class name of the current navigation destination, await polls until it matches, and tap waits
 * for a view to be shown before clicking it. Helpers chain, with settings starting from profileTab
 * and about from settings, and each test seeds backend before home starts so the first load sees
 * its data. Every account comes from user(job), whose phone is 137 followed by the job number
 * padded to eight digits, as 13700000055 for job 55.
 */
package com.dordarex.whisperschina

import android.Manifest
import android.app.Activity
import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.dordarex.biometric.CryptographyManager
import com.dordarex.whisperschina.store.UserPrivacyStore
import java.util.concurrent.Executor
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.network.WhispersNetWorkManager
import com.dordarex.whisperschina.personalinfo.TakePhotoFragment
import com.dordarex.whisperschina.uikit.edittext.RRCountEditText
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.widget.WheelView
import java.io.File
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import unnamed.StringResourceIds
import unnamed.StringResourceIds7
import unnamed.StringResources
import unnamed.ViewIds
import com.dordarex.whisperschina.StartHarness.composeTexts
import com.dordarex.whisperschina.StartHarness.dialog
import com.dordarex.whisperschina.StartHarness.scan
import com.dordarex.whisperschina.StartHarness.tapCompose
import com.dordarex.whisperschina.StartHarness.toast

/** Profile and settings: the profile tab, edit profile, settings and their pages, messages, feedback, favourites. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : StandInTest() {
    /** A user whose profile no other test touches: phone 137 + the test's job number. */
    private fun user(job: Int) = backend.addUser("137%08d".format(job), "Profile#$job")

    /** The profile tab's own navigation (the tab keeps its own back stack). */
    private fun profileNav(home: HomeActivity): NavController =
        (home.supportFragmentManager.findFragmentByTag("bottomNavigation#3") as NavHostFragment).navController

    /** Home from the stored session of this user, on the profile tab. */
    /** From the edit page, a new avatar from the gallery, which hands back the cropped picture's path as its activity does. */
    private fun pickAvatar(home: HomeActivity, name: String) {
        // Opens the avatar preview, then grants the image-storage permissions PermissionUtil lists
        // before the gallery button is tapped.
        tap(home, ViewIds.editAvatarBtn)
        await(home, "AvatarPreviewFragment")
        shadowOf(home.application).grantPermissions(*PermissionUtil.getImageStoragePermission())
        tap(home, ViewIds.galleryBtn)
        // Writes a real 64×64 picture, JPEG at quality 90, to the cache directory, so the path
        // handed back names a file that exists.
        val picked = File(home.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Takes the activity the gallery tap started for a result and answers that same intent
        // with RESULT_OK, so the result is routed back to the requesting screen.
        val pick = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra(TakePhotoFragment.IMAGE_PATH, picked.path))
        await(home, "EditProfileFragment")
    }

    /**
     * Home for the stored session of this phone, switched to the profile tab and waited on until
     * ProfileFragment is current; most other helpers start here.
     */
    private fun profileTab(phone: String): HomeActivity {
        val home = StartHarness.home(phone)
        home.findViewById<View>(ViewIds.nav_home_profile).performClick()
        await(home, "ProfileFragment")
        return home
    }

    /** The class of the screen the profile tab shows. */
    private fun screen(home: HomeActivity): String? = when (val d = home.currentNavController?.value?.currentDestination) {
        is FragmentNavigator.Destination -> d.className
        is DialogFragmentNavigator.Destination -> d.className
        else -> null
    }?.substringAfterLast('.')

    /**
     * Because screen drops the package, callers pass simple names such as "SettingsFragment".
     * Dialog destinations match as well as fragment ones, and the nav container view must also be
     * found.
     */
    private fun await(home: HomeActivity, name: String) =
        StartHarness.settle(name) { screen(home) == name && home.findViewById<View>(ViewIds.nav_controller_view) != null }

    /** From the profile tab to the settings hub. */
    private fun settings(phone: String): HomeActivity {
        val home = profileTab(phone)
        tap(home, ViewIds.rl_profile_setting)
        await(home, "SettingsFragment")
        return home
    }

    private fun back(home: HomeActivity, to: String) {
        // Uses the activity's back dispatcher, so the current screen's own back handling runs, and
        // then waits until the named screen is current again.
        home.onBackPressedDispatcher.onBackPressed()
        await(home, to)
    }

    /** The dialer opens for this number (the device has one that the app's intent finds). */
    private fun dialerOpens(home: HomeActivity, number: String) {
        // Registers a resolvable activity for the ACTION_DIAL intent with this tel: URI, so the
        // app's dial intent finds a handler. It must be called before the tap that dials.
        val dialer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } }
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")), dialer)
    }

    /** The number the dialer opens with (other activities the app started meanwhile are passed over). */
    private fun dialled(home: HomeActivity): String? {
        var dial: Intent? = null
        StartHarness.settle("dialer") {
            // Drains every activity started so far and keeps the first dial intent. A poll that
            // finds none has still consumed the others, which is why they are passed over.
            dial = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }
            dial != null
        }
        // dataString is the whole URI, so callers compare it with "tel:" plus the number.
        return dial!!.dataString
    }

    private fun tap(home: HomeActivity, id: Int) {
        // A missing view makes ?.isShown null, which counts as not yet shown, so the tap waits for
        // the view to appear as well as to become visible.
        StartHarness.settle("view $id shown") { home.findViewById<View>(id)?.isShown == true }
        home.findViewById<View>(id).performClick()
    }

    private fun text(home: HomeActivity, id: Int): String = home.findViewById<TextView>(id).text.toString()

    /** The view of the dialog destination the profile tab shows. */
    private fun navDialog(home: HomeActivity): View {
        // The profile tab's host is found by its tag bottomNavigation#3, and the last
        // DialogFragment among its children is taken as the one on top.
        val host = home.supportFragmentManager.findFragmentByTag("bottomNavigation#3") as NavHostFragment
        val shown = { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog }
        StartHarness.settle("dialog shown") { shown()?.isShowing == true }
        // A dialog's views live in its own window, so lookups go through that window's decor view,
        // which the activity's findViewById does not reach.
        return shown()!!.window!!.decorView
    }

    /** On the city sheet: the province at this position (its first city), then a tap beside the sheet. */
    private fun pickProvince(home: HomeActivity, position: Int) {
        val sheet = navDialog(home)
        val provinces = sheet.findViewById<WheelView>(ViewIds.provinceView)
        // Waits until the wheel holds more than position items; for example, position 3 needs at
        // least 4 provinces loaded.
        StartHarness.settle("provinces") { provinces.dataItems.size > position }
        provinces.setSelectedItemPosition(position)
        // The tap on the frame beside the sheet closes it with the selection applied; callers then
        // await the page that opened the sheet.
        sheet.findViewById<View>(ViewIds.dialogFrame).performClick()
    }

    @Test
    fun profileTabShowsTheUserInTheStyleOfTheirLayer() {
        val account = user(55)
        account.profile.addProperty("firstName", "Ann")
        account.profile.addProperty("lastName", "Lee")
        account.profile.addProperty("role", "luminaries")
        // Province and city are stored as codes, and the tab shows them as names joined as
        // "Guangdong | Shenzhen", checked below.
        account.profile.addProperty("provinceCode", "440000")
        account.profile.addProperty("cityCode", "440300")
        account.profile.addProperty("biography", "Collector of fine cars.")
        val home = profileTab(account.phone)
        // The name arrives after the profile loads, so it is polled before the other fields are
        // read.
        StartHarness.settle("profile") { text(home, ViewIds.tv_user_name) == "Ann Lee" }
        assertEquals("Hi Ann Lee", text(home, ViewIds.tv_profile_title))
        // The luminaries role shows the luminary nickname string as an identity badge.
        assertEquals(home.getString(StringResourceIds7.role_luminary_nick), text(home, ViewIds.tv_user_identity))
        assertTrue(home.findViewById<View>(ViewIds.tv_user_identity).isShown)
        StartHarness.settle("city") { text(home, ViewIds.tv_user_zone) == "Guangdong | Shenzhen" }
        // The biography sits in the expandable part and is only shown after the expand button is
        // tapped.
        tap(home, ViewIds.btn_expand_detail)
        StartHarness.settle("biography") { home.findViewById<View>(ViewIds.tv_personal_intro_detail).isShown }
        assertEquals("Collector of fine cars.", text(home, ViewIds.tv_personal_intro_detail))

        // An owner has no role badge.
        val owner = user(155)
        val ownerHome = profileTab(owner.phone)
        StartHarness.settle("owner profile") { ownerHome.findViewById<View>(ViewIds.tv_user_identity).visibility != View.VISIBLE }
    }

    @Test
    fun editProfileSavesAvatarBiographyCityAndInterestsAndShowsThem() {
        val account = user(56)
        val home = profileTab(account.phone)
        tap(home, ViewIds.btn_profile_edit)
        await(home, "EditProfileFragment")

        // Avatar: a picture from the gallery.
        pickAvatar(home, "avatar56.jpg")

        // Biography: leaving with a change asks whether to keep it.
        tap(home, ViewIds.biography)
        await(home, "EditBiographyFragment")
        // Typing a new biography and cancelling makes the page ask through
        // BiographyExitPromptFragment; the prompt's save button keeps the text.
        home.findViewById<TextView>(ViewIds.biographyInput).text = "Weekend driver."
        tap(home, ViewIds.cancelBtn)
        await(home, "BiographyExitPromptFragment")
        navDialog(home).findViewById<View>(ViewIds.saveBtn).performClick()
        await(home, "EditProfileFragment")
        assertEquals("Weekend driver.", text(home, ViewIds.biographyText))

        // City, then an interest.
        tap(home, ViewIds.addressLayout)
        await(home, "ProfileCityListFragment")
        // Position 3 on the province wheel gives "Guangdong/Guangzhou" on the edit page, saved
        // below as city code 440100.
        pickProvince(home, 3)
        await(home, "EditProfileFragment")
        assertEquals("Guangdong/Guangzhou", text(home, ViewIds.city))
        val interests = home.findViewById<ViewGroup>(ViewIds.systemInterests)
        // Clicks the second chip of the system interests; its saved value is the hobby_travel
        // string.
        interests.getChildAt(1).performClick()

        // One save writes all four changes: biography, city code, interests and the avatar's key.
        home.findViewById<View>(ViewIds.saveBtn).performClick()
        await(home, "ProfileFragment")
        assertEquals("Weekend driver.", account.profile.get("biography").asString)
        assertEquals("440100", account.profile.get("cityCode").asString)
        assertEquals(home.getString(StringResourceIds7.hobby_travel), account.profile.getAsJsonArray("interests")[0].asString)
        // profileImage must name an upload that backend holds, so the saved key points to the
        // picked picture's upload.
        assertTrue(backend.uploads.containsKey(account.profile.get("profileImage").asString))
        // The profile tab shows the same city with " | " where the edit page used "/".
        StartHarness.settle("saved profile shown") { text(home, ViewIds.tv_user_zone) == "Guangdong | Guangzhou" }
        assertEquals("Weekend driver.", text(home, ViewIds.tv_personal_intro_detail))
    }

    @Test
    fun supportCallsTheHotline() {
        val home = profileTab(user(58).phone)
        tap(home, ViewIds.rl_profile_help)
        await(home, "SupportFragment")
        // The hotline comes from backend's loginSupport entry. dialerOpens is set up before the
        // tap so the dial intent resolves.
        val number = backend.hotlines["loginSupport"]!!
        dialerOpens(home, number)
        tap(home, ViewIds.button_hotline)
        assertEquals("tel:$number", dialled(home))
    }

    @Test
    fun settingsHubListsThePersonalDataDocumentsAndOpensEach() {
        val home = settings(user(59).phone)
        val items = home.findViewById<ViewGroup>(ViewIds.layout_personal_items)
        StartHarness.settle("documents") { items.childCount > 0 }
        // Settings lists exactly one personal-data document, while about lists two others.
        assertEquals(listOf("Personal Data Sharing"), StartHarness.texts(items))
        items.getChildAt(0).performClick()
        await(home, "TermsDetailFragment")
    }

    @Test
    fun accountSettingsOpenPasswordPhoneAndDeletion() {
        val home = settings(user(60).phone)
        tap(home, ViewIds.rl_setting_account_setting)
        await(home, "AccountSettingsFragment")
        tap(home, ViewIds.rl_setting_modify_password)
        await(home, "ChangePasswordFragment")
        // back waits for AccountSettingsFragment each time, so the next tap goes to the account
        // page and not to the page being left.
        back(home, "AccountSettingsFragment")
        tap(home, ViewIds.rl_setting_delete_account)
        await(home, "DeleteAccountFragment")
        back(home, "AccountSettingsFragment")
        tap(home, ViewIds.rl_setting_switch_phone)
        await(home, "SwitchPhoneFragment")
    }

    @Test
    fun deleteAccountAsksToCallTheHotline() {
        val account = user(61)
        val home = settings(account.phone)
        tap(home, ViewIds.rl_setting_account_setting)
        tap(home, ViewIds.rl_setting_delete_account)
        await(home, "DeleteAccountFragment")
        tap(home, ViewIds.btn_delete_account)
        // The delete button asks in a dialog tagged DeleteAccount. Its cancel_action button is the
        // one that dials the hotline.
        val popup = dialog(home, "DeleteAccount")
        assertTrue(StartHarness.texts(popup).contains(home.getString(StringResources.delete_account_confirm)))
        val number = backend.hotlines["loginSupport"]!!
        dialerOpens(home, number)
        popup.findViewById<View>(ViewIds.cancel_action).performClick()
        assertEquals("tel:$number", dialled(home))
    }

    @Test
    fun myDataRefusesAnEmptyNameThenSavesNamesAndCity() {
        val account = user(62)
        account.profile.addProperty("firstName", "Bo")
        account.profile.addProperty("lastName", "Li")
        account.profile.addProperty("birthdate", "1990-03-05")
        val home = settings(account.phone)
        tap(home, ViewIds.rl_setting_my_data)
        await(home, "MyDataFragment")
        val last = home.findViewById<TextView>(ViewIds.lastNameInput)
        // The wait lets the loaded last name arrive before the field is cleared.
        StartHarness.settle("my data") { last.text.toString() == "Li" }
        last.text = ""
        tap(home, ViewIds.saveBtn)
        // An empty last name stops the save with a toast, compared in upper case, and the page
        // stays open for the next edit.
        assertEquals(home.getString(StringResourceIds.my_data_tips_invalid_last_name).uppercase(), toast())
        last.text = "Wang"
        tap(home, ViewIds.address)
        await(home, "SettingsCityListFragment")
        // Position 2 gives "Shanghai/Shanghai", saved below as city code 310100.
        pickProvince(home, 2)
        await(home, "MyDataFragment")
        assertEquals("Shanghai/Shanghai", text(home, ViewIds.address))
        tap(home, ViewIds.saveBtn)
        // A successful save returns to settings, and backend then holds the new last name and
        // city.
        await(home, "SettingsFragment")
        assertEquals("Wang", account.profile.get("lastName").asString)
        assertEquals("310100", account.profile.get("cityCode").asString)
    }

    @Test
    fun aBirthdayMonthTurnedPastTheAgeLimitStopsAtTheLimit() {
        // The limit is today minus 18 years and one more day; the picker is expected to stop
        // there.
        val limit = LocalDate.now().minusYears(18).minusDays(1)
        val account = user(185)
        // The stored birthday is January 31 of the limit's year, shown as typed on the page.
        account.profile.addProperty("birthdate", "${limit.year}-01-31")
        val home = settings(account.phone)
        tap(home, ViewIds.rl_setting_my_data)
        await(home, "MyDataFragment")
        StartHarness.settle("birthday") { text(home, ViewIds.birthday) == "${limit.year}-01-31" }
        tap(home, ViewIds.birthday)
        val picker = dialog(home, "datePickerDialog")
        // The month wheel is turned to December and let go: it settles there.
        val months = picker.findViewById<WheelView>(ViewIds.month_view)
        // Position 11 on a zero-based month wheel is December.
        months.setSelectedItemPosition(11, true)
        // Advances the main looper by one second so posted scroll work runs. computeScroll is then
        // called twice so the wheel applies its final position before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        repeat(2) { months.computeScroll() }
        picker.findViewById<View>(ViewIds.confirmBtn).performClick()
        // December of that year lies at or after the limit, so the picker lands on the limit
        // itself, which LocalDate.toString prints as yyyy-MM-dd.
        assertEquals(limit.toString(), text(home, ViewIds.birthday))
    }

    @Test
    fun privacyTogglesAreKeptByTheStandInAndTheTargetingDetailOpens() {
        val account = user(63)
        val home = settings(account.phone)
        tap(home, ViewIds.rl_setting_my_privacy)
        await(home, "PrivacyFragment")
        val target = home.findViewById<View>(ViewIds.iv_target_auth_switcher)
        val on = home.getString(StringResourceIds7.turnOnStatus)
        // Each switch reports its state through contentDescription, which equals turnOnStatus
        // while the switch is on; the targeting switch starts on.
        StartHarness.settle("toggles") { target.contentDescription == on }
        target.performClick()
        StartHarness.settle("targeting off") { target.contentDescription != on }
        // The targeting switch maps to backend's RECOMMEND toggle, and the activity switch to
        // ACTIVITY.
        assertFalse(toggle(account, "RECOMMEND"))
        tap(home, ViewIds.iv_activity_auth_switcher)
        StartHarness.settle("activity on") { toggle(account, "ACTIVITY") }

        val content = home.findViewById<TextView>(ViewIds.tv_target_auth_content)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java).single().onClick(content)
        await(home, "TargetToggleDetailFragment")
        assertEquals("Targeted recommendations", text(home, ViewIds.tv_title))
        assertEquals("Recommendations follow the content you read and like.", text(home, ViewIds.tv_content))
    }

    /**
     * Reads backend's toggle list for the account. single throws unless exactly one entry has this
     * toggleType, and that entry's toggleStatus is returned.
     */
    private fun toggle(account: StubBackend.Account, type: String) =
        backend.toggles(account).map { it.asJsonObject }.single { it["toggleType"].asString == type }["toggleStatus"].asBoolean

    @Test
    fun notificationSettingsSwitchAChildSettingAtTheStandIn() {
        val account = user(65)
        val home = settings(account.phone)
        tap(home, ViewIds.rl_setting_notification)
        await(home, "NotificationSettingFragment")
        // Switching the Charging row turns off backend's charging setting, while remoteControl
        // keeps enabled true.
        row(home, ViewIds.rl_notification_configs, "Charging").findViewById<View>(ViewIds.iv_item_switcher).performClick()
        StartHarness.settle("charging off") { !backend.notificationConfig(account, "charging")["enabled"].asBoolean }
        assertTrue(backend.notificationConfig(account, "remoteControl")["enabled"].asBoolean)
    }

    /** Home with unread messages in the vehicle category; the bell on the home tab opens the message centre. */
    private fun messageCentre(account: StubBackend.Account): HomeActivity {
        val home = StartHarness.home(account.phone)
        // The red dot is waited on first, so callers seed unread messages before calling this.
        StartHarness.settle("unread dot") { home.findViewById<View>(ViewIds.notify_point_red)?.isShown == true }
        tap(home, ViewIds.rl_notification)
        await(home, "NotificationCenterFragment")
        return home
    }

    /** The row of the list under id that shows this text. */
    private fun row(home: HomeActivity, id: Int, text: String): View {
        val list = home.findViewById<RecyclerView>(id)
        // Only rows currently attached to the list are searched, by their texts.
        val shown = { (0 until list.childCount).map(list::getChildAt).firstOrNull { StartHarness.texts(it).contains(text) } }
        var position = 0
        StartHarness.settle("row $text") {
            val count = list.adapter?.itemCount ?: 0
            // Scrolls through the list, as the user would, until the row is on screen.
            if (shown() == null && count > 0) list.scrollToPosition(position++ % count)
            shown() != null
        }
        return shown()!!
    }

    @Test
    fun messageCentreShowsEachCategoryWithItsUnreadCountAndReadsAll() {
        val account = user(170)
        // Two unread vehicle messages. The category row shows the count 2 and the later message as
        // title, a full-width colon and body.
        val first = backend.addMessage(account, "vehicle", "Service due", "Book a visit.", "rr://connected/content/homepage")
        val second = backend.addMessage(account, "vehicle", "Charging done", "Battery full.", "rr://connected/content/homepage")
        val home = messageCentre(account)
        val vehicle = row(home, ViewIds.listView, "Vehicle")
        assertEquals("2", vehicle.findViewById<TextView>(ViewIds.tv_count).text.toString())
        assertEquals("Charging done：Battery full.", vehicle.findViewById<TextView>(ViewIds.tv_message_content).text.toString())
        // No system messages were seeded, so the System row's count is hidden.
        assertFalse(row(home, ViewIds.listView, "System").findViewById<View>(ViewIds.tv_count).isShown)

        tap(home, ViewIds.tv_read_all)
        // Read all asks for confirmation in NotificationReadAllDialog. Afterwards backend marks
        // both messages read and the badge disappears.
        dialog(home, "NotificationReadAllDialog").findViewById<View>(ViewIds.confirmBtn).performClick()
        StartHarness.settle("all read") { backend.isRead(account, first) && backend.isRead(account, second) }
        // row runs its own wait inside this one and finds the row again on each poll.
        StartHarness.settle("badge gone") { !row(home, ViewIds.listView, "Vehicle").findViewById<View>(ViewIds.tv_count).isShown }
    }

    @Test
    fun aCategorysMessageOpensWhatItNamesAndIsReadAtTheStandIn() {
        val account = user(171)
        // Both messages link to the maintenance notice with the same JSON; only the tapped one
        // becomes read.
        val notice = """{"screen":"maintenanceNotice","subscreen":"detail","param":{}}"""
        val opened = backend.addMessage(account, "vehicle", "Planned maintenance", "Remote services pause on Sunday.", notice)
        val other = backend.addMessage(account, "vehicle", "Charging done", "Battery full.", notice)
        val home = messageCentre(account)
        row(home, ViewIds.listView, "Vehicle").performClick()
        await(home, "NotificationListFragment")
        assertEquals("Vehicle", text(home, ViewIds.tv_title))
        row(home, ViewIds.rl_notification, "Planned maintenance").performClick()
        // The link opens a popup showing the message body.
        val popup = dialog(home, "maintenancePopup")
        assertEquals("Remote services pause on Sunday.", popup.findViewById<TextView>(ViewIds.desc).text.toString())
        StartHarness.settle("read") { backend.isRead(account, opened) }
        assertFalse(backend.isRead(account, other))
    }

    /** From the settings hub to the about page. */
    private fun about(phone: String): HomeActivity {
        val home = settings(phone)
        tap(home, ViewIds.rl_setting_about_app)
        await(home, "AboutAppFragment")
        return home
    }

    @Test
    fun aboutShowsTheVersionTheIcpFilingAndThePersonalDataDocuments() {
        val home = about(user(183).phone)
        assertTrue(text(home, ViewIds.app_version).startsWith("V"))
        // The version text starts with V, and the ICP filing number is polled until it has loaded.
        StartHarness.settle("ICP filing") { text(home, ViewIds.icp_num).endsWith("11000000-1") }
        StartHarness.settle("documents") {
            // About lists Terms of Use and Privacy Policy, in that order.
            StartHarness.texts(home.findViewById(ViewIds.layout_personal_items)) == listOf("Terms of Use", "Privacy Policy")
        }
        tap(home, ViewIds.layout_icp)
        await(home, "CommonWebViewFragment")
    }

    @Test
    fun termsListOpensEachDocumentInItsPage() {
        val home = about(user(66).phone)
        tap(home, ViewIds.rl_setting_term_condition)
        await(home, "TermAndConditionFragment")
        row(home, ViewIds.rl_common_terms_list, "Concierge Service Terms").findViewById<View>(ViewIds.tv_detail).performClick()
        await(home, "TermsDetailFragment")
        // Finds the first WebView depth-first under a view and returns null when there is none;
        // the document page puts its WebView inside a container.
        fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val page = webView(home.findViewById(ViewIds.webViewContainer))!!
        // The load is asynchronous, so the last loaded URL is polled until it ends with the
        // concierge terms page.
        StartHarness.settle("document page") { shadowOf(page).lastLoadedUrl?.endsWith("conciergeTerms.html") == true }
    }

    @Test
    fun policyHistoryFromAMessageListsTheAcceptedDocumentsAndOpensOne() {
        val account = user(67)
        // A system message whose link names the policy history screen.
        backend.addMessage(account, "system", "Our policies", "See what you accepted.", """{"screen":"policy","subscreen":"history"}""")
        val home = messageCentre(account)
        row(home, ViewIds.listView, "System").performClick()
        await(home, "NotificationListFragment")
        row(home, ViewIds.rl_notification, "Our policies").performClick()
        await(home, "TermAndConditionHistoryScreen")
        // The history screen is Compose, so its texts are read with composeTexts from the window's
        // decor view.
        StartHarness.settle("history") { composeTexts(home.window.decorView).containsAll(listOf("Terms of Use", "Privacy Policy")) }
        tapCompose(home.window.decorView, "Terms of Use")
        await(home, "CommonWebViewFragment")
    }

    @Test
    fun collectionFrequencyShowsWhatIsCollectedAndHowOftenPerPeriod() {
        val account = user(68)
        // Three Mobile number records, with third arguments 1, 3 and 20. The detail counts 2 for
        // the default Last 7 days and 3 once Last 30 days is picked.
        backend.addCollection(account, "Mobile number", 1)
        backend.addCollection(account, "Mobile number", 3)
        backend.addCollection(account, "Mobile number", 20)
        val home = settings(account.phone)
        tap(home, ViewIds.rlPersonalInfoCollectionFrequency)
        await(home, "PersonalInfoCollectionFrequencyFragment")
        tapCompose(home.window.decorView, "Mobile number")
        await(home, "PICFDetailFragment")
        StartHarness.settle("detail") { composeTexts(home.window.decorView).containsAll(listOf(account.phone, "Last 7 days", "2")) }
        tapCompose(home.window.decorView, "Last 7 days")
        val picker = dialog(home, "frequencyDialog")
        // Wheel position 1 is the Last 30 days period.
        picker.findViewById<WheelView>(ViewIds.viewWheel).setSelectedItemPosition(1)
        picker.findViewById<View>(ViewIds.button_confirm).performClick()
        StartHarness.settle("30 days") { composeTexts(home.window.decorView).containsAll(listOf("Last 30 days", "3")) }
    }

    @Test
    fun operatorQualificationsPageThroughAndOpenOne() {
        val home = about(user(69).phone)
        tap(home, ViewIds.rl_setting_operator_qalification)
        await(home, "OperatorQualificationFragment")
        // Asking for licence 12 first makes row scroll until later entries have loaded. Licence 2
        // is then found again: contains compares whole texts, so "Operator licence 12" does not
        // match it.
        row(home, ViewIds.rl_qalification, "Operator licence 12")
        row(home, ViewIds.rl_qalification, "Operator licence 2").performClick()
        await(home, "OperatorQualificationDetailFragment")
        assertEquals("Operator licence 2", text(home, ViewIds.tv_title))
    }

    @Test
    fun aLaterPageOfQualificationsThatFailsKeepsTheLoadedOnesShown() {
        val home = about(user(75).phone)
        tap(home, ViewIds.rl_setting_operator_qalification)
        await(home, "OperatorQualificationFragment")
        val list = home.findViewById<RecyclerView>(ViewIds.rl_qalification)
        // The first page must hold more than one item before the network is taken away.
        StartHarness.settle("first page") { (list.adapter?.itemCount ?: 0) > 1 }
        // The phone drops off the network while the list is scrolled on.
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // Replaces the active network's capabilities with an empty set, so the phone looks offline
        // to code that checks them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val retry = home.getString(StringResourceIds.base_click_load_more)
        StartHarness.settle("retry at the foot of the list") {
            // Each poll scrolls to the current last item, where the next page is requested. The
            // failed load must leave the loaded rows shown with the retry text at the foot.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.isShown && retry in StartHarness.texts(list)
        }
    }

    @Test
    fun licencesPageShowsTheBundledLicences() {
        val home = about(user(70).phone)
        tap(home, ViewIds.rl_setting_license)
        await(home, "LicenseDetailFragment")
        val page = home.findViewById<WebView>(ViewIds.webview)
        // The licences page loads an assets URL, which the page's WebViewClient serves itself
        // through shouldInterceptRequest.
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url.endsWith("/assets/open_source_licenses.html"))
        // A minimal main-frame GET for that URL; the response data is the bundled HTML.
        val served = shadowOf(page).webViewClient.shouldInterceptRequest(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })!!
        assertTrue(served.data.reader().readText().contains("Apache License 2.0"))
    }

    @Test
    fun userGuideListsTheGroupsAndOpensTheirTutorials() {
        // The group's link carries category=charging, which reaches the tutorial screen as its
        // category argument along with the group's name.
        backend.addUserGuide("Charging at home", "rr://connected/media/tutorialList?category=charging")
        val home = profileTab(user(184).phone)
        tap(home, ViewIds.rl_profile_guide)
        await(home, "UserGuideFragment")
        tapCompose(home.window.decorView, "Charging at home")
        await(home, "VideoTutorialFragment")
        val args = home.currentNavController!!.value!!.currentBackStackEntry!!.arguments!!
        assertEquals("charging", args.getString("category"))
        assertEquals("Charging at home", args.getString("userGuideGroupName"))
    }

    /** The profile tab's feedback row, on the general feedback page. */
    private fun feedbackPage(phone: String): HomeActivity {
        val home = profileTab(phone)
        tap(home, ViewIds.rl_profile_feedback)
        await(home, "FeedbackFragment")
        // The question text is polled so the page has loaded before a test types into it.
        StartHarness.settle("question") { text(home, ViewIds.tv_question) == "How do you like the app?" }
        return home
    }

    @Test
    fun feedbackNeedsTextThenIsSentWithItsRatingAndOpensItsDetail() {
        val account = user(146)
        val home = feedbackPage(account.phone)
        val submit = home.findViewById<View>(ViewIds.button_submit)
        // Submit starts disabled, and text made only of spaces keeps it disabled.
        assertFalse(submit.isEnabled)
        home.findViewById<RRCountEditText>(ViewIds.count_edittext).editText.setText("  ")
        StartHarness.settle("blank text") { !submit.isEnabled }
        home.findViewById<RRCountEditText>(ViewIds.count_edittext).editText.setText("Quick and clear.")
        StartHarness.settle("submit enabled") { submit.isEnabled }
        // Leaving with text asks first.
        home.onBackPressedDispatcher.onBackPressed()
        val exit = dialog(home, "showExitTipDialog")
        assertTrue(StartHarness.texts(exit).contains(home.getString(StringResources.feedback_exit_popup_title)))
        exit.findViewById<View>(ViewIds.cancelBtn).performClick()
        // rating_4 is found by tapCompose, and backend then stores ratingStar 4.
        tapCompose(home.window.decorView, "rating_4")
        submit.performClick()
        StartHarness.settle("sent") { backend.feedbacks(account).size == 1 }
        val sent = backend.feedbacks(account).single()
        assertEquals("Quick and clear.", sent["feedback"].asString)
        assertEquals(4, sent["ratingStar"].asInt)
        assertEquals("general", sent["category"].asString)
        // The success popup reuses the showExitTipDialog tag, so the wait checks for its success
        // title. Its confirm button opens the sent feedback's detail.
        StartHarness.settle("success popup") { StartHarness.texts(dialog(home, "showExitTipDialog")).contains(home.getString(StringResources.feedback_sumit_success_popup_title)) }
        dialog(home, "showExitTipDialog").findViewById<View>(ViewIds.confirmBtn).performClick()
        await(home, "FeedbackDetailFragment")
        StartHarness.settle("detail") { composeTexts(home.window.decorView).contains("Quick and clear.") }
    }

    @Test
    fun feedbackHistoryListsNewestFirstAndOpensTheDetailFromTheStandIn() {
        val account = user(147)
        for (text in listOf("First thoughts.", "Second thoughts.")) {
            // Two general feedbacks, First and then Second, each rated 5.
            backend.addFeedback(account, JsonParser.parseString("""{"category":"general","feedback":"$text","ratingStar":5}""").asJsonObject)
        }
        val home = feedbackPage(account.phone)
        tap(home, ViewIds.iv_history)
        await(home, "FeedbackHistoryFragment")
        StartHarness.settle("history") { composeTexts(home.window.decorView).containsAll(listOf("First thoughts.", "Second thoughts.")) }
        val texts = composeTexts(home.window.decorView)
        // Newest first: "Second thoughts." comes earlier in the Compose texts than "First
        // thoughts.".
        assertTrue(texts.indexOf("Second thoughts.") < texts.indexOf("First thoughts."))
        tapCompose(home.window.decorView, "First thoughts.")
        await(home, "FeedbackDetailFragment")
        // The detail shows the feedback together with the question it answered.
        StartHarness.settle("detail") { composeTexts(home.window.decorView).containsAll(listOf("First thoughts.", "How do you like the app?")) }
    }

    @Test
    fun fingerprintSettingChecksThePasswordThenSealsItUnderTheFingerprintKey() {
        val account = user(64)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric reports that biometric authentication is possible, so the privacy page
        // offers fingerprint setup.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val home = settings(account.phone)
        tap(home, ViewIds.rl_setting_my_privacy)
        await(home, "PrivacyFragment")
        // Fingerprint login is on by default but nothing is sealed yet: the page offers the setup.
        tap(home, ViewIds.btn_finger_setting)
        await(home, "BiometricSettingFragment")
        home.findViewById<TextView>(ViewIds.et_password).text = "not-the-password"
        tap(home, ViewIds.btn_confirm)
        // A wrong password is refused with a toast, and no prompt is shown.
        StartHarness.settle("refused") { toast() == home.getString(StringResourceIds7.privacy_pwd_error).uppercase() }
        home.findViewById<TextView>(ViewIds.et_password).text = account.password
        tap(home, ViewIds.btn_confirm)
        // The right password brings up the system fingerprint prompt.
        StartHarness.settle("fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // The OS hands back the cipher of the app's fingerprint key, unlocked.
        val keys = CryptographyManager()
        // A cipher for encryption under the app's biometric_key, as the system would hand it back
        // after a fingerprint.
        val cipher = keys.getInitializedCipherForEncryption("biometric_key")
        // AuthenticationResult has no public constructor, so reflection builds one carrying the
        // cipher and the biometric result type.
        val result = ReflectionHelpers.callConstructor(
            BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(cipher)),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        )
        // The shadow keeps the running prompt's session in a static field. Its callback is run on
        // the session's own executor, the way the platform delivers results.
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        ReflectionHelpers.getField<Executor>(session, "executor").execute {
            ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback").onAuthenticationSucceeded(result)
        }
        await(home, "PrivacyFragment")
        // After success, the privacy store holds the setting, the phone, and Base64 of the IV and
        // of the password sealed by the cipher.
        assertEquals(true, UserPrivacyStore.finerPrintSetting)
        assertEquals(account.phone, UserPrivacyStore.biometricPhone)
        val vector = Base64.decode(UserPrivacyStore.biometricVector, Base64.DEFAULT)
        val sealed = Base64.decode(UserPrivacyStore.biometricSecretKey, Base64.DEFAULT)
        // Decrypting the sealed bytes with a cipher built from the stored IV gives back the
        // password.
        assertEquals(account.password, keys.decryptData(sealed, keys.getInitializedCipherForDecryption("biometric_key", vector)))
    }

    @Test
    fun tutorialVideosOfAGuideGroupListAndSaveAtTheStandIn() {
        val account = user(72)
        // Two videos are in homeCharging and one in driving; only the first two belong to the
        // guide's list.
        val first = backend.addContent("video", "CN", "homeCharging", "Plug in the wall box", "The first steps.")
        backend.addContent("video", "CN", "homeCharging", "Charge on a schedule", "Cheaper hours.")
        backend.addContent("video", "CN", "driving", "Launch control", "Not in this group.")
        backend.addUserGuide("Home charging", "rr://connected/media/tutorialList?category=homeCharging")
        val home = profileTab(account.phone)
        tap(home, ViewIds.rl_profile_guide)
        await(home, "UserGuideFragment")
        tapCompose(home.window.decorView, "Home charging")
        await(home, "VideoTutorialFragment")
        assertEquals("Home charging", text(home, ViewIds.tv_title))
        row(home, ViewIds.listView, "Charge on a schedule")
        assertFalse(StartHarness.texts(home.findViewById(ViewIds.listView)).contains("Launch control"))
        // The first video's collect button saves it as a favorite at backend, and the button then
        // shows as selected.
        row(home, ViewIds.listView, "Plug in the wall box").findViewById<View>(ViewIds.collect).performClick()
        StartHarness.settle("saved") { backend.hasContentAction(account.phone, "favorite", first) }
        StartHarness.settle("shown saved") { row(home, ViewIds.listView, "Plug in the wall box").findViewById<View>(ViewIds.collect).isSelected }
    }

    @Test
    fun savedItemsListOnTheirPageAndLikesOnTheProfileTab() {
        val account = user(178)
        val article = backend.addContent("concierge", "CN", "Dining", "Chef's table", "Seasonal menu.")
        val video = backend.addContent("video", "CN", "driving", "Night driving", "Lights and view.")
        backend.addContentAction(account, "favorite", article)
        // Favorites go to the saved page. The like goes to the profile tab's like list and must
        // not appear among the saved items.
        backend.addContentAction(account, "favorite", video)
        backend.addContentAction(account, "like", backend.addContent("article", "CN", "Design", "Coachbuilt", "A new body."))
        val home = profileTab(account.phone)
        StartHarness.settle("likes") { StartHarness.texts(home.findViewById(ViewIds.like_list)).contains("Coachbuilt") }
        tap(home, ViewIds.rl_profile_my_like)
        await(home, "CollectFragment")
        assertEquals(home.getString(StringResources.profile_collect_title), text(home, ViewIds.rsa_nav_title))
        row(home, ViewIds.list, "Night driving")
        row(home, ViewIds.list, "Chef's table")
        assertFalse(StartHarness.texts(home.findViewById(ViewIds.list)).contains("Coachbuilt"))
    }

    @Test
    fun aSavedItemOpensItsDetailOrItsVideo() {
        val account = user(73)
        val article = backend.addContent("concierge", "CN", "Dining", "Harbour lunch", "By the sea.")
        val video = backend.addContent("video", "CN", "driving", "Mountain pass", "Curves.")
        backend.addContentAction(account, "favorite", article)
        backend.addContentAction(account, "favorite", video)
        val home = profileTab(account.phone)
        tap(home, ViewIds.rl_profile_my_like)
        await(home, "CollectFragment")
        row(home, ViewIds.list, "Harbour lunch").performClick()
        await(home, "ConciergeH5DetailFragment")
        // The concierge item opens its detail with contentId, and the video opens the full-screen
        // player with key_vid, both equal to the ids addContent returned.
        assertEquals(article, home.currentNavController!!.value!!.currentBackStackEntry!!.arguments!!.getLong("contentId"))
        back(home, "CollectFragment")
        row(home, ViewIds.list, "Mountain pass").performClick()
        await(home, "VidFullScreenFragment")
        assertEquals(video, home.currentNavController!!.value!!.currentBackStackEntry!!.arguments!!.getLong("key_vid"))
    }

    @Test
    fun scanningFirstShowsTheGuidanceThenOpensWhatTheCodeNames() {
        backend.addContent("guide", "CN", "ScanningGuide", "Scanning", "Hold the phone over the code.")
        val home = StartHarness.home(user(71).phone)
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        tap(home, ViewIds.addVehicleBtn)
        dialog(home, "addGarageDialog").findViewById<View>(ViewIds.scanBtn).performClick()
        // Without the scan_guidance_key preference, the scan button leads to the guidance page
        // first.
        await(home, "ScanGuidanceH5Fragment")
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        tap(home, ViewIds.acceptCheckBox)
        tap(home, ViewIds.btn_scan)
        await(home, "ScanQRCodeFragment")
        // Going through the guidance stores scan_guidance_key as true.
        assertEquals(true, SharedPreferenceUtil.getBooleanParam(home, "scan_guidance_key"))
        // scan delivers this JSON as the scanned code, and it names the policy history screen.
        scan(home, """{"screen":"policy","subscreen":"history"}""")
        await(home, "TermAndConditionHistoryScreen")
        StartHarness.settle("history") { composeTexts(home.window.decorView).contains("Terms of Use") }
    }

    @Test
    fun aHeadUnitCodeIsRefusedUntilAHeadUnitShowsItThenSignsItIn() {
        val account = user(1071)
        val home = StartHarness.home(account.phone)
        // The guidance was gone through before, and the camera allowed.
        SharedPreferenceUtil.setParam(home, "scan_guidance_key", true)
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        tap(home, ViewIds.addVehicleBtn)
        dialog(home, "addGarageDialog").findViewById<View>(ViewIds.scanBtn).performClick()
        await(home, "ScanQRCodeFragment")
        val code = "https://headunit.test/ftu?user_code=HU1071"
        scan(home, code)
        // The first scan ends in scanLoginFailDialog while backend does not know HU1071; after
        // addHeadUnitCode the same code signs in.
        dialog(home, "scanLoginFailDialog").findViewById<View>(ViewIds.bottomBtn).performClick()
        backend.addHeadUnitCode("HU1071")
        scan(home, code)
        // backend maps the code to the account that scanned it, and the app returns to the garage
        // with a success toast compared in upper case.
        StartHarness.settle("signed in") { backend.headUnitCodes["HU1071"] == account }
        await(home, "GarageHomeFragment")
        assertEquals(home.getString(StringResourceIds7.scan_ftu_login_success).uppercase(), toast()?.uppercase())
    }

    @Test
    fun anInterruptedCameraPromptKeepsTheScanGuidance() {
        backend.addContent("guide", "CN", "ScanningGuide", "Scanning", "Hold the phone over the code.")
        val home = StartHarness.home(user(74).phone)
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        tap(home, ViewIds.addVehicleBtn)
        dialog(home, "addGarageDialog").findViewById<View>(ViewIds.scanBtn).performClick()
        await(home, "ScanGuidanceH5Fragment")
        tap(home, ViewIds.acceptCheckBox)
        tap(home, ViewIds.btn_scan)
        val request = shadowOf(home).lastRequestedPermission
        // The tap asks for the camera permission only.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The system answers an interrupted request with empty results.
        home.onRequestPermissionsResult(request.requestCode, emptyArray(), IntArray(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ScanGuidanceH5Fragment", screen(home))
        // The flag stays unset or false, so the scan button leads to the guidance page again.
        assertFalse(SharedPreferenceUtil.getBooleanParam(home, "scan_guidance_key") == true)
    }

    @Test
    fun theAvatarPreviewViewReportsWhetherTheAvatarIsTheDefault() {
        val home = profileTab(user(1072).phone)
        val prompt = shadowOf(home).lastRequestedPermission
        // Opening the profile tab requested permissions, and all of them are answered as denied.
        home.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
            IntArray(prompt.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        tap(home, ViewIds.btn_profile_edit)
        await(home, "EditProfileFragment")
        tap(home, ViewIds.editAvatarBtn)
        await(home, "AvatarPreviewFragment")
        // The preview records a Countly view whose isDefaultAvatar segment is the string "true";
        // this user never picked an avatar.
        StartHarness.settle("avatar view at the stand-in") {
            backend.countlyViewSegments("profile:customer avatar").any { it.get("isDefaultAvatar")?.asString == "true" }
        }
    }

    @Test
    fun anAvatarThatCannotBeUploadedFailsTheSaveAndIsUploadedByTheNextOne() {
        // A user who saved the profile before: no quote, no interests.
        val account = user(1073)
        // An empty quote and an empty interests list make this a profile that was saved before.
        account.profile.addProperty("quote", "")
        account.profile.add("interests", JsonArray())
        val home = profileTab(account.phone)
        tap(home, ViewIds.btn_profile_edit)
        await(home, "EditProfileFragment")
        pickAvatar(home, "avatar1073.jpg")

        // The phone is off the network when the profile is saved.
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // The current capabilities are kept so they can be restored for the retry.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        home.findViewById<View>(ViewIds.saveBtn).performClick()
        // Offline, the save is refused with the network manager's no-network message in upper
        // case, and the edit page stays.
        StartHarness.settle("save refused") { toast() == WhispersNetWorkManager.noNetWorkError.uppercase() }
        assertEquals("EditProfileFragment", screen(home))

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Back online, the next save uploads the picked avatar and returns to the profile tab.
        home.findViewById<View>(ViewIds.saveBtn).performClick()
        await(home, "ProfileFragment")
        assertTrue(backend.uploads.containsKey(account.profile.get("profileImage").asString))
    }
}
