/*
 * Animates one remote-control button: a small loading image spins while a command is pending, and
 * the main icon runs a chain of rotation stages while the function is on. The widget listens to
 * all its own animators, and onAnimationEnd finds which one finished and starts the next stage, so
 * control moves from accelerating turn to endless linear spin, then finishing the current turn, a
 * decelerating turn, and finally the icon is deactivated. startRunning and stopRunning only enter
 * or cancel this chain, and the shared flags isRunning and accelerateRotation decide which way
 * each end handler branches.
 */
package com.dordarex.whisperschina.home.garage.remote

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.WidgetVehicleRemoteItemBinding
import androidx.core.content.ContextCompat
import unnamed.DrawableResources3
import com.dordarex.whisperschina.R

class VehicleRemoteItemWidget : ConstraintLayout, Animator.AnimatorListener {
    /**
     * Inflated into this layout while the object is built, before any constructor body runs, so
     * init can already use it.
     */
    private val binding = WidgetVehicleRemoteItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private var defaultIcon: Drawable? = null
    private var isRunning: Boolean = false
    private var loadingAnim: ObjectAnimator? = null
    private var accelerateRotationAnim: ObjectAnimator? = null
    private var linearRotationAnim: ObjectAnimator? = null
    private var stopLinearRotationAnim: ObjectAnimator? = null
    private var stopRotationAnim: ObjectAnimator? = null

    /**
     * Set by startLoading and cleared when the accelerating turn ends or startRunning finds the
     * linear spin already on; when true, startRunning opens with one accelerating turn before the
     * linear spin.
     */
    var accelerateRotation = false

    private fun init(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.VehicleRemoteItemWidget
        )
        defaultIcon = typedArray.getDrawable(
            R.styleable.VehicleRemoteItemWidget_image_default_src
        )
        // Recycled once the drawable is read; the loading image is set here but stays hidden until
        // its spinner starts.
        typedArray.recycle()
        binding.icon.setImageDrawable(defaultIcon)
        binding.imageLoading.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableResources3.ic_remote_loading
            )
        )
        binding.imageLoading.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end() runs onAnimationEnd, which may start the next stage; ending in chain order lets
        // each later line end the stage an earlier line just started.
        loadingAnim?.end()
        loadingAnim = null
        accelerateRotationAnim?.end()
        accelerateRotationAnim = null
        linearRotationAnim?.end()
        linearRotationAnim = null
        stopLinearRotationAnim?.end()
        stopLinearRotationAnim = null
        stopRotationAnim?.end()
        stopRotationAnim = null
    }

    fun startLoading() {
        // A second call while the spinner turns does nothing; each turn takes 1500 ms and repeats
        // until stopLoading ends it.
        if (loadingAnim?.isRunning == true) return
        accelerateRotation = true
        loadingAnim = ObjectAnimator.ofFloat(binding.imageLoading, "rotation", 0f, 360f).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            addListener(this@VehicleRemoteItemWidget)
        }
        loadingAnim?.start()
    }

    fun stopLoading() {
        loadingAnim?.end()
    }

    fun startRunning() {
        // Already spinning at full speed: only the pending accelerate flag is cleared.
        if (linearRotationAnim?.isRunning == true) {
            accelerateRotation = false
            return
        }
        // Still on the accelerating turn: its end handler moves on to the linear spin.
        if (accelerateRotationAnim?.isRunning == true) {
            isRunning = true
            return
        }
        // Drop any stop stage quietly so it cannot deactivate the icon later.
        stopLinearRotationAnim?.removeAllListeners()
        // Listeners are removed first because cancel also calls onAnimationEnd, whose handler
        // would otherwise start the next stop stage.
        stopLinearRotationAnim?.cancel()
        stopLinearRotationAnim = null
        stopRotationAnim?.removeAllListeners()
        stopRotationAnim?.cancel()
        stopRotationAnim = null
        isRunning = true
        binding.icon.isActivated = true
        if (accelerateRotation) {
            accelerateRotation()
        } else {
            linearRotation()
        }
    }

    private fun accelerateRotation() {
        accelerateRotationAnim = ObjectAnimator.ofFloat(binding.icon, "rotation", 0f, 360f)
            .apply {
                // A single 2000 ms turn from 0 to 360 degrees that speeds up; its end handler then
                // picks the linear spin or a slowdown.
                duration = 2000
                interpolator = AccelerateInterpolator()
                addListener(this@VehicleRemoteItemWidget)
            }
        accelerateRotationAnim?.start()
    }

    private fun linearRotation() {
        linearRotationAnim = ObjectAnimator.ofFloat(binding.icon, "rotation", 0f, 360f)
            .apply {
                duration = 800
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                addListener(this@VehicleRemoteItemWidget)
            }
        linearRotationAnim?.start()
    }

    fun stopRunning() {
        isRunning = false
        // Cancelling also fires onAnimationEnd; with isRunning now false, an interrupted
        // accelerating turn slows down from its current angle, while the linear spin moves on to
        // stopRotation.
        if (accelerateRotationAnim?.isRunning == true) {
            accelerateRotationAnim?.cancel()
        } else {
            linearRotationAnim?.cancel()
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // The stage is found by comparing the animator with each field; each field is nulled
        // before the next stage starts, so a finished animator cannot match twice.
        when (animation) {
            loadingAnim -> {
                loadingAnim = null
                binding.imageLoading.visibility = GONE
            }

            accelerateRotationAnim -> {
                accelerateRotationAnim = null
                accelerateRotation = false
                if (isRunning) {
                    linearRotation()
                } else {
                    decelerateStopRotation(true)
                }
            }

            linearRotationAnim -> {
                linearRotationAnim = null
                stopRotation()
            }

            stopLinearRotationAnim -> {
                stopLinearRotationAnim = null
                decelerateStopRotation()
            }

            stopRotationAnim -> {
                stopRotationAnim = null
                isRunning = false
                // Last stage: the icon is shown inactive only after the slowdown turn completes.
                binding.icon.isActivated = false
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // The loading image becomes visible only once its spinner actually starts.
        if (animation == loadingAnim) {
            binding.imageLoading.visibility = VISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    private fun stopRotation() {
        val currentRotation = binding.icon.rotation
        // E.g. a spin cancelled at 90 degrees finishes the turn in 800 × 270 / 360 = 600 ms before
        // slowing down.
        stopLinearRotationAnim =
            ObjectAnimator.ofFloat(binding.icon, "rotation", currentRotation, 360f)
                .apply {
                    // Finish the current turn at the same linear speed
                    duration = (800f * (360f - currentRotation) / 360f).toLong()
                    interpolator = LinearInterpolator()
                    addListener(this@VehicleRemoteItemWidget)
                }
        stopLinearRotationAnim?.start()
    }

    private fun decelerateStopRotation(fromCurrentRotation: Boolean = false) {
        // After a cancelled accelerating turn it resumes from the icon's current angle; after
        // stopRotation, which ends at 360, a full turn from 0 continues without a visible jump.
        val rotation = if (fromCurrentRotation) binding.icon.rotation else 0f
        stopRotationAnim = ObjectAnimator.ofFloat(binding.icon, "rotation", rotation, 360f)
            .apply {
                duration = 2000
                interpolator = DecelerateInterpolator()
                addListener(this@VehicleRemoteItemWidget)
            }
        stopRotationAnim?.start()
    }
}
