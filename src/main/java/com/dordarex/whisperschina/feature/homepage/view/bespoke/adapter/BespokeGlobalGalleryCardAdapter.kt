/*
 * Feeds a horizontally scrolling gallery in which a finite list of GalleryContent appears to
 * repeat without end. The item count is reported as Int.MAX_VALUE, and each bound position is
 * mapped back to an entry with position modulo the list size. Item sizes follow a four-step cycle
 * worked out from the position alone, so the size helpers and onBindViewHolder must all use the
 * same (position + 1) % 4 test. setData replaces the whole list and redraws every row, and taps
 * are reported through onItemClick with the gallery id.
 */
package com.dordarex.whisperschina.feature.homepage.view.bespoke.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.feature.homepage.bean.GalleryContent
import com.dordarex.whisperschina.feature.homepage.databinding.ItemGlobalGalleryLayoutBinding

class BespokeGlobalGalleryCardAdapter() :
    RecyclerView.Adapter<BespokeGlobalGalleryCardAdapter.GalleryViewHolder>() {

    inner class GalleryViewHolder(binding: ItemGlobalGalleryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val itemRoot: ConstraintLayout = binding.rlItemRoot
        val backImageView: ImageView = binding.ivItem
        val tvItemHeadline: TextView = binding.tvItemHeadline
        val tvItemDescription: TextView = binding.tvItemDescription
    }

    /**
     * Receives the galleryId of the tapped entry, or 0 when that id is null; nothing is reported
     * while it is unset.
     */
    var onItemClick: ((Int) -> Unit)? = null

    private val items: MutableList<GalleryContent> = mutableListOf()

    override fun getItemCount(): Int {
        // Reported as effectively unbounded so scrolling keeps going; onBindViewHolder wraps
        // positions back into items, e.g. with 3 entries position 7 shows items[1].
        return Int.MAX_VALUE
    }

    fun setData(newItems: List<GalleryContent>) {
        items.clear()
        items.addAll(newItems)
        // Full refresh, since after the list changes any position may map to a different entry.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding =
            ItemGlobalGalleryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(binding)
    }

    private fun getImageMargin(context: Context) = ScreenUtils.dpTopx(context, 2f).toInt()

    /**
     * 获取大图的宽度
     */
    private fun getImageLargeWidth(context: Context) = ScreenUtils.dpTopx(context, 320f).toInt()

    /**
     * 获取方图的宽度（高等于大图）
     */
    private fun getSquareImageWidth(context: Context) = ScreenUtils.dpTopx(context, 240f).toInt()

    /**
     * 获取图片实际的宽度（无间距）
     */
    private fun getImageWidth(context: Context, position: Int): Int {
        // (position + 1) % 4 is below 2 only for positions 0, 3, 4, 7, 8 and so on, giving square,
        // large, large, square for every run of four.
        return if ((position + 1) % 4 < 2) {
            // Base width plus the 40 dp displacement, e.g. 240 + 40 = 280 dp for a square slot and
            // 360 dp for a large one, both wider than the root container measured by
            // getItemRootWidth.
            getSquareImageWidth(context) + getDisplacement(context)
        } else {
            getImageLargeWidth(context) + getDisplacement(context)
        }
    }

    private fun getDisplacement(context: Context) = ScreenUtils.dpTopx(context, 40f).toInt()

    /**
     * 获取图片的根容器的宽度（带间距）
     */
    private fun getItemRootWidth(context: Context, position: Int): Int {
        // Same four-step test as getImageWidth; the root adds 2 dp on each side, so 244 dp for
        // square slots and 324 dp for large ones.
        return if ((position + 1) % 4 < 2) {
            getSquareImageWidth(context) + getImageMargin(context) * 2
        } else {
            getImageLargeWidth(context) + getImageMargin(context) * 2
        }
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // Returning here before setData has supplied entries keeps position % items.size from
        // dividing by zero.
        if (items.isEmpty()) {
            return
        }
        val content = items[position % items.size]

        // rootItem
        val rootItemParams = ViewGroup.LayoutParams(
            getItemRootWidth(holder.itemView.context, position),
            getSquareImageWidth(holder.itemView.context) + getImageMargin(holder.itemView.context) * 2
        )
        // Every root is 244 dp high whatever its width, so the whole row keeps one height.
        holder.itemRoot.layoutParams = rootItemParams

        // 宽度：每四项依次为方图、大图、大图、方图。
        val params = LinearLayout.LayoutParams(
            getImageWidth(holder.itemView.context, position),
            getSquareImageWidth(holder.itemView.context)
        )
        // Image height stays at the square width, 240 dp, for both slot kinds.
        holder.backImageView.layoutParams = params

        Glide.with(holder.itemView.context)
            .load(content.backgroundImage)
            .into(holder.backImageView)
        holder.tvItemHeadline.text = content.headLine
        holder.tvItemDescription.text = content.description

        // The listener captures this bind's content, so rebinding the holder replaces it with the
        // entry now shown.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(content.galleryId ?: 0)
        }
    }
}
