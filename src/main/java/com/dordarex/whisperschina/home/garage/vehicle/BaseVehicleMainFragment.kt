/*
 * Hosts a vehicle screen that, each time it is resumed, asks VehicleMainViewModel to load the
 * vehicle for the "vin" argument and then reacts to the UI actions it emits. Loading actions show
 * a touchable loading overlay, and error actions hide it and show an error view whose retry
 * reloads the vehicle. On telematic success, the "childSign" argument picks the route: the
 * health-and-status screen, a last-states call that leads to charging detail, or the subclass's
 * navigateByTelematicState. Every load and lookup uses vin, with null turned into an empty string.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.databinding.FragmentVehicleMainBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.garage.vehicle.VehicleMainViewModel.VehicleUIAction
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Subclasses supply only the final detail navigation; the loading, error and child-page routing
 * are handled here.
 */
abstract class BaseVehicleMainFragment: BaseSecondFragment<FragmentVehicleMainBinding>(FragmentVehicleMainBinding::inflate) {
    private val vehicleMainViewModel by viewModel<VehicleMainViewModel>()

    /**
     * Filled from the "vin" argument in onCreate and read by every view model call below.
     */
    var vin: String? = null


    /**
     * Called only from navigateToVehicleDetail, after telematic success with no matching child
     * sign and once the view model has returned a non-null vehicle for vin.
     */
    abstract fun navigateByTelematicState(vehicle: VehicleBean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vin is overwritten only when the argument exists, so a missing argument leaves the field
        // unchanged.
        arguments?.getString("vin")?.let {
            vin = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any loading overlay still shown, for example when the view is destroyed in the
        // middle of a load.
        activity?.setLoadingFinished()
        Timber.e("============>#########")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        addToolbarWithPressHandler(toolbar)
        subscribeUiActions()
        viewLifecycleOwner.lifecycleScope.launch {
            // This uses the fragment's lifecycle and runs the block again on every return to
            // RESUMED, so the view model is asked again after each resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vehicleMainViewModel.getVehicleIfNull(vin.orEmpty())
            }
        }
    }

    // navigate
    private fun navigateToVehicleDetail() {
        // Null means the view model has no vehicle for vin; the retry reloads, and a later
        // TelematicSuccess comes back here.
        val target = vehicleMainViewModel.getVehicle(vin.orEmpty())

        if(target == null){
            showErrorView(binding.toolbar){
                retryNavigateToVehicleDetail(this)
            }
            return
        }
        navigateByTelematicState(target)
    }

