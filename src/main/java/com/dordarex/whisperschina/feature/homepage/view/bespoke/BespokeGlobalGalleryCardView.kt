/*
 * Shows gallery items in a two-row horizontal staggered list that scrolls itself continuously and
 * reports tapped item positions through onGalleryDetailClick. setBody passes the list to the
 * adapter, may jump to a far index, and starts a one-second linear animator whose frames call
 * scrollBy. The animator's end listener restarts it, so the scrolling loops, and the same animator
 * is kept both in autoScrollAnimator and in the view tag. Dragging or settling stops the loop,
 * while idle and window attach restart it. Each scroll callback shifts the first child of tagged
 * item views for a parallax effect.
 */
package com.dordarex.whisperschina.feature.homepage.view.bespoke

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryBody
import com.dordarex.whisperschina.feature.homepage.bean.GalleryContent
import com.dordarex.whisperschina.feature.homepage.databinding.GlobalGalleryLayoutHorizontalBinding
import com.dordarex.whisperschina.feature.homepage.view.bespoke.adapter.BespokeGlobalGalleryCardAdapter
import timber.log.Timber

class BespokeGlobalGalleryCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet), ScrollingStatusListener {

    private val binding = GlobalGalleryLayoutHorizontalBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = BespokeGlobalGalleryCardAdapter()


    // 过滤频率，单位毫秒
    private val minInterval = 30L
    private var lastSetImagePositionTime = 0L
    // 偏移量，单位像素
    private val offsetPx = 40 * context.resources.displayMetrics.density
    private val screenWidth = ScreenUtils.getScreenW(context)


    var onGalleryDetailClick: ((Int) -> Unit)? = null
    private fun notifyGalleryDetailClick(position: Int) {
        onGalleryDetailClick?.invoke(position)
    }

    init {
        binding.horRecyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
        binding.horRecyclerView.adapter = adapter

        adapter.onItemClick = {
            notifyGalleryDetailClick(it)
        }


        // Maps scroll states to ScrollingStatusListener, so a user drag or fling stops auto-scroll
        // and returning to idle starts it again.
        binding.horRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> this@BespokeGlobalGalleryCardView.onFreeRolling()

                    RecyclerView.SCROLL_STATE_DRAGGING -> this@BespokeGlobalGalleryCardView.onScrollingOrTouching()
                    RecyclerView.SCROLL_STATE_SETTLING -> this@BespokeGlobalGalleryCardView.onScrollingOrTouching()
                }
            }

            // Checks only direct children of each item view, and only those tagged
            // anim_motion_view, using their on-screen X as the parallax input.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                for (view: View in recyclerView) {
                    if (view !is ViewGroup) continue
                    for (childView in view) {
                        if (childView.tag != "anim_motion_view") {
                            continue
                        }
                        val location = IntArray(2)
                        childView.getLocationOnScreen(location)
                        setImagePosition(childView, location[0], childView.width)
                    }
                }
            }
        })
    }

    private fun setData(data: List<GalleryContent>) {
        adapter.setData(data)
        val layoutManager = binding.horRecyclerView.layoutManager
        val staggeredGridLayoutManager = layoutManager as? StaggeredGridLayoutManager
        val firstVisiblePositions = staggeredGridLayoutManager?.findFirstVisibleItemPositions(null)

        // -1 when there is no StaggeredGridLayoutManager or it returns nothing.
        val position = firstVisiblePositions?.minOrNull() ?: -1
        Timber.i("setData scrollToPosition  $position ")
        // A smallest first-visible position of 0, or -1 when none is known, moves the list to
        // index 1000000, while any later position keeps the current scroll.
        if (position <= 0) {
            binding.horRecyclerView.scrollToPosition(1000000)
        }
        startAutoScroll()
    }

    /**
     * Maps an item's left edge from -width to screenWidth onto 0..1 and moves its first child left
     * by that fraction of offsetPx. For example, screenWidth 1080, width 400 and locationX 340
     * give 740/1480 = 0.5, so with offsetPx 110 the image sits at -55 px.
     */
    private fun setImagePosition(imageTextView: View, locationX: Int, width: Int) {

        val currentTime = System.currentTimeMillis()
        if (currentTime - lastSetImagePositionTime < minInterval) {
            return
        }

        // Views that are not groups, or groups without children, are left alone.
        val imageView = (imageTextView as? ViewGroup)?.getChildAt(0) ?: return

        // Outside this span the image keeps its last translation.
        if (locationX < screenWidth && locationX > -width) {
            // 图片在屏幕可见范围内，按位置计算视差位移
            val progress: Float = (locationX + width) / (screenWidth + width).toFloat()
            val imageTranslationX = offsetPx * progress
            imageView.translationX = -imageTranslationX
        }
    }

    fun setBody(body: BespokeGalleryBody) {
        // A null content list changes nothing and does not start auto-scroll.
        body.contentList?.let { setData(it) }
    }

    /**
     * Animated value already turned into scroll pixels. Frames scroll only the whole-pixel
     * difference, so fractions carry over: values 2.7 then 5.1 scroll 2 then 3.
     */
    private var lastScrollValue = 0F

    private var autoScrollAnimator: ValueAnimator? = null

    @SuppressLint("Recycle")
    private fun startAutoScroll() {
        isAnimating = true
        val length = 50 * resources.displayMetrics.density
        // An animator left in the tag, which is how the end listener loops, is restarted from 0
        // instead of building a new one.
        when(val animator = tag){
            null -> {}
            is Animator -> {
                lastScrollValue = 0F
                animator.start()
                return
            }
            else -> {}
        }

        autoScrollAnimator?.run {
            // 如果正在运行则不再次启动
            if (isRunning) return
        }

        // Runs from 0 to 50 dp linearly over one second, giving a steady rate of about 50 dp per
        // second.
        val animator = ValueAnimator().apply {
            setFloatValues(0f, length)
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                if (!isAnimating || !isAttachedToWindow) return@addUpdateListener
                val value = animation.animatedValue as Float
                val delta = (value - lastScrollValue ).toInt()
                binding.horRecyclerView.scrollBy(delta, 0)
                lastScrollValue += delta
            }
            addListener(autoScrollListener)
            start()
        }
        autoScrollAnimator = animator
        // Kept in the tag as well, so the restart branch above and stopAutoScroll can find it.
        tag = animator
    }


    private val autoScrollListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // cancel also ends the animation, so stopAutoScroll must clear isAnimating first or
            // this would restart the loop.
            if (isAnimating) {
                lastScrollValue = 0f  // 注意重置
                startAutoScroll()
            }
        }
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
        Timber.i("onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
        Timber.i("onDetachedFromWindow")
    }


    override fun onFreeRolling() {

        startAutoScroll()

    }

    override fun onScrollingOrTouching() {
        stopAutoScroll()
    }

    /**
     * Gate read by both listeners; it is set before start and cleared before cancel.
     */
    private var isAnimating = false
    fun stopAutoScroll() {
        isAnimating = false
        lastScrollValue = 0F
        autoScrollAnimator?.cancel()
        autoScrollAnimator = null
        when (val animator = tag){
            is Animator -> {
                animator.removeAllListeners()
                animator.cancel()
            }
            else -> {
            }
        }
        // With the tag cleared, the next start builds a fresh animator.
        tag = null

    }


}
