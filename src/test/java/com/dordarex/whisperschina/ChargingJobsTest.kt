package com.dordarex.whisperschina

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.home.garage.GarageHomeTab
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

/** Charging and wall box jobs, from the stored session's HomeActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChargingJobsTest {
    companion object {
        private lateinit var backend: StubBackend
        private var users = 0

        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            backend = StartHarness.pointAtStandIn()
        }
    }

    @After
    fun stop() = stopKoin()

    /** A user of its own, so no other test sees its wall boxes. */
    private fun user(): String {
        val phone = "1391500%04d".format(++users)
        backend.addUser(phone, StartHarness.PASSWORD)
        return phone
    }

    private fun shown(activity: FragmentActivity, id: Int): Boolean =
        activity.findViewById<View>(id)?.let { it.isShown } == true

    /** The visible fragment of the selected tab's nav host. */
    private fun current(home: HomeActivity): Fragment? =
        home.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Garage tab, then its Services page. */
    private fun services(home: HomeActivity) {
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        StartHarness.settle("garage tabs") { home.garageViewModel.tabs.value?.contains(GarageHomeTab.Service) == true }
        val tabs = home.garageViewModel.tabs.value!!
        home.findViewById<ViewPager2>(ViewIds.garageHomeViewPager).currentItem = tabs.indexOf(GarageHomeTab.Service)
        StartHarness.settle("services page") { shown(home, ViewIds.wallBoxServiceCard) }
    }

    private fun wallBoxList(home: HomeActivity) {
        services(home)
        home.findViewById<View>(ViewIds.wallBoxServiceCard).performClick()
        StartHarness.settle("wall box list") { shown(home, ViewIds.tool_bar) && current(home)?.javaClass?.simpleName == "WallBoxListFragment" }
    }

    private fun texts(home: HomeActivity, id: Int): List<String> = StartHarness.texts(home.findViewById(id))

    @Test
    fun wallBoxListShowsTheUsersBoxesWithTheirState() {
        val phone = user()
        backend.addWallBox("WB0000000000000000000000000001", phone, "Garage")
        backend.addWallBox("WB0000000000000000000000000002", phone, "Barn").status = "OFFLINE"
        backend.addWallBox("WB0000000000000000000000000003", null, "Unbound")
        val home = StartHarness.home(phone)
        wallBoxList(home)
        StartHarness.settle("boxes") { shown(home, ViewIds.wallBoxViewPager) && texts(home, ViewIds.wallBoxViewPager).isNotEmpty() }
        val pager = home.findViewById<ViewPager2>(ViewIds.wallBoxViewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(texts(home, ViewIds.wallBoxViewPager).containsAll(listOf("Garage", "Ready", "Plug in to charge")))
        assertTrue(shown(home, ViewIds.wallBoxTabs))
        assertTrue(!shown(home, ViewIds.btn_scan_bind))
    }

    @Test
    fun wallBoxListWithoutBoxesOffersBinding() {
        val home = StartHarness.home(user())
        wallBoxList(home)
        StartHarness.settle("bind prompt") { !shown(home, ViewIds.iv_scan) }
        assertTrue(shown(home, ViewIds.btn_scan_bind))
        assertTrue(shown(home, ViewIds.tv_bind_status))
        assertTrue(!shown(home, ViewIds.wallBoxViewPager))
    }
}
