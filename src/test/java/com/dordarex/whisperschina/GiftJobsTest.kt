/*
 * Robolectric tests that drive a vehicle's gift flow from the intro card to the address form or
 * the status page. Each test seeds a user, a telematic vehicle and a gift record with `owner`, may
 * fill address fields with `addressBut`, signs in through `StartHarness.home` and opens a route in
 * the garage tab. `settle` then polls until the views or the seeded gift object reach the expected
 * state. The gift's status decides where the same intro tap leads, and the tests read the stored
 * address back from that same object.
 */
package com.dordarex.whisperschina

import android.view.View
import android.widget.TextView
import com.dordarex.whisperschina.StartHarness.composeTexts
import com.dordarex.whisperschina.StartHarness.current
import com.dordarex.whisperschina.StartHarness.open
import com.dordarex.whisperschina.StartHarness.settle
import com.dordarex.whisperschina.StartHarness.tapCompose
import com.dordarex.whisperschina.StartHarness.texts
import com.dordarex.whisperschina.feature.gift.delivery.GiftDeliveryInformationFragment
import com.dordarex.whisperschina.feature.gift.detail.GiftStatusDetailFragment
import com.dordarex.whisperschina.feature.gift.intro.GiftIntroFragment
import com.dordarex.whisperschina.feature.gift.transition.GiftTransitionFragment
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.DeliveryEditStreetFragment
import com.dordarex.whisperschina.uikit.edittext.RRCountEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.StringResourceIds7
import unnamed.ViewIds

/** The connected-drive gift of a vehicle: intro, hand-off, delivery address and status. */
@RunWith(RobolectricTestRunner::class)
class GiftJobsTest : StandInTest() {
    /**
     * Returns whatever `addGift` returns, because `let` yields its last expression; the tests use
     * it as the gift's JsonObject. The vehicle is always seeded as "IS_TELEMATIC" with the shared
     * harness password.
     */
    private fun owner(phone: String, vin: String, status: String) = backend.addUser(phone, StartHarness.PASSWORD).let {
        backend.addVehicle(it, vin, "Spectre", "IS_TELEMATIC")
        backend.addGift(it, vin, status, "Silver Spirit of Ecstasy")
    }

    @Test
    fun giftIntroOfAVehicleShowsTheGiftAndALockedCardUntilActivation() {
        // With status NO_ACTIVATION, tapping the card should only raise a toast and stay on the
        // intro.
        owner("13900001541", "LRRGIFT000001541", "NO_ACTIVATION")
        val home = StartHarness.home("13900001541")
        val intro = open<GiftIntroFragment>(home, "/cdGift/intro", "vin" to "LRRGIFT000001541", tab = ViewIds.nav_home_garage)
        settle("intro") { composeTexts(intro.requireView()).any { it.contains("Silver Spirit of Ecstasy") } }
        tapCompose(intro.requireView(), composeTexts(intro.requireView()).first { it.contains("A gift for your") })
        // Any toast counts here; the assertion below proves that no navigation happened.
        settle("locked toast") { ShadowToast.getLatestToast() != null }
        assertTrue(current(home) is GiftIntroFragment)
    }

    /**
     * Writes seven address fields onto the gift, skipping any key named in `missing`. For example,
     * passing "street" leaves six fields, so the form starts incomplete. Passing nothing fills
     * every field.
     */
    private fun addressBut(gift: com.google.gson.JsonObject, phone: String, vararg missing: String) {
        for ((k, v) in listOf("userName" to "Ada Main", "phoneNo" to phone, "provinceCode" to "31", "cityCode" to "3101",
            "province" to "Shanghai", "city" to "Shanghai", "street" to "1 Bund Road")) {
            if (k !in missing) gift.addProperty(k, v)
        }
    }

    @Test
    fun handOffOpensThePageOfTheGiftsStatus() {
        // The hand-off page hosts the delivery form as a child fragment in `fragmentContainer`,
        // not on the home stack. That is why the lookup goes through `childFragmentManager`.
        addressBut(owner("13900001551", "LRRGIFT000001551", "ACTIVATED_NO_ADDRESS"), "13900001551", "street")
        val home = StartHarness.home("13900001551")
        val handOff = open<GiftTransitionFragment>(home, "/cdGift/transition", tab = ViewIds.nav_home_garage)
        settle("delivery form") { handOff.childFragmentManager.findFragmentById(ViewIds.fragmentContainer) is GiftDeliveryInformationFragment }
        val form = handOff.childFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!
        // Seeing "Ada Main" shows the form was prefilled from the seeded gift.
        settle("form filled") { texts(form.requireView()).contains("Ada Main") }
    }

