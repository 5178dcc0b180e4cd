/*
 * Shows a dialog of requirement strings as toggle buttons in a flexbox and hands the chosen titles
 * back through listener when the save button is tapped. Callers fill the requirements, the
 * preselected titles and the tip through setInitRequirements, setInitData and setTips before the
 * view is created, because onViewCreated reads them only once. Each tap flips a button's selected
 * state and adds or removes its title in selects, so selects holds the current choice. Closing
 * with closeBtn dismisses without calling listener.
 */
package com.dordarex.whisperschina.home.concierge.order.restaurant

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.google.android.flexbox.FlexboxLayout
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentOrderSelectRequirementsDialogBinding
import unnamed.ColorRes
import unnamed.DrawableResources
import androidx.core.content.res.ResourcesCompat

class OrderSelectRequirementsDialog : BaseDialogFragment() {
    val resource: Resources = BaseApplication.get().resources
    /**
     * Receives the dialog's own selects list on save; when null, saving only dismisses.
     */
    var listener: ((ArrayList<String>)-> Unit)? = null
    private lateinit var binding: FragmentOrderSelectRequirementsDialogBinding
    private var requirements: ArrayList<String> = arrayListOf()
    /**
     * Titles currently chosen, matched against requirements by string equality to set each
     * button's starting state.
     */
    var selects: ArrayList<String> = arrayListOf()
    var tip: String = ""

    private fun addRequirement() {
        // One button per entry, in list order; an empty list leaves specialLayout without buttons.
        // Each button is 36dp high, with 4dp side margins and a 24dp top margin.
        requirements.forEach {
            val view = getRequirementView(binding.specialLayout, it)
            val layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dp2px(context, 36f)
            )
            layoutParams.setMargins(
                ScreenUtils.dp2px(context, 4f),
                ScreenUtils.dp2px(context, 24f),
                ScreenUtils.dp2px(context, 4f),
                0
            )
            binding.specialLayout.addView(view, layoutParams)
        }
    }

    private fun getRequirementView(
        root: ViewGroup,
        title: String
    ): View {
        val button = AppCompatButton(root.context)
        // Computed once here, so a title already in selects starts selected with primary text, and
        // any other title starts with white text.
        val isSelected = selects.contains(title)
        button.run {
            text = title
            setSelected(false)
            textSize = 14f
            // setPadding takes pixels, so these 16 are not scaled by screen density, unlike the dp
            // sizes in addRequirement.
            setPadding(16, 0, 16, 0)
            this.setSelected(isSelected)
            setTextColor(
                ResourcesCompat.getColor(
                    this@OrderSelectRequirementsDialog.resources,
                    if (isSelected) ColorRes.primary else ColorRes.white,
                    null
                )
            )
            background = this@OrderSelectRequirementsDialog.context?.getDrawable(DrawableResources.choice_button_border_selector)
            setOnClickListener {
                toggleChoice(title, it)
            }
        }
        return button
    }

    private fun setListener() {
        binding.run {
            // The second listener on buttonSave replaces the first one.
            buttonSave.setOnClickListener { dismissDialog(it) }
            closeBtn.setOnClickListener { onCloseClicked(it) }
            buttonSave.setOnClickListener { confirmSelection(it) }
        }
    }

    private fun toggleChoice(name: String, view: View) {
        // Flips first and then reads the new state, so color and list follow it: tapping a
        // selected button unselects it, turns its text white and removes its title.
        view.isSelected = !view.isSelected
        if (view is AppCompatButton) {
            view.setTextColor(ResourcesCompat.getColor(resources, if (view.isSelected) ColorRes.primary else ColorRes.white, null))
        }
        if (view.isSelected) {
            selects.add(name)
        } else {
            selects.remove(name)
        }
    }

    private fun dismissDialog(v: View) {
        dismiss()
    }

    private fun confirmSelection(v: View) {
        // Passes the dialog's live list, not a copy.
        listener?.invoke(selects)
        dismiss()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderSelectRequirementsDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentDialog.setBackgroundResource(DrawableResources.dialog_background_bottom)
        // tip is read only here, so calling setTips after this point does not change the label.
        binding.tvTip.text = tip
        addRequirement()
        setListener()
    }

    fun setInitData(requirements: ArrayList<String>) {
        // Copies into selects, so later changes to the caller's list do not reach the dialog, and
        // toggles do not alter the caller's list.
        this.selects.clear()
        this.selects.addAll(requirements)
    }

    fun setInitRequirements(requirements: ArrayList<String>) {
        this.requirements.clear()
        this.requirements.addAll(requirements)
    }

    fun setTips(tip: String) {
        this.tip = tip
    }
}
