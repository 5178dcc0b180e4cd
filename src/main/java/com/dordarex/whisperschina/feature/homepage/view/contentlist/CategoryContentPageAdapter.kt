/*
 * Shows a paged list of ContentBean items, each with a headline, a background image and a row of
 * tag labels. Paging supplies items through getItem, and the shared diffCallback decides which
 * rows changed by comparing contentId first and whole-object equality second. Binding clears and
 * rebuilds the label views because holders are reused. onItemClick reports taps with the position
 * the item holds at click time, and getContent gives callers a range-checked lookup that returns
 * null instead of throwing.
 */
package com.dordarex.whisperschina.feature.homepage.view.contentlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.feature.homepage.R
import com.dordarex.whisperschina.feature.homepage.bean.ContentBean
import com.dordarex.whisperschina.feature.homepage.bean.SectionTag
import com.dordarex.whisperschina.feature.homepage.databinding.ItemContentListBinding

class CategoryContentPageAdapter :
    PagingDataAdapter<ContentBean, CategoryContentPageAdapter.PageViewHolder>(diffCallback) {

    /**
     * Gets the holder's adapter position at the moment of the tap, which RecyclerView reports as
     * NO_POSITION (-1) when the holder is no longer bound.
     */
    var onItemClick: ((position: Int, ContentBean) -> Unit)? = null

    inner class PageViewHolder(binding: ItemContentListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val contentView: TextView = binding.itemContent
        val backImageView: ImageView = binding.imageBack
        val labelsLayout: FlexboxLayout = binding.labelsLayout

        override fun toString(): String {
            // Appends the headline text so logged holders can be told apart.
            return super.toString() + " '" + contentView.text + "'"
        }
    }

    /**
     * 向标签列表中设置数据
     */
    private fun addLabels(holder: PageViewHolder, tags: List<SectionTag>) {
        // One params object, 24 dp high with a 10 dp right and a 16 dp top margin, is passed to
        // every label added in this call.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            holder.contentView.context.resources.getDimension(R.dimen.dp_24).toInt()
        )
        params.rightMargin =
            holder.contentView.context.resources.getDimension(R.dimen.dp_10).toInt()
        params.topMargin = holder.contentView.context.resources.getDimension(R.dimen.dp_16).toInt()
        for (tag in tags) {
            // FlexBox中添加View使用`View.inflate`或`LayoutInflater.inflate`时，必须指定Params
            val view = View.inflate(
                holder.contentView.context,
                R.layout.rr_button_border_with_radius,
                null
            )
            // Text and caps are set only when the inflated root is a TextView; any other view is
            // added without text.
            if (view is TextView) {
                view.isAllCaps = false
                view.text = tag.tag
            }
            holder.labelsLayout.addView(view, params)
        }
    }

    private fun setupView(holder: PageViewHolder, item: ContentBean) {
        holder.contentView.text = item.headLine

        // Holders are recycled, so labels from a previous item are removed before new ones go in;
        // an item with a null or empty tagList ends with no labels.
        holder.labelsLayout.removeAllViews()
        val tags = item.tagList
        if (tags?.isNotEmpty() == true) {
            addLabels(holder, tags)
        }

        // fitCenter scales the whole image to fit inside the view without cropping.
        Glide.with(holder.itemView.context)
            .load(item.backgroundImage)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeUpMax)
            .into(holder.backImageView)

        holder.itemView.setOnClickListener {
            // The item is the one captured at bind time, while the position is read only when the
            // tap happens.
            onItemClick?.invoke(holder.bindingAdapterPosition, item)
        }
    }

    fun getContent(position: Int): ContentBean? {
        // Range is checked here because getItem would throw outside 0 until itemCount; e.g. -1 or
        // itemCount yields null.
        if (position < itemCount && position >= 0) {
            return getItem(position)
        }
        return null
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // getItem returns null for slots whose data is not loaded yet; those rows are left as they
        // were last bound.
        getItem(position)?.let { setupView(holder, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(
            ItemContentListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        /**
         * Held in the companion and passed in at construction, so every adapter created uses the
         * callback assigned at that moment.
         */
        var diffCallback = object : DiffUtil.ItemCallback<ContentBean>() {
            // 数据是否一致,进行比较的是对象的唯一标识
            override fun areItemsTheSame(oldContent: ContentBean, newContent: ContentBean): Boolean =
                oldContent.contentId == newContent.contentId

            // 如果条目一致，再比较是否内容一致
            override fun areContentsTheSame(oldContent: ContentBean, newContent: ContentBean): Boolean =
                oldContent == newContent
        }
    }
}
