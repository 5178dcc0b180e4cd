/*
 * Shows a wall box's version history as a paged list. Paging hands RespWallboxVersionDescVmo items
 * to the adapter. onCreateViewHolder inflates one row binding per holder, and onBindViewHolder
 * passes each loaded item to setupView, which fills the holder's update-time and version
 * TextViews. The companion diffCallback decides which rows stay, move or get rebound when new
 * paging data arrives.
 */
package com.dordarex.whisperschina.home.garage.wallbox.info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dordarex.whisperschina.databinding.ItemWallBoxVersionListBinding
import com.dordarex.whisperschina.model.wallbox.RespWallboxVersionDescVmo

class WallBoxUpdateListAdapter : PagingDataAdapter<RespWallboxVersionDescVmo, WallBoxUpdateListAdapter.PageViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val item = getItem(position)
        // getItem yields null for placeholder positions whose page is not loaded yet, and such
        // rows are left as they were.
        if (item != null) {
            setupView(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(
            ItemWallBoxVersionListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    private fun setupView(holder: PageViewHolder, item: RespWallboxVersionDescVmo) {
        holder.tvUpdateTime.text = item.updateTime
        holder.tvVersionName.text = item.versionInfo
    }


    inner class PageViewHolder(binding: ItemWallBoxVersionListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvUpdateTime = binding.tvUpdateTime
        val tvVersionName = binding.tvVersionName
    }

    companion object {
        var diffCallback: DiffUtil.ItemCallback<RespWallboxVersionDescVmo> = object : DiffUtil.ItemCallback<RespWallboxVersionDescVmo>() {


            // A row's identity rests on updateTime alone, so two versions with the same updateTime
            // are matched as one row and only areContentsTheSame decides whether it is rebound.
            override fun areItemsTheSame(
                oldContent: RespWallboxVersionDescVmo,
                newContent: RespWallboxVersionDescVmo
            ): Boolean =
               oldContent.updateTime == newContent.updateTime

            // Relies on the model's equals, so rows are rebound only when that reports a
            // difference.
            override fun areContentsTheSame(
                oldContent: RespWallboxVersionDescVmo,
                newContent: RespWallboxVersionDescVmo
            ): Boolean =
                oldContent == newContent

        }
    }

}
