/*
 * Supplies the pages of the image preview pager, and each page is a zoomable, draggable
 * CustomDragPhotoView. Binding passes every page the same thumbnail center and width, plus the
 * current dragListener, and tags the image view with its position so the host view can find it
 * later. Glide loads each URL into a SlideImageViewTarget, which swaps the placeholder and the
 * loaded image and toggles the page's loading overlay. Zoom is reset to the minimum scale each
 * time a page is attached to the window.
 */
package com.dordarex.whisperschina.home.homepage.detail.preview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.databinding.ItemSlideImagePreviewBinding
import timber.log.Timber
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SlideImagePreviewWidgetAdapter(
    private val imageCenterXInScreen: Int,
    private val imageCenterYInScreen: Int,
    private val imageOriginWidth: Int,
) :
    RecyclerView.Adapter<SlideImagePreviewWidgetAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setImages; it is never changed item by item.
     */
    private var imageUrls: List<String> = mutableListOf()

    /**
     * Read only at bind time, so a listener assigned later reaches only pages bound after that.
     */
    var dragListener: ImagePreviewDragListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val mBinding = ItemSlideImagePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding = mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setImageUrl(imageUrls[position], position)
        // The position tag is what SlideImagePreviewView's download button uses with
        // findViewWithTag.
        holder.imageView.tag = position
        holder.imageView.setImagePosition(
            imageCenterXInScreen,
            imageCenterYInScreen,
            imageOriginWidth
        )
        holder.imageView.dragListener = dragListener
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    inner class ViewHolder(binding: ItemSlideImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {


        val imageView: CustomDragPhotoView = binding.imageView
        private val loadingView: ViewGroup = binding.loadingLayout

        /**
         * DiskCacheStrategy.DATA caches the original downloaded data rather than transformed
         * results, and the callback shows the loading overlay while the load is in progress.
         */
        fun setImageUrl(imageUrl: String, position: Int) {
            Glide.with(imageView.context)
                .load(imageUrl)
                .placeholderDrawable(PlaceholderType.TypeCenterMax)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(SlideImageViewTarget(imageView, position) {
                    loadingView.isVisible = it
                })

        }
    }

    // 设置图片数据
    fun setImages(imageUrls: List<String>) {
        this.imageUrls = imageUrls
        // The whole list is rebound, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }


    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 数据重置
        holder.imageView.setScale(holder.imageView.getMinimumScale())
    }

    /**
     * position is used only in the log messages and in getPosition.
     */
    class SlideImageViewTarget(
        val imageView: CustomDragPhotoView,
        private val position: Int,
        private val onLoadingCallBack: (Boolean) -> Unit,
    ) : CustomViewTarget<CustomDragPhotoView, Drawable>(imageView) {

        fun getPosition(): Int {
            return position
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            Timber.d("slideImagePreview: onResourceReady $position")
            onLoadingCallBack(false)
            imageView.setImageDrawable(resource)
        }

        /**
         * On failure the overlay is hidden, but the placeholder stays in place because no error
         * drawable is set.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            Timber.d("slideImagePreview: onLoadFailed $position")
            onLoadingCallBack(false)
        }

        /**
         * Glide calls this when the request is cleared, for example before a new load into the
         * same view, so the old image does not stay visible.
         */
        override fun onResourceCleared(placeholder: Drawable?) {
            Timber.d("slideImagePreview: onResourceCleared $position")
            imageView.setImageDrawable(placeholder)
        }

        override fun onResourceLoading(placeholder: Drawable?) {
            Timber.d("slideImagePreview: onResourceLoading $position")
            imageView.setImageDrawable(placeholder)
            onLoadingCallBack(true)
        }
    }
}
