/*
 * A classic View error panel inflated from a binding and set up through chained setters, each of
 * which returns the view. Callers set the image, title, content, button text and visibility. They
 * may then call supportNetworkError, which overwrites those settings with the no-network preset
 * when a connectivity check, an exception or a flag calls for it. setReloadCallBack wires up the
 * button and returns nothing, so it must come last in a chain.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.dordarex.whisperschina.base.databinding.ViewErrorNoNetCommonBinding
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.utils.NetWorkUtils

import unnamed.DrawableIds
import unnamed.ResourceIds
import unnamed.StringResources

class ErrorCommonView : LinearLayoutCompat {
    private var binding: ViewErrorNoNetCommonBinding

    /**
     * Runs in both constructors after the super call, so the layout is attached and the fixed id
     * is set however the view is created.
     */
    init {
        binding = ViewErrorNoNetCommonBinding.inflate(LayoutInflater.from(context), this, true)
        id = ResourceIds.errorView
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    fun setTitle(res: Int): ErrorCommonView {
        binding.textTitle.setText(res)
        return this
    }

    fun setTitle(text: String): ErrorCommonView {
        binding.textTitle.text = text
        return this
    }

    fun setContentText(res: Int): ErrorCommonView {
        binding.textContent.setText(res)
        return this
    }

    fun setContentText(text: String): ErrorCommonView {
        binding.textContent.text = text
        return this
    }

    fun setContentVisible(visible: Boolean): ErrorCommonView {
        binding.textContent.visibility = if (visible) VISIBLE else GONE
        return this
    }

    fun setButtonVisible(display: Boolean): ErrorCommonView {
        if (display) {
            binding.buttonReload.showUi()
        } else {
            // Passes View.INVISIBLE to hideUi, whereas setReloadBtnShow calls hideUi with no
            // argument.
            binding.buttonReload.hideUi(View.INVISIBLE)
        }
        return this
    }

    fun setButtonText(res: Int): ErrorCommonView {
        binding.buttonReload.setText(res)
        return this
    }

    fun setButtonText(text: String): ErrorCommonView {
        binding.buttonReload.text = text
        return this
    }

    fun setErrorImage(res: Int): ErrorCommonView {
        binding.imageErrorTip.setImageResource(res)
        return this
    }

    fun supportNetworkError(): ErrorCommonView {
        val context = WhispersApplication.appContext
        // Uses the application context, not this view's context. The !! throws if appContext is
        // null. When the device is connected, the current settings stay as they are.
        if (!NetWorkUtils.isConnected(context!!)) {
            transToNoNetworkError()
        }
        return this
    }

    fun supportNetworkError(exception: Exception?): ErrorCommonView {
        // A null exception, or any type other than NoNetworkException, leaves the view unchanged.
        return supportNetworkError(exception is NoNetworkException)
    }

    fun supportNetworkError(noNetWork: Boolean): ErrorCommonView {
        if (noNetWork) {
            transToNoNetworkError()
        }
        return this
    }

    private fun transToNoNetworkError(): ErrorCommonView {
        // Overwrites the image, title and content with the network preset. It also forces the
        // content line and the reload button visible, whatever earlier setters chose.
        setErrorImage(DrawableIds.ic_wifi)
            .setTitle(StringResources.network_error_title)
            .setContentVisible(true)
            .setContentText(StringResources.network_error_content)
            .setButtonVisible(true)
        return this
    }

    fun setReloadBtnShow(showEnable: Boolean): ErrorCommonView {
        if (showEnable) {
            binding.buttonReload.showUi()
        } else {
            binding.buttonReload.hideUi()
        }
        return this
    }

    /**
     * 设置整体布局的Y轴偏移量，
     */
    fun setVerticalOffset(offset: Float): ErrorCommonView {
        // translationY shifts only where containLayout is drawn. Its layout position and its
        // siblings are unaffected.
        binding.containLayout.translationY = offset
        return this
    }

    fun setReloadCallBack(reloadCallBack: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback runs.
        binding.buttonReload.setOnClickListener {
            reloadCallBack()
        }
    }

}
