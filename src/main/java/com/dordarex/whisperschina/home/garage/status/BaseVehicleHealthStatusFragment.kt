package com.dordarex.whisperschina.home.garage.status

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentVehicleHealthStateBinding
import com.dordarex.whisperschina.databinding.TabMessageCenterBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.home.garage.status.healthcondition.getHealthConditionData
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.HealthStatus
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.uikit.circle.RRCircleView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.StringResourceIds7
import unnamed.ViewIds

/**
 * Base screen for one vehicle, with two pages (status and health) in a ViewPager2 linked to a
 * TabLayout. It loads the vehicle through the shared view model and records analytics when a fetch
 * finishes and when the user changes page. Subclasses supply the dealer button action and may
 * extend setListener or updateTabBadgeStatus.
 */
abstract class BaseVehicleHealthStatusFragment :
    BaseSecondFragment<FragmentVehicleHealthStateBinding>(
        FragmentVehicleHealthStateBinding::inflate
    ) {
    // Shared with the other screens of the vehicle navigation graph
    val viewModel by activityViewModel<VehicleHealthStatusViewModel>(
        ownerProducer = {
            findNavController().getViewModelStoreOwner(ViewIds.nav_vehicle)
        }
    )

    /**
     * Created anew in each onViewCreated. The pager drops it in onDestroyView, but this field
     * keeps the last instance.
     */
    private var adapter: VehicleHealthStatusAdapter? = null
    /**
     * Read from the "vin" argument. When it is absent, fetchData passes an empty string.
     */
    private var vin: String? = null
    /**
     * Defaults to "CarouselPill" unless the arguments give an "entrance". It is sent only as the
     * Entrance segment of the view record.
     */
    private var entrance = "CarouselPill"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            vin = getString("vin")
            entrance = getString("entrance", "CarouselPill")
            val tab = getInt(TargetTab, 0)
            // Applies the requested tab only on first creation. After recreation, the tab kept in
            // the nav-graph-scoped view model wins over the argument.
            if (savedInstanceState == null) {
                viewModel.updateTab(tab)
            }
        }
    }

    /**
     * Stored as a field so the click listener always routes to the subclass's onDealerClick.
     */
    private val onDealerButtonClick: (View) -> Unit = {
        onDealerClick()
    }

    abstract fun onDealerClick()

    override fun onDestroyView() {
        // Cleared before super so the pager no longer holds an adapter built for this fragment
        // after its view is gone.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addToolbarWithPressHandler((binding.toolbar))
        adapter = VehicleHealthStatusAdapter(this, arguments)
        // The adapter must be set before viewPagerObserver, because TabLayoutMediator.attach
        // throws if the ViewPager2 has no adapter yet.
        binding.viewPager.adapter = adapter
        viewPagerObserver()
        setListener()
        fetchData()

        // The jump to the stored tab happens once the pager is in a window. The listener removes
        // itself, so it fires only once per view.
        if (binding.viewPager.isAttachedToWindow) {
            binding.viewPager.setCurrentItem(viewModel.targetTab, false)
        } else {
            binding.viewPager.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        binding.viewPager.removeOnAttachStateChangeListener(this)
                        binding.viewPager.setCurrentItem(viewModel.targetTab, false)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                }
            )
        }
    }

    private fun fetchData() {
        // Tied to the view lifecycle, so the work stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            // The block starts each time the view reaches RESUMED and is cancelled when it drops
            // below. This refetches the vehicle on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getVehicleByVin(vin.orEmpty())
            }
        }
    }

    private fun viewPagerObserver() {
        // Calls configureVehicleTab for each page to build its custom tab view with a title and a
        // badge.
        TabLayoutMediator(binding.tabs, binding.viewPager, true) { tab, position ->
            configureVehicleTab(tab, position)
        }.apply {
            attach()
        }

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page selections made while the fragment is not resumed are ignored. This
                    // covers the initial setCurrentItem from onViewCreated, so setup changes
                    // neither the tab nor the analytics.
                    if (isResumed){
                        viewModel.updateTab(position)
                        viewModel.vehicle.value?.let {
                            // Position 0 is the status page, and any other position is the health
                            // page.
                            if (position == 0) {
                                val telematics =
                                    garageStore.getTelematicStateByVin(it.vin)
                                val vehicleState =
                                    garageStore.getVehicleStateByVin(it.vin)
                                GarageEvent.LSCEvent.EnterMotorCarStatus(
                                    viewName = viewNameKey,
                                    hmiVersion = telematics?.hmiVersion,
                                    summaryStatus = if (vehicleState?.isSecured() == true) {
                                        "Locked"
                                    } else {
                                        "Unsecured"
                                    },
                                    vehicle = it
                                ).record()
                            } else {
                                val telematics =
                                    garageStore.getTelematicStateByVin(it.vin)
                                GarageEvent.LSCEvent.TapHealthPill(
                                    viewName = viewNameKey,
                                    hmiVersion = telematics?.hmiVersion,
                                    entrance = viewNameKey,
                                    vehicle = it
                                ).record()
                            }
                        }
                    }
                }
            }
        )
    }

    open fun setListener() {
        binding.btnDealer.setOnClickListener(onDealerButtonClick)
        viewModel.vehicle.observe(viewLifecycleOwner) {
            updateTabBadgeStatus(it)
        }

        // A successful fetch and a failed fetch both record one page view. Any other action is
        // ignored.
        observeUiAction(viewModel) { action ->
            when (action) {
                is BaseVehicleHealthStatusViewModel.VehicleHealthStatusAction.VehicleFetched -> {
                    viewRecord()
                }

                is BaseVehicleHealthStatusViewModel.VehicleHealthStatusAction.VehicleFetchedError -> {
                    viewRecord()
                }

                else -> {}
            }
        }
    }

    /**
     * Builds one view record with segments for entrance, tab and, when a vehicle is loaded, its
     * lock and health summaries.
     */
    private fun viewRecord() {
        val view = CountCommonView(
            "lsc",
            viewNameKey,
            "garage"
        )

        view.addSegments(
            "Entrance",
            entrance
        )


        // For example, targetTab 0 gives "VehicleStatus", and 1 or any other value gives
        // "HealthCondition".
        viewModel.targetTab.let {
            view.addSegments(
                "Tab",
                if (it == 0) {
                    "VehicleStatus"
                } else {
                    "HealthCondition"
                }
            )
        }
        // Null when no vehicle is loaded, so the segment is left out.
        vehicleStatusValue()?.let {
            view.addSegments(
                "vehicleStatus",
                it
            )
        }

        vehicleHealthConditionValue()?.let {
            view.addSegments(
                "HealthCondition",
                it
            )
        }

        view.record()
    }

    /**
     * Returns null only when there is no vehicle or it has no vin. A missing state or an unlisted
     * status yields "Unknown".
     */
    private fun vehicleHealthConditionValue(): String? {
        viewModel.vehicle.value?.vin?.let {
            val vehicleState = garageStore.getVehicleStateByVin(
                viewModel.vehicle.value?.vin
            )
            val healthStatus = vehicleState?.healthStatus
            return when (healthStatus) {
                HealthStatus.CRITICAL -> {
                    "Critical"
                }

                HealthStatus.LOW_BATTERY -> {
                    "Low Power"
                }

                HealthStatus.CHECKUP_SOON -> {
                    "CheckupSoon"
                }

                HealthStatus.HEALTHY -> {
                    "Healthy"
                }

                else -> {
                    "Unknown"
                }
            }
        }
        return null
    }

    private fun vehicleStatusValue(): String? {
        viewModel.vehicle.value?.vin?.let {
            val vehicleState = garageStore.getVehicleStateByVin(
                viewModel.vehicle.value?.vin
            )
            // Unlike the page-change event, a missing vehicle state also yields "Locked" here,
            // since only an explicit false gives "Unsecured".
            return if (vehicleState?.isSecured() != false) {
                "Locked"
            } else {
                "Unsecured"
            }
        }
        return null
    }

    /**
     * Runs on every change to the vehicle LiveData, and also when the value is null.
     */
    open fun updateTabBadgeStatus(bean: VehicleBean?) {
        val vehicleState =
            garageStore.getVehicleStateByVin(bean?.vin)
        // A dot in the condition's color appears only for CRITICAL, LOW_BATTERY and CHECKUP_SOON.
        // HEALTHY, other statuses and a missing state hide it.
        when (vehicleState?.healthStatus) {
            HealthStatus.CRITICAL,
            HealthStatus.LOW_BATTERY,
            HealthStatus.CHECKUP_SOON -> {
                updateHealthTabDotColor(
                    vehicleState.healthStatus.getHealthConditionData(
                        requireContext()
                    ).dotColor
                )
            }

            else -> {
                updateHealthTabDotColor(null)
            }
        }
    }

    /**
     * Each tab gets an inflated custom view whose badge starts hidden. Only the health tab's badge
     * is shown later, by updateHealthTabDotColor.
     */
    private fun configureVehicleTab(tab: TabLayout.Tab, position: Int) {
        val tabCustomBinding = TabMessageCenterBinding.inflate(
            layoutInflater,
            binding.tabs,
            false
        )
        val badge = tabCustomBinding.badge
        if (position == 0) {
            badge.isGone = true
            tabCustomBinding.text.setText(StringResourceIds7.vehicle_status_tab_status)
        } else {
            badge.isGone = true
            tabCustomBinding.text.setText(StringResourceIds7.vehicle_status_tab_health)
        }
        tab.customView = tabCustomBinding.root
    }

    /**
     * Index 1 is the health tab. When the tab, its custom view or the badge is missing, badge is
     * null and the safe calls do nothing, because let runs even for null.
     */
    fun updateHealthTabDotColor(
        @ColorInt color: Int?
    ) {
        val tabIndex = 1
        binding.tabs
            .getTabAt(tabIndex)
            ?.customView
            ?.findViewById<RRCircleView>(ViewIds.badge)
            .let { badge ->
                if (color == null) {
                    badge?.hideUi()
                } else {
                    badge?.showUi()
                    badge?.setColor(color)
                }
            }
    }

    companion object {
        /**
         * Argument key for the initial page index read in onCreate.
         */
        const val TargetTab = "TargetTab"

        /**
         * Used as the view name of the view record and of both page-change events, and as the
         * entrance of TapHealthPill.
         */
        const val viewNameKey = "lsc:vehicleStatusAndHealth"

        /**
         * Page positions that match the literal indices 0 and 1 used for the status and health
         * pages in this class.
         */
        const val Status = 0
        const val Health = 1
    }
}
