package com.dordarex.whisperschina.feature.gift.intro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.gift.CDGiftModuleInterface
import com.dordarex.whisperschina.feature.gift.R
import com.dordarex.whisperschina.feature.gift.toCDGiftDelivery
import com.dordarex.whisperschina.feature.gift.toCDGiftStatusDetail
import com.dordarex.whisperschina.feature.gift.util.CDGiftCountLy
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftBean
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatus
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(viewPage = "/cdGift/intro")
class GiftIntroFragment : BaseSecondComposeFragment() {
    /**
     * A missing "vin" argument reaches the view model as null.
     */
    val viewModel by viewModel<GiftIntroViewModel> {
        parametersOf(
            arguments?.getString("vin") // Extracting VIN from arguments
        )
    }

    private val baseModuleImpl: BaseModuleInterface by inject()
    val tabName: String get() = baseModuleImpl.getTabName(this)

    val cdGiftModuleModel: CDGiftModuleInterface by inject()

    override fun countlyView(): CountlyView =
        CDGiftCountLy.showView("campaign:giftIntroPage", tabName)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                GiftIntroScreen(
                    viewModel = viewModel,
                    onGiftCardClick = ::onGiftCardClick,
                    onVehicleActivatedClick = ::onVehicleActivatedClick,
                    onBack = {
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }

    // 在父页面跳入, 传入GiftBean
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // This block reruns each time the view reaches STARTED and is cancelled on STOP, so it
            // runs again after returning from a page opened here.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The typed getParcelable overload exists only from API 33; older devices need the
                // deprecated generic form.
                val previousPageGiftData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable("gift_intro_data", CDGiftBean::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<CDGiftBean>("gift_intro_data")
                }
                // Removing the argument makes the parent's data apply only on the first start;
                // later restarts fall through to queryGiftIntro instead of reusing the old bean.
                arguments?.remove("gift_intro_data")

                // When the parent passed data, the query is skipped for this run.
                if (previousPageGiftData != null) {
                    viewModel.setPreviousPageGiftData(previousPageGiftData)
                    return@repeatOnLifecycle
                }

                viewModel.queryGiftIntro(false)
            }
        }
    }

    private fun onGiftCardClick(cdGiftBean: CDGiftBean) {
        // A gift with no status ignores the click.
        val status = cdGiftBean.cdGiftStatus ?: return

        when (status) {
            // Locked gifts only show a toast and never navigate.
            CDGiftStatus.NO_ACTIVATION -> {
                requireContext().showToast(getString(R.string.cd_gift_intro_card_lock_toast))
            }

            CDGiftStatus.ACTIVATED_NO_ADDRESS -> {
                // Only the delivery path records a click event here.
                CDGiftCountLy.clickDeliveryEvent(tabName, "campaign:giftIntroPage")
                toCDGiftDelivery(orderId = cdGiftBean.orderId)
            }

            CDGiftStatus.ACTIVATED_HAS_ADDRESS -> {
                toCDGiftStatusDetail(orderId = cdGiftBean.orderId)
            }
        }
    }

    private fun onVehicleActivatedClick(cdGiftBean: CDGiftBean) {
        //防御性代码, vin为null时不处理
        val vin = cdGiftBean.vin ?: return

        CDGiftCountLy.recordCommonEvent(tabName, "campaign:giftIntroPage", "enter cdp")
        cdGiftModuleModel.pushToCDPPage(this, vin)
    }
}
