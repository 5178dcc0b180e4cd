/*
 * Robolectric tests drive the home activity through event and lucky-draw screens against the
 * shared stub backend. Each test seeds its own user through member with a number no other test
 * uses, then adds the events, registrations, draws or prizes it needs. It starts home for that
 * user and reaches a page by a campaign-tab card, a route path through StartHarness.open, or a
 * tap. Actions (view clicks, Compose taps by text, dialog buttons looked up by dialog tag)
 * alternate with settle conditions on the current fragment or the screen texts. Tests end by
 * checking what the backend recorded, such as registration status, prize stock or delivery order
 * fields.
 */
package com.dordarex.whisperschina

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.ImageView
import com.dordarex.whisperschina.feature.event.invitationletter.InvitationLetterDetailFragment
import java.io.ByteArrayOutputStream
import androidx.test.core.app.ApplicationProvider
import com.dordarex.whisperschina.home.profile.event.MyEventFragment
import android.view.View
import android.webkit.WebView
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.LuckyDrawDeliveryFragment
import com.dordarex.whisperschina.uikit.edittext.RRCountEditText
import com.dordarex.whisperschina.widget.WheelView
import unnamed.ViewIds
import unnamed.ViewIds2
import android.widget.TextView
import com.dordarex.whisperschina.feature.event.albumlist.EventAlbumFragment
import com.dordarex.whisperschina.event.EventAlbumDetailH5Fragment
import com.dordarex.whisperschina.feature.luckydraw.main.detail.UserDrawDetailFragment
import com.dordarex.whisperschina.feature.luckydraw.main.execute.LuckyDrawExecuteFragment
import com.dordarex.whisperschina.feature.luckydraw.main.history.LuckyDrawHistoryFragment
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton2
import org.robolectric.Shadows.shadowOf
import unnamed.StringResourceIds3
import unnamed.StringResourceIds7
import unnamed.ViewIdConstants
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationDetailFragment
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationFragment
import com.google.gson.JsonArray
import unnamed.ResourceIds
import unnamed.ViewIds4
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.StartHarness.composeTexts
import com.dordarex.whisperschina.StartHarness.current
import com.dordarex.whisperschina.StartHarness.dialog
import com.dordarex.whisperschina.StartHarness.open
import com.dordarex.whisperschina.StartHarness.rotate
import com.dordarex.whisperschina.StartHarness.settle
import com.dordarex.whisperschina.StartHarness.tapCompose
import com.dordarex.whisperschina.StartHarness.toast
import com.dordarex.whisperschina.feature.event.registrationlist.RegistrationMainFragment
import com.dordarex.whisperschina.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import unnamed.StringResourceIds

/** Events and lucky draws: browse, register, my registration, invitation letter, albums, my events, draws, prizes. */
@RunWith(RobolectricTestRunner::class)
class EventsJobsTest : StandInTest() {
    /** A user whose events and draws no other test touches: phone 137 + the job number. */
    private fun member(job: Int) = backend.addUser("137%08d".format(job), "Events#$job").apply {
        // The phone is 137 followed by the job number padded to eight digits; job 140 gives
        // 13700000140. Both names are set because the registration form refuses a profile without
        // a first name, which the refusal test relies on by skipping member.
        profile.addProperty("firstName", "Ada")
        profile.addProperty("lastName", "Lovelace")
    }

    /**
     * The settle label is the joined texts. containsAll ignores order and any other texts on the
     * page.
     */
    private fun shows(page: View, vararg texts: String) =
        settle(texts.joinToString()) { composeTexts(page).containsAll(texts.toList()) }

    @Test
    fun eventListShowsEachTypesEventsWithTheirStatus() {
        backend.addEvent("Regatta", "Harbour Regatta", "ON_GOING", 20)
        backend.addEvent("Regatta", "Sold-out Regatta", "ON_GOING", 0)
        backend.addEvent("Rally", "Desert Rally", "NOT_START", 8)
        val page = open<RegistrationMainFragment>(StartHarness.home(member(140).phone), "event_main").requireView()
        // The opening list shows the Rally event with its not-started tag next to both type
        // labels.
        shows(page, "Regatta", "Rally", "Desert Rally", "Event tag not start")
        // Choosing the Regatta type must bring in its zero-place event with the full tag and drop
        // the Rally event.
        tapCompose(page, "Regatta")
        shows(page, "Sold-out Regatta", "Event tag registration full")
        assertFalse(composeTexts(page).contains("Desert Rally"))
    }

