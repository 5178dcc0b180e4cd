/*
 * Shows a dialog where the user picks a maximum charging current, in whole amperes, on a
 * single-thumb slider whose range comes from an ElectricInfo passed in the arguments. Whenever the
 * fragment is resumed, that argument is handed to the view model. The view model's LiveData then
 * enables and sets up the slider, or disables it when the data is incomplete. Moving the slider
 * moves a separate text label to the same fraction of the track width. Both close and confirm play
 * an exit animation and dismiss when it ends, and confirm also reports the chosen amperage through
 * onMaxElectricInfoConfirm.
 */
package com.dordarex.whisperschina.home.garage.wallbox.maxelectric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.google.android.material.slider.RangeSlider
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.databinding.FragmentMaxElectricSettingsBinding
import com.dordarex.whisperschina.model.wallbox.ElectricInfo
import com.dordarex.whisperschina.model.wallbox.showError
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dordarex.whisperschina.R
import unnamed.StringResourceIds7

class MaxElectricSettingsFragment : BaseDialogFragment() {

    private var _binding: FragmentMaxElectricSettingsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var serialNumber: String? = null
    private var electricInfo: ElectricInfo? = null

    /**
     * Set once the exit animation starts and never cleared, so repeated close or confirm taps
     * start no second animation and queue no second dismiss.
     */
    private var isDismissing = false

    private val maxElectricSettingsViewModel by viewModel<MaxElectricSettingsViewModel>()

    /**
     * Gets the slider value as whole amperes, or the minimum (0 if unknown) when the slider is
     * disabled.
     */
    var onMaxElectricInfoConfirm: ((ampere: Int?) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serialNumber = arguments?.getString("serialNumber")
        electricInfo = arguments?.getParcelable("electricInfo")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMaxElectricSettingsBinding.inflate(inflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() does not return from this method, so the setup below still runs against the
        // view.
        if (electricInfo == null) {
            dismiss()
        }
        isCancelable = true
        // The slider starts disabled and stays so until the view model emits an ElectricInfo that
        // passes the checks in onElectricInfoChanged.
        disableElectricInfo()

        animateIn()
        setObserver()
        setListeners()

        fetchCurrentElectric()
    }

    private fun formatAmpereLabel(value: Float): String {
        return "${value.toInt()}A"
    }

    private fun setObserver() {
        observeUiAction(this, maxElectricSettingsViewModel, ::handleUiAction)

        maxElectricSettingsViewModel.electricInfo.observe(viewLifecycleOwner) { electricInfo ->
            onElectricInfoChanged(electricInfo)
        }
    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            is MaxElectricSettingsViewModel.MaxElectricSettingsUiAction.GetChargeElectricLoading -> {
                activity?.setLoading()
            }

            is MaxElectricSettingsViewModel.MaxElectricSettingsUiAction.GetChargeElectricSuccess -> {
                activity?.setLoadingFinished()
            }

            is MaxElectricSettingsViewModel.MaxElectricSettingsUiAction.GetChargeElectricError -> {
                activity?.setLoadingFinished()
                action.exception.showError(requireContext(), childFragmentManager)
            }
        }
    }

    /**
     * All three values must be present and min strictly below max, otherwise the slider is
     * disabled; this also keeps valueFrom from equalling valueTo. The current value is clamped
     * into range: with min 6 and max 16, a current of 20 gives 16 and a current of 3 gives 6.
     */
    private fun onElectricInfoChanged(electricInfo: ElectricInfo?) {
        val minElectric = electricInfo?.minElectric
        val maxElectric = electricInfo?.maxElectric
        val currentElectric = electricInfo?.currentElectric

        if (minElectric != null && maxElectric != null && currentElectric != null && minElectric < maxElectric) {
            var value = if (currentElectric < minElectric) {
                minElectric
            } else {
                currentElectric
            }

            if (value > maxElectric) {
                value = maxElectric
            }

            enableElectricInfo(minElectric, maxElectric, value)
        } else {
            disableElectricInfo()
        }
    }

    private fun setListeners() {
        binding.closeBtn.setOnClickListener { onCloseClick(it) }
        // Formats the slider's own value popup in the same "<n>A" form as sliderLabel.
        binding.slider.setLabelFormatter { formatAmpereLabel(it) }
        binding.confirmBtn.setOnClickListener { onConfirmClick(it) }
        binding.slider.addOnChangeListener { slider, value, fromUser ->
            onSliderValueChanged(slider, value, fromUser)
        }
    }

