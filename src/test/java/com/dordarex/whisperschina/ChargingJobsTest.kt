/*
 * Runs charging and wall box tasks end to end from a signed-in HomeActivity, with StubBackend as
 * the server. Each test seeds the backend, opens home for a new account, moves through the screens
 * with clicks and touch events, waits with StartHarness.settle, and checks both the screen and the
 * backend's records. The navigation helpers build on each other: services, then wallBoxList, then
 * wallBoxDetail, then wallBoxSettings. open and back move between child pages, matching them by
 * fragment class name. Every test uses its own account and box serial, so tests that share the one
 * backend never see each other's data.
 */
package com.dordarex.whisperschina

import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.StartHarness.composeNodes
import com.dordarex.whisperschina.StartHarness.composeTexts
import com.dordarex.whisperschina.StartHarness.current
import com.dordarex.whisperschina.StartHarness.dialog
import com.dordarex.whisperschina.StartHarness.toast
import com.dordarex.whisperschina.feature.departureplan.rr45.RR45DeparturePlanFragment
import com.dordarex.whisperschina.home.garage.GarageHomeTab
import com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging.TimeslotChargeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging.TimeslotChargingFragment
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.profile.scan.ScanQRCodeFragment
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.widget.WheelView
import com.google.android.material.slider.RangeSlider
import com.google.gson.JsonObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.backend.StubBackend
import unnamed.StringResources
import unnamed.ViewIds

