/*
 * Shows the prize part of a gift status detail: its name, its count and an optional description,
 * reusing the lucky-draw prize info layout. updateViewData fills the name and count rows and then
 * hands the description to setPrizeDescription, which decides whether the description title and
 * text appear.
 */
package com.dordarex.whisperschina.feature.gift.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutLuckyDrawPrizeInfoBinding
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatusDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.PrizeBean
import unnamed.StringResources2

class CDGiftDetailPrizeInfoView(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    private var binding = LayoutLuckyDrawPrizeInfoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun updateViewData(detailBean: CDGiftStatusDetailBean) {
        // With no prize the method returns before touching any view, so the rows keep their
        // earlier content or their layout defaults.
        val prize: PrizeBean = detailBean.prize ?: return
        binding.deliveryPrizeName.setTitle(context.getString(StringResources2.cd_gift_status_detail_gift_name))
            .setValue(prize.prizeName)
        // The count row is shown on every call, so it is visible even if it was hidden before.
        binding.deliveryPrizeCount.showUi()
        binding.deliveryPrizeCount
            .setTitle(context.getString(StringResources2.cd_gift_status_detail_gift_number))
            .setValue("X ${prize.prizeCount ?: 0}")
        setPrizeDescription(prize.prizeDescription)
    }

    private fun setPrizeDescription(prizeDescription: String?) {
        // Null and empty text are treated the same, and both description views are hidden.
        // Otherwise both are shown, and the title is set before the body.
        if (prizeDescription.isNullOrEmpty()) {
            binding.tvDeliveryPrizeDescTitle.hideUi()
            binding.tvDeliveryPrizeDesc.hideUi()
        } else {
            binding.tvDeliveryPrizeDescTitle.showUi()
            binding.tvDeliveryPrizeDescTitle.setText(StringResources2.cd_gift_status_detail_gift_desc)
            binding.tvDeliveryPrizeDesc.showUi()
            // At most 3 lines, expandable
            binding.tvDeliveryPrizeDesc.setText(
                prizeDescription,
                3,
                ScreenUtils.dp2px(context, 48f)
            )
        }
    }
}
