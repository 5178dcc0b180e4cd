/*
 * Robolectric tests drive the concierge tab of HomeActivity end to end against the test's
 * `backend`: the home feed, the first-visit intro, the terms gate, hotel booking, order results,
 * the order list, detail and cancel flows, free benefits, the venue survey and the chat page's
 * bridge. Each test seeds `backend`, opens the tab through StartHarness, then acts as a user
 * would, by clicks on views, by touch events or semantics actions on Compose nodes, or by calls
 * into the web bridge. It waits with StartHarness.settle before each read and checks both the
 * screen and what `backend` recorded. Helpers build on one another: nodes feeds hasText, waitFor
 * and tap, current feeds dialog and settleOn, and orderList, freeBenefits and openChat are the
 * entry points that several tests share.
 */
package com.dordarex.whisperschina

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import com.dordarex.whisperschina.feature.chat.ChatFragment
import com.dordarex.whisperschina.home.homepage.h5.ConciergeH5DetailFragment
import java.io.ByteArrayOutputStream
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.test.core.app.ApplicationProvider
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderCancelFragment
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderDetailFragment
import com.dordarex.whisperschina.home.concierge.order.list.OrderListFragment
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderConfirmFragment
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderResultFragment
import com.dordarex.whisperschina.widget.calendarview.model.CalendarDay
import com.dordarex.whisperschina.widget.calendarview.model.DayOwner
import java.time.LocalDate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.feature.concierge.ftu.ConciergeFTUViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.StringResIds2
import unnamed.StringResourceIds
import unnamed.StringResourceIds7
import unnamed.StringResources
import unnamed.ViewIds
import unnamed.ViewIds3

