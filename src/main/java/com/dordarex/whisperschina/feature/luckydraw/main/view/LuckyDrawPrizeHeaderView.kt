/*
 * Header card for a lucky-draw prize. It loads a cover image with Glide and sets the title, tag
 * and date text. Two updateViewData overloads fill the same views, either from delivery UI state
 * or from a user draw detail bean. The view-more row is revealed only by showViewDetail, which
 * also wires its tap to onViewDetailClick.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutLuckyDrawPrizeHeaderBinding
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.DeliveryInformationUiState
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawDetailBean

class LuckyDrawPrizeHeaderView constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val binding = LayoutLuckyDrawPrizeHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    var onViewDetailClick: (() -> Unit)? = null

    fun updateViewData(data: DeliveryInformationUiState) {
        val imageUrl = data.backgroundImage
        // Glide.with on the ImageView ties the request to that view's lifecycle, and fitCenter
        // scales the whole image to fit inside its bounds.
        Glide.with(binding.ivCover)
            .load(imageUrl)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .into(binding.ivCover)

        binding.tvTitle.text = data.headLine
        binding.tvDeliveryType.text = data.tag
        binding.tvDate.text = data.date
    }

    fun updateViewData(detailBean: QueryUserDrawDetailBean) {
        val imageUrl = detailBean.backgroundImage
        Glide.with(binding.ivCover)
            .load(imageUrl)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .into(binding.ivCover)

        binding.tvTitle.text = detailBean.headLine
        // The bean uses different field names: luckyDrawTag and luckyDrawDate fill the same two
        // text views.
        binding.tvDeliveryType.text = detailBean.luckyDrawTag
        binding.tvDate.text = detailBean.luckyDrawDate
    }

    fun showViewDetail() {
        binding.llViewMore.showUi()
        // The listener reads onViewDetailClick at tap time, so the callback may be assigned before
        // or after this call, and a null callback makes the tap do nothing.
        binding.llViewMore.setOnClickListener {
            notifyViewDetailClick()
        }
    }

    private fun notifyViewDetailClick() {
        onViewDetailClick?.invoke()
    }
}
