/*
 * Displays a text tile made of an optional background image with a mask, an optional title and
 * HTML body text. attach() must come before bind() for the scroll listener to be registered. While
 * the view's y is negative, that listener shifts the background down by the same amount, so it
 * stays at the parent's top edge while the text scrolls on. A contentStyle of 1 hides the text
 * background, and any other value shows it.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.NoQueryGlideUrl
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ContentTextBinding
import com.dordarex.whisperschina.model.bean.TileSection
import timber.log.Timber
import androidx.core.text.parseAsHtml
import com.dordarex.whisperschina.home.homepage.detail.refactor.ContentAdapter.ContentStyle

class TextTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and then added in init, so the inflated root is this FrameLayout's
     * only child.
     */
    private val binding = ContentTextBinding.inflate(LayoutInflater.from(context), null, false)
    private var recyclerView: RecyclerView? = null

    @ContentStyle
    private var contentStyle: Int = 0

    init {
        addView(binding.root)
        // Applies the default style 0, which shows the text background.
        updateContentStyleInternal()
    }

    private fun updateContentStyleInternal() {
        if (contentStyle == 1) {
            binding.textBackground.hideUi()
        } else {
            binding.textBackground.showUi()
        }
    }

    fun attach(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // y is this view's top relative to its parent; for example, it is -120 when the view
            // sits 120px above the parent's top, which gives a translation of 120.
            val pY = this@TextTileView.y
            Timber.d(
                "onScrollChanged ${binding.content.text} $pY ${
                    recyclerView.scrollY
                }"
            )
            if (pY < 0) {
                binding.background.translationY = pY * -1
            } else {
                binding.background.translationY = 0f
            }
        }
    }

    fun bind(section: TileSection) {
            if (TextUtils.isEmpty(section.backgroundImageUrl)) {
                binding.background.visibility = GONE
                binding.mask.visibility = GONE
            } else {
                // Removing the listener first keeps a single registration when the view is bound
                // again.
                recyclerView?.removeOnScrollListener(scrollListener)
                recyclerView?.addOnScrollListener(scrollListener)

                Glide.with(binding.background)
                    .load(NoQueryGlideUrl(section.backgroundImageUrl))
                    .into(binding.background)
                binding.background.visibility = VISIBLE
                binding.mask.visibility = VISIBLE
            }

            if (TextUtils.isEmpty(section.title)) {
                binding.title.visibility = GONE
            } else {
                binding.title.visibility = VISIBLE
                binding.title.text = section.title
            }

            // A null content becomes empty text.
            binding.content.text = section.content?.parseAsHtml(1) ?: ""
    }

    fun setContentStyle(@ContentStyle style: Int) {
        // The style is re-applied only when it actually changes.
        if (this.contentStyle != style) {
            contentStyle = style
            updateContentStyleInternal()
        }
    }
}
