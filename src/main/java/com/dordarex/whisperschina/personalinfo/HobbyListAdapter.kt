/*
 * An adapter for hobby cards with a toggleable selected state and one placeholder row. Lists go
 * through an AsyncListDiffer, and each update redraws everything. Rows map to list items with the
 * placeholder inserted at row 1. Selection lives in selectedHobbies and is mirrored into each
 * Hobby's isSelected flag. submitList syncs the set from the flags, and clicks toggle both.
 */
package com.dordarex.whisperschina.personalinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.databinding.ListItemHobbyBinding
import com.dordarex.whisperschina.databinding.ListItemHobbyPlaceholderBinding
import com.dordarex.whisperschina.model.bean.Hobby

class HobbyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HOBBY = 0
        const val TYPE_PLACEHOLDER = 1

        /**
         * Both checks compare only name, so a changed image or isSelected under the same name is
         * not reported and causes no redraw.
         */
        val itemCallback = object : DiffUtil.ItemCallback<Hobby>() {
            override fun areItemsTheSame(oldItem: Hobby, newItem: Hobby): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Hobby, newItem: Hobby): Boolean {
                return oldItem.name == newItem.name
            }
        }
    }

    /**
     * The differ reports list positions, which are not rows: a non-empty list shows the placeholder
     * at row 1, behind list item 0. Each update therefore redraws the whole list.
     */
    private val differ = AsyncListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyDataSetChanged()
        override fun onRemoved(position: Int, count: Int) = notifyDataSetChanged()
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyDataSetChanged()
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyDataSetChanged()
    }, AsyncDifferConfig.Builder(itemCallback).build())

    /**
     * Drives the checked look in bind. Membership follows Hobby's own equals and hashCode.
     */
    private val selectedHobbies = mutableSetOf<Hobby>()

    // 位置 1 为占位项，其后的位置向前偏移一位
    private fun getItem(position: Int): Hobby? {
        // Rows outside 0..size, such as NO_POSITION (-1), give null. For example, list [A, B, C]
        // yields rows A, placeholder, B, C, and row 3 maps to currentList[2].
        return if (position in 0 until (differ.currentList.size + 1)) {
            when (position) {
                0 -> differ.currentList[0]
                1 -> null
                else -> differ.currentList[position - 1]
            }
        } else null
    }

    override fun getItemCount(): Int {
        // An empty list shows no placeholder. A single hobby gives two rows.
        return if (differ.currentList.isEmpty()) {
            0
        } else {
            differ.currentList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            1 -> TYPE_PLACEHOLDER
            else -> TYPE_HOBBY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HobbyHolder) {
            // Placeholder holders fail the type check, and a null item stops binding.
            val item = getItem(position) ?: return
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PLACEHOLDER) {
            val binding = ListItemHobbyPlaceholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PlaceholderVH(binding.root)
        } else {
            val binding = ListItemHobbyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HobbyHolder(binding)
        }
    }

    fun selectHobby(hobby: Hobby) {
        hobby.isSelected = true
        selectedHobbies.add(hobby)
    }

    fun submitList(hobbyList: List<Hobby>?, commitCallback: Runnable? = null) {
        // Hobbies missing from the new list keep their set membership. A null list changes nothing
        // here, while the differ clears its list.
        hobbyList?.forEach { hobby ->
            if (hobby.isSelected) {
                selectedHobbies.add(hobby)
            } else {
                selectedHobbies.remove(hobby)
            }
        }
        differ.submitList(hobbyList, commitCallback)
    }

    fun unselectHobby(hobby: Hobby) {
        hobby.isSelected = false
        selectedHobbies.remove(hobby)
    }

    inner class PlaceholderVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class HobbyHolder(
        val binding: ListItemHobbyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.hobbyFrame.setOnClickListener(::onHobbyClick)
        }

        private fun onHobbyClick(view: View) {
            // A holder without a position gets null and the click is ignored. Otherwise the set
            // decides the toggle direction and the row is rebound.
            getItem(bindingAdapterPosition)?.let { hobby ->
                if (selectedHobbies.contains(hobby)) {
                    unselectHobby(hobby)
                } else {
                    selectHobby(hobby)
                }
                notifyItemChanged(bindingAdapterPosition)
            }
        }

        fun bind(item: Hobby) {
            binding.apply {
                // The checked state comes from selectedHobbies, not item.isSelected.
                val selected = selectedHobbies.contains(item)
                border.isSelected = selected
                checkState.isSelected = selected
                // into(image) replaces any earlier load on a recycled holder.
                Glide.with(image)
                    .load(item.image)
                    .into(image)
                hobbyName.text = "#" + item.name
            }
        }

    }

}
