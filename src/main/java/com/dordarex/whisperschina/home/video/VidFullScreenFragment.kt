/*
 * Shows one video full screen, loading its detail by the id read from the "key_vid" argument.
 * While the view is resumed, initPlayer asks fullScreenViewModel for the detail until videoRecord
 * is set. setObservers sends the view model's UI actions to handleUiAction, which switches the
 * back button, video container, error view and activity loading overlay. On success it keeps the
 * record, sets the cover, plays through the shared VideoViewHandler from the progress cached in
 * videoSharedViewModel, and loads recommendations.
 */
package com.dordarex.whisperschina.home.video

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction
import com.dordarex.whisperschina.widget.video.VideoViewHandler
import kotlinx.coroutines.launch

class VidFullScreenFragment : VideoFullScreenFragment() {

    companion object {
        /**
         * Takes the fragment as a parameter because it lives in the companion; only the four
         * FullScreenAction cases change the UI, and any other action is ignored.
         */
        private fun handleUiAction(fragment: VidFullScreenFragment, action: UiAction) {
            when (action) {
                is FullScreenAction.DetailLoading -> {
                    fragment.binding.ivBack.showUi()
                    fragment.binding.videoContainer.showUi()
                    fragment.hideErrorView(fragment.binding.videoContainer)
                    // canTouch = true leaves the screen touchable, so the back button stays usable
                    // while the detail loads.
                    fragment.activity?.setLoading(canTouch = true)
                }

                is FullScreenAction.DetailLoadComplete -> {
                    fragment.activity?.setLoadingFinished()
                }

                is FullScreenAction.DetailError -> {
                    fragment.binding.ivBack.showUi()
                    fragment.binding.videoContainer.hideUi(View.INVISIBLE)
                    // The retry queries the same mVid again, which brings the flow back to
                    // DetailLoading.
                    fragment.showErrorView(fragment.binding.videoContainer) {
                        fragment.fullScreenViewModel.queryDetail(fragment.mVid)
                    }
                }

                is FullScreenAction.DetailSuccess -> {
                    // Once videoRecord is set, initPlayer stops querying the detail on later
                    // resumes.
                    fragment.videoRecord = action.videoRecord
                    fragment.binding.ivBack.hideUi()
                    fragment.binding.videoContainer.showUi()
                    fragment.binding.videoContainer.setCover(
                        action.videoRecord.cover.orEmpty(),
                        action.videoRecord.getShowDuration(),
                        action.videoRecord.getShowTitle(),
                        fragment.playConfig.showSave,
                        action.videoRecord.isFavorite()
                    )
                    VideoViewHandler.get().play(
                        fragment.binding.videoContainer,
                        action.videoRecord,
                        fragment.playConfig,
                        fragment.videoSharedViewModel?.getCacheProgress(action.videoRecord.uniqueVidKey()) ?: 0L,
                        true
                    )
                    // Recommendations are loaded only after a successful detail, never on an
                    // error.
                    fragment.loadRecommend()
                }

                else -> {}
            }
        }
    }
    /**
     * Stays -1 when the argument is missing, and -1 is still passed to queryDetail.
     */
    private var mVid: Long = -1

    override fun countlyView(): CountlyView {
        return CountCommonView(
            "media",
            "media:tutorialvideofullscreen",
            ""
        )
    }

    override fun initArgument() {
        super.initArgument()
        mVid = arguments?.getLong("key_vid") ?: -1
    }

    override fun initPlayer() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view comes back to RESUMED, so a load that has
            // not succeeded is retried on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (videoRecord == null) {
                    fullScreenViewModel.queryDetail(mVid)
                }
            }
        }
    }

    /**
     * Releases the player held by the VideoViewHandler singleton, not one owned by this fragment.
     */
    override fun releaseVideo() {
        VideoViewHandler.get().release()
    }

    override fun setObservers() {
        super.setObservers()
        observeUiAction(fullScreenViewModel) { action ->
            handleUiAction(this, action)
        }
    }
}
