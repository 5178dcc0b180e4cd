/*
 * Shows the prize section of a lucky-draw detail: the prize name, the count and an optional
 * description. It is filled either from delivery UI state or from a user draw detail bean. For the
 * bean, a NO_WIN status turns the name row into a gallery title link and hides the count and the
 * description. Both sources end in setPrizeDescription, which controls whether the description
 * title and body are visible.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutLuckyDrawPrizeInfoBinding
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.DeliveryInformationUiState
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus
import unnamed.StringResourceIds3

class LuckyDrawPrizeInfoView constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val binding = LayoutLuckyDrawPrizeInfoBinding.inflate(LayoutInflater.from(context), this, true)

    var onNotWinViewGalleryClick: (() -> Unit)? = null

    fun updateViewData(uiStatus: DeliveryInformationUiState) {
        binding.deliveryPrizeName.setTitle(context.getString(StringResourceIds3.delivery_information_gift_name))
            .setValue(uiStatus.prizeName)

        // The count is prefixed with "X ", so a count of 3 displays as "X 3".
        binding.deliveryPrizeCount
            .setTitle(context.getString(StringResourceIds3.delivery_information_gift_number))
            .setValue("X ${uiStatus.prizeCount}")

        setPrizeDescription(uiStatus.prizeDescription)
    }

    fun updateViewData(detailBean: QueryUserDrawDetailBean) {
        if (detailBean.userDrawStatus == UserLuckyDrawStatus.NO_WIN) {
            binding.deliveryPrizeName.setTitle(context.getString(StringResourceIds3.lucky_draw_user_draw_detail_not_win_result_title))
                .setValue(detailBean.gallery?.title)
                .setSelectEnable(true)
            // The arrow and the value both lead to onNotWinViewGalleryClick through separate
            // notifiers.
            binding.deliveryPrizeName.onArrowClick = {
                notifyNotWinGalleryArrowClick()
            }
            binding.deliveryPrizeName.onValueClick = {
                notifyNotWinGalleryValueClick()
            }

            binding.deliveryPrizeCount.hideUi()
            // Passing null hides both description views.
            setPrizeDescription(null)
        } else {
            // For a bean that is not NO_WIN and has no prize, the method returns here and leaves
            // every row as a previous call or the layout left it.
            val prize = detailBean.prize ?: return

            binding.deliveryPrizeName.setTitle(context.getString(StringResourceIds3.delivery_information_gift_name))
                .setValue(prize.prizeName)

            binding.deliveryPrizeCount.showUi()
            binding.deliveryPrizeCount.setTitle(context.getString(StringResourceIds3.delivery_information_gift_number))
                .setValue("X ${prize.prizeCount ?: 0}")

            setPrizeDescription(prize.prizeDescription)
        }
    }

    private fun setPrizeDescription(prizeDescription: String?) {
        // A null description and an empty one are treated alike, and both hide the title together
        // with the body.
        if (prizeDescription.isNullOrEmpty()) {
            binding.tvDeliveryPrizeDescTitle.hideUi()
            binding.tvDeliveryPrizeDesc.hideUi()
        } else {
            binding.tvDeliveryPrizeDescTitle.showUi()
            // dp2px converts 48dp to pixels for the current screen before it is passed to the
            // custom setText along with the line cap.
            binding.tvDeliveryPrizeDesc.showUi()
            // 最多显示 3 行
            binding.tvDeliveryPrizeDesc.setText(
                prizeDescription, 3,
                ScreenUtils.dp2px(context, 48F)
            )
        }
    }

    /**
     * The two notifiers invoke the same callback, so the owner cannot tell whether the arrow or
     * the value was tapped.
     */
    private fun notifyNotWinGalleryValueClick() {
        onNotWinViewGalleryClick?.invoke()
    }

    private fun notifyNotWinGalleryArrowClick() {
        onNotWinViewGalleryClick?.invoke()
    }
}
