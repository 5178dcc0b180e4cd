/*
 * Dialog data for a failure to create a co-user, with matching default title, text and button
 * strings.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.StringResourceIds

data class LmmCommonFailedDialogData(
    override val title: Int  = StringResourceIds.lmm_fail_to_create_co_user_title,
    override val desc: Int  = StringResourceIds.lmm_fail_to_create_co_user_content,
    override val btnName: Int  = StringResourceIds.lmm_fail_to_create_co_user_button,
): LMMBusinessConflictData {

    /**
     * Hands off to contactUS, which dials the hotline or opens support, and always returns true.
     */
    override fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment?): Boolean {
        contactUS(bundle, fragment)
        return true
    }

}
