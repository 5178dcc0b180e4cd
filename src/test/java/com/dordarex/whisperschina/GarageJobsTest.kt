/*
 * Exercises the garage tab and its vehicle pages under Robolectric against the test backend. Each
 * test creates its own owner and vehicles, opens the home activity, moves through the app by
 * clicking views, and then checks both the screens and what the backend vehicle recorded:
 * commands, state, places and contacts. The page on show is read from the garage tab's own
 * NavController, found on the NavHostFragment tagged bottomNavigation#1: its current destination
 * label names the page, and its primary navigation fragment is the page's fragment. The helpers
 * build on one another: openGarage shows the carousel, openVehicle taps a card in it, and the
 * dealer helpers open a vehicle page and then the send-to-car dialogs. Every test ends with a
 * logout.
 */
package com.dordarex.whisperschina

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import android.widget.TextSwitcher
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dordarex.whisperschina.StartHarness.composeTexts
import com.dordarex.whisperschina.StartHarness.dialog
import com.dordarex.whisperschina.StartHarness.tapCompose
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.feature.recall.RecallDetailFragment
import com.dordarex.whisperschina.feature.recall.RecallHealthFragment
import com.dordarex.whisperschina.home.garage.vehicle.CommonVehicleDetailFragment
import com.dordarex.whisperschina.home.garage.location.VehicleFinderMapView
import android.text.Spanned
import android.text.style.ClickableSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.dordarex.whisperschina.utils.PinCodeUtil
import stubs.backend.StubBackend
import unnamed.StringResourceIds
import unnamed.StringResourceIds7
import unnamed.StringResources
import unnamed.ViewIds

/** The garage part: the garage tab, vehicle pages, remote control, activation, album, cover, recalls, send to car. */
@RunWith(RobolectricTestRunner::class)
class GarageJobsTest : StandInTest() {
    /** The user leaves the app as it was: logged out, so later tests start from a fresh process's state. */
    @After
    fun logOut() = BaseApplication.get().logout()

    /** A user whose garage no other test touches: phone 139 + the test's job number. */
    private fun owner(job: Int) = backend.addUser("139%08d".format(job), "Garage#%04d".format(job))

    /** The garage tab's own navigation (its tab keeps its own back stack). */
    private fun garageNav(home: HomeActivity): NavController =
        (home.supportFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment).navController

    /** Taps the garage tab and waits for the carousel to show the garage's vehicles. */
    private fun openGarage(home: HomeActivity): ViewPager2 {
        // settle waits until the carousel exists and is shown, since findViewById returns null
        // before then.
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
        // owner(90) gives the phone 13900000090 and the password Garage#0090; the VINs carry the
        // same job number.
        val account = owner(90)
        backend.addVehicle(account, "LRRGARAGE00000090", "Phantom", "IS_TELEMATIC")
        val recalled = backend.addVehicle(account, "LRRGARAGE00000091", "Ghost", "NON_TELEMATIC")
        backend.addRecall(recalled, "RC-091", "Airbag module", "Replace the airbag module.")
        val home = StartHarness.home(account.phone)
        val carousel = openGarage(home)
        // The garage tab starts on its home destination.
        assertEquals("garage_home_fragment", garageNav(home).currentDestination?.label)
        // Waits for the cards to be bound; the match ignores case, so a model name shown in
        // capitals still matches.
        StartHarness.settle("cards") { StartHarness.texts(carousel).any { it.contains("PHANTOM", true) } }
        // A vehicle without a recall keeps its pill GONE, not merely invisible.
        assertEquals(View.GONE, page(carousel, 0).findViewById<View>(ViewIds.recallPill).visibility)
        // The second card is brought into view before its pill is read.
        carousel.currentItem = 1
        StartHarness.settle("recall pill") { page(carousel, 1).findViewById<View>(ViewIds.recallPill).isShown }
        assertTrue(StartHarness.texts(page(carousel, 1)).contains("Ghost"))
    }

    /** Taps the card of this position and waits for the vehicle page that the app picks. */
    private fun openVehicle(home: HomeActivity, position: Int, page: String): View {
        val carousel = openGarage(home)
        carousel.currentItem = position
        // Waits until the carousel reports the requested position before its card is read.
        StartHarness.settle("card $position") { carousel.currentItem == position }
        // The user taps a connected car once its card shows the state the garage fetched: a page opened
        // while that fetch runs takes it as its own (the car is refreshing) and shows no state.
        if (page == "telematic_vehicle_fragment") StartHarness.settle("card state") {
            // Only connected-car pages wait for the healthy state; other pages are opened without
            // this check.
            page(carousel, position).findViewById<TextView>(ViewIds.healthStatus).text == home.getString(StringResourceIds7.vehicle_health_healthy)
        }
        (page(carousel, position) as ViewGroup).getChildAt(0).performClick()
        // The page argument is the destination label expected after the tap, for example
        // telematic_vehicle_fragment.
        StartHarness.settle(page) { garageNav(home).currentDestination?.label == page }
        // Returns the nav host's view, which holds the page just opened.
        return home.findViewById(ViewIds.nav_controller_view)
    }

