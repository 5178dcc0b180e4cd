package com.dordarex.whisperschina.home.webview

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.home.profile.settings.TermsDetailFragment
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton
import kotlin.math.roundToInt
import com.dordarex.whisperschina.R
import unnamed.DrawableResources3
import unnamed.StringResourceIds7

@Route(viewPage = "/owner_selected_survey/tcpp")
class OwnerSelectedSurveyTCPPFragment : TermsDetailFragment() {
    override fun countlyView(): CountlyView {
        return OwnerSelectedSurveyCountly.showSupplierAdmissionGuidelinesView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent must have built the binding first, which is why this runs after
        // super.onViewCreated.
        binding.toolbar.setNavigationIcon(DrawableResources3.rr_ic_close_big)
        setupBottomConfirmButton()
    }

    private fun setupBottomConfirmButton() {
        // If the root is not a ViewGroup, no button is added and the scroll padding stays
        // unchanged.
        val root = binding.root as? ViewGroup ?: return
        val density = resources.displayMetrics.density
        // The bar height is converted from dp to pixels; at density 3.0 it is 102 × 3 = 306 px.
        val buttonAreaHeight = (ACTION_BAR_HEIGHT_DP * density).roundToInt()
        val buttonMargin = resources.getDimensionPixelSize(R.dimen.dp_40)
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.dp_24)

        val container = FrameLayout(requireContext()).apply {
            setBackgroundColor(android.graphics.Color.BLACK)
        }

        val button = RRPrimaryButton(requireContext()).apply {
            id = View.generateViewId()
            setText(StringResourceIds7.i_agree_with_terms_and_conditions_prefix)
            // The flag goes to the previous back-stack entry's saved state for that screen to
            // read. If there is no previous entry, nothing is stored, but the fragment still pops.
            setOnClickListener {
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("owner_survey_tcpp_accepted", true)
                findNavController().popBackStack()
            }
        }

        val buttonLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        ).apply {
            marginStart = buttonMargin
            marginEnd = buttonMargin
            // The 24dp top margin places the button just below the top edge of the fixed-height
            // bar.
            topMargin = bottomPadding
        }
        container.addView(button, buttonLp)

        val containerLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            buttonAreaHeight,
            Gravity.BOTTOM
        )
        root.addView(container, containerLp)

        // ScrollView requires clipToPadding=false to show content behind the floating container
        binding.scrollView.clipToPadding = false
        // The bottom padding equals the bar height, so the scroll view's last content can rise
        // above the overlaid bar.
        binding.scrollView.setPadding(
            binding.scrollView.paddingLeft,
            binding.scrollView.paddingTop,
            binding.scrollView.paddingRight,
            buttonAreaHeight
        )
    }

    private companion object {
        const val ACTION_BAR_HEIGHT_DP = 102
    }
}