    private fun onSliderValueChanged(slider: RangeSlider, value: Float, fromUser: Boolean) {
        updateLabelPosition(value)
    }

    private fun onCloseClick(view: View) {
        animateToDismiss()
    }

    /**
     * The exit animation starts first, but the callback runs right away rather than after the
     * dismiss. values[0] is cut to an Int, so 12.0 reports 12.
     */
    private fun onConfirmClick(view: View) {
        animateToDismiss()
        if (binding.slider.isEnabled) {
            val values = binding.slider.values
            if (values.isNotEmpty()) {
                val ampereValue = values[0].toInt()
                onMaxElectricInfoConfirm?.invoke(ampereValue)
            }
        } else {
            // Slider disabled: fall back to the minimum electric, or 0 if unknown
            val minElectric = maxElectricSettingsViewModel.electricInfo.value?.minElectric
            onMaxElectricInfoConfirm?.invoke(minElectric ?: 0)
        }
    }

    private fun fetchCurrentElectric() {
        // The coroutine lives with the view lifecycle, but the block repeats on the fragment's own
        // RESUMED state. So every resume pushes the original argument into the view model again.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                electricInfo?.also { electricInfo ->
                    maxElectricSettingsViewModel.setElectricInfo(electricInfo)
                }
            }
        }
    }

    /**
     * The min/max texts are cleared and the floating label hidden. The dots are placed at whatever
     * range the slider currently holds.
     */
    private fun disableElectricInfo() {
        binding.slider.isEnabled = false
        binding.sliderLabel.visibility = View.INVISIBLE
        binding.minElectric.text = ""
        binding.maxElectric.text = ""
        binding.slider.setDots(arrayListOf(binding.slider.valueFrom, binding.slider.valueTo))
    }

    /**
     * The slider's trackSidePadding is copied onto electricRange as horizontal padding. The step
     * and the bounds are set before values, so the value assigned (already clamped by the caller)
     * falls inside the new range.
     */
    private fun enableElectricInfo(min: Int, max: Int, current: Int, stepSize: Int = 1) {
        val horizonalPadding = binding.slider.trackSidePadding

        binding.slider.isEnabled = true
        binding.sliderLabel.visibility = View.VISIBLE
        binding.electricRange.setPadding(horizonalPadding, 0, horizonalPadding, 0)

        binding.slider.stepSize = stepSize.toFloat()
        binding.slider.valueFrom = min.toFloat()
        binding.slider.valueTo = max.toFloat()
        binding.slider.values = listOf(current.toFloat())
        binding.slider.setDots(arrayListOf(binding.slider.valueFrom, binding.slider.valueTo))
        binding.minElectric.text =
            getString(StringResourceIds7.wall_box_max_electric_format_electric, min)
        binding.maxElectric.text =
            getString(StringResourceIds7.wall_box_max_electric_format_electric, max)
    }

    private fun animateIn() {
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        binding.frame.startAnimation(inAnimation)
    }

    /**
     * dismiss() is posted to the view rather than called inside the animation callback. If the
     * view is already gone, view is null and nothing is posted.
     */
    private fun animateToDismiss() {
        if (isDismissing) {
            return
        }
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)

        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view?.post {
                    dismiss()
                }
            }
        })
        binding.frame.startAnimation(outAnimation)
        isDismissing = true
    }

    /**
     * Before layout, trackWidth is 0, so that branch reads the width again inside the posted
     * block. Otherwise the width captured now is used.
     */
    private fun updateLabelPosition(value: Float) {
        binding.sliderLabel.text = "${value.toInt()}A"
        val trackWidth = binding.slider.trackWidth
        if (trackWidth == 0) {
            binding.sliderLabel.post {
                updateLabelTranslation(value)
            }
        } else {
            binding.sliderLabel.post {
                updateLabelTranslationForWidth(value, trackWidth)
            }
        }
    }

    /**
     * Maps value to a 0..1 fraction of the slider range: with 6 to 16, a value of 11 gives 0.5, so
     * the label shifts by half the track width.
     */
    private fun normalizeValue(value: Float): Float {
        return (value - binding.slider.valueFrom) / (binding.slider.valueTo - binding.slider.valueFrom)
    }

    private fun updateLabelTranslation(value: Float) {
        val normalized = normalizeValue(value)
        binding.sliderLabel.translationX = normalized * binding.slider.trackWidth
    }

    private fun updateLabelTranslationForWidth(value: Float, trackWidth: Int) {
        val normalized = normalizeValue(value)
        binding.sliderLabel.translationX = normalized * trackWidth
    }
}
