/*
 * Robolectric tests drive the home activity through the dealer screens against the shared stub
 * backend. The dealers are seeded once for the class. Routes in run in three ways: the garage
 * tab's add-vehicle menu opens the general list, route paths open the other list, and a vehicle
 * page's dealer section leads into local dealers and the preferred-dealer flow. Each step pairs an
 * action (a view click, a Compose tap by text or a route navigation) with a settle condition on
 * the current fragment or its texts. The helpers take the same home activity and return the view
 * that was reached, so later steps read the page actually on top.
 */
package com.dordarex.whisperschina

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.StartHarness.composeTexts
import com.dordarex.whisperschina.StartHarness.current
import com.dordarex.whisperschina.StartHarness.settle
import com.dordarex.whisperschina.StartHarness.tapCompose
import com.dordarex.whisperschina.StartHarness.texts
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.GarageHomeFragment
import com.dordarex.whisperschina.home.garage.dealer.DealerDetailFragment
import com.dordarex.whisperschina.home.garage.dealer.DealerFragment
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerView
import com.dordarex.whisperschina.home.garage.vehicle.TelematicVehicleFragment
import com.dordarex.whisperschina.feature.perferreddealer.fragment.LOSDealerDetailFragment
import com.dordarex.whisperschina.feature.perferreddealer.fragment.LOSDealersFragment
import com.dordarex.whisperschina.feature.perferreddealer.fragment.PreferredDealerChangeFragment
import com.dordarex.whisperschina.feature.perferreddealer.fragment.PreferredDealerDeleteFragment
import com.dordarex.whisperschina.feature.perferreddealer.fragment.PreferredDealerSetFragment
import com.dordarex.whisperschina.feature.perferreddealer.fragment.SFDealerDetailFragment
import com.dordarex.whisperschina.feature.perferreddealer.fragment.SFDealersFragment
import com.dordarex.whisperschina.navigationroute.navigateByPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import unnamed.StringResourceIds7
import unnamed.ViewIds

