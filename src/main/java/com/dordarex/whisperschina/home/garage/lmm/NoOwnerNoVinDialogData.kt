/*
 * Holds default string resource ids for the not-owner mapping alert, whose single button opens the
 * general dealer list.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import unnamed.StringResourceIds7

data class NoOwnerNoVinDialogData(
    override val title: Int = StringResourceIds7.lmm_mapping_alert_not_own_title,
    override val desc: Int = StringResourceIds7.lmm_mapping_alert_not_own_content,
    override val btnName: Int = StringResourceIds7.lmm_mapping_alert_not_own_find_dealer
): LMMBusinessConflictData {
    override fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment?): Boolean {
        // A new DealerNavigationRoute is built on each click, and the fragment is passed on as
        // given, even when null.
        DealerNavigationRoute().apply {
            navigateToGeneralDealerList(fragment, "")
        }
        // Returns true once navigation has been requested, whatever that call did.
        return true
    }
}
