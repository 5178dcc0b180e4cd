/*
 * Shows RFID card ids in a RecyclerView list and turns a swipe-menu action into a delete callback.
 * The ListAdapter diffs plain strings by equality, so two equal ids count as the same item. Each
 * view holder installs its SwipeMenuListener once, when it is created. On any action click, the
 * listener reads the holder's current adapter position, passes that card id to onDeleteClick and
 * closes the swipe layout.
 */
package com.dordarex.whisperschina.home.garage.wallbox.rfid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ItemWallBoxCardBinding
import github.com.st235.swipetoactionlayout.SwipeAction
import github.com.st235.swipetoactionlayout.SwipeMenuListener
import timber.log.Timber

class WallBoxCardListAdapter : ListAdapter<String, WallBoxCardListAdapter.WallBoxCardViewHolder>(diffCallback) {
    companion object {
        /**
         * Identity and content both use string equality, so a changed id shows as a removal plus
         * an insertion rather than an update.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Receives the id of the card whose swipe action was clicked; while it is null, a click only
     * closes the menu.
     */
    var onDeleteClick: ((cardId: String) -> Unit)? = null

    override fun onBindViewHolder(
        holder: WallBoxCardViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WallBoxCardViewHolder {
        val binding = ItemWallBoxCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WallBoxCardViewHolder(binding)
    }

    /**
     * The listener is set in init rather than in bind, so it looks up the item at click time
     * instead of capturing the item bound earlier.
     */
    inner class WallBoxCardViewHolder(val binding: ItemWallBoxCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setMenuListener(object : SwipeMenuListener {
                override fun onActionClicked(
                    view: View,
                    action: SwipeAction
                ) {
                    Timber.d("onActionClicked $view $action")
                    val adapterPosition = bindingAdapterPosition
                    // bindingAdapterPosition is -1 while the holder is not bound to a position,
                    // for example during removal, and the range check skips the callback in that
                    // case.
                    if (adapterPosition in 0 until itemCount) {
                        getItem(adapterPosition)?.let {
                            onDeleteClick?.invoke(it)
                        }
                    }
                    // Closes the menu whether or not a callback fired.
                    binding.root.close()
                }

                override fun onClosed(view: View) {
                    Timber.d("onClosed $view")
                }

                override fun onFullyOpened(
                    view: View,
                    quickAction: SwipeAction
                ) {
                    Timber.d("onFullyOpened $view $quickAction")
                }

                override fun onOpened(view: View) {
                    Timber.d("onOpened $view")
                }
            })
        }

        fun bind(rfidCardId: String?) {
            // A null id is shown as empty text.
            binding.cardId.text = rfidCardId.orEmpty()
        }
    }
}
