/*
 * Binds a list of slides, each a background image loaded by Glide with an optional title, and
 * reports events to the host through three callback fields. Each holder starts its Glide request
 * with submit(), so Glide draws nothing itself: the listener puts the drawable on the view. For
 * the item at position 0, the listener also computes a pixel height from the image's aspect ratio,
 * or from a 16:9 fallback when the load fails. A click reports the tapped view, the current list
 * and the holder's position at the moment of the click.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.databinding.ListItemSlideBinding
import com.dordarex.whisperschina.model.bean.SectionViewType
import com.dordarex.whisperschina.model.bean.Slide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class SlideTileAdapter :
    ListAdapter<Slide, SlideTileAdapter.SlideTileHolder>(differCallback) {
    /**
     * Receives the pixel height computed for the slide at layout position 0, including 32dp of
     * padding.
     */
    var onSlideHeightChanged: ((Int) -> Unit)? = null
    /**
     * Called with the tapped image view, the adapter's current list and the tapped position.
     */
    var onImageClick: ((ImageView, List<Slide>, Int) -> Unit)? = null
    /**
     * Called when a load ends, with the slide's URL and the failure, or null on success; not
     * called when the URL is null.
     */
    var onImageLoadFinish: ((url: String, e: Exception?) -> Unit)? = null

    inner class SlideTileHolder(val binding: ListItemSlideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val scope = CoroutineScope(Dispatchers.Main + Job())
        /**
         * Holds the slide last bound, compared by identity to drop Glide results that arrive after
         * the holder was rebound to another slide.
         */
        private var boundItem: Slide? = null
        fun bind(item: Slide) {
            boundItem = item
            //调用glide加载图片
            val res = Glide.with(binding.root.context)
                .load(item.backgroundImageUrl)
                .placeholderDrawable(PlaceholderType.TypeCenterMax)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure a height is still reported, using the 16:9 fallback, so the
                        // first slide gets a size even without an image.
                        calculateImageDisplayHeight(null, item)
                        Timber.i("glide fail: ${item.backgroundImageUrl}")
                        item.backgroundImageUrl?.let { onImageLoadFinish?.invoke(it, e) }
                        // Returning true marks the failure as handled, so Glide skips its own
                        // error handling for the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Timber.i("glide success: ${item.backgroundImageUrl}")
                        calculateImageDisplayHeight(resource, item)
                        scope.launch(Dispatchers.Main) {
                            // A recycled holder may now show another slide, and skipping here
                            // keeps a late result from replacing that slide's image.
                            if (boundItem !== item) return@launch
                            (resource as? GifDrawable)?.let {
                                try {
                                    it.start()
                                } catch (e: Exception) {
                                }
                                // Only GIFs switch to FIT_CENTER, and nothing resets it, so a
                                // holder that once showed a GIF keeps FIT_CENTER for later slides.
                                binding.slideBackground.scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                            binding.slideBackground.setImageDrawable(resource)
                        }
                        item.backgroundImageUrl?.let { onImageLoadFinish?.invoke(it, null) }
                        return false
                    }
                })

            // submit() runs the request without binding it to slideBackground, so the drawable
            // reaches the view only through the listener above.
            res.submit()

            if (item.title.isNotNullAndNotBlank()) {
                binding.slideTitle.isVisible = true
                binding.slideTitle.text = item.title
            } else {
                binding.slideTitle.visibility = View.INVISIBLE
            }
        }

        fun calculateImageDisplayHeight(
            resource: Drawable?,
            item: Slide
        ) {
            // Only the first slide's height is reported: the width is the screen width less 64dp,
            // and 32dp is added to the height. For example, on a 1080px screen at density 3 the
            // width is 1080-192=888, so the fallback is 888*9/16=499, plus 96, giving 595.
            if (layoutPosition == 0) {
                val paddingHeight = ScreenUtils.dp2px(binding.root.context, 32f)
                val screenW =
                    ScreenUtils.getScreenW(binding.root.context) -
                            ScreenUtils.dp2px(binding.root.context, 64f)
                if (resource == null) {
                    onSlideHeightChanged?.invoke(
                        (screenW * (9f / 16)).toInt() + paddingHeight
                    )
                } else {
                    // Scales the width by the image's height-to-width ratio: a 1000x500 image on
                    // that 888px width gives 444, plus 96, so 540.
                    val realH = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth * screenW
                    onSlideHeightChanged?.invoke(realH.toInt() + paddingHeight)
                }
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        return SectionViewType.Slide.subViewType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideTileHolder {
        val binding = ListItemSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlideTileHolder(binding)
    }

    override fun onBindViewHolder(holder: SlideTileHolder, position: Int) {
        getItem(position)?.let { data ->
            holder.bind(data)
            holder.binding.slideBackground.setOnClickListener {
                // Read at click time rather than at bind, because the item may have moved since;
                // NO_POSITION means the holder is no longer tied to an item.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                onImageClick?.invoke(
                    holder.binding.slideBackground,
                    currentList,
                    pos
                )
            }
        }
    }

    companion object {
        val differCallback = object : DiffUtil.ItemCallback<Slide>() {
            // Title plus URL serves as both the item identity and its whole content, so an edited
            // slide is seen as a removal and an insertion rather than a change.
            override fun areItemsTheSame(oldItem: Slide, newItem: Slide): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.backgroundImageUrl == newItem.backgroundImageUrl
            }

            override fun areContentsTheSame(oldItem: Slide, newItem: Slide): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.backgroundImageUrl == newItem.backgroundImageUrl
            }
        }
    }

}
