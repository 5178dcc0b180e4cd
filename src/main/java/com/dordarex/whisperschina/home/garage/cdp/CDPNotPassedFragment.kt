/*
 * Shows the CDP screen for three RNR stages: not applied, failed and activating, chosen by the
 * integer cdpStatus argument. onCreate reads that status and isCoUser from the arguments, and
 * createContentViewBinding sizes the root to fill the screen below the bars. onViewCreated then
 * wires the scan tap and calls updateUI to set the progress step, image and texts. When the
 * vehicle changes while activating, the scan entry is shown only for certain telematic HMI
 * versions. A scan tap opens the guidance screen until its preference flag is true, and otherwise
 * asks for the camera before opening the QR scanner.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.CDPView
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutCdpRnrNotPassedBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.service.wvcs.garageStore

class CDPNotPassedFragment : CDPBaseFragment<LayoutCdpRnrNotPassedBinding>() {

    /**
     * Holds one of the companion codes below. A value outside them still reaches the progress view
     * as its Activating step, but leaves the image and texts untouched.
     */
    private var process = RNRNotApplied
    /**
     * When true, updateUI hides the progress view, while the image and texts still follow process.
     */
    private var isCoUser = false


    companion object {
        const val RNRNotApplied = 0
        const val RNRFailed = 1
        const val RNRActivating = 2
    }

    private fun onScanLayoutClick() {
        // Anything but a stored true, including null, sends the user to the guidance screen first.
        val isShown = SharedPreferenceUtil.getBooleanParam(requireContext(), "scan_guidance_key")
        if (isShown != true) {
            findNavController().navigateSafe(R.id.scanGuidanceFragment)
            return
        }
        // Only the granted case is handled in this callback.
        launchPermissions(arrayOf(Manifest.permission.CAMERA),
            object : PermissionCallback {
                override fun onGranted() {
                    findNavController().navigateSafe(
                        R.id.scanQRCodeFragment,
                        bundleOf("scanType" to "scan_default")
                    )
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Missing keys fall back to not applied and not a co-user; with no arguments at all
            // the field defaults stay.
            process = it.getInt("cdpStatus", RNRNotApplied)
            isCoUser = it.getBoolean("isCoUser", false)
        }
    }

    override fun createContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutCdpRnrNotPassedBinding {

        return LayoutCdpRnrNotPassedBinding.inflate(inflater, container, false).apply {
            root.let {
                // The height is screen height minus action and status bar height minus 16dp, e.g.
                // 2000 - 200 - 48 (16dp at density 3) gives 1752 px. With a null container the
                // inflated root has no layout params, so this branch throws.
                it.layoutParams?.apply {
                    this.height = ScreenUtils.getScreenH(requireContext()) -
                            getActionBarAndStatusBarHeight(
                                requireContext()
                            ) - ScreenUtils.dp2px(requireContext(), 16f)

                } ?: kotlin.run {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }
                // Assigning the params back goes through setLayoutParams, which requests a new
                // layout so the changed height takes effect.
                it.layoutParams = it.layoutParams
            }

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentViewBinding.scanLayout.setOnClickListener { onScanLayoutClick() }
        updateUI()
    }


    private fun updateUI() {

        contentViewBinding.cdpProgressView.apply {
            if (isCoUser) {
                hideUi()
            } else {
                showUi()
            }
            setProcess(
                when (process) {
                    // Activating maps to the view's RNRPassed, so step 2 is current; unknown codes
                    // fall to the view's Activating, where step 3 is current.
                    RNRNotApplied, RNRFailed -> CDPProgressView.RNRNotAppliedOrFailed
                    RNRActivating -> CDPProgressView.RNRPassed
                    else -> CDPProgressView.Activating
                }
            )
        }
        // There is no else branch, so only the three known codes set the image and texts.
        when (process) {
            RNRNotApplied -> {
                contentViewBinding.cdpProgressImg.setImageResource(R.drawable.ic_cdp_rnr_none)
                contentViewBinding.cdpDesc.text = getString(R.string.cdp_desc_rnr_none)
                contentViewBinding.emergencyContactDesc.text =
                    getString(R.string.cdp_desc_rnr_none_desc)
            }
            RNRFailed -> {
                contentViewBinding.cdpProgressImg.setImageResource(R.drawable.ic_cdp_fail)
                contentViewBinding.cdpDesc.text = getString(R.string.cdp_desc_rnr_fail)
                contentViewBinding.emergencyContactDesc.text =
                    getString(R.string.cdp_desc_rnr_fail_desc)
            }

            RNRActivating -> {
                contentViewBinding.cdpProgressImg.setImageResource(R.drawable.ic_time_stroke)
                contentViewBinding.cdpDesc.text = getString(R.string.cdp_activating)
                contentViewBinding.emergencyContactDesc.text = getString(R.string.cdp_waiting)
            }
        }
    }

    override fun onVehicleChanged() {
        super.onVehicleChanged()
        // Scan layout visibility is changed only from here, and only in the activating stage.
        if (process == RNRActivating) setScanLayoutVisibility()
    }

    private fun setScanLayoutVisibility() {
        garageStore.getTelematicStateByVin(vin)?.let {
            // These are exact, case-sensitive matches; any other version, or no telematic state
            // for this vin, hides the scan entry.
            if (it.hmiVersion == "id8" || it.hmiVersion == "IDCEVO") {
                contentViewBinding.scanLayout.visibility = View.VISIBLE
            } else {
                contentViewBinding.scanLayout.visibility = View.GONE
            }
        } ?: kotlin.run {
            contentViewBinding.scanLayout.visibility = View.GONE
        }
    }

    override fun countlyView(): CountlyView {
        return CDPView.CdpStepOne()
    }
}
