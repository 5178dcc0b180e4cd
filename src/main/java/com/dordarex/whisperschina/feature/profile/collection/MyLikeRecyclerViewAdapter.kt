/*
 * Shows the user's favorites in a RecyclerView capped at MAXSize rows, adding one footer row when
 * the list is longer. setDataList replaces the backing list and redraws every row, getItemCount
 * and getItemViewType together decide where the footer sits, and onBindViewHolder fills each card
 * and wires image taps to onItemClick. The adapter keeps a reference to an empty_layout view found
 * in a bound holder, so emptyHidden has an effect only after such a holder has been bound.
 */
package com.dordarex.whisperschina.feature.profile.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean
import java.util.Objects
import unnamed.LayoutIds
import unnamed.ViewIds

/**
 * Adapter for the liked content list; shows at most [MAXSize] items followed by a footer view.
 */
class MyLikeRecyclerViewAdapter : RecyclerView.Adapter<MyLikeRecyclerViewAdapter.MyViewHolder>() {

    /**
     * Receives the tapped FavoriteBean; while it is unset, taps on an image do nothing.
     */
    var onItemClick: ((FavoriteBean) -> Unit)? = null

    private val stars = mutableListOf<FavoriteBean>()

    /**
     * Assigned from a bound holder's empty_layout view, not inflated here; it holds the last one
     * found.
     */
    var emptyLayout: View? = null

    fun emptyHidden(isHidden: Boolean) {
        // Changes alpha rather than visibility, so the hidden layout still takes up its space.
        emptyLayout?.alpha = if (isHidden) 0f else 1f
    }

    override fun getItemCount(): Int {
        // Example: 8 favorites give 6 rows, positions 0–4 as cards plus a footer at 5; 5 or fewer
        // favorites give exactly that many rows and no footer.
        return if (stars.size > MAXSize) MAXSize + 1 else stars.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == MAXSize) FOOT_VIEW else NORMAL_VIEW
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val modelInfo = stars[position]
        holder.headline?.text = modelInfo.headLine
        holder.contentType?.text = modelInfo.contentType
        holder.contentImage?.run {
            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(modelInfo.backgroundImageUrl)
                .placeholderDrawable(PlaceholderType.TypeUpMax)
                .into(this)
        }
        holder.contentImage?.setOnClickListener { onItemClick?.invoke(modelInfo) }
        holder.emptyLayout?.let {
            emptyLayout = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return if (viewType == NORMAL_VIEW) {
            val cardView = LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_profile_my_like, parent, false)
            MyViewHolder(Objects.requireNonNull(cardView), viewType)
        } else {
            val cardView = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_my_like_foot_view, parent, false)
            MyViewHolder(Objects.requireNonNull(cardView), viewType)
        }
    }

    fun setDataList(list: List<FavoriteBean>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until setDataList is called again.
        this.stars.clear()
        this.stars.addAll(list)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(private val cardView: View, private val viewType: Int) : RecyclerView.ViewHolder(cardView) {

        val headline: TextView? = cardView.findViewById(ViewIds.headLine)
        val contentType: TextView? = cardView.findViewById(ViewIds.contentType)
        val contentImage: ImageView? = cardView.findViewById(ViewIds.content_image)
        val emptyLayout: ConstraintLayout? = cardView.findViewById(ViewIds.empty_layout)
    }

    companion object {

        const val MAXSize: Int = 5

        const val NORMAL_VIEW: Int = 0

        const val FOOT_VIEW: Int = 1

    }


}
