/*
 * Drives the vehicle health detail screen on top of a base fragment that supplies viewModel,
 * binding and ccmLowBatteryBinding. It reads the vin argument on creation, then observes wall box
 * availability and the recall list. Each recall-list emission recomputes the title status and
 * either renders a Compose recall list or hides that view. A non-empty recall list forces the
 * title to the critical status, overriding the stored vehicle health. Tapping a recall or the wall
 * box button navigates and records an analytics event.
 */
package com.dordarex.whisperschina.home.garage.status.healthcondition

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.feature.recall.RecallCountly
import com.dordarex.whisperschina.feature.recall.RecallListContent
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.HealthStatus
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import unnamed.ViewIds

class HealthConditionDetailFragment : BaseHealthConditionDetailFragment() {

    private var vin: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when no "vin" argument was given, and is then passed as null into the recall
        // navigation bundle and analytics call.
        vin = arguments?.getString("vin")
    }

    override fun setObservers() {
        super.setObservers()
        viewModel.hasWallBox.observe(viewLifecycleOwner) { hasWallBox ->
            setMyWallBoxVisibility(hasWallBox)
        }
        // The title is refreshed before the list view is shown or hidden, so it also falls back to
        // the vehicle's own health when the list becomes empty.
        viewModel.recallList.observe(viewLifecycleOwner) { list ->
            updateHealthConditionTitleStatus()

            // 显示或隐藏 Recall 列表
            if (list.isNotEmpty()) {
                binding.recallView.showUi()
                // Each emission of a non-empty list replaces the previous composition with one
                // built from the new list.
                binding.recallView.setContent {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The click lambda receives the recall id as it, which goes both into the
                        // navigation bundle and into the analytics event.
                        RecallListContent(list) {
                            findNavController().navigateByPath(
                                "recall_detail",
                                bundleOf(
                                    "recallId" to it,
                                    "vin" to vin,
                                    "entrance" to "lsc:vehicleStatusAndHealth"
                                )
                            )
                            // Uses the same entrance string as the navigation bundle so the
                            // tracked entry point matches the route taken.
                            RecallCountly.enterToRecallDetailEvent(
                                "lsc:vehicleStatusAndHealth",
                                it,
                                vin
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(top = 8.dp)
                                .fillMaxWidth(),
                            color = rr_darkGrey
                        )
                    }

                }
            } else {
                binding.recallView.hideUi()
            }
        }
    }

    override fun updateHealthConditionTitleStatus() {
        val healthCondition: HealthConditionData
        val recallList = viewModel.recallList.value
        // A list that has not been loaded yet (null) is treated like an empty one, so the title
        // uses the stored vehicle health.
        if (!recallList.isNullOrEmpty()) {
            healthCondition = HealthStatus.CRITICAL.getHealthConditionData(requireContext())
        } else {
            val vehicle = viewModel.vehicle.value
            // Looks up state by the view model's vehicle vin, not the vin argument; a missing
            // vehicle or state gives null, which the extension turns into the unknown status.
            val vehicleState = garageStore.getVehicleStateByVin(vehicle?.vin)
            healthCondition =
                vehicleState?.healthStatus.getHealthConditionData(context = requireContext())
        }

        // Only the text and its colour are applied here; the dot fields of the data are not used
        // by this title.
        binding.healthStatus.text = healthCondition.statusDesc
        binding.healthStatus.setTextColor(healthCondition.descColor)
    }

    private fun setMyWallBoxVisibility(hasWallBox: Boolean?) {
        // When this binding is null nothing is done, so the button keeps whatever visibility and
        // listener it had.
        ccmLowBatteryBinding?.let { binding ->
            binding.myWallBoxBtn.setVisibility(if (hasWallBox == true) View.VISIBLE else View.GONE)
            // The listener is set again on every emission, replacing the previous one rather than
            // adding another.
            binding.myWallBoxBtn.setOnClickListener { onMyWallBoxClick(it) }
        }
    }

    private fun onMyWallBoxClick(view: View) {
        findNavController().navigateSafe(
            ViewIds.nav_wallBox,
            bundleOf("from" to "lsc:vehicleStatusAndHealth")
        )
        CountLyCommonEventBuilder(
            WallBoxEvent.eventName,
            WallBoxEvent.eventName,
            WallBoxEvent.tabName,
            "lsc:vehicleStatusAndHealth",
            "Enter wall box list"
        ).build().record()
    }
}
