/*
 * Drives the app's start screens under Robolectric through StartHarness helpers, on top of the
 * StandInTest base. Each test launches the start activity with StartHarness.launch and goes
 * through the consent dialog before reaching the phone or password pages. The state checks are
 * destination names, view ids and toasts. The JUnit annotations below run the tests in method-name
 * order.
 */
package com.dordarex.whisperschina

import android.view.View
import android.widget.TextView
import com.dordarex.whisperschina.StartHarness.PASSWORD
import com.dordarex.whisperschina.StartHarness.PHONE
import com.dordarex.whisperschina.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.StringResources
import unnamed.ViewIds

/** The start: launcher, splash, first-run consent, check-phone page and password login against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartPathTest : StandInTest() {
    @Test
    fun firstRunShowsSplashThenConsentThenCheckPhone() {
        val activity = StartHarness.launch().get()
        // Right after launch, the activity shows fragment_first with its default layout visible.
        assertEquals("fragment_first", StartHarness.destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.layout_default).visibility)

        // By the time consentReady returns, the destination is already fragment_check_phone, so
        // the consent dialog sits on top of that page.
        val consent = StartHarness.consentReady(activity)
        assertEquals("fragment_check_phone", StartHarness.destination(activity))
        assertTrue(consent.dialog!!.findViewById<TextView>(ViewIds.tv_content).text.isNotEmpty())
        // Accepting closes the dialog, so consentDialog then returns null, and the phone field is
        // present.
        StartHarness.accept(consent)
        assertNotNull(activity.findViewById<View>(ViewIds.edittext_phone_no))
        assertNull(StartHarness.consentDialog(activity))
    }

    @Test
    fun passwordLoginWithAWrongPasswordGetsTheAppsError() {
        val activity = StartHarness.launch().get()
        StartHarness.accept(StartHarness.consentReady(activity))
        StartHarness.openPasswordPage(activity, PHONE)
        StartHarness.submitPassword(activity, "not-$PASSWORD")
        // The toast's view holds the message uppercased, so the expected text is uppercased too,
        // and it must be the only text in the toast.
        val expected = activity.getString(StringResources.login_pwd_failed).uppercase()
        StartHarness.settle("error toast") { ShadowToast.getLatestToast() != null }
        assertEquals(listOf(expected), StartHarness.texts(ShadowToast.getLatestToast().view!!))
        // A failed login keeps the user on fragment_login without finishing the activity.
        assertEquals("fragment_login", StartHarness.destination(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun storedUserPasswordLoginGoesOnToPostLoginRouting() {
        val controller = StartHarness.launch()
        val activity = controller.get()
        StartHarness.accept(StartHarness.consentReady(activity))
        StartHarness.openPasswordPage(activity, PHONE)
        StartHarness.submitPassword(activity, PASSWORD)
        // Finishing marks leaving the start activity, and the next started activity must be
        // HomeActivity.
        StartHarness.settle("home") { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedSessionStartsOnHome() {
        val home = StartHarness.home()
        assertFalse(home.isFinishing)
        assertNotNull(home.findViewById<View>(ViewIds.bottom_nav))
    }
}
