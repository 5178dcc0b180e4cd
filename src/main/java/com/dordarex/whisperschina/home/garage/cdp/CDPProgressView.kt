/*
 * Draws a three-step progress bar whose look is driven by one integer, progress. updateUI gives
 * reached steps and connectors full alpha and the others 0.3. It swaps a step's number text for
 * its image once the step is done, and shows the description only for the current step. The value
 * comes from the cdp_progress XML attribute in init or later from setProcess, and each of them
 * re-renders; any other value, including Activated, hides the whole view.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ViewCdpProgressBinding

class CDPProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    /**
     * Declared before init, so the layout is inflated and attached to this view before updateUI
     * first runs.
     */
    private val binding =
        ViewCdpProgressBinding.inflate(LayoutInflater.from(context), this, true)

    private var progress: Int = RNRNotAppliedOrFailed

    private fun updateUI() {
        when (progress) {
            // Step 1 is current: its number and description show, while steps 2 and 3 and both
            // connectors are dimmed.
            RNRNotAppliedOrFailed -> {
                binding.root.showUi()

                binding.step1.alpha = 1f
                binding.img1.hideUi()
                binding.text1.showUi()
                binding.step1Desc.showUi()

                binding.progress1.alpha = 0.3f

                binding.step2.alpha = 0.3f
                binding.img2.hideUi()
                binding.text2.showUi()
                binding.step2Desc.hideUi()

                binding.progress2.alpha = 0.3f

                binding.step3.alpha = 0.3f
                binding.img3.hideUi()
                binding.text3.showUi()
                binding.step3Desc.hideUi()
            }
            // Step 1 is done and shows its image; step 2 is current; connector 2 and step 3 stay
            // dimmed.
            RNRPassed -> {
                binding.root.showUi()

                binding.step1.alpha = 1f
                binding.img1.showUi()
                binding.text1.hideUi()
                binding.step1Desc.hideUi()

                binding.progress1.alpha = 1f

                binding.step2.alpha = 1f
                binding.img2.hideUi()
                binding.text2.showUi()
                binding.step2Desc.showUi()

                binding.progress2.alpha = 0.3f

                binding.step3.alpha = 0.3f
                binding.img3.hideUi()
                binding.text3.showUi()
                binding.step3Desc.hideUi()

            }
            // Steps 1 and 2 are done, both connectors are at full alpha, and step 3 is current
            // with its description.
            Activating -> {
                binding.root.showUi()

                binding.step1.alpha = 1f
                binding.img1.showUi()
                binding.text1.hideUi()
                binding.step1Desc.hideUi()

                binding.progress1.alpha = 1f

                binding.step2.alpha = 1f
                binding.img2.showUi()
                binding.text2.hideUi()
                binding.step2Desc.hideUi()

                binding.progress2.alpha = 1f

                binding.step3.alpha = 1f
                binding.img3.hideUi()
                binding.text3.showUi()
                binding.step3Desc.showUi()
            }
            else -> {
                binding.root.hideUi()
            }
        }
    }

    init {
        attrs?.let {
            // The typed array is recycled right after the read; an absent attribute gives 0, the
            // not applied or failed step.
            val ta = context.obtainStyledAttributes(it, R.styleable.CDPProgressView, 0, 0)
            progress = ta.getInt(R.styleable.CDPProgressView_cdp_progress, 0)
            ta.recycle()
        }
        updateUI()
    }

    /**
     * There is no equality check, so every call re-renders, even with the same code.
     */
    fun setProcess(name: Int) {
        progress = name
        updateUI()
    }


    companion object {
        const val RNRNotAppliedOrFailed = 0 //not apply and failed display the same
        const val RNRPassed = 1
        const val Activating = 2
        const val Activated = 3
    }
}
