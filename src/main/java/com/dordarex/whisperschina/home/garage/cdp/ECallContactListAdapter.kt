/*
 * Displays a list of ECallContact rows in a RecyclerView, and shows a single placeholder row when
 * the list is empty. Both row kinds inflate the same item binding. They differ only in which
 * holder wraps the binding and which callback a tap reaches. Callers push data through submitList
 * and read taps through the nullable callback properties. isEditable is read at bind time to show
 * or hide the trailing image, and at click time to decide whether any callback fires.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemEcallContactBinding
import com.dordarex.whisperschina.service.wvcs.model.ECallContact

class ECallContactListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_CONTACT = 0
        private const val TYPE_EMPTY = 1
    }

    private val contactList: MutableList<ECallContact> = mutableListOf()

    var onECallContactItemClick: ((Int, ECallContact) -> Unit)? = null

    var onECallContactItemLongClick: ((Int, ECallContact) -> Unit)? = null

    var onEmptyViewItemClick: (() -> Unit)? = null

    /**
     * The setter calls notifyDataSetChanged so rows already on screen rebind and update rightImg
     * visibility. Click handlers read the flag live, so the rebind matters only for that
     * visibility.
     */
    var isEditable: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The type depends only on whether the list is empty, never on position. The one row of an
     * empty list is TYPE_EMPTY, and every row of a non-empty list is TYPE_CONTACT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (contactList.isEmpty()) TYPE_EMPTY else TYPE_CONTACT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            // The placeholder reuses the contact item layout, and nothing here sets its name or
            // mobile text.
            EmptyVH(
                ItemEcallContactBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        } else {
            ECallContactVH(
                ItemEcallContactBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ECallContactVH) {
            holder.bind(getItem(position))
        } else if (holder is EmptyVH) {
            holder.updateByEditable(isEditable)
        }
    }

    /**
     * An empty list still reports one item so the placeholder appears. Three contacts report 3.
     */
    override fun getItemCount(): Int = if (contactList.isEmpty()) 1 else contactList.size

    /**
     * Returns null for the placeholder row and for any out-of-range position, such as the -1 that
     * bindingAdapterPosition gives when the holder is not bound. Callers use ?.let, so no callback
     * fires in those cases.
     */
    private fun getItem(position: Int): ECallContact? {
        if (contactList.size <= 0 && position == 0) {
            return null
        }
        return if (position in contactList.indices) {
            contactList[position]
        } else {
            null
        }
    }

    /**
     * The contacts are copied into the internal list, so later changes to the caller's list are
     * not seen. Passing an empty list switches the adapter to the placeholder row.
     */
    fun submitList(contacts: List<ECallContact>) {
        contactList.clear()
        contactList.addAll(contacts)
        notifyDataSetChanged()
    }

    inner class ECallContactVH(private val binding: ItemEcallContactBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The text colour is set once per holder at creation, not on each bind.
            binding.name.setTextColor(Color.WHITE)
            binding.root.setOnClickListener { handleItemClick(this@ECallContactListAdapter, this, it) }
            binding.root.setOnLongClickListener {
                handleItemLongClick(
                    this@ECallContactListAdapter,
                    this,
                    it,
                )
            }
        }

        /**
         * Returns true even when the adapter is not editable, so the long press is always
         * consumed.
         */
        fun handleItemLongClick(
            adapter: ECallContactListAdapter,
            vh: ECallContactVH,
            view: View,
        ): Boolean {
            if (adapter.isEditable) {
                // The position is read at tap time rather than captured at bind, so it matches the
                // adapter's current contents.
                val pos = vh.bindingAdapterPosition
                adapter.getItem(pos)?.let {
                    adapter.onECallContactItemLongClick?.invoke(pos, it)
                }
            }
            return true
        }

        fun handleItemClick(
            adapter: ECallContactListAdapter,
            vh: ECallContactVH,
            view: View,
        ) {
            if (adapter.isEditable) {
                val pos = vh.bindingAdapterPosition
                adapter.getItem(pos)?.let {
                    adapter.onECallContactItemClick?.invoke(pos, it)
                }
            }
        }

        fun bind(item: ECallContact?) {
            // When the item is null, the name and mobile views keep whatever text they already
            // hold. Only the rightImg visibility below is still applied.
            item?.let {
                binding.name.text = it.fullName
                binding.mobile.text = it.mobile
            }
            if (this@ECallContactListAdapter.isEditable) {
                binding.rightImg.showUi()
            } else {
                binding.rightImg.hideUi()
            }
        }
    }

    inner class EmptyVH(private val binding: ItemEcallContactBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { handleEmptyClick(this@ECallContactListAdapter, it) }
        }

        fun handleEmptyClick(
            adapter: ECallContactListAdapter,
            view: View,
        ) {
            // A tap on the placeholder reaches onEmptyViewItemClick only while the adapter is
            // editable.
            if (adapter.isEditable) {
                adapter.onEmptyViewItemClick?.invoke()
            }
        }

        fun updateByEditable(editable: Boolean) {
            if (editable) {
                binding.rightImg.showUi()
            } else {
                binding.rightImg.hideUi()
            }
        }
    }
}
