/*
 * Robolectric tests that drive the garage's vehicle-order screens in HomeActivity against orders
 * seeded through `backend`. Each test adds a user and orders, opens home through StartHarness, and
 * then uses three helpers in turn: futureCollection opens the garage tab and waits for the
 * expected card count, card jumps the pager to a card, and openOrder taps that card and waits for
 * the stage page. Most tests wait with settle on a condition. Outcomes are checked in two ways:
 * through rendered texts, and by polling the same JsonObject each order was seeded with, which
 * shows what the app sent back.
 */
package com.dordarex.whisperschina

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.StartHarness.composeTexts
import com.dordarex.whisperschina.StartHarness.current
import com.dordarex.whisperschina.StartHarness.dialog
import com.dordarex.whisperschina.StartHarness.settle
import com.dordarex.whisperschina.StartHarness.tapCompose
import com.dordarex.whisperschina.StartHarness.texts
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.order.detail.IncorrectReasonFragment
import com.dordarex.whisperschina.home.garage.order.detail.OrderReviewFragment
import android.webkit.WebView
import com.dordarex.whisperschina.home.garage.order.discovermore.DigitalBrochureFragment
import com.dordarex.whisperschina.home.garage.order.discovermore.DiscoverMoreFragment
import com.dordarex.whisperschina.home.garage.order.journey.JourneyCoverFragment
import org.robolectric.Shadows.shadowOf
import com.dordarex.whisperschina.home.garage.order.journey.JourneyDetailFragment
import com.dordarex.whisperschina.home.garage.order.journey.JourneyMainFragment
import com.dordarex.whisperschina.home.video.VideoFullScreenFragment
import com.dordarex.whisperschina.home.garage.order.detail.OrderEntranceFragment
import com.dordarex.whisperschina.home.garage.order.detail.OrderedFragment
import com.dordarex.whisperschina.home.garage.order.detail.PreOrderInitiatedFragment
import com.dordarex.whisperschina.home.garage.order.detail.PreOrderNowFragment
import com.dordarex.whisperschina.home.garage.order.detail.PreOrderedFragment
import com.dordarex.whisperschina.home.garage.vehicle.TelematicVehicleFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import unnamed.StringResourceIds
import unnamed.StringResourceIds7
import unnamed.ViewIds

