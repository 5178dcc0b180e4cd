/*
 * Hosts the concierge home tab as a Compose view that shows either a first-time-use image screen
 * or the regular home screen. When the view is created, it reads the FTU bean from an
 * activity-scoped view model. A non-empty image list is stored in Compose state and reported to
 * the bridge as shown; otherwise the bridge is asked for a targetization toast. An explore tap
 * clears that state, which recomposes to the home screen, reports FTU hidden and calls readFTU. A
 * counter passed to the home screen carries back-to-top requests.
 */
package com.dordarex.whisperschina.feature.concierge.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseFragment
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.IBackToTopFragment
import com.dordarex.whisperschina.core.utilities.getStatusBarHeight
import com.dordarex.whisperschina.feature.concierge.ConciergeModuleBridge
import com.dordarex.whisperschina.feature.concierge.ftu.ConciergeFTUViewModel
import com.dordarex.whisperschina.feature.concierge.ftu.ConciergeFtuScreen
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.FtuDataBean
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@Route(viewPage = "/concierge/home")
class ConciergeHomeFragment : BaseFragment(), IBackToTopFragment {
    private val baseModuleImpl: BaseModuleInterface by inject()
    private val conciergeHomeFtuBridge: ConciergeModuleBridge by inject()

    /**
     * Activity-scoped, so the FTU bean outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    private val conciergeFTUViewModel: ConciergeFTUViewModel by activityViewModel()
    /**
     * Compose state read inside setContent, so each increment (0 to 1 on the first backToTop)
     * recomposes the home screen with the new value.
     */
    private var backToTopTrigger by mutableIntStateOf(0)

    /**
     * FTU 页面数据，null 表示不展示 FTU
     */
    private var ftuData by mutableStateOf<FtuDataBean?>(null)

    /**
     * 初始化 FTU 展示状态（如果有则直接展示，无则按不可用处理）
     */
    private fun setupInitialFtuState() {
        val ftuDataBean = conciergeFTUViewModel.ftuItemList.value
        // A null bean, a null image list and an empty list all fall through to the unavailable
        // path.
        if (!ftuDataBean?.imageList.isNullOrEmpty()) {
            ftuData = ftuDataBean
            updateFtuVisibility(true)
            conciergeHomeFtuBridge.notifyFtuShown(this)
        } else {
            handleFtuUnavailable()
        }
    }

    /**
     * FTU 不可用时：发起活动气泡查询 + 清空 FTU 状态
     */
    private fun handleFtuUnavailable() {
        conciergeHomeFtuBridge.queryTargetizationToast(this)
        ftuData = null
        updateFtuVisibility(false)
    }

    /**
     * 生命周期感知的通知：仅在 RESUMED 状态下发送 Concierge 位置变化通知
     */
    private fun notifyConciergeDestinationChanged() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs on every entry into RESUMED and is cancelled below it, so the bridge
            // is notified once per resume of this view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                conciergeHomeFtuBridge.notifyDestinationChanged(this@ConciergeHomeFragment)
            }
        }
    }

    /**
     * 跳转到聊天页面
     */
    private fun onChatClicked() {
        baseModuleImpl.onChatItemClick(this, "content:concierge")
    }

    /**
     * FTU 区域点击：清空数据 → 隐藏 → 调用 readFTU
     */
    private fun onFtuExploreClicked() {
        ftuData = null
        updateFtuVisibility(false)
        conciergeFTUViewModel.readFTU()
    }

    /**
     * 显示/隐藏底部导航栏
     */
    private fun showBottomBar(show: Boolean) {
        activity?.let { baseModuleImpl.showBottomView(it, show) }
    }

    /**
     * 通知父级 FTU 可见性变化
     */
    private fun updateFtuVisibility(isVisible: Boolean) {
        conciergeHomeFtuBridge.onFtuVisibilityChanged(this, isVisible)
    }

    override fun backToTop() {
        backToTopTrigger++
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the ComposeView is built, so ftuData is already decided at first
        // composition. It runs again whenever the view is recreated.
        setupInitialFtuState()

        val statusBarH = getStatusBarHeight(requireContext())
        return ComposeView(requireContext()).apply {
            setContent {
                // Reading ftuData here subscribes the composition, so setting it to null in
                // onFtuExploreClicked swaps in the home screen.
                val ftuImageList = ftuData?.imageList
                if (!ftuImageList.isNullOrEmpty()) {
                    ConciergeFtuScreen(
                        list = ftuImageList,
                        onExplore = ::onFtuExploreClicked
                    )
                } else {
                    ConciergeHomeScreenEntry(
                        navController = findNavController(),
                        statusBarHeight = statusBarH,
                        backToTopTrigger = backToTopTrigger,
                        showBottomBar = ::showBottomBar,
                        onChatClick = ::onChatClicked
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs on every view destruction, even when FTU was never shown, so the bridge always ends
        // with FTU hidden.
        updateFtuVisibility(false)
        conciergeFTUViewModel.readFTU()
        super.onDestroyView()
    }
    override fun onResume() {
        showBottomBar(true)
        super.onResume()
        // Set after super.onResume, so the counter restarts from 0 on each resume.
        backToTopTrigger = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseModuleImpl.homeViewCreateShowCelebration(this)
        notifyConciergeDestinationChanged()
    }
}
