/*
 * Shows a list of VehicleBean cards, each displaying either its chosen cover image or, when none
 * is set, its front image on a fog background. submitList replaces the data and sizes a job array
 * with one slot per position. Binding a card without a cover launches a retrying image load in a
 * lazily created main-thread scope and records the job by position. A later bind of that position,
 * a new submitList or stopLoadingFailedVehicleImage cancels it.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.glide.NoQueryGlideUrl
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemCoverSelectVehicleCardBinding
import com.dordarex.whisperschina.extensions.fibonacci
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SelectVehicleUploadCoverAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one current image-load job per list position. It is null until submitList runs, and
     * while it is null, launched jobs are neither recorded nor cancelled by position.
     */
    private var loadVehicleImageJobs: Array<Job?>? = null

    /**
     * Created on the first front-image load. stopLoadingFailedVehicleImage cancels and drops it,
     * so the next load builds a fresh scope.
     */
    private var mainScope: CoroutineScope? = null

    private var vehicles = mutableListOf<VehicleBean>()

    companion object {
        // Two vehicles count as the same item only when they are equal as whole values, so any
        // field change makes them different items rather than a content update.
        val itemCallback = object : DiffUtil.ItemCallback<VehicleBean>() {
            override fun areContentsTheSame(oldItem: VehicleBean, newItem: VehicleBean): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: VehicleBean, newItem: VehicleBean): Boolean {
                return oldItem == newItem
            }
        }
    }

    private fun getItem(position: Int) = vehicles[position]

    override fun getItemCount(): Int {
        return vehicles.size
    }

    inner class VehicleViewHolder(
        private val binding: ItemCoverSelectVehicleCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fetches the image off the main thread and sets it. On any failure it waits 1000 ms times
         * retryTimes.fibonacci() and calls itself with retryTimes + 1. There is no retry cap, so
         * it ends only on success or when the enclosing job is cancelled.
         */
        suspend fun suspendLoadVehicleImage(
            vehicleImageBackImageView: ImageView,
            imageUrl: String,
            retryTimes: Int
        ) {
            Timber.d("suspendLoadVehicleImage $imageUrl")
            // submit().get() blocks until Glide finishes, which is why it runs on the IO
            // dispatcher. The target size comes from the view's last measure.
            val drawable = withContext(Dispatchers.IO) {
                @Suppress("TooGenericExceptionCaught")
                try {
                    Glide.with(vehicleImageBackImageView)
                        .load(imageUrl)
                        .submit(
                            vehicleImageBackImageView.measuredWidth,
                            vehicleImageBackImageView.measuredHeight
                        )
                        .get()
                } catch (e: Exception) {
                    Timber.e("suspendLoadVehicleImage:$e")
                    null
                }
            }

            if (drawable != null) {
                // This runs back on the caller's context, which is the main scope when launched
                // from loadVehicleImage, so the view is touched on the main thread.
                vehicleImageBackImageView.setImageDrawable(drawable)
            } else {
                delay(1_000L * retryTimes.fibonacci())
                suspendLoadVehicleImage(
                    vehicleImageBackImageView,
                    imageUrl,
                    retryTimes + 1
                )
            }
        }

        private fun loadVehicleImage(
            vehicleImageBackImageView: ImageView,
            imageUrl: String?,
            position: Int
        ) {
            // A null URL just clears the view, and no load is started.
            if (imageUrl == null) {
                vehicleImageBackImageView.setImageDrawable(null)
            } else {
                if (mainScope == null) {
                    mainScope = MainScope()
                }

                // Cancels the older load for this position before the new one starts. The new job
                // is stored in the same slot, which must be within the array's size, and
                // submitList sizes the array to match the list.
                loadVehicleImageJobs?.get(position)?.cancel()
                mainScope?.launch {
                    suspendLoadVehicleImage(vehicleImageBackImageView, imageUrl, 0)
                }?.let { job ->
                    loadVehicleImageJobs?.set(position, job)
                }
            }
        }

        fun bind(it: VehicleBean, position: Int) {
            // With a chosen cover, the default car image is made invisible but keeps its layout
            // space, the fog background is removed, and the cover loads through Glide directly
            // instead of the retry loop.
            if (it.coverImageUrl != null) {
                // Display vehicle cover image
                // 设置默认车图，选定封面之后，展示封面
                binding.vehicleImageBack.hideUi(View.INVISIBLE)
                binding.coverImage.showUi()
                binding.garageCard.setBackgroundResource(
                    0
                )
                Glide.with(binding.root.context)
                    .load(NoQueryGlideUrl(it.coverImageUrl))
                    .fitCenter()
                    .into(binding.coverImage)
            } else {
                binding.vehicleImageBack.showUi()
                binding.coverImage.hideUi()
                binding.garageCard.setBackgroundResource(R.drawable.vehicle_fog)
                loadVehicleImage(binding.vehicleImageBack, it.frontImageUrl, position)
            }
            // The VIN is stored as the card's tag, so code reading the view can tell which vehicle
            // it shows.
            binding.garageCard.tag = it.vin
            binding.vehicleNameView.setModelName(
                it.modelName,
                it.blackBadgeIndicator,
                it.subModelName,
                it.nameColor
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCoverSelectVehicleCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VehicleViewHolder(binding)
    }

    /**
     * The safe cast ignores any other holder type; onCreateViewHolder only creates
     * VehicleViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? VehicleViewHolder)?.bind(getItem(position), position)
    }

    /**
     * Cancels every tracked load and then the whole scope, which also stops any untracked jobs
     * launched in it. Later binds recreate the scope, but their jobs are not recorded until
     * submitList runs again.
     */
    fun stopLoadingFailedVehicleImage() {
        Timber.d("stopLoadingFailedVehicleImage")
        loadVehicleImageJobs?.forEach { job -> job?.cancel() }
        loadVehicleImageJobs = null
        mainScope?.cancel()
        mainScope = null
    }

    fun submitList(newVehicles: List<VehicleBean>) {
        // Copies the list, so later changes to the caller's list do not affect the adapter.
        vehicles = newVehicles.toMutableList()
        // Fresh null slots matching the new size. Jobs in the old array are cancelled before
        // being dropped.
        loadVehicleImageJobs?.forEach { job -> job?.cancel() }
        loadVehicleImageJobs = arrayOfNulls(newVehicles.size)
        // A full refresh rebinds every visible row, which starts loads into the new job slots
        // without using the DiffUtil callback.
        notifyDataSetChanged()
    }
}
