package com.dordarex.whisperschina

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.dordarex.whisperschina.home.profile.event.MyEventFragment
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationDetailFragment
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationFragment
import com.google.gson.JsonArray
import org.robolectric.shadows.ShadowToast
import unnamed.ResourceIds
import unnamed.ViewIds4
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.OrdersJobsTest.Companion.current
import com.dordarex.whisperschina.StartHarness.settle
import com.dordarex.whisperschina.feature.event.registrationlist.RegistrationMainFragment
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.navigationroute.navigateByPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import unnamed.StringResourceIds

/** Events and lucky draws: browse, register, my registration, invitation letter, albums, my events, draws, prizes. */
@RunWith(RobolectricTestRunner::class)
class EventsJobsTest {
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            backend = StartHarness.pointAtStandIn()
        }
    }

    @After
    fun stop() = stopKoin()

    /** A user whose events and draws no other test touches: phone 137 + the job number. */
    private fun member(job: Int) = backend.addUser("137%08d".format(job), "Events#$job").apply {
        profile.addProperty("firstName", "Ada")
        profile.addProperty("lastName", "Lovelace")
    }

    /** From the home tab, the route path as the app's own links take it; waits for the screen. */
    private inline fun <reified T : Fragment> open(home: HomeActivity, path: String, args: Bundle? = null): View {
        settle("home tab") { current(home) != null }
        current(home)!!.findNavController().navigateByPath(path, args)
        settle(path) { (current(home) as? T)?.view != null }
        return current(home)!!.requireView()
    }

    private fun shows(page: View, vararg texts: String) =
        settle(texts.joinToString()) { composeTexts(page).containsAll(texts.toList()) }

    /**
     * The Compose nodes under view. Each read asks for the layout pass that a drawn frame would run
     * (Compose measures changed content, lazy items included, while drawing, which Robolectric does not).
     */
    private fun semanticsNodes(view: View, merged: Boolean = false): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.run { view.requestLayout(); semanticsOwner.getAllSemanticsNodes(merged) }
        is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    private fun composeTexts(view: View) = semanticsNodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Taps the Compose element under view that reads text. */
    private fun tap(view: View, text: String) {
        settle("tap $text") { semanticsNodes(view, true).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        semanticsNodes(view, true).first { it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun eventListShowsEachTypesEventsWithTheirStatus() {
        backend.addEvent("Regatta", "Harbour Regatta", "ON_GOING", 20)
        backend.addEvent("Regatta", "Sold-out Regatta", "ON_GOING", 0)
        backend.addEvent("Rally", "Desert Rally", "NOT_START", 8)
        val page = open<RegistrationMainFragment>(StartHarness.home(member(140).phone), "event_main")
        shows(page, "Regatta", "Rally", "Desert Rally", "Event tag not start")
        tap(page, "Regatta")
        shows(page, "Sold-out Regatta", "Event tag registration full")
        assertFalse(composeTexts(page).contains("Desert Rally"))
    }

    /** The window of the dialog the screen shows under this tag, once it shows. */
    private fun dialog(screen: Fragment, tag: String): View {
        val shown = { screen.childFragmentManager.findFragmentByTag(tag) as? DialogFragment }
        settle("dialog $tag") { shown()?.dialog?.isShowing == true }
        return shown()!!.dialog!!.window!!.decorView
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let(StartHarness::texts)?.joinToString()

    /** The registration form of this event, as the event page's register button opens it. */
    private fun registrationForm(home: HomeActivity, event: StubBackend.Event): View {
        val form = open<EventRegistrationFragment>(home, "event_registration", bundleOf("contentId" to event.info["contentId"].asLong))
        settle("form") { form.findViewById<TextView>(ViewIds4.tv_event_title).text == event.info["headLine"].asString }
        return form
    }

    @Test
    fun registeringTakesAPlaceAndOpensMyRegistration() {
        val account = member(141)
        val event = backend.addEvent("Salon", "Winter Salon", "ON_GOING", 2)
        event.info.add("activityAccompany", JsonArray().apply { add("Alone"); add("With one guest") })
        val home = StartHarness.home(account.phone)
        val form = registrationForm(home, event)
        form.findViewById<TextView>(ViewIds4.remark_input).text = "Vegetarian"
        form.findViewById<View>(ViewIds4.btn_confirm).performClick()
        dialog(current(home)!!, "showSuccessDialog").findViewById<View>(ResourceIds.confirmBtn).performClick()
        val registration = event.registrations.single()
        assertEquals(listOf(account, "SUBMIT", "Alone", "Vegetarian"), listOf(registration.account, registration.status,
            registration.form["activityAccompany"].asString, registration.form["note"].asString))
        settle("my registration") { current(home) is EventRegistrationDetailFragment }
        shows(current(home)!!.requireView(), "Winter Salon", home.getString(StringResourceIds.event_registration_status_submit_title))
    }

    @Test
    fun aProfileWithoutANameOrAFullEventIsRefusedWithTheAppsMessage() {
        val account = backend.addUser("13700001411", "Events#1411")
        val event = backend.addEvent("Salon", "Spring Salon", "ON_GOING", 1)
        val home = StartHarness.home(account.phone)
        val form = registrationForm(home, event)
        form.findViewById<View>(ViewIds4.btn_confirm).performClick()
        settle("toast") { toast().equals(home.getString(StringResourceIds.my_data_tips_invalid_first_name), true) }
        event.places = 0
        form.findViewById<View>(ViewIds4.btn_confirm).performClick()
        val refusal = dialog(current(home)!!, "dialog_event_error")
        assertTrue(StartHarness.texts(refusal).contains(home.getString(StringResourceIds.event_click_fail_register_full_title)))
        assertTrue(event.registrations.isEmpty())
    }

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Test
    fun myRegistrationsListShowsEachWithItsStatusOrTheEmptyState() {
        val account = member(145)
        val home = StartHarness.home(account.phone)
        shows(open<MyEventFragment>(home, "profile/myEvents"), text(StringResourceIds.event_my_register_empty_description))
        current(home)!!.findNavController().popBackStack()
        settle("back") { current(home) !is MyEventFragment }
        backend.addRegistration(account, backend.addEvent("Tasting", "Cellar Tasting", "ON_GOING", 9), "SUBMIT")
        backend.addRegistration(account, backend.addEvent("Tasting", "Vineyard Lunch", "COMPLETED", 9), "ATTENDED")
        shows(open<MyEventFragment>(home, "profile/myEvents"),
            "Cellar Tasting", text(StringResourceIds.event_tag_submit), "Vineyard Lunch", text(StringResourceIds.event_tag_attended))
    }

    @Test
    fun myRegistrationOpensFromMyEventsAndCancelGivesThePlaceBack() {
        val account = member(142)
        val event = backend.addEvent("Concert", "Garden Concert", "ON_GOING", 1)
        val registration = backend.addRegistration(account, event, "REGISTERED")
        val home = StartHarness.home(account.phone)
        tap(open<MyEventFragment>(home, "profile/myEvents").also { shows(it, "Garden Concert") }, "Garden Concert")
        settle("my registration") { (current(home) as? EventRegistrationDetailFragment)?.view != null }
        val detail = current(home)!!.requireView()
        shows(detail, text(StringResourceIds.event_registration_status_registered_title), text(StringResourceIds.event_registration_cancel))
        tap(detail, text(StringResourceIds.event_registration_cancel))
        dialog(current(home)!!, "dialog_cancel_registration").findViewById<View>(ResourceIds.bottomBtn).performClick()
        shows(detail, text(StringResourceIds.event_registration_status_cancel_title))
        assertEquals("CANCEL", registration.status)
        assertTrue(text(StringResourceIds.event_registration_detail_cancel_success).equals(toast(), true))
        current(home)!!.findNavController().popBackStack()
        settle("my events") { (current(home) as? MyEventFragment)?.view != null }
        shows(current(home)!!.requireView(), text(StringResourceIds.event_tag_cancel))
    }
}
