/*
 * Gives the departure plan feature the app's remote-command error handling by implementing both
 * DeparturePlanModuleInterface and RemoteErrorHandler. Every override just calls
 * RemoteErrorHandler's implementation, so any change to dialogs or task scheduling belongs there.
 */
package com.dordarex.whisperschina.module

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.dordarex.whisperschina.feature.departureplan.rr45.DeparturePlanModuleInterface
import com.dordarex.whisperschina.home.garage.remote.RemoteErrorHandler
import com.dordarex.whisperschina.model.bean.RemoteErrorInfo
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateErrorBean

class DeparturePlanModuleImplements : DeparturePlanModuleInterface, RemoteErrorHandler {

    /**
     * The arguments go on unchanged to RemoteErrorHandler.
     */
    override fun addAndScheduleTask(context: Context, manager: FragmentManager, info: RemoteErrorInfo) {
        // The super<RemoteErrorHandler> qualifier picks which supertype's body runs; the same form
        // is used in each override below.
        super<RemoteErrorHandler>.addAndScheduleTask(context, manager, info)
    }

    override fun showCommandCanceledDialog(context: Context, fm: FragmentManager, isElectricVehicle: Boolean) {
        super<RemoteErrorHandler>.showCommandCanceledDialog(context, fm, isElectricVehicle)
    }

    override fun showConnectionErrorDialog(context: Context, fm: FragmentManager) {
        super<RemoteErrorHandler>.showConnectionErrorDialog(context, fm)
    }

    override fun showEventCommonError(context: Context, fm: FragmentManager) {
        super<RemoteErrorHandler>.showEventCommonError(context, fm)
    }

    override fun showEventErrorDialog(context: Context, fm: FragmentManager, bean: RemoteEventStateErrorBean) {
        super<RemoteErrorHandler>.showEventErrorDialog(context, fm, bean)
    }

    /**
     * The command may be null, and it is passed along with the retry callback exactly as given.
     */
    override fun showServerUnavailableDialog(
        context: Context,
        fm: FragmentManager,
        command: Command?,
        retry: (Command?) -> Unit,
    ) {
        // No retry logic is added here; whether and when retry runs is up to RemoteErrorHandler.
        super<RemoteErrorHandler>.showServerUnavailableDialog(context, fm, command, retry)
    }
}
