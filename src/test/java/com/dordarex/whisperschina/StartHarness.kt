package com.dordarex.whisperschina

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dordarex.whisperschina.event.EventDetailH5Fragment
import com.dordarex.whisperschina.feature.homepage.fragment.CampaignFragment
import com.dordarex.whisperschina.feature.homepage.fragment.HomePageFragment
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.profile.scan.ScanQRCodeFragment
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.network.basic.RefreshTokenController
import com.dordarex.whisperschina.repository.secretkey.secretKeyStore
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.RequestCacheStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.job
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import unnamed.ScanResult
import unnamed.StringResourceIds7
import unnamed.ViewIds
import unnamed.ViewIds5

/** Test steps shared by the test classes: the stand-in backend, the launch and the walk of the start, and what a user sees and taps. */
object StartHarness {
    /** The activity as a rotation leaves it: its state saved, then a new instance restored from that state. */
    fun <T : Activity> rotate(activity: T): T = controller(activity).recreate().get()

    /** The controller that drives the activity's lifecycle, as the system does. */
    fun <T : Activity> controller(activity: T): ActivityController<T> = ReflectionHelpers.getField(shadowOf(activity), "controller")

    const val PHONE = "13800138000"
    const val PASSWORD = "Whispers#2024"

    /** Before the Application is created: the app's settings point at the stand-in, which holds one user. */
    fun pointAtStandIn(): StubBackend {
        val backend = StubBackend.shared()
        System.setProperty("whispers.baseUrl", backend.baseUrl())
        System.setProperty("whispers.commonPublicKey", backend.commonPublicKey())
        System.setProperty("whispers.countLyAppKey", "start-test")
        System.setProperty("whispers.countlyServerUrl", backend.baseUrl().trimEnd('/'))
        InMemoryKeyStore.install()
        backend.addUser(PHONE, PASSWORD)
        return backend
    }

    /** The exceptions that reached the uncaught-exception handler since the process started. */
    val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    /** Fails if an exception of the app reached the uncaught-exception handler on a thread of its own (a crash there). */
    fun noUncaught() = uncaught.firstOrNull()?.let { throw AssertionError("uncaught on another thread: $it", it) }