/** Concierge: the concierge tab, its intro, terms gate, bookings and orders, chat, free benefits, owner survey. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h1600dp")
class ConciergeJobsTest : StandInTest() {
    companion object {
        /**
         * Set after the first freeBenefits call; while it stays true, later calls skip adding the
         * free-benefit banner again.
         */
        private var bannerAdded = false
        /**
         * The same guard for the survey banner that recommendForm adds.
         */
        private var surveyBannerAdded = false
    }

    /**
     * Flattens a view tree depth first, parent before children; a plain View yields just itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The semantics nodes of every Compose root in the app's windows, dialogs included, read as an
     * accessibility service would (which Robolectric's AccessibilityManager must then allow).
     */
    private fun nodes(): List<SemanticsNode> {
        val accessibility = ApplicationProvider.getApplicationContext<Context>().getSystemService(AccessibilityManager::class.java)
        shadowOf(accessibility).setEnabled(true)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Window roots are flattened, and only attached Compose roots are kept; each is forced
        // into accessibility mode and measured first so that its semantics tree is current when
        // read.
        return StartHarness.windowRoots().flatMap { all(it) }.filterIsInstance<ViewRootForTest>().filter { it.view.isAttachedToWindow }.flatMap {
            it.forceAccessibilityForTesting(true)
            it.measureAndLayoutForTest()
            all(it.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    /**
     * Joins the node's Text entries and any editable text with spaces, so a node with texts "Go"
     * and "claim" and no field reads "Go claim"; a node with neither reads as empty.
     */
    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ") { it.text }

    private fun composeTexts(): List<String> = nodes().map { it.text() }.filter { it.isNotBlank() }

    /**
     * Matches by substring, so a longer label that contains the text also counts.
     */
    private fun hasText(text: String) = nodes().any { it.text().contains(text) }

    /** Waits until text shows; on a timeout the message says what did show. */
    private fun waitFor(text: String) = try {
        // On timeout, settle's AssertionError is rethrown with every shown Compose text, so the
        // failure shows what was on screen.
        StartHarness.settle(text) { hasText(text) }
    } catch (e: AssertionError) {
        throw AssertionError("no \"$text\" among ${composeTexts()}", e)
    }

    /** Taps the middle of the first node that holds text (within the card that holds card), as a finger would. */
    private fun tap(text: String, card: String? = null) {
        // The card area is the bounds of the parent of the first node that holds card; !! throws
        // if that node is a root.
        val within = card?.let { c -> nodes().first { it.text().contains(c) }.parent!!.boundsInRoot }
        // Of the nodes that hold text, only the first whose centre lies inside the card area is
        // taken, so a label repeated on several cards hits the right one.
        val node = nodes().first { it.text().contains(text) && (within == null || within.contains(it.boundsInRoot.center)) }
        val root = (node.root as ViewRootForTest).view
        // Node bounds are relative to their Compose root, so the root's offset in the window is
        // added to get window coordinates.
        val at = IntArray(2).also { root.getLocationInWindow(it) }
        val x = at[0] + node.boundsInRoot.center.x
        val y = at[1] + node.boundsInRoot.center.y
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so the down lands at time and the up 50 ms
            // later, at the same point.
            val event = MotionEvent.obtain(time, time + 50L * action, action, x, y, 0)
            root.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * Logs in as phone through StartHarness.home, then clicks the concierge item in the bottom
     * navigation.
     */
    private fun conciergeTab(phone: String = StartHarness.PHONE): HomeActivity {
        val home = StartHarness.home(phone)
        home.findViewById<View>(ViewIds.nav_home_concierge).performClick()
        return home
    }

    @Test
    fun conciergeTabShowsTheHomeFeed() {
        val spa = backend.addConciergeContent("Lakeside spa weekend", "Wellness", "Hangzhou", true)
        backend.addConciergeContent("Chef's table dinner", "Dining", "Shanghai", false)
        backend.recommendConcierge(spa)
        conciergeTab()
        waitFor("Chef's table dinner")
        assertTrue(hasText("Recommended"))
        // The recommended item is expected twice, once under Recommended and once in the feed, and
        // the match is exact rather than by substring.
        assertEquals(2, composeTexts().count { it == "Lakeside spa weekend" })
        assertTrue(hasText("Wellness"))
    }

    @Test
    fun firstVisitShowsTheIntroUntilExplored() {
        backend.addConciergeFtuPage("Your concierge", "Hotels and tables, booked for you")
        try {
            val home = StartHarness.home()
            // The tab reads the intro that the start asked for when it opens: a user taps it after the answer came.
            val ftu = resolveViewModel(ConciergeFTUViewModel::class, home.viewModelStore, extras = home.defaultViewModelCreationExtras, scope = home.getKoinScope())
            // The tab is opened only after the intro view model holds its list, because the test
            // models a user who taps after the answer came.
            StartHarness.settle("intro answer") { ftu.ftuItemList.value != null }
            home.findViewById<View>(ViewIds.nav_home_concierge).performClick()
            val explore = home.getString(StringResources.concierge_ftu_explore)
            waitFor(explore)
            assertTrue(hasText("Hotels and tables, booked for you"))
            tap(explore)
            val title = home.getString(StringResources.concierge_home_title)
            waitFor(title)
            // After Explore, the intro label must be gone while the home title shows.
            assertFalse(hasText(explore))
            // The intro's version is kept as seen: the next start goes straight to the home.
            conciergeTab()
            waitFor(title)
            assertFalse(hasText(explore))
        } finally {
            // Runs in finally, so the intro pages are emptied even when an assertion above fails.
            backend.conciergeFtuImages.apply { while (size() > 0) remove(0) }
        }
    }

    /** The fragment the shown tab's nav host holds now. */
    private fun current(home: HomeActivity): Fragment =
        home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { it.isVisible }
            .childFragmentManager.fragments.last()

    private fun <T : View> view(root: View, id: Int): T = root.findViewById<T>(id)

    /** Waits for a dialog of the shown fragment and returns its view. */
    private fun dialog(home: HomeActivity, tag: String): View {
        StartHarness.settle("dialog $tag") {
            (current(home).childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true
        }
        // The fragment is looked up again after the wait; the !! calls hold because settle has
        // just seen this dialog showing.
        return (current(home).childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** Taps the day cell of date in the shown calendar dialog. */
    private fun pickDay(calendar: RecyclerView, date: LocalDate) {
        // Each month view keeps its cells in a private dayCells field, read here by reflection as
        // pairs of a cell view and its CalendarDay.
        val cell = (0 until calendar.childCount).map { calendar.getChildAt(it) }.flatMap { month ->
            @Suppress("UNCHECKED_CAST")
            month.javaClass.getDeclaredField("dayCells").apply { isAccessible = true }.get(month) as List<Pair<View, CalendarDay>>
        }.first { it.second.date == date && it.second.owner == DayOwner.THIS_MONTH }
        cell.first.performClick()
    }

    /**
     * The web view of the shown screen loads its page as a device would: the page is fetched from
     * the stand-in, then the view's client hears the load start, show and finish.
     */
    private fun pageLoads(home: HomeActivity): WebView {
        lateinit var web: WebView
        StartHarness.settle("page requested") {
            // Polls until some WebView under the current fragment has been asked to load a URL.
            all(current(home).requireView()).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null }
                ?.also { web = it } != null
        }
        val url = shadowOf(web).lastLoadedUrl
        // The page is fetched over HTTP so that the test fails, with the URL as message, unless
        // the address answers 200.
        val connection = URL(url).openConnection() as HttpURLConnection
        assertEquals(url, 200, connection.responseCode)
        connection.inputStream.close()
        // Robolectric's WebView loads nothing, so the client's callbacks are invoked by hand in
        // the order a real load would call them: start, commit visible, finish.
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, url, null)
        client.onPageCommitVisible(web, url)
        client.onPageFinished(web, url)
        return web
    }

    /** From the concierge tab: the article, its book button, then the concierge terms if asked. */
    private fun openBooking(home: HomeActivity, headLine: String, acceptTerms: Boolean) {
        waitFor(headLine)
        tap(headLine)
        pageLoads(home)
        // The button is clicked only once it is shown and has a listener, since an earlier click
        // would do nothing.
        StartHarness.settle("book button") { home.findViewById<View>(ViewIds.bookBtn)?.run { isShown && hasOnClickListeners() } == true }
        home.findViewById<View>(ViewIds.bookBtn).performClick()
        if (acceptTerms) {
            StartHarness.settle("concierge terms") {
                (home.supportFragmentManager.findFragmentByTag("featurePolicyDialogFragment") as? DialogFragment)?.dialog?.isShowing == true
            }
            val terms = (home.supportFragmentManager.findFragmentByTag("featurePolicyDialogFragment") as DialogFragment).dialog!!
            // Waits until the dialog has its OK button before the checkbox is touched.
            StartHarness.settle("terms text") { terms.findViewById<View>(ViewIds.okBtn) != null }
            terms.findViewById<CheckBox>(ViewIds.acceptCheckBox).isChecked = true
            // OK is clicked again on each poll until the order form is on top, so a click made
            // before the terms finished loading is repeated rather than lost.
            StartHarness.settle("terms loaded") {
                terms.findViewById<View>(ViewIds.okBtn).performClick()
                current(home) is ConciergeOrderConfirmFragment
            }
        }
        // Both paths, with and without terms, end on the confirm form with its send button shown.
        StartHarness.settle("order form") { current(home) is ConciergeOrderConfirmFragment && home.findViewById<View>(ViewIds.button_send)?.isShown == true }
    }

    @Test
    fun bookAHotelWithDatesGuestsBedAndRequirements() {
        val phone = "13800139001"
        backend.addUser(phone, StartHarness.PASSWORD)
        val suite = backend.addConciergeContent("Bund riverside suite", "Hotels", "Shanghai", false)
        backend.addConciergeOffer(suite, "Hotel_Booking", "Riverside suite", "Shanghai", "1 Zhongshan Road", "CNY 2,400")
        backend.addConciergeRequirement("Hotel_Booking", "Late check-out")
        val home = conciergeTab(phone)
        openBooking(home, "Bund riverside suite", acceptTerms = true)
        val send = home.findViewById<View>(ViewIds.button_send)
        // Send stays disabled until every required choice on the form is made.
        assertFalse(send.isEnabled)

        home.findViewById<View>(ViewIds.ll_time_layout).performClick()
        var dialog = dialog(home, "dateDialog")
        // The stay runs from tomorrow to two nights later: arrival is today plus one, departure
        // today plus three; both come back as ISO dates in beginTime and endTime.
        val arrive = LocalDate.now().plusDays(1)
        // The calendar is read only once its RecyclerView has laid out month views.
        StartHarness.settle("calendar") { view<RecyclerView>(dialog, ViewIds.calendarView).childCount > 0 }
        pickDay(view(dialog, ViewIds.calendarView), arrive)
        pickDay(view(dialog, ViewIds.calendarView), arrive.plusDays(2))
        view<View>(dialog, ViewIds.button_confirm).performClick()

        home.findViewById<View>(ViewIds.people_layout).performClick()
        dialog = dialog(home, "peopleDialog")
        // The guests dialog is saved with its defaults.
        view<View>(dialog, ViewIds.button_save).performClick()

        home.findViewById<View>(ViewIds.room_type_layout).performClick()
        dialog = dialog(home, "roomTypeDialog")
        view<RadioButton>(dialog, ViewIds.room_type_big_bed).isChecked = true
        // The radio button's own label is kept, so the bedType check does not depend on the
        // translated string.
        val bed = view<RadioButton>(dialog, ViewIds.room_type_big_bed).text.toString()
        view<View>(dialog, ViewIds.button_confirm).performClick()

        home.findViewById<View>(ViewIds.special_layout).performClick()
        dialog = dialog(home, "requirementsDialog")
        StartHarness.settle("requirements") { StartHarness.texts(dialog).contains("Late check-out") }
        val special = view<ViewGroup>(dialog, ViewIds.special_layout)
        (0 until special.childCount).map { special.getChildAt(it) }.first { (it as? TextView)?.text == "Late check-out" }.performClick()
        view<View>(dialog, ViewIds.button_save).performClick()

        StartHarness.settle("form complete") { send.isEnabled }
        send.performClick()
        StartHarness.settle("order result") { current(home) is ConciergeOrderResultFragment }
        // single also checks that exactly one order was stored for this phone.
        val order = backend.conciergeOrders(phone).single()
        assertEquals("R_TO_BE_ACCEPTED", order.get("status").asString)
        val spData = order.getAsJsonObject("spData")
        assertEquals(arrive.toString(), spData.get("beginTime").asString)
        assertEquals(arrive.plusDays(2).toString(), spData.get("endTime").asString)
        assertEquals(bed, spData.get("bedType").asString)
        assertEquals("Late check-out", spData.get("note").asString)
        // The success string is looked for among the texts of the whole window.
        assertTrue(StartHarness.texts(home.window.decorView).contains(home.getString(StringResourceIds7.concierge_leave_message_result_success)))
    }

    /**
     * Registers a user with the shared password and hands back the phone for chaining.
     */
    private fun newUser(phone: String): String = phone.also { backend.addUser(it, StartHarness.PASSWORD) }

    private fun shownTexts(home: HomeActivity) = StartHarness.texts(home.window.decorView)

    /**
     * Waits until the top fragment is of that type and resumed, not only added.
     */
    private fun settleOn(home: HomeActivity, type: Class<out Fragment>) =
        StartHarness.settle(type.simpleName) { type.isInstance(current(home)) && current(home).isResumed }

    @Test
    fun conciergeTermsAreAskedBeforeTheFirstBookingUntilAccepted() {
        val phone = newUser("13800139002")
        val spa = backend.addConciergeContent("Temple spa ritual", "Wellness", "Suzhou", false)
        backend.addConciergeOffer(spa, "Spa", "Two-hour ritual", "Suzhou", "3 Canal Lane", "CNY 900")
        val home = conciergeTab(phone)
        waitFor("Temple spa ritual")
        tap("Temple spa ritual")
        pageLoads(home)
        StartHarness.settle("book button") { home.findViewById<View>(ViewIds.bookBtn)?.run { isShown && hasOnClickListeners() } == true }
        home.findViewById<View>(ViewIds.bookBtn).performClick()
        // A lambda, so that each read finds the dialog fragment as it is now rather than one
        // captured earlier.
        val terms = { (home.supportFragmentManager.findFragmentByTag("featurePolicyDialogFragment") as? DialogFragment)?.dialog }
        StartHarness.settle("concierge terms") { terms()?.isShowing == true }
        // Declining has to leave the article in place and record no consent for this phone.
        terms()!!.findViewById<View>(ViewIds.exitBtn).performClick()
        StartHarness.settle("terms declined") { terms()?.isShowing != true }
        assertFalse(current(home) is ConciergeOrderConfirmFragment)
        assertEquals(null, backend.conciergeConsent(phone))

        // A second booking attempt asks again, since nothing was accepted.
        home.findViewById<View>(ViewIds.bookBtn).performClick()
        StartHarness.settle("concierge terms again") { terms()?.isShowing == true }
        terms()!!.findViewById<CheckBox>(ViewIds.acceptCheckBox).isChecked = true
        terms()!!.findViewById<View>(ViewIds.okBtn).performClick()
        settleOn(home, ConciergeOrderConfirmFragment::class.java)
        // Accepting stores consent, read back from backend as "open".
        assertEquals("open", backend.conciergeConsent(phone))
    }

    @Test
    fun orderResultOffersRetryAndLeadsToTheRequest() {
        val phone = newUser("13800139003")
        val dinner = backend.addConciergeContent("Garden omakase", "Dining", "Hangzhou", true)
        val counter = backend.addConciergeOffer(dinner, "Private_Dining", "Chef's counter", "Hangzhou", "8 West Lake Road", "CNY 1,200")
        val home = conciergeTab(phone)
        openBooking(home, "Garden omakase", acceptTerms = true)
        // The offer is closed before sending, so this send must fail and store no order.
        backend.closeConciergeOffer(counter, true)
        home.findViewById<View>(ViewIds.button_send).performClick()
        settleOn(home, ConciergeOrderResultFragment::class.java)
        val failed = home.getString(StringResourceIds7.concierge_leave_message_result_fail)
        StartHarness.settle("failure shown") { failed in shownTexts(home) }
        assertTrue(backend.conciergeOrders(phone).isEmpty())

        // Reopening the offer lets the retry on the failure screen succeed.
        backend.closeConciergeOffer(counter, false)
        home.findViewById<View>(ViewIds.button_fail_retry).performClick()
        val sent = home.getString(StringResourceIds7.concierge_leave_message_result_success)
        StartHarness.settle("success shown") { sent in shownTexts(home) }
        // From success, the go-to-list button is expected to land on the new request's detail.
        home.findViewById<View>(ViewIds.button_success_go_list).performClick()
        settleOn(home, ConciergeOrderDetailFragment::class.java)
        StartHarness.settle("request shown") { "Chef's counter" in shownTexts(home) }
        assertEquals("R_TO_BE_ACCEPTED", backend.conciergeOrders(phone).single().get("status").asString)
        assertTrue(home.getString(StringResourceIds.order_status_to_be_accepted) in shownTexts(home))
    }

    /** A user with two concierge orders, one accepted; the concierge tab's order button opens the list. */
    private fun orderList(phone: String): HomeActivity {
        newUser(phone)
        val villa = backend.addConciergeContent("Moganshan villa", "Hotels", "Huzhou", false)
        val night = backend.addConciergeOffer(villa, "Villa_Stay", "Bamboo villa night", "Huzhou", "Moganshan 12", "CNY 3,000")
        val tea = backend.addConciergeOffer(villa, "Experience", "Tea field walk", "Huzhou", "Moganshan 12", "CNY 300")
        // The villa night is moved to R_ACCEPTED, while the tea walk keeps its initial status, so
        // the list shows both states.
        backend.setConciergeOrderStatus(backend.addConciergeOrder(phone, night, "", null), "R_ACCEPTED")
        backend.addConciergeOrder(phone, tea, "", null)
        val home = conciergeTab(phone)
        waitFor(home.getString(StringResources.concierge_home_title))
        // The order button is found by shape: a clickable node without text, less than 200 px from
        // the top of its root, the leftmost of those; minBy throws if none is found.
        val orders = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().isEmpty() }
            .filter { it.boundsInRoot.top < 200 }.minBy { it.boundsInRoot.left }
        // The click action is invoked through semantics rather than by a touch.
        orders.config[SemanticsActions.OnClick].action!!.invoke()
        settleOn(home, OrderListFragment::class.java)
        StartHarness.settle("orders listed") { "Tea field walk" in shownTexts(home) }
        return home
    }

    @Test
    fun orderListShowsEachRequestWithItsState() {
        val home = orderList("13800139004")
        val texts = shownTexts(home)
        // The tea walk, added second, must be listed above the villa night; indexOf gives -1 for a
        // missing text.
        assertTrue(texts.indexOf("Tea field walk") < texts.indexOf("Bamboo villa night"))
        assertTrue(home.getString(StringResourceIds.order_status_accepted) in texts)
        assertTrue(home.getString(StringResourceIds.order_status_to_be_accepted) in texts)
    }

    private fun openOrder(home: HomeActivity, name: String) {
        val list = home.findViewById<RecyclerView>(ViewIds.rl_order)
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in StartHarness.texts(it) }.performClick()
        settleOn(home, ConciergeOrderDetailFragment::class.java)
        StartHarness.settle("detail of $name") { name in shownTexts(home) }
    }

    @Test
    fun orderDetailShowsTheRequest() {
        // A place with the order's address is added, so that the detail can find it and enable the
        // map button.
        backend.addPlace("Bamboo Villa", "Moganshan 12", 30.6130, 119.8800)
        val home = orderList("13800139005")
        openOrder(home, "Bamboo villa night")
        val texts = shownTexts(home)
        assertTrue(home.getString(StringResourceIds.order_status_accepted) in texts)
        assertTrue("Moganshan 12" in texts)
        val viewMap = home.findViewById<View>(ViewIds.btViewMap)
        // The map button counts only when it is both shown and enabled.
        StartHarness.settle("the order's place found") { viewMap.isShown && viewMap.isEnabled }
    }

    @Test
    fun cancelAnOrderWithAReason() {
        val phone = "13800139006"
        val home = orderList(phone)
        openOrder(home, "Tea field walk")
        home.findViewById<View>(ViewIds.cancel_button).performClick()
        settleOn(home, ConciergeOrderCancelFragment::class.java)
        val submit = home.findViewById<View>(ViewIds.buttonCancelSubmit)
        // Submit stays disabled until a reason is chosen.
        assertFalse(submit.isEnabled)
        home.findViewById<RadioButton>(ViewIds.radio_info_error).isChecked = true
        submit.performClick()
        val done = dialog(home, "OrderCancel")
        // The cancelled order is found by its right name, because this user has two orders.
        val order = backend.conciergeOrders(phone).single { it.get("rightName").asString == "Tea field walk" }
        assertEquals("CANCELLED", order.get("status").asString)
        // The reason is stored as its shown text, so the check compares with the app's string.
        assertEquals(home.getString(StringResourceIds7.concierge_order_cancel_reason_info_error), order.get("comment").asString)
        // Acknowledging the done dialog returns to the detail, which must then show the cancelled
        // state.
        done.findViewById<View>(ViewIds.okBtn).performClick()
        settleOn(home, ConciergeOrderDetailFragment::class.java)
        StartHarness.settle("shown as cancelled") { home.getString(StringResourceIds.order_status_canceled) in shownTexts(home) }
    }

    /** The concierge tab's free-benefit banner, as the home serves it, opens My free benefits. */
    private fun freeBenefits(phone: String): HomeActivity {
        // The banner's route points at the free benefits entrance; it is added only once per
        // loaded class.
        if (!bannerAdded) backend.addConciergeBanner("Owner free benefits", "BENEFIT", "/concierge_free_benefits/entrance")
        bannerAdded = true
        val home = conciergeTab(phone)
        waitFor("Owner free benefits")
        tap("Owner free benefits")
        return home
    }

    @Test
    fun myFreeBenefitsShowEachWithItsActionAndTheClaimedCode() {
        val phone = newUser("13800139007")
        val lounge = backend.addFreeBenefit("Airport lounge visit", "CODE", "One lounge visit")
        backend.addFreeBenefit("Afternoon tea for two", "QR", "Tea at the partner hotel")
        // The lounge is claimed through backend beforehand, so its card offers view code while the
        // tea still offers go claim.
        val code = backend.claimFreeBenefit(phone, lounge).get("equityCouponCode").asString
        val home = freeBenefits(phone)
        waitFor("Afternoon tea for two")
        assertTrue(hasText("Airport lounge visit"))
        assertTrue(hasText(home.getString(StringResourceIds7.free_benefit_list_action_go_claim)))
        // card restricts the tap to the lounge's card, since another card could carry the same
        // label.
        tap(home.getString(StringResourceIds7.free_benefit_list_action_view_code), card = "Airport lounge visit")
        // Spaces are removed before comparing, so a code shown in spaced groups still matches.
        StartHarness.settle("the code") { composeTexts().any { it.replace(" ", "") == code } }
    }

    @Test
    fun claimAFreeBenefitFromItsDetail() {
        val phone = newUser("13800139008")
        val tea = backend.addFreeBenefit("Riverside afternoon tea", "CODE", "Tea for two at the partner hotel")
        val home = freeBenefits(phone)
        waitFor("Riverside afternoon tea")
        tap(home.getString(StringResourceIds7.free_benefit_list_action_go_claim), card = "Riverside afternoon tea")
        waitFor("Tea for two at the partner hotel")
        // The claim-now label comes from another resource table than the list's labels.
        tap(home.getString(StringResIds2.free_benefit_list_action_claim_now))
        // This flow looks up the terms dialog under the tag conciergeTermsDialog, not
        // featurePolicyDialogFragment.
        val terms = { (home.supportFragmentManager.findFragmentByTag("conciergeTermsDialog") as? DialogFragment)?.dialog }
        StartHarness.settle("concierge terms") { terms()?.isShowing == true }
        terms()!!.findViewById<CheckBox>(ViewIds.acceptCheckBox).isChecked = true
        terms()!!.findViewById<View>(ViewIds.okBtn).performClick()
        waitFor("Claimed: it waits in My free benefits.")
        tap(home.getString(StringResourceIds7.free_benefit_detail_claim_success_dialog_acknowledged))
        StartHarness.settle("sheet closed") { !hasText("Claimed: it waits in My free benefits.") }
        // After the sheet closes, the detail must offer view code instead of claim now.
        assertTrue(hasText(home.getString(StringResIds2.free_benefit_detail_action_view_code)))
        assertFalse(hasText(home.getString(StringResIds2.free_benefit_list_action_claim_now)))
        assertEquals("open", backend.conciergeConsent(phone))
        // The claim stored in backend must carry a coupon code.
        assertTrue(backend.freeBenefitClaim(phone, tea).has("equityCouponCode"))
    }

    @Test
    fun aBookedBenefitOpensItsOrderDetail() {
        val phone = newUser("13800139009")
        val spa = backend.addFreeBenefit("Bund spa morning", "BOOKING", "A morning at the partner spa")
        // Claimed and then booked through backend, so the list offers view order for it.
        backend.claimFreeBenefit(phone, spa)
        backend.bookFreeBenefit(phone, spa, "Bund Spa, 18 Zhongshan Road", "2099-06-01", "Li Wei")
        val home = freeBenefits(phone)
        waitFor("Bund spa morning")
        tap(home.getString(StringResourceIds7.free_benefit_list_action_view_order), card = "Bund spa morning")
        waitFor("Bund Spa, 18 Zhongshan Road")
        assertTrue(hasText("2099-06-01"))
        assertTrue(hasText("Li Wei"))
    }

    /** The concierge tab's survey banner opens the benefit-collection sheet; its recommend entry opens the form. */
    private fun recommendForm(phone: String): HomeActivity {
        // The survey banner's route opens the benefit-collection sheet; it is added once like the
        // free-benefit banner.
        if (!surveyBannerAdded) backend.addConciergeBanner("Tell us a venue", "SELECTED", "/owner_selected_survey/entrance_popup")
        surveyBannerAdded = true
        val home = conciergeTab(phone)
        waitFor("Tell us a venue")
        tap("Tell us a venue")
        val entry = home.getString(StringResourceIds7.concierge_home_benefit_collection_sheet_recommend_title)
        waitFor(entry)
        tap(entry)
        waitFor(home.getString(StringResourceIds7.owner_survey_recommend_subtitle))
        return home
    }

    private fun type(index: Int, text: String) {
        // Fields are counted in semantics-tree order among nodes with editable text; the test uses
        // 0 for the benefit description and 1 for the reason.
        val field = nodes().filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }[index]
        // Text is set through the SetText action, which replaces the field's content in one step.
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
    }

    @Test
    fun recommendAVenueWithRegionCategoryBenefitAndReason() {
        val phone = newUser("13800139010")
        backend.addConciergeContent("Hutong courtyard dinner", "Dining", "Beijing", false)
        val home = recommendForm(phone)
        val confirm = home.getString(StringResourceIds7.owner_survey_self_recommend_confirm)
        // Opens the region picker and confirms its default choice, after which the nationwide
        // label must show.
        tap(home.getString(StringResourceIds7.owner_survey_self_recommend_region_placeholder))
        waitFor(confirm)
        tap(confirm)
        val nationwide = home.getString(StringResourceIds7.owner_survey_self_recommend_nationwide)
        waitFor(nationwide)
        // The category picker is confirmed the same way, with its default.
        tap(home.getString(StringResourceIds7.owner_survey_self_recommend_tag_placeholder))
        waitFor(confirm)
        tap(confirm)
        type(0, "A free tasting menu for owners")
        type(1, "Best roast duck in the hutongs")
        // A second tap within a moment of the last counts as the same tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(home.getString(StringResourceIds7.owner_survey_self_recommend_submit))
        // Waits on backend rather than the screen, until the survey is stored.
        StartHarness.settle("submitted") { backend.ownerSurveys(phone).isNotEmpty() }
        val survey = backend.ownerSurveys(phone).single()
        assertEquals("recommend", survey.get("category").asString)
        assertEquals(nationwide, survey.get("province").asString)
        assertEquals("A free tasting menu for owners", survey.get("benefitDescription").asString)
        assertEquals("Best roast duck in the hutongs", survey.get("reason").asString)
        // Only checks that some tag was sent, since the picker's default is taken as it stands.
        assertTrue(survey.get("conciergeTag").asString.isNotEmpty())
    }

    // ---- chat ----

    /** The concierge tab's chat ball, once its entrance has played, opens the chat. */
    private fun openChat(phone: String): HomeActivity {
        val home = conciergeTab(phone)
        val label = home.getString(StringResources.concierge_home_chat)
        // A lambda, so that each call searches the current Compose nodes for the ball by its
        // content description.
        val ball = { StartHarness.composeNodes(home.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true } }
        StartHarness.settle("chat ball") { ball() != null }
        // Its entrance (a 4.5 s delay on the coroutines' own clock, then a fade) takes no taps.
        val entranceOver = System.currentTimeMillis() + 6500
        StartHarness.settle("chat ball entrance") { System.currentTimeMillis() > entranceOver }
        val node = ball()!!
        val root = (node.root as ViewRootForTest).view
        val at = IntArray(2).also { root.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // The same down-then-up touch as tap, here aimed by content description since the ball has
        // no text.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50L * action, action, at[0] + node.boundsInRoot.center.x, at[1] + node.boundsInRoot.center.y, 0)
            root.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        chatAfterTerms(home)
        return home
    }

    /** A first chat asks for the concierge terms; once accepted, the chat opens. */
    private fun chatAfterTerms(home: HomeActivity) {
        // The terms dialog is looked up on the activity, where StartHarness.dialog waits for it to
        // show.
        val terms = StartHarness.dialog(home, "featurePolicyDialogFragment")
        terms.findViewById<CheckBox>(ViewIds.acceptCheckBox).isChecked = true
        terms.findViewById<View>(ViewIds.okBtn).performClick()
        settleOn(home, ChatFragment::class.java)
    }

    /** The address that the shown screen's web view was asked to load. */
    private fun requestedUrl(home: HomeActivity): String {
        lateinit var url: String
        StartHarness.settle("page requested") {
            // Takes the first WebView that has been asked to load a URL and keeps that URL.
            all(current(home).requireView()).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }?.also { url = it } != null
        }
        return url
    }

    /** The chat page calls the app through its bridge, as its script does on a tap. */
    private fun bridgeCall(page: WebView, handler: String, data: String) {
        // The object registered under JsBridgeNative has a non-public send method, called by
        // reflection with the handler name, its JSON data and the fixed string "c1".
        val bridge = shadowOf(page).getJavascriptInterface("JsBridgeNative")
        bridge.javaClass.getDeclaredMethod("send", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, handler, data, "c1")
    }

    @Test
    fun chatOpensFromTheConciergeTabWithItsLoginToken() {
        val phone = newUser("13800139101")
        val home = openChat(phone)
        // !! fails the test if the chat URL lacks a token parameter.
        val token = Uri.parse(requestedUrl(home)).getQueryParameter("token")!!
        val page = pageLoads(home)
        // backend maps the token back to a phone, which must be the one logged in.
        assertEquals(phone, backend.conciergeChatPhone(token))
        StartHarness.settle("chat shown") { page.isShown }
        // The chat screen's toolbar has to stay hidden while the page shows.
        assertFalse(current(home).requireView().findViewById<View>(ViewIds3.toolbar).isShown)
    }

    @Test
    fun chatFromAnArticleHandsTheArticleToTheConcierge() {
        val home = conciergeTab(newUser("13800139104"))
        backend.addConciergeContent("Silk road tasting menu", "Dining", "Xian", false)
        waitFor("Silk road tasting menu")
        tap("Silk road tasting menu")
        pageLoads(home)
        StartHarness.settle("connect button") { home.findViewById<View>(ViewIds.concierge_connect_btn)?.run { isShown && hasOnClickListeners() } == true }
        home.findViewById<View>(ViewIds.concierge_connect_btn).performClick()
        chatAfterTerms(home)
        // The article is passed to the chat page by script, so the last evaluated JavaScript must
        // name sendProduct and the article title.
        val sent = shadowOf(pageLoads(home)).lastEvaluatedJavascript.orEmpty()
        assertTrue(sent, "sendProduct" in sent && "Silk road tasting menu" in sent)
    }

    @Test
    fun chatPageOpensTheArticleRequestAndFreeBenefitItNames() {
        val phone = newUser("13800139102")
        val teaHouse = backend.addConciergeContent("Lakeside tea house", "Dining", "Hangzhou", false)
        val order = backend.addConciergeOrder(phone, backend.addConciergeOffer(teaHouse, "Private_Dining", "Window table for two", "Hangzhou", "1 Lake Road", "CNY 500"), "", null)
        val benefit = backend.addFreeBenefit("Chat lounge visit", "CODE", "A lounge visit offered in chat")
        val home = openChat(phone)
        // The article id goes in as a JSON number; the order and coupon ids below go in as
        // strings.
        bridgeCall(pageLoads(home), "openArticle", """{"contentId":$teaHouse}""")
        settleOn(home, ConciergeH5DetailFragment::class.java)
        assertTrue("concierge/article/$teaHouse.html?" in requestedUrl(home))
        // Back from each opened screen has to return to the chat before the next bridge call.
        home.onBackPressedDispatcher.onBackPressed()
        settleOn(home, ChatFragment::class.java)
        bridgeCall(pageLoads(home), "openOrder", """{"orderId":"$order"}""")
        settleOn(home, ConciergeOrderDetailFragment::class.java)
        StartHarness.settle("request shown") { "Window table for two" in shownTexts(home) }
        home.onBackPressedDispatcher.onBackPressed()
        settleOn(home, ChatFragment::class.java)
        bridgeCall(pageLoads(home), "openFreeBenefit", """{"couponId":"$benefit"}""")
        waitFor("A lounge visit offered in chat")
    }

    @Test
    fun chatPageSavesItsImagesAndDialsTheConciergeHotline() {
        backend.hotlines["concierge"] = "4008208010"
        val home = openChat(newUser("13800139103"))
        val page = pageLoads(home)
        // A 4 by 3 PNG; the quality value of 100 is ignored for PNG, which is lossless.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image goes in as a data URI with base64 and no line breaks.
        bridgeCall(page, "saveImage", """{"image":"data:image/png;base64,${Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)}"}""")
        StartHarness.settle("saved") { StartHarness.toast().equals(home.getString(StringResourceIds7.chat_image_save_success), ignoreCase = true) }
        val album = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The last row of the images table is taken as the newly saved one; reading its width back
        // as 4 shows that the picture itself was written.
        val saved = home.contentResolver.query(album, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!.use { it.moveToLast(); ContentUris.withAppendedId(album, it.getLong(0)) }
        assertEquals(4, home.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }.width)
        // A payload that the test expects to be rejected as an image, which must produce the error
        // toast instead.
        bridgeCall(page, "saveImage", """{"image":"data:image/png;base64,bm90IGFuIGltYWdl"}""")
        StartHarness.settle("not saved") { StartHarness.toast().equals(home.getString(StringResourceIds7.chat_image_save_error), ignoreCase = true) }

        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:4008208010"))
        // Gives the dial intent an activity to resolve to in Robolectric's package manager.
        shadowOf(home.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        bridgeCall(page, "callHotline", "{}")
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        StartHarness.settle("dialer") { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:4008208010", shadowOf(home).nextStartedActivity.dataString)
    }
}
