/*
 * Shows the garage's future-collection cards in a ViewPager2 whose tab strip is linked by a
 * TabLayoutMediator, feeding the adapter from the card list in the activity-scoped
 * GarageViewModel. onViewCreated wires the adapter callbacks, pager and mediator before the
 * observers start delivering data, and onDestroyView tears them down again. Card taps open the
 * future collection detail, the consult button opens the general dealer list, and the state button
 * opens the journey page when the card's updateJourney flag is true. Page selection and button
 * taps record Countly events. A scroll index from the view model is applied once and then cleared.
 */
package com.dordarex.whisperschina.home.garage.order

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.common.countly.GarageViewEvent
import com.dordarex.whisperschina.common.countly.OrderEnquiry
import com.dordarex.whisperschina.core.base.BaseHomeFragment
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentFutureCollectionBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.home.garage.GarageViewModel
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.service.wvcs.model.FeatureCollectionReadyOrder
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionCard
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionCardType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import unnamed.ViewIds

class FutureCollectionFragment :
    BaseHomeFragment<FragmentFutureCollectionBinding>(FragmentFutureCollectionBinding::inflate) {

    /**
     * Nullable because a new mediator is built for each view; it is detached and cleared in
     * onDestroyView so it does not keep the old tab layout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Held by the fragment, so it outlives each view; onDestroyView removes it from the pager and
     * initViewPager sets it again.
     */
    private val adapter = FutureCollectionAdapter()
    /**
     * Activity-scoped, so the card list and scroll index are shared with other screens of the same
     * activity and can be set from there.
     */
    private val garageViewModel: GarageViewModel by activityViewModel()

    override fun useDefaultBackground(): Boolean = false

    override fun countlyView(): CountlyView {
        // Counts the cards currently held; reports 0 while the LiveData has no value yet.
        return GarageView.FutureCollectionView(
            tabName = "garage",
            totalNumOpp = garageViewModel.futureCollectionCardList.value?.size ?: 0
        )
    }

    override fun onDestroyView() {
        // The mediator is detached before the pager's adapter is cleared, so it stops listening to
        // the adapter it was built against.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.futurePager.adapter = null
        // Needed because observeFutureCollection registers the callback again for every new view;
        // without this the callbacks would pile up and record duplicate events.
        binding.futurePager.unregisterOnPageChangeCallback(viewPagerChangeCallback)
        super.onDestroyView()
    }

    /**
     * Kept as a single property so the same instance can be both registered and unregistered.
     */
    private val viewPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // getOrNull covers a position past the end of the list or a missing list; a null item
            // records nothing and logs a null type.
            val item = garageViewModel.futureCollectionCardList.value?.getOrNull(position)
            // Only pages holding a ready order count as an order enquiry view.
            if (item?.type == FutureCollectionCardType.READY_ORDER) {
                CountCommonView(
                    GarageViewEvent.featureGroup,
                    OrderEnquiry.getViewName(),
                    GarageViewEvent.tabName
                ).record()
            }
            Timber.i("viewPagerChangeCallback: ${item?.type}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and mediator must be in place before the observers deliver the first list or
        // scroll index.
        initViewPager()
        observeFutureCollection()
    }

    private fun initViewPager() {
        adapter.onItemClick = onFutureCollectionItemClick
        adapter.onConsultClick = onFutureCollectionConsultItemClick
        adapter.onStatusBarClick = onFutureCollectionStateButtonClick
        binding.futurePager.adapter = adapter
        tabLayoutMediator = TabLayoutMediator(binding.futureTabs, binding.futurePager, ::configureTab).apply {
            attach()
        }
    }

    // 未来车型卡片列表观察
    private fun observeFutureCollection() {
        binding.futurePager.registerOnPageChangeCallback(viewPagerChangeCallback)

        garageViewModel.futureCollectionCardList.observe(viewLifecycleOwner) { futureCollectionCards ->
            updateFutureCollectionCards(futureCollectionCards)
        }

        // LiveData redelivers its last value to a new observer, so the index is reset to null
        // after use; otherwise a recreated view would jump to the same page again. Passing false
        // skips the smooth scroll animation.
        garageViewModel.futureCollectionShouldScrollIndex.observe(viewLifecycleOwner) { shouldScroll ->
            shouldScroll?.let { scrollIndex ->
                binding.futurePager.setCurrentItem(scrollIndex, false)
                garageViewModel.futureCollectionShouldScrollIndex.value = null
            }
        }
    }

    // 更新未来车型卡片
    private fun updateFutureCollectionCards(futureCollectionCards: List<FutureCollectionCard>?) {
        // submitList commits asynchronously, so the callback can run after the view is gone; it
        // touches the tabs only while getTempBinding() is non-null, refreshing them once the new
        // list is in the adapter.
        adapter.submitList(futureCollectionCards.orEmpty()) {
            if (getTempBinding() != null) {
                binding.futureTabs.notifyDataSetChanged()
                binding.futureTabs.notifyTabsCountChange()
            }
        }

        // A null list counts as 0. For example, 0 or 1 card hides the tabs and 2 cards shows them.
        // INVISIBLE keeps the tab strip's space in the layout.
        if ((futureCollectionCards?.size ?: 0) <= 1) {
            binding.futureTabs.hideUi(View.INVISIBLE)
        } else {
            binding.futureTabs.showUi()
        }
    }

    // 显示未来车型卡片的点击事件
    private val onFutureCollectionItemClick: (Int, FutureCollectionCard) -> Unit = {index, futureCollectionCard ->
            navigateToFutureCollectionDetail(index, futureCollectionCard)
    }

    // 车型卡片状态按钮点击事件
    private val onFutureCollectionStateButtonClick: (FutureCollectionCard) -> Unit = { futureCollectionCard ->
        handleStateButtonClick(futureCollectionCard)
    }

    // 点击顾问，跳转到经销商列表
    private val onFutureCollectionConsultItemClick: (FeatureCollectionReadyOrder?, String) -> Unit = { featureCollectionReadyOrder, origin ->
        handleConsultClick(featureCollectionReadyOrder, origin)
    }

    // tab标签配置
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // 无需额外配置
    }

    /**
     * 处理“点击顾问”事件：跳转到经销商列表并记录埋点
     * @param order 当前驻展订单信息，可能为 null
     * @param origin 触发来源标识
     */
    private fun handleConsultClick(order: FeatureCollectionReadyOrder?, origin: String) {
        // 跳转到经销商列表页面
        DealerNavigationRoute().navigateToGeneralDealerList(
            this@FutureCollectionFragment,
            OrderEnquiry.getViewName()
        )

        // 记录点击事件到 Countly
        CountLyCommonEventBuilder(
            eventName = "orderConfirmation",
            featureGroup = GarageViewEvent.featureGroup,
            tabName = GarageViewEvent.tabName,
            viewName = OrderEnquiry.getViewName(),
            eventEffect = "Enter dealership:dealerSearch"
        )
            .addSegments("Entrance", origin)
            .addSegments("Opportunity", order?.opportunityId ?: "")
            .addSegments("modelCode", order?.vehicleModelCode ?: "")
            .addSegments("modelName", order?.modelName ?: "")
            .build()
            .record()
    }

    /**
     * 处理“车辆状态按钮”点击事件：
     * 若车辆可更新订单流程，则跳转至 Journey 页面，否则跳转未来驻展详情页
     * @param futureCollectionCard 对应的未来驻展信息实体
     */
    private fun handleStateButtonClick(futureCollectionCard: FutureCollectionCard) {
        // 可更新订单流程 → 跳转至 Journey 页面
        if (futureCollectionCard.futureCollection?.updateJourney == true) {
            // navigateSafe comes from NavControllerExtension and is only reachable inside this
            // with block.
            with(NavControllerExtension) {
                findNavController().navigateSafe(
                    ViewIds.nav_journey,
                    bundleOf(
                        "opportunityId" to futureCollectionCard.opportunityId,
                        "modelName" to futureCollectionCard.futureCollection?.modelName,
                        "modelCode" to futureCollectionCard.futureCollection?.vehicleModelCode,
                        "showFirstUnRead" to true,
                        "origin" to "futureCollectionYellowDot"
                    )
                )
            }
            // The opportunity id is hashed with SHAUtil.shaEncrypt before being sent, and stays
            // null when absent. handleConsultClick sends the plain id instead, with an empty
            // string as the fallback.
            CountLyCommonEventBuilder(
                eventName = "orderConfirmation",
                featureGroup = "garage",
                tabName = "garage",
                viewName = "garage:orderedDetail",
                eventEffect = "Enter order journey welcome page"
            )
                .addSegments("OpportunityID", futureCollectionCard.opportunityId?.let { SHAUtil.shaEncrypt(it) })
                .addSegments("Entrance", "Future collection - yellow dot")
                .addSegments("modelName", futureCollectionCard.futureCollection?.modelName)
                .addSegments("modelCode", futureCollectionCard.futureCollection?.vehicleModelCode)
                .addSegments("journeyStatus", futureCollectionCard.futureCollection?.orderJourneyStatus?.toString())
                .build()
                .record()
        } else {
            // The detail page is keyed only by the card's opportunityId, so 0 is passed just to
            // fill the position parameter.
            navigateToFutureCollectionDetail(0, futureCollectionCard)
        }
    }

    /**
     * 导航至 Future Collection 详情页面
     * @param position 当前 ViewPager 页面下标（未使用）
     * @param futureCollectionCard 对应的未来车型信息
     */
    private fun navigateToFutureCollectionDetail(
        position: Int,
        futureCollectionCard: FutureCollectionCard
    ) {
        with(NavControllerExtension) {
            // Only the opportunityId is passed, and it may be null when the card has none.
            findNavController().navigateSafe(
                ViewIds.nav_future_collection,
                bundleOf("opportunityId" to futureCollectionCard.opportunityId)
            )
        }
    }
}
