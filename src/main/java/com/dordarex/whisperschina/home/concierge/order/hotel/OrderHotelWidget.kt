/*
 * Form widget for a hotel request that collects stay dates, head counts, bed type and
 * special-requirement notes through four dialogs, and exposes them as a key/value map. Tapping a
 * row opens the matching dialog on the host fragment's child fragment manager. The dialog's
 * callback stores the choice in a field, updates the row's text and calls valueChanged, which
 * reports through necessaryInputFinish whether dates, adult, child and bed type are all set.
 * specialData builds the map from those fields, with defaults for anything unset.
 */
package com.dordarex.whisperschina.home.concierge.order.hotel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setOnWhispersClickListener
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.OrderHotelWidgetBinding
import com.dordarex.whisperschina.home.concierge.order.restaurant.OrderSelectRequirementsDialog
import com.dordarex.whisperschina.home.concierge.order.restaurant.SpecialOrderWidgetInterface
import com.dordarex.whisperschina.utils.DateUtils
import com.dordarex.whisperschina.utils.OrderUtil
import java.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashMap

class OrderHotelWidget : LinearLayout, SpecialOrderWidgetInterface {

    private var binding: OrderHotelWidgetBinding

    /**
     * Joins special notes both for the on-screen text and for the map's note entry.
     */
    private val separator: String

    private var startDate: LocalDate? = null

    private var endDate: LocalDate? = null

    /**
     * Null until the people dialog saves; valueChanged treats a null adult or child as incomplete
     * input.
     */
    private var child: Int? = null

    private var adult: Int? = null

    private var toddler: Int? = null

    private var teenager: Int? = null

    private var baby: Int? = null

    private var bedType: String? = null

    private var specialNote: ArrayList<String> = ArrayList()

    /**
     * Must be set before a row is tapped; while it is null, the row click handlers do nothing.
     */
    var fragment: Fragment? = null

    override var necessaryInputFinish: ((Boolean) -> Unit)? = null

    /**
     * Created once per widget on first access, so the same dialog object, with its listener, is
     * shown again on each tap.
     */
    val peopleDialog by lazy {
        createPeopleDialog()
    }

    val requirementsDialog by lazy {
        createRequirementsDialog()
    }

    val roomTypeDialog by lazy {
        createRoomTypeDialog()
    }

    val dateDialog by lazy {
        createDateDialog()
    }

    // Dialog callbacks are only wired when the widget is created from code
    constructor(context: Context) : this(context, null) {
        requirementsDialog.setTips(context.getString(R.string.order_hotel_special_requirement_tip))
        setListener()
        peopleDialog.setListener { adult, teenager, child, toddler, baby ->
            onPeopleChanged(adult, teenager, child, toddler, baby)
        }
        requirementsDialog.listener = {
            onSpecialNoteChanged(it)
        }
        roomTypeDialog.listener = {
            onBedTypeChanged(it)
        }
        dateDialog.listener = { start, end ->
            onDateSelected(context, start, end)
        }
    }

    /**
     * Inflates the layout attached to this widget and reads the note separator string.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = OrderHotelWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        separator = context.getString(R.string.concierge_order_note_separator)
    }

    /**
     * Stores both dates, shows the begin and end text from OrderUtil.hotelDateFormat and the
     * night-count text built from DateUtils.getDays, and swaps the split view for the count text.
     */
    private fun onDateSelected(context: Context, start: LocalDate, end: LocalDate) {
        val dateTotal = String.format(
            context.getString(R.string.order_hotel_date_total),
            DateUtils.getDays(start, end)
        )
        startDate = start
        endDate = end
        val result = OrderUtil.hotelDateFormat(start, end, context)
        binding.beginDate.text = result.first
        binding.endDate.text = result.second
        binding.nightNumberText.showUi()
        binding.nightNumberSplitView.hideUi()
        binding.nightNumberText.text = dateTotal
        valueChanged()
    }

    private fun createDateDialog(): OrderHotelCalendarDialog {
        return OrderHotelCalendarDialog()
    }

    private fun onRequirementsClick(view: View) {
        fragment?.let {
            // The dialog is given the current notes before each show, so it reopens with the
            // earlier choices.
            requirementsDialog.setInitData(specialNote)
            requirementsDialog.show(it.childFragmentManager, "requirementsDialog")
        }
    }


