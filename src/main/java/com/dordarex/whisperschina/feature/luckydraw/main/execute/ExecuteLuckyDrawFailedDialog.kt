/*
 * Shows a full-screen dialog for one gallery item. It loads the item's image URL through Glide and
 * then shows the image, or a default background if the load fails, while the title, message and
 * divider line fade in and slide up. The item is kept in the fragment arguments, and galleryBean
 * rebuilds it from them on every read. onViewCreated wires the clicks, fades in the toolbar and
 * back button, and then starts the load. The Glide callbacks reach the views only through
 * runOnUiThread, and onDestroyView clears any pending request. Download saves the displayed
 * drawable to the album once the parent fragment has obtained storage permission.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.BaseFragment
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.ext.saveImageToAlbum
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fadeIn
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.luckydraw.databinding.DialogExecuteLuckyDrawFailedBinding
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawCountLy
import com.dordarex.whisperschina.service.wcontentcs.model.GalleryBean

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import timber.log.Timber

import unnamed.ColorRes3
import unnamed.DrawableResources8
import unnamed.StringResourceIds3

class ExecuteLuckyDrawFailedDialog() : BaseDialogFragment() {
    /**
     * Stores url, title and message as plain strings under the same keys that the galleryBean
     * getter reads. The no-argument constructor stays available for the fragment manager to use
     * when it recreates the dialog.
     */
    constructor(galleryBean: GalleryBean) : this() {
        arguments = bundleOf("url" to galleryBean.url, "title" to galleryBean.title, "message" to galleryBean.message)
    }

    // Read from arguments, so a dialog that the fragment manager recreates keeps it; onCloseClick
    // is not carried over and stays null then.
    private val galleryBean: GalleryBean
        get() = requireArguments().let { GalleryBean(it.getString("url"), it.getString("title"), it.getString("message")) }

    /**
     * Set in onCreateView, so any access before that throws an uninitialized-property exception.
     */
    lateinit var binding: DialogExecuteLuckyDrawFailedBinding

    private val baseModule: BaseModuleInterface by inject()

    /**
     * Both the close icon and the back button invoke this right after dismiss().
     */
    var onCloseClick: (() -> Unit)? = null

    /**
     * Holds the submitted Glide request so that onDestroyView can clear it. It is null before
     * requestWallpaperImage runs and again after the view is destroyed.
     */
    private var wallpaperTarget: FutureTarget<Drawable>? = null

    override fun background(): Drawable {
        // If the drawable lookup returns null, a solid colour drawable is used instead, so this
        // never returns null.
        return ContextCompat.getDrawable(requireContext(), DrawableResources8.common_background) ?: ColorDrawable(
            ResourcesCompat.getColor(resources, ColorRes3.rr_black, null)
        )
    }

    /**
     * The tracking view uses a fixed view name together with the tab name that baseModule resolves
     * for this dialog.
     */
    override fun countlyView(): CountlyView = LuckyDrawCountLy.showLuckyDrawView(
        "campaign:drawGallery", tabName
    )

    val tabName: String
        get() = baseModule.getTabName(this@ExecuteLuckyDrawFailedDialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogExecuteLuckyDrawFailedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitStatusBar(requireContext(), binding.wallpaperToolbar)
        setListener()
        // The toolbar and back button start fading in at once, while the image loads. The text
        // animations wait until an image or the fallback has been applied.
        buttonFadeIn()
        requestWallpaperImage()
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }
        binding.buttonBack.setOnClickListener {
            onBackButtonClicked(it)
        }
        binding.ivDownload.setOnClickListener {
            onDownloadClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        onCloseClick?.invoke()
    }

    private fun onDownloadClicked(view: View) {
        saveToAlbum()
    }

    private fun saveToAlbum() {
        // Download works only when this dialog is a child of a BaseFragment, because the
        // permission request is launched through that fragment. Otherwise the click does nothing.
        val fragment = parentFragment as? BaseFragment ?: return
        // The bitmap comes from whatever is currently displayed, which includes the default
        // background after a failed load. Before any image is set the drawable is null and a
        // failure toast is shown.
        val imageBitmap = binding.ivWallpaper.drawable?.toBitmap()
        if (imageBitmap == null) {
            showToast(requireContext(), StringResourceIds3.wallpaper_album_download_fail)
            return
        }
        baseModule.let {
            val permission = it.getImageStoragePermission()
            it.launchPermissions(fragment, permission, object : PermissionCallback {
                override fun onGranted() {
                    // Saves as JPEG at quality 100. Each result callback launches in
                    // lifecycleScope, so the toast runs on the main dispatcher and is skipped once
                    // the lifecycle is destroyed.
                    this@ExecuteLuckyDrawFailedDialog.saveImageToAlbum(
                        imageBitmap,
                        Bitmap.CompressFormat.JPEG,
                        100,
                        {
                            lifecycleScope.launch {
                                showToast(requireContext(), StringResourceIds3.wallpaper_album_download_success)
                            }
                        },
                        {
                            lifecycleScope.launch {
                                showToast(requireContext(), StringResourceIds3.wallpaper_album_download_fail)
                            }
                        })
                }
            })
        }
    }

    private fun onBackButtonClicked(view: View) {
        dismiss()
        onCloseClick?.invoke()
    }

    private fun requestWallpaperImage() {
        activity?.setLoading()
        // submit() returns a FutureTarget instead of loading into the ImageView, so the drawable
        // reaches the views only through the listener. The activity loading indicator is shown
        // here and hidden in both callbacks.
        wallpaperTarget = Glide.with(requireContext())
            .load(galleryBean.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    Timber.d("execute lucky draw failed dialog load wallpaper image failed: ${e?.message}")
                    activity?.setLoadingFinished()
                    // Passing null makes applyWallpaperImage fall back to the default background,
                    // so the title and message still appear.
                    showWallpaperImage(null)
                    // Returning false means the listener does not consume the event and Glide
                    // carries on with its normal handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    Timber.d("execute lucky draw failed dialog load wallpaper image success")
                    activity?.setLoadingFinished()
                    showWallpaperImage(resource)
                    return false
                }
            })
            .submit()
    }

    override fun onDestroyView() {
        // The application context: while the activity is being destroyed, Glide refuses its context.
        wallpaperTarget?.let { Glide.with(requireContext().applicationContext).clear(it) }
        wallpaperTarget = null
        super.onDestroyView()
    }

    private fun showWallpaperImage(draw: Drawable?) {
        // When the activity is already gone, the block never runs and nothing is shown.
        activity?.runOnUiThread {
            applyWallpaperImage(draw)
        }
    }

    private fun applyWallpaperImage(draw: Drawable?) {
        // The container becomes visible only at this point, so the layout stays hidden until an
        // image or the fallback is available.
        binding.layoutContainer.showUi()
        val image = draw ?: ContextCompat.getDrawable(requireContext(), DrawableResources8.lucky_draw_wallpaper_default_bg)
        binding.ivWallpaper.setImageDrawable(image)
        binding.ivWallpaper.fadeIn(TRANSLATE_DURATION, interpolator = DecelerateInterpolator())
        showTextAnimation()
    }

    private fun showTextAnimation() {
        binding.apply {
            tvWallpaperTitle.text = galleryBean.title
            tvWallpaperDesc.text = galleryBean.message

            // Title, description and line share the same fade settings, so all three appear
            // together.
            tvWallpaperTitle.fadeIn(TRANSLATE_DURATION, BG_DURATION, DecelerateInterpolator())
            tvWallpaperDesc.fadeIn(TRANSLATE_DURATION, BG_DURATION, DecelerateInterpolator())
            ivWallpaperLine.fadeIn(TRANSLATE_DURATION, BG_DURATION, DecelerateInterpolator())

            // translationYBy moves each view relative to where it is now. The three views rise by
            // 12, 36 and 60 dp, converted to pixels; on a density-3 screen the description moves
            // up 180 px. Each slide takes 500 ms after a 250 ms delay and ends 750 ms after the
            // call.
            binding.tvWallpaperTitle.animate()
                .translationYBy(ScreenUtils.dpTopx(requireContext(), -12f))
                .setDuration(TRANSLATE_DURATION)
                .setStartDelay(BG_DURATION)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            binding.ivWallpaperLine.animate()
                .translationYBy(ScreenUtils.dpTopx(requireContext(), -36f))
                .setDuration(TRANSLATE_DURATION)
                .setStartDelay(BG_DURATION)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            binding.tvWallpaperDesc.animate()
                .translationYBy(ScreenUtils.dpTopx(requireContext(), -60f))
                .setDuration(TRANSLATE_DURATION)
                .setStartDelay(BG_DURATION)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }

    }

    private fun buttonFadeIn() {
        // Takes BG_DURATION, 250 ms, with no dependency on the image load.
        binding.wallpaperToolbar.fadeIn(
            BG_DURATION,
            interpolator = DecelerateInterpolator()
        )
        binding.buttonBack.fadeIn(
            BG_DURATION,
            interpolator = DecelerateInterpolator()
        )
    }

    companion object {
        /**
         * Both durations are in milliseconds. BG_DURATION also serves as the start delay for the
         * text slides.
         */
        const val BG_DURATION = 250L
        const val TRANSLATE_DURATION = 500L
    }
}
