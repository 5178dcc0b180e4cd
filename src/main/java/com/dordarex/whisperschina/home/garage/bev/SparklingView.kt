/*
 * Draws a particle effect inside this layout that follows a charging status. setChargingStatus
 * posts its work to the view's queue and picks one of three states. Charging emits continuously.
 * Plugged in or completed fires one burst that is paused after 600 ms. Any other status, or null,
 * stops emission and drops the system. All states share one lazily built ParticleSystem and a
 * main-looper handler. Each change clears the handler's pending pause first, so a late pause
 * cannot freeze a newly started state.
 */
package com.dordarex.whisperschina.home.garage.bev

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dordarex.whisperschina.service.wvcs.model.ChargingStatus

import java.lang.ref.WeakReference

import unnamed.DrawableResources3
import com.plattysoft.leonids.ParticleSystem
import androidx.core.content.ContextCompat

class SparklingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var mParticleSystem: ParticleSystem? = null

    private fun initParticleSystem() {
        if (mParticleSystem == null) {
            val drawable = ContextCompat.getDrawable(context, DrawableResources3.ic_particle)
            mParticleSystem =
                ParticleSystem(this, 300, drawable, 2000).apply {
                    setScaleRange(0.2f, 0.8f)
                    setSpeedByComponentsRange(-0.01f, 0.01f, -0.005f, 0.005f)
                    setFadeInOut(600, 600)
                }
        }
    }

    private fun movingSparkling() {
        mHandler.removeCallbacksAndMessages(null)
        if (mParticleSystem == null) {
            initParticleSystem()
            // A new system starts emitting. An existing one is only resumed, so going from static to charging
            // reuses it.
            mParticleSystem?.emit(this, 50)
        } else {
            mParticleSystem?.resume()
        }
    }

    fun setChargingStatus(chargingStatus: ChargingStatus?) {
        post {
            // Null and any status not listed fall to else and clear the effect.
            when (chargingStatus) {
                ChargingStatus.CHARGING -> movingSparkling()
                ChargingStatus.PLUGGED_IN,
                ChargingStatus.CHARGING_COMPLETED,
                    -> staticSparkling()

                ChargingStatus.UNPLUGGED,
                ChargingStatus.CHARGING_INTERRUPTED,
                    -> noSparkling()

                else -> noSparkling()
            }
        }
    }

    private fun noSparkling() {
        mHandler.removeCallbacksAndMessages(null)
        mParticleSystem?.also { particleSystem ->
            if (!particleSystem.isRunning()) {
                particleSystem.resume()
            }
            particleSystem.stopEmitting()
            mParticleSystem = null
        }
    }

    private fun pauseSparkling() {
        mParticleSystem?.pause()
    }

    private val mHandler: SparklingHandler = SparklingHandler(this)

    private fun staticSparkling() {
        mHandler.removeCallbacksAndMessages(null)
        if (mParticleSystem == null) {
            initParticleSystem()
            mParticleSystem?.also { particleSystem ->
                particleSystem.oneShot(this, 50)
            }
        } else {
            // An existing system only stops emitting here, and the delayed pause below freezes it.
            mParticleSystem?.stopEmitting()
        }
        // The 600 ms delay is the same as the fade-in length set at init.
        mHandler.sendEmptyMessageDelayed(SparklingHandler.MSG_PAUSE, 600L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The pending pause is dropped so it never reaches the cancelled system. The cleared
        // reference makes a reattached view build a new one.
        mHandler.removeCallbacksAndMessages(null)
        mParticleSystem?.cancel()
        mParticleSystem = null
        removeAllViews()
    }

    class SparklingHandler(sparklingView: SparklingView) :
        Handler(Looper.getMainLooper()) {
        companion object {
            const val MSG_PAUSE = 0
        }

        /**
         * Because the reference is weak, a delayed message queued on the main looper does not keep
         * a detached view alive. If the view has been collected, the pause is skipped.
         */
        private val sparklingViewRef: WeakReference<SparklingView> =
            WeakReference(sparklingView)

        private val sparklingView: SparklingView?
            get() {
                return sparklingViewRef.get()
            }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_PAUSE) {
                sparklingView?.pauseSparkling()
            }
        }

    }
}
