/*
 * A dialog that cannot be cancelled, showing a maintenance title and description and calling an
 * optional listener when confirmed. Callers set its values through chainable setters before it is
 * shown. onViewCreated copies the title and description into the binding once, so later setter
 * calls do not change the text on screen. The listener is read only at click time.
 */
package com.dordarex.whisperschina.home.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.DialogMaintenanceBinding
import com.dordarex.whisperschina.datatracking.CountlyView

class MaintenanceNoticeDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the
     * destroyed view hierarchy.
     */
    private var _binding: DialogMaintenanceBinding? = null
    private var title: String? = null
    private var description: String? = null
    var confirmBtnClickListener: View.OnClickListener? = null
    private var countlyView: CountlyView? = null

    override fun countlyView(): CountlyView? = countlyView

    fun setConfirmBtn(confirmBtnClickListener: View.OnClickListener? = null): MaintenanceNoticeDialog {
        this.confirmBtnClickListener = confirmBtnClickListener
        return this
    }

    fun setCountLyView(countlyView: CountlyView) = apply {
        this.countlyView = countlyView
    }

    fun setDescription(description: String?): MaintenanceNoticeDialog {
        this.description = description
        return this
    }

    fun setTitle(title: String?): MaintenanceNoticeDialog {
        this.title = title
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DialogMaintenanceBinding.inflate(inflater)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks dismissal by back press or by taps outside the dialog.
        isCancelable = false
        // A null title or description is shown as empty text.
        _binding?.title?.text = title ?: ""
        _binding?.desc?.text = description ?: ""
        // The dialog is dismissed before the listener runs. The listener gets the button as read
        // from _binding at that moment, which is null if the view was already destroyed.
        _binding?.confirmBtn?.setOnClickListener {
            dismiss()
            confirmBtnClickListener?.onClick(_binding?.confirmBtn)
        }
    }
}
