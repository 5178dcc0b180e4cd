/*
 * Shows a list of Dealer records in a RecyclerView, choosing one of five row layouts per dealer.
 * The choice depends on which of its showroom and aftersales details are present. When both are
 * present, it depends on splitType or on whether the two addresses share country, state and city.
 * setDataList replaces the held list and splitType together and redraws every row, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read the same state.
 * onCreateViewHolder maps each view type to a holder class, and onBindViewHolder decides what to
 * fill by testing that class rather than the view type.
 */
package com.dordarex.whisperschina.home.garage.dealer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemDealerDifferentShowListBinding
import com.dordarex.whisperschina.databinding.ItemDealerFragmentListBinding
import com.dordarex.whisperschina.databinding.ItemDealerFragmentNoDataListBinding
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCity
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCountry
import com.dordarex.whisperschina.service.wvcs.model.getPreferredState

class DealerListRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder sends
     * TYPE_NO_SHOWROOM_OWNER, TYPE_UNKNOWN and any other value to the company-only layout.
     */
    companion object {
        private const val TYPE_ONE_OWNERSHIP = 1
        private const val TYPE_ONE_SHOWROOM = 0
        private const val TYPE_DIFFERENT_SHOWROOM_OWNERSHIP = 2
        private const val TYPE_SAME_SHOWROOM_OWNERSHIP = 3
        private const val TYPE_NO_SHOWROOM_OWNER = 4
        private const val TYPE_UNKNOWN = 5
    }

    /**
     * Held list that only setDataList changes; both binding and click handling index into it by
     * adapter position.
     */
    private val dealers = ArrayList<Dealer>()

    /**
     * Receives the clicked row's position and its dealer; while it is null, clicks do nothing.
     */
    var onItemClick: ((Int, Dealer) -> Unit)? = null

    /**
     * Example: a dealer with both details, splitType 0, and addresses equal in country, state and
     * city gets TYPE_SAME_SHOWROOM_OWNERSHIP, while a different city alone gives
     * TYPE_DIFFERENT_SHOWROOM_OWNERSHIP.
     */
    override fun getItemViewType(position: Int): Int {
        val dealer = dealers[position]
        return when {
            dealer.aftersalesDetails == null && dealer.showroomDetails != null -> TYPE_ONE_SHOWROOM
            dealer.aftersalesDetails != null && dealer.showroomDetails == null -> TYPE_ONE_OWNERSHIP
            dealer.aftersalesDetails != null && dealer.showroomDetails != null -> {
                // splitType 1 or 2 forces one side; otherwise the two addresses decide
                when (splitType) {
                    1 -> {
                        TYPE_ONE_SHOWROOM
                    }
                    2 -> {
                        TYPE_ONE_OWNERSHIP
                    }
                    else -> {

                        val showRoomAddress = dealer.showroomDetails?.address
                        val ownerAddress = dealer.aftersalesDetails?.address

                        // The comparisons are null-safe. If both addresses are null, all three
                        // parts are null on each side and the dealer counts as same location. A
                        // null address also matches one whose country, state and city are all
                        // null.
                        if ((showRoomAddress?.getPreferredCountry() == ownerAddress?.getPreferredCountry()) &&
                            (showRoomAddress?.getPreferredState() == ownerAddress?.getPreferredState()) &&
                            (showRoomAddress?.getPreferredCity() == ownerAddress?.getPreferredCity())
                        ) {
                            TYPE_SAME_SHOWROOM_OWNERSHIP
                        } else {
                            TYPE_DIFFERENT_SHOWROOM_OWNERSHIP
                        }
                    }
                }
            }
            dealer.aftersalesDetails == null && dealer.showroomDetails == null -> {
                TYPE_NO_SHOWROOM_OWNER
            }
            else -> { TYPE_UNKNOWN }
        }
    }

    override fun getItemCount(): Int =
        dealers.size

    /**
     * Three types share ItemDealerFragmentListBinding and differ only in holder class, which is
     * what onBindViewHolder tests to decide which badges to show.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ONE_SHOWROOM -> {
                ShowroomViewHolder(
                    ItemDealerFragmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            TYPE_ONE_OWNERSHIP -> {
                OwnerShipViewHolder(
                    ItemDealerFragmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            TYPE_DIFFERENT_SHOWROOM_OWNERSHIP -> {
                ShowroomOwnerDiffStreetHolder(
                    ItemDealerDifferentShowListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            TYPE_SAME_SHOWROOM_OWNERSHIP -> {
                ShowroomOwnerSameStreetHolder(
                    ItemDealerFragmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                ShowCompanyHolder(
                    ItemDealerFragmentNoDataListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    /**
     * Starts at 0 and is read by getItemViewType only for dealers with both details; any value
     * other than 1 or 2 falls through to the address comparison.
     */
    private var splitType = 0

    /**
     * splitType is stored before notifyDataSetChanged so the redraw computes view types with the
     * new value. The elements are copied into dealers, so later adds or removals on values do not
     * reach the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(values: List<Dealer>, splitType: Int) {
        this.splitType = splitType
        dealers.clear()
        dealers.addAll(values)
        notifyDataSetChanged()
    }

    /**
     * Company names are upper-cased. A missing city or country becomes a single space, so a row
     * with no usable address shows only the separator surrounded by spaces.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dealer = dealers[position]
        if (holder is ShowroomViewHolder) {
            holder.tvCompanyName.text = dealer.getPreferredCompanyName()?.uppercase()

            val city = dealer.showroomDetails?.address?.getPreferredCity() ?: " "
            val country = dealer.showroomDetails?.address?.getPreferredCountry() ?: " "
            val locationText = "$city | $country"

            holder.tvCity.text = locationText
            holder.tvShowroomType.showUi()
            holder.tvOwnershipType.hideUi()
        } else if (holder is OwnerShipViewHolder) {
            holder.tvCompanyName.text = dealer.getPreferredCompanyName()?.uppercase()

            val city = dealer.aftersalesDetails?.address?.getPreferredCity() ?: " "
            val country = dealer.aftersalesDetails?.address?.getPreferredCountry() ?: " "
            val locationText = "$city | $country"

            holder.tvCity.text = locationText
            holder.tvShowroomType.hideUi()
            holder.tvOwnershipType.showUi()
        } else if (holder is ShowroomOwnerSameStreetHolder) {
            holder.tvCompanyName.text = dealer.getPreferredCompanyName()?.uppercase()

            val city = dealer.showroomDetails?.address?.getPreferredCity() ?: " "
            val country = dealer.showroomDetails?.address?.getPreferredCountry() ?: " "
            val locationText = "$city | $country"

            holder.tvCity.text = locationText
            holder.tvShowroomType.showUi()
            holder.tvOwnershipType.showUi()
        } else if (holder is ShowroomOwnerDiffStreetHolder) {
            holder.tvCompanyName.text = dealer.getPreferredCompanyName()?.uppercase()
            val city = dealer.showroomDetails?.address?.getPreferredCity() ?: " "
            val country = dealer.showroomDetails?.address?.getPreferredCountry() ?: " "
            holder.tvCity.text = "$city | $country"

            val ownerCity = dealer.aftersalesDetails?.address?.getPreferredCity() ?: " "
            val ownerCountry = dealer.aftersalesDetails?.address?.getPreferredCountry() ?: " "
            val ownerLocationText = "$ownerCity | $ownerCountry"

            holder.tvOwnerCity.text = ownerLocationText
        } else if (holder is ShowCompanyHolder) {
            holder.tvCompanyName.text = dealer.getPreferredCompanyName()?.uppercase()
        }
    }

    /**
     * Inner class so the click listener can read dealers and onItemClick from the adapter. The
     * position is checked against NO_POSITION, because a click can arrive while the row has no
     * binding position, and indexing dealers then would fail.
     */
    open inner class DealerItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                val position = this.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(position, dealers[position])
                }
            }
        }
    }

    /**
     * Exposes the views of the shared list layout; ShowroomOwnerSameStreetHolder and
     * OwnerShipViewHolder hold the same four fields over the same binding type.
     */
    inner class ShowroomViewHolder(binding: ItemDealerFragmentListBinding) : DealerItemHolder(binding.root) {
        val tvCompanyName: TextView = binding.tvCompanyName
        val tvCity: TextView = binding.tvDealerCity
        val tvShowroomType: TextView = binding.tvShowroomType
        val tvOwnershipType: TextView = binding.tvOwnershipType
    }
    inner class ShowroomOwnerSameStreetHolder(binding: ItemDealerFragmentListBinding) : DealerItemHolder(binding.root) {
        val tvCompanyName: TextView = binding.tvCompanyName
        val tvCity: TextView = binding.tvDealerCity
        val tvShowroomType: TextView = binding.tvShowroomType
        val tvOwnershipType: TextView = binding.tvOwnershipType
    }

    /**
     * Uses the two-location layout, whose extra city view carries the aftersales address.
     */
    inner class ShowroomOwnerDiffStreetHolder(binding: ItemDealerDifferentShowListBinding) : DealerItemHolder(binding.root) {
        val tvCompanyName: TextView = binding.tvCompanyName
        val tvCity: TextView = binding.tvDealerCity
        val tvOwnerCity: TextView = binding.tvDealerOwnerCity
    }

    inner class OwnerShipViewHolder(binding: ItemDealerFragmentListBinding) : DealerItemHolder(binding.root) {
        val tvCompanyName: TextView = binding.tvCompanyName
        val tvCity: TextView = binding.tvDealerCity
        val tvShowroomType: TextView = binding.tvShowroomType
        val tvOwnershipType: TextView = binding.tvOwnershipType
    }

    /**
     * Uses the layout that carries only a company name.
     */
    inner class ShowCompanyHolder(binding: ItemDealerFragmentNoDataListBinding) : DealerItemHolder(binding.root) {
        val tvCompanyName: TextView = binding.tvCompanyName

    }
}
