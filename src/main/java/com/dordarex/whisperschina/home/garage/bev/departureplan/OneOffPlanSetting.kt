/*
 * Shows a bottom dialog with a time picker for a single departure time and reports the chosen hour
 * and minute through the onSave callback. The binding and the dialog are built lazily on first
 * use. Each refers to the other, so building the binding does not build the dialog until a button
 * or showDialog needs it. showDialog loads the timer's time into the picker and opens the dialog.
 * Save passes the picker's values to onSave and then closes the dialog.
 */
package com.dordarex.whisperschina.home.garage.bev.departureplan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.dordarex.whisperschina.common.countly.RemoteView
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.DialogOneOffPlanSettingBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.service.wvcs.model.DepartureTimer

/**
 * Manage one-off departure plan dialog
 *
 * @property onSave                     Callback that receives departure time settings, default
 *                                      will do nothing
 *
 * @param context                       Context for converting the dialog height to pixels
 * @param inflater                      LayoutInflater for inflate the UI
 * @param fm                            FragmentManager for BottomWithAnimDialog
 */
class OneOffPlanSetting(private val context: Context,
                        private val inflater: LayoutInflater,
                        private val fm: FragmentManager) {
    /**
     * Replace this before saving; the default ignores the values.
     */
    var onSave: (hour: Int, minute: Int) -> Unit = ::ignoreSave

    private val oneOffPlanSettingBinding: DialogOneOffPlanSettingBinding by lazy {
        createBinding()
    }
    private val oneOffPlanSettingDialog: BottomWithAnimDialog by lazy {
        createDialog()
    }

    private fun createBinding(): DialogOneOffPlanSettingBinding {
        val binding = DialogOneOffPlanSettingBinding.inflate(inflater)
        // Fixed height of 600dp converted to pixels, full width.
        binding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 600f))
        binding.cancelBtn.setOnClickListener {
            oneOffPlanSettingDialog.close()
        }
        binding.saveBtn.setOnClickListener {
            onSaveClick()
        }
        return binding
    }

    private fun createDialog(): BottomWithAnimDialog {
        // canceledOutside = false, so the dialog closes only through the cancel or save buttons.
        return BottomWithAnimDialog(oneOffPlanSettingBinding.root, ThemeStyle.DARK, canceledOutside = false)
    }

    private fun onSaveClick() {
        val hour = oneOffPlanSettingBinding.timePicker.getHour()
        val minute = oneOffPlanSettingBinding.timePicker.getMinute()
        // The callback runs before the dialog closes.
        onSave.invoke(hour, minute)
        oneOffPlanSettingDialog.close()
    }

    fun showDialog(departureTimer: DepartureTimer) {
        val hour    = departureTimer.hour   ?: 0
        val minute  = departureTimer.minute ?: 0
        // Null fields become 0, and modulo keeps the values in range, so an hour of 25 shows as 1.
        oneOffPlanSettingBinding.timePicker.setCurrent(hour % 24, minute % 60)
        oneOffPlanSettingDialog.show(fm, "oneOffPlanSetting")
        // Records a view through RemoteView.OneOffPlan each time the dialog opens.
        RemoteView.OneOffPlan().record()
    }

    companion object {
        private fun ignoreSave(hour: Int, minute: Int) {}
    }
}
