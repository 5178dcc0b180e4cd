/*
 * Fills a prize header from one gift status detail, reusing the lucky-draw header layout. The
 * cover image loads through Glide, the headline and tag text are copied in, and the date and
 * view-more parts of the shared layout are hidden.
 */
package com.dordarex.whisperschina.feature.gift.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutLuckyDrawPrizeHeaderBinding
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatusDetailBean

class CDGiftDetailPrizeHeaderView(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * Inflating with attachToRoot true adds the layout as this view's child, so every bound view
     * exists as soon as the view is constructed.
     */
    private var binding = LayoutLuckyDrawPrizeHeaderBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun updateViewData(detailBean: CDGiftStatusDetailBean) {
        Glide.with(binding.ivCover)
            .load(detailBean.backgroundImage)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .into(binding.ivCover)

        binding.tvTitle.text = detailBean.headLine
        binding.tvDeliveryType.text = detailBean.cdGiftTag

        // These two parts are hidden on every call because a gift detail gives them no data.
        binding.tvDate.hideUi()
        binding.llViewMore.hideUi()
    }
}
