/*
 * Shows a list of members as avatar rows. Lists given to submitList are diffed by ListAdapter on a
 * background thread using differCallback, and only changed rows are rebound. Each row holds only
 * an avatar image, which bind loads through Glide or clears when the member has no avatar URL.
 */
package com.dordarex.whisperschina.home.homepage.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.databinding.ListItemMemberBinding
import com.dordarex.whisperschina.model.bean.Member

class MemberListAdapter : ListAdapter<Member, MemberListAdapter.MemberHolder>(differCallback) {

    companion object {
        val differCallback = object : DiffUtil.ItemCallback<Member>() {
            override fun areItemsTheSame(oldItem: Member, newItem: Member): Boolean {
                // Rows with the same nid count as one item, so a reordered list moves existing
                // rows instead of removing and re-adding them.
                return oldItem.nid == newItem.nid
            }

            // Contents compare nid and avatar, so an avatar change under the same nid rebinds.
            override fun areContentsTheSame(oldItem: Member, newItem: Member): Boolean {
                return oldItem.nid == newItem.nid && oldItem.avatar == newItem.avatar
            }
        }
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        // Inflating with attachToParent false lets RecyclerView attach the row itself. Each holder
        // gets its own binding, which bind reuses whenever the row is recycled.
        return MemberHolder(
            ListItemMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MemberHolder(val binding: ListItemMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Member) {
            // A null or empty avatar makes no load, and the view's previous image is cleared.
            if (!TextUtils.isEmpty(item.avatar)) {
                // Loading into a view cancels any earlier Glide request on it, so a recycled row
                // never shows a late image from a previous member.
                Glide.with(itemView.context)
                    .load(item.avatar)
                    .fitCenter()
                    .into(binding.memberAvatar)
            } else {
                Glide.with(itemView.context).clear(binding.memberAvatar)
            }
        }
    }
}
