/*
 * Lets the user configure orderly charging for the wall box whose serial number arrives in the
 * fragment arguments. When the view is created it fills the setting views with defaults, shows a
 * loading indicator and asks the view model for stored settings. The view model's UI actions then
 * either reapply the stored or default values, or, after a start request, post a fragment result
 * and pop back or show an error toast. Each edit in a setting view updates a field here and
 * re-checks the start button. Expanding a section posts a delayed message to a main-looper
 * handler, which scrolls that section into view.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentStartOrderlyChargeBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxChargingStatusViewModel
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallboxOrderlyChargeInfo
import com.dordarex.whisperschina.model.wallbox.getMessage
import com.dordarex.whisperschina.network.request.wallbox.StartOrderlyChargeInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class WallBoxStartOrderlySettingFragment :
    BaseSecondFragment<FragmentStartOrderlyChargeBinding>(FragmentStartOrderlyChargeBinding::inflate) {
    override fun countlyView(): CountlyView {
        return CountCommonView("RR wall box", "RR wall box:wall box orderly charge setup", "RR wall box")
    }

    private var serialNumber: String? = null

    private val wallBoxChargingViewModel: WallBoxChargingStatusViewModel by viewModel()

    /**
     * Starts null and is set only by the current-electric view, so the start button stays disabled
     * until the user enters a current SOC.
     */
    private var currentSoc: Float? = null
    private var targetSoc: Float = Target_SOC_Default
    private var batteryCapacity: Float? = Capacity_Default
    private var maximumPower: Float = Max_Power_Default
    /**
     * The initial value is always replaced in setOrderlyChargeInfo by the stored departure time or
     * by defaultDepartureTime().
     */
    private var departureTime: String = "00:00"  // 24-hour format

    private fun defaultDepartureTime(): String {
        // set to next hour
        return Calendar.getInstance().run {
            time = Date()
            // Minutes are dropped and the hour wraps: at 14:05 this gives "15:00", and at 23:40
            // (23 + 1) % 24 = 0 gives "00:00".
            val hour = (get(Calendar.HOUR_OF_DAY) + 1) % 24
            String.format("%02d:00", hour)
        }
    }

    /**
     * Message codes that tell scrollHandler which expanded section to bring into view.
     */
    private val msgOfExpandBattery = 100
    private val msgOfExpandDepartureTime = 101
    private val msgOfExpandPower = 102

    /**
     * Runs on the main looper, so each scroll happens on the UI thread 300 ms after the expand
     * callback and reads view positions at that later time.
     */
    private val scrollHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                msgOfExpandBattery -> {
                    // The battery section is scrolled by a fixed 108 dp rather than by measuring
                    // how far it extends past the visible area.
                    binding.scrollView.smoothScrollBy(
                        0,
                        ScreenUtils.dp2px(context, 108.0f)
                    )
                }

                msgOfExpandPower -> setViewScrollToAllVisible(binding.layoutMaxPower)

                msgOfExpandDepartureTime -> setViewScrollToAllVisible(binding.layoutDepartureTime)
            }
        }
    }

    companion object {
        /**
         * The fragment-result request key; StartOrderlyChargeRequestSuccess is the bundle key that
         * is set to true on success.
         */
        const val StartOrderlyCharge = "startOrderlyCharge"
        const val StartOrderlyChargeRequestSuccess = "startOrderlyChargeRequestSuccess"
        const val Capacity_Default = 60.0f
        const val Target_SOC_Default = 80.0f
        const val Max_Power_Default = 7.0f
        /**
         * Serves as the power slider's upper limit when the stored info has no maximumPowerLimit.
         */
        const val Max_Power_Limit_Default = 7.0f

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May stay null, and it is passed unchanged to both view-model calls.
        serialNumber = arguments?.getString("serialNumber") ?: null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending delayed scroll messages so that none of them reaches binding after the
        // view is gone.
        scrollHandler?.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolbar)
        setListener()
        setUIAction()
        activity?.setLoading()
        // The loading indicator stays up until one of the four handled actions arrives, and each
        // of those actions calls setLoadingFinished.
        wallBoxChargingViewModel.getOrderlyInfo(serialNumber)

        binding.layoutBatteryCapacity.hideDivider()

        // Defaults are shown at once and are overwritten when the orderly info arrives.
        setDefaultValue()

    }


    private fun setDefaultValue() {

        setOrderlyChargeInfo(null)
    }

    private fun setListener() {
        binding.btnStart.setOnClickListener { onStartTapped(it) }
        binding.layoutDepartureTime.onValueChange = ::onDepartureTimeChanged
        // A null power from the view is ignored, so maximumPower keeps its previous value.
        binding.layoutMaxPower.onValueChange = { it?.let(::onMaxPowerChanged) }
        binding.layoutBatteryCapacity.onValueChange = ::onBatteryCapacityChanged
        binding.layoutCurrentElectric.onValueChange = ::onCurrentSocChanged
        binding.layoutTargetElectric.onValueChange = ::onTargetSocChanged

        binding.layoutBatteryCapacity.onExpanded = ::onBatteryCapacityExpanded
        binding.layoutDepartureTime.onExpanded = ::onDepartureTimeExpanded
        binding.layoutMaxPower.onExpanded = ::onMaxPowerExpanded
    }

    /**
     * A null info resets every field to its default. currentSoc is not touched, and after this
     * call batteryCapacity is never null.
     */
    private fun setOrderlyChargeInfo(info: WallboxOrderlyChargeInfo?) {
        targetSoc = info?.targetSoc ?: Target_SOC_Default
        maximumPower = info?.maximumPower ?: Max_Power_Default
        departureTime = info?.departureTime ?: defaultDepartureTime()
        batteryCapacity = info?.batteryCapacity ?: Capacity_Default

        binding.layoutBatteryCapacity.setDefaultValue(batteryCapacity ?: Capacity_Default)
        binding.layoutTargetElectric.setDefaultValue(targetSoc)
        binding.layoutMaxPower.setDefaultValue(maximumPower, info?.maximumPowerLimit ?: Max_Power_Limit_Default)
        binding.layoutDepartureTime.setDefaultValue(departureTime)

        startButtonEnableCheck()
    }

    private fun setUIAction() {
        observeUiAction(this, wallBoxChargingViewModel) { onUiAction(it) }
    }

    private fun setViewScrollToAllVisible(targetView: View) {
        val scrollViewLocation = IntArray(2)
        binding.scrollView.getLocationOnScreen(scrollViewLocation)

        val targetViewLocation = IntArray(2)
        targetView.getLocationOnScreen(targetViewLocation)

        // Both bottoms are screen y coordinates. For example, a scroll view at y = 200 with height
        // 1000 ends at 1200, and a target at 1100 with height 300 ends at 1400, so the view
        // scrolls by 200.
        val targetViewBottom = targetViewLocation[1] + targetView.height
        val scrollViewBottom = scrollViewLocation[1] + binding.scrollView.height

        // Check if the target view is visible within the ScrollView
        if (targetViewBottom > scrollViewBottom) {
            // The target view is not fully visible, so scroll to it
            val scrollDistance = targetViewBottom - scrollViewBottom
            binding.scrollView.smoothScrollBy(0, scrollDistance)
        }
    }

    private fun showExceptionToast(it: Exception) {
        // Exceptions of any other type produce no message.
        if(it is WallBoxException) {
            val context = requireContext()
            showToast(context,it.getMessage(context))
        }
    }

    private fun startButtonEnableCheck() {
        // Only these two fields are checked, because target SOC, power and departure time are
        // non-null types that always hold a value.
        binding.btnStart.isEnabled = !(currentSoc == null || batteryCapacity == null)
    }
    private fun startOrderlyTapped() {
        activity?.setLoading()
        // Sends the values exactly as they are held, and the response comes back through
        // onUiAction.
        wallBoxChargingViewModel.startOrderlyCharge(
            serialNumber = serialNumber,
            orderlyInfo = StartOrderlyChargeInfo(currentSoc, targetSoc, batteryCapacity, departureTime, maximumPower)
        )
    }

    private fun onUiAction(action: UiAction) {
        Timber.d("subscribeUiActions $action")
        when(action) {
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.OrderlyChargeInfoSuccess -> {
                activity?.setLoadingFinished()
                setOrderlyChargeInfo(action.info)
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.OrderlyChargeInfoError -> {
                activity?.setLoadingFinished()
                setOrderlyChargeInfo(null)
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.StartOrderlyChargeSuccess -> {
                activity?.setLoadingFinished()
                // The result is posted before the pop, so the previous screen can read the success
                // flag once it is shown again.
                setFragmentResult(StartOrderlyCharge, bundleOf(StartOrderlyChargeRequestSuccess to true))
                findNavController().popBackStack()
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.StartOrderlyChargeError -> {
                activity?.setLoadingFinished()
                // A null exception leaves the user with no feedback.
                action.exception?.let{
                    showExceptionToast(it)
                }
            }
            else -> {

            }
        }
    }

    private fun onTargetSocChanged(soc: Float) {
        targetSoc = soc
        startButtonEnableCheck()
    }

    private fun onCurrentSocChanged(currentSoc: Float?) {
        this.currentSoc = currentSoc
        // A null current SOC leaves the target range and value unchanged.
        currentSoc?.let(::updateTargetSOC)
        startButtonEnableCheck()
    }

    private fun updateTargetSOC(it: Float) {
        // The next multiple of 5 strictly above the current SOC, clamped to the target view's
        // limits. For example, 42 gives (8 + 1) * 5 = 45, and 45 gives 50.
        val minValue = maxOf(
            minOf(
                ((it / 5).toInt() + 1) * 5.0f,
                OrderlySetTargetSocView.max_targetSoc
            ),
            OrderlySetTargetSocView.min_targetSoc
        )
        // If the current SOC is below the target, only the draggable minimum moves. Otherwise the
        // target is raised to minValue, so the target always stays above the current SOC.
        if(it < targetSoc) {
            // modify the current optional range of target SOC
            binding.layoutTargetElectric.setDragMinValue(minValue)
        } else {
            // set targetSoc
            targetSoc = minValue
            binding.layoutTargetElectric.setDefaultValue(targetSoc)
            binding.layoutTargetElectric.setDragMinValue(targetSoc)
        }
    }

    private fun onBatteryCapacityChanged(capacity: Float?) {
        batteryCapacity = capacity
        startButtonEnableCheck()
    }

    private fun onBatteryCapacityExpanded() {
        scrollHandler.sendEmptyMessageDelayed(msgOfExpandBattery, 300)
    }

    private fun onDepartureTimeChanged(hour: Int, minute: Int) {
        // Zero-padded 24-hour text, so (7, 5) becomes "07:05", which matches the format that
        // defaultDepartureTime produces.
        departureTime = String.format("%02d:%02d", hour, minute)
        startButtonEnableCheck()
    }

    private fun onDepartureTimeExpanded() {
        scrollHandler.sendEmptyMessageDelayed(msgOfExpandDepartureTime, 300)
    }

    private fun onMaxPowerChanged(newPower: Float) {
        maximumPower = newPower
        startButtonEnableCheck()
    }

    private fun onMaxPowerExpanded() {
        scrollHandler.sendEmptyMessageDelayed(msgOfExpandPower, 300)
    }

    private fun onStartTapped(view: View) {
        startOrderlyTapped()
    }
}
