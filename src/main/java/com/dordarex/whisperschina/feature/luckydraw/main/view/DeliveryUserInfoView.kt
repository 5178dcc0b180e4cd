/*
 * Shows four delivery rows (name, phone, area, street) and routes their edit taps to the host.
 * Each row's tap lambda reads the matching onEdit callback at click time, so hosts can assign or
 * replace callbacks after construction. updateViewData rewrites the title, value and select state
 * of every row from a DeliveryInformationUiState, so one call refreshes the whole view.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutDeliveryUserInfoBinding
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.DeliveryInformationUiState
import com.dordarex.whisperschina.uikit.table.RRTableKeyValueItemView

import unnamed.StringResourceIds

class DeliveryUserInfoView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val binding =
        LayoutDeliveryUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    var onEditUserNameClick: (() -> Unit)? = null
    var onEditPhoneNoClick: (() -> Unit)? = null
    var onEditRegionClick: (() -> Unit)? = null
    var onEditStreetClick: (() -> Unit)? = null

    init {
        binding.deliveryUserName.setEditClick { onEditUserNameClick?.invoke() }
        binding.deliveryPhoneNo.setEditClick { onEditPhoneNoClick?.invoke() }
        binding.deliveryArea.setEditClick { onEditRegionClick?.invoke() }
        binding.deliveryAddress.setEditClick { onEditStreetClick?.invoke() }
    }

    /**
     * Wires both tap targets of a row to the same action, so tapping the value or the arrow
     * behaves alike.
     */
    private fun RRTableKeyValueItemView.setEditClick(onClick: () -> Unit) {
        onArrowClick = { onClick() }
        onValueClick = { onClick() }
    }

    fun updateViewData(uiState: DeliveryInformationUiState) {
        binding.deliveryUserName.setTitle(
            context.getString(StringResourceIds.delivery_information_customer_name)
        ).setValue(uiState.userName).setSelectEnable(true)
        // The phone number goes through security() before display. A null number skips that call
        // and passes null to setValue.
        binding.deliveryPhoneNo.setTitle(
            context.getString(StringResourceIds.delivery_information_customer_phone)
        ).setValue(uiState.phoneNo?.security()).setSelectEnable(true)

        binding.deliveryArea.setTitle(
            context.getString(StringResourceIds.delivery_information_customer_area)
        ).setHint(
            context.getString(StringResourceIds.delivery_information_customer_hint)
        ).setValue(uiState.area).setSelectEnable(true)

        // Only the area and street rows get hints, and the street row is also limited to a single
        // ellipsized line.
        binding.deliveryAddress.setTitle(
            context.getString(StringResourceIds.delivery_information_customer_address)
        ).setHint(
            context.getString(StringResourceIds.delivery_information_customer_address_hint)
        ).setValue(uiState.street).setValueSingleLineAndEllipsize().setSelectEnable(true)
    }
}