    /** The registration form of this event: campaign tab, its events, the event's page and its register button. */
    private fun registrationForm(home: HomeActivity, event: StubBackend.Event): View {
        // text() resolves the string from the application context, so the label is known before
        // any page of the event list exists.
        tapCompose(StartHarness.campaignTab(home), text(StringResourceIds.homepage_campaign_view_more))
        settle("events") { (current(home) as? RegistrationMainFragment)?.view != null }
        // The event opens by the headline stored in its info.
        tapCompose(current(home)!!.requireView(), event.info["headLine"].asString)
        val register = StartHarness.eventPage(home)
        // The button has to read as the on-going label before it is clicked, so a closed event's
        // page would fail here.
        assertEquals(text(StringResourceIds7.event_detail_btn_on_going), register.getText())
        register.performClick()
        // The form counts as ready only when its title equals this event's headline, so a form
        // still showing another event is never taken.
        settle("form") { (current(home) as? EventRegistrationFragment)?.view?.findViewById<TextView>(ViewIds4.tv_event_title)?.text == event.info["headLine"].asString }
        return current(home)!!.requireView()
    }

    @Test
    fun registeringTakesAPlaceAndOpensMyRegistration() {
        val account = member(141)
        val event = backend.addEvent("Salon", "Winter Salon", "ON_GOING", 2)
        // The test never picks an option, so the expected Alone is what the form sends when the
        // first option is left as it is.
        event.info.add("activityAccompany", JsonArray().apply { add("Alone"); add("With one guest") })
        val home = StartHarness.home(account.phone)
        val form = registrationForm(home, event)
        // The remark comes back from the backend under the key note.
        form.findViewById<TextView>(ViewIds4.remark_input).text = "Vegetarian"
        form.findViewById<View>(ViewIds4.btn_confirm).performClick()
        // The success dialog is found by its tag, and its confirm button leads on to my
        // registration.
        dialog(home, "showSuccessDialog").findViewById<View>(ResourceIds.confirmBtn).performClick()
        // single() fails unless exactly one registration was recorded.
        val registration = event.registrations.single()
        assertEquals(listOf(account, "SUBMIT", "Alone", "Vegetarian"), listOf(registration.account, registration.status,
            registration.form["activityAccompany"].asString, registration.form["note"].asString))
        settle("my registration") { current(home) is EventRegistrationDetailFragment }
        shows(current(home)!!.requireView(), "Winter Salon", home.getString(StringResourceIds.event_registration_status_submit_title))
    }

    @Test
    fun aProfileWithoutANameOrAFullEventIsRefusedWithTheAppsMessage() {
        // Made without member, so the profile has no first or last name.
        val account = backend.addUser("13700001411", "Events#1411")
        val event = backend.addEvent("Salon", "Spring Salon", "ON_GOING", 1)
        val home = StartHarness.home(account.phone)
        val form = registrationForm(home, event)
        form.findViewById<View>(ViewIds4.btn_confirm).performClick()
        // The toast text is compared ignoring case.
        settle("toast") { toast().equals(home.getString(StringResourceIds.my_data_tips_invalid_first_name), true) }
        // Places go to zero while the form is still open, so the next submit meets a full event.
        event.places = 0
        form.findViewById<View>(ViewIds4.btn_confirm).performClick()
        val refusal = dialog(home, "dialog_event_error")
        assertTrue(StartHarness.texts(refusal).contains(home.getString(StringResourceIds.event_click_fail_register_full_title)))
        // Neither refused submit may leave a registration behind.
        assertTrue(event.registrations.isEmpty())
    }

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Test
    fun myRegistrationsListShowsEachWithItsStatusOrTheEmptyState() {
        val account = member(145)
        val home = StartHarness.home(account.phone)
        // The empty state is checked first. Popping back means the next open builds a new list
        // that includes the two registrations added after it.
        shows(open<MyEventFragment>(home, "profile/myEvents").requireView(), text(StringResourceIds.event_my_register_empty_description))
        current(home)!!.findNavController().popBackStack()
        settle("back") { current(home) !is MyEventFragment }
        // A SUBMIT and an ATTENDED registration have to show the submit and attended tags beside
        // their names.
        backend.addRegistration(account, backend.addEvent("Tasting", "Cellar Tasting", "ON_GOING", 9), "SUBMIT")
        backend.addRegistration(account, backend.addEvent("Tasting", "Vineyard Lunch", "COMPLETED", 9), "ATTENDED")
        shows(open<MyEventFragment>(home, "profile/myEvents").requireView(),
            "Cellar Tasting", text(StringResourceIds.event_tag_submit), "Vineyard Lunch", text(StringResourceIds.event_tag_attended))
    }

