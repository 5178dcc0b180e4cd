/*
 * A dialog shown after a wall box is bound. It lists vehicles, each with an easy-charge switch,
 * and has a button that leads on to charging. onCreate reads the serial number from the arguments.
 * The view model is shared with the parent fragment, so the vehicle list it observes is the
 * parent's list. Flipping a switch asks the view model to set the opposite state for that
 * vehicle's VIN. The view model's loading, success and error actions then drive the activity's
 * loading indicator, the adapter's switch status, or a toast.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.DialogBindWallBoxSuccessBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.home.garage.wallbox.easycharge.BindEasyChargeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.easycharge.EasyChargeVehicleItem
import com.dordarex.whisperschina.home.garage.wallbox.easycharge.EasyChargeVehicleListAdapter
import com.dordarex.whisperschina.model.wallbox.getMessage
import unnamed.StringResourceIds

class BindWallBoxSuccessDialog : BaseDialogFragment() {
    private lateinit var binding: DialogBindWallBoxSuccessBinding

    // Shares the view model with the parent fragment
    private val easyChargeViewModel: BindEasyChargeViewModel by viewModels(
        ownerProducer = { requireParentFragment() })
    private val easyChargeVehicleListAdapter =
        EasyChargeVehicleListAdapter(
            true
        ).apply {
            // The adapter is built with the fragment instance, so switch taps reach
            // onVehicleSwitchClickListener through this reference, not through the view binding.
            onVehicleSwitchClickListener = this@BindWallBoxSuccessDialog::onVehicleSwitchClickListener
        }
    /**
     * Stays null if there are no arguments or the key is missing; switch requests then send an
     * empty serial number through orEmpty.
     */
    private var serialNumber: String? = null
    /**
     * Set by whoever shows the dialog; if it is left null, the charging button only closes the
     * dialog.
     */
    var toChargeCallback: (() -> Unit)? = null

    override fun countlyView(): CountlyView = CountCommonView(
        "Acme wall box",
        "Acme wall box:wall box binding success popup",
        "garage"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            serialNumber = getString("serialNumber")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBindWallBoxSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press or an outside tap then dismisses the dialog without calling toChargeCallback.
        isCancelable = true
        binding.vehicleList.layoutManager = LinearLayoutManager(requireContext())
        binding.vehicleList.adapter = easyChargeVehicleListAdapter
        setListener()
    }

    private fun setListener() {
        binding.btnToCharging.setOnClickListener { onToChargingClicked(it) }
        easyChargeViewModel.easyChargeItemList.observe(
            viewLifecycleOwner,
            ::onEasyChargeItemsChanged
        )
        observeUiAction(easyChargeViewModel) { handleUiAction(it) }
    }

    private fun onToChargingClicked(view: View) {
        // The dialog is dismissed before the callback runs, so the callback's work happens with
        // the dialog already closing.
        dismiss()
        toChargeCallback?.invoke()
    }

    private fun onVehicleSwitchClickListener(
        vehicleItem: EasyChargeVehicleItem,
        isSwitchOn: Boolean
    ) {
        // Sends the negation of isSwitchOn: a switch reported as on (true) requests false. The row
        // is not changed here; it only changes on the success action.
        easyChargeViewModel.setVehicleEasyChargeSwitch(
            serialNumber.orEmpty(),
            vehicleItem.vehiclesInfo.vin,
            isSwitchOn.not()
        )
    }

    private fun onEasyChargeItemsChanged(list: List<EasyChargeVehicleItem>?) {
        easyChargeVehicleListAdapter.submitList(list)
        // A null list and an empty list both get the empty description, and submitList still
        // receives the null.
        if (list?.isNotEmpty() == true) {
            binding.easyChargePrompt.text =
                getString(StringResourceIds.wall_box_charging_instant_desc)
        } else {
            binding.easyChargePrompt.text =
                getString(StringResourceIds.wall_box_charging_empty_desc)
        }
    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            is BindEasyChargeViewModel.BindEasyChargeAction.SetVehicleEasyChargeSwitchLoading -> {
                activity?.setLoading()
            }
            is BindEasyChargeViewModel.BindEasyChargeAction.SetVehicleEasyChargeSwitchSuccess -> {
                activity?.setLoadingFinished()
                // The adapter finds the row by VIN; a null vin is passed as an empty string.
                easyChargeVehicleListAdapter.onVehicleEasyChargeSwitchStatusChanged(action.vin.orEmpty())
            }
            is BindEasyChargeViewModel.BindEasyChargeAction.SetVehicleEasyChargeSwitchError -> {
                // Loading is finished before the toast, so the indicator does not stay on after a
                // failed request.
                activity?.setLoadingFinished()
                requireContext().showToast(
                    action.exception.getMessage(requireContext())
                )
            }
        }
    }
}
