/*
 * Conflict-dialog data for an account mismatch, with string resource ids defaulting to the
 * id-not-match title, text and log-out button.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.BaseApplication
import unnamed.StringResourceIds

data class AccountNotMatchDialogData(
    override val title: Int  = StringResourceIds.lmm_mapping_alert_id_not_match_title,
    override val desc: Int  = StringResourceIds.lmm_mapping_alert_id_not_match_content,
    override val btnName: Int  = StringResourceIds.lmm_mapping_alert_id_not_match_log_out,
): LMMBusinessConflictData {

    /**
     * Logs out through the application singleton, ignoring the bundle and fragment, and always
     * returns true.
     */
    override fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment?): Boolean {
        BaseApplication.get().logout()
        return true
    }

}
