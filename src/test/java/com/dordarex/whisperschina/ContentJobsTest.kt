/*
 * Robolectric tests that drive the home activity through what a user sees: the bottom tabs, the
 * home page's sub-tabs and section lists, search, article detail actions, sharing, maintenance
 * notices, campaigns, the popup, web-bridge calls and the avatar picker. Each test seeds `backend`
 * with users, content or configs, starts a `HomeActivity` through `StartHarness`, then taps views
 * and polls with `await` until the expected fragment or text appears. `shown` picks the fragment
 * on top inside the navigation host, and `texts` merges view texts with Compose texts, so
 * assertions read the screen as displayed. Tests that add shared backend entries undo them in
 * `finally` blocks, so the cleanup runs even when an `await` times out.
 */
package com.dordarex.whisperschina

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.dordarex.whisperschina.home.homepage.detail.RRGuideDialogFragment
import com.dordarex.whisperschina.home.homepage.h5.ShareDialog
import com.smallbuer.jsbridge.core.BridgeWebView
import stubs.backend.StubBackend.CONTENT_IMAGE
import com.dordarex.whisperschina.home.layerupdate.CelebrationFragment
import com.dordarex.whisperschina.home.video.VidFullScreenFragment
import com.dordarex.whisperschina.home.homepage.detail.refactor.ConfigArticleFragment
import com.dordarex.whisperschina.localstorage.ILocalStorage
import org.koin.mp.KoinPlatform
import unnamed.StringResourceIds2
import com.dordarex.whisperschina.home.webview.OwnerSelectedSurveyTCPPFragment
import android.net.Uri
import com.dordarex.whisperschina.common.permission.PermissionUtil
import org.robolectric.Robolectric
import unnamed.ColorIds
import android.webkit.WebResourceRequest
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView
import com.dordarex.whisperschina.home.webview.CommonWebViewFragment
import com.dordarex.whisperschina.feature.profile.collection.CollectFragment
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.StringResources
import unnamed.StringResourceIds7
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.feature.homepage.view.HomePageScreenRecyclerView
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeFragment
import com.dordarex.whisperschina.feature.homepage.fragment.CampaignFragment
import com.dordarex.whisperschina.feature.homepage.fragment.ContentListFragment
import com.dordarex.whisperschina.feature.homepage.fragment.ContentSearchFragment
import com.dordarex.whisperschina.feature.homepage.fragment.HomePageFragment
import com.dordarex.whisperschina.feature.homepage.fragment.InspirationFragment
import com.dordarex.whisperschina.feature.homepage.fragment.bespoke.BespokeBrochureFragment
import com.dordarex.whisperschina.feature.homepage.fragment.bespoke.BespokeFragment
import com.dordarex.whisperschina.feature.homepage.fragment.bespoke.BespokeGalleryListFragment
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.GarageHomeFragment
import com.dordarex.whisperschina.home.homepage.h5.ConciergeH5DetailFragment
import com.dordarex.whisperschina.home.profile.ProfileFragment
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ViewIds
import unnamed.ViewIds5

