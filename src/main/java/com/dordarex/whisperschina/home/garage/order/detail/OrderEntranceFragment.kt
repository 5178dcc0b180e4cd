/*
 * Shows the order page for one opportunity id. Each time the view reaches RESUMED it asks the view
 * model for the future collection detail, and the loading, success and error UI actions that come
 * back drive the progress indicator, an error view or a child page. On success the status selects
 * one of four child fragments for fragmentContainer, and any other status, or no detail, shows an
 * empty state. When a child of the same class is already shown, the new data goes to it as a
 * fragment result instead of a new transaction.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentOrderMainBinding
import com.dordarex.whisperschina.extensions.view.errorViewIsVisible
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailError
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailLoading
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderEntranceViewModel.FutureCollectionDetailAction.FutureCollectionDetailSuccess
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.FutureStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

class OrderEntranceFragment : BaseSecondFragment<FragmentOrderMainBinding>(FragmentOrderMainBinding::inflate) {

    private val vehicleOrderViewModel: VehicleOrderEntranceViewModel by viewModel()

    /**
     * Read once in onCreate from the "opportunityId" argument and passed to every load as is,
     * including null when the argument is missing.
     */
    var opportunityId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opportunityId = arguments?.getString("opportunityId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        setListeners()
        setObserver()
        // repeatOnLifecycle starts the block again on every return to RESUMED, so coming back from
        // another screen reloads the detail.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                reloadFutureCollectionDetail()
            }
        }
    }

    private fun reloadFutureCollectionDetail() {
        vehicleOrderViewModel.getFutureCollectionDetail(opportunityId)
    }

    private fun setListeners() {
        binding.moreBtn.setOnClickListener {
            dispatchMoreButtonClick(it)
        }
    }

    /**
     * isMoreVisible is observed with viewLifecycleOwner, so updates stop when the view is
     * destroyed and start again on the next onViewCreated.
     */
    private fun setObserver() = with(vehicleOrderViewModel) {
        isMoreVisible.observe(viewLifecycleOwner, ::updateMoreVisibility)
        this@OrderEntranceFragment.observeUiAction(this) {
            handleUiAction(it)
        }
    }

    private fun setOrderContent(futureCollection: FutureCollectionDetail?) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)

        // A null detail and a null status both reach the else branch, and so does any status other
        // than the four listed, which leads to the empty state below.
        val orderFragment: BaseOrderFragment<*>? = when (futureCollection?.status) {
            FutureStatus.READY -> {
                PreOrderNowFragment()
            }

            FutureStatus.INITIATED -> {
                PreOrderInitiatedFragment()
            }

            FutureStatus.PRE_ORDERED -> {
                PreOrderedFragment()
            }

            FutureStatus.ORDERED -> {
                // While video plays the toolbar is made invisible but still takes its space. A
                // confirmed order is reported back to the view model.
                OrderedFragment().apply {
                    videoPlayCallback = {
                        this@OrderEntranceFragment.binding.toolbar.isInvisible = it
                    }
                    orderConfirmSuccessCallback = {
                        this@OrderEntranceFragment.vehicleOrderViewModel.orderConfirmSuccess()
                    }
                }
            }

            else -> null
        }

        if (orderFragment == null) {
            setOrderEmpty()
            return
        }
        with(binding.fragmentContainer) {
            showUi()
        }
        // Same page type already shown: hand the new data to it instead of replacing it
        if (currentFragment != null && currentFragment.javaClass == orderFragment.javaClass) {
            // The key and the "futureCollection" entry must match what the child page listens for.
            // The candidate built above is dropped on this path.
            childFragmentManager.setFragmentResult("com.dordarex.whisperschina.home.garage.order.detail", bundleOf("futureCollection" to futureCollection))
            return
        }
        orderFragment.arguments = bundleOf("futureCollection" to futureCollection)
        // commit() is asynchronous, so findFragmentById may still return the old child until the
        // transaction runs.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, orderFragment).commit()
    }

    private fun setOrderEmpty() {
        with(binding.fragmentContainer) {
            hideUi()
            // The empty-state button opens the dealer list instead of retrying the load.
            showErrorView(this) { navigateToOrderedDetail() }
                .setTitle(getString(R.string.vehicle_order_empty_title))
                .setContentText(getString(R.string.vehicle_order_empty_description))
                .setContentVisible(true)
                .setButtonText(getString(R.string.vehicle_contact_service))
        }
    }

    private fun setOrderError(exception: Exception?, message: String?) {
        with(binding.fragmentContainer) {
            // If the error view is already up, for example after a failed retry, a toast reports
            // the new failure, using the server's message or the common server error text when it
            // is null.
            if (errorViewIsVisible(this)) {
                requireContext().showToast(message ?: getString(R.string.common_server_error))
            }
            hideUi()
            // The retry button repeats the same load, which emits the same Loading, Success or
            // Error sequence.
            showErrorView(this) { reloadFutureCollectionDetail() }.apply {
                supportNetworkError(exception)
            }
        }
    }

    private fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            is FutureCollectionDetailLoading -> {
                activity?.setLoading()
            }

            is FutureCollectionDetailSuccess -> {
                activity?.setLoadingFinished()
                hideErrorView(binding.fragmentContainer)
                // The detail is read from the view model's property, not from the action, so it
                // must be set before Success is emitted.
                setOrderContent(vehicleOrderViewModel.futureCollection)
            }

            is FutureCollectionDetailError -> {
                activity?.setLoadingFinished()
                setOrderError(uiAction.exception, uiAction.message)
            }
        }
    }

    private fun navigateToOrderedDetail() =
        DealerNavigationRoute().navigateToGeneralDealerList(this, "garage:orderedDetail")

    private fun updateMoreVisibility(isMoreVisible: Boolean) {
        binding.moreBtn.isVisible = isMoreVisible
    }

    private fun dispatchMoreButtonClick(view: View) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        // Children other than OrderedFragment ignore the button.
        if (currentFragment is OrderedFragment) {
            currentFragment.onMoreButtonClick()
        }
    }
}
