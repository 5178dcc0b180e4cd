/*
 * Renders one header section: a background image loaded with Glide, an optional content-type
 * label, an HTML headline, a wrapping list of tags and a description, hiding each part when its
 * flag is off or its text is null or empty. attach() stores the list this header scrolls in, and
 * bind() registers a scroll listener on it, so attach() must come before bind() for the scroll
 * effect. While the header is scrolled up past its parent's top, the listener shifts the
 * background down by the same distance so it stays in place.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.databinding.ContentDefaultHeaderBinding
import com.dordarex.whisperschina.home.homepage.detail.TagListAdapter
import com.dordarex.whisperschina.model.bean.DefaultHeaderSection
import timber.log.Timber
import androidx.core.text.HtmlCompat

class DefaultHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Inflated with no parent, so the XML root's layout params are dropped and addView in init
     * gives the root FrameLayout's default params.
     */
    private val binding = ContentDefaultHeaderBinding.inflate(LayoutInflater.from(context), null, false)
    private val tagAdapter = TagListAdapter()
    /**
     * Used only in bind to register scrollListener; while null, bind adds no listener and the
     * background never moves.
     */
    private var recyclerView: RecyclerView? = null

    init {
        addView(binding.root)
        binding.tags.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = 1
                flexDirection = 0
                alignItems = 4
                justifyContent = 0
            }
        }
        binding.tags.adapter = tagAdapter
    }

    fun attach(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun bind(section: DefaultHeaderSection) {
        val bean = section.content
        // Removing before adding keeps repeated bind calls from stacking duplicate listeners;
        // removing a listener that was never added does nothing.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
        // INVISIBLE rather than GONE keeps the background's space in the layout even when hidden.
        binding.background.visibility = if (section.isBackgroundImageVisible) View.VISIBLE else View.INVISIBLE
        Glide.with(context)
            .load(bean?.backgroundImageUrl)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMax)
            .into(binding.background)

        if (section.isContentTypeVisible) {
            binding.contentType.visibility = View.VISIBLE
            binding.contentType.text = bean?.contentType.orEmpty()
        } else {
            binding.contentType.visibility = View.GONE
        }

        // A null headline and an empty one both hide the view; otherwise the text is parsed as
        // HTML.
        bean?.headLine?.let { headLine ->
            if (headLine.isNotEmpty()) {
                binding.headLine.visibility = View.VISIBLE
                binding.headLine.text = HtmlCompat.fromHtml(headLine, 0)
            } else {
                binding.headLine.visibility = View.GONE
            }
        } ?: run { binding.headLine.visibility = View.GONE }

        if (section.isTagVisible) {
            binding.tags.visibility = View.VISIBLE
            // When the bean or its tagList is null, submitList(null) clears the tag list.
            tagAdapter.submitList(bean?.tagList)
        } else {
            binding.tags.visibility = View.GONE
        }

        bean?.description?.let { desc ->
            if (desc.isNotEmpty()) {
                binding.desc.visibility = View.VISIBLE
                binding.desc.text = desc
            } else {
                binding.desc.visibility = View.GONE
            }
        } ?: run { binding.desc.visibility = View.GONE }
    }

    /**
     * Declared after init but first used in bind, which runs only after construction, so it is set
     * by then.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val y = this@DefaultHeaderView.y
            Timber.d("onScrollChanged  $y ${recyclerView.scrollY}")
            // y is this view's top in its parent; scrolled 120px up, y is -120, so translationY
            // becomes 120 and the background stays put.
            if (y < 0) {
                binding.background.translationY = -y
            } else {
                binding.background.translationY = 0f
            }
        }
    }
}
