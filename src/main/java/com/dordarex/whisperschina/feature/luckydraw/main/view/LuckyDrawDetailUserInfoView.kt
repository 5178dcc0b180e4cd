/*
 * Fills the user section of a lucky-draw detail from a QueryUserDrawDetailBean plus a phone number
 * passed in separately. The name and phone rows are filled on every call. The area, address and
 * remark rows are shown only when the prize type is PHYSICAL. An empty area or street shows a dash
 * in grey rather than hiding the row. A long remark collapses to one line, and tapping it passes
 * the full note to onRemarkValueClick.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutLuckyDrawDetailUserInfoBinding
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawUtilities
import com.dordarex.whisperschina.service.wcontentcs.model.PrizeType
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawDetailBean
import unnamed.ColorRes3
import unnamed.StringResourceIds3

/**
 * 此类作为幸运抽奖详情展示的用户信息
 *
 */
class LuckyDrawDetailUserInfoView constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val binding: LayoutLuckyDrawDetailUserInfoBinding =
        LayoutLuckyDrawDetailUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * remark value 点击监听
     */
    var onRemarkValueClick: ((String) -> Unit)? = null

    fun updateViewData(dataBean: QueryUserDrawDetailBean, phoneNumber: String) {
        // A null prize counts as non-physical, because the safe call gives null, which never
        // equals PHYSICAL.
        val isPhysical =
            dataBean.prize?.prizeType == PrizeType.PHYSICAL //实物奖品才显示地区、地址和备注，否则隐藏

        binding.itemUserName.setTitle(context.getString(StringResourceIds3.delivery_information_customer_name))
            .setValue(dataBean.userName)

        // The phone number comes from the caller's argument, not from the bean.
        binding.itemPhoneNo.setData(phoneNumber)

        // An empty result, not a null one, is what selects the dash placeholder below.
        val area = LuckyDrawUtilities.getDisplayArea(dataBean.province, dataBean.city)

        if (isPhysical) {
            binding.itemArea.showUi()
            binding.itemAddress.showUi()
            binding.itemArea.setTitle(context.getString(StringResourceIds3.delivery_information_customer_area))
            if (area.isEmpty()) {
                binding.itemArea.setValue("-")
                binding.itemArea.setValueTextColor(ColorRes3.rr_grey)
            } else {
                binding.itemArea.setValue(area)
                binding.itemArea.setValueTextColor(ColorRes3.rr_white)
            }

            binding.itemAddress.setTitle(context.getString(StringResourceIds3.delivery_information_customer_address))
            // A null street and an empty street both take the dash-and-grey path.
            if (dataBean.street.isNullOrEmpty()) {
                binding.itemAddress.setValue("-")
                binding.itemAddress.setValueTextColor(ColorRes3.rr_grey)
            } else {
                binding.itemAddress.setValue(dataBean.street)
                binding.itemAddress.setValueTextColor(ColorRes3.rr_white)
            }
        } else {
            binding.itemArea.hideUi()
            binding.itemAddress.hideUi()
        }
        // Checked separately from the branch above, so a non-physical prize hides the remark even
        // when a note exists.
        if (dataBean.note.isNullOrEmpty() || !isPhysical) {
            binding.itemRemark.hideUi()
        } else {
            binding.itemRemark.showUi()
            binding.itemRemark
                .setTitle(context.getString(StringResourceIds3.delivery_information_customer_remark))
                .setValue(dataBean.note)

            // 备注超过 20 个字符时单行省略，点击查看全文
            if (dataBean.note!!.length > 20) {
                // Example: a 21-character note is cut to one line and made tappable, while a note
                // of exactly 20 characters shows in full and gets no tap handlers. The !! above
                // cannot fail because this else branch already excludes a null note.
                binding.itemRemark.setValueSingleLineAndEllipsize()
                    .setSelectEnable(true)
                // Arrow and value taps go to the same notifier, so the owner gets one callback for
                // either.
                binding.itemRemark.onArrowClick = {
                    notifyRemarkValueClick(dataBean)
                }
                binding.itemRemark.onValueClick = {
                    notifyRemarkValueClick(dataBean)
                }
            }
        }
    }

    private fun notifyRemarkValueClick(queryUserDrawDetailBean: QueryUserDrawDetailBean) {
        onRemarkValueClick?.invoke(queryUserDrawDetailBean.note ?: "")
    }
}
