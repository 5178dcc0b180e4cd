/*
 * A ConstraintLayout that shows a splash image or video described by a SplashLoadBean, with an
 * optional delayed skip countdown and an optional swipe-up gesture. setMaterialModel drives setup:
 * it picks the image or video view, schedules the skip button through mainHandler after the
 * waiting time, and turns on swipe style. Touch events slide swipeLayout upward and fade it out,
 * and a release past minOffset hands the model's navigation bean to the listener. The host
 * controls playback and the timer through the public methods, and onDetachedFromWindow stops
 * playback, drops pending handler messages and cancels the timer.
 */
package com.dordarex.whisperschina.login.splashscreen

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.LayoutNewYearSplashScreenBinding
import com.dordarex.whisperschina.feature.notification.model.ExtraParam
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.model.bean.SplashLoadBean

import java.io.File

import kotlin.math.max

import timber.log.Timber

import unnamed.DrawableResources3
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.StringResourceIds7

@SuppressLint("ClickableViewAccessibility")
class SplashScreenView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    var listener: SplashScreenViewListener? = null
    /**
     * Stays false until setSwipeStyle runs; move and up events are ignored while it is false.
     */
    private var swiperEnable = false
    private var countDownTimer: CountDownTimer? = null
    private var model: SplashLoadBean? = null

    /**
     * Y of the last ACTION_DOWN in view coordinates; a drag offset is mDownY minus the current y,
     * so it is positive when the finger moves up.
     */
    private var mDownY = 0F
    /**
     * Full travel of swipeLayout in pixels; at this offset the layout is fully transparent.
     */
    private val maxOffset = ScreenUtils.dp2px(context, 250f).toFloat()
    /**
     * Shortest upward release, in pixels, that counts as a completed swipe.
     */
    private val minOffset = ScreenUtils.dp2px(context, 50f).toFloat()

    /**
     * Posts to the main looper so showSkip changes views on the UI thread; msgWhatShowSkip is
     * declared below but is set during construction, before any message can arrive.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msgWhatShowSkip == msg.what) {
                showSkip()
            }
        }
    }
    private val msgWhatShowSkip = 1000

    private val binding = LayoutNewYearSplashScreenBinding.inflate(LayoutInflater.from(context), this, true)

    private fun addListener() {
        //skip btn
        binding.skipBtn.setOnClickListener { listener?.skip() }
    }

    /**
     * auto scroll to max offset animation
     * included controller scroll views and splash background alpha
     */
    private fun autoScrollToMaxOffsetAnimation(start: Float) {
        // Runs from the release offset to maxOffset over 300 ms with the same fade rule as
        // dragging: alpha stays 1 up to half of maxOffset, then falls linearly. With maxOffset 500
        // px, a value of 375 gives (500-375)/250 = 0.5 and 500 gives 0.
        val animator = ValueAnimator.ofFloat(start, maxOffset)
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue
            if (value is Float) {
                val currentValue = value
                binding.swipeLayout.translationY = -currentValue

                //background alpha
                if (currentValue > maxOffset * 0.5f) {
                    binding.swipeLayout.alpha = (maxOffset - currentValue) / (maxOffset * 0.5f)
                } else {
                    binding.swipeLayout.alpha = 1f
                }
            }
        }
        animator.start()
    }

    /**
     * init count down timer that shows the remaining seconds on the skip btn
     * @param second count down seconds
     */
    private fun initCountDownTimer(second: Int) {
        // Cancelling first keeps a repeated showSkip from running two timers on the same button.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(second * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining seconds up and never shows less than 1; 4300 ms left gives
                // 4 + 1 = 5.
                val time = max(1L, millisUntilFinished / 1000 + 1)
                binding.skipBtn.text = context.getString(StringResourceIds7.splash_skip) + " " + time
            }

            override fun onFinish() {
                // Only cancels and clears the timer; the listener is not told that the countdown
                // ended.
                destroy()
            }
        }
        countDownTimer?.start()
    }

    /**
     * set video config and play video
     * @param splashFile splash file
     */
    private fun initPlayer(splashFile: File) {
        binding.videoView.setVideoURI(Uri.fromFile(splashFile))
        binding.videoView.start()

        // The dimensions of the source are unknown until the video is prepared.
        binding.videoView.setOnPreparedListener { mediaPlayer: MediaPlayer ->
            val videoRatio = mediaPlayer.videoWidth / mediaPlayer.videoHeight.toFloat()
            val screenRatio = binding.videoView.width / binding.videoView.height.toFloat()
            val scaleX = videoRatio / screenRatio
            if (scaleX >= 1f) {
                binding.videoView.scaleX = scaleX
            } else {
                binding.videoView.scaleY = 1f / scaleX
            }

            mediaPlayer.setOnInfoListener { _, what, _ ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        // The view keeps its background until the first frame is drawn, then
                        // clears it so the video shows through.
                        binding.videoView.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
                true
            }
        }

        //error current file
        binding.videoView.setOnErrorListener { player, what, extra ->
            listener?.playError()
            true
        }
    }

    private fun onActionCancel() {
        Timber.i("onActionCancel")
        // A cancelled gesture always snaps the layout back, whether or not swiping is enabled.
        binding.swipeLayout.translationY = 0F
        binding.swipeLayout.alpha = 1f
    }

    private fun onActionDown(ev: MotionEvent) {
        Timber.i("onActionDown")
        mDownY = ev.y
    }

    private fun onActionMove(ev: MotionEvent) {
        Timber.i("onActionMove")
        if (swiperEnable) {
            val y = ev.y
            // Clamped to the range 0 to maxOffset, so downward drags leave the layout in place.
            val offset = (mDownY - y).coerceAtMost(maxOffset).coerceAtLeast(0f)
            binding.swipeLayout.translationY = -offset

            if (offset > maxOffset * 0.5f) {
                binding.swipeLayout.alpha = (maxOffset - offset) / (maxOffset * 0.5f)
            } else {
                binding.swipeLayout.alpha = 1f
            }
            Timber.i("onActionMove $offset")
        }
    }

    private fun onActionUp(ev: MotionEvent) {
        Timber.i("onActionUp")
        if (swiperEnable) {
            val y = ev.y
            // Unclamped here, so a release beyond maxOffset takes the snap branch below.
            val offset = mDownY - y
            if (offset >= minOffset) {
                val navigation = model?.navigationBean
                // Changes the navigation bean held by the model itself; navigation is null when
                // there is no model or bean, and the listener receives that null.
                navigation?.extraParam = ExtraParam(true)
                listener?.swiper(navigation)

                if (offset < maxOffset) {
                    autoScrollToMaxOffsetAnimation(offset)
                } else {
                    binding.swipeLayout.translationY = -maxOffset
                    binding.swipeLayout.alpha = 0f
                }
            } else {
                // Short swipes return at once, with no animation.
                binding.swipeLayout.translationY = 0F
                binding.swipeLayout.alpha = 1f
            }
            Timber.i("onActionUp $offset")
        }
    }

    private fun setSkipWaitTime(waitingTime: Int) {
        // Scheduled only for a skippable model whose appearanceDuration exceeds waitingTime, so
        // the countdown in showSkip is positive; with 5 and 2, the button appears after 2 s and
        // counts down 3 s.
        if (model != null && model?.skippable == true) {
            val displayDuration = model?.appearanceDuration ?: 0
            if (displayDuration > (model?.waitingTime ?: 0)) {
                mainHandler.sendEmptyMessageDelayed(msgWhatShowSkip, waitingTime * 1000L)
            }
        }
    }

    private fun setStyle(interactionStyle: String) {
        // Only the exact string "swipe up" enables swiping; any other value leaves the gesture
        // off.
        if (interactionStyle == "swipe up") { //swipe up
            setSwipeStyle()
        }
    }

    /**
     * set swiper style
     */
    private fun setSwipeStyle() {
        swiperEnable = true
        binding.swiperGuidance.visibility = View.VISIBLE
        binding.photoLineGif.visibility = View.VISIBLE

        //connect constraint set
        val set = ConstraintSet()
        set.clone(binding.swipeLayout)
        // Detaches bottomLogo from its previous bottom anchor and places it 14 dp above
        // photoLineGif, which is made visible above.
        set.clear(binding.bottomLogo.id, ConstraintSet.BOTTOM)
        set.connect(binding.bottomLogo.id, ConstraintSet.BOTTOM, binding.photoLineGif.id, ConstraintSet.TOP, ScreenUtils.dp2px(context, 14f))
        set.applyTo(binding.swipeLayout)
    }

    /**
     * set view type
     * @param resourceType resource type
     */
    private fun setViewType(resourceType: String) {
        // Other type strings change neither view's visibility and start nothing.
        if (resourceType == "image") {
            binding.videoView.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            if (model?.file != null) {
                Glide.with(context)
                    .load(model?.file!!.path)
                    .centerCrop()
                    .placeholder(DrawableResources3.splash_image_back)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.imageView)
            } else {
                // Without a file the placeholder drawable becomes the background, so the same
                // fallback image appears.
                binding.imageView.setBackgroundResource(DrawableResources3.splash_image_back)
            }
        } else if (resourceType == "video") {
            binding.videoView.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
            startPlayer()
        }
    }

    /**
     * start player
     */
    private fun startPlayer() {
        //start play video
        val splashFile = model?.file
        // With no file nothing plays and playError is not called.
        if (splashFile != null) {
            initPlayer(splashFile)
        }
    }

    /***************************************************************************/
    /*****************************USE APIs **************************************/
    /***************************************************************************/
    /**
     * destroy skip count down time
     */
    fun destroy() {
        // Only the countdown stops here; video and pending handler messages are left alone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * destroy player
     */
    fun endPlay() {
        binding.videoView.stopPlayback()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val splashWhispersLogo = RegionVersionConfig.getSplashWhispersLogo(context)
        // The bottom logo background is replaced only when a region logo bitmap is returned.
        splashWhispersLogo?.let {
            binding.bottomLogo.background = BitmapDrawable(resources, it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endPlay()
        // Removes a pending show-skip message so showSkip cannot run after detach.
        mainHandler.removeCallbacksAndMessages(null)
        destroy()
    }

    /**
     * on finish inflate / on finish xml
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skips runtime setup when rendered in the layout editor.
        if (isInEditMode) {
            return
        }
        mainHandler.removeCallbacksAndMessages(null)

        //add listener
        addListener()
    }

    /**
     * Returns true for down, move, up and cancel even when swiping is off, so this view keeps
     * receiving the rest of the gesture; other actions go to the default handling.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> onActionDown(ev)
            MotionEvent.ACTION_UP -> onActionUp(ev)
            MotionEvent.ACTION_MOVE -> onActionMove(ev)
            MotionEvent.ACTION_CANCEL -> onActionCancel()
            else -> return super.onTouchEvent(ev)
        }
        return true
    }

    /**
     * pause play
     */
    fun pausePlay() {
        binding.videoView.pause()
    }

    /**
     * resume play
     */
    fun resumePlay() {
        binding.videoView.start()
    }

    /**
     * set splash material model
     * @param splashModel splash model
     */
    fun setMaterialModel(splashModel: SplashLoadBean) {
        // Stored first because setViewType, startPlayer and setSkipWaitTime read the model rather
        // than their arguments.
        this.model = splashModel

        //set view type below swipe style
        splashModel.fileType?.let {
            setViewType(it)
        }

        // The waiting time serves as the delay, in seconds, before the skip button appears.
        setSkipWaitTime(splashModel.waitingTime ?: 0)

        splashModel.interactionStyle?.let {
            setStyle(it)
        }
    }

    /**
     * show skip btn
     */
    fun showSkip() {
        binding.skipBtn.visibility = View.VISIBLE
        model?.let {
            val displayDuration = it.appearanceDuration ?: 0
            // Counts down the seconds left after the waiting time: appearanceDuration minus
            // waitingTime.
            initCountDownTimer(displayDuration - (it.waitingTime ?: 0))
        }
    }

}