/** Charging and wall box jobs, from the stored session's HomeActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xhdpi")
class ChargingJobsTest : StandInTest() {
    companion object {
        /**
         * Sits in the companion, so it is not reset when JUnit creates a new instance for each
         * test. Phone numbers therefore do not repeat between tests.
         */
        private var users = 0

        /**
         * Runs once before the tests. The station map tests expect all three stations to be listed
         * before any filter. Two stations carry the fast type and one the slow type, which the
         * filter tests count on.
         */
        @BeforeClass
        @JvmStatic
        fun addStations() {
            val backend = StubBackend.shared()
            backend.addChargingStation("Bund Fast Charge", "2 Zhongshan Road", 31.2400, 121.4900, 3, 6, "charPostype", "fast", "parkingFeeType", "paid")
            backend.addChargingStation("People's Square Garage", "120 Xizang Road", 31.2320, 121.4750, 0, 4, "charPostype", "slow", "parkingFeeType", "free")
                .addProperty("phone", "021-5550-1000")
            backend.addChargingStation("Hongqiao Parking", "9 Shenhong Road", 31.1970, 121.3270, 5, 8, "charPostype", "fast", "parkingFeeType", "free")
        }
    }

    /** A user of its own, so no other test sees its wall boxes. */
    private fun user(): String = account().phone

    /**
     * The counter fills the last four digits, zero-padded, so the third account made ends in 0003.
     * Every account gets StartHarness.PASSWORD.
     */
    private fun account(): StubBackend.Account = backend.addUser("1391500%04d".format(++users), StartHarness.PASSWORD)

    /** A view of the page on top (the screens under it may still hold views of the same id). */
    private fun <T : View> HomeActivity.viewOrNull(id: Int): T? = current(this)?.view?.findViewById<T>(id) ?: findViewById(id)

    /**
     * The !! makes a lookup that finds nothing fail right here, not at a later use of the view.
     */
    private fun <T : View> HomeActivity.view(id: Int): T = viewOrNull(id)!!

    /**
     * isShown is true only if the view and all its ancestors are visible and attached, so a view
     * on a page hidden under another one counts as not shown.
     */
    private fun shown(home: HomeActivity, id: Int): Boolean = home.viewOrNull<View>(id)?.isShown == true

    /**
     * True while the app's loading dialog fragment is attached to the activity's fragment manager
     * under this tag.
     */
    private fun loading(home: HomeActivity): Boolean =
        home.supportFragmentManager.findFragmentByTag("whispersLoadingViewDialog")?.isAdded == true

    /** Garage tab, then its Services page. */
    private fun services(home: HomeActivity) {
        home.view<View>(ViewIds.nav_home_garage).performClick()
        // The Service tab exists only after the garage view model publishes it, so its pager index
        // is looked up after that, never hard-coded.
        StartHarness.settle("garage tabs") { home.garageViewModel.tabs.value?.contains(GarageHomeTab.Service) == true }
        val tabs = home.garageViewModel.tabs.value!!
        // Setting currentItem selects the page directly, with no swipe.
        home.view<ViewPager2>(ViewIds.garageHomeViewPager).currentItem = tabs.indexOf(GarageHomeTab.Service)
        StartHarness.settle("services page") { shown(home, ViewIds.wallBoxServiceCard) }
    }

    private fun wallBoxList(home: HomeActivity) {
        services(home)
        home.view<View>(ViewIds.wallBoxServiceCard).performClick()
        // The page under the list may have a tool_bar too, so the top fragment's class name is
        // checked as well.
        StartHarness.settle("wall box list") { shown(home, ViewIds.tool_bar) && current(home)?.javaClass?.simpleName == "WallBoxListFragment" }
    }

    /**
     * Returns every text under the view with this id on the top page, in the order
     * StartHarness.texts finds them.
     */
    private fun texts(home: HomeActivity, id: Int): List<String> = StartHarness.texts(home.view(id))

    @Test
    fun wallBoxListShowsTheUsersBoxesWithTheirState() {
        val phone = user()
        // Two boxes belong to the user and one to nobody, so the pager must hold exactly 2 pages.
        // The second box is set to OFFLINE on the returned record.
        backend.addWallBox("WB0000000000000000000000000001", phone, "Garage")
        backend.addWallBox("WB0000000000000000000000000002", phone, "Barn").status = "OFFLINE"
        backend.addWallBox("WB0000000000000000000000000003", null, "Unbound")
        val home = StartHarness.home(phone)
        wallBoxList(home)
        // Also waits for texts, because the pager can show before its pages are bound.
        StartHarness.settle("boxes") { shown(home, ViewIds.wallBoxViewPager) && texts(home, ViewIds.wallBoxViewPager).isNotEmpty() }
        val pager = home.view<ViewPager2>(ViewIds.wallBoxViewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(texts(home, ViewIds.wallBoxViewPager).containsAll(listOf("Garage", "Ready", "Plug in to charge")))
        assertTrue(shown(home, ViewIds.wallBoxTabs))
        // While the user has boxes, the empty-list bind button stays hidden.
        assertTrue(!shown(home, ViewIds.btn_scan_bind))
    }

    @Test
    fun wallBoxListWithoutBoxesOffersBinding() {
        val home = StartHarness.home(user())
        wallBoxList(home)
        // iv_scan shows only while the list has boxes (see
        // secondBoxBoundFromTheListIsTheOneShownBackThere), so its absence marks the empty state.
        StartHarness.settle("bind prompt") { !shown(home, ViewIds.iv_scan) }
        assertTrue(shown(home, ViewIds.btn_scan_bind))
        assertTrue(shown(home, ViewIds.tv_bind_status))
        assertTrue(!shown(home, ViewIds.wallBoxViewPager))
    }

    /** A tap on a Compose button: a press and release at its centre, as the touch screen gives them. */
    private fun tapCompose(view: View) {
        // performClick on the view that hosts Compose content does not reach a clickable inside
        // that content, so a real down/up pair is sent at the centre, both events with one
        // timestamp.
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            // Each event taken with obtain goes back to MotionEvent's pool once it has been
            // dispatched.
            event.recycle()
        }
    }

    /** From the list, the detail page of the first box. */
    private fun wallBoxDetail(home: HomeActivity) {
        wallBoxList(home)
        // btn_detail sits on a bound pager page, so it is awaited too before the tap.
        StartHarness.settle("boxes") { shown(home, ViewIds.wallBoxViewPager) && shown(home, ViewIds.btn_detail) }
        home.view<View>(ViewIds.btn_detail).performClick()
        // The toolbar title filling in marks the detail page as loaded.
        StartHarness.settle("detail") { texts(home, ViewIds.toolbar_title).isNotEmpty() }
    }

    @Test
    fun wallBoxStartAndStopChargingFollowTheBox() {
        val phone = user()
        val serial = "WB0000000000000000000000000020"
        backend.addWallBox(serial, phone, "Garage")
        val home = StartHarness.home(phone)
        wallBoxDetail(home)
        assertEquals("Garage", home.view<TextView>(ViewIds.toolbar_title).text.toString())
        assertTrue(shown(home, ViewIds.view_state_unCharging))
        // Start and stop are checked on the screen and in the backend. The status goes to
        // CHARGING, then IDLE, and one start/stop cycle leaves exactly one session.
        tapCompose(home.view(ViewIds.btn_start_charge))
        StartHarness.settle("charging") { shown(home, ViewIds.view_state_charging) && !shown(home, ViewIds.view_state_unCharging) }
        assertEquals("CHARGING", backend.wallBox(serial).status)
        tapCompose(home.view(ViewIds.btn_stop_charge))
        StartHarness.settle("stopped") { shown(home, ViewIds.view_state_unCharging) && !shown(home, ViewIds.view_state_charging) }
        assertEquals("IDLE", backend.wallBox(serial).status)
        assertEquals(1, backend.wallBox(serial).sessions.size)
    }

    /** From the detail page's menu, the box's settings. */
    private fun wallBoxSettings(home: HomeActivity) {
        wallBoxDetail(home)
        // The menu on the detail page opens the settings page. The name field filling in means
        // that page has loaded.
        home.view<View>(ViewIds.menuBtn).performClick()
        StartHarness.settle("settings") { shown(home, ViewIds.wallBoxName) && texts(home, ViewIds.wallBoxName).isNotEmpty() }
    }

    @Test
    fun wallBoxSettingsShowTheBoxAndSetItsMaxCurrent() {
        val phone = user()
        val serial = "WB0000000000000000000000000030"
        // The address is set on the returned record before home opens, so the first settings load
        // already shows it.
        backend.addWallBox(serial, phone, "Garage").address = "1 Harbour Road, Shanghai"
        val home = StartHarness.home(phone)
        wallBoxSettings(home)
        assertEquals(listOf("Garage"), texts(home, ViewIds.wallBoxName))
        assertEquals(listOf("1 Harbour Road, Shanghai"), texts(home, ViewIds.wallBoxAddress))
        // The box was added without a current, so the 32 A is the value the backend reports at the
        // start.
        assertTrue(texts(home, ViewIds.maxElectric).contains("32 A"))
        home.view<View>(ViewIds.maxElectric).performClick()
        // dialog gives the view of the sheet opened by the tap. Its slider is set to 16 directly
        // instead of being dragged.
        val sheet = dialog(home, "MaxElectric")
        sheet.findViewById<RangeSlider>(ViewIds.slider).values = listOf(16f)
        sheet.findViewById<View>(ViewIds.confirmBtn).performClick()
        // 16 A shows only after the change has gone to the backend and back. The backend must then
        // hold the integer 16.
        StartHarness.settle("new current") { texts(home, ViewIds.maxElectric).contains("16 A") }
        assertEquals(16, backend.wallBox(serial).currentElectric)
    }

    @Test
    fun unbindWallBoxLeavesTheListEmpty() {
        val phone = user()
        val serial = "WB0000000000000000000000000031"
        backend.addWallBox(serial, phone, "Garage")
        val home = StartHarness.home(phone)
        wallBoxSettings(home)
        home.view<View>(ViewIds.unbindWallBox).performClick()
        // Confirming in the unbind dialog clears the box's owner. The list then falls back to its
        // empty state, with the bind button shown.
        dialog(home, "unbindWallBoxDialog").findViewById<View>(ViewIds.bottomBtn).performClick()
        StartHarness.settle("empty list") { current(home)?.javaClass?.simpleName == "WallBoxListFragment" && !shown(home, ViewIds.iv_scan) }
        assertTrue(shown(home, ViewIds.btn_scan_bind))
        assertEquals(null, backend.wallBox(serial).owner)
    }

    /** A bound box of a fresh user, and that user's home, on the box's settings page. */
    private fun settingsOfNewBox(serial: String, seed: (StubBackend.WallBox) -> Unit = {}): HomeActivity {
        val phone = user()
        seed(backend.addWallBox(serial, phone, "Garage"))
        val home = StartHarness.home(phone)
        wallBoxSettings(home)
        return home
    }

    /**
     * Taps the item, then waits until the top fragment has the class named by page and is visible,
     * and until the loading dialog is gone. Only then may the caller touch the page. Pages are
     * matched by class name as a string.
     */
    private fun open(home: HomeActivity, item: Int, page: String) {
        StartHarness.tapShown(home.view(item))
        StartHarness.settle(page) { current(home)?.javaClass?.simpleName == page && current(home)?.view?.isShown == true }
        StartHarness.settle("$page loaded") { !loading(home) }
    }

    private fun back(home: HomeActivity, page: String) {
        // Goes back through the dispatcher, like the system back button, then waits for the page
        // below by its class name.
        home.onBackPressedDispatcher.onBackPressed()
        StartHarness.settle(page) { current(home)?.javaClass?.simpleName == page }
    }

    @Test
    fun orderlyChargingIsSwitchedOnThenStartedFromTheDetail() {
        val serial = "WB0000000000000000000000000040"
        val home = settingsOfNewBox(serial)
        open(home, ViewIds.orderlyCharge, "OrderlySwitchSettingFragment")
        home.view<View>(ViewIds.toggleButton).performClick()
        StartHarness.settle("orderly on") { home.view<CompoundButton>(ViewIds.toggleButton).isChecked }
        assertEquals("ON", backend.wallBox(serial).orderly)
        // Two steps back lead to settings, then to the detail page. The orderly entrance there
        // shows only once orderly charging is on.
        back(home, "WallBoxSettingsFragment")
        back(home, "WallBoxChargingDetailFragment")
        StartHarness.settle("orderly entrance") { shown(home, ViewIds.btn_entrance_orderly) }
        open(home, ViewIds.btn_entrance_orderly, "WallBoxStartOrderlySettingFragment")
        // Start stays disabled until a state of charge is typed.
        assertTrue(!home.view<View>(ViewIds.btn_start).isEnabled)
        home.view<TextView>(ViewIds.edit__current_soc).text = "40"
        home.view<View>(ViewIds.btn_start).performClick()
        StartHarness.settle("orderly charging") { shown(home, ViewIds.view_state_charging) }
        val box = backend.wallBox(serial)
        assertEquals("ORDERLY_CHARGE", box.chargeType)
        // The typed 40 reaches the backend as a number and reads back as 40.0.
        assertEquals(40f, box.orderlyInfo.get("currentSoc").asFloat)
    }

    @Test
    fun scheduledChargingIsSwitchedOnAndItsEndTimeSaved() {
        val serial = "WB0000000000000000000000000041"
        val home = settingsOfNewBox(serial)
        open(home, ViewIds.timeslotCharge, "TimeslotChargingFragment")
        // The test never sets the start time, so 22:00 in it is the backend's starting slot, and
        // seeing it means the page has loaded.
        StartHarness.settle("slot") { texts(home, ViewIds.tv_time_start) == listOf("22:00") }
        // toggleButton is an id used in more than one place, so the switch is looked up inside
        // this row.
        home.view<View>(ViewIds.timeslotChargeToggle).findViewById<View>(ViewIds.toggleButton).performClick()
        // Also waits for the loading dialog to go, so the next taps land on the page.
        StartHarness.settle("scheduled on") { backend.wallBox(serial).reserve == "ON" && !loading(home) }
        home.view<View>(ViewIds.tv_time_end).performClick()
        StartHarness.settle("picker") { shown(home, ViewIds.hourView) }
        // The wheel positions map straight to values: positions 7 and 30 give the 07:30 end the
        // backend must store.
        home.view<WheelView>(ViewIds.hourView).setSelectedItemPosition(7)
        home.view<WheelView>(ViewIds.minuteView).setSelectedItemPosition(30)
        home.view<View>(ViewIds.saveBtn).performClick()
        StartHarness.settle("saved") { backend.wallBox(serial).reserveEnd == "07:30" }
        // After saving, the picker closes and the page reloads with the stored end time.
        StartHarness.settle("page reloaded") { !shown(home, ViewIds.saveBtn) && texts(home, ViewIds.tv_time_end) == listOf("07:30") }
    }

    @Test
    fun scheduledChargingRefusesAnEmptySlot() {
        val serial = "WB0000000000000000000000000042"
        // reserve already starts ON, so no toggle is needed. The end is then picked at 22:00, the
        // same as the start, which leaves a slot with no length.
        val home = settingsOfNewBox(serial) { it.reserve = "ON" }
        open(home, ViewIds.timeslotCharge, "TimeslotChargingFragment")
        StartHarness.settle("slot") { texts(home, ViewIds.tv_time_start) == listOf("22:00") }
        home.view<View>(ViewIds.tv_time_end).performClick()
        StartHarness.settle("picker") { shown(home, ViewIds.hourView) }
        home.view<WheelView>(ViewIds.hourView).setSelectedItemPosition(22)
        home.view<WheelView>(ViewIds.minuteView).setSelectedItemPosition(0)
        home.view<View>(ViewIds.saveBtn).performClick()
        StartHarness.settle("toast") { ShadowToast.getLatestToast() != null }
        // The refusal toast holds the app's one-minute-limit text. The expected text is uppercased
        // before it is compared with toast().
        assertEquals(home.getString(StringResources.wall_box_setting_timeslot_limit_one_minute).uppercase(), toast())
        // The refused save leaves the stored end at the 06:00 it had before.
        assertEquals("06:00", backend.wallBox(serial).reserveEnd)
    }

    @Test
    fun aPageLeftWhileItLoadsHasLoadedWhenTheUserComesBack() {
        val home = settingsOfNewBox("WB0000000000000000000000000049") { it.reserve = "ON" }
        // The settings page must finish loading first, or its loading dialog could take the next
        // tap.
        StartHarness.settle("settings loaded") { !loading(home) }
        StartHarness.tapShown(home.view(ViewIds.timeslotCharge))
        val host = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // Steps the main looper one task at a time while the timeslot page has no view, for at
        // most 1000 tasks. The walk stops as soon as the page exists, before a settle would also
        // deliver its answer.
        repeat(1000) {
            if (host.fragments.none { it is TimeslotChargingFragment && it.view != null }) shadowOf(Looper.getMainLooper()).runOneTask()
        }
        // The page has sent its first request; the user leaves the app, and the answer lands meanwhile.
        val controller = StartHarness.controller(home)
        // Pausing, then stopping, moves the activity to the background before the answer comes in.
        controller.pause().stop()
        val page = host.fragments.single { it is TimeslotChargingFragment }
        // The view model sits behind a by-lazy delegate, whose backing field is named after the
        // property plus $delegate. Reflection reads it off the page.
        val model = ReflectionHelpers.getField<Lazy<TimeslotChargeViewModel>>(page, "timeslotChargeViewModel\$delegate").value
        // Settling while the activity is stopped delivers the answer to the view model while the
        // page is not started.
        StartHarness.settle("answer while away") { model.timeslotChargePageInfo.value != null }
        controller.start().resume()
        StartHarness.settle("TimeslotChargingFragment loaded") { !loading(home) }
        // Back in the foreground, the page must show the 22:00 start from the answer it received
        // while away.
        assertEquals(listOf("22:00"), texts(home, ViewIds.tv_time_start))
    }

    @Test
    fun scheduledChargingSwitchedOffAfterARefusedSlotKeepsTheSavedTimes() {
        val serial = "WB0000000000000000000000000048"
        val home = settingsOfNewBox(serial) { it.reserve = "ON" }
        open(home, ViewIds.timeslotCharge, "TimeslotChargingFragment")
        StartHarness.settle("slot") { texts(home, ViewIds.tv_time_start) == listOf("22:00") }
        home.view<View>(ViewIds.tv_time_end).performClick()
        StartHarness.settle("picker") { shown(home, ViewIds.hourView) }
        home.view<WheelView>(ViewIds.hourView).setSelectedItemPosition(22)
        home.view<WheelView>(ViewIds.minuteView).setSelectedItemPosition(0)
        home.view<View>(ViewIds.saveBtn).performClick()
        StartHarness.settle("toast") { ShadowToast.getLatestToast() != null }
        // Scheduled charging is switched off right after the refused save. The backend must keep
        // the earlier 22:00-06:00 slot, not the refused 22:00 end.
        home.view<View>(ViewIds.timeslotChargeToggle).findViewById<View>(ViewIds.toggleButton).performClick()
        StartHarness.settle("scheduled off") { backend.wallBox(serial).reserve == "OFF" }
        assertEquals("22:00-06:00", backend.wallBox(serial).let { "${it.reserveStart}-${it.reserveEnd}" })
    }

    @Test
    fun easyChargeIsSwitchedOnForTheBox() {
        val serial = "WB0000000000000000000000000043"
        val home = settingsOfNewBox(serial) { it.reserve = "ON" }
        open(home, ViewIds.easyCharge, "EasyChargeSettingsFragment")
        StartHarness.settle("header") { shown(home, ViewIds.toggleButton) }
        home.view<View>(ViewIds.toggleButton).performClick()
        // With scheduled charging on, turning easy charge on first asks to close scheduled
        // charging. Confirming sets easyCharge to ON and reserve to OFF.
        dialog(home, "timeslotChargeCloseDialog").findViewById<View>(ViewIds.confirmBtn).performClick()
        StartHarness.settle("easy charge on") { home.view<CompoundButton>(ViewIds.toggleButton).isChecked }
        assertEquals("ON", backend.wallBox(serial).easyCharge)
        assertEquals("OFF", backend.wallBox(serial).reserve)
    }

    @Test
    fun rfidCardHeldAtTheBoxIsReadAndBound() {
        val serial = "WB0000000000000000000000000044"
        val home = settingsOfNewBox(serial)
        open(home, ViewIds.rfidCardTable, "WallBoxCardListFragment")
        StartHarness.settle("empty card list") { shown(home, ViewIds.emptyView) && shown(home, ViewIds.bindCardBtn) }
        // The card is put at the box's reader before the bind tap, so the read after confirming
        // finds it.
        backend.wallBox(serial).cardAtReader = "RF00112233"
        home.view<View>(ViewIds.bindCardBtn).performClick()
        dialog(home, "bindCardPopup").findViewById<View>(ViewIds.confirmBtn).performClick()
        StartHarness.settle("card listed") { shown(home, ViewIds.cardListView) && texts(home, ViewIds.cardListView).contains("RF00112233") }
        assertEquals(listOf("RF00112233"), backend.wallBox(serial).rfidCards)
    }

    /** A finger's swipe to the left across most of the view. */
    private fun swipeLeft(view: View) {
        val time = android.os.SystemClock.uptimeMillis()
        // Down at 90% of the width, moves to 60% and then 30%, up at 30%: a leftward drag across
        // 60% of the width at half the height.
        val steps = listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.6f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_UP to 0.3f)
        for ((action, x) in steps) {
            val event = MotionEvent.obtain(time, time, action, view.width * x, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun rfidCardSwipedAwayIsDeletedFromTheBox() {
        val serial = "WB0000000000000000000000000047"
        val home = settingsOfNewBox(serial) { it.rfidCards.add("RF00445566") }
        open(home, ViewIds.rfidCardTable, "WallBoxCardListFragment")
        StartHarness.settle("card listed") { shown(home, ViewIds.cardListView) && texts(home, ViewIds.cardListView).contains("RF00445566") }
        // The list's first row holds the one seeded card.
        val row = home.view<RecyclerView>(ViewIds.cardListView).getChildAt(0) as ViewGroup
        swipeLeft(row)
        // The swipe must reveal Delete in the row. If it doesn't, the row's texts become the
        // failure message.
        StartHarness.texts(row).let { assertTrue(it.toString(), it.contains("Delete")) }
        // The revealed action is the row's first child and is tapped directly.
        row.getChildAt(0).performClick()
        dialog(home, "deleteCardPopup").findViewById<View>(ViewIds.confirmBtn).performClick()
        StartHarness.settle("card deleted") { backend.wallBox(serial).rfidCards.isEmpty() && shown(home, ViewIds.emptyView) }
    }

    @Test
    fun chargingHistoryListsTheSessionsByMonth() {
        val serial = "WB0000000000000000000000000045"
        // Calendar months count from zero, so 2 is the third month. The second session starts one
        // day later, 86,400,000 ms, at the same 22:10.
        val march = java.util.GregorianCalendar(2024, 2, 5, 22, 10).timeInMillis
        val home = settingsOfNewBox(serial) {
            // The 150 shows below as 2 h 30 min, so session lengths are given in minutes.
            backend.addChargingSession(it.serialNumber, march, 150, 18.4, "NORMAL")
            backend.addChargingSession(it.serialNumber, march + 86_400_000L, 60, 7.1, "NORMAL")
        }
        open(home, ViewIds.history, "WallBoxChargingHistoryFragment")
        // Waits for the later session, then checks the earlier session, its length and the month
        // header.
        StartHarness.settle("sessions") { texts(home, ViewIds.rl_charging_history).contains("2024-03-06 22:10") }
        val shownTexts = texts(home, ViewIds.rl_charging_history)
        assertTrue(shownTexts.contains("2024-03-05 22:10"))
        assertTrue(shownTexts.contains("Charging 2 h 30 min"))
        assertTrue(shownTexts.contains("March 2024"))
    }

    @Test
    fun firmwareIsUpdatedAndTheUpdateRecorded() {
        val serial = "WB0000000000000000000000000046"
        // With newVersion set, an update is offered. The box's current version is expected to be
        // 1.0.0.
        val home = settingsOfNewBox(serial) { it.newVersion = "1.1.0" }
        open(home, ViewIds.wallBoxInfo, "WallBoxInfoFragment")
        StartHarness.settle("version") { texts(home, ViewIds.tv_wall_box_version_info_desc).joinToString().contains("1.0.0") }
        home.view<View>(ViewIds.btn_main_task).performClick()
        dialog(home, "confirmNewVersionDialog").findViewById<View>(ViewIds.confirmBtn).performClick()
        // The update is done once the backend holds the new version and the update button has
        // gone.
        StartHarness.settle("updated") { backend.wallBox(serial).version == "1.1.0" && !shown(home, ViewIds.btn_main_task) }
        assertTrue(texts(home, ViewIds.tv_wall_box_version_info_desc).single().contains("1.1.0"))
        home.view<View>(ViewIds.iv_history).performClick()
        val records = dialog(home, "wallBoxUpdateRecordDialog")
        // The record dialog fills its list after it opens, so its texts are waited for.
        StartHarness.settle("records") { StartHarness.texts(records).contains("1.1.0") }
    }

    /** A fresh user's connected electric car with its last charge state, and that user on the car's page in the garage. */
    private fun electricCarPage(vin: String, charging: JsonObject, seed: (StubBackend.Vehicle) -> Unit = {}): Pair<HomeActivity, StubBackend.Vehicle> {
        val account = account()
        val car = backend.addVehicle(account, vin, "Spectre", "IS_TELEMATIC")
        // The car is a telematic BEV with charging status on. Its charging state is put under the
        // charging key of the car's state before sign-in.
        car.telematic.addProperty("driveTrain", "BEV")
        car.telematic.addProperty("isChargingStatusEnabled", true)
        car.state.add("charging", charging)
        seed(car)
        val home = StartHarness.home(account.phone)
        home.view<View>(ViewIds.nav_home_garage).performClick()
        StartHarness.settle("garage carousel") { shown(home, ViewIds.vehicleListView) }
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which gives access
        // to the card's view holder.
        val cards = home.view<ViewPager2>(ViewIds.vehicleListView).getChildAt(0) as RecyclerView
        // The card is tapped once the garage's state call for it is done (its health pill no longer "updating"): a car
        // page opened during that call skips its own and shows no states.
        StartHarness.settle("car card") {
            cards.findViewHolderForAdapterPosition(0) != null && home.garageViewModel.vehicleList.value?.single { it.vin == vin }?.isRefreshing == false &&
                garageStore.getVehicleStateByVin(vin) != null
        }
        (cards.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        // The car page counts as open once its charging status row shows.
        StartHarness.settle("car page") { shown(home, ViewIds.chargingStatusLayout) }
        // Waits for the car's state call to finish, so the caller's taps on the page's rows take
        // effect.
        StartHarness.settle("car states loaded") { planRowReady(home) }
        return home to car
    }

    @Test
    fun chargingStatusOfTheElectricCarShowsItsBatteryAndTarget() {
        // These values become the expected texts: 64 shows as 64%, 312.0 as 312, and the 80 target
        // with 390 km as one target line.
        val charging = JsonObject().apply {
            addProperty("chargingStatus", "CHARGING")
            addProperty("remainingRangeElectricKm", 312.0)
            addProperty("chargingLevelHvPercent", 64.0)
            addProperty("chargingLevelTargetPercent", 80.0)
            addProperty("chargingTargetElectricKm", 390.0)
            addProperty("modeName", "Immediate charging")
        }
        val (home, _) = electricCarPage("LRRCHARGE00000099", charging)
        home.view<View>(ViewIds.chargingStatusLayout).performClick()
        StartHarness.settle("charging status") { current(home)?.javaClass?.simpleName == "ChargingStatusDetailFragment" && texts(home, ViewIds.status).isNotEmpty() }
        StartHarness.settle("battery") { texts(home, ViewIds.batteryPercentage) == listOf("64%") }
        assertEquals(listOf(home.getString(StringResources.charging_detail_charging)), texts(home, ViewIds.status))
        assertEquals(listOf("312"), texts(home, ViewIds.range))
        assertEquals(listOf("80% ｜ 390 km"), texts(home, ViewIds.chargingTargetNotFull))
        assertEquals(listOf("Immediate charging"), texts(home, ViewIds.chargingMode))
    }

    /** The car page's departure plan row no longer greyed as "updating": its state call is done, so it takes taps. */
    private fun planRowReady(home: HomeActivity): Boolean = home.view<TextView>(ViewIds.departurePlan).let {
        // The updating label is built with "..." as its argument, so it equals the exact text the
        // row shows while updating.
        it.alpha == 1f && it.text != home.getString(StringResources.vehicle_health_updating, "...")
    }

    @Test
    fun departureTimerIsSentToTheCarAndShowsAgain() {
        val vin = "LRRCHARGE00000100"
        // The departure plan is switched on in the car's telematic record, and the car starts out
        // PLUGGED_IN.
        val (home, car) = electricCarPage(vin, JsonObject().apply { addProperty("chargingStatus", "PLUGGED_IN") }) {
            it.telematic.addProperty("isDeparturePlanEnabled", true)
        }
        home.view<View>(ViewIds.departurePlanLayout).performClick()
        val reminder = dialog(home, "departure_plan_reminder")
        // Ticking never-show before closing lets the second visit at the end go straight to the
        // plan.
        reminder.findViewById<View>(ViewIds.neverShowCb).performClick()
        reminder.findViewById<View>(ViewIds.bottomBtn).performClick()
        StartHarness.settle("departure plan") { shown(home, ViewIds.oneOffLayout) }
        home.view<View>(ViewIds.oneOffLayout).performClick()
        val picker = dialog(home, "oneOffPlanSetting")
        // Positions 23 and 30 give the 23:30 that both the page and the car must show.
        picker.findViewById<WheelView>(ViewIds.hourView).setSelectedItemPosition(23)
        picker.findViewById<WheelView>(ViewIds.minuteView).setSelectedItemPosition(30)
        picker.findViewById<View>(ViewIds.saveBtn).performClick()
        StartHarness.settle("one-off time") { texts(home, ViewIds.oneOffTime) == listOf("23:30") }
        // The plan reaches the car only after leaving the page. It then shows up under
        // departureTimes in the car's charging state.
        home.onBackPressedDispatcher.onBackPressed()
        StartHarness.settle("sent to the car") { car.state["charging"].asJsonObject.has("departureTimes") }
        // Exactly one sent timer has id 4. Its hour, minute and action are checked.
        val timer = car.state["charging"].asJsonObject["departureTimes"].asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == 4 }
        assertEquals(listOf(23, 30), listOf(timer["hour"].asInt, timer["minute"].asInt))
        assertEquals("ACTIVATE", timer["action"].asString)
        // The page loads the car's states again on coming back, while the command still runs (a tap
        // then is refused): the user waits for the sending toast to go and the state call after it.
        StartHarness.settle("state call after the command") {
            // All three must hold before the tap: the sending toast is gone, the row's state call
            // is done, and the stored state already holds the 23 o'clock timer.
            home.getString(unnamed.StringResourceIds7.climate_now_departure_plan_toast_sending) !in texts(home, ViewIds.toastContainer) && planRowReady(home) &&
                garageStore.getVehicleStateByVin(vin)?.charging?.departureTimes?.any { it.hour == 23 } == true
        }
        home.view<View>(ViewIds.departurePlanLayout).performClick()
        StartHarness.settle("saved time shows again") { shown(home, ViewIds.oneOffLayout) && texts(home, ViewIds.oneOffTime) == listOf("23:30") }
    }

    @Test
    fun rr45DepartureTimerSwitchedOnIsKeptByTheCar() {
        val vin = "LRRCHARGE00000139"
        val (home, car) = electricCarPage(vin, JsonObject())
        // Both timers are added after the car page opened: 07:15 inactive, and 08:00 active with
        // two day values. The page opened next fetches them.
        val oneOff = backend.addRr45DepartureTimer(car, 7, 15, false)
        backend.addRr45DepartureTimer(car, 8, 0, true, "MONDAY", "FRIDAY")
        // StartHarness.open goes to the page by route with a vin argument instead of a tap.
        val timers = StartHarness.open<RR45DeparturePlanFragment>(home, "/garage/rr45_departure_plan", "vin" to vin).requireView()
        StartHarness.settle("timers") { composeTexts(timers).containsAll(listOf("07:15", "08:00")) }
        // The switch in the row of the 07:15 timer.
        val time = composeNodes(timers).first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "07:15" } == true }
        generateSequence(time) { it.parent }.firstNotNullOf { row -> row.children.firstOrNull { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The switch has reached the car once the timer object returned by addRr45DepartureTimer
        // shows isActive true.
        StartHarness.settle("sent to the car") { oneOff["departurePlanTimer"].asJsonObject["isActive"].asBoolean }
        StartHarness.settle("toast") { ShadowToast.getLatestToast() != null }
        home.onBackPressedDispatcher.onBackPressed()
        StartHarness.settle("car page") { current(home) !is RR45DeparturePlanFragment }
        val again = StartHarness.open<RR45DeparturePlanFragment>(home, "/garage/rr45_departure_plan", "vin" to vin).requireView()
        // After leaving and opening the page again, the timer must still be listed.
        StartHarness.settle("timers again") { composeTexts(again).contains("07:15") }
    }

    /** On the bind page: the serial (unless scanned) and name typed, the address picked on the map page beside a stand-in place. */
    private fun fillBindPage(home: HomeActivity, serial: String?) {
        // The place is put close to the point the map is dragged to, so the address lookup finds
        // it.
        backend.addPlace("Harbour Residence", "1 Harbour Road, Shanghai ", 31.2201, 121.4600)
        // A null serial leaves the field as the scan filled it.
        serial?.let { home.view<TextView>(ViewIds.serialNumberInput).text = it }
        home.view<TextView>(ViewIds.nameInput).text = "Home"
        open(home, ViewIds.tv_select_address, "BindWallBoxSelectAddressFragment")
        // The map view is the container's first child. Its Robolectric shadow is asked to drag the
        // map to the point.
        val map = home.view<ViewGroup>(ViewIds.mapViewContainer).getChildAt(0)
        Shadow.extract<ShadowTencentMapView>(map).drag(LatLng(31.2200, 121.4600))
        // Save becomes enabled only after an address has been found for the point.
        StartHarness.settle("address found") { home.view<View>(ViewIds.btn_save).isEnabled }
        home.view<View>(ViewIds.btn_save).performClick()
        // Back on the bind page, submit must be enabled now that serial, name and address are all
        // set.
        StartHarness.settle("bind page") { current(home)?.javaClass?.simpleName == "BindWallBoxFragment" && home.view<View>(ViewIds.btn_submit_bind).isEnabled }
    }

    @Test
    fun bindWallBoxByTypedSerialWithAddress() {
        val phone = user()
        val serial = "WB0000000000000000000000000010"
        // An unowned box with this serial exists, so the bind can succeed.
        backend.addWallBox(serial, null, null)
        val home = StartHarness.home(phone)
        wallBoxList(home)
        StartHarness.settle("bind prompt") { !shown(home, ViewIds.iv_scan) }
        open(home, ViewIds.btn_scan_bind, "BindWallBoxFragment")
        // A farther place within the search radius: the nearer one is taken.
        backend.addPlace("Garden Court", "8 Garden Road, Shanghai ", 31.2210, 121.4600)
        fillBindPage(home, serial)
        // The map is dragged to latitude 31.2200. The first place lies 0.0001 from it and the
        // second 0.0010, so the first is taken. Its address ends with a space and is followed by
        // its name.
        assertEquals(listOf("1 Harbour Road, Shanghai Harbour Residence"), texts(home, ViewIds.tv_address))
        home.view<View>(ViewIds.btn_submit_bind).performClick()
        // The success dialog showing is the check. The backend record must then hold the new
        // owner, name and address.
        dialog(home, "BindWallBoxSuccessDialog")
        val box = backend.wallBox(serial)
        assertEquals(phone, box.owner.phone)
        assertEquals("Home", box.name)
        assertEquals("1 Harbour Road, Shanghai Harbour Residence", box.address)
    }

    @Test
    fun secondBoxBoundFromTheListIsTheOneShownBackThere() {
        val phone = user()
        backend.addWallBox("WB0000000000000000000000000014", phone, "Garage")
        val serial = "WB0000000000000000000000000015"
        backend.addWallBox(serial, null, null)
        val home = StartHarness.home(phone)
        wallBoxList(home)
        // iv_scan shows on the list once a box exists, and it opens the bind page for one more
        // box.
        StartHarness.settle("first box") { shown(home, ViewIds.iv_scan) && !loading(home) }
        open(home, ViewIds.iv_scan, "BindWallBoxFragment")
        fillBindPage(home, serial)
        home.view<View>(ViewIds.btn_submit_bind).performClick()
        // The success dialog's btn_to_charging leads back to the box list.
        dialog(home, "BindWallBoxSuccessDialog").findViewById<View>(ViewIds.btn_to_charging).performClick()
        StartHarness.settle("both boxes") { current(home)?.javaClass?.simpleName == "WallBoxListFragment" && home.viewOrNull<ViewPager2>(ViewIds.wallBoxViewPager)?.adapter?.itemCount == 2 }
        // The pager must move to index 1, the box just bound.
        StartHarness.settle("new box shown") { home.view<ViewPager2>(ViewIds.wallBoxViewPager).currentItem == 1 }
    }

    @Test
    fun bindWallBoxByScannedQrCode() {
        val phone = user()
        val serial = "WB0000000000000000000000000012"
        backend.addWallBox(serial, null, null)
        val home = StartHarness.home(phone)
        // The camera permission is granted before the scanner opens, so it opens without a
        // permission prompt.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        wallBoxList(home)
        StartHarness.settle("bind prompt") { !shown(home, ViewIds.iv_scan) }
        open(home, ViewIds.btn_scan_bind, "BindWallBoxFragment")
        open(home, ViewIds.btn_scan_input, "ScanQRCodeFragment")
        // StartHarness.scan hands the serial to the scanner as a read code.
        StartHarness.scan(home, serial)
        // The scan returns to the bind page with the serial filled in, so fillBindPage gets null
        // and types no serial.
        StartHarness.settle("scanned serial") { current(home)?.javaClass?.simpleName == "BindWallBoxFragment" && texts(home, ViewIds.serialNumberInput) == listOf(serial) }
        fillBindPage(home, null)
        home.view<View>(ViewIds.btn_submit_bind).performClick()
        dialog(home, "BindWallBoxSuccessDialog")
        assertEquals(phone, backend.wallBox(serial).owner.phone)
        assertEquals("1 Harbour Road, Shanghai Harbour Residence", backend.wallBox(serial).address)
    }

    @Test
    fun wallBoxCodeScannedOnTheGarageTabOpensTheBindPageWithIt() {
        val serial = "WB0000000000000000000000000013"
        val home = StartHarness.home(user())
        // The scan guidance was gone through before, and the camera allowed.
        SharedPreferenceUtil.setParam(home, "scan_guidance_key", true)
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        home.view<View>(ViewIds.nav_home_garage).performClick()
        StartHarness.settle("add button") { shown(home, ViewIds.addVehicleBtn) }
        home.view<View>(ViewIds.addVehicleBtn).performClick()
        // The add dialog's scan button opens the same scanner from the garage tab.
        dialog(home, "addGarageDialog").findViewById<View>(ViewIds.scanBtn).performClick()
        StartHarness.settle("scanner") { current(home) is ScanQRCodeFragment && current(home)?.view?.isShown == true }
        StartHarness.scan(home, serial)
        StartHarness.settle("bind page with the code") { current(home)?.javaClass?.simpleName == "BindWallBoxFragment" && texts(home, ViewIds.serialNumberInput) == listOf(serial) }
    }

    @Test
    fun bindingAnUnknownSerialGivesTheBoxRefusal() {
        val home = StartHarness.home(user())
        wallBoxList(home)
        StartHarness.settle("bind prompt") { !shown(home, ViewIds.iv_scan) }
        open(home, ViewIds.btn_scan_bind, "BindWallBoxFragment")
        // No box with this serial was added, so the backend refuses the bind.
        fillBindPage(home, "WB0000000000000000000000009999")
        home.view<View>(ViewIds.btn_submit_bind).performClick()
        StartHarness.settle("refusal") { ShadowToast.getLatestToast() != null }
        // The refusal toast is compared in upper case, and the bind page stays on top.
        assertEquals("No wall box has this serial number. Please check it and try again.".uppercase(), toast())
        assertEquals("BindWallBoxFragment", current(home)?.javaClass?.simpleName)
    }

    /** Stations around a fresh user's phone (seed gives the user what else it has), and that user on the station map from the services page. */
    private fun stationsNearThePhone(seed: (StubBackend.Account) -> Unit = {}): HomeActivity {
        // seed runs on the new account before sign-in, so extras such as a vehicle are present at
        // the first load.
        val account = account().also(seed)
        // Sets the phone position the location shadow reports, before home opens.
        ShadowTencentLocationManager.phoneAt = LatLng(31.2304, 121.4737)
        val home = StartHarness.home(account.phone)
        // The user has let the app use the phone's location.
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        services(home)
        open(home, ViewIds.chargingStationServiceCard, "ChargingStationFragment")
        // All three stations from addStations must be listed before a test filters them.
        StartHarness.settle("stations") { home.viewOrNull<RecyclerView>(ViewIds.recyclerView)?.adapter?.itemCount == 3 }
        return home
    }

    @Test
    fun chargingStationsNearThePhoneAreListedAndOneOpens() {
        val home = stationsNearThePhone()
        val list = home.view<RecyclerView>(ViewIds.recyclerView)
        // The first row holds the station closest to the phone position: 0.0016 of latitude and
        // 0.0013 of longitude away, against roughly 0.0096 and 0.0163 for the next closest.
        assertTrue(StartHarness.texts(list.getChildAt(0)).contains("People's Square Garage"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartHarness.settle("detail") { texts(home, ViewIds.tv_station_detail_name) == listOf("People's Square Garage") }
        val detail = texts(home, ViewIds.charge_station_detail_layout).joinToString("\n")
        // The detail texts are joined with newlines, so a failed check prints the whole page.
        assertTrue(detail, detail.contains("120 Xizang Road") && detail.contains("021-5550-1000"))
    }

    /** A tap on the text: on the view under it that takes clicks, or in a list, on its row's clickable part. */
    private fun tapText(root: View, text: String) {
        // Searches depth-first, children in order, and returns the first view that matches.
        fun find(v: View, match: (View) -> Boolean): View? = when {
            match(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
            else -> null
        }
        var target = find(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no \"$text\" shown")
        // Climbs from the text to the first ancestor with a click listener, stopping at a list
        // row, whose parent is the RecyclerView. Inside that view the first clickable view takes
        // the click, or the view itself if none has a listener.
        while (!target.hasOnClickListeners() && target.parent !is RecyclerView) target = target.parent as View
        (find(target) { it.hasOnClickListeners() } ?: target).performClick()
    }

    /**
     * Null while no station list is on the page, so a comparison with a count stays false until
     * the list appears.
     */
    private fun listedStations(home: HomeActivity): Int? = home.viewOrNull<RecyclerView>(ViewIds.recyclerView)?.adapter?.itemCount

    @Test
    fun quickFilterKeepsOnlyFastChargingStations() {
        val home = stationsNearThePhone()
        tapText(home.view(ViewIds.categoryChoiceView), "Fast charging")
        // Two of the three stations carry the fast type, so the list drops from 3 to 2.
        StartHarness.settle("fast stations") { listedStations(home) == 2 }
        assertTrue(StartHarness.texts(home.view<RecyclerView>(ViewIds.recyclerView).getChildAt(0)).contains("Bund Fast Charge"))
    }

    @Test
    fun filterPageChoosesAcCharging() {
        val home = stationsNearThePhone()
        open(home, ViewIds.ic_filter, "ChargingStationFilterFragment")
        tapText(home.view(ViewIds.list), "AC charging")
        StartHarness.settle("filtered count") { shown(home, ViewIds.btn_result) }
        // btn_result is Compose content, so it gets real touch events.
        tapCompose(home.view(ViewIds.btn_result))
        // Only one station was added with the slow type, and it is the one left after choosing AC.
        StartHarness.settle("AC stations") { current(home)?.javaClass?.simpleName == "ChargingStationFragment" && listedStations(home) == 1 }
        assertTrue(StartHarness.texts(home.view<RecyclerView>(ViewIds.recyclerView).getChildAt(0)).contains("People's Square Garage"))
    }

    @Test
    fun searchFindsAStationAndOpensIt() {
        // A connected car whose terms wait for consent: the station map asks for the consent in a dialog of its own.
        val home = stationsNearThePhone { backend.addVehicle(it, "LRRCHARGE00000001", "Spectre", "IS_TELEMATIC") }
        // The terms dialog must be accepted before the search field can be used.
        StartHarness.acceptConnectedTerms(dialog(home, "tcDialog"))
        // The search page is opened, left and opened again before typing, so the final check
        // covers that round trip too.
        open(home, ViewIds.search_edit_text, "ChargeStationSearchFragment")
        back(home, "ChargingStationFragment")
        open(home, ViewIds.search_edit_text, "ChargeStationSearchFragment")
        // The text is typed in lower case while the station's name starts with a capital, so the
        // search must match it regardless of case.
        home.view<TextView>(ViewIds.search_edit_text).text = "hongqiao"
        StartHarness.settle("found") { texts(home, ViewIds.list).contains("Hongqiao Parking") }
        tapText(home.view(ViewIds.list), "Hongqiao Parking")
        StartHarness.settle("detail") { texts(home, ViewIds.tv_station_detail_name) == listOf("Hongqiao Parking") }
        StartHarness.noUncaught()
    }

    @Test
    fun legendExplainsTheMapMarks() {
        val home = stationsNearThePhone()
        // open does all the checking: the test passes once the legend page is on top, visible and
        // done loading.
        open(home, ViewIds.button_legend, "ChargeStationLegendFragment")
    }
}
