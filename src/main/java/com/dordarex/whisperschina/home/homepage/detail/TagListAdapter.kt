/*
 * Shows category tags as plain text rows. Items are matched by tagId and compared by their tag
 * text, so renaming a tag rebinds its row in place. Each holder reuses its binding and only sets
 * the text.
 */
package com.dordarex.whisperschina.home.homepage.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ListItemTagBinding
import com.dordarex.whisperschina.model.bean.CatTagBean

class TagListAdapter : ListAdapter<CatTagBean, TagListAdapter.TagHolder>(differCallback) {

    companion object {
        val differCallback = object : DiffUtil.ItemCallback<CatTagBean>() {
            override fun areItemsTheSame(oldItem: CatTagBean, newItem: CatTagBean): Boolean {
                // Two tags with the same tagId count as one row, even if their text differs.
                return oldItem.tagId == newItem.tagId
            }

            override fun areContentsTheSame(oldItem: CatTagBean, newItem: CatTagBean): Boolean {
                // Only tag is compared because it is the only field bind shows. A change to any
                // other field makes no rebind.
                return oldItem.tag == newItem.tag
            }
        }
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        return TagHolder(
            ListItemTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class TagHolder(val binding: ListItemTagBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CatTagBean) {
            // Setting the text on every bind replaces whatever a recycled row showed before.
            binding.tag.text = item.tag
        }
    }
}
