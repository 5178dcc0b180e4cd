/*
 * Shows a toast-style banner for a targeted content item and hides it after a countdown. show
 * loads the image and title and sets countDownTime to 6000 ms. When shown immediately, it fades
 * in, records a tracking event and starts a one-second tick; otherwise it stays invisible, with
 * the time kept for showIfNeed. Each tick subtracts one second and either reposts itself or, once
 * less than a second remains, fades out and calls onDismiss. pauseIfShown stops ticking without
 * touching the remaining time, while dismiss sets the time to zero, so a dismissed toast cannot be
 * resumed.
 */
package com.dordarex.whisperschina.feature.homepage.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setOnWhispersClickListener
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.homepage.bean.TargerizationContentBean
import com.dordarex.whisperschina.feature.homepage.databinding.ViewHomepageToastBinding

class HomePageToastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewHomepageToastBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The total display time and the tick interval, both in milliseconds.
     */
    private val DEFAULT_COUNT_DOWN_TIME = 6000L
    private val DEFAULT_COUNT_DOWN_STEP = 1000L

    //点击事件监听
    var popupClickListener: PopupClickListener? = null

    /**
     * True while the fade-out runs; the close button checks it so a second tap during the fade is
     * ignored.
     */
    private var isAnimating = false
    private var contentBean: TargerizationContentBean? = null
    private var countDownTime = 0L
    private val countDownRunnable = Runnable {
        // Starting from 6000, the ticks leave 5000, 4000, 3000, 2000, 1000 and then 0, so the
        // toast closes on the sixth tick, about six seconds after it appears.
        countDownTime -= DEFAULT_COUNT_DOWN_STEP
        checkCountDownFinish()
    }

    private fun checkCountDownFinish() {
        // Anything below one step counts as finished, so leftover amounts under 1000 ms never give
        // an extra tick.
        if (countDownTime < DEFAULT_COUNT_DOWN_STEP) {
            removeCallbacks(countDownRunnable)
            dismiss(true)
            // The listener is told after the fade-out has started, not after it ends.
            popupClickListener?.onDismiss()
        } else {
            postDelayed(countDownRunnable, DEFAULT_COUNT_DOWN_STEP)
        }
    }

    fun dismiss(animation: Boolean = false) {
        // Zeroing the time makes showIfNeed refuse to bring back a dismissed toast.
        countDownTime = 0L
        removeCallbacks(countDownRunnable)
        if (animation) {
            val outAnimation = AlphaAnimation(1f, 0f);
            outAnimation.duration = 300;
            outAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isAnimating = false
                    // The view is hidden when the fade ends, and alpha is set back to 1 so the
                    // next show starts fully opaque.
                    this@HomePageToastView.hideUi()
                    alpha = 1f
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            startAnimation(outAnimation)
        } else {
            this@HomePageToastView.hideUi()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The flag is cleared here too, so a fade cut short by detaching does not leave the close
        // button blocked.
        clearAnimation()
        isAnimating = false
    }

    fun pauseIfShown() {
        // INVISIBLE keeps the toast's layout space; the remaining time is kept so showIfNeed can
        // resume from it.
        if (visibility == VISIBLE) visibility = INVISIBLE
        removeCallbacks(countDownRunnable)
    }

    fun show(bean: TargerizationContentBean, immediatelyShow: Boolean, tabName: String) {
        contentBean = bean
        countDownTime = DEFAULT_COUNT_DOWN_TIME
        if (immediatelyShow) {
            // Any earlier tick is removed before posting, so only one countdown chain runs.
            removeCallbacks(countDownRunnable)
            postDelayed(countDownRunnable, DEFAULT_COUNT_DOWN_STEP)
            val animation = AlphaAnimation(0f, 1f)
            animation.duration = 300
            startAnimation(animation)
            showUi()
            CountLyCommonEventBuilder(
                "content list",
                "content",
                tabName,
                if (tabName == "homepage") "content:homepage" else "content:concierge",
                "Show targetization toast"
            ).addSegments("contentId", bean.getContentId()?.toString())
                .addSegments("actionPath", bean.actionPath).build().record()
        } else {
            // A deferred toast stays hidden with its full time kept until showIfNeed is called.
            hideUi(INVISIBLE)
            removeCallbacks(countDownRunnable)
        }
        // The image and title are filled in both branches, so a deferred toast is ready when shown
        // later.
        Glide.with(context).load(bean.backgroundImage).placeholderDrawable(PlaceholderType.TypeCenterMin_32).into(binding.ivBackground)
        binding.tvToastSummary.text = bean.title ?: ""
    }

    fun showIfNeed() {
        if (visibility != VISIBLE) {
            // The toast resumes only when at least one full step remains; after a dismiss, or
            // after the countdown finishes, nothing happens.
            if (countDownTime >= DEFAULT_COUNT_DOWN_STEP) {
                visibility = VISIBLE
                postDelayed(countDownRunnable, DEFAULT_COUNT_DOWN_STEP)
            }
        }
    }

    init {
        binding.ivToastClose.setOnWhispersClickListener {
            if (!isAnimating) {
                dismiss(true)
                popupClickListener?.onDismiss()
            }
        }
        // The blur layer is clipped to a rectangle with 5 dp rounded corners, as set by the
        // outline provider below.
        binding.blur.clipToOutline = true
        binding.blur.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    ScreenUtils.dpTopx(
                        context,
                        5f
                    )
                )
            }
        }
        // Tapping the toast itself fades it out, reports the content click, then reports the
        // dismissal, in that order.
        binding.root.setOnWhispersClickListener {
            dismiss(true)
            contentBean?.let { popupClickListener?.onViewContentClick(it) }
            popupClickListener?.onDismiss()
        }
    }
}