    @Test
    fun myRegistrationOpensFromMyEventsAndCancelGivesThePlaceBack() {
        val account = member(142)
        val event = backend.addEvent("Concert", "Garden Concert", "ON_GOING", 1)
        val registration = backend.addRegistration(account, event, "REGISTERED")
        val home = StartHarness.home(account.phone)
        // The list is waited on through shows before its row is tapped.
        tapCompose(open<MyEventFragment>(home, "profile/myEvents").requireView().also { shows(it, "Garden Concert") }, "Garden Concert")
        settle("my registration") { (current(home) as? EventRegistrationDetailFragment)?.view != null }
        val detail = current(home)!!.requireView()
        shows(detail, text(StringResourceIds.event_registration_status_registered_title), text(StringResourceIds.event_registration_cancel))
        tapCompose(detail, text(StringResourceIds.event_registration_cancel))
        // The dialog's bottom button confirms the cancel.
        dialog(home, "dialog_cancel_registration").findViewById<View>(ResourceIds.bottomBtn).performClick()
        shows(detail, text(StringResourceIds.event_registration_status_cancel_title))
        // registration is the backend's own record, so the status change shows up on it directly.
        assertEquals("CANCEL", registration.status)
        assertTrue(text(StringResourceIds.event_registration_detail_cancel_success).equals(toast(), true))
        current(home)!!.findNavController().popBackStack()
        settle("my events") { (current(home) as? MyEventFragment)?.view != null }
        // Back on my events, the same row must now carry the cancel tag.
        shows(current(home)!!.requireView(), text(StringResourceIds.event_tag_cancel))
    }

    @Test
    fun aFinishedEventsRegistrationCanNoLongerBeCancelled() {
        val account = member(1421)
        // The event is FINISHED while the registration is still REGISTERED.
        val registration = backend.addRegistration(account, backend.addEvent("Concert", "Last Concert", "FINISHED", 5), "REGISTERED")
        val home = StartHarness.home(account.phone)
        val detail = open<EventRegistrationDetailFragment>(home, "event_registration_detail", "registrationId" to registration.id).requireView()
        tapCompose(detail, text(StringResourceIds.event_registration_cancel))
        dialog(home, "dialog_cancel_registration").findViewById<View>(ResourceIds.bottomBtn).performClick()
        // Confirming the cancel must raise the expired dialog, and the status stays REGISTERED.
        dialog(home, "dialog_cancel_registration_expired")
        assertEquals("REGISTERED", registration.status)
    }

