/*
 * Shows a full-screen pager of images that opens at a given index and closes by shrinking back
 * toward the thumbnail it came from. Each page comes from SlideImagePreviewWidgetAdapter, which
 * gets the same thumbnail center and width and reports taps and drags back through
 * ImagePreviewDragListener. Page changes update a "current/total" label and the optional
 * onPageSelectedListener. Analytics events mark start, each page switch, each save and the end,
 * and every event carries the same contentId/albumID segments. The download button reads the
 * visible page's bitmap by finding the image view that the adapter tagged with its position.
 */
package com.dordarex.whisperschina.home.homepage.detail.preview

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.common.countly.SlideDetailEvent
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutSlideImagePreviewBinding
import unnamed.ColorRes

class SlideImagePreviewView(
    context: Context, attributeSet: AttributeSet?,
    private val imageCenterXInScreen: Int,
    private val imageCenterYInScreen: Int,
    private val imageOriginWidth: Int,
    val imageUrls: List<String>,
    currentIndex: Int,
    private val contentId: Long?,
    private val albumId: String?,
) : LinearLayout(context, attributeSet) {


    /**
     * Inflated with attachToParent true, so the layout becomes this view's child right away.
     */
    private var binding = LayoutSlideImagePreviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val animationDuration = 300L


    private val pageAdapter =
        SlideImagePreviewWidgetAdapter(imageCenterXInScreen, imageCenterYInScreen, imageOriginWidth)

    init {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.viewPager2.adapter = pageAdapter

        // The label is 1-based; for example, currentIndex 0 with three URLs gives "1/3".
        binding.pageNumber.text = "${currentIndex + 1}/${imageUrls.size}"

        // The images are loaded before the jump so the target index exists in the adapter; with
        // smoothScroll false the pager shows that page without scrolling through the ones before
        // it.
        pageAdapter.setImages(imageUrls)
        binding.viewPager2.setCurrentItem(currentIndex, false)

        val mToolbar = binding.toolbar
        mToolbar.fitStatusBar(context)


        // Start is recorded once, at construction; the matching End event is recorded in close().
        SlideDetailEvent.Start().addSegments(customSegments()).record()

        // The callback is registered after the initial setCurrentItem, so that first jump does not
        // update the label or record a Switch event.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageSelectedListener?.invoke(position)
                binding.pageNumber.text = "${position + 1}/${imageUrls.size}"

                SlideDetailEvent.Switch().addSegments(customSegments()).record()
            }
        })

        binding.toolbar.setNavigationOnClickListener {
            closeWithAnimation()
        }


        // A tap animates back to the thumbnail, while dragExit removes the view at once without
        // that animation.
        pageAdapter.dragListener = object : ImagePreviewDragListener {
            override fun viewTap() {
                closeWithAnimation()
            }

            override fun dragging() {

            }

            override fun dragStart() {
                binding.toolbar.hideUi()
            }

            override fun dragCancel() {
                binding.toolbar.showUi()
                // The page number is shown again only when there is more than one image, matching
                // the rule at setup.
                binding.pageNumber.isVisible = imageUrls.size > 1
            }

            override fun dragExit() {
                close()
            }
        }

        // The shadow has a 4dp blur radius and is offset 2dp downward with no horizontal offset.
        binding.pageNumber.setShadowLayer(
            ScreenUtils.dp2px(context, 4f).toFloat(),
            0F,
            ScreenUtils.dp2px(context, 2f).toFloat(),
            ColorRes.blur_alpha30
        )
        binding.pageNumber.isVisible = imageUrls.size > 1


        binding.ivDownload.setOnClickListener {
            try {
                val viewPager2: ViewPager2 = binding.viewPager2
                //获取点前viewPager2的位置
                val position: Int = viewPager2.getCurrentItem()

                //根据viewPager2的位置获取对应的View
                val mImageView: ImageView? = viewPager2.findViewWithTag(position)
                // The result is null when no view has the tag or the view has no drawable yet; the
                // callback still receives that null.
                val bitmap = mImageView?.drawable?.toBitmap()

                onDownloadClick?.invoke(bitmap)

                // Save is recorded only when no exception was thrown; the catch branch reports
                // null without an event.
                SlideDetailEvent.Save().addSegments(customSegments()).record()
            } catch (e: Exception) {
                onDownloadClick?.invoke(null)
            }
        }
    }

    /**
     * Set only through setDownloadBtn, and cleared when the button is hidden.
     */
    private var onDownloadClick: ((Bitmap?) -> Unit)? = null

    private fun close() {
        SlideDetailEvent.End().addSegments(customSegments()).record()
        (parent as ViewGroup?)?.removeView(this)
    }

    /**
     * Null ids are left out; for example, contentId 42 and albumId null give {"contentId" = "42"}.
     */
    private fun customSegments(): HashMap<String, String> {
        val segments = HashMap<String, String>()
        contentId?.run {
            segments["contentId"] = contentId.toString()
        }
        albumId?.run {
            segments["albumID"] = albumId
        }
        return segments
    }


    fun closeWithAnimation() {

        // The translation moves the view's center, taken as (width/2, height/2), onto the
        // thumbnail center; for example, width 1080 and imageCenterXInScreen 200 give -340.
        val transitionX = animate()
            .translationX(-(width / 2).toFloat() + imageCenterXInScreen)
            .translationY(-(height / 2).toFloat() + imageCenterYInScreen)
            .setDuration(animationDuration)

        // The scale shrinks the full width to the thumbnail width; for example, 270 / 1080 gives
        // 0.25.
        val mScaleZoom = imageOriginWidth.toFloat() / width.toFloat()
        // animate() returns the same ViewPropertyAnimator for this view each time, so translation,
        // scale and alpha all run together over 300 ms, and this one listener ends them all.
        val scale = animate()
            .scaleX(mScaleZoom)
            .scaleY(mScaleZoom)
            .setDuration(animationDuration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Removing the listeners before close() keeps close() from running again through
                // this listener.
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeAllListeners()
                    close()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })


        val alpha = animate()
            .alpha(0f)
            .setDuration(animationDuration)


        scale.start()

        transitionX.start()

        alpha.start()
    }

    fun setDownloadBtn(show: Boolean, onDownloadClick: ((Bitmap?) -> Unit)? = null) {

        // When shown, the page number is centered with no right margin, so the download button has
        // room; when hidden, it moves to the end with a 25dp right margin. Either way, this cast
        // requires pageNumber to sit directly inside a Toolbar.
        if (show) {
            binding.ivDownload.showUi()
            this.onDownloadClick = onDownloadClick

            val pageNumberLayoutParams = binding.pageNumber.layoutParams as Toolbar.LayoutParams
            pageNumberLayoutParams.gravity = Gravity.CENTER
            pageNumberLayoutParams.rightMargin = ScreenUtils.dp2px(context, 0F)
            binding.pageNumber.layoutParams = pageNumberLayoutParams
        } else {
            this.onDownloadClick = null
            binding.ivDownload.hideUi()

            val pageNumberLayoutParams = binding.pageNumber.layoutParams as Toolbar.LayoutParams
            pageNumberLayoutParams.gravity = Gravity.END
            pageNumberLayoutParams.rightMargin = ScreenUtils.dp2px(context, 25F)
            binding.pageNumber.layoutParams = pageNumberLayoutParams
        }

    }

    /**
     * Called with the 0-based position on every page change after construction.
     */
    var onPageSelectedListener: ((Int) -> Unit)? = null

}
