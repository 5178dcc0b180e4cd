/*
 * Shows a page built from a call-to-action component that ContentDetailViewModel supplies.
 * onCreate reads the launch source from the arguments. onViewCreated wires the toolbar's back
 * button and pushes the content below the bars. It then observes ctaDisabledComponent and calls
 * queryPageConfig, and each value that arrives is bound into the name, description and background
 * image views.
 */
package com.dordarex.whisperschina.home.homepage.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.common.countly.ConciergeView
import com.dordarex.whisperschina.common.glide.tranform.FixWidth
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.DialogRrGuideBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.service.wccs.model.CTADisabledComponent
import org.koin.androidx.viewmodel.ext.android.viewModel

class RRGuideDialogFragment :
    BaseSecondFragment<DialogRrGuideBinding>(DialogRrGuideBinding::inflate) {
    companion object {
        const val SOURCE_CONCIERGE_DETAIL = 0
        const val SOURCE_CONCIERGE = 1
    }

    private val viewModel: ContentDetailViewModel by viewModel()
    /**
     * Holds SOURCE_CONCIERGE_DETAIL (0) unless the "source" argument supplies another value.
     */
    private var source: Int = 0

    override fun countlyView(): CountlyView = ConciergeView.BenefitsView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments, or they lack the "source" key, the field keeps its
            // default of SOURCE_CONCIERGE_DETAIL.
            source = it.getInt("source", SOURCE_CONCIERGE_DETAIL)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The method reference fits View.OnClickListener because navigateBack takes a single View.
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
        // The top padding equals the combined action bar and status bar height, so the content
        // starts below them. Left, right and bottom padding are set to zero.
        binding.content.setPadding(0, getActionBarAndStatusBarHeight(requireContext() ), 0, 0)

        // Because the observer is tied to viewLifecycleOwner, updates stop when the view is
        // destroyed and no binding is touched after that.
        viewModel.ctaDisabledComponent.observe(viewLifecycleOwner) {
            bindCtaComponent(it)
        }
        viewModel.queryPageConfig()

    }

    private fun bindCtaComponent(component: CTADisabledComponent?) {
        // A null component skips every update, so the views keep their current text and image.
        component?.apply {
            binding.linkName.text = this.linkName
            binding.description.text = this.description
            Glide.with(binding.backgroundImage)
                .load(this.backgroundImage)
                .transform(FixWidth()).into(binding.backgroundImage)
        }
    }

    private fun navigateBack(view: View) {
        // navigateUp returns to the parent destination in the navigation graph.
        findNavController().navigateUp()
    }
}