    //#### 用于车联网健康状态
    private fun navigateToVehicleHealthAndStatus() {
        // Pops up to and including nav_vehicle, so going back from the health screen skips this
        // graph; the current arguments, including vin and childSign, are passed on.
        val navOptions: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_vehicle, true).build()
        findNavController().navigateSafe(
            R.id.vehicle_health_status_fragment,
            arguments,
            navOptions,
            false,
            false,
            true,
            true
        )
    }

    //#### 用于充电状态
    private fun onLSCCompletedForChargingDetail(isNeededChargingDetail: Boolean) {
        val target = vehicleMainViewModel.getVehicle(vin.orEmpty())
        if (target == null) {
            showErrorView(binding.toolbar) {
                retryLastStatesForCharging(this)
            }
            return
        }
        // isNeededChargingDetail comes from the LSCCompleted action's isRemoteLastStatesCall and
        // is sent to the detail screen as "ignoreFirstLastStatesCall".
        findNavController().navigateSafe(
            R.id.action_vehicleMainFragment_to_chargingStatusDetailFragment, bundleOf(
                "vin" to vin,
                "ignoreFirstLastStatesCall" to isNeededChargingDetail
            ),
            null,
            false,
            false,
            false,
            false
        )
    }

    private fun onTelematicFinishedForChargingDetail() {
        val target = vehicleMainViewModel.getVehicle(vin.orEmpty())
        val targetTelematicStateBean = garageStore.getTelematicStateByVin(target?.vin)
        // Charging detail needs a known vehicle, a telematic state that is electric, and LSC
        // enabled for that vin; if any check fails, loading ends and the error view offers a
        // reload.
        if (target == null || targetTelematicStateBean == null || !targetTelematicStateBean.isElectricVehicle
            || !garageStore.checkLSCEnabledByVin(target.vin)
        ) {
            activity?.setLoadingFinished()
            showErrorView(binding.toolbar){
                retryTelematicForCharging(this)
            }
        } else {
            // The result comes back later as LSCCompleted, which performs the navigation.
            vehicleMainViewModel.lastStatesCall(target)
        }
    }

    private fun shouldNavToChargingStatusDetail() : Boolean {
        // Arguments built by toChargingStatusDetail make this return true.
        return arguments?.getString(CHILD_PAGE_SIGN) == SIGN_CHARGING_STATUS
    }

    private fun shouldNavToVehicleHealthAndStatus() : Boolean {
        return arguments?.getString(CHILD_PAGE_SIGN) == SIGN_VEHICLE_HEALTH_STATUS
    }


    private fun subscribeUiActions() {
        observeUiAction(vehicleMainViewModel) {
            when (it) {
                is VehicleUIAction.VehicleLoading -> {
                    activity?.setLoading(canTouch = true)
                }
                is VehicleUIAction.VehicleError -> {
                    activity?.setLoadingFinished()
                    showErrorView(binding.toolbar){
                        vehicleMainViewModel.getVehicleIfNull(vin.orEmpty())
                    }
                }
                is VehicleUIAction.TelematicLoading -> {
                    activity?.setLoading(canTouch = true)
                }
                is VehicleUIAction.TelematicSuccess -> {
                    // Both checks read the same key, so at most one can match; otherwise loading
                    // ends and the subclass navigation runs.
                    when {
                        shouldNavToVehicleHealthAndStatus() -> {
                            navigateToVehicleHealthAndStatus()
                        }
                        shouldNavToChargingStatusDetail() -> {
                            onTelematicFinishedForChargingDetail()
                        }
                        else -> {
                            activity?.setLoadingFinished()
                            navigateToVehicleDetail()
                        }
                    }
                }
                is VehicleUIAction.TelematicError -> {
                    activity?.setLoadingFinished()
                    showErrorView(binding.toolbar){
                        vehicleMainViewModel.getVehicleIfNull(vin.orEmpty())
                    }
                }
                is VehicleUIAction.LSCCompleted -> {
                    activity?.setLoadingFinished()
                    // LSCCompleted only navigates when the charging sign is present; otherwise it
                    // just ends the loading state.
                    when {
                        shouldNavToChargingStatusDetail() -> {
                            onLSCCompletedForChargingDetail(it.isRemoteLastStatesCall)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val CHILD_PAGE_SIGN = "childSign"

        const val SIGN_VEHICLE_HEALTH_STATUS = "vehicleHealthAndStatus"
        private const val SIGN_CHARGING_STATUS = "chargingStatus"

        /**
         * Builds arguments that make this screen, after its telematic load, go on through the
         * last-states call to charging detail for the given vin.
         */
        fun toChargingStatusDetail(vin: String): Bundle {
            return bundleOf(
                CHILD_PAGE_SIGN to SIGN_CHARGING_STATUS,
                "vin" to vin
            )
        }

        /**
         * The three retry helpers all reload the vehicle the same way, so every error path
         * restarts from the vehicle load.
         */
        private fun retryTelematicForCharging(fragment: BaseVehicleMainFragment) {
            fragment.vehicleMainViewModel.getVehicleIfNull(fragment.vin.orEmpty())
        }

        private fun retryNavigateToVehicleDetail(fragment: BaseVehicleMainFragment) {
            fragment.vehicleMainViewModel.getVehicleIfNull(fragment.vin.orEmpty())

        }

        private fun retryLastStatesForCharging(fragment: BaseVehicleMainFragment) {
            fragment.vehicleMainViewModel.getVehicleIfNull(fragment.vin.orEmpty())

        }
    }

}
