/*
 * Shows a vehicle's bird-view image with glow, charging and sparkling overlays, sized to the
 * screen. Each attach and each size change computes a scale factor by comparing the screen with a
 * 375 by 812 reference, then posts applyScale, which resizes the child views from fixed dp sizes.
 * setVehicle stores the vehicle and refreshes the charging overlays from garageStore's state for
 * its VIN. Both image callbacks fall back to that stored vehicle's bird-view resource, so calling
 * setVehicle first gives them the right fallback.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ViewVehicleBinding
import com.dordarex.whisperschina.extensions.birdViewResource
import com.dordarex.whisperschina.extensions.glowForVehicle
import com.dordarex.whisperschina.model.bean.ChargingAnimData
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.ChargingStatus
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.widget.ChargingViewStyle
import timber.log.Timber
import com.dordarex.whisperschina.R
import unnamed.DrawableResources3

class VehicleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding = ViewVehicleBinding.inflate(LayoutInflater.from(context), this, true)
    private val birdViewWidthStandard = 375f
    private val birdViewHeightStandard = 812
    /**
     * Width over height of the 375 by 812 reference, about 0.4618.
     */
    private val birdViewRatio = 375f.div(812f)
    private var mVehicle: VehicleBean? = null

    private fun resizeView() {
        val screenW = ScreenUtils.getScreenW(context)
        val screenH = ScreenUtils.getScreenH(context)
        // Holds a pixel width, not a ratio. On screens narrower than the reference it is the
        // screen width; otherwise it is the height times 0.4618, so a 1080 by 1920 screen gives
        // 886.
        val ratio = (screenW.toFloat().div(screenH.toFloat())).let {
            if (it < birdViewRatio) screenW else screenH.toFloat().times(birdViewRatio).toInt()
        }
        // Divides by 375 dp in pixels and caps the result at 1, so the layout only ever shrinks;
        // if 375 dp is 1125 px, 886 gives about 0.79.
        val scale =
            ratio.toFloat().div(ScreenUtils.dp2px(context, birdViewWidthStandard).toFloat())
                .let { if (it > 1) 1f else it }
        Timber.d("scale: $scale")
        // Posting defers the layout-param changes until after the current call, so they are not
        // made while onSizeChanged is still running.
        post {
            applyScale(this, scale, screenH )
        }
    }

    /**
     * Runs only from setVehicle, so the overlays show garageStore's state as of that call and need
     * another setVehicle to refresh.
     */
    private fun updateUI() {
        val vehicle = mVehicle ?: return
        val vehicleState = garageStore.getVehicleStateByVin(vehicle.vin)
        val charging = vehicleState?.charging
        val chargingStatusEnabled =garageStore.checkChargingStatusEnabledByVin(vehicle.vin)
        if (!chargingStatusEnabled) { // charging status isn't enabled
            binding.chargingView.isVisible = false
            binding.glow.isVisible = false
            binding.sparkling.isVisible = false
        } else {
            binding.glow.isVisible = true
            // Resource 0, used when no charging status is known, leaves the glow view with no
            // image.
            val glow = charging?.chargingStatus?.let { it.glowForVehicle } ?: 0
            binding.glow.setImageResource(glow)
            binding.chargingView.isVisible = true
            binding.chargingView.updateStyle(
                if (vehicleState?.isDataPrivacyEnabled == true)
                    ChargingViewStyle.styleNoTargetIndicatorForVehicle
                else ChargingViewStyle.styleForVehicle
            )
            // Missing charging data falls back to unplugged, a 100% target and a 0% charge.
            binding.chargingView.setChargingStatus(charging?.chargingStatus ?: ChargingStatus.UNPLUGGED)
            binding.chargingView.updateTarget(charging?.chargingLevelTargetPercent?.toInt() ?: 100)
            binding.chargingView.updateCharged(charging?.chargingLevelHvPercent?.toFloat() ?: 0f)
            binding.sparkling.isVisible = true
            binding.sparkling.setChargingStatus(charging?.chargingStatus)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resizeView()
    }

    /**
     * A null bitmap falls back to the vehicle's bird-view resource, or to the ghost drawable when
     * that is unavailable.
     */
    fun onBirdViewBodyBackgroundImageChanged(bodyBackground: Bitmap?) {
        if (bodyBackground == null) {
            binding.birdViewBody.setImageResource(mVehicle?.birdViewResource ?: DrawableResources3.ic_rr21_ghost)
        } else {
            binding.birdViewBody.setImageDrawable(
                BitmapDrawable(
                    context.resources,
                    bodyBackground
                )
            )
        }
    }

    fun onBirdViewImageChanged(body: Bitmap?, animation: Boolean = false) {
        // Animations are set before the image so that they apply to this switch; clearing them
        // makes the change instant.
        if (animation) {
            binding.birdViewSwitcher.setInAnimation(context, R.anim.vehicle_fade_in)
            binding.birdViewSwitcher.setOutAnimation(context, R.anim.vehicle_fade_out)
        } else {
            binding.birdViewSwitcher.setInAnimation(null)
            binding.birdViewSwitcher.setOutAnimation(null)
        }
        if (body == null) {
            binding.birdViewSwitcher.setImageResource(mVehicle?.birdViewResource ?: DrawableResources3.ic_rr21_ghost)
        } else {
            binding.birdViewSwitcher.setImageDrawable(BitmapDrawable(context.resources, body))
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resizeView()
    }

    companion object {
        /**
         * Sets the background to the full screen height in pixels, unscaled, and sizes the other
         * children as fixed dp values times f; for example, f = 0.8 makes the podium 263.2 dp
         * square.
         */
        private fun applyScale(view: VehicleView, f: Float, height:Int) {
            view.binding.background.apply {
                // The cast requires background to sit directly inside a ConstraintLayout.
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.height = height
                layoutParams = lp
            }
            view.binding.birdViewSwitcher.apply {
                val lp = layoutParams
                lp.width = ScreenUtils.dp2px(view.context, 571f * f)
                layoutParams = lp
            }
            view.binding.podium.apply {
                val lp = layoutParams
                lp.width = ScreenUtils.dp2px(view.context, 329f * f)
                lp.height = ScreenUtils.dp2px(view.context, 329f * f)
                layoutParams = lp
            }
            view.binding.chargingView.apply {
                val lp = layoutParams
                lp.height = ScreenUtils.dp2px(view.context, 351f * f)
                layoutParams = lp
                // The charging view also receives f itself, in addition to its new height.
                setScale(f)
            }
            view.binding.glow.apply {
                val lp = layoutParams
                lp.width = ScreenUtils.dp2px(view.context, 501f * f)
                lp.height = ScreenUtils.dp2px(view.context, 538f * f)
                layoutParams = lp
            }
            view.binding.sparkling.apply {
                val lp = layoutParams
                lp.width = ScreenUtils.dp2px(view.context, 267f * f)
                lp.height = ScreenUtils.dp2px(view.context, 32f * f)
                layoutParams = lp
            }
        }
    }

    fun setVehicle(vehicle: VehicleBean?) {
        this.mVehicle = vehicle
        updateUI()
    }

    fun showDivider(show: Boolean) {
        if (show) binding.groupDivider.showUi()
        else binding.groupDivider.hideUi()
    }

    fun startAnimation(animParam: ChargingAnimData) {
        binding.chargingView.startAnimation(
            animParam.startLevelPercent,
            animParam.endLevelPercent,
            animParam.duration
        )
    }
}
