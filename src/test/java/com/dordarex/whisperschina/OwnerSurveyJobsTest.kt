package com.dordarex.whisperschina

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.webview.OwnerSelectedSurveyTCPPFragment
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import unnamed.StringResourceIds7
import unnamed.ViewIds

/** Owner survey: merchant self-nomination, my submissions and their detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h1600dp")
class OwnerSurveyJobsTest {
    companion object {
        private lateinit var backend: StubBackend
        private var surveyBannerAdded = false

        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            backend = StartHarness.pointAtStandIn()
        }
    }

    /** Ends this test's windows: left attached, the next test's frames would lay them out again against its Koin. */
    @After
    fun stop() {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val remove = global.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
        try {
            windowRoots().toList().forEach { root -> runCatching { remove.invoke(instance, root, true) } }
        } finally {
            stopKoin()
        }
    }

    // ---- compose steps (to be replaced by StartHarness's shared ones) ----
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>()
    }

    private fun nodes(): List<SemanticsNode> {
        val accessibility = ApplicationProvider.getApplicationContext<Context>().getSystemService(AccessibilityManager::class.java)
        shadowOf(accessibility).setEnabled(true)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return windowRoots().flatMap { all(it) }.filterIsInstance<ViewRootForTest>().filter { it.view.isAttachedToWindow && it.view.isShown }.flatMap {
            it.forceAccessibilityForTesting(true)
            it.measureAndLayoutForTest()
            all(it.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ") { it.text }

    private fun hasText(text: String) = nodes().any { it.text().contains(text) }

    private fun waitFor(text: String) = try {
        StartHarness.settle(text) { hasText(text) }
    } catch (e: AssertionError) {
        throw AssertionError("no \"$text\" among ${nodes().map { it.text() }.filter { it.isNotBlank() }}", e)
    }

    private fun tap(node: SemanticsNode) {
        val root = (node.root as ViewRootForTest).view
        val at = IntArray(2).also { root.getLocationInWindow(it) }
        val x = at[0] + node.boundsInRoot.center.x
        val y = at[1] + node.boundsInRoot.center.y
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50L * action, action, x, y, 0)
            root.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun tap(text: String) = tap(nodes().first { it.text().contains(text) })
    // ---- end of compose steps ----

    private fun current(home: HomeActivity): Fragment =
        home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { it.isVisible }
            .childFragmentManager.fragments.last()

    /** Types text into the index-th field of the shown form. */
    private fun type(index: Int, text: String) {
        val field = nodes().filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The concierge tab's survey banner opens the benefit-collection sheet; its entry opens that form. */
    private fun surveyForm(phone: String, entry: Int, subtitle: Int): HomeActivity {
        backend.addUser(phone, StartHarness.PASSWORD)
        if (!surveyBannerAdded) backend.addConciergeBanner("Tell us a venue", "SELECTED", "/owner_selected_survey/entrance_popup")
        surveyBannerAdded = true
        val home = StartHarness.home(phone)
        home.findViewById<View>(ViewIds.nav_home_concierge).performClick()
        waitFor("Tell us a venue")
        tap("Tell us a venue")
        waitFor(home.getString(entry))
        tap(home.getString(entry))
        waitFor(home.getString(subtitle))
        return home
    }

    /** The history icon: the top bar's right-most control without a text. */
    private fun tapHistory() = tap(nodes().filter {
        it.config.contains(SemanticsActions.OnClick) && it.text().isBlank() && it.boundsInRoot.top < 400
    }.maxBy { it.boundsInRoot.right })

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let(StartHarness::texts)?.joinToString()

    @Test
    fun selfNominateAMerchantWithContactAndTermsThenViewIt() {
        backend.addConciergeContent("Riverside tea house", "Tea", "Hangzhou", false)
        val phone = "13800139173"
        val home = surveyForm(phone, StringResourceIds7.concierge_home_benefit_collection_sheet_self_recommend_title,
            StringResourceIds7.owner_survey_self_recommend_subtitle)
        val confirm = home.getString(StringResourceIds7.owner_survey_self_recommend_confirm)
        tap(home.getString(StringResourceIds7.owner_survey_self_recommend_region_placeholder))
        waitFor(confirm)
        tap(confirm)
        val nationwide = home.getString(StringResourceIds7.owner_survey_self_recommend_nationwide)
        waitFor(nationwide)
        tap(home.getString(StringResourceIds7.owner_survey_self_recommend_tag_placeholder))
        waitFor(confirm)
        tap(confirm)
        type(0, "Private tasting room")
        type(1, "A pot of Longjing on every visit")
        type(2, "Chen Jing")
        type(3, "13912345678")
        val submit = home.getString(StringResourceIds7.owner_survey_self_recommend_submit)
        // A second tap within a moment of the last counts as the same tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(submit)
        // The terms are not yet accepted: the app says so and sends nothing.
        StartHarness.settle("agreement toast") { toast() != null }
        assertEquals(home.getString(StringResourceIds7.owner_survey_validation_accept_agreement).uppercase() + "《OWNER SURVEY TERMS》", toast())
        assertTrue(backend.ownerSurveys(phone).isEmpty())
        // The first tick opens the supplier terms; agreeing there ticks the box.
        val agreement = nodes().first { it.text().startsWith(home.getString(StringResourceIds7.owner_survey_self_recommend_agreement_prefix)) }
        tap(nodes().first { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.right <= agreement.boundsInRoot.left + 1 &&
            it.boundsInRoot.center.y in agreement.boundsInRoot.top..agreement.boundsInRoot.bottom })
        lateinit var agree: RRPrimaryButton
        StartHarness.settle("supplier terms") {
            val terms = current(home) as? OwnerSelectedSurveyTCPPFragment
            terms?.view?.let { allViews(it) }?.filterIsInstance<RRPrimaryButton>()?.firstOrNull()?.also { agree = it } != null
        }
        assertEquals(home.getString(StringResourceIds7.i_agree_with_terms_and_conditions_prefix), agree.getText())
        agree.performClick()
        waitFor(home.getString(StringResourceIds7.owner_survey_self_recommend_subtitle))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(submit)
        StartHarness.settle("submitted") { backend.ownerSurveys(phone).isNotEmpty() }
        val survey = backend.ownerSurveys(phone).single()
        assertEquals("self_nominate", survey.get("category").asString)
        assertEquals("Private tasting room", survey.get("benefitDescription").asString)
        assertEquals("A pot of Longjing on every visit", survey.get("exclusiveBenefits").asString)
        assertEquals("Chen Jing", survey.get("contactUserName").asString)
        // The phone travels only encrypted with the user's key.
        assertNotEquals("13912345678", survey.get("contactPhoneNo").asString)
        val view = home.getString(StringResourceIds7.owner_survey_self_recommend_view_recommend)
        waitFor(view)
        tap(view)
        waitFor(home.getString(StringResourceIds7.owner_survey_detail_title))
        waitFor("A pot of Longjing on every visit")
        assertTrue(hasText("Chen Jing"))
        assertTrue(hasText("13912345678".security()))
    }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun submission(benefit: String, reason: String) = JsonObject().apply {
        addProperty("category", "recommend")
        addProperty("provinceCode", "33")
        addProperty("province", "Zhejiang")
        addProperty("cityCode", "3301")
        addProperty("city", "Hangzhou")
        addProperty("conciergeTagId", 101)
        addProperty("conciergeTag", "Tea")
        addProperty("benefitDescription", benefit)
        addProperty("reason", reason)
    }

    @Test
    fun mySubmissionsListNewestFirstAndOpenTheirDetail() {
        val phone = "13800139174"
        val home = surveyForm(phone, StringResourceIds7.concierge_home_benefit_collection_sheet_recommend_title,
            StringResourceIds7.owner_survey_recommend_subtitle)
        // None yet: the page's own empty state.
        tapHistory()
        waitFor(home.getString(StringResourceIds7.owner_survey_history_empty_description))
        backend.addOwnerSurvey(phone, submission("Free tea ceremony", "A quiet garden by the lake"))
        backend.addOwnerSurvey(phone, submission("Sunset cruise for two", "The best view of the city"))
        home.onBackPressedDispatcher.onBackPressed()
        waitFor(home.getString(StringResourceIds7.owner_survey_recommend_subtitle))
        tapHistory()
        waitFor("Free tea ceremony")
        val texts = nodes().map { it.text() }
        assertTrue(texts.indexOfFirst { it.contains("Sunset cruise for two") } < texts.indexOfFirst { it.contains("Free tea ceremony") })
        tap("Free tea ceremony")
        waitFor(home.getString(StringResourceIds7.owner_survey_detail_title))
        waitFor("A quiet garden by the lake")
        assertTrue(hasText("Zhejiang/Hangzhou"))
        assertTrue(hasText("Tea"))
    }
}
