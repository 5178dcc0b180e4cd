/*
 * Holds default string resource ids for the alert saying a removal is already in process; its
 * button only acknowledges.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.StringResourceIds7

data class OtherAppDeletingDialogData(
    override val title: Int = StringResourceIds7.lmm_mapping_alert_removal_in_process_title,
    override val desc: Int = StringResourceIds7.lmm_mapping_alert_removal_in_process_content,
    override val btnName: Int = StringResourceIds7.lmm_mapping_alert_removal_in_process_ok
): LMMBusinessConflictData {
    /**
     * Returns true without using context, bundle or fragment.
     */
    override fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment?): Boolean {
        return true
    }
}