    /**
     * Native graphics and a fixed screen let the background decode into a real BitmapDrawable and
     * give the layout real heights for the comparison below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w393dp-h852dp-xhdpi")
    fun invitationLetterOfMyRegistrationIsSavedToTheAlbum() {
        val account = member(143)
        val event = backend.addEvent("Gala", "Spring Gala", "ON_GOING", 10).apply {
            info.addProperty("invitationHeadLine", "You are invited")
            // The image registered with the backend becomes the letter's background property.
            info.addProperty("invitationBackgroundImage", backend.addEventImage("letter.png"))
        }
        val registration = backend.addRegistration(account, event, "REGISTERED")
        val home = StartHarness.home(account.phone)
        // The invitation headline on the registration detail is what opens the letter.
        tapCompose(open<EventRegistrationDetailFragment>(home, "event_registration_detail", "registrationId" to registration.id).requireView(), "You are invited")
        settle("letter") { (current(home) as? InvitationLetterDetailFragment)?.view != null }
        val letter = current(home)!!.requireView()
        assertEquals("You are invited", letter.findViewById<TextView>(ViewIds4.letter_title).text.toString())
        settle("letter picture") { letter.findViewById<ImageView>(ViewIds4.letter_background).drawable is BitmapDrawable }
        // Reading media images is granted before save, so no permission request interrupts it.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val album = ByteArrayOutputStream()
        // The test takes the saved picture to be the image row with id 1, and sends the bytes
        // written there into album, so a non-empty stream shows the save wrote something.
        shadowOf(home.contentResolver).registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)) { album }
        // The picture lies behind the whole letter, and Save shows below it.
        assertEquals(letter.findViewById<View>(ViewIds4.cl_content).height, letter.findViewById<View>(ViewIds4.letter_background).height)
        StartHarness.tapShown(letter.findViewById(ViewIds4.saveBtn))
        settle("saved") { text(StringResourceIds.event_my_data_save_success).equals(toast(), true) }
        assertTrue(album.size() > 0)
    }

    @Test
    fun eventAlbumsShowEachTypesAlbumsAndOpenTheirPage() {
        val album = backend.addAlbum("Polo", "Polo Cup Album")
        val home = StartHarness.home(member(144).phone)
        // The album is reached from its card on the campaign tab.
        StartHarness.tapCampaignCard(StartHarness.campaignTab(home), "Polo Cup Album")
        settle("albums") { (current(home) as? EventAlbumFragment)?.view != null }
        val page = current(home)!!.requireView()
        // Choosing the Polo type is what brings up its albums.
        tapCompose(page, "Polo")
        shows(page, "Polo Cup Album", "Shanghai")
        tapCompose(page, "Polo Cup Album")
        // orEmpty keeps the condition false until a URL loads. startsWith still accepts the
        // album's htmlUrl when more is appended to it.
        settle("album page") { (current(home) as? EventAlbumDetailH5Fragment)?.getWebview()?.let { shadowOf(it).lastLoadedUrl }.orEmpty().startsWith(album["htmlUrl"].asString) }
    }

    /** The lucky draw page from its card on the campaign tab, once its game (a web page the device would render) has loaded. */
    private fun drawPage(home: HomeActivity, draw: StubBackend.LuckyDraw): View {
        StartHarness.tapCampaignCard(StartHarness.campaignTab(home), draw.info["headLine"].asString)
        settle("draw page") { (current(home) as? LuckyDrawExecuteFragment)?.view != null }
        val page = current(home)!!.requireView()
        // The shadow of the web view exposes the last loaded URL and the client the page
        // installed.
        val web = shadowOf(page.findViewById<WebView>(ViewIdConstants.webView))
        settle("game page") { web.lastLoadedUrl != null }
        // The shadow web view does not run the game, so the test calls the page's client with the
        // loaded URL itself and then waits for the bottom bar.
        web.webViewClient.onPageFinished(page.findViewById(ViewIdConstants.webView), web.lastLoadedUrl)
        settle("draw button") { page.findViewById<View>(ViewIdConstants.ll_bottom).isShown }
        return page
    }

    /** The user allowed notifications before, so home opens with no prompt for them. */
    private fun allowNotifications() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    private fun drawButton(page: View) = page.findViewById<RRPrimaryButton2>(ViewIdConstants.button_start_draw)

    @Test
    fun drawingWinsAPrizeFromTheStockThenAsksForItsAddress() {
        val account = member(165)
        val draw = backend.addLuckyDraw("Winter Draw", 1)
        val prize = backend.addPrize(draw, "Silver Ghost model", "PHYSICAL", 1)
        // One prize with a stock of one is the only one the draw can give.
        val button = drawButton(drawPage(StartHarness.home(account.phone), draw))
        assertEquals(text(StringResourceIds3.lucky_draw_main_button_start_draw), button.getText())
        button.performClick()
        // Winning a physical prize switches the button to the address label.
        settle("won") { button.getText() == text(StringResourceIds3.lucky_draw_main_button_address) }
        assertEquals("WIN", backend.draws(account).single().order["userDrawStatus"].asString)
        // The win takes the stock from 1 to 0.
        assertEquals(0, prize["stock"].asInt)
    }

