/*
 * Inflates the initial-state wallbox layout into this ConstraintLayout and, once during
 * construction, sets its background animation to the Init charge state.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.LayoutWallBoxStateInitialBinding

class WallboxInitialStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: LayoutWallBoxStateInitialBinding = LayoutWallBoxStateInitialBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        // Runs only once, at construction, so the view always starts in Init.
        binding.initialBackground.setChargeState(WallBoxChargeAnimationView.State.Init)
    }

}
