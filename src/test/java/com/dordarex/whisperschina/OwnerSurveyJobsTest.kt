/*
 * Robolectric tests of the owner-survey forms reached from the concierge tab, driven almost
 * entirely through Compose semantics. surveyForm seeds a user, makes sure the survey banner
 * exists, and opens the chosen form. The node helpers read text, tap, click and type through
 * semantics actions across every shown window, so sheets and dialogs count too. surveyForm records
 * in ownBanner whether it added the banner, and the @After method removes the banner only in that
 * case. Submissions are checked on the backend's stored surveys and on the in-app history and
 * detail pages.
 */
package com.dordarex.whisperschina

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.dordarex.whisperschina.StartHarness.composeNodes
import com.dordarex.whisperschina.StartHarness.current
import com.dordarex.whisperschina.StartHarness.settle
import com.dordarex.whisperschina.StartHarness.toast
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.StringResourceIds7
import unnamed.ViewIds

/**
 * Route key of the survey banner, used to check for it, add it and remove it.
 */
private const val SURVEY = "/owner_selected_survey/entrance_popup"

/** Owner survey: merchant self-nomination, my submissions and their detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h1600dp")
class OwnerSurveyJobsTest : StandInTest() {
    /** Whether this test put the survey banner on the concierge home, which it then takes away again. */
    private var ownBanner = false

    /** Takes the test's banner away. */
    @After
    fun removeBanner() {
        // A banner that was already present before the test is left in place.
        if (ownBanner) backend.removeConciergeBanner(SURVEY)
    }

    /** The Compose nodes of the shown windows, the form's sheets and dialogs included. */
    private fun nodes(): List<SemanticsNode> = StartHarness.windowRoots().filter { it.isShown }.flatMap(::composeNodes)

    /**
     * Joins the node's Text entries and then its EditableText with spaces. For example, a field
     * labelled "Label" that holds "value" reads "Label value".
     */
    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ") { it.text }

    /**
     * Uses a substring match, so part of a node's text is enough.
     */
    private fun hasText(text: String) = nodes().any { it.text().contains(text) }

    /**
     * Waits until some node in any shown window contains the text.
     */
    private fun waitFor(text: String) = settle(text) { hasText(text) }

    /** Taps what reads text, in the topmost window that shows it. */
    private fun tap(text: String) {
        waitFor(text)
        // After waitFor's substring match, the window is chosen with an exact match against a
        // whole Compose text. If no shown root holds that exact text, `last` throws.
        StartHarness.tapCompose(StartHarness.windowRoots().last { it.isShown && StartHarness.composeTexts(it).contains(text) }, text)
    }

    /**
     * Indexing the config throws if the node has no OnClick action.
     */
    private fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    /** The shown screen's Compose nodes. */
    private fun screen(home: HomeActivity) = composeNodes(current(home)!!.requireView())

    /** Types text into the index-th field of the shown form. */
    private fun type(home: HomeActivity, index: Int, text: String) {
        // Only editable nodes are counted, in the order composeNodes returns them, so index 3 is
        // the fourth text field on the screen.
        val field = screen(home).filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The concierge tab's survey banner opens the benefit-collection sheet; its entry opens that form. */
    private fun surveyForm(phone: String, entry: Int, subtitle: Int): HomeActivity {
        // ownBanner is set before home opens, so the @After method knows whether this test added
        // the banner.
        backend.addUser(phone, StartHarness.PASSWORD)
        ownBanner = !backend.hasConciergeBanner(SURVEY)
        if (ownBanner) backend.addConciergeBanner("Tell us a venue", "SELECTED", SURVEY)
        val home = StartHarness.home(phone)
        home.findViewById<View>(ViewIds.nav_home_concierge).performClick()
        tap("Tell us a venue")
        tap(home.getString(entry))
        waitFor(home.getString(subtitle))
        return home
    }

    /** The history icon: the top bar's right-most control without a text. */
    private fun tapHistory(home: HomeActivity) = click(screen(home).filter {
        // The icon is picked by position: a clickable node with blank text whose top is above 400
        // px. Of those, the right-most one is taken, and maxBy throws if there are none.
        SemanticsActions.OnClick in it.config && it.text().isBlank() && it.boundsInRoot.top < 400
    }.maxBy { it.boundsInRoot.right })

    /**
     * Flattens the view tree depth-first, with each parent listed before its children.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun selfNominateAMerchantWithContactAndTermsThenViewIt() {
        backend.addConciergeContent("Riverside tea house", "Tea", "Hangzhou", false)
        val phone = "13800139173"
        val home = surveyForm(phone, StringResourceIds7.concierge_home_benefit_collection_sheet_self_recommend_title,
            StringResourceIds7.owner_survey_self_recommend_subtitle)
        val confirm = home.getString(StringResourceIds7.owner_survey_self_recommend_confirm)
        // The region and tag pickers are opened from their placeholders and confirmed without any
        // choice being made. After the region confirm, the field is expected to read nationwide.
        tap(home.getString(StringResourceIds7.owner_survey_self_recommend_region_placeholder))
        tap(confirm)
        val nationwide = home.getString(StringResourceIds7.owner_survey_self_recommend_nationwide)
        waitFor(nationwide)
        tap(home.getString(StringResourceIds7.owner_survey_self_recommend_tag_placeholder))
        tap(confirm)
        // Field order on the form: benefit description, exclusive benefits, contact name, contact
        // phone.
        type(home, 0, "Private tasting room")
        type(home, 1, "A pot of Longjing on every visit")
        type(home, 2, "Chen Jing")
        type(home, 3, "13912345678")
        val submit = home.getString(StringResourceIds7.owner_survey_self_recommend_submit)
        // A second tap within a moment of the last counts as the same tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(submit)
        // The terms are not yet accepted: the app says so and sends nothing.
        settle("agreement toast") { toast() != null }
        // The toast should read the upper-cased agreement validation text followed by the terms
        // title. The next line checks that the backend has no survey stored.
        assertEquals(home.getString(StringResourceIds7.owner_survey_validation_accept_agreement).uppercase() + "《OWNER SURVEY TERMS》", toast())
        assertTrue(backend.ownerSurveys(phone).isEmpty())
        // The first tick opens the supplier terms; agreeing there ticks the box.
        val agreement = screen(home).first { it.text().startsWith(home.getString(StringResourceIds7.owner_survey_self_recommend_agreement_prefix)) }
        // The tick box is found by layout: a clickable node whose right edge is no further than 1
        // px past the left of the agreement text, and whose vertical centre lies within that
        // text's height.
        click(screen(home).first { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.right <= agreement.boundsInRoot.left + 1 &&
            it.boundsInRoot.center.y in agreement.boundsInRoot.top..agreement.boundsInRoot.bottom })
        // Assigned inside the wait below, on the first check that finds a button.
        lateinit var agree: RRPrimaryButton
        settle("supplier terms") {
            val terms = current(home) as? OwnerSelectedSurveyTCPPFragment
            // Takes the first RRPrimaryButton in the terms fragment's whole view tree.
            terms?.view?.let { allViews(it) }?.filterIsInstance<RRPrimaryButton>()?.firstOrNull()?.also { agree = it } != null
        }
        assertEquals(home.getString(StringResourceIds7.i_agree_with_terms_and_conditions_prefix), agree.getText())
        agree.performClick()
        waitFor(home.getString(StringResourceIds7.owner_survey_self_recommend_subtitle))
        // Lets another second pass before the second submit tap, for the same reason as the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(submit)
        settle("submitted") { backend.ownerSurveys(phone).isNotEmpty() }
        // single() also asserts that exactly one survey was stored.
        val survey = backend.ownerSurveys(phone).single()
        assertEquals("self_nominate", survey.get("category").asString)
        assertEquals("Private tasting room", survey.get("benefitDescription").asString)
        assertEquals("A pot of Longjing on every visit", survey.get("exclusiveBenefits").asString)
        assertEquals("Chen Jing", survey.get("contactUserName").asString)
        // The phone travels only encrypted with the user's key.
        assertNotEquals("13912345678", survey.get("contactPhoneNo").asString)
        val view = home.getString(StringResourceIds7.owner_survey_self_recommend_view_recommend)
        tap(view)
        waitFor(home.getString(StringResourceIds7.owner_survey_detail_title))
        waitFor("A pot of Longjing on every visit")
        val detail = screen(home).map { it.text() }
        // The detail page is expected to show the contact phone as the `security` extension
        // renders it, not the raw number.
        assertTrue(detail.toString(), "Chen Jing" in detail && "13912345678".security() in detail)
    }

    /**
     * Builds a stored "recommend" submission with fixed region and tag fields and the given
     * benefit and reason texts.
     */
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
        tapHistory(home)
        waitFor(home.getString(StringResourceIds7.owner_survey_history_empty_description))
        backend.addOwnerSurvey(phone, submission("Free tea ceremony", "A quiet garden by the lake"))
        backend.addOwnerSurvey(phone, submission("Sunset cruise for two", "The best view of the city"))
        home.onBackPressedDispatcher.onBackPressed()
        waitFor(home.getString(StringResourceIds7.owner_survey_recommend_subtitle))
        tapHistory(home)
        waitFor("Free tea ceremony")
        val texts = screen(home).map { it.text() }
        // The submission added last must appear before the one added first.
        assertTrue(texts.indexOfFirst { it.contains("Sunset cruise for two") } < texts.indexOfFirst { it.contains("Free tea ceremony") })
        tap("Free tea ceremony")
        waitFor(home.getString(StringResourceIds7.owner_survey_detail_title))
        waitFor("A quiet garden by the lake")
        val detail = screen(home).map { it.text() }
        // The detail page is expected to show the region as province and city joined by a slash,
        // together with the tag and the benefit.
        assertTrue(detail.toString(), "Zhejiang/Hangzhou" in detail && "Tea" in detail && "Free tea ceremony" in detail)
    }
}
