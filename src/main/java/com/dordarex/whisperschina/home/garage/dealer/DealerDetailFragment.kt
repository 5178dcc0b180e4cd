package com.dordarex.whisperschina.home.garage.dealer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(viewPage = "dealer/detail")
class DealerDetailFragment : BaseSecondComposeFragment() {

    private var dealerNo = ""
    private var defaultOS = true
    private var tabName = "garage"
    private var entrance = "dealership:dealerSearch"

    /**
     * Built lazily on first access, so dealerNo and defaultOS reach the view model only if nothing
     * touches it before onCreate; the first use here is in onCreateView.
     */
    val viewModel: DealerDetailViewModel by viewModel {
        parametersOf(
            defaultOS,
            dealerNo
        )
    }

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    val sendToCarViewModel: SendToCarViewModel by activityViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or a missing key, the field defaults above stay in place, and they
        // match these fallbacks.
        arguments?.let {
            dealerNo = it.getString("dealerNo", "")
            defaultOS = it.getBoolean("is_dealer_os", true)
            tabName = it.getString("tabName", "garage")
            entrance =
                it.getString("entrance", "dealership:dealerSearch")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            DealerDetailScreen(
                viewModel,
                { view.findNavController().popBackStack() },
                ::onPhoneClick,
                ::onIndexChanged
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the loading dialog stops reacting once the view is
        // destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                (activity as? BaseActivity)?.showLoadingDialog()
            }else{
                (activity as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
        sendToCarViewModel.checkSupportSendToCar()
    }

    override fun countlyView(): CountlyView {
        return DealerCountLy.dealerDetailView("both", entrance, tabName = tabName)
    }

    private fun onIndexChanged(index: Int) {
        viewModel.onDealerSegmentChange(index)
        // Only index 0 reports true.
        DealerCountLy.changeDealerTabEvent("dealership:dealerDetail", index == 0)
    }

    private fun onPhoneClick() {
        // With no phone number, a tap does nothing and no call event is sent.
        viewModel.phoneNumber?.let {
            actionToPhoneNumber(it)
            DealerCountLy.phoneCallEvent(countlyView().viewName, viewModel.dealerName)
        }
    }


}
