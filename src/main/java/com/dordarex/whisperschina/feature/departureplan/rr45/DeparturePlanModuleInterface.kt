/*
 * Declares the dialogs a departure plan screen can show for remote command outcomes and errors;
 * every method needs a Context and a FragmentManager, so callers must supply a host that can
 * display fragments.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateErrorBean

interface DeparturePlanModuleInterface {

    fun showCommandCanceledDialog(context: Context, fm: FragmentManager, isElectricVehicle: Boolean)
    fun showConnectionErrorDialog(context: Context, fm: FragmentManager)
    fun showEventErrorDialog(context: Context, fm: FragmentManager, bean: RemoteEventStateErrorBean)
    /**
     * retry takes the same nullable Command type as command, so a null command is accepted here.
     */
    fun showServerUnavailableDialog(context: Context, fm: FragmentManager, command: Command?, retry: (Command?) -> Unit)
    fun showEventCommonError(context: Context, fm: FragmentManager)
}
