/*
 * Shows a charging indicator with four visual states, switched by toggling two backgrounds, a
 * rotating aperture image and a "starts" animation. setChargeState stores the requested state and
 * redraws the view for it. The stored state is replayed whenever the hosting fragment's view
 * lifecycle resumes, and animations are cleared on stop. The observer is added when the view is
 * attached to a window and removes itself on destroy. The view must therefore sit inside a
 * fragment's view hierarchy, because findFragment throws otherwise.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutWallboxChargeAnimationBinding

class WallBoxChargeAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout's children become direct children of
     * this ConstraintLayout.
     */
    private val binding=LayoutWallboxChargeAnimationBinding.inflate(LayoutInflater.from(context),this,true)
    private var apertureAnimation:RotateAnimation ?=null
    /**
     * Starts as UnCharge, so a resume before any setChargeState call shows the static view with no
     * animation.
     */
    private var state = State.UnCharge
    /**
     * The observer refers to itself so it can unregister on ON_DESTROY; every other event, such as
     * ON_PAUSE, is ignored.
     */
    private val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(lifecycleObserver)
            }
            else -> {}
        }
    }

    init {
        initApertureAnimation()
    }

    private fun initApertureAnimation(){
        if (this@WallBoxChargeAnimationView.apertureAnimation==null){
            // Turns once every 12 seconds around the view's own centre (0.5, 0.5 relative to
            // itself), repeating forever at constant speed.
            this@WallBoxChargeAnimationView.apertureAnimation = RotateAnimation(0f,
                360f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f).apply {
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
                duration = 12_000
            }
        }
    }
    private fun setChargeView(){
        // Every set*View method first stops both animations, so a repeated state change restarts
        // them instead of leaving an old one running.
        binding.aperture.clearAnimation()
        binding.starts.cancelAnimation()
        binding.aperture.showUi()
        binding.starts.showUi()
        binding.chargeBackground.showUi()
        binding.unchargeBackground.hideUi()
        apertureAnimation?.let {
            binding.aperture.startAnimation(it)
        }
        binding.starts.playAnimation()
    }

    /**
     * Same visibility as the Loading view, but it also starts the aperture rotation.
     */
    private fun setInitView(){
        binding.aperture.clearAnimation()
        binding.starts.cancelAnimation()
        binding.aperture.hideUi()
        binding.starts.showUi()
        binding.chargeBackground.hideUi()
        binding.unchargeBackground.showUi()
        apertureAnimation?.let {
            binding.aperture.startAnimation(it)
        }
        binding.starts.playAnimation()
    }

    private fun setLoadingView(){
        binding.aperture.clearAnimation()
        binding.starts.cancelAnimation()
        binding.aperture.hideUi()
        binding.starts.showUi()
        binding.chargeBackground.hideUi()
        binding.unchargeBackground.showUi()
        binding.starts.playAnimation()
    }

    private fun setUnChargeView(){
        binding.aperture.clearAnimation()
        binding.starts.cancelAnimation()
        binding.aperture.hideUi()
        binding.starts.hideUi()
        binding.chargeBackground.hideUi()
        binding.unchargeBackground.showUi()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the fragment lookup in the layout preview, where no fragment hosts the view.
        if (isInEditMode){
            return
        }
        // Observes the fragment's view lifecycle rather than the fragment's own, so it follows the
        // creation and destruction of the fragment's view.
        findFragment<Fragment>().viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun onResume(){
        setChargeState(state)
    }

    fun onStop(){
        binding.aperture.clearAnimation()
        binding.starts.clearAnimation()
    }

    /**
     * The Charging branch calls initApertureAnimation again; because that method checks for null,
     * the animation built in init is reused.
     */
    fun setChargeState(state: State){
        this.state = state
        when(state){
            State.Charging ->{
                initApertureAnimation()
                setChargeView()
            }
            State.UnCharge ->{
                setUnChargeView()
            }
            State.Loading ->{
                setLoadingView()
            }
            State.Init ->{
                setInitView()
            }
        }
    }
    enum class State {
        UnCharge,
        Loading,
        Charging,
        Init
    }
}
