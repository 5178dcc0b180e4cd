/*
 * Bottom dialog with a wheel picker for a frequency value. onCreate parses a JSON list from the
 * frequencyList argument, and onViewCreated loads that list into the WheelView. On confirm, the
 * dialog reads the selected item as text, dismisses itself and passes the text to
 * onFrequencySelect. The caller has to set that callback before confirm is tapped, or the choice
 * is dropped.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dordarex.whisperschina.databinding.DialogPicfSelectBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.service.cwus.bean.PICFFrequencyBean
import com.dordarex.whisperschina.widget.WheelView
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.ViewIds

class FrequencySelectDialog :
    BottomWithAnimDialog(showClose = false) {

    private var list: List<PICFFrequencyBean>? = null
    var onFrequencySelect: ((String) -> Unit)? = null


    override fun getInnerContentView(): View = DialogPicfSelectBinding.inflate(
        LayoutInflater.from(
            context
        )
    ).root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, Gson returns null for a null string. If parsing throws, the
        // exception is only logged. In both cases list stays null and the wheel ends up empty.
        arguments?.let { bundle ->
            try {
                // The frequency list arrives as a JSON string argument
                val reportListString = bundle.getString("frequencyList")
                val jsonConverter = Gson()
                list = jsonConverter.fromJson(
                    reportListString,
                    object : TypeToken<List<String>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("PolicyDialogFragment translate error $e")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val wheelView = getContentView().findViewById<WheelView>(ViewIds.viewWheel)
        // A null list becomes an empty mutable list, so the wheel always gets a non-null data set.
        wheelView.setDataItems(list?.toMutableList() ?: mutableListOf<PICFFrequencyBean>())
        getContentView().findViewById<AppCompatButton>(ViewIds.button_confirm).setOnClickListener {
            // The selection is read before the dialog is dismissed, while the wheel is still
            // attached.
            val date = wheelView.selectedItemData.toString()
            // Allowing state loss avoids an IllegalStateException when confirm is tapped after the
            // host has saved its state.
            dismissAllowingStateLoss()
            onFrequencySelect?.invoke(date)
        }
    }
}