    @Test
    fun connectedVehiclePageShowsItsLastState() {
        val account = owner(92)
        backend.addVehicle(account, "LRRGARAGE00000092", "Cullinan", "IS_TELEMATIC")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0, "telematic_vehicle_fragment")
        val range = page.findViewById<TextView>(ViewIds.range)
        val mileage = page.findViewById<TextView>(ViewIds.mileage)
        // The page has loaded the car's last state once the range reads 420 and the mileage reads
        // 1,280.
        StartHarness.settle("last state") { range.text == "420" && mileage.text == "1,280" }
        assertTrue(StartHarness.texts(page).contains("Cullinan"))
    }

    /**
     * Reads the door lock flag from the backend vehicle's state JSON, which the remote commands
     * change.
     */
    private fun unlocked(vehicle: StubBackend.Vehicle) =
        vehicle.state["doors"].asJsonObject["isDoorUnlocked"].asBoolean

    /**
     * The page currently on top of the garage tab's back stack; it is looked up again after each
     * navigation instead of being kept.
     */
    private fun vehicleFragment(home: HomeActivity): Fragment =
        (home.supportFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun remoteLockPinCheckedUnlockAndClimateReachTheCar() {
        val account = owner(93)
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000093", "Spectre", "IS_TELEMATIC")
        // The car starts unlocked, so the first command, lock, has something to change.
        vehicle.state["doors"].asJsonObject.addProperty("isDoorUnlocked", true)
        val home = StartHarness.home(account.phone)
        // With a PIN already set, unlocking asks for that PIN instead of offering to set one.
        PinCodeUtil.setPinCode("2580") // set on an earlier run
        val page = openVehicle(home, 0, "telematic_vehicle_fragment")
        // The status switcher's texts as last set (Robolectric's ViewSwitcher does not alternate its next view).
        val shown = { vehicleFragment(home).requireView().findViewById<TextSwitcher>(ViewIds.vehicleStatus)
            .let { status -> (0..1).map { (status.getChildAt(it) as TextView).text.toString() } } }
        // Waits for the page to show the backend's unlocked state before any command is sent.
        StartHarness.settle("unlocked") { home.getString(StringResourceIds7.vehicle_unlocked) in shown() }

        page.findViewById<View>(ViewIds.item_lock).performClick()
        dialog(home, "RemoteControlDialog").findViewById<View>(ViewIds.checkNowBtn).performClick()
        // Locking needs no PIN: after the dialog is confirmed, exactly one command reaches the car
        // and its doors lock.
        StartHarness.settle("lock carried out") { vehicle.commands.size() == 1 && !unlocked(vehicle) }
        StartHarness.settle("secured") { home.getString(StringResourceIds7.vehicle_secured) in shown() }

        page.findViewById<View>(ViewIds.item_unlock).performClick()
        dialog(home, "RemoteControlDialog").findViewById<View>(ViewIds.checkNowBtn).performClick()
        // Unlocking does need the PIN, so confirming opens the PIN page instead of sending the
        // command.
        StartHarness.settle("PIN page") { garageNav(home).currentDestination?.label == "verify_pin_code_fragment" }
        val pin = vehicleFragment(home).requireView().findViewById<EditText>(ViewIds.editText_input)
        pin.setText("1111")
        shadowOf(Looper.getMainLooper()).idle()
        // A wrong four-digit PIN keeps the PIN page open and sends nothing, so the command count
        // stays at 1.
        assertEquals("verify_pin_code_fragment", garageNav(home).currentDestination?.label)
        assertEquals(1, vehicle.commands.size())
        pin.setText("2580")
        // The right PIN sends the unlock without any separate confirm, taking the command count to
        // 2.
        StartHarness.settle("unlock carried out") { vehicle.commands.size() == 2 && unlocked(vehicle) }
        // After the unlock, the PIN page has been popped back to the vehicle page.
        assertEquals("telematic_vehicle_fragment", garageNav(home).currentDestination?.label)
        val detail = vehicleFragment(home) as CommonVehicleDetailFragment<*>
        // Waits until the view model reports no remote command running before the climate command
        // is sent.
        StartHarness.settle("unlock finished") { detail.vehicleViewModel.remoteControlRunning.value == null }

        // The page is looked up again because the PIN page came and went in between.
        vehicleFragment(home).requireView().findViewById<View>(ViewIds.item_fan).performClick()
        dialog(home, "RemoteControlDialog").findViewById<View>(ViewIds.checkNowBtn).performClick()
        // Climate has started once the car's climateControls activity reads ACTIVE; the key may be
        // absent before that, hence the null-safe reads.
        StartHarness.settle("climate on") { vehicle.state["climateControls"]?.asJsonObject?.get("activity")?.asString == "ACTIVE" }
    }

    @Test
    fun remoteCommandTheCarRefusesShowsItsReason() {
        val account = owner(931)
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000931", "Wraith", "IS_TELEMATIC")
        // Sets the car to refuse commands with this reason.
        vehicle.refuseCommands = "A door is open."
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0, "telematic_vehicle_fragment")
        StartHarness.settle("last state") { page.findViewById<TextView>(ViewIds.range).text == "420" }
        page.findViewById<View>(ViewIds.item_lock).performClick()
        dialog(home, "RemoteControlDialog").findViewById<View>(ViewIds.checkNowBtn).performClick()
        // The refusal reason shows word for word in the remote_event_error dialog.
        assertTrue(StartHarness.texts(dialog(home, "remote_event_error")).contains("A door is open."))
        // The backend keeps the refused command, marked ERROR.
        assertEquals("ERROR", vehicle.commands[0].asJsonObject["eventStatus"].asString)
    }

    @Test
    fun settingTheRemotePinTakesPasswordSmsCodeAndTwoEqualEntries() {
        val account = owner(94)
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000094", "Dawn", "IS_TELEMATIC")
        val home = StartHarness.home(account.phone)
        // Tapping unlock first brings up the dialog that offers to set a PIN; its bottom button
        // opens the setting page.
        openVehicle(home, 0, "telematic_vehicle_fragment").findViewById<View>(ViewIds.item_unlock).performClick()
        dialog(home, "SetPinCodeConfirmDialog").findViewById<View>(ViewIds.bottomBtn).performClick()
        StartHarness.settle("PIN setting") { garageNav(home).currentDestination?.label == "pin_code_setting_fragment" }
        val page = vehicleFragment(home).requireView()
        // The owner's password, as owner(94) built it from the job number.
        page.findViewById<TextView>(ViewIds.et_password).text = "Garage#0094"
        // The password step's own button: the SMS step's view, in a container of the same column, has one of the same id.
        val sms = page.findViewById<ViewGroup>(ViewIds.ll_sms_code_container)
        val column = sms.parent as ViewGroup
        (0 until column.childCount).map(column::getChildAt).single { it.id == ViewIds.btn_confirm }.performClick()
        // The password step has passed once the SMS container shows.
        StartHarness.settle("SMS step") { sms.isShown }
        sms.findViewById<View>(ViewIds.button_send_code).performClick()
        // Waits until the backend has issued a code for this phone.
        StartHarness.settle("code sent") { backend.lastSmsCode(account.phone) != null }
        val code = backend.lastSmsCode(account.phone)
        // Types a code that differs from the issued one: 111111 when the code is 000000, otherwise
        // 000000.
        sms.findViewById<TextView>(ViewIds.et_code).text = if (code == "000000") "111111" else "000000"
        sms.findViewById<View>(ViewIds.btn_confirm).performClick()
        StartHarness.settle("wrong code refused") { StartHarness.toast() != null }
        // The wrong code is refused with a toast, compared here in upper case, and the SMS step
        // stays on screen.
        assertEquals(home.getString(StringResourceIds7.login_sms_verify_code_wrong).uppercase(), StartHarness.toast())
        assertTrue(sms.isShown)
        // The issued code moves the flow on to the PIN step.
        sms.findViewById<TextView>(ViewIds.et_code).text = code
        sms.findViewById<View>(ViewIds.btn_confirm).performClick()
        StartHarness.settle("PIN step") { page.findViewById<View>(ViewIds.cl_pin_container).isShown }
        val pin = page.findViewById<EditText>(ViewIds.editText_input)
        // The PIN is entered twice; idling in between lets the first entry move on to the
        // confirming entry, and the second, equal entry completes the setting.
        pin.setText("1357")
        shadowOf(Looper.getMainLooper()).idle()
        pin.setText("1357")
        // The first setting offers the fingerprint; the user declines it.
        StartHarness.settle("fingerprint offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Setting the PIN carries out the unlock that started it: one command is sent and the
        // doors are unlocked.
        StartHarness.settle("unlock after setting") { vehicle.commands.size() == 1 && unlocked(vehicle) }
        // The new PIN is the one stored.
        assertTrue(PinCodeUtil.isPinCodeCorrect("1357"))
    }

    @Test
    fun nonConnectedVehiclePageShowsItsVinAndWhereToFindIt() {
        val account = owner(95)
        backend.addVehicle(account, "LRRGARAGE00000095", "Ghost", "NON_TELEMATIC")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0, "non_telematic_vehicle_fragment")
        val vin = page.findViewById<TextView>(ViewIds.vin)
        // The VIN first shows masked, with its first three and last three characters visible and
        // the eleven in between as asterisks.
        StartHarness.settle("masked VIN") { vin.text == "LRR***********095" }
        page.findViewById<View>(ViewIds.vinEyeBtn).performClick()
        // The eye button reveals the full VIN.
        assertEquals("LRRGARAGE00000095", vin.text.toString())
        page.findViewById<View>(ViewIds.vinBtn).performClick()
        // The VIN button opens the popup that shows where to find it, as a destination in the
        // garage graph.
        StartHarness.settle("VIN popup") { garageNav(home).currentDestination?.label == "vin_dialog_fragment" }
    }

    @Test
    fun connectedDriveActivationAcceptsTheTermsAndGoesOnToActivating() {
        val account = owner(96)
        // A vehicle in state RNR_SUCCESS_CDP_NEED opens the activation page, which has an upgrade
        // button.
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000096", "Cullinan", "RNR_SUCCESS_CDP_NEED")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0, "cdpvehicle_fragment")
        StartHarness.settle("upgrade button") { page.findViewById<View>(ViewIds.telematicStateBtn).isShown }
        page.findViewById<View>(ViewIds.telematicStateBtn).performClick()
        StartHarness.settle("RNR passed page") { garageNav(home).currentDestination?.label == "rnrpassed_fragment" }
        val terms = vehicleFragment(home).requireView()
        // Submit is disabled before anything has been chosen.
        assertTrue(!terms.findViewById<View>(ViewIds.submitButton).isEnabled)
        val selectAll = home.getString(StringResourceIds.cdp_terms_select_all)
        // The select-all label is a Compose text inside the View-based page, hence composeTexts.
        StartHarness.settle("terms") { selectAll in composeTexts(terms) }
        // The page shows its content once the documents are loaded; the user taps on it then.
        StartHarness.settle("terms loaded") { terms.findViewById<View>(ViewIds.contentContainer).isShown }

        terms.findViewById<View>(ViewIds.addContactBtn).performClick()
        // The add-contact button leads to the e-call contact page.
        StartHarness.settle("e-call contact page") { garageNav(home).currentDestination?.label == "edit_ecall_contact_fragment" }
        val contact = vehicleFragment(home).requireView()
        contact.findViewById<TextView>(ViewIds.familyName).text = "Li"
        contact.findViewById<TextView>(ViewIds.givenName).text = "Na"
        contact.findViewById<TextView>(ViewIds.mobile).text = "1391234567"
        contact.findViewById<View>(ViewIds.rbSpouse).performClick()
        // A ten-digit mobile is flagged invalid and keeps Save disabled; the eleven-digit number
        // below it passes.
        assertTrue(contact.findViewById<View>(ViewIds.mobileInvalid).isShown)
        assertTrue(!contact.findViewById<View>(ViewIds.saveBtn).isEnabled)
        contact.findViewById<TextView>(ViewIds.mobile).text = "13912345678"
        contact.findViewById<View>(ViewIds.saveBtn).performClick()
        // Saving returns to the terms page.
        StartHarness.settle("back to terms") { garageNav(home).currentDestination?.label == "rnrpassed_fragment" }
        val rnr = vehicleFragment(home).requireView()
        // The new contact shows as a row that starts with its family name and ends with its given
        // name.
        StartHarness.settle("contact listed") { StartHarness.texts(rnr).any { it.startsWith("Li") && it.endsWith("Na") } }
        // The terms are looked up again in the page's current view after coming back.
        StartHarness.settle("terms again") { selectAll in composeTexts(rnr) }
        tapCompose(rnr, selectAll)
        // With all terms selected and a contact on file, the submit goes through.
        rnr.findViewById<View>(ViewIds.submitButton).performClick()
        StartHarness.settle("activating page") { garageNav(home).currentDestination?.label == "cdpnot_passed_fragment" }
        // The backend now holds the contact, the vehicle's unionState has moved to
        // RNR_SUCCESS_CDP_INPROGRESS, and the page says it is activating.
        assertEquals("13912345678", vehicle.eCallContacts[0].asJsonObject["mobile"].asString)
        assertEquals("RNR_SUCCESS_CDP_INPROGRESS", vehicle.telematic["unionState"].asString)
        assertEquals(home.getString(StringResourceIds7.cdp_activating),
            vehicleFragment(home).requireView().findViewById<TextView>(ViewIds.cdpDesc).text.toString())
    }

    @Test
    fun connectedDriveActivationWithoutContactsOffersTheAddRowAndNoSubmit() {
        val account = owner(99)
        backend.addVehicle(account, "LRRGARAGE00000099", "Cullinan", "RNR_SUCCESS_CDP_NEED")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0, "cdpvehicle_fragment")
        StartHarness.settle("upgrade button") { page.findViewById<View>(ViewIds.telematicStateBtn).isShown }
        page.findViewById<View>(ViewIds.telematicStateBtn).performClick()
        StartHarness.settle("RNR passed page") { garageNav(home).currentDestination?.label == "rnrpassed_fragment" }
        val terms = vehicleFragment(home).requireView()
        val selectAll = home.getString(StringResourceIds.cdp_terms_select_all)
        // Both the select-all label and the loaded content must show before the tap.
        StartHarness.settle("terms loaded") { selectAll in composeTexts(terms) && terms.findViewById<View>(ViewIds.contentContainer).isShown }
        tapCompose(terms, selectAll)
        // Even with every term selected, submit stays disabled while no e-call contact exists.
        assertTrue(!terms.findViewById<View>(ViewIds.submitButton).isEnabled)
        val contacts = terms.findViewById<RecyclerView>(ViewIds.eCallContactList)
        // With no contacts, the list holds a single row, the add-contact row.
        StartHarness.settle("add-contact row") { contacts.childCount == 1 }
        contacts.getChildAt(0).performClick()
        StartHarness.settle("e-call contact page") { garageNav(home).currentDestination?.label == "edit_ecall_contact_fragment" }
    }

    @Test
    fun connectedServiceTermsPopUpUntilAccepted() {
        val account = owner(97)
        backend.addVehicle(account, "LRRGARAGE00000097", "Phantom", "IS_TELEMATIC")
        val home = StartHarness.home(account.phone)
        openGarage(home)
        // Opening the garage with a connected car brings up the connected-service terms dialog.
        val terms = dialog(home, "tcdialog")
        StartHarness.acceptConnectedTerms(terms)
        // Accepting the terms dismisses the dialog, so its view leaves the window.
        StartHarness.settle("accepted") { !terms.isAttachedToWindow }

        // A new home activity for the same user checks that the acceptance was kept.
        val again = StartHarness.home(account.phone)
        openGarage(again)
        StartHarness.settle("garage states") { again.findViewById<View>(ViewIds.healthPill)?.isShown == true }
        // Runs two more seconds of looper time, so a dialog posted late would have appeared before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // No terms dialog fragment exists on the second visit.
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("tcdialog"))
    }

    /** Taps the recall pill of the garage's first card: the vehicle's recall list opens. */
    private fun openRecalls(home: HomeActivity): View {
        val card = page(openGarage(home), 0)
        StartHarness.settle("recall pill") { card.findViewById<View>(ViewIds.recallPill).isShown }
        card.findViewById<View>(ViewIds.recallPill).performClick()
        // The pill swaps the garage page for the recall list fragment.
        StartHarness.settle("recall list") { vehicleFragment(home) is RecallHealthFragment }
        return vehicleFragment(home).requireView()
    }

    @Test
    fun recallPillListsTheVehicleRecalls() {
        val account = owner(179)
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000179", "Ghost", "NON_TELEMATIC")
        backend.addRecall(vehicle, "RC-179A", "Airbag module", "Replace the airbag module.")
        backend.addRecall(vehicle, "RC-179B", "Fuel pump", "Replace the fuel pump.")
        val home = StartHarness.home(account.phone)
        val list = openRecalls(home)
        // Each recall's row is titled from its code through recall_item_title.
        StartHarness.settle("recall rows") { home.getString(R.string.recall_item_title, "RC-179A") in composeTexts(list) }
        assertTrue(home.getString(R.string.recall_item_title, "RC-179B") in composeTexts(list))
    }

    @Test
    fun recallDetailShowsWhatTheRecallIsAbout() {
        val account = owner(180)
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000180", "Dawn", "NON_TELEMATIC")
        backend.addRecall(vehicle, "RC-180", "Airbag module", "Replace the airbag module.")
        val home = StartHarness.home(account.phone)
        val list = openRecalls(home)
        val row = home.getString(R.string.recall_item_title, "RC-180")
        StartHarness.settle("recall row") { row in composeTexts(list) }
        // Tapping the row opens the recall's detail page.
        tapCompose(list, row)
        StartHarness.settle("recall detail") { vehicleFragment(home) is RecallDetailFragment }
        val detail = vehicleFragment(home).requireView()
        StartHarness.settle("description") { "Replace the airbag module." in composeTexts(detail) }
        // The detail page carries the same title as its row.
        assertTrue(row in composeTexts(detail))
    }

    @Test
    fun healthPillOpensTheVehicleHealthAndStatus() {
        val account = owner(98)
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000098", "Phantom", "IS_TELEMATIC")
        // A healthStatus of CHECKUP_SOON in the state drives both the card's pill text and the
        // health page.
        vehicle.state.addProperty("healthStatus", "CHECKUP_SOON")
        val home = StartHarness.home(account.phone)
        val card = page(openGarage(home), 0)
        val checkupSoon = home.getString(StringResourceIds7.vehicle_health_checkup_soon)
        StartHarness.settle("health pill") { card.findViewById<TextView>(ViewIds.healthStatus).text == checkupSoon }
        card.findViewById<View>(ViewIds.healthPill).performClick()
        StartHarness.settle("health and status") { garageNav(home).currentDestination?.label == "vehicle_health_status_fragment" }
        // The fragment's view may not exist yet while the page loads, hence the null-safe reads.
        val health = { vehicleFragment(home).view?.findViewById<TextView>(ViewIds.healthStatus)?.text }
        StartHarness.settle("health condition") { health() == checkupSoon }
    }

    @Test
    fun servicesTabShowsItsCardsAndTheRescueCardOpensRoadsideAssistance() {
        val account = owner(103)
        backend.addVehicle(account, "LRRGARAGE00000103", "Ghost", "NON_TELEMATIC")
        backend.addVehicle(account, "LRRGARAGE00001103", "Wraith", "NON_TELEMATIC")
        val home = StartHarness.home(account.phone)
        openGarage(home)
        val tabs = home.findViewById<TabLayout>(ViewIds.garageHomeTabs)
        val services = home.getString(R.string.service_collection)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { services in StartHarness.texts(it.view) }.view.performClick()
        StartHarness.settle("services") { home.findViewById<View>(ViewIds.rescueServiceCard)?.isShown == true }
        val cards = StartHarness.texts(home.findViewById(ViewIds.garageHomeViewPager))
        // The services page shows at least the charging-station card and the rescue card.
        for (card in listOf(R.string.service_collection_charging_station, R.string.service_collection_rescue)) {
            assertTrue(home.getString(card) in cards)
        }
        home.findViewById<View>(ViewIds.rescueServiceCard).performClick()
        StartHarness.settle("roadside page") { garageNav(home).currentDestination?.label == "roadside_assistant_fragment" }
        val covered = vehicleFragment(home).requireView().findViewById<View>(ViewIds.car_list)
        // Opened from the services tab, roadside assistance lists both of the owner's vehicles.
        StartHarness.settle("covered vehicles") { (covered as RecyclerView).adapter?.itemCount == 2 }
        assertTrue("Ghost" in StartHarness.texts(covered))
    }

    @Test
    fun roadsideAssistanceFromAVehiclePageCoversThatVehicle() {
        val account = owner(104)
        backend.addVehicle(account, "LRRGARAGE00000104", "Cullinan", "NON_TELEMATIC")
        backend.addVehicle(account, "LRRGARAGE00001104", "Ghost", "NON_TELEMATIC")
        val home = StartHarness.home(account.phone)
        openVehicle(home, 0, "non_telematic_vehicle_fragment").findViewById<View>(ViewIds.rsa).performClick()
        StartHarness.settle("roadside page") { garageNav(home).currentDestination?.label == "roadside_assistant_fragment" }
        val covered = vehicleFragment(home).requireView().findViewById<View>(ViewIds.car_list)
        // Opened from the first vehicle's page, roadside assistance lists only that vehicle: its
        // VIN shows and the other car's does not.
        StartHarness.settle("covered vehicle") { "LRRGARAGE00000104" in StartHarness.texts(covered) }
        assertTrue("Cullinan" in StartHarness.texts(covered) && "LRRGARAGE00001104" !in StartHarness.texts(covered))
    }
    @Test
    fun vehicleFinderShowsTheCarWhereTheStandInLastSawIt() {
        val account = owner(101)
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000101", "Ghost", "IS_TELEMATIC")
        vehicle.location.addProperty("latitude", 39.9042)
        vehicle.location.addProperty("longitude", 116.4074)
        // A backend place lies very close to the car's position; the finder shows that place's
        // address for the car.
        backend.addPlace("Wangfujing Residence", "5 Wangfujing Street, Beijing", 39.9043, 116.4074)
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0, "telematic_vehicle_fragment")
        StartHarness.settle("last state") { page.findViewById<TextView>(ViewIds.range).text == "420" }
        page.findViewById<View>(ViewIds.currentPosition).performClick()
        StartHarness.settle("finder") { garageNav(home).currentDestination?.label == "vehicle_finder_fragment" }
        val finder = vehicleFragment(home).requireView()
        StartHarness.settle("address") { finder.findViewById<TextView>(ViewIds.address).text.startsWith("5 Wangfujing Street") }
        assertEquals("Ghost", finder.findViewById<TextView>(ViewIds.name).text.toString())
        val seen = finder.findViewById<TextView>(ViewIds.tv_lastUpdateTime)
        // The last-seen time must be shown and must not contain -:-; the shown text is the failure
        // message.
        assertTrue(seen.text.toString(), seen.isShown && "-:-" !in seen.text)
        val centre = finder.findViewById<VehicleFinderMapView>(ViewIds.mapView).tencentMap!!.cameraPosition.target
        // The map camera is centred on the car's own coordinates, not on the place's.
        assertEquals(39.9042 to 116.4074, centre.latitude to centre.longitude)
        StartHarness.settle("send to car offered") { finder.findViewById<View>(ViewIds.s2cBtn).isShown }
        // Checks that no uncaught exception was raised along the way.
        StartHarness.noUncaught()
    }

    @Test
    fun aCarWhoseTrackingIsOffSaysSoInsteadOfOpeningTheFinder() {
        val account = owner(102)
        val vehicle = backend.addVehicle(account, "LRRGARAGE00000102", "Dawn", "IS_TELEMATIC")
        // Tracking INACTIVE in the state makes the position tap open the vehicleDisabled dialog
        // instead of navigating.
        vehicle.state.addProperty("vehicleTrackingStatus", "INACTIVE")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0, "telematic_vehicle_fragment")
        StartHarness.settle("last state") { page.findViewById<TextView>(ViewIds.range).text == "420" }
        page.findViewById<View>(ViewIds.currentPosition).performClick()
        assertTrue(home.getString(StringResources.vehicle_location_not_open) in StartHarness.texts(dialog(home, "vehicleDisabled")))
        // The page stays where it was.
        assertEquals("telematic_vehicle_fragment", garageNav(home).currentDestination?.label)
    }

    @Test
    fun verificationPendingUserGetsThePopupWithTheHotlineInsteadOfTheConciergeConsent() {
        val account = owner(130)
        // A coinCheckStatus of Match on the profile leads to the coinCheck popup instead of the
        // consent.
        account.profile.addProperty("coinCheckStatus", "Match")
        val home = StartHarness.home(account.phone)
        // Clicks through profile, settings, privacy and the concierge consent switch, waiting for
        // each view to be shown first.
        for (id in listOf(ViewIds.nav_home_profile, ViewIds.rl_profile_setting, ViewIds.rl_setting_my_privacy, ViewIds.iv_tv_concierge_auth_switcher)) {
            StartHarness.settle("view $id") { home.findViewById<View>(id)?.isShown == true }
            home.findViewById<View>(id).performClick()
        }
        val popup = dialog(home, "coinCheck")
        // The popup's content ends with the hotline number.
        StartHarness.settle("hotline") { popup.findViewById<TextView>(ViewIds.content).text.endsWith(" 4008208000") }
        assertEquals(home.getString(StringResourceIds7.coin_checking_title), popup.findViewById<TextView>(ViewIds.title).text.toString())
        // No concierge consent version has been accepted for the user.
        assertEquals(null, backend.acceptedVersion(account.phone, "concierge"))
    }

    /**
     * Two connected cars (the second with another head unit); the first one's page shows the dealer
     * its owner preferred, with the place's map and send button.
     */
    private fun dealerOfTheFirstCar(job: Int): Triple<HomeActivity, StubBackend.Vehicle, StubBackend.Vehicle> {
        val account = owner(job)
        val first = backend.addVehicle(account, "LRRGARAGE%08d".format(job), "Ghost", "IS_TELEMATIC")
        // Both VINs carry the job number, the second with 1000 added: job 181 gives ...00000181
        // and ...00001181.
        val second = backend.addVehicle(account, "LRRGARAGE%08d".format(job + 1000), "Wraith", "IS_TELEMATIC")
        // The second car's head unit is IDCEVO25, which the guide test expects to reach the guide
        // as hmiVersion IDCEVO.
        second.telematic.addProperty("headUnit", "IDCEVO25")
        // The first car's preferred dealer; its place is what the send tests expect to arrive.
        backend.preferDealer(first, "LOS$job", "Pudong Service Centre", "Shanghai", "021-6666$job")
        val home = StartHarness.home(account.phone)
        val page = openVehicle(home, 0, "telematic_vehicle_fragment")
        // The dealer section with its send-to-car layout shows on the first car's page.
        StartHarness.settle("dealer's place") { page.findViewById<View>(ViewIds.sendToCarLayout)?.isShown == true }
        return Triple(home, first, second)
    }

    /**
     * Taps the dealer section's send button, accepts the connected-service terms, and gives the
     * send dialog once it lists both cars for the dealer's place.
     */
    private fun sendDialog(home: HomeActivity): View {
        vehicleFragment(home).requireView().findViewById<View>(ViewIds.sendToCarBtn).performClick()
        // Sending asks for the connected-service terms, tagged tcDialog, before the send dialog
        // appears.
        StartHarness.acceptConnectedTerms(dialog(home, "tcDialog"))
        val send = dialog(home, "sendtocar")
        // Both connected cars are offered as targets.
        StartHarness.settle("both cars") { send.findViewById<ViewPager2>(ViewIds.vehicles).adapter?.itemCount == 2 }
        assertEquals("Pudong Service Centre", send.findViewById<TextView>(ViewIds.addressTitle).text.toString())
        return send
    }

    /** Picks the second car, sends, and skips the tip on finding the address in the car. */
    private fun sendToTheSecondCar(home: HomeActivity, send: View) {
        // Moving the dialog's pager to the second car makes it the target.
        send.findViewById<ViewPager2>(ViewIds.vehicles).currentItem = 1
        send.findViewById<View>(ViewIds.sendBtn).performClick()
        dialog(home, "FindAddressInCar").findViewById<View>(ViewIds.cancelBtn).performClick()
    }

    /**
     * Compares the toast with the text in upper case, the form in which toast text is read here.
     */
    private fun awaitToast(text: String) = StartHarness.settle("toast $text") { StartHarness.toast() == text.uppercase() }

    @Test
    fun dealersPlaceSentFromTheVehiclePageReachesTheChosenCar() {
        val (home, first, second) = dealerOfTheFirstCar(181)
        sendToTheSecondCar(home, sendDialog(home))
        // Exactly one place reaches the second car.
        StartHarness.settle("place sent") { second.places.size() == 1 }
        val place = second.places[0].asJsonObject
        // The place sent carries the dealer's name and the latitude the test expects for it.
        assertEquals("Pudong Service Centre" to 31.2304, place["title"].asString to place["latitude"].asDouble)
        // The first car receives nothing.
        assertEquals(0, first.places.size())
        // The success toast names the target car's model.
        awaitToast(home.getString(StringResourceIds.send_location_success, "Wraith"))
    }

    @Test
    fun aPlaceTheCarNoLongerTakesGivesTheFailureMessage() {
        val (home, _, second) = dealerOfTheFirstCar(183)
        val send = sendDialog(home)
        // Send-to-car is switched off on the second car after the dialog has opened, so the send
        // fails at the backend.
        second.telematic.addProperty("isSendToCarEnabled", false)
        sendToTheSecondCar(home, send)
        awaitToast(home.getString(StringResourceIds.send_location_fail))
        // The failure leaves the second car with no places.
        assertEquals(0, second.places.size())
    }

    @Test
    fun findingTheAddressInTheCarAsksWhichCarAndOpensTheGuideForItsHeadUnit() {
        val home = dealerOfTheFirstCar(182).first
        val link = vehicleFragment(home).requireView().findViewById<TextView>(ViewIds.findAddressInCar)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        // The app first asks which car the guide is for.
        val pick = dialog(home, "mapFindLocation")
        val cars = pick.findViewById<ViewPager2>(ViewIds.vehicles)
        StartHarness.settle("both cars") { cars.adapter?.itemCount == 2 }
        // The second car, whose head unit is IDCEVO25, is the one chosen.
        cars.currentItem = 1
        pick.findViewById<View>(ViewIds.sendBtn).performClick()
        StartHarness.settle("guide") { garageNav(home).currentDestination?.label == "config_article_fragment" }
        // The guide page receives hmiVersion IDCEVO for head unit IDCEVO25, without the trailing
        // number.
        assertEquals("IDCEVO", garageNav(home).currentBackStackEntry!!.arguments!!.getString("hmiVersion"))
    }
}