    @Test
    fun drawingWithNoChanceLeftGetsTheAppsMessage() {
        val account = member(1651)
        val draw = backend.addLuckyDraw("Spring Draw", 1).apply { blanks = 3 }
        val home = StartHarness.home(account.phone)
        val page = drawPage(home, draw)
        // The test relies on this backend draw using up the user's chance before the button is
        // tapped.
        backend.draw(account, draw, "1")
        drawButton(page).performClick()
        val refusal = dialog(home, "showExecuteLuckyDrawFailedDialog")
        assertTrue(StartHarness.texts(refusal).contains(text(StringResourceIds3.execute_lucky_draw_failed_dialog_title)))
        // The refused tap must record no second draw, so the count stays at the one above.
        assertEquals(1, backend.draws(account).size)
    }

    @Test
    fun aFinishedDrawLeadsToTheHistoryOfPastDraws() {
        val ended = backend.addLuckyDraw("Autumn Draw", 1).apply { info.addProperty("luckyDrawStatus", "FINISHED") }
        val home = StartHarness.home(member(166).phone)
        // The route takes the draw id as an Int from the draw's info.
        val page = open<LuckyDrawExecuteFragment>(home, "/luckyDraw/execute", "luckyDrawId" to ended.info["luckyDrawId"].asInt).requireView()
        settle("ended") { page.findViewById<TextView>(ResourceIds.text_title)?.text == text(StringResourceIds3.lucky_draw_main_end_title) }
        // The ended page's reload button leads to the history of past draws.
        page.findViewById<View>(ResourceIds.button_reload).performClick()
        settle("history") { (current(home) as? LuckyDrawHistoryFragment)?.view != null }
        shows(current(home)!!.requireView(), "2025", "Autumn Draw")
    }

    @Test
    fun aWonPrizeOpensInItsDetail() {
        val account = member(167)
        val draw = backend.addLuckyDraw("Gift Card Draw", 1)
        // A virtual prize changes the winning label to view my lucky draw instead of the address
        // label.
        backend.addPrize(draw, "Boutique gift card", "VIRTUAL", 2)
        val home = StartHarness.home(account.phone)
        val button = drawButton(drawPage(home, draw))
        button.performClick()
        settle("won") { button.getText() == text(StringResourceIds3.lucky_draw_main_button_view_my_lucky_draw) }
        // The second click on the same button opens the prize detail.
        button.performClick()
        settle("prize detail") { (current(home) as? UserDrawDetailFragment)?.view != null }
        val detail = current(home)!!.requireView()
        // The detail uses plain views, so StartHarness.texts is read and not composeTexts.
        settle("prize") { StartHarness.texts(detail).containsAll(listOf("Boutique gift card", "You won Boutique gift card")) }
    }

    @Test
    fun myDrawsListEachDrawWithItsResult() {
        val account = member(169)
        val lucky = backend.addLuckyDraw("Harbour Draw", 1).also { backend.addPrize(it, "Cufflinks", "PHYSICAL", 1) }
        // With blanks set and no prize, this draw is the one expected to show as not won.
        val blank = backend.addLuckyDraw("Summit Draw", 1).apply { blanks = 1 }
        backend.draw(account, lucky, "1")
        backend.draw(account, blank, "2")
        val home = StartHarness.home(account.phone)
        // targetTab 1 makes my events open on the draws tab.
        val events = open<MyEventFragment>(home, "profile/myEvents", "targetTab" to 1).requireView()
        shows(events, "Harbour Draw", text(StringResourceIds3.lucky_draw_user_draw_status_win),
            "Summit Draw", text(StringResourceIds3.lucky_draw_user_draw_status_not_win))
        tapCompose(events, "Harbour Draw")
        settle("prize detail") { current(home) is UserDrawDetailFragment }
    }

