/*
 * Holds default string resource ids for the generic mapping error alert, whose button leads to the
 * contact-us flow.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.StringResourceIds7

data class OtherErrorDialogData(
    override val title: Int = StringResourceIds7.lmm_mapping_alert_wrong_title,
    override val desc: Int = StringResourceIds7.lmm_mapping_alert_wrong_content,
    override val btnName: Int = StringResourceIds7.lmm_mapping_alert_wrong_call_us
): LMMBusinessConflictData {
    override fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment?): Boolean {
        // The bundle and fragment go to contactUS unchanged, and true is returned afterwards.
        contactUS(bundle, fragment)
        return true
    }
}
