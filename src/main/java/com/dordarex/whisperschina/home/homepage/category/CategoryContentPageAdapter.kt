/*
 * Binds paged CatContentBean items into list rows that show type, headline, a background image and
 * a wrapping set of tag chips. PagingDataAdapter diffs incoming pages with diffCallback, matching
 * rows by contentId and rebinding when the beans differ by equals. Each bind clears and rebuilds
 * the chips, loads the image with Glide and sends row taps to onItemClick. getContent gives
 * callers bounds-checked access to items.
 */
package com.dordarex.whisperschina.home.homepage.category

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
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.databinding.ItemExploreFragmentListBinding
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.CatTagBean

import com.dordarex.whisperschina.R
import unnamed.LayoutIds

class CategoryContentPageAdapter :
    PagingDataAdapter<CatContentBean, CategoryContentPageAdapter.PageViewHolder>(diffCallback){

    /**
     * Receives the row's bindingAdapterPosition at tap time and the bean bound to that row.
     */
    var onItemClick:((Int, CatContentBean) -> Unit) ? = null

    companion object {

        /**
         * Lives in the companion because the superclass constructor needs it before any instance
         * member exists.
         */
        var diffCallback: DiffUtil.ItemCallback<CatContentBean> = object : DiffUtil.ItemCallback<CatContentBean>() {
            override fun areItemsTheSame(
                oldContent: CatContentBean,
                newContent: CatContentBean
            ): Boolean {
                // Same contentId means the same row, so an updated bean rebinds the existing row
                // instead of replacing it.
                return oldContent.contentId == newContent.contentId
            }

            override fun areContentsTheSame(
                oldContent: CatContentBean,
                newContent: CatContentBean
            ): Boolean {
                // Uses equals on the beans; any difference triggers a rebind.
                return oldContent == newContent
            }
        }
    }

    inner class PageViewHolder(binding: ItemExploreFragmentListBinding) : RecyclerView.ViewHolder(binding.root) {
        val contentView: TextView = binding.itemContent
        val detailView: TextView = binding.itemDetail
        val backImageView: ImageView = binding.imageBack
        val labelsLayout: FlexboxLayout = binding.labelsLayout
        val imageRightNav: ImageView = binding.imageRightNav

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

    private fun addLabels(holder: PageViewHolder, tags: List<CatTagBean>) {
        // One params object is shared by every chip added in this call: width wraps the tag text
        // and height is fixed at the dp_24 dimension.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            holder.contentView.context.resources.getDimension(R.dimen.dp_24).toInt()
        )
        params.rightMargin =
            holder.contentView.context.resources.getDimension(R.dimen.dp_6).toInt()
        params.bottomMargin =
            holder.contentView.context.resources.getDimension(R.dimen.dp_6).toInt()
        // Each chip is inflated with no parent, so the root's own layout attributes are dropped
        // and the params above apply.
        tags.forEach { tag ->
            val button = View.inflate(
                holder.contentView.context,
                LayoutIds.rr_button_border_with_radius,
                null
            )
            (button as? TextView)?.apply {
                isAllCaps = false
                text = tag.tag
            }
            holder.labelsLayout.addView(button, params)
        }
    }

    private fun setupView(holder: PageViewHolder, item: CatContentBean) {
        holder.contentView.text = item.contentType
        holder.detailView.text = item.headLine
        // A recycled holder still carries chips from its previous item, so they are cleared first;
        // a null tagList leaves the row without chips.
        holder.labelsLayout.removeAllViews()
        item.tagList?.let {
            addLabels(holder, it)
        }
        Glide.with(holder.itemView.context)
            .load(item.backgroundImageUrl)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeUpMax)
            .into(holder.backImageView)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than bind time, so it follows inserts above
            // the row, and it can be RecyclerView.NO_POSITION while the row is being removed.
            onItemClick?.invoke(holder.bindingAdapterPosition, item)
        }
    }

    fun getContent(position: Int): CatContentBean? {
        // Out-of-range positions such as -1 or itemCount return null instead of throwing; an
        // in-range slot can still be null for a placeholder.
        if (position >= itemCount || position < 0) {
            return null
        }
        return getItem(position)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Null for placeholder slots, which are skipped without binding.
        val item = getItem(position)
        item?.let {
            setupView(holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return PageViewHolder(ItemExploreFragmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
