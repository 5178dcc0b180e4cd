/*
 * Shows invitation entries in a RecyclerView, with each row showing a cover image, a headline and,
 * when present, a date and a city. Lists passed to submitList go to an AsyncListDiffer, which
 * diffs them against the current list using DIFF_CALLBACK and posts the row updates. getItemCount
 * and getItem both read the differ's current list. Row clicks are mapped back to their model
 * through the holder's adapter position and passed to onItemClick if it is set.
 */
package com.dordarex.whisperschina.home.profile.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutInvitationItemBinding
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationItemModel

// 请帖适配器
class InvitationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Two entries are the same row when their registrationId matches, so a new headline under
         * the same id rebinds that row instead of removing and inserting it. Whole-object equality
         * decides whether a rebind is needed.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<InvitationItemModel> =
            object : DiffUtil.ItemCallback<InvitationItemModel>() {
                override fun areItemsTheSame(
                    oldItem: InvitationItemModel,
                    newItem: InvitationItemModel,
                ): Boolean =
                    oldItem.registrationId == newItem.registrationId

                override fun areContentsTheSame(
                    oldItem: InvitationItemModel,
                    newItem: InvitationItemModel,
                ): Boolean =
                    oldItem == newItem
            }
    }

    /**
     * Read at click time, so the owner can set or replace it after holders already exist.
     */
    var onItemClick: ((InvitationItemModel) -> Unit)? = null

    private val mDiffer = AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * Returns null instead of throwing for positions outside the current list. One such position
     * is RecyclerView.NO_POSITION (-1), which a holder reports after its row has been removed.
     */
    fun getItem(position: Int): InvitationItemModel? {
        return if (position in 0 until itemCount) {
            mDiffer.currentList[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        (holder as? MyViewHolder)?.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInvitationItemBinding.inflate(
            LayoutInflater.from(
                parent.context,
            ), parent, false,
        )
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(
        val binding: LayoutInvitationItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once, when the holder is created, not on each bind. It looks up
            // the item at click time, so a recycled holder reports the row it shows now.
            binding.root.setOnClickListener {
                onItemClicked(
                    this,
                    this@InvitationListAdapter,
                    it,
                )
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onItemClicked(holder: MyViewHolder, adapter: InvitationListAdapter, v: View) {
            val position = holder.bindingAdapterPosition
            adapter.getItem(position)?.let { item ->
                adapter.onItemClick?.invoke(item)
            }
        }

        fun bind(item: InvitationItemModel) {
            Glide.with(binding.ivEventCover.context)
                .load(item.invitationBackgroundImage)
                .fitCenter()
                .placeholderDrawable(PlaceholderType.TypeCenterMax)
                .into(binding.ivEventCover)
            binding.tvEventTitle.text = item.invitationHeadLine
            // Both branches set visibility because holders are reused. A row without a date must
            // hide a view that an earlier row may have shown, and a row with one must show it
            // again.
            if (item.activityDate.isNullOrEmpty()) {
                binding.tvActivityDate.hideUi()
            } else {
                binding.tvActivityDate.showUi()
                binding.tvActivityDate.text = item.activityDate
            }
            if (item.city.isNullOrEmpty()) {
                binding.tvActivityCity.hideUi()
            } else {
                binding.tvActivityCity.showUi()
                binding.tvActivityCity.text = item.city
            }
        }
    }

    /**
     * The differ keeps the given list as its current list, so the caller must not change that list
     * afterwards.
     */
    fun submitList(invitationList: List<InvitationItemModel>) {
        mDiffer.submitList(invitationList)
    }
}