    @Test
    fun deliveryAddressNeedsEveryFieldThenIsStored() {
        val gift = owner("13900001561", "LRRGIFT000001561", "ACTIVATED_NO_ADDRESS")
        addressBut(gift, "13900001561", "street")
        val home = StartHarness.home("13900001561")
        val intro = open<GiftIntroFragment>(home, "/cdGift/intro", "vin" to "LRRGIFT000001561", tab = ViewIds.nav_home_garage)
        settle("intro") { composeTexts(intro.requireView()).any { it.contains("A gift for your") } }
        tapCompose(intro.requireView(), composeTexts(intro.requireView()).first { it.contains("A gift for your") })
        settle("delivery form") { current(home) is GiftDeliveryInformationFragment && current(home)!!.view != null }
        val form = current(home)!!
        val confirm = form.requireView().findViewById<View>(ViewIds.btn_confirm)
        settle("form filled") { texts(form.requireView()).contains("Ada Main") }
        // The confirm button stays disabled while the street field is absent.
        assertFalse(confirm.isEnabled)
        // The click goes on the name view inside the `delivery_address` row, and it opens the
        // street editor.
        form.requireView().findViewById<View>(ViewIds.delivery_address).findViewById<View>(ViewIds.tv_value_name).performClick()
        settle("street page") { current(home) is DeliveryEditStreetFragment && current(home)!!.view != null }
        val street = current(home)!!.requireView()
        street.findViewById<RRCountEditText>(ViewIds.et_street).editText.setText("1 Bund Road")
        street.findViewById<View>(ViewIds.confirmBtn).performClick()
        // Looks up `btn_confirm` again on every call, so it reads whichever fragment is current
        // after returning from the street page rather than the view captured earlier.
        val again = { current(home)?.view?.findViewById<View>(ViewIds.btn_confirm) }
        settle("confirm enabled") { current(home) is GiftDeliveryInformationFragment && again()?.isEnabled == true }
        again()!!.performClick()
        // Polled because the status only changes once the submit has gone through; the other
        // fields are checked after that.
        settle("address stored") { gift.get("cdGiftStatus").asString == "ACTIVATED_HAS_ADDRESS" }
        assertEquals("1 Bund Road", gift.get("street").asString)
        // The phone stays the seeded one, since the flow never edits it.
        assertEquals("13900001561", gift.get("phoneNo").asString)
    }

    @Test
    fun aBlankStreetIsRefusedWithTheAppsMessage() {
        val gift = owner("13900001562", "LRRGIFT000001562", "ACTIVATED_NO_ADDRESS")
        addressBut(gift, "13900001562")
        // A single space fills every field, so confirm enables, but the street is blank.
        gift.addProperty("street", " ")
        val home = StartHarness.home("13900001562")
        // Opens the form directly; the order id is "GIFT-" followed by the VIN.
        val form = open<GiftDeliveryInformationFragment>(home, "/cdGift/delivery", "orderId" to "GIFT-LRRGIFT000001562", tab = ViewIds.nav_home_garage)
        val confirm = form.requireView().findViewById<View>(ViewIds.btn_confirm)
        settle("form filled") { confirm.isEnabled }
        confirm.performClick()
        settle("error toast") { ShadowToast.getLatestToast() != null }
        // Expects the toast view to contain exactly one text, the common server-error string in
        // upper case.
        assertEquals(listOf(home.getString(StringResourceIds7.common_server_error).uppercase()), texts(ShadowToast.getLatestToast().view!!))
        // The refused submit leaves the status unchanged.
        assertEquals("ACTIVATED_NO_ADDRESS", gift.get("cdGiftStatus").asString)
    }

    @Test
    fun statusDetailShowsThePrizeWhereItGoesAndWhenItWasClaimed() {
        // With ACTIVATED_HAS_ADDRESS and a full address, the same intro tap leads to the status
        // page instead of the form.
        addressBut(owner("13900001571", "LRRGIFT000001571", "ACTIVATED_HAS_ADDRESS"), "13900001571")
        val home = StartHarness.home("13900001571")
        val intro = open<GiftIntroFragment>(home, "/cdGift/intro", "vin" to "LRRGIFT000001571", tab = ViewIds.nav_home_garage)
        settle("intro") { composeTexts(intro.requireView()).any { it.contains("A gift for your") } }
        tapCompose(intro.requireView(), composeTexts(intro.requireView()).first { it.contains("A gift for your") })
        settle("status page") { (current(home) as? GiftStatusDetailFragment)?.view != null }
        val page = current(home)!!.requireView()
        // View texts and Compose texts are merged because the prize and the street may render in
        // either.
        settle("status detail") { (texts(page) + composeTexts(page)).let { t -> t.any { it.contains("Silver Spirit of Ecstasy") } && t.any { it.contains("1 Bund Road") } } }
        // Checks only the shape yyyy-MM-dd HH:mm, not a particular time.
        assertTrue(page.findViewById<TextView>(ViewIds.tv_create_time).text.contains(Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}""")))
    }
}
