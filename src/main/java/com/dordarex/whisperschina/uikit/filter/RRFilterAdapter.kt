/*
 * Binds category strings to selectable buttons and keeps the set of selected strings. updateData
 * replaces both and rebinds every row. Each bind seeds a holder's button state from the set. It
 * also wires the holder's tap callback to notifyItemSelected, which updates the set and passes the
 * change up through selectedChanged.
 */
package com.dordarex.whisperschina.uikit.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.dordarex.whisperschina.uikit.databinding.RrLayoutFilterItemBinding

import java.util.Objects

class RRFilterAdapter : RecyclerView.Adapter<RRFilterAdapter.ViewHolder>() {
    private val categorys: ArrayList<String> = ArrayList()
    /**
     * Keyed by text, so duplicate category strings share one selected state.
     */
    private val selects: MutableSet<String> = mutableSetOf()
    var selectedChanged: ((String, Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = categorys[position]
        val isSelected = selects.contains(text)
        holder.setItem(text, isSelected)
        // Reassigned on every bind because holders are recycled across positions.
        holder.selectedChanged = { selectedText: String, isSelected: Boolean ->
            notifyItemSelected(selectedText, isSelected)
        }
    }

    private fun notifyItemSelected(text: String, isSelected: Boolean) {
        if (isSelected) selects.add(text) else selects.remove(text)
        selectedChanged?.invoke(text, isSelected)
    }

    override fun getItemCount(): Int {
        return categorys.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RrLayoutFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(Objects.requireNonNull(binding))
    }

    inner class ViewHolder(binding: RrLayoutFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val button: AppCompatButton = binding.buttonCategory
        var isSelected: Boolean = false
        var text: String? = null

        var selectedChanged: ((String, Boolean) -> Unit)? = null

        init {
            button.setOnClickListener { handleClick(it) }
        }

        /**
         * The new state is the inverse of the button's current isSelected; the callback fires
         * before the button flips.
         */
        private fun handleClick(view: View?) {
            text?.let {
                selectedChanged?.invoke(it, !view!!.isSelected)
                button.isSelected = !view!!.isSelected
            }
        }

        fun setItem(text: String, isSelected: Boolean) {
            this.text = text
            this.isSelected = isSelected
            button.isSelected = isSelected
            button.text = text
        }
    }

    /**
     * Replaces rather than merges: both lists are cleared first, then notifyDataSetChanged rebinds
     * every row from the new selection set.
     */
    fun updateData(categories: List<String>, defaultSelects: Set<String>) {
        categorys.clear()
        categorys.addAll(categories)
        selects.clear()
        selects.addAll(defaultSelects)
        notifyDataSetChanged()
    }
}
