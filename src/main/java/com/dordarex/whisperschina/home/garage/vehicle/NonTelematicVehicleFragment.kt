/*
 * Shows the detail screen for a vehicle without telematics: a cover image or, failing that, a side
 * image with a shimmer while it loads, plus a recall banner and a brand logo placed below the
 * bars. When the vehicle or its image changes, setVehicleImage looks up the vehicle by vin in
 * garageStore. A cover URL is shown directly; otherwise the side image goes through Glide, and a
 * failed load starts a coroutine that keeps retrying with growing waits until a drawable arrives.
 * loadVehicleImageJob holds that coroutine so a vehicle change or view destruction can cancel it.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.baseview.VehicleNameView
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.NoQueryGlideUrl
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.VehicleAlbumBinding
import com.dordarex.whisperschina.databinding.VehicleInfoBinding
import com.dordarex.whisperschina.databinding.VehicleNonTelematicBinding
import com.dordarex.whisperschina.databinding.VehicleRsaBinding
import com.dordarex.whisperschina.extensions.fibonacci
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerView
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.utils.NetWorkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import unnamed.StringResourceIds7

class NonTelematicVehicleFragment :
    BaseVehicleDetailFragment<VehicleNonTelematicBinding>(VehicleNonTelematicBinding::inflate) {
    /**
     * At most one retry coroutine is tracked here; it is replaced on each new failure and
     * cancelled in onDestroyView and onVehicleChanged, so a retry for an earlier vehicle or view
     * cannot write into current views.
     */
    private var loadVehicleImageJob: Job? = null

    private fun loadVehicleSideImage(
        image: ImageView,
        loadingView: ShimmerFrameLayout,
        url: String?,
    ) {
        Timber.d("loadVehicleSideImage $url")
        // A null URL loads nothing and never starts the shimmer, so the image view keeps whatever
        // it already showed.
        if (url == null) return
        startShimmer(loadingView)
        val requestBuilder = Glide.with(requireContext()).asDrawable().load(url)
            .placeholderDrawable(PlaceholderType.TypeDownMax)

        requestBuilder.listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // context is null once the fragment is detached; returning false in every case
                // lets Glide itself put the resource into the target.
                if (context == null) return false
                stopShimmer(loadingView)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                if (context == null) return false
                // The toast only appears when the device is offline; other failures go straight to
                // the silent retry.
                if (!NetWorkUtils.isConnected(requireContext())) {
                    showToast(
                        requireContext(),
                        StringResourceIds7.network_error_toast,
                        BlackToast,
                        ScreenUtils.dp2px(context, 10.0f)
                    )
                }

                // Keep retrying in the background until the image loads
                retryLoadVehicleSideImage(image, loadingView, url)
                return false
            }
        }).into(image)
    }

    private fun retryLoadVehicleSideImage(
        image: ImageView,
        loadingView: ShimmerFrameLayout,
        url: String?,
    ) {
        // Cancelling first keeps repeated failures from stacking parallel retry loops; each new
        // job restarts its count at 0.
        loadVehicleImageJob?.cancel()

        loadVehicleImageJob = lifecycleScope.launch {
            suspendLoadVehicleImage(image, loadingView, url, 0)
        }
    }


    private fun setCoverImage(coverImageUrl: String) {
        // Cover and default containers are toggled oppositely here and in setDefaultImage, so only
        // one of them is visible at a time.
        contentViewBinding.defaultImageContainer.hideUi()
        contentViewBinding.coverImageMask.showUi()

        Glide.with(requireContext())
            .asDrawable()
            .load(NoQueryGlideUrl(coverImageUrl))
            .placeholderDrawable(PlaceholderType.TypeCenterMax)
            .into(contentViewBinding.coverImage)
    }


    private fun setDefaultImage(sideImageUrl: String?) {
        contentViewBinding.defaultImageContainer.showUi()
        contentViewBinding.coverImageMask.hideUi()
        loadVehicleSideImage(contentViewBinding.defaultImage, contentViewBinding.loadingEffectView, sideImageUrl)
    }

    private fun setListener() {
        contentViewBinding.recallPill.setOnClickListener {
            pushToRecallHealth()
        }
    }

    private fun setVehicleImage() {
        // Without a vin or a stored vehicle for it, the images are left as they are.
        val vehicle = vin?.let { garageStore.getVehicle(it) } ?: return

        // setCoverImage returns Unit, so the elvis branch runs only when coverImageUrl is null.
        vehicle.coverImageUrl?.let {
            setCoverImage(it)
        } ?: setDefaultImage(vehicle.sideImageUrl)
    }

    private fun startShimmer(loadingView: ShimmerFrameLayout) {
        loadingView.visibility = View.VISIBLE
        loadingView.startShimmer()
    }

    private fun stopShimmer(loadingView: ShimmerFrameLayout) {
        loadingView.stopShimmer()
        loadingView.visibility = View.GONE

    }

    private fun updateBrandLogoLayoutParams() {

        val logo = contentViewBinding.logo
        (logo.layoutParams as ConstraintLayout.LayoutParams)
            .let {
                // Puts the logo 10 dp below the combined action bar and status bar height.
                it.topMargin =
                    requireContext().getActionBarAndStatusBarHeight() + ScreenUtils.dp2px(
                        context,
                        10.0f
                    )
                // The edited params are assigned back so the view picks up the new margin on its
                // next layout.
                logo.layoutParams = it
            }
    }


    /**
     * These overrides hand the base detail fragment the sub-bindings of this layout, so it can
     * fill the shared album, dealer, name, RSA and info sections.
     */
    override val albumBinding: VehicleAlbumBinding
        get() = contentViewBinding.album

    override val dealerView: VDPDealerView
        get() = contentViewBinding.dealers

    override val modelNameView: VehicleNameView
        get() = contentViewBinding.vehicleNameView

    override val rsaViewBinding: VehicleRsaBinding
        get() = contentViewBinding.rsa

    override val vehicleInfoViewBinding: VehicleInfoBinding
        get() = contentViewBinding.vehicleInfo

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled so a pending retry does not set drawables on views of the destroyed binding.
        loadVehicleImageJob?.cancel()
    }

    override fun onVehicleChanged() {
        super.onVehicleChanged()
        // Cancel before reloading, otherwise a retry still running for the old vehicle's URL could
        // overwrite the new vehicle's image.
        loadVehicleImageJob?.cancel()
        setVehicleImage()
    }


    override fun onVehicleImageChanged() {
        super.onVehicleImageChanged()
        // Unlike onVehicleChanged, a running retry job is not cancelled here; it is only replaced
        // if the new side load also fails.
        setVehicleImage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateBrandLogoLayoutParams()
        setListener()
    }


    override fun recallUpdate(exist: Boolean) {

        // The recall layout is visible only while a recall exists.
        if (exist) {
            contentViewBinding.recallLayout.showUi()

        } else {
            contentViewBinding.recallLayout.hideUi()
        }
    }

    override fun setModelName() {
        super.setModelName()

    }

    override fun shouldAnimateNameView(): Boolean {
        return true
    }

    /**
     * Each round loads on the IO dispatcher, then applies the result back on the calling context,
     * which is lifecycleScope's main thread.
     */
    private suspend fun suspendLoadVehicleImage(
        image: ImageView,
        loadingView: ShimmerFrameLayout,
        url: String?,
        retryTimes: Int,
    ) {
        Timber.d("suspendLoadVehicleImage $url $retryTimes")

        // Get the glide drawable
        val drawable = withContext(Dispatchers.IO) {
            // submit().get() blocks the IO thread until Glide finishes; any exception, a failed
            // load included, becomes null and leads to another round.
            return@withContext try {
                // Load at the view's measured size
                Glide.with(image)
                    .load(url)
                    .override(
                        image.measuredWidth,
                        image.measuredHeight
                    )
                    .submit()
                    .get()
            } catch (e: Exception) {
                Timber.e("loadVehicleImage:$e")
                null
            }
        }

        if (drawable != null) {
            stopShimmer(loadingView)
            // Runs after withContext returns, so the view is touched on the main thread.
            image.setImageDrawable(drawable)
        } else {
            // Wait a Fibonacci-growing delay, then try again
            delay(retryTimes.fibonacci() * 1000L)
            // There is no retry cap: the recursion stops only on success or when
            // loadVehicleImageJob is cancelled, which also interrupts the delay.
            suspendLoadVehicleImage(image, loadingView, url, retryTimes + 1)
        }
    }
}
