package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.DealerEditStatus
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.LOSDealerDetailViewModel
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(viewPage = "los_dealer_detail")
class LOSDealerDetailFragment : BaseSecondComposeFragment() {
    var vin: String = ""
    var dealerNo: String = ""

    /**
     * Created lazily on first access, which comes after onCreate has filled vin and dealerNo;
     * reading it earlier would build the view model with empty strings.
     */
    val viewModel: LOSDealerDetailViewModel by viewModel {
        parametersOf(vin, dealerNo)
    }

    /**
     * Scoped to the activity, so the vehicle list set here is shared with other screens in the
     * same activity.
     */
    val sendToCarViewModel: SendToCarViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings rather than null, so both values are always
        // non-null.
        vin = arguments?.getString("vin").orEmpty()
        dealerNo = arguments?.getString("dealerNo").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OSDealerDetailScreen(
                    viewModel = viewModel,
                    onBackClick = {
                        findNavController().popBackStack()
                    },
                    onAddPreferredClick = ::onAddPreferredClick,
                    onChangePreferredClick = ::onChangePreferredClick,
                    onPhoneClick = ::onPhoneClick,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        getDealerData()
    }

    private fun getDealerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The query runs again each time the fragment resumes, for example after returning
            // from the preferred-dealer screens, so the detail reflects any change; the block is
            // cancelled when the fragment pauses.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.queryOSDealerDetail()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.loadFinish.observe(viewLifecycleOwner, ::onLoadFinished)
        viewModel.sendToCarSupportedVehicles.observe(viewLifecycleOwner) { vehicles ->
            vehicles?.let {
                sendToCarViewModel.setSendToCarVehicles(it)
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Nothing is shown if the host activity is not a BaseActivity.
        if (isLoading) {
            (activity as? BaseActivity)?.showLoadingDialog()
        } else {
            (activity as? BaseActivity)?.setLoadingDialogFinish()
        }
    }

    private fun onLoadFinished(isFinished: Boolean) {
        if (isFinished) {
            viewDataTracking()
        }
    }

    private fun viewDataTracking() {
        // Uses the state as it is when loading finishes.
        val isPreferred = viewModel.uiState.value.isPreferred
        DealerCountLy.dealerDetailView("OSDetail", entrance(), isPreferred).record()
    }

    private fun onAddPreferredClick() {
        findNavController().navigateByPath(
            "preferredDealerSet",
            bundleOf(
                "vin" to vin,
                "dealerNo" to dealerNo,
            )
        )

        // The editStatus checked here is the value at the time of the click.
        DealerCountLy.editPreferredDealerEvent(
            viewModel.uiState.value.editStatus == DealerEditStatus.HIGHLIGHT
        )
    }

    private fun onChangePreferredClick() {
        findNavController().navigateByPath(
            "preferredDealerChange",
            bundleOf(
                "vin" to vin,
                "dealerNo" to dealerNo,
            )
        )
    }

    private fun onPhoneClick() {
        // With no dealer phone, nothing is dialled and no call event is recorded.
        viewModel.dealerPhone?.let {
            actionToPhoneNumber(it)
            DealerCountLy.phoneCallEvent(
                "dealership:dealerDetail",
                viewModel.uiState.value.dealerName
            )
        }
    }
}
