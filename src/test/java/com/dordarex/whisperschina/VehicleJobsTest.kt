package com.dordarex.whisperschina

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.album.RemovableAlbumImageAdapter
import com.dordarex.whisperschina.home.garage.album.SimpleAlbumImageAdapter
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverSelectorActivity
import com.dordarex.whisperschina.home.garage.cover.VehicleCropActivity
import com.dordarex.whisperschina.home.garage.picture.WhispersPictureSelectorActivity
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import unnamed.StringResourceIds
import unnamed.StringResourceIds7
import unnamed.ViewIds

/** The vehicle's album, its cover and its removal from the garage. */
@RunWith(RobolectricTestRunner::class)
class VehicleJobsTest : StandInTest() {
    /** The user leaves the app as it was: logged out, so later tests start from a fresh process's state. */
    @After
    fun logOut() = BaseApplication.get().logout()

    /** A user whose garage no other test touches: phone 136 + the test's job number. */
    private fun owner(job: Int) = backend.addUser("136%08d".format(job), "Vehicle#%04d".format(job))

    private fun garageNav(home: HomeActivity): NavController =
        (home.supportFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment).navController

    /** The page of the garage's vehicle at this position of the carousel, once the garage shows it. */
    private fun openVehicle(home: HomeActivity, position: Int): View {
        home.findViewById<View>(ViewIds.nav_home_garage).performClick()
        StartHarness.settle("garage carousel") { home.findViewById<View>(ViewIds.vehicleListView)?.isShown == true }
        val carousel = home.findViewById<ViewPager2>(ViewIds.vehicleListView)
        carousel.currentItem = position
        val card = { (carousel.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }
        StartHarness.settle("card $position") { card() != null }
        (card() as ViewGroup).getChildAt(0).performClick()
        StartHarness.settle("vehicle page") { garageNav(home).currentDestination?.label == "non_telematic_vehicle_fragment" }
        return home.findViewById(ViewIds.nav_controller_view)
    }

    /** A photo in the phone's gallery: a JPEG with a red left and a blue right half. */
    private fun photo(home: Activity, name: String): File = File(home.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 400) for (y in 0 until 300) bitmap.setPixel(x, y, if (x < 200) Color.RED else Color.BLUE)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The activity that the app started for a result from `from`, built from that intent; `from` goes to the background. */
    private fun <A : FragmentActivity> opened(from: Activity, type: Class<A>): Pair<A, Intent> {
        var started: ShadowActivity.IntentForResult? = null
        StartHarness.settle("${type.simpleName} started") {
            started = generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }
            started != null
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(from)
        return Robolectric.buildActivity(type, started!!.intent).setup().get() to started!!.intent
    }

    /** The user picks these photos in the picker: it hands them on through its crop engine, as the library does on "done". */
    private fun pick(picker: Activity, photos: List<File>) {
        val config = SelectorProviders.getInstance().selectorConfig
        photos.forEach { config.addSelectResult(LocalMedia.generateLocalMedia(picker, it.path)) }
        config.cropFileEngine.onStartCrop(null, Uri.fromFile(photos[0]), Uri.fromFile(File(picker.cacheDir, "out.jpg")),
            ArrayList(photos.map { it.path }), 69)
    }

    /** The finished activity `to` hands its result to `from`, which then comes back to the front. */
    private fun backFrom(to: Activity, intent: Intent, from: Activity) {
        assertTrue(to.isFinishing)
        shadowOf(from).receiveResult(intent, shadowOf(to).resultCode, shadowOf(to).resultIntent)
        // As the system does: the whole resume, with the fragments' (Instrumentation's callActivityOnResume leaves them paused).
        Activity::class.java.getDeclaredMethod("performResume", Boolean::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }.invoke(from, false, "back to the front")
    }

    @Test
    fun albumPhotosPickedInTheGalleryShowOnTheVehiclePageAndOpenInThePreview() {
        val account = owner(106)
        val vehicle = backend.addVehicle(account, "LRRVEHICLE0000106", "Ghost", "NON_TELEMATIC")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0)
        StartHarness.settle("empty album") { page.findViewById<View>(ViewIds.takePhotoBtn).isShown }
        shadowOf(home.application).grantPermissions(*PermissionUtil.getImageStoragePermission())
        page.findViewById<View>(ViewIds.takePhotoBtn).performClick()

        val (picker, intent) = opened(home, WhispersPictureSelectorActivity::class.java)
        pick(picker, listOf(photo(home, "album1.jpg"), photo(home, "album2.jpg")))
        StartHarness.settle("uploaded") { picker.isFinishing }
        assertEquals(home.getString(StringResourceIds.garage_picture_upload_success).uppercase(), StartHarness.toast())
        assertEquals(2, backend.album(vehicle).size())
        backFrom(picker, intent, home)

        val album = page.findViewById<RecyclerView>(ViewIds.albumView)
        // In the stand-in's order, once the page has fetched the album (the uploads may have registered in another).
        val shown = { (album.adapter as SimpleAlbumImageAdapter).currentList.map { it.imageId } }
        StartHarness.settle("album shows the photos") { album.isShown && shown() == backend.album(vehicle).map { it.asJsonObject["imageId"].asString } }
        album.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartHarness.settle("preview") { garageNav(home).currentDestination?.label == "album_image_preview_fragment" }
        StartHarness.settle("the tapped photo") {
            home.findViewById<ViewPager2>(ViewIds.albumImageList)?.let { it.adapter?.itemCount == 2 && it.currentItem == 1 } == true
        }
        // Set as cover: the photo is downloaded, cropped and becomes the vehicle's cover.
        home.findViewById<View>(ViewIds.setAsCoverBtn).performClick()
        StartHarness.settle("photo downloaded") { shadowOf(home).peekNextStartedActivityForResult() != null }
        val (crop, cropIntent) = opened(home, VehicleCropActivity::class.java)
        StartHarness.settle("crop box") { crop.contentBinding.cropBox.height > 0 }
        crop.contentBinding.buttonSave.performClick()
        StartHarness.settle("cover saved") { crop.isFinishing }
        assertTrue(backend.uploads.containsKey(vehicle.bean["coverImageUrl"].asString))
        backFrom(crop, cropIntent, home)

        val kept = backend.album(vehicle)[0]
        home.findViewById<View>(ViewIds.deleteBtn).performClick()
        StartHarness.dialog(home, "removeAlbumImage").findViewById<View>(ViewIds.button1).performClick()
        StartHarness.settle("back on the vehicle page") { garageNav(home).currentDestination?.label == "non_telematic_vehicle_fragment" }
        StartHarness.settle("one photo left") { home.findViewById<RecyclerView>(ViewIds.albumView)?.adapter?.itemCount == 1 }
        assertEquals(listOf(kept), backend.album(vehicle).toList())
    }

