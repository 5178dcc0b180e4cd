/*
 * Shows the delivery details of a gift status detail, one row each for name, phone, area, street
 * address and an optional remark. Area and address fall back to a grey "-" when they are empty and
 * are white otherwise. A remark longer than 20 characters is cut to one line and becomes
 * clickable. Taps forward the full note to onRemarkValueClick, which the owner sets.
 */
package com.dordarex.whisperschina.feature.gift.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutLuckyDrawDetailUserInfoBinding
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawUtilities
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatusDetailBean
import unnamed.ColorRes3
import unnamed.StringResourceIds3

class CDGiftDetailUserInfoView(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    private var binding = LayoutLuckyDrawDetailUserInfoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * While this is null, taps on a long remark do nothing.
     */
    var onRemarkValueClick: ((String) -> Unit)? = null

    fun updateViewData(dataBean: CDGiftStatusDetailBean, phoneNumber: String) {
        binding.itemUserName.setTitle(context.getString(StringResourceIds3.delivery_information_customer_name))
            .setValue(dataBean.userName)

        // The phone number comes from the caller rather than from the detail bean.
        binding.itemPhoneNo.setData(phoneNumber)

        // The province and city are combined into one string, which is then checked only for
        // emptiness.
        val areaString = LuckyDrawUtilities.getDisplayArea(dataBean.province, dataBean.city)
        binding.itemArea.setTitle(context.getString(StringResourceIds3.delivery_information_customer_area))
        if (areaString.isEmpty()) {
            binding.itemArea.setValue("-")
            binding.itemArea.setValueTextColor(ColorRes3.rr_grey)
        } else {
            binding.itemArea.setValue(areaString)
            binding.itemArea.setValueTextColor(ColorRes3.rr_white)
        }

        binding.itemAddress.setTitle(context.getString(StringResourceIds3.delivery_information_customer_address))
        // A null street and an empty street both take the grey "-" fallback.
        if (dataBean.street.isNullOrEmpty()) {
            binding.itemAddress.setValue("-")
            binding.itemAddress.setValueTextColor(ColorRes3.rr_grey)
        } else {
            binding.itemAddress.setValue(dataBean.street)
            binding.itemAddress.setValueTextColor(ColorRes3.rr_white)
        }

        val remark = dataBean.note
        if (remark.isNullOrEmpty()) {
            binding.itemRemark.hideUi()
        } else {
            binding.itemRemark.showUi()
            binding.itemRemark
                .setTitle(context.getString(StringResourceIds3.delivery_information_customer_remark))
                .setValue(dataBean.note)

            // Long remarks are shown on a single line and made clickable
            if (dataBean.note!!.length > 20) {
                binding.itemRemark.setValueSingleLineAndEllipsize().setSelectEnable(true)
                // Arrow taps and value taps both forward the full note. The callback is read when
                // the tap happens, so setting onRemarkValueClick after this call still takes
                // effect.
                binding.itemRemark.onArrowClick = {
                    onRemarkValueClick?.invoke(dataBean.note ?: "")
                }
                binding.itemRemark.onValueClick = {
                    onRemarkValueClick?.invoke(dataBean.note ?: "")
                }
            }
        }
    }
}
