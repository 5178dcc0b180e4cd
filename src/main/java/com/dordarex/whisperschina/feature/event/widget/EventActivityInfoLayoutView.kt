/*
 * Fills a container of four label/value rows (time, city, address, requirement) from a
 * RegistrationDetailBean. Each row is shown with its text only when its source string is non-null
 * and non-empty, and is hidden otherwise. The container hides itself when all four are empty. Each
 * row is an EventInfoSectionItemView filled through its two-string setData.
 */
package com.dordarex.whisperschina.feature.event.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.event.databinding.EventLayoutActivityInfoContainerBinding
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailBean
import unnamed.StringResourceIds

class EventActivityInfoLayoutView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this LinearLayout.
     * The binding is created during construction, before any update call can reach the rows.
     */
    private val binding: EventLayoutActivityInfoContainerBinding =
        EventLayoutActivityInfoContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Safe to call repeatedly: every row is explicitly shown or hidden on each call, so stale
     * visibility from earlier data does not survive.
     */
    fun updateUIFromData(data: RegistrationDetailBean) {
        if (data.activityTime.isNullOrEmpty()) {
            binding.eventLayoutTime.hideUi()
        } else {
            binding.eventLayoutTime.showUi()
            // The row's setData also toggles visibility by whether the value is null. Here the
            // value is known to be non-empty, so the row stays shown.
            binding.eventLayoutTime.setData(
                context.getString(StringResourceIds.event_activity_info_time),
                data.activityTime
            )
        }

        //城市
        if (data.city.isNullOrEmpty()) {
            binding.eventLayoutCity.hideUi()
        } else {
            binding.eventLayoutCity.showUi()
            binding.eventLayoutCity.setData(
                context.getString(StringResourceIds.event_activity_info_city),
                data.city
            )
        }

        //地址
        if (data.activityLocation.isNullOrEmpty()) {
            binding.eventLayoutAddress.hideUi()
        } else {
            binding.eventLayoutAddress.showUi()
            binding.eventLayoutAddress.setData(
                context.getString(StringResourceIds.event_activity_info_address),
                data.activityLocation
            )
        }

        //资格要求
        if (data.activityRequirement.isNullOrEmpty()) {
            binding.eventLayoutRequire.hideUi()
        } else {
            binding.eventLayoutRequire.showUi()
            binding.eventLayoutRequire.setData(
                context.getString(StringResourceIds.event_activity_info_require),
                data.activityRequirement
            )
        }

        //活动信息
        if (data.activityTime.isNullOrEmpty() && data.city.isNullOrEmpty() && data.activityLocation.isNullOrEmpty() && data.activityRequirement.isNullOrEmpty()) {
            // Repeats the four row tests so the container disappears only when no row is visible.
            // For example, with only city set, three rows hide, the city row shows and so does the
            // container.
            hideUi()
        } else {
            showUi()
        }
    }
}