    @Test
    fun albumPageRemovesTheChosenPhotos() {
        val account = owner(1061)
        val vehicle = backend.addVehicle(account, "LRRVEHICLE0001061", "Cullinan", "NON_TELEMATIC")
        val photos = (0 until 10).map { backend.addAlbumImage(vehicle, 0x3050A0 + 8 * it) }
        val home = StartHarness.home(account.phone)
        val album = openVehicle(home, 0).findViewById<RecyclerView>(ViewIds.albumView)
        StartHarness.settle("the first nine photos") { album.isShown && album.adapter?.itemCount == 9 }
        album.scrollToPosition(8)
        val viewAll = { album.findViewHolderForAdapterPosition(8)?.itemView?.findViewById<View>(ViewIds.viewAllBtn) }
        StartHarness.settle("view all") { viewAll()?.isShown == true }
        viewAll()!!.performClick()
        StartHarness.settle("album page") { garageNav(home).currentDestination?.label == "vehicle_album_fragment" }
        val page = home.findViewById<View>(ViewIds.nav_controller_view)
        val list = page.findViewById<RecyclerView>(ViewIds.albumList)
        StartHarness.settle("all ten photos") { (list.adapter as RemovableAlbumImageAdapter).currentList.size == 10 }
        page.findViewById<View>(ViewIds.chooseOrCancelBtn).performClick()
        for (i in listOf(0, 2)) {
            StartHarness.settle("photo $i") { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        val delete = page.findViewById<TextView>(ViewIds.deleteBtn)
        assertEquals(home.getString(StringResourceIds7.vehicle_album_delete_with_count, 2), delete.text.toString())
        delete.performClick()
        StartHarness.dialog(home, "removeAlbumImage").findViewById<View>(ViewIds.button1).performClick()
        StartHarness.settle("eight photos left") { (list.adapter as RemovableAlbumImageAdapter).currentList.size == 8 }
        assertEquals(photos.filterIndexed { i, _ -> i != 0 && i != 2 }, backend.album(vehicle).toList())
    }

    @Test
    fun aFullAlbumTakesNoMorePhotos() {
        val account = owner(1062)
        val vehicle = backend.addVehicle(account, "LRRVEHICLE0001062", "Phantom", "NON_TELEMATIC")
        repeat(200) { backend.addAlbumImage(vehicle, 0x102030 + it) }
        val home = StartHarness.home(account.phone)
        val take = openVehicle(home, 0).findViewById<View>(ViewIds.takePhotoBtn)
        StartHarness.settle("full album") { take.isShown && take.isSelected }
        shadowOf(home.application).grantPermissions(*PermissionUtil.getImageStoragePermission())
        take.performClick()
        assertEquals(home.getString(R.string.garage_picture_limit_title).uppercase(), StartHarness.toast())
        val started = generateSequence { shadowOf(home).nextStartedActivityForResult }.map { it.intent.component?.className }
        assertTrue(WhispersPictureSelectorActivity::class.java.name !in started.toList())
    }

    @Test
    fun coverIsChosenCroppedUploadedAndDeleted() {
        val account = owner(107)
        val vehicle = backend.addVehicle(account, "LRRVEHICLE0000107", "Wraith", "NON_TELEMATIC")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0)
        page.findViewById<View>(ViewIds.menuBtn).performClick()
        StartHarness.dialog(home, "addGarageDialog").findViewById<View>(ViewIds.setCoverBtn).performClick()
        StartHarness.dialog(home, "SelectVehicleUploadCoverDialog").findViewById<View>(ViewIds.button_upload).performClick()
        StartHarness.dialog(home, "VehicleCoverChoosePhotoDialog").findViewById<View>(ViewIds.galleryBtn).performClick()

        val (selector, selectorIntent) = opened(home, VehicleCoverSelectorActivity::class.java)
        pick(selector, listOf(photo(home, "cover.jpg")))
        val (crop, cropIntent) = opened(selector, VehicleCropActivity::class.java)
        val box = crop.contentBinding.cropBox
        StartHarness.settle("crop box") { box.width > 0 && box.height > 0 }

        // Held down, the preview shows the crop: the part of the photo under the box.
        val preview = crop.contentBinding.buttonPreview
        fun touch(action: Int) = preview.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        touch(MotionEvent.ACTION_DOWN)
        val cropped = (crop.contentBinding.cropResultImageView.drawable as BitmapDrawable).bitmap
        assertEquals(box.width.toFloat() / box.height, cropped.width.toFloat() / cropped.height, 0.05f)
        touch(MotionEvent.ACTION_UP)

        crop.contentBinding.buttonSave.performClick()
        StartHarness.settle("cover saved") { crop.isFinishing }
        assertEquals(home.getString(StringResourceIds7.garage_set_cover_crop_success).uppercase(), StartHarness.toast())
        assertTrue(backend.uploads.containsKey(vehicle.bean["coverImageUrl"].asString))
        backFrom(crop, cropIntent, selector)
        backFrom(selector, selectorIntent, home)
        val coverShown = { page.findViewById<View>(ViewIds.coverImageMask).isShown }
        StartHarness.settle("the page shows the cover") { coverShown() }

        page.findViewById<View>(ViewIds.menuBtn).performClick()
        StartHarness.dialog(home, "addGarageDialog").findViewById<View>(ViewIds.setCoverBtn).performClick()
        val delete = StartHarness.dialog(home, "SelectVehicleUploadCoverDialog").findViewById<View>(ViewIds.button_delete)
        StartHarness.settle("cover can be deleted") { delete.isEnabled }
        delete.performClick()
        StartHarness.dialog(home, "CoverDeleteConfirmDialog").findViewById<View>(ViewIds.button_delete).performClick()
        StartHarness.settle("cover deleted") { StartHarness.toast() == home.getString(StringResourceIds7.garage_delete_cover_success).uppercase() }
        assertNull(vehicle.bean["coverImageUrl"])
        assertTrue(!coverShown())
    }

    @Test
    fun removingAVehicleTakesItsReasonAndLeavesTheGarage() {
        val account = owner(108)
        backend.addVehicle(account, "LRRVEHICLE0000108", "Dawn", "NON_TELEMATIC")
        backend.addVehicle(account, "LRRVEHICLE0001108", "Ghost", "NON_TELEMATIC")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0)
        page.findViewById<View>(ViewIds.menuBtn).performClick()
        StartHarness.dialog(home, "addGarageDialog").findViewById<View>(ViewIds.button_unbind).performClick()
        StartHarness.settle("remove page") { garageNav(home).currentDestination?.label == "garage_remove_fragment" }
        val remove = home.findViewById<View>(ViewIds.nav_controller_view)
        assertTrue(!remove.findViewById<View>(ViewIds.button_update_record).isEnabled)
        remove.findViewById<View>(ViewIds.radio_resell_dealer).performClick()
        remove.findViewById<View>(ViewIds.button_update_record).performClick()
        StartHarness.dialog(home, "unbinding").findViewById<View>(ViewIds.bottomBtn).performClick()
        StartHarness.settle("back in the garage") { garageNav(home).currentDestination?.label == "garage_home_fragment" }
        assertEquals(home.getString(R.string.garage_remove_reason_resell_dealer), backend.removedVehicles["LRRVEHICLE0000108"])
        assertNull(backend.vehicle(account.phone, "LRRVEHICLE0000108"))
        StartHarness.settle("only the other card left") {
            StartHarness.texts(home.findViewById(ViewIds.vehicleListView)).let { cards ->
                cards.any { it.contains("Ghost", true) } && cards.none { it.contains("Dawn", true) }
            }
        }
    }
}
