/*
 * Opens the dealer list and dealer detail screens through the NavController found from a fragment,
 * passing arguments under string bundle keys. After each navigation call it logs an entry event
 * through DealerCountLy.
 */
package com.dordarex.whisperschina.home.garage.dealer

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName

class DealerNavigationRoute {

    /**
     * A null fragment skips navigation, yet the list-entry event is still logged.
     */
    fun navigateToGeneralDealerList(
        fragment: Fragment?,
        entrance: String,
        tabName: String = "garage"
    ) {
        fragment?.findNavController()?.navigateByPath(
            "dealer/generalList", bundleOf(
                "entrance" to entrance,
                "tabName" to tabName
            )
        )
        DealerCountLy.enterDealerListEvent(entrance)
    }


    /**
     * tableName is passed under the key tabName, and only the dealer's dealershipNumber is sent
     * rather than the Dealer. The logged event gets empty strings for a null entrance or company
     * name, and always the label both.
     */
    fun navigateToGeneralDealerDetail(
        fragment: Fragment,
        dealer: Dealer,
        entrance: String?,
        tableName: String = "garage",
        defaultShowOS: Boolean = true,
        hideShowroomDealer: Boolean? = null
    ) {
        with(NavControllerExtension) {
            fragment.findNavController().navigateSafe(
                "dealer/detail", bundleOf(
                    "tabName" to tableName,
                    "entrance" to entrance,
                    "dealerNo" to dealer.dealershipNumber,
                    "is_dealer_os" to defaultShowOS,
                    "hideShowroomDealer" to hideShowroomDealer
                )
            )
        }
        DealerCountLy.enterDealerDetailEvent(entrance?:"", dealer.getPreferredCompanyName()?:"","both")
    }

}