/** Dealers: the general list and detail, Salesforce and local dealers, and a vehicle's preferred dealer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTencentMapView::class], instrumentedPackages = ["com.tencent.tencentmap.mapsdk.maps"])
class DealersJobsTest : StandInTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun addDealers() {
            val backend = StubBackend.shared()
            // The backend is shared across the process, so the empty check stops a second run of
            // this class from adding the four dealers again. The list tests rely on exactly two
            // dealers of each kind.
            if (backend.salesforceDealers.size() == 0) {
                backend.addDealer("SF001", "Shanghai Pudong Motors", "Shanghai", "021-55550001")
                backend.addDealer("SF002", "Beijing Chaoyang Motors", "Beijing", "010-55550002")
                // Local dealers go into a list separate from addDealer's. The general and the
                // other list therefore expect the two addDealer names, and the local list expects
                // the two addLOSDealer names.
                backend.addLOSDealer("LOS01", "Shanghai Service Centre", "Shanghai", "021-66660001")
                backend.addLOSDealer("LOS02", "Hangzhou Service Centre", "Hangzhou", "0571-66660002")
            }
        }
    }

    /**
     * Switches to the garage tab and returns its fragment only once its view exists, because
     * callers look up views inside it or use its navigation controller.
     */
    private fun garage(home: HomeActivity): Fragment {
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        settle("garage") { current(home) is GarageHomeFragment && current(home)!!.view != null }
        return current(home)!!
    }

    @Test
    fun dealerListSearchesAndOpensADealer() {
        val home = StartHarness.home()
        val garage = garage(home)
        garage.requireView().findViewById<View>(ViewIds.addVehicleBtn).performClick()
        var menu: DialogFragment? = null
        settle("menu") {
            // The add-vehicle menu is a dialog among the garage's child fragments. Only one whose
            // view is already created counts, and the match is kept in menu so it can be used
            // after settle returns.
            menu = garage.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.view != null }
            menu != null
        }
        menu!!.requireView().findViewById<View>(ViewIds.dealerBtn).performClick()
        settle("dealer list") { current(home) is DealerFragment && current(home)!!.view != null }
        val page = current(home)!!.requireView()
        val list = page.findViewById<RecyclerView>(ViewIds.rl_dealer_list)
        // Two items means both addDealer entries and none of the local ones; the name is matched
        // ignoring case.
        settle("dealers") { list.adapter?.itemCount == 2 && texts(list).any { it.contains("Shanghai Pudong Motors", true) } }
        // The lower-case query must still narrow the list to the one Beijing row.
        page.findViewById<EditText>(ViewIds.dealers_search_edit_text).setText("beijing")
        settle("search") { list.adapter?.itemCount == 1 && texts(list).any { it.contains("Beijing Chaoyang Motors", true) } }
        // After filtering, the first child is the only row left.
        list.getChildAt(0).performClick()
        settle("dealer detail") { current(home) is DealerDetailFragment && current(home)!!.view != null }
        // The detail page draws the dealer name with Compose, so composeTexts is read here and not
        // the view texts.
        settle("detail texts") { composeTexts(current(home)!!.requireView()).contains("Beijing Chaoyang Motors") }
    }

    /**
     * The dealer section of the vehicle page, opened from the garage's only card once the carousel
     * shows it with the state the garage fetched (a page opened while that fetch runs shows no state).
     */
    private fun vehicleDealers(home: HomeActivity): VDPDealerView {
        // Only the tab switch is needed here; the carousel is then found on the activity.
        garage(home)
        settle("garage carousel") { home.findViewById<View>(ViewIds.vehicleListView)?.isShown == true }
        val carousel = home.findViewById<ViewPager2>(ViewIds.vehicleListView)
        // The first child of ViewPager2 is its inner RecyclerView. The holder for position 0 is
        // null until the card is laid out, so card() looks it up again on every call instead of
        // caching it.
        fun card() = (carousel.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView
        // A healthy status on the card shows that the garage's fetched state is bound, and the
        // page is opened only after that.
        settle("card state") {
            card()?.findViewById<TextView>(ViewIds.healthStatus)?.text == home.getString(StringResourceIds7.vehicle_health_healthy)
        }
        (card() as ViewGroup).getChildAt(0).performClick()
        settle("vehicle page") { current(home) is TelematicVehicleFragment && current(home)!!.view != null }
        // The dealer section is looked up by id inside the vehicle page, and its type comes from
        // the return type.
        return current(home)!!.requireView().findViewById(ViewIds.dealers)
    }

    /** Opens a page by its route path from the garage tab, as the vehicle, recall and health pages do. */
    private inline fun <reified T : Fragment> open(home: HomeActivity, path: String, vararg args: Pair<String, Any?>): View {
        // The page is reached through the garage's own nav controller, with the pairs packed into
        // a bundle. The function is inline so that reified T can be checked against the current
        // fragment.
        garage(home).findNavController().navigateByPath(path, bundleOf(*args))
        settle(path) { current(home) is T && current(home)!!.view != null }
        return current(home)!!.requireView()
    }

    /**
     * Reads the current fragment on every call, so each tap hits whichever page is on top at that
     * moment.
     */
    private fun tap(home: HomeActivity, text: String) = tapCompose(current(home)!!.requireView(), text)

    @Test
    fun salesforceDealersListAndDetail() {
        val home = StartHarness.home()
        // The two pairs become the fragment's arguments; the list then has to show both addDealer
        // names.
        val list = open<SFDealersFragment>(home, "sales_force_dealers", "is_after_sales" to true, "entrance" to "garage:vehicleDetail")
        settle("dealers") { composeTexts(list).containsAll(listOf("Shanghai Pudong Motors", "Beijing Chaoyang Motors")) }
        tap(home, "Shanghai Pudong Motors")
        settle("dealer detail") { current(home) is SFDealerDetailFragment && current(home)!!.view != null }
        settle("detail texts") { composeTexts(current(home)!!.requireView()).contains("Shanghai Pudong Motors") }
    }

    @Test
    fun localDealersOfAVehicleSetChangeAndDeleteItsPreferredDealer() {
        // A fresh owner with its own telematic vehicle keeps this vehicle's preferred dealer apart
        // from other tests that use the shared backend.
        val owner = backend.addUser("13900001761", StartHarness.PASSWORD)
        backend.addVehicle(owner, "LRRDEALER00001761", "Cullinan", "IS_TELEMATIC")
        val home = StartHarness.home(owner.phone)
        val dealers = vehicleDealers(home)
        settle("dealer section") { dealers.isShown }
        dealers.findViewById<View>(ViewIds.findDealersButton).performClick()
        settle("local dealer list") { current(home) is LOSDealersFragment && current(home)!!.view != null }
        val list = current(home)!!.requireView()
        settle("local dealers") { composeTexts(list).containsAll(listOf("Shanghai Service Centre", "Hangzhou Service Centre")) }
        tap(home, "Hangzhou Service Centre")
        settle("dealer detail") { current(home) is LOSDealerDetailFragment && current(home)!!.view != null }
        tap(home, "Close") // the tooltip's close, drawn over the page
        // The tooltip's state is read from the view model, so the favourite tap happens only after
        // the state says the tooltip is hidden.
        settle("tooltip closed") { (current(home) as LOSDealerDetailFragment).viewModel.uiState.value.showToolTip.not() }
        // Icons are found by the same text match that finds labels.
        tap(home, "ic_favorite")
        settle("set page") { current(home) is PreferredDealerSetFragment && current(home)!!.view != null }
        tap(home, home.getString(R.string.preferred_dealer_set_btn_confirm))
        // Hangzhou is the second local dealer, so choosing it must store LOS02 for this vehicle.
        settle("preferred dealer set") { backend.preferredDealer("LRRDEALER00001761") == "LOS02" }
        // Back on the vehicle page, its dealer section shows the preferred dealer and opens it.
        settle("back on the vehicle page") {
            // Every lookup is null-safe and compared with true, so a page or section that isn't
            // there yet makes the condition false instead of throwing.
            current(home) is TelematicVehicleFragment && current(home)!!.view?.findViewById<VDPDealerView>(ViewIds.dealers)
                ?.let { composeTexts(it).containsAll(listOf("Hangzhou Service Centre", home.getString(R.string.vdp_dealer_preferred_dealer))) } == true
        }
        // The tap is limited to the dealer section, so the info icon of another part of the page
        // cannot match.
        tapCompose(current(home)!!.requireView().findViewById(ViewIds.dealers), "ic_info")
        // The safe cast gives null while another fragment is on top; isPreferred must read true
        // for the dealer that was just stored.
        settle("preferred dealer's page") { (current(home) as? LOSDealerDetailFragment)?.viewModel?.uiState?.value?.isPreferred == true }
        tap(home, "ic_favorite")
        // Favourite on a dealer that is already preferred leads to the change page, not the set
        // page.
        settle("change page") { current(home) is PreferredDealerChangeFragment && current(home)!!.view != null }
        tap(home, home.getString(R.string.preferred_dealer_delete_btn_delete))
        settle("delete page") { current(home) is PreferredDealerDeleteFragment && current(home)!!.view != null }
        tap(home, home.getString(R.string.preferred_dealer_delete_btn_confirm))
        // After the delete confirm, the backend must report no preferred dealer for the vehicle.
        settle("preferred dealer deleted") { backend.preferredDealer("LRRDEALER00001761") == null }
    }
}
