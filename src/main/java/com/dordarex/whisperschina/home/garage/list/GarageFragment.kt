/*
 * Shows the user's garage in one of three forms: a paged carousel of vehicle cards ending in an
 * "add vehicle" card, a locked page built from a server-supplied VehiclePageConfig, or an error
 * view with a retry action. The activity-scoped GarageViewModel publishes a GarageState through
 * LiveData, and showGarageUIByState turns each state into the matching layout. UI actions from
 * GarageViewModel and VehicleCoverViewModel drive skeleton loading, adapter refreshes and
 * navigation. Card callbacks from HomeGarageRecyclerViewAdapter lead to navigation plus analytics
 * records. onViewCreated wires the pager and tab mediator before any observer starts, and
 * onDestroyView undoes that wiring while the binding is still valid.
 */
package com.dordarex.whisperschina.home.garage.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.tabName
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.BaseHomeFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentGarageBinding
import com.dordarex.whisperschina.databinding.SkeletonGarageBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.feature.gift.toCDGiftIntro
import com.dordarex.whisperschina.feature.gift.util.CDGiftCountLy
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.GarageState
import com.dordarex.whisperschina.home.garage.GarageViewModel
import com.dordarex.whisperschina.home.garage.cover.CoverSettingHandler
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.home.garage.jointaccount.InvitationEventDetailFragment
import com.dordarex.whisperschina.home.garage.jointaccount.LmmManager
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCViewModel
import com.dordarex.whisperschina.model.bean.ContentCategory
import com.dordarex.whisperschina.model.bean.VehiclePageConfig
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wcontentcs.model.VehicleCDGiftStatus
import com.dordarex.whisperschina.service.wics.invitationStore
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.utils.NetWorkUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import unnamed.StringResourceIds
import unnamed.ViewIds

