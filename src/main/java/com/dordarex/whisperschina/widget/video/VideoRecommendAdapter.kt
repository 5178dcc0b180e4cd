/*
 * Shows a fixed list of VideoRecord items as recommendation cards, each with a cover image, title
 * and total duration. A click on a card looks up its record by adapter position and passes it to
 * onItemClick. Each bound item is resized from the screen height to a 16:9 card.
 */
package com.dordarex.whisperschina.widget.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.ItemRecommendVideoBinding
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class VideoRecommendAdapter(
    val context: Context,
    val list: List<VideoRecord>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class VideoRecommendHolder(val binding: ItemRecommendVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION (-1) while the item is being laid out or
                // removed, and this range check drops clicks that arrive then.
                val position = bindingAdapterPosition
                if (position >= 0 && position < list.size) {
                    val item = list[position]
                    onItemClick?.invoke(item)
                }
            }
        }

        fun bind(item: VideoRecord) {
            binding.tvTotalDuration.text = item.getShowDuration()//总时长
            // A null title is shown as empty text.
            binding.tvRecommendTitle.text = item.title.orEmpty()
            val requestBuilder = Glide.with(context).load(item.cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
            requestBuilder.placeholderDrawable(PlaceholderType.TypeCenterMaxWithoutShadow)
                .into(binding.ivRecommendCover)
        }

    }

    /**
     * While this is null, clicks on cards are ignored.
     */
    var onItemClick: ((VideoRecord) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoRecommendHolder).bind(list[position])
        val layoutParams = holder.itemView.layoutParams
        // The screen height minus 153dp is split in half. For example, if the screen is 2000px and
        // dp2px returns 459, the height is (2000 - 459) / 2 = 770 using integer division.
        val recyclerViewHeight =
            (ScreenUtils.getScreenH(context) - ScreenUtils.dp2px(context, 153f)) / 2
        // Multiplying before dividing keeps precision: 770 * 16 / 9 = 1368px.
        val recyclerViewWidth: Int = recyclerViewHeight * 16 / 9 //宽度跟着高度走
        layoutParams.height = recyclerViewHeight
        layoutParams.width = recyclerViewWidth
        // Assigning the params back through setLayoutParams requests a new layout with the changed
        // size.
        holder.itemView.layoutParams = layoutParams
    }

    /**
     * There is only one view type and viewType is ignored, so the cast in onBindViewHolder always
     * holds. Passing false lets RecyclerView attach the item itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoRecommendHolder(
            ItemRecommendVideoBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }


}
