package com.dordarex.whisperschina.core.base.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.dordarex.whisperschina.base.databinding.ViewNoDataCommonBinding
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi

/**
 * Empty state shown in place of a list: icon, title, text and an optional button. Setters return
 * this so calls can be chained; setReloadCallBack is the exception, as in ErrorCommonView.
 */
class NoDataCommonView : LinearLayoutCompat {
    private val binding: ViewNoDataCommonBinding =
        ViewNoDataCommonBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // The button shows only once it has a text or is asked for.
        binding.buttonReload.hideUi()
    }

    fun setIcon(res: Int): NoDataCommonView {
        binding.whispersIcon.setImageResource(res)
        return this
    }

    fun setIconAlpha(alpha: Float): NoDataCommonView {
        binding.whispersIcon.alpha = alpha
        return this
    }

    fun setTitle(res: Int): NoDataCommonView {
        binding.textTitle.setText(res)
        return this
    }

    fun setTitle(text: String): NoDataCommonView {
        binding.textTitle.text = text
        return this
    }

    fun setContentText(res: Int): NoDataCommonView {
        binding.textContent.setText(res)
        return this
    }

    fun setContentText(text: String): NoDataCommonView {
        binding.textContent.text = text
        return this
    }

    fun setReloadBtnText(res: Int): NoDataCommonView {
        binding.buttonReload.setText(res)
        return setReloadBtnShow(true)
    }

    fun setReloadBtnText(text: String): NoDataCommonView {
        binding.buttonReload.text = text
        return setReloadBtnShow(true)
    }

    fun setReloadBtnShow(showEnable: Boolean): NoDataCommonView {
        if (showEnable) binding.buttonReload.showUi() else binding.buttonReload.hideUi()
        return this
    }

    fun setContentVisible(visible: Boolean): NoDataCommonView {
        if (visible) binding.textContent.showUi() else binding.textContent.hideUi()
        return this
    }

    /**
     * Moves the content along Y by the given pixels, without changing the layout bounds.
     */
    fun setVerticalOffset(offset: Float): NoDataCommonView {
        binding.containLayout.translationY = offset
        return this
    }

    fun setReloadCallBack(reloadCallBack: () -> Unit) {
        binding.buttonReload.setOnClickListener {
            reloadCallBack()
        }
    }
}
