/*
 * Turns each remote result emitted by the vehicle view model into UI feedback on the telematic
 * fragment. The returned block collects remoteResultFlow, so it stays suspended until that flow
 * completes or the launching coroutine is cancelled. Every handled action first hides the remote
 * page toast. It then stops the remote view's loading state for the action's command and may show
 * a dialog or a success toast. Actions not listed are ignored.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import com.dordarex.whisperschina.core.base.ext.hidePageToast
import com.dordarex.whisperschina.core.base.ext.showPageToast
import com.dordarex.whisperschina.core.base.ext.ToastParameter
import com.dordarex.whisperschina.extensions.getEventSuccessToastRes
import com.dordarex.whisperschina.service.wrcs.model.Command

import kotlinx.coroutines.CoroutineScope

// Collects remote command results and updates toast, loading state and dialogs accordingly.
internal fun observeRemoteUiActions(fragment: TelematicVehicleFragment): suspend CoroutineScope.() -> Unit = {
    fragment.vehicleViewModel.remoteResultFlow.collect { action ->
        when (action) {
            is BaseVehicleViewModel.RemoteUiAction.EventCommonError -> {
                fragment.contentViewBinding.toastContainer.hidePageToast(ToastParameter.remote)
                val context = fragment.requireContext()
                val parentFragmentManager = fragment.parentFragmentManager
                fragment.showEventCommonError(context, parentFragmentManager)
                fragment.contentViewBinding.lsc.remoteView.stopLoading(action.command)
            }
            is BaseVehicleViewModel.RemoteUiAction.EventSuccess -> {
                fragment.contentViewBinding.toastContainer.hidePageToast(ToastParameter.remote)
                val remoteView = fragment.contentViewBinding.lsc.remoteView
                remoteView.stopLoading(action.command)
                val command = action.command
                // The success toast appears only when a command is attached, but the loading stop
                // above runs either way.
                if (command != null) {
                    val context = fragment.requireContext()
                    // If the vehicle value is not loaded yet, a fallback vin is used and a null
                    // model name is passed into the string format.
                    val vin = fragment.vehicleViewModel.vehicle.value?.vin ?: ""
                    val eventSuccessToastRes = command.getEventSuccessToastRes(vin)
                    val string = context.getString(eventSuccessToastRes, fragment.vehicleViewModel.vehicle.value?.modelName)
                    fragment.contentViewBinding.toastContainer.showPageToast(string, ToastParameter.remote)
                }
                // Only a successful StartClimate also refreshes the climate-now state.
                if (action.command == Command.StartClimate) {
                    fragment.updateClimateNowState()
                }
            }
            is BaseVehicleViewModel.RemoteUiAction.EventStateError -> {
                fragment.contentViewBinding.toastContainer.hidePageToast(ToastParameter.remote)
                val bean = action.bean
                // Without a bean there is no error detail to show, so no dialog opens, but loading
                // still stops below.
                if (bean != null) {
                    val context = fragment.requireContext()
                    val parentFragmentManager = fragment.parentFragmentManager
                    fragment.showEventErrorDialog(context, parentFragmentManager, bean)
                }
                fragment.contentViewBinding.lsc.remoteView.stopLoading(action.command)
            }
            is BaseVehicleViewModel.RemoteUiAction.NoNetworkError -> {
                fragment.contentViewBinding.toastContainer.hidePageToast(ToastParameter.remote)
                fragment.contentViewBinding.lsc.remoteView.stopLoading(action.command)
                // Here loading stops before the connection dialog opens, while the common-error
                // branch shows its dialog first.
                val context = fragment.requireContext()
                val parentFragmentManager = fragment.parentFragmentManager
                fragment.showConnectionErrorDialog(context, parentFragmentManager)
            }
            is BaseVehicleViewModel.RemoteUiAction.CommandError -> {
                fragment.contentViewBinding.toastContainer.hidePageToast(ToastParameter.remote)
                val command = action.command
                // The retry dialog needs a command, so without one only the loading state is
                // cleared.
                if (command != null) {
                    val context = fragment.requireContext()
                    val parentFragmentManager = fragment.parentFragmentManager
                    // The retry callback resends through remoteControl with the original
                    // parameter. It uses the command the dialog hands back or, if that is null,
                    // the command that failed.
                    fragment.showServerUnavailableDialog(context, parentFragmentManager, command) { retryCommand ->
                        fragment.vehicleViewModel.remoteControl(retryCommand ?: command, action.parameter)
                    }
                }
                fragment.contentViewBinding.lsc.remoteView.stopLoading(action.command)
            }
            else -> {}
        }
    }
}