    @Test
    fun myEventsOpensOnMyDrawsFromADrawThenShowsMyRegistrations() {
        val account = member(57)
        backend.addRegistration(account, backend.addEvent("Ball", "Charity Ball", "ON_GOING", 50), "REGISTERED")
        val draw = backend.addLuckyDraw("Ballroom Draw", 1).apply { blanks = 1 }
        backend.draw(account, draw, "1")
        val home = StartHarness.home(account.phone)
        // The history icon on the draw page opens my events on the draws tab.
        drawPage(home, draw).findViewById<View>(ViewIdConstants.iv_history).performClick()
        settle("my events") { (current(home) as? MyEventFragment)?.view != null }
        val events = current(home)!!.requireView()
        shows(events, "Ballroom Draw")
        // Switching to the activity tab must bring in the user's registrations.
        tapCompose(events, text(StringResourceIds7.my_event_tab_activity_title))
        shows(events, "Charity Ball", text(StringResourceIds.event_tag_registered))
    }

    /** On the delivery form, opens the editor of a row and types the value; returns the editor. */
    private fun edit(home: HomeActivity, row: Int, field: Int, value: String): View {
        // Each row opens its own editor by its value cell. The editor counts as open once the
        // current page holds the field id.
        current(home)!!.requireView().findViewById<View>(row).findViewById<View>(ViewIds.tv_value_name).performClick()
        settle("editor") { current(home)?.view?.findViewById<View>(field) != null }
        val editor = current(home)!!.requireView()
        // A counting field wraps an inner EditText; any other field is used as a TextView, and its
        // text is set directly.
        editor.findViewById<View>(field).let { (it as? RRCountEditText)?.editText ?: it as TextView }.text = value
        return editor
    }

    private fun confirm(home: HomeActivity, editor: View) {
        // Confirm has to lead back to the delivery form before the next row is edited.
        editor.findViewById<View>(ViewIdConstants.confirmBtn).performClick()
        settle("delivery form") { (current(home) as? LuckyDrawDeliveryFragment)?.view != null }
    }

    @Test
    fun prizeDeliveryAddressIsGivenThroughItsEditorsAndABadPhoneIsRefused() {
        val account = member(168)
        val draw = backend.addLuckyDraw("Rally Draw", 1)
        backend.addPrize(draw, "Driving gloves", "PHYSICAL", 3)
        val won = backend.draw(account, draw, "1")
        val home = StartHarness.home(account.phone)
        val button = drawButton(drawPage(home, draw))
        // The draw was already won before the page opened, so the button starts on the address
        // label.
        assertEquals(text(StringResourceIds3.lucky_draw_main_button_address), button.getText())
        button.performClick()
        settle("delivery form") { (current(home) as? LuckyDrawDeliveryFragment)?.view?.findViewById<View>(ViewIdConstants.ll_bottom)?.isShown == true }
        confirm(home, edit(home, ViewIdConstants.delivery_user_name, ViewIdConstants.et_username, "Ada Lovelace"))
        val phone = edit(home, ViewIdConstants.delivery_phone_no, ViewIdConstants.phone_edittext, "12345")
        // Five digits is refused: the editor stays open and shows the phone format tip.
        phone.findViewById<View>(ViewIdConstants.confirmBtn).performClick()
        assertTrue(phone.findViewById<View>(ViewIdConstants.tv_phone_format_tip).isShown)
        phone.findViewById<TextView>(ViewIdConstants.phone_edittext).text = "13912345678"
        confirm(home, phone)
        confirm(home, edit(home, ViewIdConstants.delivery_address, ViewIdConstants.et_street, "1 Nanjing Road"))
        current(home)!!.requireView().findViewById<View>(ViewIdConstants.delivery_area).findViewById<View>(ViewIds.tv_value_name).performClick()
        // Position 1 on the province wheel is the choice the final check expects to find stored as
        // Shanghai.
        dialog(home, "SelectCityDialog").findViewById<WheelView>(ViewIds2.provinceView).setSelectedItemPosition(1)
        val submit = current(home)!!.requireView().findViewById<View>(ViewIdConstants.btn_confirm)
        // Submit becomes enabled once every field of the address holds a value.
        settle("address complete") { submit.isEnabled }
        submit.performClick()
        dialog(home, "showUpdateLuckyDrawSuccessDialog")
        // Each value is read back from the won order, which the submit must leave in the UNCONFIRM
        // address status.
        assertEquals(listOf("Ada Lovelace", "13912345678", "Shanghai", "1 Nanjing Road", "UNCONFIRM"),
            listOf("userName", "phoneNo", "province", "street", "addressStatus").map { won.order[it].asString })
    }