/** Vehicle orders (future collection, stages, confirmation, review, journey) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest : StandInTest() {
    /** The garage tab of a user with no car opens on the future collection; returns its pager. */
    private fun futureCollection(home: HomeActivity, cards: Int): ViewPager2 {
        // For a user whose orders are still to come, the garage tab opens on the future-collection
        // pager.
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        var pager: ViewPager2? = null
        // The pager is looked up again on every check because it may not be attached yet. The wait
        // ends only when the adapter holds exactly `cards` items, so a wrong count fails here and
        // not later at the card lookup.
        settle("future collection") {
            pager = home.findViewById(ViewIds.futurePager)
            pager?.adapter?.itemCount == cards
        }
        return pager!!
    }

    /** The card the pager shows at this position, once laid out. */
    private fun card(pager: ViewPager2, position: Int): View {
        // Passing `false` jumps to the page without smooth scrolling, so the view holder can exist
        // as soon as layout runs.
        pager.setCurrentItem(position, false)
        var card: View? = null
        settle("card $position") {
            // Child 0 of a ViewPager2 is its inner RecyclerView. findViewHolderForAdapterPosition
            // returns null until that position is laid out, so the check keeps waiting until then.
            card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
            card != null
        }
        return card!!
    }

    /** Opens the order of the card at position and waits for its stage page. */
    private inline fun <reified T : Fragment> openOrder(home: HomeActivity, pager: ViewPager2, position: Int): T {
        card(pager, position).performClick()
        // There are two waits in order: first the entrance page must become the current screen,
        // then its child container must host a fragment of type T. The reified T lets `is T` be
        // checked at run time.
        settle("order detail") { current(home) is OrderEntranceFragment }
        val entrance = current(home) as OrderEntranceFragment
        settle("stage page ${T::class.simpleName}") {
            entrance.childFragmentManager.findFragmentById(ViewIds.fragmentContainer) is T
        }
        // Uses the same container lookup as the wait above, so the cast matches the type that was
        // awaited.
        return entrance.childFragmentManager.findFragmentById(ViewIds.fragmentContainer) as T
    }

    /**
     * Seeds an ORDERED order with secondaryStatus COMMISSION and clientOrderConfirmation UNKNOWN.
     * The confirm and decline tests below start from this state. The returned object is the
     * backend's own order, which lets those tests read clientOrderConfirmation and the decline
     * fields after the app acts.
     */
    private fun commissioned(phone: String, opportunityId: String): com.google.gson.JsonObject {
        val account = backend.addUser(phone, StartHarness.PASSWORD)
        return backend.addVehicleOrder(account, opportunityId, "Spectre", "ORDERED").apply {
            addProperty("secondaryStatus", "COMMISSION")
            addProperty("clientOrderConfirmation", "UNKNOWN")
        }
    }

    @Test
    fun futureCollectionShowsACardPerComingOrder() {
        // Three orders are seeded but two cards are expected. The RETAILED_DELIVERED order is not
        // counted; the INITIATED order is expected at position 0 and the ORDERED order, which has
        // a journey step, at position 1.
        val account = backend.addUser("13900001401", StartHarness.PASSWORD)
        backend.addVehicleOrder(account, "OPP-1401A", "Cullinan", "INITIATED")
        val ordered = backend.addVehicleOrder(account, "OPP-1401B", "Spectre", "ORDERED")
        backend.addJourneyStep(ordered, 1, "VIDEO", "Painting", "The body is painted.")
        backend.addVehicleOrder(account, "OPP-1401C", "Ghost", "RETAILED_DELIVERED")
        val home = StartHarness.home("13900001401")
        val pager = futureCollection(home, 2)
        val initiated = texts(card(pager, 0))
        assertTrue(initiated.toString(), "Cullinan" in initiated)
        assertTrue(home.getString(StringResourceIds.future_collection_desc_initiated) in initiated)
        val journey = texts(card(pager, 1))
        assertTrue(journey.toString(), "Spectre" in journey)
        assertTrue(home.getString(StringResourceIds.future_collection_button_journey_update) in journey)
    }

    @Test
    fun orderDetailShowsThePageOfItsStageAndTheReferenceId() {
        val account = backend.addUser("13900001402", StartHarness.PASSWORD)
        // productionDate is set so the PRE_ORDERED page can be checked for it next to the
        // reference id and model.
        backend.addVehicleOrder(account, "OPP-1402", "Cullinan", "PRE_ORDERED").addProperty("productionDate", "2025-09")
        val home = StartHarness.home("13900001402")
        val page = openOrder<PreOrderedFragment>(home, futureCollection(home, 1), 0)
        assertTrue(texts(page.requireView()).containsAll(listOf("OPP-1402", "2025-09", "Cullinan")))
        // Tapping the opportunity id title should open the dialog found under "referenceId", which
        // shows the reference-id explanation.
        page.requireView().findViewById<View>(ViewIds.opportunityIdTitle).performClick()
        assertTrue(home.getString(R.string.future_collection_reference_id) in texts(dialog(home, "referenceId")))
    }

    @Test
    fun eachStageOpensItsOwnPage() {
        // One order per stage, in card order: READY opens PreOrderNowFragment, INITIATED opens
        // PreOrderInitiatedFragment and ORDERED opens OrderedFragment, which also shows the
        // orderId.
        val account = backend.addUser("13900001403", StartHarness.PASSWORD)
        backend.addVehicleOrder(account, "OPP-1403A", "Cullinan", "READY")
        backend.addVehicleOrder(account, "OPP-1403B", "Ghost", "INITIATED")
        backend.addVehicleOrder(account, "OPP-1403C", "Spectre", "ORDERED").addProperty("orderId", "RR-771")
        val home = StartHarness.home("13900001403")
        val pager = futureCollection(home, 3)
        openOrder<PreOrderNowFragment>(home, pager, 0)
        // Back leaves the order page. The pager is then fetched again through futureCollection
        // instead of reusing the first instance.
        home.onBackPressedDispatcher.onBackPressed()
        openOrder<PreOrderInitiatedFragment>(home, futureCollection(home, 3), 1)
        home.onBackPressedDispatcher.onBackPressed()
        val ordered = openOrder<OrderedFragment>(home, futureCollection(home, 3), 2)
        assertTrue("RR-771" in texts(ordered.requireView()))
    }

    @Test
    fun confirmingACommissionedOrderTellsTheStandIn() {
        val order = commissioned("13900001404", "OPP-1404")
        val home = StartHarness.home("13900001404")
        val page = openOrder<OrderedFragment>(home, futureCollection(home, 1), 0)
        // The confirm button is a Compose node found by its label. Its consent dialog's bottom
        // button sends the confirmation, and the wait then polls the order until it reads
        // CONFIRMED.
        tapCompose(page.requireView(), home.getString(StringResourceIds.future_collection_order_confirm_btn))
        dialog(home, "orderIncorrect").findViewById<View>(ViewIds.bottomBtn).performClick()
        settle("confirmation stored") { order.get("clientOrderConfirmation")?.asString == "CONFIRMED" }
    }

    @Test
    fun decliningAnOrderSendsTheReasonAndLeavesTheOrder() {
        // Declining with "Other" should store DECLINED, the reason "Other" and the typed comment
        // on the order.
        val order = commissioned("13900001405", "OPP-1405")
        val home = StartHarness.home("13900001405")
        val page = openOrder<OrderedFragment>(home, futureCollection(home, 1), 0)
        page.requireView().findViewById<View>(ViewIds.btn_order_error).performClick()
        settle("reasons") { current(home) is IncorrectReasonFragment }
        val reasons = current(home) as IncorrectReasonFragment
        val view = reasons.requireView()
        view.findViewById<View>(ViewIds.rbOther).performClick()
        view.findViewById<EditText>(ViewIds.otherReasonDesc).setText("Wrong colour")
        view.findViewById<View>(ViewIds.updateOrderBtn).performClick()
        dialog(home, "orderIncorrect").findViewById<View>(ViewIds.bottomBtn).performClick()
        // Returning to the garage means that neither the reasons page nor the order entrance is
        // current any more.
        settle("back on the garage") { current(home) !is IncorrectReasonFragment && current(home) !is OrderEntranceFragment }
        assertEquals("DECLINED", order.get("clientOrderConfirmation").asString)
        assertEquals("Other", order.get("declineReason").asString)
        assertEquals("Wrong colour", order.get("declineComment").asString)
    }

    @Test
    fun aRefusedDeclineShowsTheStandInsMessage() {
        // The test expects the decline to be refused, showing an error toast and staying on the
        // reasons page.
        val order = commissioned("13900001406", "OPP-1406")
        val home = StartHarness.home("13900001406")
        val page = openOrder<OrderedFragment>(home, futureCollection(home, 1), 0)
        page.requireView().findViewById<View>(ViewIds.btn_order_error).performClick()
        settle("reasons") { current(home) is IncorrectReasonFragment }
        val reasons = current(home) as IncorrectReasonFragment
        reasons.requireView().findViewById<View>(ViewIds.rbNotMyOrder).performClick()
        reasons.requireView().findViewById<View>(ViewIds.updateOrderBtn).performClick()
        val consent = dialog(home, "orderIncorrect")
        // The order's status is changed to CANCELLED after the consent dialog is open but before
        // its button is tapped, and this test expects that change to make the decline fail.
        order.addProperty("status", "CANCELLED")
        consent.findViewById<View>(ViewIds.bottomBtn).performClick()
        settle("error toast") { ShadowToast.getLatestToast() != null }
        // The toast's view is expected to hold a single text: the common server error string,
        // upper-cased.
        assertEquals(listOf(home.getString(StringResourceIds7.common_server_error).uppercase()), texts(ShadowToast.getLatestToast().view!!))
        assertTrue(current(home) is IncorrectReasonFragment)
    }

    @Test
    fun journeyOfAnOrderedCarOpensOnItsFirstUnreadStepAndMarksItRead() {
        val account = backend.addUser("13900001407", StartHarness.PASSWORD)
        val order = backend.addVehicleOrder(account, "OPP-1407", "Spectre", "ORDERED")
        val first = backend.addJourneyStep(order, 0, "VIDEO", "Painting", "The body is painted.")
        first.addProperty("videoUrl", backend.baseUrl() + "journey/painting.mp4")
        backend.addJourneyStep(order, 1, "COMING_SOON", "Assembly", "Coming soon.")
        val home = StartHarness.home("13900001407")
        card(futureCollection(home, 1), 0).findViewById<View>(ViewIds.statusBar).performClick()
        settle("journey") { current(home) is JourneyMainFragment }
        val journey = current(home) as JourneyMainFragment
        settle("cover") { journey.childFragmentManager.findFragmentById(ViewIds.fragmentContainer) is JourneyCoverFragment }
        val cover = journey.childFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.requireView()
        assertTrue(texts(cover).contains("Painting"))
        cover.findViewById<View>(ViewIds.startJourneyBtn).performClick()
        settle("journey detail") { journey.childFragmentManager.findFragmentById(ViewIds.fragmentContainer) is JourneyDetailFragment }
        settle("step read") { first.get("readStatus").asBoolean }
        // The full-screen control is looked up on the activity and appears only once the video's
        // controls are in place.
        settle("video controls") { home.findViewById<View>(ViewIds.iv_control_fullscreen) != null }
        home.findViewById<View>(ViewIds.iv_control_fullscreen).performClick()
        settle("full screen") { current(home) is VideoFullScreenFragment }
        // Back on the garage, the order's page shows the journey's cards at its current step; a card opens the journey, and the order opens again after it.
        home.onBackPressedDispatcher.onBackPressed()
        // Back from full screen is expected to land on the journey again, and a second back
        // returns to the garage.
        settle("journey again") { current(home) is JourneyMainFragment }
        home.onBackPressedDispatcher.onBackPressed()
        val page = openOrder<OrderedFragment>(home, futureCollection(home, 1), 0)
        // The order page's Compose content is expected to show "Assembly", the step after the one
        // just read.
        assertTrue(composeTexts(page.requireView()).contains("Assembly"))
        tapCompose(page.requireView(), "Journey Image")
        settle("journey from the order") { current(home) is JourneyMainFragment }
        home.onBackPressedDispatcher.onBackPressed()
        // Back from a journey opened on the order page returns to the order entrance, not to the
        // garage.
        settle("order") { current(home) is OrderEntranceFragment }
        home.onBackPressedDispatcher.onBackPressed()
        openOrder<OrderedFragment>(home, futureCollection(home, 1), 0)
        StartHarness.noUncaught()
    }

    @Test
    fun aJourneyLeftOnItsCoverGoesOnToItsDetailOnReturn() {
        val account = backend.addUser("13900001410", StartHarness.PASSWORD)
        val order = backend.addVehicleOrder(account, "OPP-1410", "Spectre", "ORDERED")
        backend.addJourneyStep(order, 1, "IMAGE", "Painting", "The body is painted.")
        val home = StartHarness.home("13900001410")
        card(futureCollection(home, 1), 0).findViewById<View>(ViewIds.statusBar).performClick()
        settle("journey") { current(home) is JourneyMainFragment }
        val journey = current(home) as JourneyMainFragment
        val shown = { journey.childFragmentManager.findFragmentById(ViewIds.fragmentContainer) }
        settle("cover") { shown() is JourneyCoverFragment }
        // The user leaves the app before the cover moves on by itself, and comes back after its wait.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause and stop go through Instrumentation so the activity's lifecycle callbacks run as
        // they do when the app leaves the screen.
        instrumentation.callActivityOnPause(home)
        instrumentation.callActivityOnStop(home)
        // Advances the main looper's clock by three seconds while the activity is stopped, running
        // anything posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        instrumentation.callActivityOnStart(home)
        // The resume is done by calling Activity's non-public performResume by reflection, passing
        // `false` and a reason string.
        Activity::class.java.getDeclaredMethod("performResume", Boolean::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }.invoke(home, false, "back to the front")
        // After returning, the journey is expected to move from its cover to the detail page.
        settle("journey detail") { shown() is JourneyDetailFragment }
        StartHarness.noUncaught()
    }

    @Test
    fun orderReviewShowsTheOrderAndOpensAJourneyStep() {
        // The vehicle and the order are linked by setting the order's vin to the vehicle's VIN.
        // The vehicle is seeded as telematic so its card opens TelematicVehicleFragment.
        val account = backend.addUser("13900001408", StartHarness.PASSWORD)
        backend.addVehicle(account, "LRRORDER000001408", "Ghost", "IS_TELEMATIC")
        val order = backend.addVehicleOrder(account, "OPP-1408", "Ghost", "RETAILED_DELIVERED")
        order.addProperty("vin", "LRRORDER000001408")
        backend.addJourneyStep(order, 0, "IMAGE", "Delivered", "Your car is home.")
        val home = StartHarness.home("13900001408")
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        // The carousel is a lambda so each check reads the current view tree instead of a
        // reference captured too early.
        val carousel = { home.findViewById<ViewPager2>(ViewIds.vehicleListView)?.getChildAt(0) as RecyclerView? }
        settle("vehicle card") { carousel()?.findViewHolderForAdapterPosition(0) != null }
        (carousel()!!.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        // The check also waits for the fragment's view, because requireView is called on it next.
        settle("vehicle page") { current(home) is TelematicVehicleFragment && current(home)!!.view != null }
        val menu = current(home)!!.requireView().findViewById<View>(ViewIds.menuBtn)
        // This check taps the menu itself, so every evaluation reopens the menu until the latest
        // dialog shows the order-review button.
        settle("order of the car") { menu.performClick(); ShadowDialog.getLatestDialog()?.findViewById<View>(ViewIds.buttonReviewOrderJourney)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.buttonReviewOrderJourney).performClick()
        // The review page counts as loaded only once its texts include the model name from the
        // order.
        settle("order review") { (current(home) as? OrderReviewFragment)?.view?.let { texts(it).contains("Ghost") } == true }
        assertTrue(composeTexts(current(home)!!.requireView()).contains("Delivered"))
        tapCompose(current(home)!!.requireView(), "Journey Image")
        settle("journey step") { current(home) is JourneyMainFragment }
    }

    @Test
    fun discoverMoreShowsTheBrochureCoverThenItsPage() {
        val account = backend.addUser("13900001409", StartHarness.PASSWORD)
        val order = backend.addVehicleOrder(account, "OPP-1409", "Cullinan", "ORDERED")
        backend.addBrochure(order, "Your Cullinan", "Arctic white, tan leather.")
        val home = StartHarness.home("13900001409")
        val page = openOrder<OrderedFragment>(home, futureCollection(home, 1), 0)
        page.requireView().findViewById<View>(ViewIds.tv_discover_more).performClick()
        settle("discover more") { current(home) is DiscoverMoreFragment }
        val cover = current(home)!!.requireView()
        assertTrue(texts(cover).containsAll(listOf("Your Cullinan", "Arctic white, tan leather.")))
        cover.findViewById<View>(ViewIds.confirmBtn).performClick()
        settle("brochure") { current(home) is DigitalBrochureFragment }
        val web = current(home)!!.requireView().findViewById<WebView>(ViewIds.webView)
        assertEquals(order.get("digitalBrochureUrl").asString, shadowOf(web).lastLoadedUrl)
    }
}
