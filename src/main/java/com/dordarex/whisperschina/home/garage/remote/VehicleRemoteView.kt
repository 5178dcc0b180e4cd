/*
 * Lays out three remote items (unlock, lock and fan) and wires them to the screen: taps on each
 * item are forwarded to the matching public click listener, and a Command picks which item shows
 * its loading spinner. Fan running is driven separately through startFanRunning and
 * stopFanRunning.
 */
package com.dordarex.whisperschina.home.garage.remote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.LayoutVehicleRemoteBinding
import com.dordarex.whisperschina.service.wrcs.model.Command

class VehicleRemoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutVehicleRemoteBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Read at each tap rather than at attach time, so a listener may be set or replaced after the
     * view is attached; a null listener makes the tap do nothing.
     */
    var onUnlockClick: OnClickListener? = null
    var onLockClick: OnClickListener? = null
    var onClimateNowClick: OnClickListener? = null

    private fun dispatchClimateNowClick(v: View) {
        onClimateNowClick?.onClick(v)
    }

    private fun dispatchUnlockClick(v: View) {
        onUnlockClick?.onClick(v)
    }

    private fun dispatchLockClick(v: View) {
        onLockClick?.onClick(v)
    }

    private fun startFanLoading() {
        binding.itemFan.startLoading()
    }

    private fun startLockLoading() {
        binding.itemLock.startLoading()
    }

    private fun startUnlockLoading() {
        binding.itemUnlock.startLoading()
    }

    private fun stopFanLoading() {
        binding.itemFan.stopLoading()
    }

    private fun stopLoadingAll() {
        stopUnlockLoading()
        stopLockLoading()
        stopFanLoading()
    }

    private fun stopLockLoading() {
        binding.itemLock.stopLoading()
    }

    private fun stopUnlockLoading() {
        binding.itemUnlock.stopLoading()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Item listeners are set on attach, each through a method reference that forwards the
        // clicked view.
        binding.itemUnlock.setOnClickListener(::dispatchUnlockClick)
        binding.itemLock.setOnClickListener(::dispatchLockClick)
        binding.itemFan.setOnClickListener(::dispatchClimateNowClick)
    }

    fun setClimateEnabled(isEnabled: Boolean) {
        // A disabled fan is drawn at half opacity and no longer reports taps.
        binding.itemFan.alpha = if (isEnabled) {
            1f
        } else {
            0.5f
        }
        binding.itemFan.isEnabled = isEnabled
    }

    fun startFanRunning() {
        binding.itemFan.startRunning()
    }

    fun startLoading(command: Command?) {
        // Commands other than UnLock, Lock and StartClimate, and null, start no spinner.
        when (command) {
            Command.UnLock -> startUnlockLoading()
            Command.Lock -> startLockLoading()
            Command.StartClimate -> startFanLoading()
            else -> {}
        }
    }

    fun stopFanRunning() {
        binding.itemFan.stopRunning()
    }

    fun stopLoading(command: Command?) {
        when (command) {
            Command.UnLock -> stopUnlockLoading()
            Command.Lock -> stopLockLoading()
            // StopClimate also ends the fan spinner, though startLoading never starts one for it;
            // any other command, or null, ends all three.
            Command.StartClimate, Command.StopClimate -> stopFanLoading()
            else -> stopLoadingAll()
        }
    }
}
