/*
 * Shows scanning guidance content loaded as a configured H5 article. Unless the screen was opened
 * with scanType "tip_scan", it also reveals a scan button container. Tapping the scan button
 * requests the camera permission. Once the permission is granted, the fragment stores the "no more
 * guidance" choice if it was ticked, replaces itself with the QR scan screen and records an
 * analytics event.
 */
package com.dordarex.whisperschina.home.profile.scan

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.FtuEvent
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.home.homepage.detail.refactor.ConfigArticleH5Fragment
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.model.bean.ContentCategory
import unnamed.ViewIds

class ScanGuidanceH5Fragment : ConfigArticleH5Fragment() {
    private var scanType: String = ""

    override fun countlyView(): CountlyView {
        return CountCommonView(
            "garage",
            "garage:scanning guidance",
            "garage",
        )
    }

    /**
     * scanType stays empty when no arguments are passed, and falls back to "scan_default" when the
     * argument is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            scanType = it.getString("scanType", "scan_default")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding.includeScanContainer.btnScan.setOnClickListener {
            onScanButtonClick(it)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onScanButtonClick(view: View) {
        launchPermissions(
            arrayOf(Manifest.permission.CAMERA),
            object : PermissionCallback {
                // Runs only after the camera permission is granted. The analytics segment reports
                // "tickled" or "notTickled" from the same checkbox that controls the stored flag.
                override fun onGranted() {
                    // The flag is written only as true when the box is ticked, so an unticked box
                    // leaves any earlier value unchanged.
                    if (binding.includeScanContainer.acceptCheckBox.isChecked) {
                        SharedPreferenceUtil.setParam(
                            requireContext(),
                            "scan_guidance_key",
                            true,
                        )
                    }
                    // Pops this guidance screen before opening the scanner, so going back from the
                    // scanner does not return here.
                    findNavController().navigateUp()
                    with(NavControllerExtension) {
                        findNavController().navigateSafe(ViewIds.scanQRCodeFragment)
                    }
                    // 上报数数
                    CountLyCommonEventBuilder(
                        FtuEvent.eventName,
                        FtuEvent.eventName,
                        FtuEvent.tabName,
                        "garage:scanning guidance",
                        "scanning guidance confirmed",
                    )
                        .addSegments(
                            "noMoreGuidance",
                            if (binding.includeScanContainer.acceptCheckBox.isChecked) "tickled" else "notTickled",
                        )
                        .build().record()
                }

                // Only the interface's default denial handling runs, and the user stays on this
                // screen.
                override fun onDenied(permissions: Array<String>) {
                    super.onDenied(permissions)
                }
            },
        )
    }

    /**
     * Loads the guidance article by its content category, not by an id taken from arguments.
     */
    override fun getContentH5Detail() {
        viewModel.getContentDetailFromType(ContentCategory.scanGuidance.category)
    }

    override fun contentDetailLoadSuccess() {
        // For "tip_scan" showUi is skipped, so the scan container keeps the visibility its layout
        // gives it.
        if ("tip_scan" == scanType) return
        binding.includeScanContainer.root.showUi()
    }
}