class GarageFragment : BaseHomeFragment<FragmentGarageBinding>(FragmentGarageBinding::inflate),
    CoverSettingHandler {

    override val pageId: String = "myGarage"

    override fun useDefaultBackground(): Boolean = false

    /**
     * Both view models are obtained with activityViewModel, so they belong to the hosting activity
     * and keep their state when this fragment's view is destroyed and recreated.
     */
    override val coverViewModel: VehicleCoverViewModel by activityViewModel()
    internal val garageViewModel: GarageViewModel by activityViewModel()
    /**
     * Kept so onDestroyView can detach the mediator from the tabs and pager it links.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Inflated lazily on the first loading action and set back to null by finishSkeletonLoading,
     * so each loading cycle inflates a fresh skeleton.
     */
    private var skeletonBinding: SkeletonGarageBinding? = null

    /**
     * The adapter lives as long as the fragment, not its view, which is why onDestroyView clears
     * vehicleListView.adapter. Its click hooks are bound to this fragment's handlers through
     * method references.
     */
    private val garageAdapter: HomeGarageRecyclerViewAdapter =
        HomeGarageRecyclerViewAdapter().apply {
            onItemClick = ::onVehicleCardClick
            onHealthClick = ::onHealthPillClick
            addVehicleClick = ::onAddVehicleClick
            onTelematicStateClick = ::onTelematicClick
            onRecallClick = ::onRecallPillClick
        }

    private fun showVehicleList() {
        with(binding) {
            vehicleListView.showUi()
        }
    }

    private fun hideVehicleList() {
        with(binding) {
            vehicleListView.hideUi()
            // The tabs are hidden with INVISIBLE rather than removed, while the list itself uses
            // the default hideUi visibility.
            garageTabs.hideUi(visibilityStatus = View.INVISIBLE)
        }
    }

    private fun hideGarageLock() {
        with(binding) {
            layoutLockedContainer.layoutContainer.hideUi()
        }
    }

    private fun showGarageLock() {
        with(binding) {
            layoutLockedContainer.layoutContainer.showUi()
        }
    }

    private fun hideError() {
        hideErrorView(binding.scrollHost)
    }

    private fun showGarageEmpty() {
        showGarageLock()
    }

    /**
     * Fills the locked page from the config: Glide loads the background without animation, and the
     * description becomes the body text. The link button is shown only when linkContentId is
     * non-null; it then uses linkName as its label and opens the vehicle article page.
     */
    private fun setLockConfig(vehiclePageConfig: VehiclePageConfig) {
        with(binding) {
            Glide.with(layoutLockedContainer.imageBack).load(vehiclePageConfig.backgroundImage)
                .dontAnimate()
                .into(layoutLockedContainer.imageBack)

            layoutLockedContainer.tvContent.text = vehiclePageConfig.description
            if (vehiclePageConfig.linkContentId == null) {
                layoutLockedContainer.btnFinding.hideUi(visibilityStatus = View.INVISIBLE)
            } else {
                layoutLockedContainer.btnFinding.showUi()
                layoutLockedContainer.btnFinding.text = vehiclePageConfig.linkName
                layoutLockedContainer.btnFinding.setOnClickListener {
                    onLockedLinkClick()
                }
            }
        }
    }

    /**
     * Each branch first hides the layouts that do not belong to the state and then shows its own.
     * A lock state without a config falls back to the error view whose retry reloads the lock
     * config. A list error uses the error view whose retry reloads the garage home info. Any other
     * GarageState subtype throws.
     */
    private fun showGarageUIByState(garageState: GarageState) {
        Timber.d("showGarageUIByState $garageState")
        if (garageState is GarageState.GarageLockState) {
            hideError()
            hideVehicleList()

            garageState.vehiclePageConfig?.let {
                showGarageLock()
                setLockConfig(it)
            } ?: run {
                showErrorOfBlock()
            }
        } else if (garageState is GarageState.GarageLockErrorState) {
            hideVehicleList()
            hideGarageLock()
            showErrorOfBlock()
        } else if (garageState is GarageState.GarageListState) {
            hideError()
            hideGarageLock()
            showVehicleList()
            // 仅当存在车辆时显示tab布局
            if (!garageState.vehicleList.isNullOrEmpty()) {
                binding.garageTabs.showUi()
            } else {
                binding.garageTabs.hideUi(visibilityStatus = View.INVISIBLE)
            }
            // A null vehicle list adds no vehicle items. The add card is then always appended
            // last, so two vehicles give three items and an empty list gives just the add card.
            // This trailing card is what viewPagerChangeCallback counts on.
            val itemList = mutableListOf<IVehicleViewItem>().apply {
                garageState.vehicleList
                    ?.map { vehicleBean ->
                        add(IVehicleViewItem.VehicleViewItem(vehicleBean))
                    }
            }
            itemList.add(IVehicleViewItem.AddVehicleViewItem)
            garageAdapter.submitList(itemList)
        } else if (garageState is GarageState.GarageListErrorState) {
            hideVehicleList()
            hideGarageLock()
            showError()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Inflating with attachToRoot false lets the code decide when to attach the skeleton. The
     * parent check stops a repeated Loading action from adding the same view twice, which addView
     * would reject for a view that already has a parent.
     */
    private fun showSkeletonLoading() {
        // 初始化Skeleton布局
        if (skeletonBinding == null) {
            skeletonBinding = SkeletonGarageBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            )
        }

        // 执行Skeleton布局的展示
        skeletonBinding?.let {
            // 仅在Skeleton布局尚未加入时展示
            if (it.root.parent == null) {
                // 加载Skeleton布局
                binding.root.addView(it.root)
                // 隐藏原本的列表项布局
                binding.frameListContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The skeleton is removed only while binding.root is its parent, so a call without a prior
     * loading is harmless. The reference is cleared either way, and this also runs from
     * onDestroyView.
     */
    private fun finishSkeletonLoading() {
        // 移除Skeleton布局
        skeletonBinding?.let { skeletonBinding ->
            if (skeletonBinding.root.parent == binding.root) {
                binding.root.removeView(skeletonBinding.root)
                // 展示原本的列表项布局
                binding.frameListContainer.visibility = View.VISIBLE
            }
        }
        // 释放Skeleton布局资源
        skeletonBinding = null
    }

    /**
     * The two error helpers differ only in their retry callback: this one reloads the garage home
     * page info, and showErrorOfBlock reloads the lock page config.
     */
    private fun showError(): ErrorCommonView {
        return showErrorView(binding.scrollHost) {
            retryGarageHomePageInfo()
        }
    }

    private fun showErrorOfBlock(): ErrorCommonView {
        return showErrorView(binding.scrollHost) {
            retryLockPageConfig()
        }
    }

    /**
     * garageState is observed with viewLifecycleOwner, so updates stop when the view is destroyed.
     * Null states are skipped and the current UI is left as it is.
     */
    private fun addListener() {
        binding.vehicleListView.registerOnPageChangeCallback(viewPagerChangeCallback)
        garageViewModel.garageState.observe(viewLifecycleOwner) { garageState ->
            garageState?.let { showGarageUIByState(it) }
        }
    }

    /**
     * TabLayoutMediator.attach needs the ViewPager2 to already have an adapter, so the adapter is
     * set first. The empty configure block creates one blank tab per adapter item, which makes the
     * tab row a page indicator whose tabCount matches the item count.
     */
    private fun setViewPager() {
        binding.vehicleListView.adapter = garageAdapter
        tabLayoutMediator =
            TabLayoutMediator(binding.garageTabs, binding.vehicleListView) { _, _ ->
                // Tabs need no text or icon
            }.also {
                it.attach()
            }
    }

    private fun subscribeUiAction() {
        observeUiAction(garageViewModel) { handleUiAction(it) }
    }

    /**
     * Each data-change action refreshes the adapter first and then the tabs, so the indicator is
     * rebuilt from the updated items. Actions not listed here are ignored.
     */
    private fun handleUiAction(action: UiAction) {
        Timber.d("$action")
        when (action) {
            is GarageViewModel.GarageUIAction.NotificationVinAction -> {
                handleNotificationVinAction(action.position)
            }

            GarageViewModel.GarageUIAction.VehicleListLoading -> {
                showSkeletonLoading()
            }

            is GarageViewModel.GarageUIAction.VehicleListLoadComplete -> {
                finishSkeletonLoading()
            }

            GarageViewModel.LSCAction.Loading -> {
                garageAdapter.onLSCStateChanged()
                binding.garageTabs.notifyDataSetChanged()
            }

            GarageViewModel.LSCAction.LoadingCompleted -> {
                garageAdapter.onLSCStateChanged()
                binding.garageTabs.notifyDataSetChanged()
            }

            is GarageViewModel.StateAction.TelematicStateUpdated -> {
                garageAdapter.onTelematicStateChanged()
                binding.garageTabs.notifyDataSetChanged()
            }

            is ConnectedTCViewModel.TCAction.RequiredAcceptTCSuccess -> {
                requireAcceptTCSuccess(action.groups)
            }
            is GarageViewModel.GarageUIAction.RecallLoadComplete -> {
                garageAdapter.onRecallChanged()
                binding.garageTabs.notifyDataSetChanged()
            }
            is GarageViewModel.GarageUIAction.QueryVehicleCDGiftSuccess -> {
                pushToVehicleActivatePage(action.vin, action.status)
            }

            is GlobalUiAction.ShowErrorToast -> {
                context.showToast(action.message)
            }
        }
    }

    /**
     * Both delete outcomes end the activity-level loading overlay. A DeleteSuccess with a null vin
     * passes an empty string to the adapter.
     */
    private fun handleCoverUiAction(action: UiAction) {
        when (action) {
            is VehicleCoverViewModel.VehicleCoverAction.RegisterSuccessFromActivityResult -> {
                garageAdapter.onVehicleCoverChanged(action.vin)
                binding.garageTabs.notifyDataSetChanged()
            }

            is VehicleCoverViewModel.VehicleCoverAction.DeleteSuccess -> {
                activity?.setLoadingFinished()
                garageAdapter.onVehicleCoverChanged(action.vin.orEmpty())
                binding.garageTabs.notifyDataSetChanged()
                context.showToast(getString(StringResourceIds.garage_delete_cover_success_in_garage))
            }

            is VehicleCoverViewModel.VehicleCoverAction.DeleteFail -> {
                activity?.setLoadingFinished()
                context.showToast(getString(StringResourceIds.garage_delete_cover_fail))
            }
        }
    }

    /**
     * A position of -1 means there is no target. The jump has no animation. vinFromNotification is
     * cleared in every case, so the same notification target is not applied again.
     */
    private fun handleNotificationVinAction(position: Int) {
        if (position != -1 && garageAdapter.itemCount > 0) {
            binding.vehicleListView.setCurrentItem(position, false)
            garageAdapter.notifyDataSetChanged() // 触发列表更新
        }
        garageViewModel.vinFromNotification = null
    }

    /**
     * For a co-user the checks run in order: CDP in progress opens the CDP flow; an existing
     * invitation opens its detail page, passing an empty id if the second lookup finds nothing;
     * otherwise the detail page opens with no arguments. For other users, a null VIN is ignored.
     * Otherwise the gift status is queried, and the answer comes back as
     * QueryVehicleCDGiftSuccess, which handleUiAction sends on to pushToVehicleActivatePage.
     */
    internal fun onTelematicClick(vehicleBean: VehicleBean) {
        val isCoUser = LmmManager.isCoUser(vehicleBean)
        val invitationData = invitationStore.findInvitationByVin(vehicleBean.vin.orEmpty())
        val isInvited = invitationData?.invitationId.isNotNullAndNotBlank()

        if (isCoUser) {
            val telematicState = garageStore.getTelematicStateByVin(vehicleBean.vin)

            when {
                telematicState?.unionState == UnionState.CDPInProgress -> {
                    findNavController().navigateSafe(
                        ViewIds.nav_cdp,
                        bundleOf("vin" to vehicleBean.vin)
                    )
                }
                isInvited -> {
                    findNavController().navigateByPath(
                        "joint/invitationDetail",
                        InvitationEventDetailFragment.toInvitationDetail(
                            invitationStore.findInvitationByVin(vehicleBean.vin.orEmpty())?.invitationId ?: ""
                        )
                    )
                }
                else -> {
                    findNavController().navigateByPath("joint/invitationDetail")
                }
            }
            return // 完成处理
        }

        // 安全获取VIN
        val vehicleVin = vehicleBean.vin ?: return
        // 查询CD礼品状态
        garageViewModel.queryCDGiftStatus(vehicleVin)
    }

    /**
     * A null status is treated the same as NO_GIFT and leads to the telematic activation flow.
     * Every other status records the intro click and opens the gift intro.
     */
    private fun pushToVehicleActivatePage(vin: String, status: VehicleCDGiftStatus?) {
        if (status == null || status == VehicleCDGiftStatus.NO_GIFT) {
            // 没有礼品，走 Telematic 激活流程
            findNavController().navigateSafe(
                ViewIds.nav_cdp,
                bundleOf("vin" to vin)
            )
        } else {
            // 有礼品，走 CD 礼品激活流程
            CDGiftCountLy.clickIntroEvent(getTabName(), "garage:carousel")
            toCDGiftIntro(vin)
        }
    }

    /**
     * The dialog is shown only while the fragment is resumed and the activity is a HomeActivity. A
     * success that arrives at any other time is only logged and is not kept for later.
     */
    private fun requireAcceptTCSuccess(tcGroups: List<LatestDocumentWithFeatureName>) {
        if (tcGroups.isNotEmpty()) {
            // 只在页面显示时弹窗
            if (isResumed) {
                (activity as? HomeActivity)?.showConnectedTCDialog(tcGroups)
            } else {
                Timber.d("is not resumed")
            }
        }
    }

    internal fun onAddVehicleClick() {
        goDealer()
    }

    /**
     * The origin tag is passed on so the dealer flow can tell this entry point apart.
     */
    private fun goDealer() {
        val from = "garage:addVehicle"
        DealerNavigationRoute().navigateToGeneralDealerList(this, from)
    }

    /**
     * Navigation happens first, and then an analytics event is recorded. Inside run, the receiver
     * is the nullable telematic state, so a missing state reports "CD-inactivated" with a null
     * HMI. The VIN segment holds the getVinSHA256 value rather than the raw vin.
     */
    internal fun onVehicleCardClick(position: Int, vehicleBean: VehicleBean) {
        findNavController().navigateSafe(
            ViewIds.nav_vehicle,
            bundleOf("vehicleIndex" to position, "vin" to vehicleBean.vin)
        )
        garageStore.getTelematicStateByVin(vehicleBean.vin).run {
            CountLyCommonEventBuilder(
                "browse garage",
                "garage",
                getTabName(),
                "garage:carousel",
                "Enter vehicle detail page"
            ).addSegments("ModelName", vehicleBean.modelName)
                .addSegments("ModelCode", vehicleBean.modelCode)
                .addSegments("vin", vehicleBean.getVinSHA256())
                .addSegments(
                    "CD-Status",
                    when (this?.unionState) {
                        UnionState.Telematic -> "CD-activated"
                        UnionState.CDPInProgress -> "CD-inprogress"
                        else -> "CD-inactivated"
                    }
                )
                .addSegments(
                    "HMI", this?.hmiVersion
                )
                .build().record()
        }
    }

    /**
     * Nothing happens while the vehicle is refreshing, when no vehicle state is stored for the
     * VIN, or when data privacy is enabled. Otherwise the vehicle page opens on tab index 1 and a
     * TapHealthPill event is recorded.
     */
    internal fun onHealthPillClick(vehicleBean: VehicleBean) {
        // 车辆刷新时暂不响应点击事件
        if (vehicleBean.isRefreshing) {
            return
        }

        // 车辆健康状态
        garageStore.getVehicleStateByVin(vehicleBean.vin)?.apply {
            if (isDataPrivacyEnabled) {
                return
            }

            // 跳转到车辆详情页并指定显示第二个Tab
            findNavController().navigateSafe(
                ViewIds.nav_vehicle,
                bundleOf(
                    "vin" to vehicleBean.vin,
                    "entrance" to "CarouselPill",
                    "childSign" to "vehicleHealthAndStatus",
                    "TargetTab" to 1
                )
            )
            val hmiVersion = garageStore.getTelematicStateByVin(vehicleBean.vin)?.hmiVersion
            GarageEvent.LSCEvent.TapHealthPill(hmiVersion = hmiVersion, vehicle = vehicleBean)
                .record()
        }
    }

    /**
     * The recall pill goes to the health view only when last-state-call is enabled and data
     * privacy is explicitly false. A missing vehicle state compares unequal to false, so in that
     * case the recall page opens instead.
     */
    internal fun onRecallPillClick(vehicleBean: VehicleBean) {
        val telematicState = garageStore.getTelematicStateByVin(vehicleBean.vin)
        val vehicleState = garageStore.getVehicleStateByVin(vehicleBean.vin)

        if (vehicleBean.isRefreshing) {
            return
        }

        if (telematicState?.isLastStateCallEnabled == true && vehicleState?.isDataPrivacyEnabled == false) {
            onHealthPillClick(vehicleBean)
            return
        }

        // 跳转到车辆召回页面
        findNavController().navigateSafe(
            "recall_vehicle_health",
            bundleOf(
                "vin" to vehicleBean.vin,
                "entrance" to "CarouselPill"
            )
        )
    }

    /**
     * Without a connection only a toast is shown and the error view stays in place. The retry goes
     * to the view model, whose new state then replaces the error through the garageState observer.
     */
    private fun retryGarageHomePageInfo() {
        val context = requireContext()
        if (!NetWorkUtils.isConnected(context)) {
            this.context.showToast(StringResourceIds.network_error_toast)
            return
        }
        garageViewModel.getGarageHomePageInfo()
    }

    private fun retryLockPageConfig() {
        val context = requireContext()
        if (!NetWorkUtils.isConnected(context)) {
            this.context.showToast(StringResourceIds.network_error_toast)
            return
        }
        garageViewModel.queryLockPageConfig()
    }

    /**
     * The tap is recorded with the profile layer before navigating to the vehicle article page.
     */
    private fun onLockedLinkClick() {
        GarageEvent.TapLockedLink(ProfileStore.getProfile()?.layer).record()
        findNavController().navigateSafe(
            ViewIds.nativeConfigArticleFragment,
            bundleOf("contentCategory" to ContentCategory.vehicle)
        )
    }

    /**
     * The add card is always last, so its index is tabCount - 1, which also equals the number of
     * vehicles. With two vehicles, tabCount is 3 and lastPosition is 2: swiping to page 2 records
     * "addVehicle" with ownershipTotal "2", and page 1 records "1". The cover view model is told
     * the position on every page change.
     */
    private val viewPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val lastPosition = binding.garageTabs.tabCount - 1
            val toPosition =
                if (position != lastPosition) position.toString() else "addVehicle"
            coverViewModel.vehicleCardListPageChanged(position)
            GarageEvent.SwitchCarousel(
                swipeTarget = toPosition,
                ownershipTotal = lastPosition.toString()
            ).record()
        }
    }

    /**
     * The scan checks only items with viewType 0 and stops at the first VIN match. If there is no
     * match, nothing changes.
     */
    private fun tryRemoveVehicle(vehicleBean: VehicleBean) {
        for (i in 0..< garageAdapter.getItemCount()) {
            if (garageAdapter.getCurrentList()[i].viewType == 0) {
                val item = garageAdapter.getCurrentList()[i] as? IVehicleViewItem.VehicleViewItem
                if (item != null && item.vehicle?.vin == vehicleBean.vin) {
                    garageAdapter.removeVehicle(i)
                    binding.garageTabs.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * After a removal is applied, the view model is told through handlerVehicleRemovedFinish. The
     * loading flow is collected inside repeatOnLifecycle(STARTED), so collection pauses when the
     * view stops and starts again, with the flow's current value, when it restarts.
     */
    private fun addObservable() {
        observeUiAction(coverViewModel) { handleCoverUiAction(it) }
        garageViewModel.removedVehicleLiveData.observe(viewLifecycleOwner) { vehicleBean ->
            vehicleBean?.let {
                tryRemoveVehicle(it)
                garageViewModel.handlerVehicleRemovedFinish()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    garageViewModel.loading.collect {
                        if (it) {
                            activity?.setLoading()
                        } else {
                            activity?.setLoadingFinished()
                        }
                    }
                }
            }
        }
    }

    /**
     * The pager and mediator are set up before the observers, so the first delivered state already
     * has an adapter to submit to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewPager()
        addListener()
        subscribeUiAction()
        addObservable()
    }

    /**
     * Cleanup runs before super.onDestroyView so the binding can still be used. Clearing the
     * adapter and detaching the mediator release the views held by objects that live longer than
     * the view.
     */
    override fun onDestroyView() {
        hideError()
        finishSkeletonLoading()
        garageViewModel.stopLSC()
        binding.vehicleListView.adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    /**
     * The locked analytics view is chosen only when the page level marks myGarage as blocked. A
     * missing page level reports the normal carousel.
     */
    override fun countlyView(): CountlyView {
        val pageLevel = PageLevelStore.getPageLevel()
        return if (pageLevel?.myGarage?.isBlocked() == true) {
            GarageView.CarouselLock(
                layer = ProfileStore.getProfile()?.layer,
                reason = ProfileStore.getProfile()?.coinCheckStatus
            )
        } else {
            GarageView.Carousel()
        }

    }

    /**
     * Returns an empty string when the fragment has no activity or the activity reports no tab
     * name.
     */
    fun getTabName(): String {
        return activity?.tabName() ?: ""
    }
}
