package com.dordarex.whisperschina

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import unnamed.ViewIds

/** The garage part: the garage tab, vehicle pages, remote control, activation, album, cover, recalls, send to car. */
@RunWith(RobolectricTestRunner::class)
class GarageJobsTest {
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

    /** A user whose garage no other test touches: phone 139 + the test's job number. */
    private fun owner(job: Int) = backend.addUser("139%08d".format(job), "Garage#$job")

    /** The garage tab's own navigation (its tab keeps its own back stack). */
    private fun garageNav(home: HomeActivity): NavController =
        (home.supportFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment).navController

    /** Taps the garage tab and waits for the carousel to show the garage's vehicles. */
    private fun openGarage(home: HomeActivity): ViewPager2 {
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        StartHarness.settle("garage carousel") {
            home.findViewById<View>(ViewIds.vehicleListView)?.isShown == true
        }
        return home.findViewById(ViewIds.vehicleListView)
    }

    /** The card at this position of the carousel. */
    private fun page(carousel: ViewPager2, position: Int): View =
        (carousel.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun garageTabShowsEachVehicleCardWithItsRecallPill() {
        val account = owner(90)
        backend.addVehicle(account, "LRRGARAGE00000090", "Phantom", "IS_TELEMATIC")
        val recalled = backend.addVehicle(account, "LRRGARAGE00000091", "Ghost", "NON_TELEMATIC")
        backend.addRecall(recalled, "RC-091", "Airbag module", "Replace the airbag module.")
        val home = StartHarness.home(account.phone)
        val carousel = openGarage(home)
        assertEquals("garage_home_fragment", garageNav(home).currentDestination?.label)
        StartHarness.settle("cards") { StartHarness.texts(carousel).any { it.contains("PHANTOM", true) } }
        assertEquals(View.GONE, page(carousel, 0).findViewById<View>(ViewIds.recallPill).visibility)
        carousel.currentItem = 1
        StartHarness.settle("recall pill") { page(carousel, 1).findViewById<View>(ViewIds.recallPill).isShown }
        assertTrue(StartHarness.texts(page(carousel, 1)).contains("Ghost"))
    }
}
