/*
 * Shows a welcome cover for an order journey over a looping background video, then moves on to the
 * journey detail screen. The observer fills the title and subtitle from the journey view model,
 * which is shared with the parent fragment. When the journey status is 0, a start button is shown
 * and the user must tap it. For any other status, the detail screen opens by itself after 2.5
 * seconds. Moving on records a tracking event, then replaces this fragment with
 * JourneyDetailFragment.
 */
package com.dordarex.whisperschina.home.garage.order.journey

import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.transition.Fade
import androidx.transition.TransitionSet
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.databinding.FragmentJourneyCoverBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class JourneyCoverFragment :
    BaseSecondFragment<FragmentJourneyCoverBinding>(FragmentJourneyCoverBinding::inflate) {

    /**
     * Handed to the detail fragment in gotoDetail, so it must be set before navigation happens to
     * reach that screen.
     */
    var previewImageCallBack: ((View) -> Unit)? = null

    /**
     * The view model is scoped to the parent fragment, not the activity; parentFragment!! throws
     * if this fragment is not nested in another.
     */
    private val journeyViewModel: JourneyViewModel by activityViewModel(ownerProducer = { parentFragment!! })

    private fun gotoDetail() {
        CountLyCommonEventBuilder(
            "orderConfirmation",
            "garage",
            "garage",
            "garage:orderedDetail",
            "Enter order journey detail page",
        )
            .addSegments(
                "OpportunityID",
                arguments?.getString("opportunityId")?.let { SHAUtil.shaEncrypt(it) },
            )
            .addSegments(
                "Entrance",
                "Ordered detail welcome page",
            )
            .addSegments(
                "modelName",
                arguments?.getString("modelName"),
            )
            .addSegments(
                "modelCode",
                arguments?.getString("modelCode"),
            )
            .addSegments(
                "journeyStatus",
                arguments?.getInt("journeyStatus")?.toString(),
            )
            .build()
            .record()

        JourneyDetailFragment().run {
            previewImageCallBack = this@JourneyCoverFragment.previewImageCallBack
            // Copies this fragment's arguments, or an empty bundle when they are null, so the
            // detail screen receives the same model and status keys plus the animation flag, and
            // this bundle stays unchanged.
            arguments = Bundle(this@JourneyCoverFragment.arguments ?: Bundle()).apply {
                putBoolean("shouldDoAnimation", true)
            }
            // Replacing the container removes this cover, which plays the fade exit transition set
            // in setTransition.
            this@JourneyCoverFragment.parentFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, this).commit()
        }
    }

    private fun gotoDetailDelayed() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2500)
            // withResumed holds the navigation until the view is resumed, and the view-scoped
            // coroutine is cancelled if the view is destroyed first, so no transaction runs on a
            // dead view.
            viewLifecycleOwner.lifecycle.withResumed { gotoDetail() }
        }
    }

    /**
     * A null journey counts as not first, so the start button stays hidden until data arrives.
     */
    private fun isFirstJourney(): Boolean = journeyViewModel.currentJourney.value?.journeyStatus == 0

    private fun setListeners() {
        binding.startJourneyBtn.setOnClickListener {
            gotoDetail()
        }
    }

    private fun setObservers() {
        journeyViewModel.currentJourney.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.title.text = it.notificationTitle ?: ""
            binding.subTitle.text = it.notificationSubTitle ?: ""
            setStartJourneyButton()
            if (!isFirstJourney()) {
                gotoDetailDelayed()
            }
        }
    }

    private fun setSparklingVideoBg() {
        // Plays without requesting audio focus, so sound already playing in other apps is not
        // interrupted.
        binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        // Restarting on completion makes the video loop.
        binding.videoView.setOnCompletionListener { binding.videoView.start() }
        val uriPath = "android.resource://${requireContext().packageName}/${R.raw.potd_bg}"
        binding.videoView.setVideoURI(Uri.parse(uriPath))
        binding.videoView.start()
    }

    private fun setStartJourneyButton() {
        binding.startJourneyBtn.isVisible = isFirstJourney()
    }

    private fun setTransition() {
        exitTransition = TransitionSet().apply {
            addTransition(Fade().setDuration(500).addTarget(binding.root))
        }
    }

    override fun countlyView(): CountlyView {
        return CountCommonView(
            "garage",
            "garage:orderjourneywelcome",
            "garage",
        )
            .addSegments(
                "journeyStatus",
                arguments?.getInt("journeyStatus")?.toString(),
            )
            .addSegments(
                "modelName",
                arguments?.getString("modelName"),
            )
            .addSegments(
                "modelCode",
                arguments?.getString("modelCode"),
            )
    }

    override fun onDestroyView() {
        // Stopped before super.onDestroyView releases the view binding.
        binding.videoView.stopPlayback()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSparklingVideoBg()
        setTransition()
        // Called before any observer emission, so the button starts hidden unless a journey with
        // status 0 is already loaded.
        setStartJourneyButton()
        setListeners()
        setObservers()
    }
}
