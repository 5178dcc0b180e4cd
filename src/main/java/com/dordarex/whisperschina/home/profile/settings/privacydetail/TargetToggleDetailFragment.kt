/*
 * Shows a detail screen whose title, body text and optional subtitle come from string arguments.
 * They are read once in onCreate and written into the views in onViewCreated, so the arguments
 * must be set before the fragment is created.
 */
package com.dordarex.whisperschina.home.profile.settings.privacydetail

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentProfileTargetToggleDetailBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.route_annotation.Route

@Route(viewPage = "profile/TargetDetail")
class TargetToggleDetailFragment : BaseSecondFragment<FragmentProfileTargetToggleDetailBinding>(FragmentProfileTargetToggleDetailBinding::inflate) {
    private var content: String? = null

    private var title: String? = null

    private var subTitle: String? = null

    override fun countlyView(): CountlyView {
       // Reports the screen for tracking under fixed profile labels, whatever arguments were
       // passed.
       return CountCommonView("profile",
                              "profile:recommendationDesc",
                              "profile")
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key leaves its field null, and the matching text view is then given null text.
        content = arguments?.getString("content")
        title = arguments?.getString("title")
        subTitle = arguments?.getString("subTitle")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            addToolbarWithPressHandler(toolbar)
            tvTitle.text = title
            tvContent.text = content
            // Null and empty subtitles are treated alike and hide the view, so the subtitle row
            // appears only when there is text to show.
            if (subTitle.isNullOrEmpty()) {
                tvSubTitle.hideUi()
            } else {
                tvSubTitle.text = subTitle ?: ""
                tvSubTitle.showUi()
            }
        }
    }

}
