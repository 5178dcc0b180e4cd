/*
 * Robolectric tests that drive the vehicle co-user screens of HomeActivity against accounts,
 * vehicles and invitations seeded on backend. They check both what the screens show and how
 * backend's invitation records change. Each test seeds its data first, then starts home for one
 * phone through StartHarness.home. It reaches a page by tapping or by opening a route, and polls
 * with settle after every step whose effect arrives later. The helpers build on each other: users
 * opens the main user's list and waits for its rows, row and invite both need that loaded page,
 * and invite returns the invite page so a test can read its failure dialog; each test uses its own
 * phone numbers and VIN.
 */
package com.dordarex.whisperschina

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import unnamed.StringResourceIds
import unnamed.StringResourceIds7
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.StartHarness.current
import com.dordarex.whisperschina.StartHarness.dialog
import com.dordarex.whisperschina.StartHarness.open
import com.dordarex.whisperschina.StartHarness.settle
import com.dordarex.whisperschina.StartHarness.tapCompose
import com.dordarex.whisperschina.StartHarness.texts
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.jointaccount.AddSecondaryAccountFragment
import com.dordarex.whisperschina.home.garage.jointaccount.InvitationEventDetailFragment
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountFragment
import com.dordarex.whisperschina.home.garage.jointaccount.RemovalCoUserFragment
import com.dordarex.whisperschina.home.garage.jointaccount.history.InvitationHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ViewIds

