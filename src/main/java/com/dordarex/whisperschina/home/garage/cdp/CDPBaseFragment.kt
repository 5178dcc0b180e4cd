/*
 * Hosts a subclass-supplied layout inside a shared CDP shell layout that has a toolbar, a title
 * blur bar, a scroll view and a dealer button. onCreate reads the VIN from the arguments, and the
 * vehicle view model is built with that VIN on first use. Each time the view reaches RESUMED the
 * vehicle is fetched, and every vehicle update calls onVehicleChanged for subclasses. The dealer
 * button either queries a preferred dealer and navigates once the query succeeds, or opens the
 * dealer list directly for non-telematic vehicles.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.FragmentCdActivateBinding
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.home.garage.dealer.PreferredDealerViewModel
import com.dordarex.whisperschina.home.garage.dealer.gotoLOSDetail
import com.dordarex.whisperschina.home.garage.dealer.gotoLOSList
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBinding

/**
 * CDP页面的基类
 */
@Suppress("LeakingThis", "PrivatePropertyName", "PropertyName")
abstract class CDPBaseFragment<T : ViewBinding> :
    BaseSecondFragment<FragmentCdActivateBinding>(
        FragmentCdActivateBinding::inflate
    ) {

    /**
     * Set from the "vin" argument in onCreate and stays null if that argument is absent; it feeds
     * both the vehicle view model and dealer navigation.
     */
    var vin: String? = null
    /**
     * The delegate is lazy, so parametersOf(vin) captures whatever vin holds on first access;
     * touching it before onCreate would pass null.
     */
    val vehicleViewModel: VehicleViewModel by viewModel {
        parametersOf(vin)
    }
    /**
     * The returned binding's root is placed into the shell's content container, so subclasses
     * should not attach it themselves.
     */
    abstract fun createContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var contentViewBinding: T
    private val preferredDealerViewModel: PreferredDealerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vin = arguments?.getString("vin")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The shell binding must be inflated by super first, because binding.contentContainer is
        // used right after.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // 创建并添加子类的布局
        contentViewBinding = createContentViewBinding(inflater, container)
        binding.contentContainer.apply {
            removeAllViews() // 清空之前的内容
            addView(contentViewBinding.root) // 添加子类的布局
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化工具栏
        addToolbarWithPressHandler(binding.toolbar)

        // 设置顶部空间高度
        binding.topSpace.apply {
            // Both the top spacer and the title blur get the action bar plus status bar height, so
            // content starts below the toolbar area.
            val params = layoutParams
            params.height = getActionBarAndStatusBarHeight(requireContext())
            layoutParams = params
        }

        // 设置标题模糊效果高度
        binding.titleBlur.apply {
            val params = layoutParams
            params.height = getActionBarAndStatusBarHeight(requireContext())
            layoutParams = params
        }

        // 监听滚动事件，调整标题模糊效果
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // 当滚动超过0时显示模糊背景，否则隐藏
            binding.titleBlur.alpha = if (scrollY > 0) 1f else 0f
        })

        // 设置数据观察者
        setObservers()

        // 获取车辆信息
        viewLifecycleOwner.lifecycleScope.launch {
            // fetchVehicle runs again every time the view returns to RESUMED, and the block is
            // cancelled when the view drops below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vehicleViewModel.fetchVehicle()
            }
        }
        // 设置按钮点击事件
        binding.btnDealer.setOnClickListener { onDealerClick() }
    }

    /**
     * 车辆信息变化时回调，子类可重写
     */
    open fun onVehicleChanged() {
    }

    private fun onDealerClick() {
        // Null when the store has no state for this VIN; a null state is not NonTelematic, so it
        // takes the query path.
        val unionState = garageStore.getTelematicStateByVin(vin)?.unionState

        // 根据车辆的联网状态决定查询优选经销商或导航至经销商列表页
        if (unionState != UnionState.NonTelematic) {
            // This loading is only finished by a Success action in setObservers; the else branch
            // there ignores other actions.
            activity?.setLoading()
            // A null VIN is sent as an empty string.
            preferredDealerViewModel.queryPreferredDealer(vin ?: "")
        } else {
            DealerNavigationRoute().gotoLOSList( // 路由信息
                this, // 从此导航
                vin?: "", // VIN码
                arguments?.getString("cdpStepEntrance") ?: ""
            )
        }
    }

    /**
     * Called from onViewCreated so both observers follow the view lifecycle rather than the
     * fragment's.
     */
    private fun setObservers() {
        // 订阅车辆变化事件
        vehicleViewModel.vehicle.observe(viewLifecycleOwner) { onVehicleChanged() }

        // 订阅优选经销商查询结果
        observeUiAction(preferredDealerViewModel) { action ->
            when (action) {
                is PreferredDealerViewModel.PreferredDealerQueryUiAction.Success -> {
                    activity?.setLoadingFinished()
                    gotoLOSDealer(action.dealer)
                }

                else -> {}
            }
        }
    }

    /**
     * 导航至经销商页面
     * @param dealer 经销商信息
     */
    private fun gotoLOSDealer(dealer: LOSDealer?) {
        // vin必须
        val vin = this.vin ?: return
        // With a null dealer the user still lands on the list; if vin was null above, the method
        // returns without navigating, after the loading was already finished.
        if (dealer == null) {
            // 如果经销商为空，导航至经销商列表页面
            DealerNavigationRoute().gotoLOSList( // 路由信息
                this, // 从此导航
                vin, // VIN码
                arguments?.getString("cdpStepEntrance") ?: "" // 传递cdpStepEntrance参数或空字符串
            )
        } else {
            // 否则导航至经销商详情页
            DealerNavigationRoute().gotoLOSDetail( // 路由信息
                this, // 从此导航
                vin, // VIN码
                dealer.dealerNo ?: "", // 经销商编号
                dealer.name ?: "", // 经销商名称
                arguments?.getString("cdpStepEntrance") ?: "", // 传递cdpStepEntrance参数或空字符串
                true
            )
        }
    }
}
