package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.SFDealerDetailViewModel
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(viewPage = "sales_force_dealer_detail")
class SFDealerDetailFragment : BaseSecondComposeFragment() {
    private var isAfterSales = true
    var dealerNo = ""

    /**
     * The tracked view name depends on isAfterSales, so it is only correct after onCreate.
     */
    override fun countlyView(): CountlyView =
        DealerCountLy.dealerDetailView(
            if (isAfterSales) "OSDetail" else "showroomDetail",
            entrance()
        )

    /**
     * Koin reads dealerNo and isAfterSales when the view model is first accessed, so it must not
     * be touched before onCreate has set them. Otherwise it is built with the defaults.
     */
    val viewModel: SFDealerDetailViewModel by viewModel {
        parametersOf(
            dealerNo,
            isAfterSales
        )
    }
    /**
     * This is scoped to the activity and shared with other screens, not owned by this fragment.
     */
    val sendToCarViewModel by activityViewModel<SendToCarViewModel>()

    //按钮监听事件
    private fun onPhoneClick() {
        // With no phone number, nothing is dialled and no call event is tracked.
        val phone = viewModel.dealerPhone ?: return
        actionToPhoneNumber(phone)
        DealerCountLy.phoneCallEvent(countlyView().viewName, viewModel.dealerName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing dealer number becomes an empty string, not null.
        dealerNo = arguments?.getString("dealerNo") ?: ""
        // True only when there are no arguments at all. If arguments exist but lack this key,
        // getBoolean returns false.
        isAfterSales = arguments?.getBoolean("is_after_sales") ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                ShowroomDealerDetailScreen(
                    viewModel = viewModel,
                    onBackClick = {
                        findNavController().popBackStack()
                    },
                    onPhoneClick = this@SFDealerDetailFragment::onPhoneClick
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show or dismiss the hosting activity's loading dialog
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                (activity as? BaseActivity)?.showLoadingDialog()
            } else {
                (activity as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
        sendToCarViewModel.checkSupportSendToCar()
    }
}
