/*
 * Shows an order journey screen: arguments are read once in onCreate, JourneyViewModel is asked
 * for the journey config each time the view resumes, and each change of the current journey may
 * put a cover or detail child fragment into the container. View model actions drive the activity's
 * loading indicator, an error view with a retry, and error toasts. Child fragments get this
 * fragment's arguments and a callback that lays preview views over the whole root. Toolbar
 * navigation goes through onBackPressed, which releases the shared video player before navigating
 * up.
 */
package com.dordarex.whisperschina.home.garage.order.journey

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.FragmentJourneyMainBinding
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.service.wvcs.model.JourneyType
import com.dordarex.whisperschina.service.wvcs.model.OrderJourneyDetail
import com.dordarex.whisperschina.widget.video.VideoViewHandler
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ViewIds

class JourneyMainFragment :
    BaseSecondFragment<FragmentJourneyMainBinding>(FragmentJourneyMainBinding::inflate) {

    var opportunityId: String? = null
    /**
     * Chooses between the cover and detail children; it is set only from arguments in onCreate.
     */
    private var readStatus: Boolean = false
    var showFirstUnRead: Boolean = false
    var journeyStatus: Int = -1
    private val journeyViewModel: JourneyViewModel by viewModel()

    /**
     * The view is added last at full size, so it is drawn over the toolbar and the child content.
     */
    fun imagePreview(view: View) {
        binding.root?.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private fun setFragmentContent(journey: OrderJourneyDetail?) {
        Timber.d("setFragmentContent $journey")
        // A null journey leaves whatever child is already shown.
        journey ?: return
        // Once the detail child is shown, later journey updates, such as those after each resume,
        // never swap it back to the cover.
        if (childFragmentManager.findFragmentById(ViewIds.fragmentContainer) is JourneyDetailFragment) return

        val fragment =
            if (journey.journeyType != JourneyType.COMING_SOON && readStatus.not()) {
                JourneyCoverFragment().also {
                    it.previewImageCallBack = this::imagePreview
                }
            } else {
                JourneyDetailFragment().also {
                    it.previewImageCallBack = this::imagePreview
                }
            }
        // Children receive the same arguments, so they can read keys such as opportunityId from
        // it.
        fragment.arguments = arguments
        childFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, fragment)
            .commit()
    }

    private fun setObservers() {
        observeUiAction(journeyViewModel) { action -> handleUiAction(action) }

        journeyViewModel.currentJourney.observe(viewLifecycleOwner) { journey ->
            onCurrentJourneyChanged(journey)
        }
    }

    private fun reloadJourneyConfig() {
        // Unlike the resume fetch, this retry passes true as the fourth argument.
        journeyViewModel.getJourneyConfig(opportunityId, journeyStatus, showFirstUnRead, true)
    }

    override fun onBackPressed() {
        // The player is released before navigateUp so playback does not outlive the screen.
        VideoViewHandler.get().release()
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opportunityId = arguments?.getString("opportunityId")
        // The elvis default covers a null arguments bundle; getInt's default covers a missing key.
        journeyStatus = arguments?.getInt("journeyStatus", -1) ?: -1
        readStatus = arguments?.getBoolean("readStatus", false) ?: false
        showFirstUnRead =
            arguments?.getBoolean("showFirstUnRead", false) ?: false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated $savedInstanceState")
        setToolBar()
        setObservers()
        // fetch the config each time the fragment is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts on every move into RESUMED and is cancelled when the view drops
            // below it, so returning to the screen fetches again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                journeyViewModel.getJourneyConfig(
                    opportunityId,
                    journeyStatus,
                    showFirstUnRead
                )
            }
        }
    }

    private fun setToolBar() {
        binding.toolbar.setNavigationOnClickListener { view -> onToolbarNavigationClick(view) }
    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            is JourneyViewModel.JourneyAction.JourneyLoading -> {
                activity?.setLoading()
            }

            is JourneyViewModel.JourneyAction.JourneyLoadSuccess -> {
                hideErrorView(binding.fragmentContainer)
                activity?.setLoadingFinished()
            }

            is JourneyViewModel.JourneyAction.JourneyLoadError -> {
                activity?.setLoadingFinished()
                // The error view covers the container, and its retry calls reloadJourneyConfig.
                showErrorView(binding.fragmentContainer) {
                    reloadJourneyConfig()
                }
            }

            is GlobalUiAction.ShowErrorToast -> {
                activity?.setLoadingFinished()
                // requireContext throws if the fragment is no longer attached when the toast
                // action arrives.
                requireContext().showToast(action.message)
            }
        }
    }

    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onCurrentJourneyChanged(detail: OrderJourneyDetail?) {
        setFragmentContent(detail)
    }
}
