/*
 * Input form for a restaurant order, with three tappable rows that open dialogs for party size,
 * special requirements and arrival time. Each dialog's listener stores its result, updates its
 * row's text and checks again whether the required input is complete. specialData then turns the
 * stored values into a map. The dialogs are shown through fragment's child fragment manager, so no
 * row opens anything until that property is set.
 */
package com.dordarex.whisperschina.home.concierge.order.restaurant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.dordarex.whisperschina.core.utilities.setOnWhispersClickListener
import com.dordarex.whisperschina.databinding.OrderRestaurantWidgetBinding
import com.dordarex.whisperschina.utils.formatWithWeek

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import unnamed.StringResourceIds7

class OrderRestaurantWidget: LinearLayout, SpecialOrderWidgetInterface {

    private var binding: OrderRestaurantWidgetBinding
    private val separator: String

    var fragment: Fragment? = null
    private var note = arrayListOf<String>()
    private var adult: Int? = null
    private var arriveTime: LocalDateTime? = null

    /**
     * Called after every pick. It receives true only once both arrival time and party size are
     * set, and the note is optional.
     */
    override var necessaryInputFinish: ((Boolean) -> Unit)? = null

    /**
     * Each dialog is created lazily and then reused, so it keeps its own state from one opening to
     * the next.
     */
    val peopleDialog by lazy { OrderRestaurantSelectPeopleDialog() }
    val requirementsDialog by lazy { OrderSelectRequirementsDialog() }
    val calendarDialog by lazy { OrderSelectArriveTimeDialog() }

    /**
     * Only this constructor wires the row clicks and dialog listeners. It runs after the inflating
     * constructor has set binding and separator.
     */
    constructor(context: Context): this(context, null){
        setListener()
        requirementsDialog.setTips(context.getString(StringResourceIds7.restaurant_requirement_tip))
        peopleDialog.listener = { people ->
            adult = people
            binding.peopleNumber.text = String.format(context.getString(StringResourceIds7.concierge_order_people_total_desc), people)
            inputChanged()
        }
        // Replaces the whole stored note list and shows it joined with the localized separator.
        requirementsDialog.listener = { requirements ->
            note.clear()
            note.addAll(requirements)
            binding.specialNote.text = requirements.joinToString(separator)
            inputChanged()
        }
        calendarDialog.listener = { arrive ->
            binding.arriveTime.text = arrive.formatWithWeek()
            arriveTime = arrive
            inputChanged()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet){
        binding = OrderRestaurantWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        separator = context.getString(StringResourceIds7.concierge_order_note_separator)
    }

    override fun setInitRequirements(requirements: ArrayList<String>) {
        requirementsDialog.setInitRequirements(requirements)
    }

    private fun inputChanged(){
        necessaryInputFinish?.invoke(arriveTime != null && adult != null)
    }

    private fun setListener(){
        binding.peopleNumberLayout.setOnWhispersClickListener {
            fragment?.let {
                peopleDialog.show(it.childFragmentManager, "peopleDialog")
                peopleDialog.setInitData(adult)
            }
        }
        binding.specialNoteLayout.setOnWhispersClickListener {
            fragment?.let {
                requirementsDialog.setInitData(note)
                requirementsDialog.show(it.childFragmentManager, "requirementsDialog")
            }
        }
        binding.arriveTimeLayout.setOnWhispersClickListener {
            fragment?.let {
                calendarDialog.setInitDate(arriveTime)
                calendarDialog.show(it.childFragmentManager, "calendarDialog")
            }
        }
    }

    /**
     * A linked map keeps keys in insertion order. An unset party size is sent as 1 and an unset
     * arrival time as an empty string. The note key appears only when at least one requirement was
     * picked. Formatting prints the optional seconds section, so a 19:30 pick gives a value ending
     * in 19:30:00.
     */
    override val specialData: Map<String, Any> get() {
        val map = linkedMapOf<String, Any>()
        map["peopleNum"] = adult?:1
        map["arrivalTime"] = arriveTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]"))?:""
        if(note.size > 0){
            map["note"] = note.joinToString(separator)
        }
        return map
    }
}
