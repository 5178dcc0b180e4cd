package com.dordarex.whisperschina

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.personalinfo.TakePhotoFragment
import com.dordarex.whisperschina.widget.WheelView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import unnamed.StringResourceIds7
import unnamed.ViewIds

/** Profile and settings: the profile tab, edit profile, settings and their pages, messages, feedback, favourites. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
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

    /** A user whose profile no other test touches: phone 137 + the test's job number. */
    private fun user(job: Int) = backend.addUser("137%08d".format(job), "Profile#$job")

    /** The profile tab's own navigation (the tab keeps its own back stack). */
    private fun profileNav(home: HomeActivity): NavController =
        (home.supportFragmentManager.findFragmentByTag("bottomNavigation#3") as NavHostFragment).navController

    /** Home from the stored session of this user, on the profile tab. */
    private fun profileTab(phone: String): HomeActivity {
        val home = StartHarness.home(phone)
        home.findViewById<View>(ViewIds.nav_home_profile).performClick()
        await(home, "profile_fragment")
        return home
    }

    private fun await(home: HomeActivity, label: String) =
        StartHarness.settle(label) { profileNav(home).currentDestination?.label == label && home.findViewById<View>(ViewIds.nav_controller_view) != null }

    private fun tap(home: HomeActivity, id: Int) {
        StartHarness.settle("view $id shown") { home.findViewById<View>(id)?.isShown == true }
        home.findViewById<View>(id).performClick()
    }

    private fun text(home: HomeActivity, id: Int): String = home.findViewById<TextView>(id).text.toString()

    /** The shown dialog fragment with this tag, wherever the app put it. */
    private fun dialog(home: HomeActivity, tag: String): View {
        fun find(fm: FragmentManager): DialogFragment? = fm.findFragmentByTag(tag) as? DialogFragment
            ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        StartHarness.settle("dialog $tag") { find(home.supportFragmentManager)?.dialog?.isShowing == true }
        return find(home.supportFragmentManager)!!.dialog!!.window!!.decorView
    }

    /** The view of the dialog destination the profile tab shows. */
    private fun navDialog(home: HomeActivity): View {
        val host = home.supportFragmentManager.findFragmentByTag("bottomNavigation#3") as NavHostFragment
        val shown = { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog }
        StartHarness.settle("dialog shown") { shown()?.isShowing == true }
        return shown()!!.window!!.decorView
    }

    @Test
    fun profileTabShowsTheUserInTheStyleOfTheirLayer() {
        val account = user(55)
        account.profile.addProperty("firstName", "Ann")
        account.profile.addProperty("lastName", "Lee")
        account.profile.addProperty("role", "luminaries")
        account.profile.addProperty("provinceCode", "440000")
        account.profile.addProperty("cityCode", "440300")
        account.profile.addProperty("biography", "Collector of fine cars.")
        val home = profileTab(account.phone)
        StartHarness.settle("profile") { text(home, ViewIds.tv_user_name) == "Ann Lee" }
        assertEquals("Hi Ann Lee", text(home, ViewIds.tv_profile_title))
        assertEquals(home.getString(StringResourceIds7.role_luminary_nick), text(home, ViewIds.tv_user_identity))
        assertTrue(home.findViewById<View>(ViewIds.tv_user_identity).isShown)
        StartHarness.settle("city") { text(home, ViewIds.tv_user_zone) == "Guangdong | Shenzhen" }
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
        await(home, "edit_profile_fragment")

        // Avatar: the gallery hands back the cropped picture's path, as its activity does.
        tap(home, ViewIds.editAvatarBtn)
        await(home, "avatar_preview_fragment")
        shadowOf(home.application).grantPermissions(*PermissionUtil.getImageStoragePermission())
        tap(home, ViewIds.galleryBtn)
        val picked = File(home.cacheDir, "avatar56.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val pick = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra(TakePhotoFragment.IMAGE_PATH, picked.path))
        await(home, "edit_profile_fragment")

        // Biography: leaving with a change asks whether to keep it.
        tap(home, ViewIds.biography)
        await(home, "edit_biography_fragment")
        home.findViewById<TextView>(ViewIds.biographyInput).text = "Weekend driver."
        tap(home, ViewIds.cancelBtn)
        await(home, "biography_exit_prompt_fragment")
        navDialog(home).findViewById<View>(ViewIds.saveBtn).performClick()
        await(home, "edit_profile_fragment")
        assertEquals("Weekend driver.", text(home, ViewIds.biographyText))

        // City, then an interest.
        tap(home, ViewIds.addressLayout)
        await(home, "profile_city_list_fragment")
        val provinces = home.findViewById<WheelView>(ViewIds.provinceView)
        StartHarness.settle("provinces") { provinces.dataItems.size > 3 }
        provinces.setSelectedItemPosition(3)
        home.onBackPressedDispatcher.onBackPressed()
        await(home, "edit_profile_fragment")
        assertEquals("Guangdong/Guangzhou", text(home, ViewIds.city))
        val interests = home.findViewById<ViewGroup>(ViewIds.systemInterests)
        interests.getChildAt(1).performClick()

        home.findViewById<View>(ViewIds.saveBtn).performClick()
        await(home, "profile_fragment")
        assertEquals("Weekend driver.", account.profile.get("biography").asString)
        assertEquals("440100", account.profile.get("cityCode").asString)
        assertEquals(home.getString(StringResourceIds7.hobby_travel), account.profile.getAsJsonArray("interests")[0].asString)
        assertTrue(backend.uploads.containsKey(account.profile.get("profileImage").asString))
        StartHarness.settle("saved profile shown") { text(home, ViewIds.tv_user_zone) == "Guangdong | Guangzhou" }
        assertEquals("Weekend driver.", text(home, ViewIds.tv_personal_intro_detail))
    }
}
