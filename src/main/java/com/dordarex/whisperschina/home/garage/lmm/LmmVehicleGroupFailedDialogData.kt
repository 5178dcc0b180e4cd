/*
 * Holds the alert shown when creating a co-user fails, with default title, description and button
 * string resource ids.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.StringResourceIds7

data class LmmVehicleGroupFailedDialogData(
    override val title: Int = StringResourceIds7.lmm_fail_to_create_co_user_title,
    override val desc: Int = StringResourceIds7.lmm_fail_to_create_co_user_operation_vehicle_content,
    override val btnName: Int = StringResourceIds7.lmm_fail_to_create_co_user_ok_button
): LMMBusinessConflictData {
    /**
     * The button handler does nothing beyond returning true, and ignores context, bundle and
     * fragment.
     */
    override fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment?): Boolean {
        return true
    }
}
