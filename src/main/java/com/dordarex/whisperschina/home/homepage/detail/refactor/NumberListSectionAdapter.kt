/*
 * Shows strings as a numbered list in which each row shows its 1-based position, and line views
 * above and below each row link it to its neighbours. A row's number and lines are set from its
 * position and the adapter's item count at bind time. Items are diffed by string equality.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ContentNumberListItemBinding

class NumberListSectionAdapter : ListAdapter<String, NumberListSectionAdapter.NumberListVH>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: NumberListVH, position: Int) {
        // The adapter position is passed on because the number and the lines depend on it.
        getItem(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberListVH {
        return NumberListVH(
            ContentNumberListItemBinding.inflate(LayoutInflater.from(parent.context))
        )
    }


    inner class NumberListVH(private val binding: ContentNumberListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Full width and content height replace the params lost by inflating without a parent.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        fun bind(item: String, position: Int) {
            binding.tvContent.text = item
            // Position 0 shows "1"; with three items the rows read 1, 2, 3.
            binding.tvNumber.text = (position + 1).toString()
            // With three items, row 0 hides its top line, row 2 hides its bottom line and row 1
            // shows both, so no line sticks out past the ends.
            if (position == 0) {
                binding.topLine.visibility = View.GONE
            } else {
                binding.topLine.visibility = View.VISIBLE
            }

            // itemCount is the outer adapter's current count, read when the row binds.
            if (position == itemCount - 1) {
                binding.bottomLine.visibility = View.GONE
            } else {
                binding.bottomLine.visibility = View.VISIBLE
            }
        }
    }
}
