/*
 * Inflates the hotel order detail layout into this LinearLayout and fills it from an order's
 * special data. The (context, isFinish) constructor chains to the XML constructor, which creates
 * the binding first, then decides whether the booking section starts open and makes the show
 * button toggle it. setOrderData forwards the order's spData to setSpecialData, which ignores null
 * and otherwise writes the room, note, guest counts and formatted stay dates.
 */
package com.dordarex.whisperschina.home.concierge.order.hotel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.databinding.OrderDetailHotelWidgetBinding
import com.dordarex.whisperschina.home.concierge.order.restaurant.SpecialOrderDetailWidgetInterface
import com.dordarex.whisperschina.model.bean.ConciergeOrderDetailSpecialData
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.utils.DateUtils
import com.dordarex.whisperschina.utils.OrderUtil
import java.time.LocalDate
import unnamed.DrawableResources3
import unnamed.StringResourceIds7

class OrderDetailHotelWidget : LinearLayout, SpecialOrderDetailWidgetInterface {

    private val binding: OrderDetailHotelWidgetBinding
    private var showBookInfo = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderDetailHotelWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Finished orders start with the booking section collapsed and the history line shown instead
     * of the bottom line; unfinished orders get the reverse.
     */
    constructor(context: Context, isFinish: Boolean) : this(context, null) {
        binding.btnShow.setOnClickListener(this::toggleBookInfo)
        showBookInfo = !isFinish
        binding.lineBookHistory.visibility = if (isFinish) VISIBLE else GONE
        binding.bottomLine.visibility = if (isFinish) GONE else VISIBLE
        binding.bookLayout.visibility = if (showBookInfo) VISIBLE else GONE
    }

    /**
     * Flips the flag and keeps the section visibility and arrow icon in step with it: up arrow
     * when open, down arrow when closed.
     */
    private fun toggleBookInfo(view: View) {
        showBookInfo = !showBookInfo
        binding.bookLayout.visibility = if (showBookInfo) VISIBLE else GONE
        binding.btnShow.setImageResource(
            if (showBookInfo) {
                DrawableResources3.ic_arrow_up
            } else {
                DrawableResources3.ic_arrow_down
            }
        )
    }

    var fragment: Fragment? = null

    fun setOrderData(orderDetail: ConciergeOrderRightBean) {
        val specialData = orderDetail.spData
        setSpecialData(specialData)
    }

    override fun setSpecialData(spData: ConciergeOrderDetailSpecialData?) {
        if (spData == null) {
            return
        }

        binding.roomType.text = spData.bedType
        binding.specialNote.text = spData.note
        // Missing guest counts are passed as zero.
        binding.peopleNumber.text = OrderUtil.peopleNumberDesc(
            spData.adultNum ?: 0, spData.teenagerNum ?: 0,
            spData.childNum ?: 0, spData.infantNum ?: 0, spData.babyNum ?: 0
        )

        // Dates parse as ISO yyyy-MM-dd text, and LocalDate.parse throws on anything malformed; a
        // missing date falls back to today, so two missing dates give a same-day range.
        val beginDate = spData.beginTime?.let { LocalDate.parse(it) } ?: LocalDate.now()
        val endDate = spData.endTime?.let { LocalDate.parse(it) } ?: LocalDate.now()

        // The value from DateUtils.getDays fills the placeholder in the localized template.
        binding.nightNumberText.text =
            context.getString(StringResourceIds7.order_hotel_date_total).format(DateUtils.getDays(beginDate, endDate))
        val (beginDateCn, endDateCn) = OrderUtil.hotelDateFormat(beginDate, endDate, context)
        binding.beginDate.text = beginDateCn
        binding.endDate.text = endDateCn
        // Hides the note section for a null or empty note.
        binding.specialLayout.visibility = if (spData.note.isNullOrEmpty()) GONE else VISIBLE
    }

}