/** Home tab and content: the home shell, the home page's tabs, lists, search and details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xhdpi")
class ContentJobsTest : StandInTest() {
    /**
     * Set by `start`, so `await` can describe the screen when a wait times out. While it is still
     * null, `await` rethrows the original failure unchanged.
     */
    private var home: HomeActivity? = null

    /**
     * Tests that seed their own user pass that user's phone. The others use `StartHarness.PHONE`.
     * The `also` keeps the activity for `await`'s timeout message.
     */
    private fun start(phone: String = StartHarness.PHONE): HomeActivity = StartHarness.home(phone).also { home = it }

    /** Opens the detail of the home page's cover story, once it shows the headline. */
    private fun openCoverDetail(home: HomeActivity, headline: String) {
        // Waits for the headline in either view or Compose texts. The headline is rendered after
        // the content loads, not at start.
        await("cover") { headline in texts(home) }
        // `findText` needs an exact, case-sensitive match on a visible `TextView`. `click` then
        // climbs to the nearest ancestor with a click listener, because the text view itself may
        // have none.
        click(findText(home.window.decorView, headline)!!)
        // The detail counts as loaded only once the share button is shown, not merely when the
        // fragment is on top. Callers go on to tap share, like and save.
        await("detail loaded") { shown(home) is ConciergeH5DetailFragment && home.findViewById<View>(ViewIds.shareBtn).isShown }
    }

    /**
     * Looks in the shown fragment's child manager, not the activity's. The result is null when
     * nothing is shown or no sheet is attached, which lets `await { sheet(home) == null }` detect
     * dismissal.
     */
    private fun sheet(home: HomeActivity): ShareDialog? =
        shown(home)?.childFragmentManager?.fragments?.filterIsInstance<ShareDialog>()?.firstOrNull()

    /**
     * Null when no fragment has this tag or when the tagged one is not a `DialogFragment`.
     */
    private fun notice(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag("maintenancePopup") as? DialogFragment

    /**
     * Returns null once the dialog is removed. The red-envelope test uses this as proof that the
     * dialog closed.
     */
    private fun campaignDialog(home: HomeActivity) =
        home.supportFragmentManager.findFragmentByTag("CampaignDetailDialog") as? DialogFragment

    /**
     * The WeChat app as the SDK checks for it: the package with WeChat's signing certificate,
     * which the SDK holds as a hex string.
     */
    private fun installWeChat() {
        // Reads the SDK class's raw bytes from the test classpath. ISO-8859-1 maps each byte to
        // exactly one char, so text embedded in the class file survives intact for the regex. The
        // `!!` fails the test if the class is absent.
        val sdk = javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!
            .readBytes().toString(Charsets.ISO_8859_1)
        val info = PackageInfo().apply {
            packageName = "com.tencent.mm"
            // Takes the first match: a run of at least 1000 lowercase hex chars with that prefix.
            // The `Signature` is built from that hex text, so the installed package carries
            // exactly the bytes held in the SDK.
            signatures = arrayOf(Signature(Regex("3082[0-9a-f]{1000,}").find(sdk)!!.value))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        }
        // Registers the package with Robolectric's shadow package manager. Queries for it succeed
        // only from here on, which is why callers install it before `start`.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager).installPackage(info)
    }

    @Test
    fun homeTabsEachOpenTheirFragmentAndBackReturnsHome() {
        val home = start()
        // A fresh start always lands on the home page.
        assertTrue(shown(home) is HomePageFragment)
        // Each pair is a bottom-nav item and the fragment class it should show. `isInstance` is
        // false for null, so a wait cannot pass while nothing is shown.
        for ((item, fragment) in listOf(
            ViewIds.nav_home_concierge to ConciergeHomeFragment::class.java,
            ViewIds.nav_home_garage to GarageHomeFragment::class.java,
            ViewIds.nav_home_profile to ProfileFragment::class.java,
        )) {
            home.findViewById<View>(item).performClick()
            await("tab $fragment") { fragment.isInstance(shown(home)) }
        }
        // One back press from the last tab, the profile, must return to the home page rather than
        // to the previous tab. The activity must not finish, and the nav bar's selection must
        // follow the page.
        home.onBackPressedDispatcher.onBackPressed()
        await("back home") { shown(home) is HomePageFragment }
        assertEquals(ViewIds.nav_home_home_page, home.binding.bottomNav.selectedItemId)
        assertFalse(home.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeTabSwitchesBetweenInspirationCampaignAndBespoke() {
        val home = start()
        val page = shown(home) as HomePageFragment
        // Index 0 of the main tabs is Inspiration, shown by default. Indexes 1 and 2 are campaign
        // and bespoke, as the taps below check.
        assertTrue(subPage(page) is InspirationFragment)
        val tabs = page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(ViewIds5.mainTabs)
        StartHarness.tapShown(tabs.getTabAt(1)!!.view)
        await("campaign tab") { subPage(page) is CampaignFragment }
        StartHarness.tapShown(tabs.getTabAt(2)!!.view)
        await("bespoke tab") { subPage(page) is BespokeFragment }
        // Each label reads in full on one line, the unselected ones light on the dark bar.
        for (i in 0 until tabs.tabCount) {
            val title = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(ViewIds5.title)
            // One line, and the measured label width must not exceed the view width, so no label
            // is cut or wrapped.
            assertEquals(1, title.lineCount)
            assertTrue(title.text.toString(), title.paint.measureText(title.text.toString()) <= title.width)
            // Alpha of at least 0x80 (128 of 255) means at least half opaque, and luminance above
            // 0.5 means a light colour. For example, opaque white (alpha 255, luminance 1.0)
            // passes, while opaque dark grey fails the luminance check.
            assertTrue(Color.alpha(title.currentTextColor) >= 0x80 && Color.luminance(title.currentTextColor) > 0.5f)
        }
    }

    @Test
    fun lineUnderTheHomeTabsFollowsTheShownTab() {
        val home = start()
        val page = shown(home) as HomePageFragment
        // Selects the third sub-tab, bespoke, and waits until its page is resumed.
        openHomeSubTab(home, 2)
        val lines = page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(ViewIds5.lineTabs)
        // Collects the indexes whose underline is pure white. The cast fails the test if a line's
        // background is not a plain `ColorDrawable`.
        val white = (0 until lines.tabCount).filter {
            (lines.getTabAt(it)!!.customView!!.findViewById<View>(ViewIds5.view_line).background as ColorDrawable).color == Color.WHITE
        }
        // Exactly `[2]`: only the selected tab's line is white, and every other line differs.
        assertEquals(listOf(2), white)
    }

    @Test
    fun inspirationShowsTheStandInsArticlesByContentType() {
        backend.addContent("article", null, "Craft", "Hand-Stitched Leather", "Twelve hides a car", "Interior")
        backend.addContent("article", null, "Craft", "Veneer Match", "One tree a dashboard", "Wood")
        val home = start()
        // Needs both the shared section title and the second item. Two articles under one title
        // must land in the same section.
        await("inspiration sections") { "Craft" in texts(home) && "Veneer Match" in texts(home) }
    }

    @Test
    fun campaignTabShowsTheNewestEventWhoseCoverOpensItsPage() {
        backend.addEvent("Evening", "Lakeside Evening", "ON_GOING", 10)
        val home = start()
        val tab = StartHarness.campaignTab(home)
        await("campaign cover") { "Lakeside Evening" in texts(home) }
        // Taps the Compose node tagged `campaign_cover` inside the campaign tab.
        StartHarness.tapCompose(tab, "campaign_cover")
        // The event page's button must show the on-going label, matching the `ON_GOING` status the
        // event was seeded with.
        assertEquals(home.getString(StringResourceIds7.event_detail_btn_on_going), StartHarness.eventPage(home).getText())
    }

    @Test
    fun bespokeTabShowsBrochuresAndGalleriesThenTheirLists() {
        backend.addContent("brochure", "YEAR_BOOK", "Yearbook", "Commissions 2025", "A year of one-offs")
        backend.addContent("gallery", "CN", "Paint", "Arctic White", "A white like snow", "White")
        val home = start()
        openHomeSubTab(home, 2)
        // Waits until both sections have loaded before scrolling to either one.
        await("bespoke sections") { "YEAR BOOK" in texts(home) && "CN" in texts(home) }
        // Scrolls to the section titled `YEAR BOOK` and taps its own `explore_more`, not another
        // section's.
        clickInSection(home, "YEAR BOOK", ViewIds5.explore_more)
        await("brochure list") { shown(home) is BespokeBrochureFragment && "Commissions 2025" in texts(home) }
        home.onBackPressedDispatcher.onBackPressed()
        // Back must return to the home page with the bespoke tab and its sections still present,
        // so the second section can be opened.
        await("bespoke again") { shown(home) is HomePageFragment && "CN" in texts(home) }
        clickInSection(home, "CN", ViewIds5.explore_more)
        await("gallery list") { shown(home) is BespokeGalleryListFragment && "Arctic White" in texts(home) }
    }

    @Test
    fun contentTypeOpensItsContentList() {
        backend.addContent("article", null, "Heritage", "The First Ghost", "Where it began")
        backend.addContent("article", null, "Heritage", "Goodwood", "A home by the downs")
        val home = start()
        await("heritage section") { "Heritage" in texts(home) }
        // Opens the section's list through its `explore_more` control.
        clickInSection(home, "Heritage", ViewIds5.explore_more)
        await("content list") {
            shown(home) is ContentListFragment && "Goodwood" in texts(home)
        }
    }

    @Test
    fun searchFindsTheStandInsMatchingItems() {
        backend.addContent("article", null, "Design", "Spirit of Ecstasy", "The figure on the bonnet", "Emblem")
        backend.addContent("article", null, "Design", "Pantheon Grille", "Steel polished by hand")
        val home = start()
        home.findViewById<View>(ViewIds5.ic_content_search).performClick()
        await("search page") { shown(home) is ContentSearchFragment }
        // A lower-case query must match the mixed-case title.
        search(home, "ecstasy")
        await("results") { "Spirit of Ecstasy" in texts(home) }
        // The other item must be absent, so the results are filtered rather than showing the whole
        // list.
        assertFalse("Pantheon Grille" in texts(home))
    }

    @Test
    fun articleOpensItsDetailWhereLikeAndSaveChangeTheStandIn() {
        // A user of its own, so the pre-set like belongs to this test alone.
        val phone = "13900000079"
        backend.addUser(phone, StartHarness.PASSWORD)
        val id = backend.addContent("article", null, "Voyage", "Night Crossing", "By ferry with the car")
        // Liked earlier, so the page shows it once its like/save query has answered: the taps wait
        // for that, as an answer landing after a tap would undo what the tap showed.
        backend.addContentAction(phone, "like", id)
        val home = start(phone)
        openCoverDetail(home, "Night Crossing")
        val like = home.findViewById<View>(ViewIds.likeBtn)
        val save = home.findViewById<View>(ViewIds.saveBtn)
        // The initial state must come from the backend: liked but not saved.
        await("liked before") { like.isSelected && !save.isSelected }
        save.performClick()
        // Each step waits for both the backend record and the button state, so the next tap starts
        // from a settled page.
        await("saved") { backend.hasContentAction(phone, "favorite", id) && save.isSelected }
        like.performClick()
        await("unliked") { !backend.hasContentAction(phone, "like", id) && !like.isSelected }
        // Liking again after unliking shows that the toggle works in both directions.
        like.performClick()
        await("liked") { backend.hasContentAction(phone, "like", id) && like.isSelected }
    }

    @Test
    fun shareSheetSendsTheArticleToWeChat() {
        backend.addContent("article", null, "Voyage", "Alpine Pass", "Over the Stelvio in spring")
        // The package has to exist before the activity starts and before the share button is
        // tapped.
        installWeChat()
        val home = start()
        openCoverDetail(home, "Alpine Pass")
        home.findViewById<View>(ViewIds.shareBtn).performClick()
        // Accepts either the visible label or the sheet fragment. The next line still needs the
        // fragment itself, though.
        await("share sheet") { findText(home.window.decorView, "WeChat") != null || sheet(home) != null }
        sheet(home)!!.requireView().findViewById<View>(ViewIds.btShareWX).performClick()
        // The sheet closes after handing off. Only then is the started activity read.
        await("sent to WeChat") { sheet(home) == null }
        // The activity started from the application context, which the shadow records.
        val sent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
    }

    @Test
    fun shareSheetWithoutWeChatSaysSo() {
        backend.addContent("article", null, "Voyage", "Lake Como", "Villas by the water")
        val home = start()
        openCoverDetail(home, "Lake Como")
        home.findViewById<View>(ViewIds.shareBtn).performClick()
        await("share sheet") { sheet(home) != null }
        sheet(home)!!.requireView().findViewById<View>(ViewIds.btShareWX).performClick()
        await("toast") { ShadowToast.getLatestToast() != null }
        val expected = home.getString(StringResources.share_wx_uninstall)
        // Compares against the resource text, ignoring case, among all texts in the toast's view.
        assertTrue(StartHarness.texts(ShadowToast.getLatestToast().view!!).any { it.equals(expected, ignoreCase = true) })
    }

    @Test
    fun maintenanceNoticesShowOneAfterAnother() {
        // 86,400,000 ms is one day, so both notices start a day from now.
        val soon = System.currentTimeMillis() + 86_400_000L
        val notices = listOf("Servers resting" to "Back by six", "Map update" to "New roads")
        // The notices get ids `m0` and `m1`, and the second starts 1 ms after the first. Each
        // notice's JSON carries its title and description.
        notices.forEachIndexed { i, (title, text) ->
            backend.maintenanceNotices.add(JsonParser.parseString(
                """{"maintenanceId":"m$i","title":"$title","description":"$text","startTime":${soon + i}}"""))
        }
        try {
            val home = start()
            // Each notice must show with its title and description. Confirming it must then bring
            // up the next, so they appear one at a time.
            for ((title, text) in notices) {
                await("notice $title") { StartHarness.texts(StartHarness.dialog(home, "maintenancePopup")).containsAll(listOf(title, text)) }
                StartHarness.dialog(home, "maintenancePopup").findViewById<View>(ViewIds.confirmBtn).performClick()
            }
            // Passes when the popup is gone or no longer added after the last confirm.
            await("no notice left") { notice(home)?.isAdded != true }
        } finally {
            // Removes one entry from the end per added notice. The two notices were appended, so
            // this leaves the list as it was before the test.
            repeat(notices.size) { backend.maintenanceNotices.remove(backend.maintenanceNotices.size() - 1) }
        }
    }

    @Test
    fun redEnvelopeCampaignOpensItsCoverInWeChat() {
        // The returned id is later checked against what the backend records as received.
        val id = backend.addCampaign("redPackageCover", "A red envelope for the new year", "Open", "3/7")
        try {
            installWeChat()
            val home = start()
            // The entrance is only shown once the campaign has been fetched. The tap goes to its
            // animation view.
            await("campaign entrance") { home.findViewById<View>(ViewIds5.entry_marketing_campaign).isShown }
            home.findViewById<View>(ViewIds5.lottie_animation).performClick()
            val detail = StartHarness.dialog(home, "CampaignDetailDialog")
            await("campaign detail") { "A red envelope for the new year" in StartHarness.texts(detail) }
            detail.findViewById<View>(ViewIds.btn_action).performClick()
            // The dialog closes once the cover is handed to WeChat (without WeChat it stays, with a toast).
            await("red envelope") { backend.receivedRedEnvelope(StartHarness.PHONE, id) && campaignDialog(home) == null }
        } finally {
            // Marks every campaign unavailable, not only this one, so no later start shows a
            // campaign entrance.
            backend.campaigns.forEach { it.asJsonObject.addProperty("campaignStatus", "UNAVAILABLE") }
        }
    }

    @Test
    fun raisedLayerShowsTheCelebration() {
        val phone = "13900000131"
        val account = backend.addUser(phone, StartHarness.PASSWORD)
        // The profile starts at `Prospect`, so the home page shows normally at login.
        account.profile.addProperty("layer", "Prospect")
        val home = start(phone)
        await("home") { shown(home) is HomePageFragment }
        // The layer changes on the backend only after the home page is shown.
        account.profile.addProperty("layer", "Owners")
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pausing then resuming the activity is the lifecycle path through which the changed layer
        // must lead to the celebration.
        instrumentation.callActivityOnPause(home)
        instrumentation.callActivityOnResume(home)
        await("celebration") { shown(home) is CelebrationFragment }
    }

    @Test
    fun conciergeArticleWithoutTheOwnersButtonOpensTheBenefitsGuide() {
        // For the `Friends` layer, this blocks the garage and disables the detail's call-to-action
        // and send-to-car entries.
        backend.pageLevels["Friends"] = JsonParser.parseString(
            """{"myGarage":{"status":"blocked"},"contentDetail":{"cta":{"status":"disabled"},"sendToCar":{"status":"disabled"}}}""",
        ).asJsonObject
        // The texts the benefits guide must show, checked by the final wait.
        backend.pageConfigs["ctaButtonComponent"] = JsonParser.parseString(
            """{"description":"Concierge benefits are for owners","linkName":"Discover ownership"}""",
        ).asJsonObject
        val phone = "13900000081"
        // The user gets the layer configured above.
        backend.addUser(phone, StartHarness.PASSWORD).profile.addProperty("layer", "Friends")
        backend.addContent("concierge", null, "Dining", "Chef's Table", "Dinner in the kitchen")
        val home = start(phone)
        home.findViewById<View>(ViewIds5.ic_content_search).performClick()
        await("search page") { shown(home) is ContentSearchFragment }
        search(home, "chef")
        await("result") { "Chef's Table" in texts(home) }
        click(findText(home.window.decorView, "Chef's Table")!!)
        await("detail loaded") { shown(home) is ConciergeH5DetailFragment && home.findViewById<View>(ViewIds.shareBtn).isShown }
        // Reports the page drawn before tapping a control of the detail page, as the other detail
        // tests do.
        pageShown(home)
        home.findViewById<View>(ViewIds.button_cat_no_owner).performClick()
        await("benefits guide") {
            // The guide must be on top and show both configured texts.
            shown(home) is RRGuideDialogFragment && texts(home).containsAll(listOf("Concierge benefits are for owners", "Discover ownership"))
        }
    }

    @Test
    fun slidesOfTheArticleOpenInThePreview() {
        backend.addContent("article", null, "Voyage", "Highland Lodge", "Stags and stone")
        val home = start()
        openCoverDetail(home, "Highland Lodge")
        pageShown(home)
        // Sends two slides with index 1 through the bridge handler name.
        bridgeCall(home, "clickSlideSection", """{"slides":["$CONTENT_IMAGE","$CONTENT_IMAGE"],"index":1,"sectionId":"s1"}""")
        // The preview is found by its view tag anywhere in the window.
        await("preview") { home.window.decorView.findViewWithTag<View>("SlideImagePreviewWidget")?.isShown == true }
    }

    @Test
    fun savedVideoPlaysFullScreenFromTheBookmarks() {
        val phone = "13900000074"
        backend.addUser(phone, StartHarness.PASSWORD)
        val video = backend.addContent("video", null, "Films", "Coachbuilding at Goodwood", "Forty hands, one car")
        // A saved (favorite) video is what the bookmarks list shows.
        backend.addContentAction(phone, "favorite", video)
        val home = start(phone)
        home.findViewById<View>(ViewIds.nav_home_profile).performClick()
        await("profile") { shown(home) is ProfileFragment }
        home.findViewById<View>(ViewIds.rl_profile_my_like).performClick()
        await("bookmarks") { shown(home) is CollectFragment && "Coachbuilding at Goodwood" in texts(home) }
        click(findText(home.window.decorView, "Coachbuilding at Goodwood")!!)
        // Opening a video item leads to the full-screen player, not to an article detail.
        await("full screen video") { shown(home) is VidFullScreenFragment && "Coachbuilding at Goodwood" in texts(home) }
    }

    @Test
    fun emptySearchSearchesTheStandInsPlaceholderAndNoMatchShowsTheEmptyState() {
        backend.addContent("article", null, "Design", "Coachline by Hand", "One brush, one line")
        // Kept so the `finally` block can restore it for later tests.
        val placeholder = backend.searchPlaceholder
        backend.searchPlaceholder = "coachline"
        try {
            val home = start()
            // The page stores the placeholder it fetches, and offers it from its next opening on.
            home.findViewById<View>(ViewIds5.ic_content_search).performClick()
            await("placeholder fetched") {
                // The first opening stores the fetched placeholder in local storage under this
                // key. The `""` default means the wait fails until it is stored.
                KoinPlatform.getKoin().get<ILocalStorage>().getParam("content_search_placeholder", "") == "coachline"
            }
            // Back to home, then reopen, because the stored placeholder is only offered from the
            // next opening.
            home.onBackPressedDispatcher.onBackPressed()
            await("home again") { shown(home) is HomePageFragment }
            home.findViewById<View>(ViewIds5.ic_content_search).performClick()
            await("search page") { shown(home) is ContentSearchFragment }
            // A blank query of spaces only searches the placeholder, `coachline`, which finds
            // `Coachline by Hand`.
            search(home, "  ")
            await("placeholder results") { "Coachline by Hand" in texts(home) }
            search(home, "zeppelin")
            // A query that matches nothing shows the empty-state title.
            await("empty state") { home.getString(StringResourceIds2.content_search_empty_title) in texts(home) }
        } finally {
            backend.searchPlaceholder = placeholder
        }
    }

    @Test
    fun findInCarLinkOfAnArticleOpensTheSendToCarGuide() {
        val phone = "13900000080"
        // A user with one vehicle flagged `IS_TELEMATIC`.
        backend.addVehicle(backend.addUser(phone, StartHarness.PASSWORD), "LRRCONTENT0000080", "Spectre", "IS_TELEMATIC")
        // Points the `sendToCar` config article at the guide content, whose title the final wait
        // expects.
        backend.setConfigArticle("sendToCar", backend.addContent("article", null, "Guides", "Addresses to Your Car", "From phone to car"))
        backend.addContent("article", null, "Voyage", "Harbour Dinner", "A table by the boats")
        val home = start(phone)
        // The garage tab loads the car's services, as a user's first look at it does.
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        await("garage") { shown(home) is GarageHomeFragment && texts(home).any { it.equals("Spectre", ignoreCase = true) } }
        home.findViewById<View>(ViewIds.nav_home_home_page).performClick()
        openCoverDetail(home, "Harbour Dinner")
        pageShown(home)
        // The bridge call carries an empty JSON object as data.
        bridgeCall(home, "clickFindLocationInCar", "{}")
        await("send-to-car guide") { shown(home) is ConfigArticleFragment && "Addresses to Your Car" in texts(home) }
    }

    @Test
    fun configArticleWithASectionWithoutBodyStillShows() {
        val phone = "13900000089"
        backend.addVehicle(backend.addUser(phone, StartHarness.PASSWORD), "LRRCONTENT0000089", "Spectre", "IS_TELEMATIC")
        val guide = backend.addContent("article", null, "Guides", "Places to Your Car", "From phone to car")
        // The guide gets a section with a null third argument, so it is opened with that section
        // included.
        backend.addContentSection(guide, "attributeSection", null)
        backend.setConfigArticle("sendToCar", guide)
        backend.addContent("article", null, "Voyage", "Lakeside Lunch", "A table by the water")
        val home = start(phone)
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        await("garage") { shown(home) is GarageHomeFragment && texts(home).any { it.equals("Spectre", ignoreCase = true) } }
        home.findViewById<View>(ViewIds.nav_home_home_page).performClick()
        openCoverDetail(home, "Lakeside Lunch")
        pageShown(home)
        bridgeCall(home, "clickFindLocationInCar", "{}")
        // The guide must still open with its title, despite that section.
        await("send-to-car guide") { shown(home) is ConfigArticleFragment && "Places to Your Car" in texts(home) }
    }

    @Test
    fun refusedRedEnvelopeShowsTheServerErrorAndGivesNone() {
        val id = backend.addCampaign("redPackageCover", "Lantern festival envelope", "Open", "3/7")
        try {
            val home = start()
            await("campaign entrance") { home.findViewById<View>(ViewIds5.entry_marketing_campaign).isShown }
            home.findViewById<View>(ViewIds5.lottie_animation).performClick()
            val detail = StartHarness.dialog(home, "CampaignDetailDialog")
            // The campaign is marked unavailable after its dialog opens but before the tap. The
            // backend's answer to the tap is therefore a refusal.
            backend.campaigns.forEach { it.asJsonObject.addProperty("campaignStatus", "UNAVAILABLE") }
            detail.findViewById<View>(ViewIds.btn_action).performClick()
            await("refusal") { ShadowToast.getLatestToast() != null }
            val expected = home.getString(StringResources.common_server_error)
            assertTrue(StartHarness.texts(ShadowToast.getLatestToast().view!!).any { it.equals(expected, ignoreCase = true) })
            // The refusal must leave no envelope recorded for the default user.
            assertFalse(backend.receivedRedEnvelope(StartHarness.PHONE, id))
        } finally {
            backend.campaigns.forEach { it.asJsonObject.addProperty("campaignStatus", "UNAVAILABLE") }
        }
    }

    @Test
    fun popupLinkOpensTheOwnerSurveyTerms() {
        // The whole check is in the helper's waits: the popup shows, and its tap opens the terms
        // page.
        openTermsFromPopup()
    }

    @Test
    fun linkInTheTermsOpensTheAppsWebPage() {
        val home = openTermsFromPopup()
        // The first `WhispersWebView` in the terms page.
        val terms = findViews(shown(home)!!.requireView(), WhispersWebView::class.java).first()
        // A link on the backend's own base URL.
        val link = backend.baseUrl() + "legaldoc/privacy.html"
        // Hands the link to the web view's client as a user tap would, through the
        // `WebResourceRequest` built by `tap`.
        shadowOf(terms).webViewClient.shouldOverrideUrlLoading(terms, tap(link))
        await("web page") { shown(home) is CommonWebViewFragment }
        val page = findViews((shown(home) as CommonWebViewFragment).requireView(), WhispersWebView::class.java).first()
        // The new page must load exactly the tapped link.
        assertEquals(link, shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun imagePickerOfTheAvatarWearsTheAppsStyle() {
        val phone = "13900000134"
        backend.addUser(phone, StartHarness.PASSWORD)
        val home = start(phone)
        // Walks profile, edit, then avatar. Each view must be shown before it is tapped.
        for (id in listOf(ViewIds.nav_home_profile, ViewIds.btn_profile_edit, ViewIds.editAvatarBtn)) {
            await("view $id") { home.findViewById<View>(id)?.isShown == true }
            home.findViewById<View>(id).performClick()
        }
        // Grants the image permissions up front, so tapping the gallery button goes straight to
        // the picker.
        shadowOf(home.application).grantPermissions(*PermissionUtil.getImageStoragePermission())
        await("gallery button") { home.findViewById<View>(ViewIds.galleryBtn)?.isShown == true }
        home.findViewById<View>(ViewIds.galleryBtn).performClick()
        // The picker is started for a result, so its intent is read from that record.
        val pick = shadowOf(home).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(pick.component!!.className) as Class<android.app.Activity>, pick).setup().get()
        await("styled picker") {
            val title = picker.findViewById<TextView>(com.luck.picture.lib.R.id.ps_tv_title)
            // The picker's title must use the app's `lightGrey` colour.
            title?.isShown == true && title.currentTextColor == home.getColor(ColorIds.lightGrey)
        }
    }

    // ---- steps of this part ----

    /** The stand-in's home popup links to the owner-survey terms; a tap on it opens them. */
    private fun openTermsFromPopup(): HomeActivity {
        val terms = backend.baseUrl() + "legaldoc/termsOfUse.html"
        // The popup's action is a deep link carrying the terms URL, encoded, and the title `Venue
        // guidelines` (`%20` encodes the space).
        backend.targetizations["POPUP"] = JsonParser.parseString(
            """{"actionPath":"rr://connected/owner_selected_survey/tcpp?url=${Uri.encode(terms)}&title=Venue%20guidelines",""" +
                """"title":"Recommend a venue","tag":"Concierge"}""",
        ).asJsonObject
        try {
            val home = start()
            val popup = home.findViewById<View>(ViewIds5.viewPopup)
            await("popup") { popup.isShown && "Recommend a venue" in StartHarness.texts(popup) }
            // The tap goes to the popup's background view.
            popup.findViewById<View>(ViewIds5.ivBackground).performClick()
            await("terms page") { shown(home) is OwnerSelectedSurveyTCPPFragment && "Venue guidelines" in texts(home) }
            // `finally` removes the popup config before the caller continues. The terms page is
            // already open by then.
            return home
        } finally {
            backend.targetizations.remove("POPUP")
        }
    }

    /** A tap on a link in a page, as the web view hands it to its client. */
    private fun tap(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The web view's renderer reports the page drawn, as a device's would. */
    private fun pageShown(home: HomeActivity) {
        // The first bridge web view in the window, which is the article page.
        val page = findViews(home.window.decorView, BridgeWebView::class.java).first()
        // Calls `onPageCommitVisible` with the page's current URL.
        shadowOf(page).webViewClient.onPageCommitVisible(page, page.url)
        await("page shown") { page.isShown }
    }

    /** The article's page calls the app through its bridge, as its script does on a tap. */
    private fun bridgeCall(home: HomeActivity, handler: String, data: String) {
        val page = findViews(home.window.decorView, BridgeWebView::class.java).first()
        // The interface object registered under `JsBridgeNative`.
        val bridge = shadowOf(page).getJavascriptInterface("JsBridgeNative")
        // Calls its `send` method reflectively, with `isAccessible` set, passing the handler name,
        // the JSON data and a fixed third argument, `c1`.
        bridge.javaClass.getDeclaredMethod("send", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, handler, data, "c1")
    }

    /** Waits for done(); a timeout names what the user sees instead. */
    private fun await(what: String, done: () -> Boolean) {
        try {
            // `StartHarness.settle` polls `done` and throws an `AssertionError` on timeout.
            StartHarness.settle(what, done = done)
        } catch (e: AssertionError) {
            // Before `start` there is no activity to describe, so the original error is rethrown.
            val activity = home ?: throw e
            // The new message adds the shown fragment's class name and every text on screen, and
            // keeps the original error as its cause.
            throw AssertionError("$what: on ${shown(activity)?.javaClass?.simpleName} ${texts(activity)}", e)
        }
    }

    /**
     * Prefers the primary navigation fragment inside the outer primary fragment's child manager.
     * Otherwise it falls back to the last child fragment added there. It returns null when the
     * activity has no primary navigation fragment.
     */
    private fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            ?: activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * `ViewPager2`'s fragment adapter tags pages `f` plus the item id, which by default is the
     * position. For example, `currentItem` 2 looks up `f2`.
     */
    private fun subPage(page: HomePageFragment): Fragment? {
        val pager = page.requireView().findViewById<ViewPager2>(ViewIds5.homepageViewPager)
        return page.childFragmentManager.findFragmentByTag("f${pager.currentItem}")
    }

    private fun openHomeSubTab(home: HomeActivity, index: Int) {
        val page = shown(home) as HomePageFragment
        // Selects the tab in code, with no tap.
        page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(ViewIds5.mainTabs).getTabAt(index)!!.select()
        // Waits until the page at that index is resumed, not merely created.
        await("home tab $index") { subPage(page)?.isResumed == true }
    }

    /** The texts shown: of views, and of Compose nodes. */
    private fun texts(activity: FragmentActivity): List<String> =
        StartHarness.texts(activity.window.decorView) + StartHarness.composeTexts(activity.window.decorView)

    /**
     * Depth-first search that skips any subtree not `VISIBLE` (invisible or gone). It returns the
     * first exact match, or null.
     */
    private fun findText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view, or the nearest ancestor that takes taps. */
    private fun click(view: View) {
        var v: View? = view
        // Stops at the first view or ancestor with a listener. If none has one, `v` becomes null
        // and the `!!` fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Like `findText`, but it collects every match in tree order rather than the first.
     */
    private fun findTexts(root: View, text: String): List<View> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { findTexts(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Scrolls the shown section list section by section until one titled text shows the view with this id, and taps it. */
    private fun clickInSection(activity: FragmentActivity, text: String, id: Int) {
        // The first shown section list. Hidden lists from other tabs are skipped.
        val list = findViews(activity.window.decorView, HomePageScreenRecyclerView::class.java).first { it.isShown }
        for (position in 0 until list.adapter!!.itemCount) {
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            // An always-true wait just lets the harness settle layout after the scroll.
            await("scrolled") { true }
            // For each title match, climbs ancestors until one contains the target id, stopping at
            // the list. The `takeIf` rejects the list itself, so the control of another section is
            // never picked.
            val target = findTexts(list, text).firstNotNullOfOrNull { title ->
                var v: View? = title
                while (v != null && v !== list && v.findViewById<View>(id) == null) v = v.parent as? View
                v?.takeIf { it !== list }?.findViewById<View>(id)
            }
            // `let {}` discards `performClick`'s Boolean so the function returns `Unit`.
            if (target != null) return target.performClick().let {}
        }
        // Reached only when no position revealed the titled section with that control.
        throw AssertionError("no section $text")
    }

    /**
     * Checks the root itself too, and does not descend into a view that already matches. Unlike
     * `findText`, it ignores visibility.
     */
    private fun <T : View> findViews(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { findViews(root.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun search(activity: FragmentActivity, words: String) {
        val field = activity.findViewById<EditText>(ViewIds5.search_edit_text)
        field.setText(words)
        // Fires the keyboard's search action, as pressing search on the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun inspirationListReportsHowFarItIsScrolled() {
        backend.addContent("article", null, "Craft", "Hand-Stitched Leather", "Twelve hides a car", "Interior")
        backend.addContent("article", null, "Craft", "Veneer Match", "One tree a dashboard", "Wood")
        val home = start()
        await("inspiration sections") { "Craft" in texts(home) && "Veneer Match" in texts(home) }
        val list = findViews(home.window.decorView, HomePageScreenRecyclerView::class.java).first { it.isShown }
        val layout = list.layoutManager as LinearLayoutManager
        // Height of row 0 while it is at the top.
        val first = layout.findViewByPosition(0)!!.height
        // Puts row 1 exactly at the top, so row 0 is fully scrolled past.
        layout.scrollToPositionWithOffset(1, 0)
        await("second row on top") { layout.findFirstVisibleItemPosition() == 1 }
        // The reported offset must equal row 0's height. For example, a 300 px row gives an offset
        // of 300.
        assertEquals(first, list.computeVerticalScrollOffset())
    }
}

