/*
 * Lets the user pick a reason for removing a vehicle, shows a confirmation dialog whose tips
 * depend on the vehicle's connectivity state, and then sends the removal request. Checking a radio
 * button sets removeType and enables the button. Tapping the button builds the tip list and opens
 * ConfirmUnbindTipDialog, and confirming it calls removeVehicleRequest with a reason string. The
 * view model answers with Removing, RemoveSuccess or RemoveError actions, which are observed here;
 * these toggle loading on the inputs, record tracking, and on success pop back to the garage home.
 * While a removal is in flight, isRemovingCar blocks both back paths.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.databinding.FragmentGarageRemoveBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.sha256
import com.dordarex.whisperschina.home.garage.GarageViewModel
import com.dordarex.whisperschina.home.garage.RemoveType
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VinRole
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class GarageRemoveFragment :
    BaseSecondFragment<FragmentGarageRemoveBinding>(FragmentGarageRemoveBinding::inflate) {

    /**
     * Null until a radio button is checked; unbindVehicle treats null as Other.
     */
    var removeType: RemoveType? = null

    /**
     * Updated on every edit of the free-text field, but read only when removeType is Other.
     */
    var otherReasonText: String? = null

    /**
     * Created lazily and scoped to the nav_vehicle graph, so screens in that graph share it. The
     * vin is passed as a parameter, so onCreate must set vin before this is first read in
     * onViewCreated.
     */
    private val vehicleViewModel: VehicleViewModel by activityViewModel(
        ownerProducer = { getNavVehicleStoreOwner() },
        parameters = { buildVinParameters() }
    )

    /**
     * Scoped to the activity, so it outlives this fragment and can carry the removed vehicle back
     * to the garage screens.
     */
    private val garageViewModel by activityViewModel<GarageViewModel>()

    private var vin: String? = null
    private var unionState: UnionState? = null
    /**
     * Looked up from garageStore by vin in onCreate; getTipList checks it before unionState.
     */
    private var telematicState: TelematicStateBean? = null

    /**
     * Kept so that a second tap can dismiss the dialog that is already showing before a new one
     * opens.
     */
    private var confirmUnbindTipDialog: ConfirmUnbindTipDialog? = null

    /**
     * True from confirmation until RemoveSuccess or RemoveError arrives; both back paths check it.
     */
    private var isRemovingCar = false

    /**
     * Returning true sends the system back press to onBackPressed below.
     */
    override fun shouldHandleBackPressed(): Boolean {
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // While removal is running, back does nothing, so the user stays until the outcome
        // arrives.
        if (!isRemovingCar) {
            findNavController().navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            vin = getString("vin")
            // A missing key yields null; a value of another type would throw ClassCastException
            // here.
            unionState = get("unionState") as UnionState?
            telematicState = garageStore.getTelematicStateByVin(vin)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = this.binding.toolbar
        addToolbarWithPressHandler(toolbar)
        monitoringRadioGroup()
        subscribeUiAction()
        // Starts disabled unless a reason is already checked, for example after the view is
        // recreated.
        binding.buttonUpdateRecord.isEnabled =
            binding.radioGroup.checkedRadioButtonId != View.NO_ID

        binding.editTextRemoveReason.apply {
            // The emoji filter runs first, then the 100-character cap that the counter below
            // reports against.
            filters = arrayOf(NameEmojiInputFilter(), InputFilter.LengthFilter(100))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    otherReasonText = s?.toString()
                    // Shows the current length against the cap; for example, 12 typed characters
                    // show "12/100".
                    binding.textviewOtherReasonLength.text = "${s?.length}/100"
                }
            })
        }
        binding.buttonUpdateRecord.setOnClickListener { onRemoveButtonClick(it) }
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }
    }

    private fun onRemoveButtonClick(view: View) {
        // The tips are rebuilt on each tap from telematicState and unionState.
        val tips = getTipList()
        showUnbindingTipDialog(tips)
    }

    private fun onRemoveReasonChecked(group: RadioGroup, checkedId: Int) {
        binding.buttonUpdateRecord.isEnabled = true
        when (checkedId) {
            R.id.radio_resell_other -> {
                removeType = RemoveType.ReSellOther
                // INVISIBLE hides the free-text group but keeps its space in the layout.
                binding.otherReasonGroup.visibility = View.INVISIBLE
            }
            R.id.radio_resell_dealer -> {
                removeType = RemoveType.ReSellDealer
                binding.otherReasonGroup.visibility = View.INVISIBLE
            }
            R.id.radio_reason_other -> {
                removeType = RemoveType.Other
                // Any text typed earlier is still held in otherReasonText and is used again when
                // Other is chosen.
                binding.otherReasonGroup.visibility = View.VISIBLE
            }
        }
    }

    private fun dataTrackingSuccessRemoveCar(isSuccess: Boolean) {
        val vehicle = vehicleViewModel.vehicle.value
        // Only a SHA-256 hash of the vin goes into the event; a null vehicle gives null segments.
        val shaVin = vehicle?.vin?.let { it.sha256() }
        CountLyCommonEventBuilder(
            "remove vehicle",
            "garage",
            "garage",
            " garage:removeCarPopup",
            "Double confirm to remove vehicle"
        )
            .setEventType(if (isSuccess) "success" else "error")
            .addSegments("ModelName", vehicle?.modelName)
            .addSegments("ModelCode", vehicle?.modelCode)
            .addSegments("vin", shaVin)
            .build()
            .record()
    }

    /**
     * The LMM path wins whenever lmmEnabled is true. For example, hasPrimaryUser true with the
     * SECONDARY role gives the main-user-mapped tips. A null hasPrimaryUser counts as not mapped.
     * A null telematicState falls through to the unionState mapping.
     */
    private fun getTipList(): List<String> {
        val tips = mutableListOf<String>()
        val value = telematicState
        if (value?.lmmEnabled == true) {
            if (value.hasPrimaryUser != true) {
                tips.addAll(
                    requireContext().resources.getStringArray(
                        R.array.co_user_unbind_vehicle_main_user_not_mapped
                    )
                )
            } else {
                // Roles other than PRIMARY or SECONDARY, including null, get the same tips as
                // having no primary user.
                when (telematicState?.lmmRole) {
                    VinRole.PRIMARY -> {
                        tips.addAll(
                            requireContext().resources.getStringArray(
                                R.array.unbind_vehicle_activate_rnr_passed_lmm_enable
                            )
                        )
                    }
                    VinRole.SECONDARY -> {
                        tips.addAll(
                            requireContext().resources.getStringArray(
                                R.array.co_user_unbind_vehicle_main_user_mapped
                            )
                        )
                    }
                    else -> {
                        tips.addAll(
                            requireContext().resources.getStringArray(
                                R.array.co_user_unbind_vehicle_main_user_not_mapped
                            )
                        )
                    }
                }
            }
        } else {
            // A null or unlisted unionState falls to the else branch and gets the non-telematic
            // tips.
            when (unionState) {
                UnionState.NonTelematic,
                UnionState.RNR_NEED_CDP_OTHER,
                UnionState.RNR_FAILED_CDP_OTHER -> tips.addAll(
                    requireContext().resources.getStringArray(
                        R.array.unbind_vehicle_non_telematic
                    )
                )
                UnionState.RNR_SUCCESS_CDP_NEED -> tips.addAll(
                    requireContext().resources.getStringArray(
                        R.array.unbind_vehicle_notactivate_rnr_passed
                    )
                )
                UnionState.RNR_NEED_CDP_ACTIVATED,
                UnionState.RNR_FAILED_CDP_ACTIVATED -> tips.addAll(
                    requireContext().resources.getStringArray(
                        R.array.unbind_vehicle_activate_rnr_notpassed
                    )
                )
                UnionState.Telematic,
                UnionState.CDPInProgress -> tips.addAll(
                    requireContext().resources.getStringArray(
                        R.array.unbind_vehicle_activate_rnr_passed_lmm_disable
                    )
                )
                else -> tips.addAll(
                    requireContext().resources.getStringArray(
                        R.array.unbind_vehicle_non_telematic
                    )
                )
            }
        }
        return tips
    }

    private fun monitoringRadioGroup() {
        binding.radioGroup.setOnCheckedChangeListener(::onRemoveReasonChecked)
    }

    private fun onVehicleChanged() {
        val vehicle = vehicleViewModel.vehicle.value
        // Records a screen view each time the vehicle LiveData emits a non-null value, so it can
        // fire more than once.
        GarageView.RemoveCar(vehicle?.modelName, vehicle?.modelCode).record()
    }

    private fun showUnbindingTipDialog(tips: List<String>) {
        val value = confirmUnbindTipDialog
        if (value?.isVisible == true) {
            value.dismiss()
        }
        // The callback runs only when the user confirms inside the dialog.
        val dialog = ConfirmUnbindTipDialog.create(tips) {
            onUnbindConfirmed()
        }
        // Using childFragmentManager ties the dialog to this fragment's lifecycle.
        dialog.show(childFragmentManager, "unbinding")
        confirmUnbindTipDialog = dialog
    }

    private fun subscribeUiAction() {
        // Null emissions are skipped.
        vehicleViewModel.vehicle.observe(viewLifecycleOwner) { it?.let(::onVehicleObserved) }
        observeUiAction(vehicleViewModel, ::handleUiAction)
    }

    private fun onVehicleObserved(vehicle: VehicleBean) {
        onVehicleChanged()
    }

    private fun unbindVehicle() {
        // A null removeType is treated as Other, so the default reason text applies.
        val type = this.removeType ?: RemoveType.Other
        GarageEvent.ConfirmRemoveCar(type).record()
        // Set before the request is made, so back is blocked even before the Removing action
        // arrives.
        isRemovingCar = true
        val reason = when (type) {
            RemoveType.ReSellOther -> getString(R.string.garage_remove_reason_resell_other)
            RemoveType.ReSellDealer -> getString(R.string.garage_remove_reason_resell_dealer)
            // Null or empty free text falls back to the default other-reason string.
            RemoveType.Other -> otherReasonText?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.garage_remove_reason_other)
        }
        this.vehicleViewModel.removeVehicleRequest(reason)
    }

    private fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            VehicleViewModel.RemoveVehicleAction.Removing -> {
                // Puts all three radio buttons and the remove button into the loading state so the
                // choice can't change mid-request.
                activity?.setLoading(
                    listOf<Button>(
                        binding.radioReasonOther,
                        binding.radioResellOther,
                        binding.radioResellDealer,
                        binding.buttonUpdateRecord
                    )
                )
            }
            is VehicleViewModel.RemoveVehicleAction.RemoveSuccess -> {
                // Cleared before navigating away.
                isRemovingCar = false
                activity?.setLoadingFinished(
                    listOf<Button>(
                        binding.radioReasonOther,
                        binding.radioResellOther,
                        binding.radioResellDealer,
                        binding.buttonUpdateRecord
                    )
                )
                dataTrackingSuccessRemoveCar(true)
                // The removed vehicle, if present, is handed to the activity-scoped
                // GarageViewModel.
                uiAction.vehicle?.let { garageViewModel.notifyHandlerVehicleRemoved(it) }
                // Pops everything above garageHomeFragment but keeps that screen itself (inclusive
                // is false).
                findNavController().popBackStack(R.id.garageHomeFragment, false)
            }
            is VehicleViewModel.RemoveVehicleAction.RemoveError -> {
                isRemovingCar = false
                activity?.setLoadingFinished(
                    listOf<Button>(
                        binding.radioReasonOther,
                        binding.radioResellOther,
                        binding.radioResellDealer,
                        binding.buttonUpdateRecord
                    )
                )
                dataTrackingSuccessRemoveCar(false)
                // The user stays on this screen with the inputs re-enabled, so they can try again.
                requireContext().showToast(
                    uiAction.resource.errorMsg
                )
            }
        }
    }

    private fun onToolbarNavigationClick(view: View) {
        // Applies the same guard as onBackPressed to the toolbar's up arrow.
        if (!isRemovingCar) {
            findNavController().navigateUp()
        }
    }

    private fun onUnbindConfirmed() {
        unbindVehicle()
    }

    private fun buildVinParameters(): ParametersHolder {
        // Passes the single vin, which is null if the arguments lacked it.
        return parametersOf(
            vin
        )
    }

    private fun getNavVehicleStoreOwner(): ViewModelStoreOwner {
        // NavController throws IllegalArgumentException if the nav_vehicle graph is not on the
        // back stack.
        return findNavController().getViewModelStoreOwner(R.id.nav_vehicle)
    }
}
