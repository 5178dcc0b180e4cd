/*
 * Holds default string resource ids for the usage-restricted mapping alert, whose button leads to
 * the contact-us flow.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.StringResourceIds7

data class OtherAppUsefulLimitDialogData(
    override val title: Int = StringResourceIds7.lmm_mapping_alert_usage_restricted_title,
    override val desc: Int = StringResourceIds7.lmm_mapping_alert_usage_restricted_content,
    override val btnName: Int = StringResourceIds7.lmm_mapping_alert_usage_restricted_call_us
): LMMBusinessConflictData {
    override fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment?): Boolean {
        // The bundle and fragment are passed to contactUS unchanged, and context is unused.
        contactUS(bundle, fragment)
        return true
    }
}
