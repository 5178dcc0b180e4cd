/*
 * Lists vehicles as pages of images through a ListAdapter whose diff compares vehicle ids and
 * update times. Each bound row shows either the personalized cover image or the default side-view
 * image, and Glide loads whichever is chosen.
 */
package com.dordarex.whisperschina.feature.sendtocar

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dordarex.whisperschina.core.base.glide.NoQueryGlideUrl
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.sendtocar.databinding.ListItemVehicleBinding
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

class VehiclesAdapter : ListAdapter<VehicleBean, VehiclesAdapter.VH>(diffCallback) {
    companion object {
        /**
         * Items match by id. Their contents count as unchanged while updateTime is equal, so a
         * vehicle whose other fields change under the same updateTime is not rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<VehicleBean>() {
            override fun areItemsTheSame(oldItem: VehicleBean, newItem: VehicleBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: VehicleBean, newItem: VehicleBean): Boolean {
                return oldItem.id == newItem.id && oldItem.updateTime == newItem.updateTime
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ListItemVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A null item leaves the recycled holder showing whatever it was bound to before.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class VH(private val binding: ListItemVehicleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VehicleBean) {
            // Both containers are set on every bind because holders are recycled, and a reused row
            // would otherwise keep the previous vehicle's layout.
            if (item.coverImageUrl != null) {
                binding.defaultVehicle.hideUi()
                binding.personalizedVehicle.showUi()
                Glide.with(binding.personalizedSideImage.context).load(NoQueryGlideUrl(item.coverImageUrl)).fitCenter().placeholderDrawable(PlaceholderType.TypeCenterMin).into(binding.personalizedSideImage)
            } else {
                binding.defaultVehicle.showUi()
                binding.personalizedVehicle.hideUi()
                // Both listener methods return false, so Glide still handles the failure or sets
                // the drawable on the target itself. On success the side image is also made fully
                // opaque.
                Glide.with(binding.root.context).load(item.sideViewImageUrl).fitCenter().placeholderDrawable(PlaceholderType.TypeCenterMaxWithoutShadow).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sideImage.alpha = 1f
                        return false
                    }
                }).into(binding.sideImage)
            }
        }
    }
}
