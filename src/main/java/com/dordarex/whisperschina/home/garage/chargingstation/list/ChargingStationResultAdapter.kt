/*
 * A RecyclerView adapter that shows charging stations with distance, name, connector availability,
 * tags and an optional send-to-car button. submitData replaces the whole list. Tapping a row
 * passes its bean to onItemClick. The send-to-car button finds its bean from the holder's current
 * position and passes it to onSendToCarClick. One adapter-wide flag controls button visibility:
 * onSendToCarVisibleChanged flips it and sends a payload change for every row, so only the button
 * visibility is rebound.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.ItemCharingStationResultListBinding
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import timber.log.Timber
import unnamed.ColorRes
import unnamed.LayoutIds
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7

class ChargingStationResultAdapter : RecyclerView.Adapter<ChargingStationResultAdapter.ViewHolder>() {
    /**
     * Replaced only by submitData and read by position in the bind and click paths.
     */
    private var list: List<ChargingStationBean> = emptyList()
    var onItemClick: ((ChargingStationBean) -> Unit)? = null
    var onSendToCarClick: ((ChargingStationBean) -> Unit)? = null

    /**
     * One value shared by every row, not stored per item.
     */
    private var isSendToCarVisible = false

    inner class ViewHolder(val binding: ItemCharingStationResultListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder; the item is looked up at click time because a recycled holder
            // shows different items over time.
            binding.sendToCar.setOnClickListener(this::onSendToCarButtonClick)
        }

        private fun onSendToCarButtonClick(itemView: View) {
            // The position is NO_POSITION (-1) when the holder is not bound; getOrNull then
            // returns null and the click is ignored.
            val index = bindingAdapterPosition
            val chargingStationItem = list.getOrNull(index)
            if (chargingStationItem != null) {
                onSendToCarClick?.invoke(chargingStationItem)
            }
        }

        fun bindItem(item: ChargingStationBean, isBottom: Boolean = false) {
            // Cleared first because holders are recycled; otherwise a row with a null distance
            // would keep the previous row's text.
            binding.txtDistance.text = ""
            item.distance?.let { distance ->
                binding.txtDistance.text = String.format(
                    BaseApplication.get()
                        .getString(StringResourceIds7.charging_station_distance),
                    distance.toDouble()
                )
            }
            binding.txtName.text = item.name
            binding.chargingStationType.setAvailable(
                item.charge?.totalHpcConnector,
                item.charge?.idleHpcConnector,
                item.charge?.totalDcConnector,
                item.charge?.idleDcConnector,
                item.charge?.totalAcConnector,
                item.charge?.idleAcConnector
            )
            // A null tag list shows no tags, and a tag with a null name shows as an empty tag.
            setTags(item.tagList?.map { it.name ?: "" } ?: emptyList())
            setSendToCarVisibility()
            // The last row hides its bottom divider.
            binding.bottomLine.isVisible = !isBottom
        }

        fun setSendToCarVisibility() {
            Timber.d("setSendToCarVisibility $isSendToCarVisible")
            if (isSendToCarVisible) {
                binding.sendToCar.visibility = View.VISIBLE
            } else {
                binding.sendToCar.visibility = View.GONE
            }
        }

        fun setTags(tags: List<String>) {
            // Clears tags left over from the item this recycled holder showed before.
            binding.tagLayout.removeAllViews()

            val context = binding.tagLayout.context
            for (item in tags) {
                val textView = View.inflate(
                    context,
                    LayoutIds.rr_button_border_with_radius,
                    null
                )

                // Text and color are set only when the inflated root is a TextView, but the view
                // is added either way.
                if (textView is TextView) {
                    textView.isAllCaps = false
                    textView.setTextColor(ResourcesCompat.getColor(context.resources, ColorRes.lightGrey, null))
                    textView.text = item
                }
                // Added before the params are read because the view was inflated without a parent;
                // the cast below needs tagLayout to give it MarginLayoutParams.
                binding.tagLayout.addView(textView)

                val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                // Adds an 8dp gap after each tag.
                params.marginEnd = ScreenUtils.dp2px(context, 8F)
                textView.layoutParams = params
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(list: List<ChargingStationBean>) {
        this.list = list
        // Rebinds every row, since no diff is computed.
        notifyDataSetChanged()
    }

    fun onSendToCarVisibleChanged(visible: Boolean) {
        Timber.d("onSendToCarVisibleChanged $visible")
        // Repeated calls with the same value send no notifications; for example, two non-empty
        // vehicle lists in a row cause only the first to refresh rows.
        if (isSendToCarVisible != visible) {
            isSendToCarVisible = visible
            // Each row is notified with the payload, so the partial-bind overload below runs
            // instead of a full rebind.
            for (i in 0 until itemCount) {
                notifyItemChanged(i, PAYLOAD_S2C)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload bind updates only the button visibility and ignores unknown payloads; an empty
        // payload list falls back to the full two-argument bind through super.
        if (payloads.isNotEmpty()) {
            // Partial update: only the send-to-car button visibility changes
            for (payload in payloads) {
                when (payload) {
                    PAYLOAD_S2C -> {
                        Timber.d("onBindViewHolder payload is $payload")
                        holder.setSendToCarVisibility()
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCharingStationResultListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside the list leaves the holder unchanged; the last index marks the bottom
        // row.
        list.getOrNull(position)?.let { item ->
            holder.bindItem(item, position == list.size - 1)
            // Replaced on every bind so the listener captures the item now shown, not one from an
            // earlier bind.
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun getItemCount() = list.size

    companion object {
        /**
         * Matched by equality in the payload when, so only this exact string triggers the
         * visibility-only bind.
         */
        private const val PAYLOAD_S2C = "onSendToCarVisibleChanged"
    }
}
