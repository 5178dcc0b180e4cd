/*
 * Shows a paged list of orders, opens a detail screen for the tapped order and collects the ids of
 * orders cancelled on later screens. onViewCreated subscribes to the view model's UI actions, then
 * builds the list in initView, then starts paging in loadData. initView must run before loadData
 * because loadData uses orderListAdapter. handleUiAction turns the view model's error and success
 * actions into an error view, an empty view or a toast. The same cancelled-id list is handed to
 * the adapter in loadData and is appended to when back stack results arrive.
 */
package com.dordarex.whisperschina.home.concierge.order.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.adapter.LoadMoreAdapter
import com.dordarex.whisperschina.core.base.baseview.CustomSpeedLinearLayoutManager
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentOrderListBinding
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.errorViewIsVisible
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.hideNoDataView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.extensions.view.showNoDataView
import com.dordarex.whisperschina.navigationroute.navigateByPath
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Objects

class OrderListFragment :
    BaseSecondFragment<FragmentOrderListBinding>(inflate = FragmentOrderListBinding::inflate) {

    private val orderListViewModel: OrderListViewModel by viewModel()
    /**
     * Set only in initView, so touching it earlier throws.
     */
    lateinit var orderListAdapter: OrderListAdapter
    private var footerAdapter: LoadMoreAdapter? = null
    /**
     * Ids of cancelled orders, kept without duplicates by the check in the result observer.
     */
    private val cancleOrderIds = mutableListOf<String>()
    private fun initView() {
        //因为toolbar和状态栏都是悬浮 所以需要给他们padding
        binding.rlOrder.setPadding(0, getActionBarAndStatusBarHeight(requireContext()), 0, 0)
        addToolbarWithPressHandler(binding.toolbar)

        orderListAdapter = OrderListAdapter().apply {
            // Free-benefit orders open through a route path, and all other orders open through a
            // navigation action; the tracking event below is recorded in both cases.
            onItemClick = { position, bean ->
                if (bean.isFreeBenefit()) {
                    FreeBenefitCountly.openBenefitOrder(
                        "profile:my request",
                        bean.orderId
                    )
                    findNavController().navigateByPath(
                        "/concierge_free_benefits/order_detail",
                        bundleOf(
                            "orderId" to bean.orderId
                        )
                    )
                } else {
                    // navigateSafe is an extension declared inside NavControllerExtension, so it
                    // is only reachable within this scope.
                    with(NavControllerExtension) {
                        findNavController().navigateSafe(
                            R.id.action_orderListFragment_to_conciergeOrderDetailFragment,
                            bundleOf(
                                "orderId" to bean.orderId
                            )
                        )
                    }
                }

                ConciergeEvent.RequestTracking(
                    eventEffect = "request detail started",
                    viewName = "message:notification center"
                ).record()
            }
        }
        //设置滑动速度
        binding.rlOrder.layoutManager =
            CustomSpeedLinearLayoutManager(Objects.requireNonNull(binding.rlOrder.context))
        binding.rlOrder.layoutManager = binding.rlOrder.layoutManager
        footerAdapter = LoadMoreAdapter(loadMore = {
            orderListAdapter.retry()
        })
        // The footer shows the paging load state, and its retry re-runs the failed page load via
        // the adapter.
        binding.rlOrder.adapter = orderListAdapter.withLoadStateFooter(footerAdapter!!)
    }

    private fun loadData() {
        //loading
        activity?.setLoading()
        orderListAdapter.setCancleOrderIds(cancleOrderIds)
        // Collection is tied to the view lifecycle, and collectLatest cancels an unfinished
        // submitData once newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            orderListViewModel.catContentListData.collectLatest{
                orderListAdapter.submitData(it)
            }
        }

    }

    private fun subscribeUiAction() {
        observeUiAction(orderListViewModel){
            handleUiAction(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUiAction()
        initView()
        loadData()
        findNavController().currentBackStackEntry?.let {
            // Cancelled order ids come back as results on this back stack entry under
            // "cancelOrderId". The observer follows the view's lifecycle, and a value already in
            // the list is not appended again.
            it.savedStateHandle.getLiveData<String>("cancelOrderId").observe(viewLifecycleOwner){
                if (!cancleOrderIds.contains(it)) cancleOrderIds.add(it)
                Timber.i("取消的订单List id:%s",it)
            }
        }
    }

    companion object {
        /**
         * Declared as a fragment extension so it can reach binding and the adapter. The loading
         * indicator is cleared first, whatever the action is.
         */
        fun OrderListFragment.handleUiAction(uiAction: UiAction) {
            activity?.setLoadingFinished()
            when (uiAction) {
                is OrderListViewModel.OrderListUIAction.ContentListLoading -> {

                }

                is OrderListViewModel.OrderListUIAction.ContentListError -> {
                    // The toast shows only when the failed page is not the first, or when the
                    // error view is already visible. For example, a failure on page 3 gives only a
                    // toast, while a first failure on page 1 gives only the error view.
                    if(uiAction.page==1&&!errorViewIsVisible(binding.rlOrder)){

                    }else{
                        showToast(
                            requireContext(),
                            uiAction.errorMessage ?: getString(R.string.common_server_error)
                        )
                    }

                    // A failed first page hides the list and shows an error view; its retry shows
                    // loading again and refreshes the adapter from the start.
                    if (uiAction.page == 1) {
                        binding.rlOrder.hideUi()
                        showErrorView(binding.rlOrder) {
                            activity?.setLoading()
                            orderListAdapter.refresh()
                        }
                    }
                }

                is OrderListViewModel.OrderListUIAction.ContentListSuccess -> {
                    hideErrorView(binding.rlOrder)
                    binding.rlOrder.showUi()
                    // The empty view appears only for an empty first page. For example, count 0 on
                    // page 2 keeps the list already shown.
                    if (uiAction.count == 0 && uiAction.page == 1) {
                        showNoDataView(binding.rlOrder)
                            .setContentText(R.string.order_no_data)
                    } else {
                        hideNoDataView(binding.rlOrder)
                    }
                }
            }
        }
    }
}
