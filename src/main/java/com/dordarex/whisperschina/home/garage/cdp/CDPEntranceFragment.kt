/*
 * Shows a loading layout while a vehicle is fetched for the VIN passed in the arguments, then
 * sends the user to a CDP page chosen from that vehicle's union state in the garage store.
 * onCreate stores the VIN. onViewCreated observes the view model's vehicle data and, each time the
 * view resumes, shows the loading layout and requests the vehicle again. A loaded vehicle leads to
 * navigation that pops the back stack up to nav_cdp, while a null vehicle navigates up. Both the
 * navigation and the dealer button get their step name from the same union-state mapping.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.common.countly.CDPView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentCdpEntranceBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.home.garage.jointaccount.LmmManager
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import unnamed.ViewIds

class CDPEntranceFragment :
    BaseSecondFragment<FragmentCdpEntranceBinding>(
        FragmentCdpEntranceBinding::inflate
    ) {

    private val cdpEntranceViewModel: CDPEntranceViewModel by viewModel()
    /**
     * Set once in onCreate from the "vin" argument. When it is null, no vehicle lookup runs, and a
     * dealer click finds no state.
     */
    private var vin: String? = null

    /**
     * Branches are checked top to bottom, so the RNR flags win over the exact-equality checks
     * below them. Any other state yields an empty string.
     */
    private fun getCdpStepEntrance(unionState: UnionState): String =
        when {
            unionState.isRNRNotApplied || unionState.isRNRFailed -> {
                CDPView.CdpStepOne().viewName
            }
            unionState.isRNRPassed -> {
                CDPView.CdpStepTwo().viewName
            }
            unionState == UnionState.CDPInProgress -> {
                CDPView.CdpStepThree().viewName
            }
            unionState == UnionState.Telematic -> {
                CDPView.CDDetail().viewName
            }
            else -> ""
        }

    private fun navigateByTelematicStatus(vehicle: VehicleBean) {
        // The bundle always carries the vehicle's VIN, even when no navigation follows.
        val bundle = bundleOf("vin" to vehicle.vin)

        val store = getGarageStore()
        val telematicState = store.getTelematicStateByVin(vehicle.vin)

        // Nothing happens, not even a log line, when the store has no telematic state or no union
        // state for this VIN.
        telematicState?.let {
            val unionState = it.unionState
            unionState?.let {
                // Not-applied, failed and in-progress states all land on the "not passed" page
                var destinationId: Int? = ViewIds.CDPNotPassedFragment
                // Only the not-passed page uses this value: 0 means not applied, 1 failed and 2 in
                // progress. For example, a failed state gives CDPNotPassedFragment, cdpStatus 1
                // and the CdpStepOne view name.
                var cdpStatus = 0
                when {
                    unionState.isRNRNotApplied -> {
                        cdpStatus = 0
                    }
                    unionState.isRNRFailed -> {
                        cdpStatus = 1
                    }
                    unionState == UnionState.CDPInProgress -> {
                        cdpStatus = 2
                    }
                    unionState.isRNRPassed -> {
                        destinationId = ViewIds.RNRPassedFragment
                    }
                    unionState == UnionState.Telematic -> {
                        destinationId = ViewIds.ActivatedFragment
                    }
                    else -> {
                        // A null destination marks an unmapped state, so navigation is skipped and
                        // an error is logged instead.
                        destinationId = null
                    }
                }
                bundle.putInt("cdpStatus", cdpStatus)
                bundle.putString("cdpStepEntrance", getCdpStepEntrance(it))
                // Only the in-progress and telematic destinations receive the co-user flag.
                if (unionState == UnionState.CDPInProgress || unionState == UnionState.Telematic) {
                    bundle.putBoolean("isCoUser", LmmManager.isCoUser(vehicle))
                }

                if (destinationId != null) {
                    with(NavControllerExtension) {
                        // The back stack is popped up to and including the nav_cdp destination
                        // before the target page opens.
                        findNavController().navigateSafe(
                            destinationId,
                            bundle,
                            NavOptions.Builder().setPopUpTo(ViewIds.nav_cdp, true).build(),
                            false,
                            false,
                            false,
                            false
                        )
                    }
                } else {
                    Timber.e("Unknown error happened when navigating to CDP($unionState)")
                }
            }
        }
    }

    /**
     * This runs on every emission of the observed vehicle data, so each reload repeats the
     * navigation decision.
     */
    private fun handleVehicleBean(bean: VehicleBean?) {
        if (bean != null) {
            navigateByTelematicStatus(bean)
        } else {
            // 车辆不存在，退回🚘
            findNavController().navigateUp()
        }
    }

    /**
     * The state is read from the store again at click time. A null VIN or a missing state makes
     * the click do nothing.
     */
    private fun onDealerButtonClick(view: View) {
        val store = getGarageStore()
        val telematicState = store.getTelematicStateByVin(vin)
        telematicState?.let {
            it.unionState?.let { unionstate ->
                val cdpStepEntrance = getCdpStepEntrance(unionstate)
                DealerNavigationRoute().navigateToGeneralDealerList(this, cdpStepEntrance)
            }
        }
    }

    /**
     * Only LoadingFinish is handled. It hides the loading layout that the resumed block showed,
     * and other actions are ignored.
     */
    private fun handleUiAction(action: UiAction) {
        when (action) {
            is CDPEntranceViewModel.CDPEntranceViewModelAction.LoadingFinish -> {
                binding.loadingLayout.hideUi()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the VIN here, rather than in onViewCreated, keeps it on the fragment across view
        // recreation.
        vin = arguments?.getString("vin")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addToolbarWithPressHandler(binding.toolbar)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        cdpEntranceViewModel.vehicleBean.observe(viewLifecycleOwner) {
            handleVehicleBean(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts every time the view resumes, so returning to this screen shows
            // the loading layout and reloads the vehicle.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vin?.let {
                    binding.loadingLayout.showUi()
                    cdpEntranceViewModel.getVehicleBean(it)
                }
            }
        }

        // Routes view model actions to handleUiAction, which hides the loading layout when loading
        // finishes.
        observeUiAction(cdpEntranceViewModel, ::handleUiAction)

        binding.btnDealer.setOnClickListener {
            onDealerButtonClick(it)
        }
    }
}
