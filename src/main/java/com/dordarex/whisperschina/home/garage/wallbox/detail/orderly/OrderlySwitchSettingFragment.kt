/*
 * Shows and edits a wallbox's orderly-charging switch for the serial number read from the fragment
 * arguments. On view creation it observes the view model's orderlyEnable value to drive the
 * toggle, requests the current switch state and sends the view model's UI actions to
 * handleUiAction. Each request (load, save, link lookup) first shows the activity loading
 * indicator, and each handled action clears it again. Errors show a full-screen retry view only
 * while no switch state has loaded; otherwise the exception shows its own error. The tip's link
 * fetches a URL from the view model and opens it in an app that can view it.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentOrderlySwitchSettingBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.setLinkText
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.showError
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds7

class OrderlySwitchSettingFragment :
    BaseSecondFragment<FragmentOrderlySwitchSettingBinding>(
        FragmentOrderlySwitchSettingBinding::inflate
    ) {

    private val orderlyViewModel: WallboxOrderlyChargeViewModel by viewModel()

    /**
     * Null when the argument is missing; every request then sends an empty string through orEmpty.
     */
    private var serialNumber: String? = null

    override fun countlyView(): CountlyView =
        CountCommonView(
            "RR wall box",
            "RR wall box:wall box orderly charge availability",
            "RR wall box"
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so it is set before onViewCreated sends the first request.
        serialNumber = arguments?.getString("serialNumber")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolbar)
        // Observed before the fetch so the loaded value reaches the toggle.
        orderlyViewModel.orderlyEnable.observe(viewLifecycleOwner) {
            applyOrderlyEnable(it)
        }
        // A click listener, not a change listener, so setting isChecked in applyOrderlyEnable
        // never triggers a save; when it fires, isChecked already holds the state after the click.
        binding.toggleButton.setOnClickListener {
            onSwitchToggled(binding.toggleButton.isChecked)
        }
        // Cleared by whichever Get success or error action answers this request.
        activity?.setLoading()
        orderlyViewModel.getOrderlyChargeSwitchInfo(serialNumber.orEmpty())
        setUiAction()
        setLinkView()
    }

    private fun setLinkView() {
        binding.tip3.setLinkText(
            getString(StringResourceIds7.wall_box_orderly_setting_enable_tip3),
            getString(StringResourceIds7.wall_box_orderly_setting_enable_link_text),
        ) {
            onOrderlyLinkClicked()
        }
    }

    private fun setUiAction() {
        // Action types not matched in handleUiAction fall to its empty else branch and are
        // ignored.
        observeUiAction(orderlyViewModel, this::handleUiAction)
    }

    /**
     * Retry callback for the error view, sending the same serial number as the first load.
     */
    private fun reloadOrderlySwitch() {
        orderlyViewModel.getOrderlyChargeSwitchInfo(serialNumber.orEmpty())
    }

    private fun onSwitchToggled(isChecked: Boolean) {
        activity?.setLoading()
        // The request carries the opposite of the value passed in, so the switch is saved as the
        // inverse of isChecked.
        orderlyViewModel.saveOrderlyChargeSwitch(serialNumber.orEmpty(), !isChecked)
    }

    private fun onOrderlyLinkClicked() {
        activity?.setLoading()
        orderlyViewModel.fetchOrderLyLinkInfo()
    }

    /**
     * Success branches restore the main content in case an earlier error had replaced it with the
     * error view.
     */
    private fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            is WallboxOrderlyChargeViewModel.WallBoxOrderlySwitchAction.GetOrderlyChargingSwitchError -> {
                activity?.setLoadingFinished()
                setOnError(uiAction.exception)
            }

            is WallboxOrderlyChargeViewModel.WallBoxOrderlySwitchAction.SaveOrderlyChargingSwitchError -> {
                activity?.setLoadingFinished()
                setOnError(uiAction.exception)
            }

            is WallboxOrderlyChargeViewModel.WallBoxOrderlySwitchAction.SaveOrderlyChargingSwitchSuccess -> {
                activity?.setLoadingFinished()
                hideError()
            }

            is WallboxOrderlyChargeViewModel.WallBoxOrderlySwitchAction.GetOrderlyChargingSwitchSuccess -> {
                activity?.setLoadingFinished()
                hideError()
            }

            is WallboxOrderlyChargeViewModel.WallBoxOrderlySwitchAction.QueryOrderlyLinkFailed -> {
                activity?.setLoadingFinished()
                requireContext().showToast(uiAction.message)
            }

            is WallboxOrderlyChargeViewModel.WallBoxOrderlySwitchAction.QueryOrderlyLinkSuccess -> {
                activity?.setLoadingFinished()
                goHelpLink(uiAction.link)
            }

            else -> {}
        }
    }

    private fun goHelpLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Starts only if some activity can handle the URI, so with no viewer the click just ends
        // after loading is cleared instead of throwing.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun applyOrderlyEnable(enable: Boolean?) {
        // A null value, as before any load, shows the switch as off.
        binding.toggleButton.isChecked = enable ?: false
    }

    private fun setOnError(exception: WallBoxException) {
        // Without loaded switch state show the full error view, otherwise only report the error
        if (orderlyViewModel.orderlyEnable.value == null) {
            showErrorView(binding.toolbar, this::reloadOrderlySwitch)
            // Hiding the content leaves only the toolbar and error view; hideError undoes both
            // steps.
            binding.mainContain.hideUi()
        } else {
            exception.showError(this.requireContext(), childFragmentManager)
        }
    }

    private fun hideError() {
        binding.mainContain.showUi()
        hideErrorView(binding.toolbar)
    }

}