/**
 * Co-users of a vehicle: the main user's list, invitations, removal, history, and the invitee's answer.
 * On a phone's screen as AppStart has it: on Robolectric's default 470dp the users page's column leaves
 * its list less height than the toolbar padding the page gives it, so no row is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xhdpi")
class PeopleJobsTest : StandInTest() {
    /**
     * Seeds an account with the harness password and stores the names in its profile JSON. apply
     * hands back the account itself, so a call can be passed straight to addVehicle or
     * addInvitation. Rows show the pair as first name then last name, as "Ada Main".
     */
    private fun user(phone: String, first: String, last: String) = backend.addUser(phone, StartHarness.PASSWORD).apply {
        profile.addProperty("firstName", first)
        profile.addProperty("lastName", last)
    }

    /** The main user's page of the vehicle's users, once its list has loaded. */
    private fun users(home: HomeActivity, vin: String): ManagerAccountFragment {
        // Opens the list by route with the VIN and main_user set, on the garage tab, so the page
        // is the one the vehicle's main user sees.
        val page = open<ManagerAccountFragment>(home, "joint/managerSecondaryAccount", "vin" to vin, "main_user" to true, tab = ViewIds.nav_home_garage)
        // An absent adapter counts as zero items, so the wait lasts until the first load has put
        // at least one row in the list; row and invite rely on that.
        settle("user list") { (page.requireView().findViewById<RecyclerView>(ViewIds.rvContent).adapter?.itemCount ?: 0) > 0 }
        return page
    }

    private fun row(page: Fragment, position: Int): View {
        val list = page.requireView().findViewById<RecyclerView>(ViewIds.rvContent)
        // Scrolling only asks for the position. The holder exists after a later layout pass, which
        // is what the wait polls for before the same lookup is repeated.
        list.scrollToPosition(position)
        settle("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun manageCoUsersListsTheMainUserCoUsersAndOpenInvitations() {
        val owner = user("13900001091", "Ada", "Main")
        backend.addVehicle(owner, "LRRPEOPLE00001091", "Phantom", "IS_TELEMATIC")
        // Setting status on the returned record marks this co-user's invitation as redeemed; the
        // next invitation keeps whatever status addInvitation gives it.
        backend.addInvitation(owner, user("13900001092", "Bea", "Co"), "LRRPEOPLE00001091").status = "REDEEMED"
        backend.addInvitation(owner, user("13900001093", "Cy", "Pending"), "LRRPEOPLE00001091")
        val home = StartHarness.home(owner.phone)
        val page = users(home, "LRRPEOPLE00001091")
        // Three people are seeded, yet the adapter holds 4 items. Only positions 0 to 2 are
        // checked by name, with the owner first.
        assertEquals(4, page.requireView().findViewById<RecyclerView>(ViewIds.rvContent).adapter!!.itemCount)
        assertTrue(texts(row(page, 0)).contains("Ada Main"))
        assertTrue(texts(row(page, 1)).contains("Bea Co"))
        assertTrue(texts(row(page, 2)).contains("Cy Pending"))
        // With one co-user and one open invitation the invite button is offered; the test seeding
        // three invitations shows the opposite case.
        assertTrue(page.requireView().findViewById<View>(ViewIds.btnInvite).isShown)
    }

    /** From the list, the invite page: the number, the terms box, send and confirm. */
    private fun invite(home: HomeActivity, list: ManagerAccountFragment, phone: String): AddSecondaryAccountFragment {
        list.requireView().findViewById<View>(ViewIds.btnInvite).performClick()
        // The wait needs both the fragment type and its view, since requireView below throws while
        // the view is null.
        settle("invite page") { current(home) is AddSecondaryAccountFragment && current(home)!!.view != null }
        val page = current(home) as AddSecondaryAccountFragment
        val view = page.requireView()
        // The terms checkbox is waited for until it is shown, because it must be ticked before
        // sending.
        settle("co-user terms") { view.findViewById<View>(ViewIds.acceptCheckBox).isShown }
        view.findViewById<EditText>(ViewIds.et_secondary_phone_number).setText(phone)
        view.findViewById<CheckBox>(ViewIds.acceptCheckBox).isChecked = true
        view.findViewById<View>(ViewIds.btn_send_invitation).performClick()
        // Sending asks for confirmation in a dialog tagged confirmInviteDialog, whose bottom
        // button confirms. What follows depends on backend's answer, so each caller waits for its
        // own outcome.
        dialog(home, "confirmInviteDialog").findViewById<View>(ViewIds.bottomBtn).performClick()
        return page
    }

    @Test
    fun invitingACoUserByPhoneSendsAnInvitation() {
        val owner = user("13900001101", "Ada", "Main")
        user("13900001102", "Bea", "Co")
        backend.addVehicle(owner, "LRRPEOPLE00001101", "Phantom", "IS_TELEMATIC")
        val home = StartHarness.home(owner.phone)
        // 13900001102 was seeded as a user, so the invitation goes through.
        invite(home, users(home, "LRRPEOPLE00001101"), "13900001102")
        settle("back on the list") { current(home) is ManagerAccountFragment }
        val list = current(home) as ManagerAccountFragment
        // runCatching turns any exception thrown by row into false, so this outer wait keeps
        // polling until position 1 of the reloaded list shows the invitee.
        settle("invitee listed") { runCatching { texts(row(list, 1)).contains("Bea Co") }.getOrDefault(false) }
        // Exactly one invitation is stored, and it starts as OPEN.
        assertEquals(1, backend.invitations("LRRPEOPLE00001101").size)
        assertEquals("OPEN", backend.invitations("LRRPEOPLE00001101")[0].status)
    }

    @Test
    fun invitingAnUnknownPhoneOrOneselfGivesTheAppsMessage() {
        val owner = user("13900001103", "Ada", "Main")
        backend.addVehicle(owner, "LRRPEOPLE00001103", "Phantom", "IS_TELEMATIC")
        val home = StartHarness.home(owner.phone)
        // No user was seeded with 13900009999, so the invite ends in lmmFailedDialog, whose text
        // must be the app's no-user message.
        val page = invite(home, users(home, "LRRPEOPLE00001103"), "13900009999")
        val failed = dialog(home, "lmmFailedDialog")
        assertEquals(home.getString(StringResourceIds7.lmm_send_invitation_no_user_sheet_content),
            failed.findViewById<TextView>(ViewIds.desc).text.toString())
        // The failure dialog is closed, and its tag must leave the invite page's child fragments
        // before the second attempt. That attempt reuses the same page and phone field.
        failed.findViewById<View>(ViewIds.button_confirm).performClick()
        settle("failure closed") { page.childFragmentManager.findFragmentByTag("lmmFailedDialog") == null }
        val view = page.requireView()
        view.findViewById<EditText>(ViewIds.et_secondary_phone_number).setText(owner.phone)
        view.findViewById<View>(ViewIds.btn_send_invitation).performClick()
        dialog(home, "confirmInviteDialog").findViewById<View>(ViewIds.bottomBtn).performClick()
        // The second failure reuses the lmmFailedDialog tag, so the wait compares its text, now
        // the main-user message, rather than only its presence.
        settle("own number refused") {
            dialog(home, "lmmFailedDialog").findViewById<TextView>(ViewIds.desc).text.toString() ==
                home.getString(StringResourceIds7.lmm_invite_main_user_sheet_content)
        }
        // Neither attempt stored an invitation for the vehicle.
        assertTrue(backend.invitations("LRRPEOPLE00001103").isEmpty())
    }

    @Test
    fun removingACoUserEndsTheSharing() {
        val owner = user("13900001111", "Ada", "Main")
        val coUser = user("13900001112", "Bea", "Co")
        backend.addVehicle(owner, "LRRPEOPLE00001111", "Phantom", "IS_TELEMATIC")
        // A redeemed invitation makes Bea a co-user at position 1, where the delete icon starts
        // the removal.
        val invitation = backend.addInvitation(owner, coUser, "LRRPEOPLE00001111").apply { status = "REDEEMED" }
        val home = StartHarness.home(owner.phone)
        row(users(home, "LRRPEOPLE00001111"), 1).findViewById<View>(ViewIds.ivDelete).performClick()
        settle("removal page") { current(home) is RemovalCoUserFragment && current(home)!!.view != null }
        // The removal screen is Compose, so its confirm button is found by its text through
        // tapCompose rather than by a view id.
        tapCompose(current(home)!!.requireView(), home.getString(StringResourceIds.lmm_removal_co_user_confirm_button))
        // removed is a flag on backend's invitation record. The test ends once the list page is
        // current again.
        settle("co-user removed") { invitation.removed }
        settle("back on the list") { current(home) is ManagerAccountFragment }
    }

    @Test
    fun invitationHistoryHasATabPerStatus() {
        val owner = user("13900001121", "Ada", "Main")
        backend.addVehicle(owner, "LRRPEOPLE00001121", "Phantom", "IS_TELEMATIC")
        backend.addInvitation(owner, user("13900001122", "Bea", "Co"), "LRRPEOPLE00001121").status = "REJECTED"
        // Moves the second invitation's time 8 days earlier: 8 × 24 × 3,600,000 ms = 691,200,000
        // ms. The third invitation is left as seeded.
        backend.addInvitation(owner, user("13900001123", "Cy", "Late"), "LRRPEOPLE00001121").invitationTime -= 8 * 24 * 3600_000L
        backend.addInvitation(owner, user("13900001124", "Di", "Open"), "LRRPEOPLE00001121")
        val home = StartHarness.home(owner.phone)
        users(home, "LRRPEOPLE00001121").requireView().findViewById<View>(ViewIds.tvInviteHistory).performClick()
        settle("history") { current(home) is InvitationHistoryFragment && current(home)!!.view != null }
        val tabs = current(home)!!.requireView().findViewById<TabLayout>(ViewIds.tab_layout)
        // Tabs appear after the history loads, so the count is polled until it reaches 3.
        settle("tabs") { tabs.tabCount == 3 }
        // Each tab has a custom view. Its first text is taken as the title, and the titles are
        // compared in order: all, expired, rejected.
        val titles = (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!).first() }
        assertEquals(listOf(StringResourceIds7.lmm_invitation_history_filter_all, StringResourceIds7.lmm_invitation_history_filter_expired,
            StringResourceIds7.lmm_invitation_history_filter_rejected).map { home.getString(it) }, titles)
    }

    @Test
    fun theInvitedUserAcceptsTheTermsAndTheInvitation() {
        val owner = user("13900001131", "Ada", "Main")
        val invitee = user("13900001132", "Bea", "Co")
        backend.addVehicle(owner, "LRRPEOPLE00001131", "Phantom", "IS_TELEMATIC")
        val invitation = backend.addInvitation(owner, invitee, "LRRPEOPLE00001131")
        // Home starts as the invitee, who sees the invitation from the other side.
        val home = StartHarness.home(invitee.phone)
        // The detail page is opened directly by route with the invitation's id.
        val page = open<InvitationEventDetailFragment>(home, "joint/invitationDetail", "invitationId" to invitation.id, tab = ViewIds.nav_home_garage)
        // Ticking select all on the Compose terms list is what lets the accept button enable; the
        // wait below polls for it.
        tapCompose(page.requireView(), home.getString(StringResourceIds.cdp_terms_select_all))
        // The accept button is looked up inside the layout for an open invitation.
        val accept = page.requireView().findViewById<View>(ViewIds.layout_status_open_item).findViewById<View>(ViewIds.btn_confirm)
        settle("accept enabled") { accept.isEnabled }
        accept.performClick()
        settle("accepted") { invitation.status == "REDEEMED" }
        // Accepting also records the invitee's acceptance of the RR_LMM_INVITEE document at the
        // version backend currently holds.
        assertEquals(backend.documentVersion("RR_LMM_INVITEE"), backend.acceptedVersion(invitee.phone, "RR_LMM_INVITEE"))
    }

    @Test
    fun withdrawingAnOpenInvitationClosesIt() {
        val owner = user("13900001141", "Ada", "Main")
        backend.addVehicle(owner, "LRRPEOPLE00001141", "Phantom", "IS_TELEMATIC")
        val invitation = backend.addInvitation(owner, user("13900001142", "Cy", "Pending"), "LRRPEOPLE00001141")
        val home = StartHarness.home(owner.phone)
        val page = users(home, "LRRPEOPLE00001141")
        // Row 1 is the open invitation. Its delete icon, unlike a co-user's, brings up a dialog
        // tagged dialog_unable_invite whose bottom button withdraws the invitation.
        row(page, 1).findViewById<View>(ViewIds.ivDelete).performClick()
        dialog(home, "dialog_unable_invite").findViewById<View>(ViewIds.bottomBtn).performClick()
        settle("withdrawn") { invitation.status == "WITHDRAWN" }
        // After withdrawal the list is reloaded and must hold 2 items.
        settle("list without it") { page.requireView().findViewById<RecyclerView>(ViewIds.rvContent).adapter!!.itemCount == 2 }
    }

    @Test
    fun aVehicleWithEveryPlaceTakenOffersNoInvitation() {
        val owner = user("13900001151", "Ada", "Main")
        backend.addVehicle(owner, "LRRPEOPLE00001151", "Phantom", "IS_TELEMATIC")
        // Seeds three invitations, for phones 13900001152 to 13900001154, with the status
        // addInvitation gives them.
        for (n in 2..4) backend.addInvitation(owner, user("1390000115$n", "Co", "User$n"), "LRRPEOPLE00001151")
        val home = StartHarness.home(owner.phone)
        val page = users(home, "LRRPEOPLE00001151")
        page.requireView().findViewById<View>(ViewIds.btnInvite).performClick()
        // With these three invitations, the invite button shows a popup instead of opening the
        // invite page, and the list stays current.
        val popup = dialog(home, "dialog_unable_invite")
        assertTrue(texts(popup).contains(home.getString(StringResourceIds7.lmm_user_management_disable_invite_popup_title)))
        assertTrue(current(home) is ManagerAccountFragment)
    }

    @Test
    fun theInvitedUserRejectsTheInvitation() {
        val owner = user("13900001161", "Ada", "Main")
        val invitee = user("13900001162", "Bea", "Co")
        backend.addVehicle(owner, "LRRPEOPLE00001161", "Phantom", "IS_TELEMATIC")
        val invitation = backend.addInvitation(owner, invitee, "LRRPEOPLE00001161")
        val home = StartHarness.home(invitee.phone)
        val page = open<InvitationEventDetailFragment>(home, "joint/invitationDetail", "invitationId" to invitation.id, tab = ViewIds.nav_home_garage)
        // The buttons for an open invitation live in this layout, which is shown once the
        // invitation has loaded.
        val open = page.requireView().findViewById<View>(ViewIds.layout_status_open_item)
        settle("invitation") { open.isShown }
        open.findViewById<View>(ViewIds.btn_cancel).performClick()
        // The reject confirmation is a dialog the page keeps in a field. Its view exists only once
        // shown, which is what the wait checks.
        settle("reject alert") { page.confirmRejectInviteDialog?.view != null }
        page.confirmRejectInviteDialog!!.requireView().findViewById<View>(ViewIds.bottomBtn).performClick()
        settle("rejected") { invitation.status == "REJECTED" }
        // After rejecting, the detail page leaves the screen.
        settle("page closed") { current(home) !is InvitationEventDetailFragment }
    }
}
