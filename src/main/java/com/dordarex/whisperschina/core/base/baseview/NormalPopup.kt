/*
 * Builder-style settings are stored in plain fields, and each setter returns the popup so calls
 * can be chained before show. onCreateView inflates the binding, and onViewCreated copies every
 * field onto the views. onViewCreated also sends button clicks to the open onConfirmBtnClick and
 * onCancelBtnClick, which a subclass can override, and builds the description through
 * fillDescription. onDestroyView drops the binding, so view access is valid only between those two
 * callbacks.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dordarex.whisperschina.base.databinding.NormalPopupBinding
import com.dordarex.whisperschina.base.databinding.NormalPopupDescriptionBulletPointBinding
import com.dordarex.whisperschina.base.databinding.NormalPopupDescriptionNormalBinding
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.datatracking.CountlyView

/**
 * Centre confirm dialog: optional logo and title, a description (plain, spanned, or a bullet list
 * when the popup type is 1), an optional "never show next time" box, and confirm / cancel buttons.
 * The setters may run before the view exists; the values are applied in onViewCreated. A button
 * runs its callback and then closes the popup.
 */
open class NormalPopup : BaseDialogFragment() {
    private var _binding: NormalPopupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run outside that
     * window uses _binding instead.
     */
    protected val binding: NormalPopupBinding get() = _binding!!

    private var isShowTitle = true
    private var title: String? = null
    /**
     * Both description setters write here, so whichever is called last wins.
     */
    private var description: CharSequence? = null
    private var descriptionItems: Array<String>? = null
    private var hideFirstBulletPoint = false
    /**
     * Only the value 1, together with a non-null item array, selects the bullet list; every other
     * value shows description.
     */
    private var popupType = 0
    private var isShowLogo = true
    private var isShowBlur = true
    private var hasNeverShowNextTime = false
    private var isShowConfirmBtn = true
    private var confirmText: String? = null
    private var confirmClick: ((View) -> Unit)? = null
    private var isShowCancelBtn = true
    private var cancelText: String? = null
    private var cancelClick: ((View) -> Unit)? = null
    /**
     * Controls two things: the dialog's own outside-touch cancel and the root click listener in
     * onViewCreated.
     */
    private var canceledOnTouchOutside = true
    private var countlyView: CountlyView? = null

    fun setShowTitle(isShowTitle: Boolean) = apply { this.isShowTitle = isShowTitle }

    fun setTitle(title: String?) = apply { this.title = title }

    fun setDescription(description: String?) = apply { this.description = description }

    fun setDescriptionSpanning(description: CharSequence?) = apply { this.description = description }

    fun setDescriptionItemList(items: Array<String>) = apply { descriptionItems = items }

    fun setHideFirstBulletPoint(hide: Boolean) = apply { hideFirstBulletPoint = hide }

    fun setPopupType(type: Int) = apply { popupType = type }

    fun setShowLogo(isShowLogo: Boolean) = apply { this.isShowLogo = isShowLogo }

    fun setShowBlur(isShowBlur: Boolean) = apply { this.isShowBlur = isShowBlur }

    fun setHasNeverShowNextTime(hasNeverShowNextTime: Boolean) =
        apply { this.hasNeverShowNextTime = hasNeverShowNextTime }

    /**
     * Returns false when no view exists yet or it has been destroyed, rather than throwing.
     */
    fun isNeverShowNextTimeCheckBoxChecked(): Boolean =
        _binding?.neverShowNextTimeCheckBox?.isChecked == true

    fun setShowConfirmBtn(isShowConfirmBtn: Boolean) = apply { this.isShowConfirmBtn = isShowConfirmBtn }

    /**
     * With a null onClick the button only dismisses the popup.
     */
    fun setConfirmBtn(text: String?, onClick: ((View) -> Unit)? = null) = apply {
        confirmText = text
        confirmClick = onClick
    }

    fun setShowCancelBtn(isShowCancelBtn: Boolean) = apply { this.isShowCancelBtn = isShowCancelBtn }

    fun setCancelBtn(text: String?, onClick: ((View) -> Unit)? = null) = apply {
        cancelText = text
        cancelClick = onClick
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

    fun setCountlyView(countlyView: CountlyView?) = apply { this.countlyView = countlyView }

    override fun countlyView(): CountlyView? = countlyView

    /**
     * A null view skips the callback but still dismisses.
     */
    open fun onConfirmBtnClick(view: View?) {
        view?.let { confirmClick?.invoke(it) }
        dismiss()
    }

    open fun onCancelBtnClick(view: View?) {
        view?.let { cancelClick?.invoke(it) }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = NormalPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then this step is
        // skipped.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        with(binding) {
            // A click that reaches root dismisses the popup. blurBack is made clickable so that
            // taps on it are consumed rather than reaching this listener.
            if (canceledOnTouchOutside) root.setOnClickListener { dismiss() }
            blurBack.isClickable = true
            // With blur turned off, the backing becomes plain black.
            if (!isShowBlur) blurBack.setBackgroundColor(Color.BLACK)
            logo.visibility = if (isShowLogo) View.VISIBLE else View.GONE
            this.title.visibility = if (isShowTitle) View.VISIBLE else View.GONE
            this.title.text = this@NormalPopup.title
            neverShowNextTimeCheckBox.visibility = if (hasNeverShowNextTime) View.VISIBLE else View.GONE
            confirmBtn.visibility = if (isShowConfirmBtn) View.VISIBLE else View.GONE
            // A null text leaves the button label empty.
            confirmBtn.setText(confirmText)
            confirmBtn.setOnClickListener { onConfirmBtnClick(it) }
            cancelBtn.visibility = if (isShowCancelBtn) View.VISIBLE else View.GONE
            cancelBtn.setText(cancelText)
            cancelBtn.setOnClickListener { onCancelBtnClick(it) }
            fillDescription(layoutInflater)
        }
    }

    private fun NormalPopupBinding.fillDescription(inflater: LayoutInflater) {
        // Clearing first keeps a second call from stacking descriptions.
        descContainer.removeAllViews()
        val items = descriptionItems
        if (popupType == 1 && items != null) {
            val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            // For example, items ["Note", "A", "B"] with hideFirstBulletPoint give a bullet-less
            // lead line followed by two bulleted rows. An empty array gives an empty list.
            items.forEachIndexed { index, item ->
                val row = NormalPopupDescriptionBulletPointBinding.inflate(inflater, list, false)
                row.description.text = item
                if (index == 0 && hideFirstBulletPoint) row.bullet.visibility = View.GONE
                list.addView(row.root)
            }
            descContainer.addView(list)
        } else {
            val desc = NormalPopupDescriptionNormalBinding.inflate(inflater, descContainer, false)
            // A null description shows empty text.
            desc.desc.text = description
            // Spanned descriptions may hold clickable spans.
            desc.desc.movementMethod = LinkMovementMethod.getInstance()
            descContainer.addView(desc.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references while the fragment itself may live on.
        _binding = null
    }
}
