/*
 * Shows a web page given by the "url" argument inside the license-detail layout, with its title
 * cleared and a transparent background.
 */
package com.dordarex.whisperschina.home.profile.scan

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.databinding.FragmentLicenseDetailBinding
import com.dordarex.whisperschina.datatracking.CountlyView

class WhispersWebFragment : BaseSecondFragment<FragmentLicenseDetailBinding>(FragmentLicenseDetailBinding::inflate) {
    override fun countlyView(): CountlyView = ProfileView.getCountyView(ProfileView.Type.License)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        // The title is cleared, so the toolbar has no page title.
        binding.tvTitle.text = ""
        // Setting both the colour and the background alpha to zero lets the layout behind show
        // through while the page loads.
        binding.webview.setBackgroundColor(0x00000000)
        binding.webview.background.alpha = 0

        // With no arguments, nothing is loaded. With arguments but no "url" key, loadUrl receives
        // an empty string.
        arguments?.let {
            val url = it.getString("url", "")
            binding.webview.loadUrl(url)
        }
    }
}
