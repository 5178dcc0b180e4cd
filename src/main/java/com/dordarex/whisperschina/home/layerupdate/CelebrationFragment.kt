/*
 * Plays a bundled celebration video scaled to fill its view, and reveals the bottom action layout
 * 13 seconds after setup. When playback completes it extracts a frame, so later resumes show that
 * still image instead of restarting. Close, back and the experience button either navigate back or
 * to the garage page, or, when opened with forceRefresh, run getProfile, then checkLayer on
 * QueryProfileSuccess, then on QueryLayerUpdateSuccess reload Koin modules and restart
 * HomeActivity. Lifecycle callbacks keep the playback position, the timer and HomeActivity's
 * video-playing flag in step.
 */
package com.dordarex.whisperschina.home.layerupdate

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.LayerConceptView
import com.dordarex.whisperschina.common.countly.LayerUpdateEvent
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentCelebrationBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.store.GeTuiPushStore
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class CelebrationFragment : BaseSecondFragment<FragmentCelebrationBinding>(FragmentCelebrationBinding::inflate) {

    private val layerUpdateViewModel: LayerUpdateViewModel by viewModel()

    /**
     * Read from arguments in onCreate; when true, back and close start the profile refresh chain
     * instead of popping, and HomeActivity is flagged as playing the video for this view's
     * lifetime.
     */
    private var forceRefresh = false

    private var timer: Timer? = null

    /**
     * Set only in onVideoCompleted; pauseMillSeconds holds the position saved in onPause until
     * onVideoPrepared seeks to it and clears it.
     */
    private var lastFrameBitmap: Bitmap? = null
    private var pauseMillSeconds: Int? = null

    /**
     * When true, the analytics view is tagged with the "notification" source.
     */
    private var messageCenter = false

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Once true, onResume shows lastFrameBitmap instead of starting the video again.
     */
    private var playFinish = false

    override fun countlyView(): CountlyView = LayerConceptView.CelebrationView(
        LayerUpdateViewModel.getLayer().orEmpty(),
        if (messageCenter) "notification" else null,
    )

    override fun shouldHandleBackPressed(): Boolean = true

    /**
     * Follows the same branch as the close button, but records no CancelEvent.
     */
    override fun onBackPressed() {
        if (forceRefresh) {
            experienceNowTapped()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { forceRefresh = it.getBoolean("forceRefresh") }
        arguments?.let { messageCenter = it.getBoolean("messageCenter") }
    }

    /**
     * Cancelling the timer stops a pending reveal task from touching the binding after the view is
     * gone; the HomeActivity flag is reset only in the case where onViewCreated set it.
     */
    override fun onDestroyView() {
        binding.videoView.stopPlayback()
        super.onDestroyView()
        timer?.cancel()
        timer = null

        if (forceRefresh) {
            (activity as? HomeActivity)?.setLayerUpdateVideoPlaying(false)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.drawingCache
        // The position is saved only while playing, so a finished video leaves it null;
        // mediaPlayer is null until the first prepare, which also leaves it null.
        if (binding.videoView.isPlaying) {
            pauseMillSeconds = mediaPlayer?.currentPosition
        }
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display, right after initPlayer has already called start.
        if (!playFinish) {
            binding.videoView.start()
        } else {
            showLastFrame()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()
        binding.buttonClose.fitStatusBar(requireContext())

        LayerUpdateViewModel.clearStateShowCelebration()

        observeUiAction(layerUpdateViewModel) {
            handleUiAction(it)
        }

        binding.buttonClose.setOnClickListener { onCloseClicked(it) }
        binding.btnExperience.setOnClickListener { onExperienceClicked(it) }

        if (forceRefresh) {
            (activity as? HomeActivity)?.setLayerUpdateVideoPlaying(true)
            val pushBundle = GeTuiPushStore.getPushBundle()
            val notificationExtraActionBean: NotificationExtraActionBean? = pushBundle?.getParcelable("notificationExtraActionBean")
            // Clear the pending push once it has led to this celebration screen
            if (notificationExtraActionBean?.screen == "layerupdate" &&
                notificationExtraActionBean?.subscreen == "fromProspectToOwner"
            ) {
                GeTuiPushStore.setPushBundle(null)
            }
        }
    }

    private fun initPlayer() {
        // Addresses the raw resource through an android.resource URI so VideoView and
        // MediaMetadataRetriever can open it like any other source.
        val uri = Uri.parse("android.resource://${requireContext().packageName}/${R.raw.celebration}")
        binding.videoView.setVideoURI(uri)
        binding.videoView.start()
        binding.videoView.setOnPreparedListener { onVideoPrepared(it) }
        binding.videoView.setOnCompletionListener { onVideoCompleted(it) }
        startTimer()
    }

    private fun showLastFrame() {
        lastFrameBitmap?.let {
            binding.videoView.hideUi(View.INVISIBLE)
            binding.previewImageView.showUi()
            binding.previewImageView.setImageBitmap(it)
        }
    }

    /**
     * The duration metadata is in milliseconds and getFrameAtTime takes microseconds, so 15000 ms
     * becomes 15,000,000 µs and OPTION_CLOSEST returns the frame nearest the end. Missing metadata
     * yields time 0, the first frame; a non-numeric value throws from toLong. The retriever is
     * released in finally on every path.
     */
    private fun getLastFrame(): Bitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            val uri = Uri.parse("android.resource://${requireContext().packageName}/${R.raw.celebration}")
            mediaMetadataRetriever.setDataSource(context, uri)
            val metaDataKeyDurationString =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val seconds: Long =
                (metaDataKeyDurationString?.toLong() ?: 0L) * 1000
            return mediaMetadataRetriever.getFrameAtTime(seconds, MediaMetadataRetriever.OPTION_CLOSEST)
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    private fun onVideoPrepared(it: MediaPlayer) {
        mediaPlayer = it
        // After a pause the surface is recreated and the video prepared again, so this seek
        // restores the saved position.
        pauseMillSeconds?.let {
            mediaPlayer?.seekTo(it.toLong(), MediaPlayer.SEEK_CLOSEST_SYNC)
            pauseMillSeconds = null
        }

        //video宽高
        val videoRatio = it.videoWidth.toFloat() / it.videoHeight
        //VideoView宽高
        val layoutRatio = binding.videoView.width.toFloat() / binding.videoView.height
        // Scales the view along one axis so the video covers it. Example: video 1.0 in a 0.5 view
        // gives ratio 2, so scaleX is 2; video 0.5 in a 1.0 view gives ratio 0.5, so scaleY is 1 /
        // 0.5 = 2.
        val ratio = videoRatio / layoutRatio
        // 若视频宽高比不小于VideoView宽高比，视图宽度放大
        if (ratio >= 1f) {
            binding.videoView.scaleX = ratio
        }
        // 否则视图高度放大
        else {
            binding.videoView.scaleY = 1f / ratio
        }
        // The view's background stays until the first video frame is rendered, then turns
        // transparent; returning true marks every info event as handled.
        it.setOnInfoListener { mediaPlayer, what, extra ->
            if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                binding.videoView.setBackgroundColor(Color.TRANSPARENT)
            }
            true
        }

    }

    /**
     * Grabs the frame now so that a later onResume can show it through showLastFrame.
     */
    private fun onVideoCompleted(it: MediaPlayer) {
        playFinish = true
        lastFrameBitmap = getLastFrame()
    }

    /**
     * TimerTask runs on the Timer's own thread, so the UI change is posted to Main; runBlocking
     * holds the timer thread until showUi has run. The delay is 13000 ms after initPlayer.
     */
    private fun startTimer() {
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    runBlocking {
                        withContext(Dispatchers.Main) {
                            binding.layoutBottom.showUi()
                        }
                    }
                }
            }, 13000L)
        }
    }

    /**
     * Success results move the refresh chain on: a profile result triggers checkLayer, and a layer
     * result finishes with refreshHomeActivity. Either failure ends the loading indicator that
     * experienceNowTapped started and shows the error.
     */
    private fun handleUiAction(action: UiAction) {
        when (action) {
            is LayerUpdateViewModel.LayerUpdateAction.QueryLayerUpdateSuccess -> {
                refreshHomeActivity()
            }

            is LayerUpdateViewModel.LayerUpdateAction.QueryLayerUpdateFail -> {
                activity?.setLoadingFinished()
                context.showToast(action.error)
            }

            is LayerUpdateViewModel.LayerUpdateAction.QueryProfileSuccess -> {
                layerUpdateViewModel.checkLayer()
            }

            is LayerUpdateViewModel.LayerUpdateAction.QueryProfileFail -> {
                activity?.setLoadingFinished()
                context.showToast(action.error)
            }
        }
    }

    /**
     * Navigation runs first, then the cancel event is recorded with the current layer, or an empty
     * string when none is set.
     */
    private fun onCloseClicked(it: View) {
        if (forceRefresh) {
            experienceNowTapped()
        } else {
            findNavController().popBackStack()
        }

        val layer = LayerUpdateViewModel.getLayer().orEmpty()
        LayerUpdateEvent.CancelEvent(layer).record()
    }

    private fun onExperienceClicked(it: View) {
        experienceNowTapped()

        val layer = LayerUpdateViewModel.getLayer().orEmpty()
        LayerUpdateEvent.ExploredEvent(layer).record()
    }

    /**
     * With forceRefresh, shows a loading state and starts the profile query whose result arrives
     * through handleUiAction; otherwise both HomeActivity calls run only if the host is a
     * HomeActivity.
     */
    private fun experienceNowTapped() {
        if (forceRefresh) {
            activity?.setLoading()
            layerUpdateViewModel.getProfile()
        } else {
            (activity as? HomeActivity)?.popToRootFragment()
            (activity as? HomeActivity)?.jumpToGaragePage()
        }
    }

    /**
     * Reloads the Koin modules, then replaces the current activity with a fresh HomeActivity
     * opened on navIndex 1. The application context builds the intent; the fragment's
     * startActivity launches it.
     */
    private fun refreshHomeActivity() {
        activity?.setLoadingFinished()
        BaseApplication.get().reloadKoinModules()
        findNavController().popBackStack()
        activity?.finish()
        val intent = Intent(BaseApplication.get(), HomeActivity::class.java)
            .putExtra("navIndex", 1)
        startActivity(intent)
    }

}
