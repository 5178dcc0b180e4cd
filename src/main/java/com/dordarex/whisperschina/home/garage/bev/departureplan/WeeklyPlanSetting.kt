/*
 * Shows a bottom dialog for creating or editing a weekly departure timer: a time picker plus seven
 * weekday toggles. showDialog stores the add or edit mode and the source timer, then updateUI
 * copies them into the views and opens the dialog. On save, the selected days and the picked time
 * are turned into a timer. In add mode this is always a new timer; in edit mode it is a modified
 * copy only if something differs. The result goes to onSave. Binding and dialog are created lazily
 * and shared across every showing.
 */
package com.dordarex.whisperschina.home.garage.bev.departureplan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.dordarex.whisperschina.common.countly.RemoteView
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.DialogWeeklyPlanSettingBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.service.wvcs.model.DepartureTimer
import com.dordarex.whisperschina.service.wvcs.model.TimerAction
import com.dordarex.whisperschina.service.wvcs.model.TimerWeekday

/**
 * Manage weekly departure plan dialog
 *
 * @property departureTimer             Departure time who is used to update UI
 * @property onSave                     Callback that receives departure time settings, default
 *                                      will do nothing
 *
 * @param context                       Context for converting the dialog height to pixels
 * @param inflater                      LayoutInflater for inflate the UI
 * @param fm                            FragmentManager for BottomWithAnimDialog
 */
class WeeklyPlanSetting(private val context: Context,
                        private val inflater: LayoutInflater,
                        private val fm: FragmentManager) : View.OnClickListener {
    /**
     * Timer being edited; null in add mode or when none is passed.
     */
    private var departureTimer: DepartureTimer? = null
    /**
     * Set by each showDialog call; it decides between building a new timer and editing a copy.
     */
    private var isAdd = true

    /**
     * Receives the add flag and the resulting timer; it is not called when an edit made no change.
     */
    var onSave: (add: Boolean, newTimer: DepartureTimer) -> Unit = ::ignoreSave

    private val weeklyPlanSettingBinding: DialogWeeklyPlanSettingBinding by lazy {
        createBinding()
    }
    private val weeklyPlanSettingDialog: BottomWithAnimDialog by lazy {
        createDialog()
    }

    private fun createBinding(): DialogWeeklyPlanSettingBinding {
        val binding = DialogWeeklyPlanSettingBinding.inflate(inflater)
        binding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 600f))
        binding.cancelBtn.setOnClickListener {
            weeklyPlanSettingDialog.close()
        }
        // All seven day views share onClick, which toggles their selection.
        binding.sunday.setOnClickListener(this)
        binding.monday.setOnClickListener(this)
        binding.tuesday.setOnClickListener(this)
        binding.wednesday.setOnClickListener(this)
        binding.thursday.setOnClickListener(this)
        binding.friday.setOnClickListener(this)
        binding.saturday.setOnClickListener(this)
        binding.saveBtn.setOnClickListener {
            onSaveClick()
        }
        return binding
    }

    private fun createDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(weeklyPlanSettingBinding.root, ThemeStyle.DARK, canceledOutside = false)
    }

    private fun onSaveClick() {
        val weekdays = mutableListOf<TimerWeekday>()
        weeklyPlanSettingBinding.datePicker.apply {
            // Collects the selected children of datePicker in child order and maps each child's
            // position through TimerWeekday.fromIndex; positions with no weekday are skipped.
            repeat(childCount) { index ->
                getChildAt(index)?.let { view ->
                    if (view.isSelected) {
                        TimerWeekday.fromIndex(index)?.let { weekdays.add(it) }
                    }
                }
            }
        }
        val hour    = weeklyPlanSettingBinding.timePicker.getHour()
        val minute  = weeklyPlanSettingBinding.timePicker.getMinute()
        val newTimer =
            if (isAdd) {
                // A new timer has a null id and is active; the view model assigns ids later.
                DepartureTimer(
                    id = null,
                    hour = hour,
                    minute = minute,
                    weekdays = weekdays,
                    action = TimerAction.ACTIVATE)
            } else {
                //Detect if changed
                departureTimer?.let {
                    // Weekdays are compared as sorted sets, so order and duplicates do not count
                    // as a change. For example, stored [MONDAY, FRIDAY] and picked [FRIDAY,
                    // MONDAY] at the same time give null.
                    if (it.hour != hour || it.minute != minute ||
                        it.getWeekdaysSet() != weekdays.toSortedSet()) {
                        // The copy keeps the original id, so updateDepartureTime can find it;
                        // saving an edit also makes the timer active.
                        departureTimer?.copy(
                            hour = hour,
                            minute = minute,
                            weekdays = weekdays,
                            action = TimerAction.ACTIVATE)
                    } else {
                        null
                    }
                }
            }
        // When departureTimer is null in edit mode, or nothing changed, there is no callback, but
        // the dialog still closes.
        newTimer?.let {
            onSave.invoke(isAdd, it)
        }
        weeklyPlanSettingDialog.close()
    }

    /**
     * Sync settings view
     */
    private fun updateUI() {
        // With no timer the picker starts at 0:00 and no days are selected; modulo keeps stored
        // values in range.
        val hour    = departureTimer?.hour   ?: 0
        val minute  = departureTimer?.minute ?: 0
        weeklyPlanSettingBinding.timePicker.setCurrent(hour % 24, minute % 60)
        val weekdays = departureTimer?.weekdays
        // Selection state is set for every day on each showing, so choices from a previous showing
        // do not carry over.
        weeklyPlanSettingBinding.sunday.isSelected =
            weekdays?.contains(TimerWeekday.SUNDAY)     ?: false
        weeklyPlanSettingBinding.monday.isSelected =
            weekdays?.contains(TimerWeekday.MONDAY)     ?: false
        weeklyPlanSettingBinding.tuesday.isSelected =
            weekdays?.contains(TimerWeekday.TUESDAY)    ?: false
        weeklyPlanSettingBinding.wednesday.isSelected =
            weekdays?.contains(TimerWeekday.WEDNESDAY)  ?: false
        weeklyPlanSettingBinding.thursday.isSelected =
            weekdays?.contains(TimerWeekday.THURSDAY)   ?: false
        weeklyPlanSettingBinding.friday.isSelected =
            weekdays?.contains(TimerWeekday.FRIDAY)     ?: false
        weeklyPlanSettingBinding.saturday.isSelected =
            weekdays?.contains(TimerWeekday.SATURDAY)   ?: false
        weeklyPlanSettingDialog.show(fm, "weeklyPlanSetting")
        // Records a view through RemoteView.WeeklyPlan each time the dialog opens.
        RemoteView.WeeklyPlan().record()
    }

    override fun onClick(dateView: View) {
        // isSelected is the state that onSaveClick reads back.
        dateView.isSelected = !dateView.isSelected
    }

    /**
     * Defaults to add mode; edit mode needs the timer to edit, otherwise saving does nothing.
     */
    fun showDialog(isAdd: Boolean = true, departureTimer: DepartureTimer? = null) {
        this.isAdd          = isAdd
        this.departureTimer = departureTimer
        updateUI()
    }

    companion object {
        private fun ignoreSave(isAdd: Boolean, newTimer: DepartureTimer) {}
    }
}
