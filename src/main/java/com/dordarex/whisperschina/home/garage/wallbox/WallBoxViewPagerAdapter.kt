/*
 * Binds a list of wall box records to item cards through ListAdapter and DiffUtil. When a new list
 * is submitted, items are matched by serial number and their contents compared with equals, so
 * only changed cards are rebound. A full bind maps the item's status onto the icon, card
 * background, title colour and detail button. It then wires both the card frame and the button to
 * the shared onItemClick callback. Binds that carry payloads skip all of this and only forward
 * offset-change notices to the holder.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemWallBoxFragmentListBinding
import com.dordarex.whisperschina.model.wallbox.WallBoxBean
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.R

/**
 * The callback receives the adapter position captured at bind time, together with the item bound
 * at that position.
 */
typealias OnItemClick = (position: Int, data: WallBoxBean) -> Unit

class WallBoxViewPagerAdapter : ListAdapter<WallBoxBean, WallBoxViewPagerAdapter.VehicleViewHolder>(itemCallback) {

    /**
     * Set by the owner; while it is null, taps on a card or its button do nothing.
     */
    var onItemClick: OnItemClick? = null

    companion object {

        /**
         * Serial number is the identity key: two beans with the same serial but different fields
         * count as one card whose content changed, so it is rebound in place rather than removed
         * and reinserted.
         */
        val itemCallback = object : DiffUtil.ItemCallback<WallBoxBean>() {
            override fun areItemsTheSame(oldItem: WallBoxBean, newItem: WallBoxBean): Boolean =
                oldItem.serialNumber == newItem.serialNumber

            override fun areContentsTheSame(oldItem: WallBoxBean, newItem: WallBoxBean): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Keeps direct references to the inflated binding's views so each bind reuses them instead of
     * looking them up again.
     */
    inner class VehicleViewHolder(binding: ItemWallBoxFragmentListBinding) : RecyclerView.ViewHolder(binding.root) {
        val ivTypeCharging: ImageView = binding.ivTypeCharging
        val tvWallBoxName: TextView = binding.tvWallBoxName
        val tvChargingModeDesc: TextView = binding.tvChargingModeDesc
        val tvChargingModeTitle: TextView = binding.tvChargingModeTitle
        val btnDetail: Button = binding.btnDetail
        val rlBottom: RelativeLayout = binding.rlBottom
        val frameClickArea: FrameLayout = binding.frame
        fun onRefreshLayoutOffsetChanged() {

        }
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind; the base class routes this call to the
            // two-argument onBindViewHolder below.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial rebind: only offset-change payloads are handled
            payloads.forEach {
                if (it is OffsetChangePayload) {
                    holder.onRefreshLayoutOffsetChanged()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val curData = getItem(position)
        curData.run {
            // Recycled holders keep their old drawables, so every status branch sets both the icon
            // and the bottom background. For example, CHARGING gets the charging icon and charging
            // background, OFFLINE and ERROR share the offline icon, and any other status gets the
            // idle icon.
            when(wallboxStatus){
                WallBoxStatus.CHARGING ->{
                    holder.ivTypeCharging.setBackgroundResource(R.drawable.ic_wall_box_mode_charging)
                    holder.rlBottom.setBackgroundResource(R.drawable.ic_wall_box_status_charging_back)
                }
                WallBoxStatus.OFFLINE,WallBoxStatus.ERROR ->{
                    holder.ivTypeCharging.setBackgroundResource(R.drawable.ic_wall_box_offline)
                    holder.rlBottom.setBackgroundResource(R.drawable.ic_wall_box_status_back)
                }
                else ->{
                    holder.ivTypeCharging.setBackgroundResource(R.drawable.ic_wall_box_idle)
                    holder.rlBottom.setBackgroundResource(R.drawable.ic_wall_box_status_back)
                }
            }
            holder.tvWallBoxName.text = wallboxName
            holder.tvChargingModeDesc.text = wallboxStatusDescription
            holder.tvChargingModeTitle.text = wallboxStatusTag
            // The button is set on every branch for the same recycling reason: ERROR hides it,
            // OFFLINE shows it with the check-out label, and every other status shows it with the
            // detail label.
            when(wallboxStatus){
                WallBoxStatus.ERROR ->{
                    holder.btnDetail.hideUi()
                }
                WallBoxStatus.OFFLINE ->{
                    holder.btnDetail.showUi()
                    holder.btnDetail.text=holder.itemView.context.getString(R.string.wall_box_check_out)
                }
                else ->{
                    holder.btnDetail.showUi()
                    holder.btnDetail.text=holder.itemView.context.getString(R.string.wall_box_detail)
                }
            }
            // Only CHARGING tints the title fuchsia; the else branch restores white so a recycled
            // card does not keep the previous item's colour.
            if (wallboxStatus==WallBoxStatus.CHARGING){
                holder.tvChargingModeTitle.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.rr_fuchsia_light))
            }else{
                holder.tvChargingModeTitle.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.white))
            }
            // The frame and the detail button report the same position and item, so the owner
            // cannot tell which one was tapped.
            holder.frameClickArea.setOnClickListener { this@WallBoxViewPagerAdapter.onItemClick?.invoke(position, curData) }
            holder.btnDetail.setOnClickListener { this@WallBoxViewPagerAdapter.onItemClick?.invoke(position, curData) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(
            ItemWallBoxFragmentListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
