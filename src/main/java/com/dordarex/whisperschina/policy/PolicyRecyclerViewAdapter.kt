/*
 * Shows a list of documents, one row each with its title and description. A caller replaces the
 * whole list with setData and registers a callback that runs when a row's detail text is tapped.
 * The callback receives the row position and its document.
 */
package com.dordarex.whisperschina.policy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ItemPolicyDialogFragmentListBinding
import com.dordarex.whisperschina.service.wccs.model.Document

class PolicyRecyclerViewAdapter :
    RecyclerView.Adapter<PolicyRecyclerViewAdapter.ViewHolder>() {

    /**
     * setData clears this list and then copies into it, so later changes to the caller's list do
     * not reach the adapter.
     */
    private val values = ArrayList<Document>()

    private var onItemClick: ((Int, Document) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemPolicyDialogFragmentListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        with(holder) {
            tvTitle.text = item.title
            tvDescription.text = item.description

            // The listener is rebuilt on every bind and captures the position and item as they
            // were at bind time; onItemClick is read at click time, so a callback set after
            // binding still fires.
            tvDetail.setOnClickListener {

                onItemClick?.invoke(position, item)
            }
        }
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(binding: ItemPolicyDialogFragmentListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val tvDetail: TextView = binding.tvDetail
        val tvDescription: TextView = binding.tvDescription
    }

    fun setData(list: List<Document>) {
        values.clear()
        values.addAll(list)
        // Redraws every row without item animations, even when only part of the list changed.
        notifyDataSetChanged()
    }

    fun getOnItemClick(): ((Int, Document) -> Unit)? = onItemClick

    fun setOnItemClick(onItemClick: ((Int, Document) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