    /**
     * The app's process starts: nothing of an earlier run's user is in memory (Robolectric keeps
     * static state from test to test, such as the time of the last token refresh and its logout
     * interceptors), it runs as the app's main process, and the device is online (Robolectric's active network
     * reports no capabilities unless given some).
     */
    fun newProcess(): Application {
        // The app's crash handler hands on to the one before it, which after an earlier start is itself.
        // What reaches it on another thread is kept for noUncaught.
        uncaught.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e; throw e }
        secretKeyStore.removeUserSecretKey()
        PageLevelStore.pageLevel = null
        ProfileStore.clear()
        RequestCacheStore.get().latestDocumentBean = null
        RefreshTokenController.instance.list.clear()
        RefreshTokenController::class.java.getDeclaredField("refreshTime").apply { isAccessible = true }.setLong(null, 0)
        forgetComposeKoin()
        resetComposeDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Its main process, named after the package, as the manifest's application gives it
        // (WorkManager runs work only there; Robolectric leaves the name unset).
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        // As the system does at a process start: the manifest's content providers are created (Robolectric leaves them
        // out), ML Kit's after the last run's context is gone.
        MlKitContext::class.java.declaredFields.single { it.type == MlKitContext::class.java }.apply { isAccessible = true }.set(null, null)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return app
    }

    /** Starts the manifest's launcher activity the way the launcher does. */
    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<FragmentActivity> {
        val app = newProcess()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * The start of a user who logged in on an earlier run: what the app stored then (the tokens of
     * the stand-in's session, the phone number, the accepted policy version), then the launcher,
     * which routes on through the splash to HomeActivity. Returns that HomeActivity, created from
     * the intent the start sent.
     */
    fun home(phone: String = PHONE): HomeActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val user = Gson().fromJson(StubBackend.shared().signIn(phone).toString(), User::class.java)
        UserInfoStore.get().savePhoneNo(phone)
        UserInfoStore.get().setUserInfo(user, true)
        SharedPreferenceUtil.setParam(app, "saveLastPolicyVersion", StubBackend.shared().documentVersion(""))
        val controller = launch()
        val main = controller.get()
        settle("post-login routing") { main.isFinishing }
        val intent = shadowOf(main).nextStartedActivity
        // As the system would: the finished launcher goes away (its splash stops handling token failures).
        controller.pause().stop().destroy()
        check(intent.component!!.className == HomeActivity::class.java.name) { "the start went to ${intent.component}" }
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /**
     * koin-compose keeps the Koin of its first use as the lazy default of its composition locals,
     * for the life of the class loader; each test starts a new Koin, so the locals get fresh
     * defaults that read the current one.
     */
    fun forgetComposeKoin() {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val lazyHolder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        val locals = Class.forName("org.koin.compose.KoinApplicationKt")
        val defaults = mapOf<String, () -> Any>(
            "LocalKoinApplication" to { KoinPlatform.getKoin() },
            "LocalKoinScope" to { KoinPlatform.getKoin().scopeRegistry.rootScope },
        )
        for ((name, value) in defaults) {
            val local = locals.getDeclaredField(name).apply { isAccessible = true }.get(null)
            holder.set(local, lazyHolder.newInstance(value))
        }
    }

    /**
     * Compose's main dispatcher outlives a test; a dispatch that it had posted to the looper that
     * the end of the last test cleared would keep its queued work waiting for good, so it posts
     * again on its next task.
     */
    fun resetComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }

    /** Runs the main looper (and its clock) until done() holds, letting network answers arrive. */
    fun settle(what: String, rounds: Int = 1200, done: () -> Boolean) {
        repeat(rounds) {
            // Compose hears of state written outside composition through a main-looper message,
            // which an earlier test's end may have dropped: sent here as the next frame would.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun destination(activity: Activity): CharSequence? =
        Navigation.findNavController(activity, ViewIds.nav_host_fragment_content_main).currentDestination?.label

    fun consentDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("FTUDialog") as? DialogFragment

    /** Waits for the consent's documents (its button then reads "agree") and returns the dialog. */
    fun consentReady(activity: FragmentActivity): DialogFragment {
        val agree = activity.getString(StringResourceIds7.i_ftu_agree)
        val button = { consentDialog(activity)?.dialog?.findViewById<RRPrimaryButton>(ViewIds.okBtn)?.getText() }
        settle("consent documents") {
            button() == agree || button() == activity.getString(StringResourceIds7.re_load)
        }
        check(button() == agree) { "consent documents failed to load" }
        return consentDialog(activity)!!
    }

    fun accept(dialog: DialogFragment) {
        dialog.dialog!!.findViewById<View>(ViewIds.okBtn).performClick()
        settle("consent closed") { !dialog.isAdded }
    }

    /** On the check-phone page: the number, the terms box, then the password page. */
    fun openPasswordPage(activity: Activity, phone: String) {
        activity.findViewById<TextView>(ViewIds.edittext_phone_no).text = phone
        activity.findViewById<android.widget.CheckBox>(ViewIds.acceptCheckBox).isChecked = true
        activity.findViewById<View>(ViewIds.button_pwd_login).performClick()
        settle("password page") { destination(activity) == "fragment_login" }
    }

    fun submitPassword(activity: Activity, password: String) {
        activity.findViewById<TextView>(ViewIds.pwd_editText_password).text = password
        activity.findViewById<View>(ViewIds.button_big_pwd_login).performClick()
    }

    /** The texts of the shown views under root, in drawing order. */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Taps a view as a user does: once it is laid out at a real size, scrolled to where its page scrolls, on its
     * middle, which must show in its window.
     */
    fun tapShown(view: View) {
        settle("view shown") { view.isShown && view.width > 0 && view.height > 0 }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Rect()
        val at = IntArray(2).also(view::getLocationInWindow)
        check(view.getGlobalVisibleRect(shown) && shown.contains(at[0] + view.width / 2, at[1] + view.height / 2)) {
            "$view at ${at.toList()} does not show its middle in its window (shows $shown)"
        }
        view.performClick()
    }

    /** The latest toast's texts, joined. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let(::texts)?.joinToString()

    /** The screen that the selected tab's nav host shows. */
    fun current(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Opens a screen by its route path, as the app's own links do, from the tab of this bottom-nav
     * item (or the shown one); waits for the screen's view.
     */
    inline fun <reified T : Fragment> open(home: HomeActivity, path: String, vararg args: Pair<String, Any?>, tab: Int? = null): T {
        tab?.let { home.findViewById<View>(it).performClick() }
        settle("tab") { current(home) != null }
        current(home)!!.findNavController().navigateByPath(path, bundleOf(*args))
        settle(path) { (current(home) as? T)?.view != null }
        return current(home) as T
    }

    /**
     * The window of the dialog fragment that shows under this tag, wherever the app put it (child fragment managers included),
     * once laid out; a window laid out 0 px wide shows nothing and is refused.
     */
    fun dialog(activity: FragmentActivity, tag: String): View {
        fun find(fm: FragmentManager): DialogFragment? = fm.findFragmentByTag(tag) as? DialogFragment
            ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        settle("dialog $tag") { find(activity.supportFragmentManager)?.dialog?.takeIf { it.isShowing }?.window?.decorView?.isLaidOut == true }
        val window = find(activity.supportFragmentManager)!!.dialog!!.window!!.decorView
        check(window.width > 0) { "dialog $tag is laid out 0 px wide" }
        return window
    }

    /** In the connected-service terms popup: accepting needs each of the four documents ticked. */
    fun acceptConnectedTerms(terms: View) {
        val list = terms.findViewById<RecyclerView>(ViewIds.rl_policy_list)
        settle("four connected documents") { list.adapter?.itemCount == 4 }
        check(!terms.findViewById<View>(ViewIds.okBtn).isEnabled)
        for (i in 0 until 4) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<CheckBox>(ViewIds.cb_agree).isChecked = true
        }
        terms.findViewById<View>(ViewIds.okBtn).performClick()
    }

    /** The roots of the app's windows: the activity's, and those of its dialogs and sheets. */
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>()
    }

    /** Ends the windows a test left open, sheets included: left attached, the next test's frames would lay them out again against its Koin. */
    fun endWindows() {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val remove = global.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
        windowRoots().toList().forEach { root -> runCatching { remove.invoke(instance, root, true) } }
    }

    /**
     * The end of a test's app: its windows are removed, and what it still has under way on other threads (calls
     * in flight, the application's own coroutines such as a logout's) is waited for; left running, that work
     * would reach the next test's app (a token failure's logout reloading the modules while that app loads them).
     */
    fun endApp() {
        endWindows()
        val calls = KoinPlatform.getKoinOrNull()?.getOrNull<OkHttpClient>()?.dispatcher
        // A logout builds a new client; a call of the old one still names its thread after the stand-in while it runs.
        val standIn = StubBackend.shared().baseUrl().substringAfter("//").substringBefore('/')
        settle("the app's background work") {
            (calls?.run { runningCallsCount() + queuedCallsCount() } ?: 0) == 0 && BaseApplication.get().coroutineContext.job.children.none() &&
                Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp ") && standIn in it.name }
        }
    }

    /**
     * The Compose semantics nodes under view, unmerged. Each read asks for the layout pass that a drawn
     * frame would run (Compose measures changed content, lazy items included, while drawing, which Robolectric does not).
     */
    fun composeNodes(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) view.run { requestLayout(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) } else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeNodes(g.getChildAt(it)) } } ?: emptyList())

    fun composeTexts(view: View): List<String> =
        composeNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose element under view that reads text (or is described so), or its nearest clickable parent, once there is one. */
    fun tapCompose(view: View, text: String) {
        fun clickable() = composeNodes(view).firstNotNullOfOrNull { n ->
            var node = n.takeIf {
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
            }
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            node
        }
        settle("tap $text") { clickable() != null }
        clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The home page's campaign tab, tapped, once it has loaded; returns its view. */
    fun campaignTab(home: HomeActivity): View {
        settle("home page") { current(home) is HomePageFragment }
        val page = current(home) as HomePageFragment
        tapShown(page.requireView().findViewById<TabLayout>(ViewIds5.mainTabs).getTabAt(1)!!.view)
        val tab = { page.childFragmentManager.fragments.filterIsInstance<CampaignFragment>().firstOrNull { it.isResumed }?.view }
        settle("campaign tab") { tab()?.let { composeNodes(it).any { n -> SemanticsActions.OnClick in n.config } } == true }
        return tab()!!
    }

    /** On the campaign tab, swipes the cards on until the one that reads text is in full view, then taps it. */
    fun tapCampaignCard(tab: View, text: String) {
        fun card() = composeNodes(tab).firstNotNullOfOrNull { n ->
            var node = n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            node
        }
        settle("card $text") { card() != null }
        while (card()!!.positionInRoot.x + card()!!.size.width > tab.width) {
            val x = card()!!.positionInRoot.x
            composeNodes(tab).first { SemanticsActions.PageRight in it.config }.config[SemanticsActions.PageRight].action!!.invoke()
            settle("swipe to $text") { card()!!.positionInRoot.x <= x - card()!!.size.width }
        }
        tapCompose(tab, text)
    }

    /** The event page that opened, once its web page is drawn (as a device's renderer reports it) and its register button takes taps: the button. */
    fun eventPage(home: HomeActivity): RRPrimaryButton2 {
        settle("event page") { (current(home) as? EventDetailH5Fragment)?.getWebview()?.url != null }
        val web = (current(home) as EventDetailH5Fragment).getWebview()!!
        shadowOf(web).webViewClient.onPageCommitVisible(web, web.url)
        val button = current(home)!!.requireView().findViewById<RRPrimaryButton2>(ViewIds.btnEvent)
        settle("register button") { button.isShown && button.hasOnClickListeners() }
        return button
    }

    /**
     * The scanner on show finds this code in a frame. There is no camera here: the code reaches the
     * scanner as the camera scan hands over what ML Kit decoded (its text, no position).
     */
    fun scan(activity: FragmentActivity, code: String) {
        val barcode = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getDisplayValue", "getRawValue" -> code
                "getFormat" -> Barcode.FORMAT_QR_CODE
                "getValueType" -> Barcode.TYPE_TEXT
                else -> null
            }
        } as BarcodeSource)
        (current(activity) as ScanQRCodeFragment).onScanResultCallback(ScanResult(listOf(barcode), 1080, 1920))
    }

    /** Draws the activity's window and any shown dialog window over it into a PNG. */
    fun screenshot(activity: FragmentActivity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        consentDialog(activity)?.dialog?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate(((decor.width - d.width) / 2).toFloat(), (decor.height - d.height).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * A test class against the stand-in: before its tests the app's settings point at it, and System.out,
 * which the app silences in non-beta builds, is kept for after the class; after each test its app ends and the app's Koin stops.
 */
abstract class StandInTest {
    companion object {
        lateinit var out: PrintStream

        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            out = System.out
            StartHarness.pointAtStandIn()
        }

        @AfterClass
        @JvmStatic
        fun restoreOut() = System.setOut(out)
    }

    val backend: StubBackend get() = StubBackend.shared()

    @After
    fun stop() {
        try {
            StartHarness.endApp()
        } finally {
            stopKoin()
        }
    }
}
