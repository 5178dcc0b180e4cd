/*
 * Drives the free-benefit booking flow end to end under Robolectric against the test backend. Each
 * test seeds a benefit, its stores and a claim, opens the booking form through the concierge tab,
 * and then checks both what the screen shows and which bookings the backend recorded. Screens are
 * read through the Compose semantics trees of every window root, so text matching covers dialogs
 * and sheets as well as the activity. The helpers follow the form's order: bookingForm comes
 * first, and pickStore and pickDay each wait for the label of the row that follows. A banner added
 * by bookingForm is recorded in ownBanner and removed after each test.
 */
package com.dordarex.whisperschina

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.uikit.edittext.RRCountEditText
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.StringResIds
import unnamed.StringResourceIds7
import unnamed.ViewIdConstants
import unnamed.ViewIds

/** Free benefit booking: the booking form, its store and city pickers, and the booking's result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h1600dp")
class FreeBenefitJobsTest : StandInTest() {
    private companion object {
        /**
         * Route of the concierge banner that leads to the free-benefit list; the has, add and
         * remove calls all key on it.
         */
        const val BENEFITS = "/concierge_free_benefits/entrance"
    }

    /** Whether this test put the free-benefit banner on the concierge home, which it then takes away again. */
    private var ownBanner = false

    /** Takes the test's banner away. */
    @After
    fun removeBanner() {
        // Removes the banner only when this test added it, so a banner that existed before the
        // test stays.
        if (ownBanner) backend.removeConciergeBanner(BENEFITS)
    }

    /**
     * Gathers the semantics nodes of every window root (the activity and any open dialogs), in the
     * order windowRoots gives them, so later lookups also see popups.
     */
    private fun nodes(): List<SemanticsNode> = StartHarness.windowRoots().flatMap(StartHarness::composeNodes)

    /**
     * Joins a node's displayed text and its editable text with spaces, so a text field's typed
     * value can be matched like a label.
     */
    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ") { it.text }

    /**
     * Substring match on each node's joined text, so a label is found even inside a longer line.
     */
    private fun shows(text: String) = nodes().any { it.text().contains(text) }

    /**
     * Waits through StartHarness.settle for the text to appear; on timeout it rethrows with every
     * non-blank text on screen listed and the original error kept as the cause.
     */
    private fun waitFor(text: String) = try {
        StartHarness.settle(text) { shows(text) }
    } catch (e: AssertionError) {
        throw AssertionError("no \"$text\" among ${nodes().map { it.text() }.filter { it.isNotBlank() }}", e)
    }

    /** Taps what reads text, in the topmost window that shows it. */
    private fun tap(text: String) {
        waitFor(text)
        // Takes the last root whose texts include the label, so a dialog on top wins over the same
        // label behind it.
        StartHarness.tapCompose(StartHarness.windowRoots().last { root -> text in StartHarness.composeTexts(root) }, text)
    }

    /**
     * Registers the phone with the harness's shared password and returns the phone unchanged, for
     * use as the login key.
     */
    private fun newUser(phone: String): String = phone.also { backend.addUser(it, StartHarness.PASSWORD) }

    /**
     * Resolves a string resource through the application context, so labels are matched by
     * resource id rather than by fixed text.
     */
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Context>().getString(id)

    /** My free benefits from the concierge tab's banner, then the claimed benefit's book button and the concierge terms. */
    private fun bookingForm(phone: String, benefit: String): HomeActivity {
        // Records whether the banner was missing before adding it, so removeBanner takes away only
        // what this call added.
        ownBanner = !backend.hasConciergeBanner(BENEFITS)
        if (ownBanner) backend.addConciergeBanner("Owner free benefits", "BENEFIT", BENEFITS)
        val home = StartHarness.home(phone)
        // The concierge tab is a View in the bottom navigation; the banner inside it is then
        // tapped through Compose.
        home.findViewById<View>(ViewIds.nav_home_concierge).performClick()
        tap("Owner free benefits")
        // The claimed benefit's title showing means the list has loaded.
        waitFor(benefit)
        // The user's one claimed benefit to book.
        tap(text(StringResourceIds7.free_benefit_list_action_book_now))
        // The concierge terms must be accepted, checkbox first and then OK, before the form opens;
        // the store row's label showing confirms the form is up.
        val terms = StartHarness.dialog(home, "conciergeTermsDialog")
        terms.findViewById<CheckBox>(ViewIds.acceptCheckBox).isChecked = true
        terms.findViewById<View>(ViewIds.okBtn).performClick()
        waitFor(text(StringResIds.free_benefit_booking_submit_booking_store))
        return home
    }

    /** From the form: the store row, then the store of that name in the picker. */
    private fun pickStore(name: String) {
        tap(text(StringResIds.free_benefit_booking_submit_booking_store))
        tap(name)
        // The date row's label showing marks the return from the store picker to the form.
        waitFor(text(StringResIds.free_benefit_booking_submit_booking_date))
    }

    /** From the form: the date row, then the day in the calendar sheet, confirmed. */
    private fun pickDay(date: LocalDate) {
        tap(text(StringResIds.free_benefit_booking_submit_booking_date))
        val confirm = text(StringResIds.free_benefit_booking_submit_date_picker_confirm)
        waitFor(confirm)
        // Takes the first node whose text equals the day number and whose parent is clickable and
        // not marked Disabled, then calls the parent's click action directly; exact equality keeps
        // day 1 from matching 10 to 19.
        nodes().first { node ->
            node.text() == date.dayOfMonth.toString() && SemanticsActions.OnClick in node.parent!!.config &&
                node.parent!!.config.getOrNull(SemanticsProperties.Disabled) == null
        }.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The picked day shows in LocalDate.toString form before it is confirmed.
        StartHarness.settle("day picked") { shows(date.toString()) }
        tap(confirm)
        // Waits until the confirm label is gone, so later taps do not land on the closing sheet.
        StartHarness.settle("sheet closed") { !shows(confirm) }
    }

    /** From the form: the name row opens the name page, where the name is typed and confirmed. */
    private fun enterName(home: HomeActivity, name: String) {
        tap(text(StringResIds.free_benefit_booking_submit_user_name))
        // The name page is View-based, so it is found by view id rather than through semantics.
        StartHarness.settle("name page") { home.findViewById<View>(ViewIdConstants.et_username)?.isShown == true }
        home.findViewById<RRCountEditText>(ViewIdConstants.et_username).editText.setText(name)
        home.findViewById<View>(ViewIdConstants.confirmBtn).performClick()
        // The entered name then shows on the form.
        waitFor(name)
    }

    private fun submit() = tap(text(StringResIds.free_benefit_booking_submit_button))

    @Test
    fun bookAFreeBenefitAtAStoreOnAFreeDay() {
        val phone = newUser("13800139151")
        val spa = backend.addFreeBenefit("Lakeside spa afternoon", "BOOKING", "Two hours at the partner spa")
        backend.addFreeBenefitStore(spa, "Hangzhou", "West Lake Spa", "1 Beishan Road")
        backend.claimFreeBenefit(phone, spa)
        val home = bookingForm(phone, "Lakeside spa afternoon")
        pickStore("West Lake Spa")
        val day = LocalDate.now().plusDays(2)
        pickDay(day)
        // A fresh owner has no name on file: the form stays, and sends nothing, until one is entered.
        submit()
        // There is no positive signal when nothing should happen, so the app gets a fixed window
        // of 20 rounds of 50 ms, idling the main looper each round, to act on the submit.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(shows(text(StringResIds.free_benefit_booking_submit_user_name)))
        assertTrue(backend.freeBenefitBookings(phone).isEmpty())
        enterName(home, "Li Wei")
        tap(text(StringResourceIds7.free_benefit_booking_submit_custom_contact_time))
        // The custom contact time dialog fills in a start time; tapping the end field enables
        // confirm, and the form then shows the range as the start followed by " - ".
        val hours = StartHarness.dialog(home, "ContactTimeRangeDialog")
        val from = hours.findViewById<TextView>(ViewIds.tv_time_start).text.toString()
        hours.findViewById<View>(ViewIds.tv_time_end).performClick()
        assertTrue(hours.findViewById<View>(ViewIds.confirmBtn).isEnabled)
        hours.findViewById<View>(ViewIds.confirmBtn).performClick()
        // Only the start of the range is checked, because the end text comes from what the dialog
        // picked.
        waitFor("$from - ")
        // The remark is taken as the first node that carries editable text.
        val remark = nodes().first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        // Sets the remark through the semantics SetText action, the way typing would.
        remark.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A quiet room, please"))
        submit()
        waitFor(text(StringResourceIds7.free_benefit_booking_submit_result_success_title))
        // single() also checks that exactly one booking was made for this user.
        val booking = backend.freeBenefitBookings(phone).single()
        assertEquals("West Lake Spa", booking.get("location").asString)
        assertEquals(day.toString(), booking.get("bookingDate").asString)
        assertEquals("Li Wei", booking.get("userName").asString)
        // Both the chosen contact time and the typed remark end up in the booking's remark.
        assertTrue(booking.get("remark").asString.contains("$from - "))
        assertTrue(booking.get("remark").asString.contains("A quiet room, please"))
    }

    @Test
    fun storePickerNarrowsToACityAndHandsTheStoreBack() {
        val phone = newUser("13800139152")
        val tea = backend.addFreeBenefit("Riverside tea ceremony", "BOOKING", "A tea ceremony for two")
        backend.addFreeBenefitStore(tea, "Shanghai", "Bund Tea House", "18 Zhongshan Road")
        backend.addFreeBenefitStore(tea, "Shanghai", "Jing'an Tea House", "1 Nanjing Road")
        backend.addFreeBenefitStore(tea, "Hangzhou", "Longjing Tea House", "8 Longjing Road")
        backend.claimFreeBenefit(phone, tea)
        bookingForm(phone, "Riverside tea ceremony")
        tap(text(StringResIds.free_benefit_booking_submit_booking_store))
        // The picker first lists the stores of every city: the one in Hangzhou and one in Shanghai
        // both show.
        waitFor("Longjing Tea House")
        assertTrue(shows("Bund Tea House"))
        tap(text(StringResIds.free_benefit_city_filter_all_cities))
        waitFor(text(StringResIds.free_benefit_city_filter_popular_cities))
        tap("Hangzhou")
        // Once a city is picked, only that city's stores remain: the Hangzhou store shows and a
        // Shanghai one is gone.
        StartHarness.settle("the stores of Hangzhou") { shows("Longjing Tea House") && !shows("Bund Tea House") }
        tap("Longjing Tea House")
        waitFor(text(StringResIds.free_benefit_booking_submit_booking_date))
        // Back on the form, the store row shows the store that was picked.
        assertTrue(shows("Longjing Tea House"))
    }

    @Test
    fun aDayTakenMeanwhileFailsAndAnotherDayLeadsToTheVisit() {
        val phone = newUser("13800139153")
        val other = newUser("13800139154")
        val massage = backend.addFreeBenefit("Harbour view massage", "BOOKING", "An hour at the partner spa")
        backend.addFreeBenefitStore(massage, "Xiamen", "Gulangyu Spa", "2 Longtou Road")
        backend.claimFreeBenefit(phone, massage)
        backend.claimFreeBenefit(other, massage)
        val home = bookingForm(phone, "Harbour view massage")
        pickStore("Gulangyu Spa")
        val day = LocalDate.now().plusDays(3)
        pickDay(day)
        enterName(home, "Chen Jing")
        // Another owner books the same store and day after the form holds that day but before
        // submit, so the submit meets a day that is already taken.
        backend.bookFreeBenefit(other, massage, "Gulangyu Spa", day.toString(), "Wang Fang")
        submit()
        waitFor(text(StringResourceIds7.free_benefit_booking_submit_result_failure_desc))
        assertTrue(backend.freeBenefitBookings(phone).isEmpty())

        // Going back from the failure result returns to the filled form; only the day is changed
        // below, and the store and name are kept.
        home.onBackPressedDispatcher.onBackPressed()
        waitFor(text(StringResIds.free_benefit_booking_submit_booking_date))
        pickDay(day.plusDays(1))
        submit()
        waitFor(text(StringResourceIds7.free_benefit_booking_submit_result_success_desc))
        tap(text(StringResourceIds7.free_benefit_detail_action_view_order))
        waitFor("Gulangyu Spa")
        // The order view shows the store and the new day, matching the backend's single booking
        // for the user.
        assertTrue(shows(day.plusDays(1).toString()))
        assertEquals(day.plusDays(1).toString(), backend.freeBenefitBookings(phone).single().get("bookingDate").asString)
    }
}
