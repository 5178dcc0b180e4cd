/*
 * Shows a list of strings, each as a row with an icon picked by ListSection.imgDrawRes from
 * sectionLayoutType and the string as text. Items are diffed by plain string equality. A new
 * sectionLayoutType value only affects rows bound after the change, because rows already on screen
 * are not rebound.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ContentDefaultListItemBinding
import com.dordarex.whisperschina.model.bean.ListSection

class DefaultListSectionAdapter(sectionLayoutType: String? = "Default") :
    ListAdapter<String, DefaultListSectionAdapter.DefaultListVH>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
    /**
     * Nullable and passed unchanged to ListSection.imgDrawRes; read each time a row binds.
     */
    var sectionLayoutType: String? = sectionLayoutType
    override fun onBindViewHolder(holder: DefaultListVH, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultListVH {
        // Inflated without a parent, so the row has no layout params until the holder's init sets
        // them.
        return DefaultListVH(
            ContentDefaultListItemBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    inner class DefaultListVH(private val binding: ContentDefaultListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Gives the row full width and content height in place of the params lost by inflating
            // without a parent.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        fun bind(item: String) {
            binding.ivCheck.setBackgroundResource(ListSection.imgDrawRes(sectionLayoutType))
            binding.tvContent.text = item
        }
    }
}
