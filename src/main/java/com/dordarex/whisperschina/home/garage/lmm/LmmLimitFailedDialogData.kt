/*
 * Dialog data for co-user creation that fails on the number limit, with an OK button.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.StringResourceIds

data class LmmLimitFailedDialogData(
  override val title: Int  = StringResourceIds.lmm_fail_to_create_co_user_title,
  override val desc: Int  = StringResourceIds.lmm_fail_to_create_co_user_number_limit_content,
  override val btnName: Int  = StringResourceIds.lmm_fail_to_create_co_user_ok_button,
): LMMBusinessConflictData {

    /**
     * Takes no action and ignores the bundle and fragment; returning true is the button's only
     * effect.
     */
    override fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment?): Boolean {
       return true
    }

}