    private fun onRoomTypeClick(view: View) {
        fragment?.let {
            roomTypeDialog.setInitType(bedType)
            roomTypeDialog.show(it.childFragmentManager, "roomTypeDialog")
        }
    }


    /**
     * Replaces the stored notes with the returned list and shows them joined, e.g. notes "a" and
     * "b" display as "a", the separator, then "b".
     */
    private fun onSpecialNoteChanged(list: ArrayList<String>) {
        specialNote.clear()
        specialNote.addAll(list)
        binding.specialNote.text = list.joinToString(separator)
        valueChanged()
    }

    private fun createRoomTypeDialog(): OrderHotelBedTypeDialog {
        return OrderHotelBedTypeDialog()
    }


    private fun onBedTypeChanged(bed: String) {
        bedType = bed
        binding.roomType.text = bedType
        valueChanged()
    }

    private fun createRequirementsDialog(): OrderSelectRequirementsDialog {
        return OrderSelectRequirementsDialog()
    }

    private fun createPeopleDialog(): OrderHotelSelectPeopleDialog {
        return OrderHotelSelectPeopleDialog()
    }

    private fun onDateClick(v: View) {
        fragment?.let {
            dateDialog.setInitDate(startDate, endDate)
            dateDialog.show(it.childFragmentManager, "dateDialog")
        }
    }

    private fun onPeopleClick(v: View) {
        fragment?.let {
            // The counts are passed after show is called; setInitData only writes the dialog's
            // fields, which its onViewCreated reads when the view is built.
            peopleDialog.show(it.childFragmentManager, "peopleDialog")
            peopleDialog.setInitData(adult, teenager, child, toddler, baby)
        }
    }

    /**
     * Parameters arrive in the dialog's adult, teenager, child, toddler, baby order.
     */
    private fun onPeopleChanged(
        adult: Int, teenager: Int, child: Int, toddler: Int, baby: Int
    ) {
        this.adult = adult
        this.child = child
        this.teenager = teenager
        this.toddler = toddler
        this.baby = baby
        binding.peopleNumber.text = OrderUtil.peopleNumberDesc(adult, teenager, child, toddler, baby)
        valueChanged()
    }


    private fun setListener() {

        binding.peopleLayout.let {
            it.setOnWhispersClickListener { v ->
                onPeopleClick(v)
            }
        }

        binding.specialLayout.let {
            it.setOnWhispersClickListener { v ->
                onRequirementsClick(v)
            }
        }

        binding.roomTypeLayout.let {
            it.setOnWhispersClickListener { v ->
                onRoomTypeClick(v)
            }
        }

        binding.llTimeLayout.let {
            it.setOnWhispersClickListener { v ->
                onDateClick(v)
            }
        }
    }

    /**
     * Teenager, toddler, baby and the notes are optional. For example, with dates and people
     * chosen but no bed type, the result is false.
     */
    private fun valueChanged() {
        val finish =
            startDate != null && child != null && adult != null && endDate != null && bedType != null
        necessaryInputFinish?.invoke(finish)
    }


    /**
     * Unset counts default to 1 adult and 0 for the others, while unset dates and bed type become
     * empty strings. roomNum is always 1, and the toddler count goes under infantNum. The note key
     * is added only when at least one note exists, and LinkedHashMap keeps the keys in insertion
     * order.
     */
    override val specialData: Map<String, Any>
        get() {
            val beginTime = startDate?.toString()
            val endTime = endDate?.toString()
            val hotelData = LinkedHashMap<String, Any>()
            hotelData["childNum"] = child ?: 0
            hotelData["adultNum"] = adult ?: 1
            hotelData["teenagerNum"] = teenager ?: 0
            hotelData["infantNum"] = toddler ?: 0
            hotelData["babyNum"] = baby ?: 0
            hotelData["beginTime"] = beginTime ?: ""
            hotelData["endTime"] = endTime ?: ""
            hotelData["bedType"] = bedType ?: ""
            hotelData["roomNum"] = 1
            if (specialNote.isNotEmpty()) {
                hotelData["note"] = specialNote.joinToString(separator)
            }
            return hotelData
        }


    /**
     * Forwards to the requirements dialog, creating it through the lazy property if it does not
     * exist yet.
     */
    override fun setInitRequirements(requirements: ArrayList<String>) {
        requirementsDialog.setInitRequirements(requirements)
    }
}