    @Test
    fun aStoredDeliveryNameLongerThanTheNameFieldOpensCutToItsLimit() {
        val account = member(1681)
        val draw = backend.addLuckyDraw("Coast Draw", 1)
        backend.addPrize(draw, "Travel bag", "PHYSICAL", 1)
        // The stored name has 30 characters and the field keeps the first 24. Alexandra, a space,
        // Catherine and a space make 20, and Mont makes 24.
        backend.draw(account, draw, "1").order.addProperty("userName", "Alexandra Catherine Montgomery")
        val home = StartHarness.home(account.phone)
        drawButton(drawPage(home, draw)).performClick()
        settle("delivery form") { (current(home) as? LuckyDrawDeliveryFragment)?.view?.findViewById<View>(ViewIdConstants.ll_bottom)?.isShown == true }
        current(home)!!.requireView().findViewById<View>(ViewIdConstants.delivery_user_name).findViewById<View>(ViewIds.tv_value_name).performClick()
        settle("name editor") { current(home)?.view?.findViewById<View>(ViewIdConstants.et_username) != null }
        val name = current(home)!!.requireView().findViewById<RRCountEditText>(ViewIdConstants.et_username).editText
        assertEquals("Alexandra Catherine Mont", name.text.toString())
    }

    @Test
    fun aTurnOfTheScreenWithTheRegionPickerOpenKeepsTheAppRunning() {
        val account = member(1682)
        val draw = backend.addLuckyDraw("Lake Draw", 1)
        backend.addPrize(draw, "Umbrella", "PHYSICAL", 1)
        backend.draw(account, draw, "1")
        // With notifications granted, no permission prompt covers home after the turn.
        allowNotifications()
        val home = StartHarness.home(account.phone)
        drawButton(drawPage(home, draw)).performClick()
        settle("delivery form") { (current(home) as? LuckyDrawDeliveryFragment)?.view?.findViewById<View>(ViewIdConstants.ll_bottom)?.isShown == true }
        current(home)!!.requireView().findViewById<View>(ViewIdConstants.delivery_area).findViewById<View>(ViewIds.tv_value_name).performClick()
        dialog(home, "SelectCityDialog")
        // rotate returns the recreated activity. The test only needs that activity to show a page
        // with a view.
        val turned = rotate(home)
        settle("home after the turn") { current(turned)?.view != null }
    }

    @Test
    fun aTurnOfTheScreenWithALostDrawsWallpaperOpenKeepsTheAppRunning() {
        val account = member(1691)
        val draw = backend.addLuckyDraw("Lantern Draw", 1).apply { blanks = 1 }
        val lost = backend.draw(account, draw, "1")
        allowNotifications()
        val home = StartHarness.home(account.phone)
        // The draw detail is opened straight by the lost draw's order id.
        val detail = open<UserDrawDetailFragment>(home, "/luckyDraw/draw_detail", "orderId" to lost.orderId).requireView()
        val gallery = detail.findViewById<View>(ViewIdConstants.delivery_prize_name).findViewById<TextView>(ViewIds.tv_value_name)
        // The test waits until the row shows Winter wallpaper before tapping it.
        settle("gallery row") { gallery.text == "Winter wallpaper" }
        gallery.performClick()
        // Tapping the row must raise the failed-draw dialog, which is then open during the turn.
        dialog(home, "ExecuteLuckyDrawFailedDialog")
        val turned = rotate(home)
        settle("home after the turn") { current(turned)?.view != null }
    }
}
