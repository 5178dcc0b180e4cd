/*
 * Confirmation popup shown before a remote vehicle command, with its icon, title, description and
 * button labels chosen by the command. It is built through create, which sets the vehicle and
 * command both directly and in the fragment arguments. onCreate reads them back, so an instance
 * the system recreates still has them before onViewCreated and countlyView use them. Either button
 * stores the never-show checkbox state in shared preferences under a key built from the command
 * and vehicle, then dismisses the popup and calls the caller's callback.
 */
package com.dordarex.whisperschina.home.garage.remote

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.databinding.DialogVehicleRemoteConfirmBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import com.dordarex.whisperschina.extensions.getPopupKey
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import unnamed.DrawableResources3
import unnamed.StringResourceIds7

class VehicleRemoteConfirmDialog : ActivePopupDialog<DialogVehicleRemoteConfirmBinding>() {

    lateinit var vehicle: VehicleBean
    lateinit var command: Command
    /**
     * Receives the never-show checkbox state when the confirm button is pressed. Like onSkip, it
     * is not stored in the arguments, so a recreated dialog starts with both callbacks null.
     */
    var onCheckNow: ((Boolean) -> Unit)? = null
    var onSkip: (() -> Unit)? = null

    companion object {

        fun create(
            vehicle: VehicleBean,
            command: Command,
            showBottomBtn: Boolean = false,
            showLogo: Boolean = false,
            canceledOnTouchOutside: Boolean = false
        ): VehicleRemoteConfirmDialog {
            return VehicleRemoteConfirmDialog().apply {
                setData(vehicle, command)
                // The canceledOnTouchOutside flag is stored under the cancel-button key. The
                // vehicle and command copies placed here are the ones onCreate restores.
                arguments = bundleOf(
                    "key_show_bottom_btn" to showBottomBtn,
                    "key_show_logo" to showLogo,
                    "key_show_cancel_btn" to canceledOnTouchOutside,
                    "vehicle" to vehicle,
                    "command" to command
                )
            }
        }

    }

    private fun setData(vehicle: VehicleBean, command: Command) {
        this.vehicle = vehicle
        this.command = command
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.get("vehicle") as? VehicleBean)?.let { vehicle = it }
        (arguments?.get("command") as? Command)?.let { command = it }
    }

    override fun countlyView(): CountlyView? {
        // The when has no else branch, so each Command value needs its own branch. Start climate
        // and stop climate share one tracking view.
        return when (command) {
            Command.UnLock -> CountCommonView(
                "remote",
                "remote:remote unlock confirm",
                "garage"
            )

            Command.Lock -> CountCommonView(
                "remote",
                "remote:remote lock confirm",
                "garage"
            )

            Command.StartClimate, Command.StopClimate -> CountCommonView(
                "remote",
                "remote:climateNowPopUp",
                "garage"
            )

            Command.DeparturePlan -> CountCommonView(
                "remote",
                "remote:departurePlanPopUp",
                "garage"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (command) {
            Command.UnLock -> {
                contentViewBinding?.ivIcon?.setImageResource(DrawableResources3.ic_remote_dialog_unlock)
                contentViewBinding?.tvTitle?.text = String.format(
                    getString(StringResourceIds7.vehicle_remote_unlock_dialog_title),
                    vehicle.modelName
                )
                contentViewBinding?.tvDescription?.text = String.format(
                    getString(StringResourceIds7.vehicle_remote_unlock_dialog_desc),
                    vehicle.modelName
                )
                contentViewBinding?.checkNowBtn?.setText(StringResourceIds7.vehicle_remote_unlock_dialog_confirm)
            }

            Command.Lock -> {
                contentViewBinding?.ivIcon?.setImageResource(DrawableResources3.ic_remote_dialog_lock)
                contentViewBinding?.tvTitle?.text = String.format(
                    getString(StringResourceIds7.vehicle_remote_lock_dialog_title),
                    vehicle.modelName
                )
                contentViewBinding?.tvDescription?.text = String.format(
                    getString(StringResourceIds7.vehicle_remote_lock_dialog_desc),
                    vehicle.modelName
                )
                contentViewBinding?.checkNowBtn?.setText(StringResourceIds7.vehicle_remote_lock_dialog_confirm)
            }

            Command.StartClimate -> {
                // With no telematic state for the VIN the vehicle counts as electric, so the
                // electric wording is the default.
                val garageStore = getGarageStore()
                val electricVehicle =
                    garageStore.getTelematicStateByVin(vehicle.vin)?.isElectricVehicle ?: true
                contentViewBinding?.ivIcon?.setImageResource(DrawableResources3.ic_remote_dialog_fan)
                contentViewBinding?.tvTitle?.setText(if (electricVehicle) StringResourceIds7.climate_now_start_popup_title else StringResourceIds7.oil_climate_now_start_popup_title)
                contentViewBinding?.tvDescription?.setText(if (electricVehicle) StringResourceIds7.climate_now_start_popup_desc else StringResourceIds7.oil_climate_now_start_popup_desc)
                contentViewBinding?.checkNowBtn?.setText(StringResourceIds7.climate_now_button_start)
                contentViewBinding?.skipBtn?.setText(StringResourceIds7.climate_now_button_cancel)
            }

            // Stop climate and departure plan keep the layout's own icon and texts, but they still
            // get the click listeners below.
            Command.StopClimate -> {

            }

            Command.DeparturePlan -> {

            }
        }

        // Tapping the never-show row flips the checkbox.
        contentViewBinding?.neverShowBtn?.setOnClickListener {
            toggleNeverShowCheckBox(
                it
            )
        }
        contentViewBinding?.skipBtn?.setOnClickListener { onSkipClicked(it) }
        contentViewBinding?.checkNowBtn?.setOnClickListener { onCheckNowClicked(it) }
    }

    private fun toggleNeverShowCheckBox(view: View) {
        contentViewBinding?.neverShowCb?.let {
            // Reads the current state through the binding again and writes its inverse; for
            // example, an unchecked box becomes checked.
            val neverShowChecked = contentViewBinding?.neverShowCb?.isChecked ?: false
            it.isChecked = !neverShowChecked
        }
    }


    /**
     * Writes false when the box is unchecked or the view is gone, so pressing either button clears
     * an earlier never-show choice for this command and vehicle.
     */
    private fun setNeverShowPopup() {
        SharedPreferenceUtil.setParam(
            requireContext(), command.getPopupKey(vehicle),
            contentViewBinding?.neverShowCb?.isChecked ?: false
        )
    }

    private fun onCheckNowClicked(view: View) {

        setNeverShowPopup()
        // Dismisses before invoking the callback, the reverse of the order in onSkipClicked. The
        // callback gets the checkbox state, or false if the binding is no longer available.
        dismiss()
        onCheckNow?.invoke(contentViewBinding?.neverShowCb?.isChecked ?: false)
    }

    private fun onSkipClicked(view: View) {
        setNeverShowPopup()
        // Skip passes no checkbox state, so the caller learns of the choice only through the
        // stored preference.
        onSkip?.invoke()
        dismiss()
    }

}
