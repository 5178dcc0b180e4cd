/*
 * Walks the app's start flow once and records every screen it passes. walk launches the first
 * activity, accepts consent, checks the phone number and logs in with the password, then builds
 * HomeActivity from the intent the finished activity started. After each step, screen saves a
 * numbered PNG, reads the texts of the window and of any open consent dialog, and prints them to
 * out.
 */
package com.dordarex.whisperschina

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dordarex.whisperschina.StartHarness.PASSWORD
import com.dordarex.whisperschina.StartHarness.PHONE
import com.dordarex.whisperschina.home.HomeActivity
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * The start command (not a test: surefire picks it up only by name):
 * `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`. It starts the stand-in
 * backend, lets Robolectric create the Application from the manifest, launches the launcher and walks
 * the start, writing a PNG of each screen to target/screens/ (or -Dscreens=dir) and printing its texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h852dp-xhdpi")
class AppStart : StandInTest() {
    companion object {
        /**
         * Runs once before the walk, so the printed log starts with the backend's address and the
         * credentials the walk signs in with.
         */
        @BeforeClass
        @JvmStatic
        fun standIn() = out.println("stand-in backend at ${StubBackend.shared().baseUrl()}, user $PHONE / $PASSWORD")
    }

    private val dir = File(System.getProperty("screens", "target/screens"))
    /**
     * Counts screens across the whole walk, so file names sort in capture order: splash is
     * 01-splash.png and home, the fifth capture, is 05-home.png.
     */
    private var count = 0

    private fun screen(activity: FragmentActivity, name: String) {
        // If the navigation destination can't be read, the label falls back to the activity's
        // class name, so a capture never fails on it.
        val where = runCatching { StartHarness.destination(activity) }.getOrElse { activity.javaClass.simpleName }
        val file = File(dir, "%02d-%s.png".format(++count, name))
        StartHarness.screenshot(activity, file)
        // The consent dialog draws in its own window, outside the activity's decor view, so its
        // texts are read on their own and added after the activity's texts.
        val dialog = StartHarness.consentDialog(activity)?.dialog?.window?.decorView
        val texts = StartHarness.texts(activity.window.decorView) + (dialog?.let(StartHarness::texts) ?: emptyList())
        out.println("== $name ($where) -> $file")
        texts.forEach { out.println("   $it") }
    }

    @Test
    fun walk() {
        val activity = StartHarness.launch().get()
        screen(activity, "splash")
        StartHarness.consentReady(activity).also {
            screen(activity, "consent")
            StartHarness.accept(it)
        }
        screen(activity, "check-phone")
        StartHarness.openPasswordPage(activity, PHONE)
        StartHarness.submitPassword(activity, PASSWORD)
        screen(activity, "password-login")
        // Login ends by finishing this activity and starting the next one, so the started intent
        // is read only after isFinishing turns true.
        StartHarness.settle("post-login routing") { activity.isFinishing }
        val intent = shadowOf(activity).nextStartedActivity
        out.println("== logged in: MainActivity finished, started ${intent?.component?.className}")
        // Robolectric does not start the next activity by itself, so HomeActivity is built from
        // the captured intent. Idling the main looper for three seconds lets its first loads land
        // before the capture.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        screen(home, "home")
    }
}
