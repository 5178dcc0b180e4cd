/*
 * Each show method turns one kind of remote-command failure into a RemoteErrorInfo. That info
 * holds texts from StringResourceIds7, a confirm label, a cancel-button flag and a fixed tag, and
 * the method passes it to addAndScheduleTask. The methods are interface defaults, so any
 * implementing screen inherits them and supplies its own Context and FragmentManager. Each failure
 * kind has its own tag, so two kinds can show at once while a repeat of the same kind is dropped.
 * Only the server-unavailable dialog shows a cancel button and sets a confirm action.
 */
package com.dordarex.whisperschina.home.garage.remote

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.dordarex.whisperschina.model.bean.RemoteErrorInfo
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateErrorBean
import unnamed.StringResourceIds7

/**
 * Error dialogs of remote vehicle commands. Every dialog goes through addAndScheduleTask, which
 * shows one dialog per tag at a time.
 */
interface RemoteErrorHandler {

    fun showConnectionErrorDialog(context: Context, manager: FragmentManager) {
        addAndScheduleTask(
            context, manager, RemoteErrorInfo(
                title = context.getString(StringResourceIds7.vehicle_remote_failed_no_network_title),
                desc = context.getString(StringResourceIds7.vehicle_remote_failed_request_not_sent),
                confirmText = context.getString(StringResourceIds7.ok),
                showCancelBtn = false,
                tag = "remote_connection_error"
            )
        )
    }

    /**
     * Same title and description as showServerUnavailableDialog, but with its own tag, no cancel
     * button and no retry.
     */
    fun showEventCommonError(context: Context, manager: FragmentManager) {
        addAndScheduleTask(
            context, manager, RemoteErrorInfo(
                title = context.getString(StringResourceIds7.vehicle_remote_failed_something_wrong),
                desc = context.getString(StringResourceIds7.vehicle_remote_failed_common),
                confirmText = context.getString(StringResourceIds7.ok),
                showCancelBtn = false,
                tag = "remote_event_common_error"
            )
        )
    }

    /**
     * The electric and the combustion vehicle each have their own text.
     */
    fun showCommandCanceledDialog(context: Context, manager: FragmentManager, isElectricVehicle: Boolean) {
        // Only a resource id is chosen here; it is turned into text with getString below.
        val desc = if (isElectricVehicle) {
            StringResourceIds7.vehicle_remote_function_unavailable
        } else {
            StringResourceIds7.vehicle_remote_function_unavailable_oil
        }
        // This dialog passes no title text, and its confirm label is its own resource rather than
        // the shared OK.
        addAndScheduleTask(
            context, manager, RemoteErrorInfo(
                title = "",
                desc = context.getString(desc),
                confirmText = context.getString(StringResourceIds7.vehicle_remote_function_unavailable_dialog_confirm),
                showCancelBtn = false,
                tag = "remote_command_canceled"
            )
        )
    }

    /**
     * Confirming sends the same command again.
     */
    fun showServerUnavailableDialog(
        context: Context,
        manager: FragmentManager,
        command: Command?,
        retry: (Command?) -> Unit
    ) {
        // The command is handed back to retry exactly as received, even when it is null. While
        // this dialog is open, another server failure shows nothing new.
        addAndScheduleTask(
            context, manager, RemoteErrorInfo(
                title = context.getString(StringResourceIds7.vehicle_remote_failed_something_wrong),
                desc = context.getString(StringResourceIds7.vehicle_remote_failed_common),
                confirmText = context.getString(StringResourceIds7.ok),
                showCancelBtn = true,
                btnConfirmClick = { retry(command) },
                tag = "remote_server_unavailable"
            )
        )
    }

    fun showEventErrorDialog(context: Context, manager: FragmentManager, bean: RemoteEventStateErrorBean) {
        // Title and description fall back separately: a bean with only a description still gets
        // the generic title.
        addAndScheduleTask(
            context, manager, RemoteErrorInfo(
                title = bean.title ?: context.getString(StringResourceIds7.vehicle_remote_failed_something_wrong),
                desc = bean.description ?: context.getString(StringResourceIds7.vehicle_remote_failed_common),
                confirmText = context.getString(StringResourceIds7.ok),
                showCancelBtn = false,
                tag = "remote_event_error"
            )
        )
    }

    /**
     * Shows the dialog unless one with the same tag is already showing, or the fragment manager
     * has saved its state.
     */
    fun addAndScheduleTask(context: Context, manager: FragmentManager, info: RemoteErrorInfo) {
        // A dialog asked for after the state is saved, or while its tag is showing, is dropped,
        // not deferred. Showing a fragment after the manager has saved its state would throw
        // IllegalStateException.
        if (manager.isStateSaved || manager.findFragmentByTag(info.tag) != null) return
        VehicleRemoteErrorDialog.create(
            confirmText = info.confirmText,
            showCancelBtn = info.showCancelBtn,
            btnConfirmClick = info.btnConfirmClick
        ).apply {
            // The text is set before showNow, so it is in place when the dialog first appears.
            // showNow commits at once, so findFragmentByTag sees it on the very next call.
            setErrorMessage(info.title, info.desc)
        }.showNow(manager, info.tag)
    }
}
