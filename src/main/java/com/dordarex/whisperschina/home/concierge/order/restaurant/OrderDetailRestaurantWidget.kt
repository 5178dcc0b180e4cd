/*
 * Shows a restaurant order's special details as read-only text. setSpecialData fills the note,
 * party size and arrival time from ConciergeOrderDetailSpecialData, and a toggle button folds or
 * unfolds the booking block. The Context-plus-isFinish constructor first chains to the inflating
 * constructor, so binding already exists when it attaches the toggle and sets the starting fold
 * state.
 */
package com.dordarex.whisperschina.home.concierge.order.restaurant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.dordarex.whisperschina.databinding.OrderDetailRestaurantWidgetBinding
import com.dordarex.whisperschina.model.bean.ConciergeOrderDetailSpecialData
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.utils.formatWithWeek

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import timber.log.Timber

import unnamed.DrawableResources3
import unnamed.StringResourceIds7

class OrderDetailRestaurantWidget: LinearLayout, SpecialOrderDetailWidgetInterface {

    private var binding: OrderDetailRestaurantWidgetBinding

    private var showBookInfo = false

    constructor(context: Context, isFinish: Boolean): this(context, null){
        binding.btnShow.setOnClickListener{
            showBookInfo = !showBookInfo
            binding.bookLayout.isVisible = showBookInfo
            val drawable = if(showBookInfo) {
                DrawableResources3.ic_arrow_up
            } else {
                DrawableResources3.ic_arrow_down
            }
            binding.btnShow.setImageResource(drawable)
        }
        // Finished orders start folded, with the history line shown and the bottom line hidden.
        // Open orders start expanded, which replaces the true set by the inflating constructor.
        showBookInfo = !isFinish
        binding.lineBookHistory.isVisible = isFinish
        binding.bottomLine.isVisible = !isFinish
        binding.bookLayout.isVisible = showBookInfo
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet){
        binding = OrderDetailRestaurantWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        showBookInfo = true
    }

    fun setOrderData(orderDetail: ConciergeOrderRightBean) {
        setSpecialData(orderDetail.spData)
    }

    /**
     * A null spData leaves every view unchanged, and a null arrivalTime keeps the previous time
     * text.
     */
    override fun setSpecialData(spData: ConciergeOrderDetailSpecialData?) {
        spData?.let {
            binding.specialNote.text = it.note
            binding.peopleNumber.text = String.format(context.getString(StringResourceIds7.concierge_order_people_total_desc), it.peopleNum)
            binding.specialLayout.isVisible = !it.note.isNullOrEmpty()
            val time = it.arrivalTime
            if(time != null) {
                try {
                    // Because the seconds section is optional, strings with minute or second
                    // precision both parse. A failed parse is only logged, and the time text stays
                    // as it was.
                    val localDateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]"))
                    binding.arriveTime.text = localDateTime.formatWithWeek()
                }catch (e: Exception){
                    Timber.e( "LocalDateTime parse $e")
                }
            }
        }
    }
}
