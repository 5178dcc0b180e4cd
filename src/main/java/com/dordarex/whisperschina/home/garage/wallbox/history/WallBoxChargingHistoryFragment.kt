/*
 * Shows a paged list of wall box charging records for the serial number passed in the fragment
 * arguments, with a month header pinned above the list. Paging data flows from the view model into
 * the adapter in startChargeHistoryData. A separate UI-action stream reports each page's success
 * or failure, so the fragment can switch between the list, an empty view and an error view and
 * record an analytics event. Scrolling drives the pinned header: its text follows the first
 * visible item, and its offset follows the row just below it.
 */
package com.dordarex.whisperschina.home.garage.wallbox.history

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.adapter.LoadMoreAdapter
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentWallBoxChargingHistoryBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.hideNoDataView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.extensions.view.showNoDataView
import com.dordarex.whisperschina.home.garage.wallbox.history.ChargingHistoryViewModel.ChargingHistoryAction

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import unnamed.StringResourceIds7

class WallBoxChargingHistoryFragment : BaseSecondFragment<FragmentWallBoxChargingHistoryBinding>(
    FragmentWallBoxChargingHistoryBinding::inflate
) {
    /**
     * Supplies the page-view identity the base fragment asks for; the second string is the same
     * page name used by both events recorded in initListener.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "Acme wall box",
            "Acme wall box:wall box charging history",
            "garage"
        )
    }

    /**
     * Null when the fragment was created without a "serialNumber" argument, and in that case it is
     * handed to the view model as null.
     */
    private var serialNumber: String? = null
    private val chargingHistoryViewModel by viewModel<ChargingHistoryViewModel>()
    /**
     * Held by the fragment rather than the view, so the same adapter instance is reattached when
     * the view is recreated.
     */
    private val chargingHistoryAdapter = ChargingHistoryListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, so it is already set when onViewCreated copies it into the view model
        // through initData.
        serialNumber = arguments?.getString("serialNumber")
    }

    override fun onDestroyView() {
        // Drops the scroll listener before the binding goes away, so no later onScrolled call
        // reaches the binding.
        binding.rlChargingHistory.clearOnScrollListeners()
        binding.rlChargingHistory.removeCallbacks(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolBar)
        initView()
        initData()
        initListener()
        // Runs last, so the adapter is attached, the serial number is set and the UI-action
        // observer is registered before paging data starts flowing.
        startChargeHistoryData()
    }

    private fun initData() {
        chargingHistoryViewModel.serializedName = serialNumber
    }

    private fun initListener() {
        val stickyHeader = binding.rlHostRvTitle
        binding.rlChargingHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {  //头部悬浮
                // Deferred with post so it runs after the current scroll callback; the null check
                // skips the update if the view was destroyed before the posted block ran.
                binding.rlChargingHistory.post {
                    if (getTempBinding() == null) {
                        return@post
                    }
                    setMonthPower()
                }
                // The probe point is one pixel below the header's bottom edge at x=0, so it finds
                // the row about to slide under the header; if no child is there, the rest of the
                // scroll handling is skipped.
                val view =
                    recyclerView.findChildViewUnder(0f, stickyHeader.height + 1f) ?: return
                if (view.tag != null) {
                    val tag = view.tag
                    val top = view.top
                    when (tag) {
                        2 -> { // 接下来的那个，正是和stickyView相同的，那么这时你可以控制显示stickyView
                            // Example: with a header height of 40 and a row top of 25,
                            // translationY becomes -15, so the incoming row pushes the header up
                            // by the overlap.
                            if (top > 0) { //随着RecyclerView Item的移动而移动
                                stickyHeader.translationY =
                                    top.minus(stickyHeader.measuredHeight)
                                        .toFloat()
                            } else {
                                stickyHeader.translationY = 0f
                            }
                        }
                        3 -> { // 这里说明接下来的View不是悬浮的，这很明显，我们看到的也不会是悬浮，将他们保持原位即可
                            stickyHeader.translationY = 0f
                        }
                    }
                }
            }
        })

        // Every action first clears the loading indicator shown by startChargeHistoryData,
        // whatever page it reports.
        observeUiAction(chargingHistoryViewModel) { action ->
            Timber.d("subscribeUiActions $action")
            activity?.setLoadingFinished()
            when (action) {
                is ChargingHistoryAction.DataSuccess -> {
                    hideErrorView(binding.rlChargingHistory)
                    binding.rlChargingHistory.showUi()
                    // The empty view appears only when the first page returns zero rows; an empty
                    // later page just ends the list and keeps the header visible.
                    if (action.count == 0 && action.page == 1) {
                        showNoDataView(binding.rlChargingHistory)
                            .setContentText("")
                            .setReloadBtnShow(true)
                            .setReloadBtnText(getString(StringResourceIds7.click_to_refresh))
                            .setReloadCallBack {
                                // refresh reloads from the first page, so its result comes back as
                                // page 1 and passes through this branch again.
                                chargingHistoryAdapter.refresh()
                            }
                        hideErrorView(binding.rlChargingHistory)
                        binding.rlHostRvTitle.hideUi()
                    } else {
                        hideNoDataView(binding.rlChargingHistory)
                        binding.rlHostRvTitle.showUi()
                    }
                    CountLyCommonEventBuilder(
                        WallBoxEvent.eventName,
                        WallBoxEvent.eventName,
                        WallBoxEvent.tabName,
                        "Acme wall box:wall box charging history",
                        "wall box charging history more requested"
                    )
                        .setEventType(true)
                        .setTriggerAction("swipe")
                        .build().record()
                }
                is ChargingHistoryAction.DataError -> {
                    // Failures on later pages leave the list in place; for those, the load-state
                    // footer set in initView calls retry.
                    if (action.page == 1) {
                        showErrorView(binding.rlChargingHistory) {
                            chargingHistoryAdapter.refresh()
                        }
                        hideNoDataView(binding.rlChargingHistory)
                        binding.rlChargingHistory.hideUi()
                    }
                    // Same fields as the success event, but with event type false instead of true.
                    CountLyCommonEventBuilder(
                        WallBoxEvent.eventName,
                        WallBoxEvent.eventName,
                        WallBoxEvent.tabName,
                        "Acme wall box:wall box charging history",
                        "wall box charging history more requested"
                    )
                        .setEventType(false)
                        .setTriggerAction("swipe")
                        .build().record()
                }
            }
        }
    }

    private fun initView() {
        // Posted so toolbarLayout has been laid out and its bottom edge is known; the content is
        // then padded down by that amount.
        binding.toolbarLayout.post {
            applyContentPadding()
        }
        binding.rlChargingHistory.apply {
            layoutManager = LinearLayoutManager(context)
            (layoutManager as LinearLayoutManager).orientation = RecyclerView.VERTICAL
            setLayoutManager(layoutManager)
            // withLoadStateFooter puts the footer after the list items, so layout-manager
            // positions still match the list adapter's own positions used by setMonthPower.
            adapter =
                chargingHistoryAdapter.withLoadStateFooter(
                    LoadMoreAdapter(
                        loadMore = {
                            chargingHistoryAdapter.retry()
                        }
                    )
                )
        }
    }


    private fun WallBoxChargingHistoryFragment.applyContentPadding() {
        binding.historyContent.setPadding(0, binding.toolbarLayout.bottom, 0, 0)
    }

    /**
     * 显示当前数据月记录的度
     * */
    private fun setMonthPower() {
        val layoutManager = binding.rlChargingHistory.layoutManager as LinearLayoutManager
        val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val data = chargingHistoryAdapter.getContent(findFirstVisibleItemPosition)
        // When no item is found at that position, data is null: the date text is cleared while the
        // kWh text keeps its previous value.
        binding.tvHostTitleDate.text = data?.monthDescription
        data?.let { dat ->
            dat.monthTotalChargePower?.let { it ->
                ChargingHistoryListAdapter.showChargePowerText(
                    powerDescription = it, tv = binding.tvHostTotalKwh
                )
            }
        }
    }

    /**
     * 获取月度充电记录数据
     * */
    private fun startChargeHistoryData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The loading indicator is shown only while the view model's pageLoaded flag is false;
            // the first UI action handled in initListener clears it.
            if (!chargingHistoryViewModel.pageLoaded) {
                activity?.setLoading()
            }
            // collectLatest drops a pending submitData when newer paging data arrives, and the
            // collector ends with the view lifecycle scope, so each view creation starts one
            // collector.
            chargingHistoryViewModel.monthChargeHistoryData.collectLatest {
                chargingHistoryAdapter.submitData(it)
            }
        }
    }
}
