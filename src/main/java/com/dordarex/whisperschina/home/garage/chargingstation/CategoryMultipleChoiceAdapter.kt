/*
 * Shows quick-filter beans as a horizontal row of toggle buttons and reports taps upward without
 * changing any selection itself. updateData replaces the whole list. Each bind copies the bean's
 * selected flag into its button and routes the holder's tap callback to filterSelectedChanged. A
 * tap reports the bean with the inverse of the button's current state, so the visible state
 * changes only when the caller pushes a new list through updateData.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.databinding.ItemCategoryMultipleChoiceBinding
import com.dordarex.whisperschina.model.bean.ChargingStationQuickFilterItemBean
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat

class CategoryMultipleChoiceAdapter : RecyclerView.Adapter<CategoryMultipleChoiceAdapter.ViewHolder>() {
    /**
     * The adapter keeps its own list: updateData copies the elements in, so adding or removing
     * items in the caller's list has no effect until the next update.
     */
    private val categorys = mutableListOf<ChargingStationQuickFilterItemBean>()
    var filterSelectedChanged: ((ChargingStationQuickFilterItemBean, Boolean) -> Unit)? = null

    fun updateData(list: List<ChargingStationQuickFilterItemBean>) {
        categorys.clear()
        categorys.addAll(list)
        // Full refresh, since any bean's selected flag may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = categorys.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryBean = categorys[position]
        holder.setItem(categoryBean)
        // Reassigned on every bind because holders are recycled. The lambda reads
        // filterSelectedChanged when the tap happens, so a listener set after binding is still
        // used.
        holder.contentEnableChanged = { bean, enable ->
            filterSelectedChanged?.invoke(bean, enable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCategoryMultipleChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(binding: ItemCategoryMultipleChoiceBinding) : RecyclerView.ViewHolder(binding.root) {
        var quickFilterItem: ChargingStationQuickFilterItemBean? = null
        var isSelected = false
        val button: AppCompatButton = binding.buttonCategory
        var contentEnableChanged: ((ChargingStationQuickFilterItemBean, Boolean) -> Unit)? = null

        init {
            // The view is the button, so !view.isSelected is the requested new state, and an
            // unselected button reports true. A tap before setItem has set quickFilterItem does
            // nothing.
            button.setOnClickListener { view ->
                quickFilterItem?.let { contentEnableChanged?.invoke(it, !view.isSelected) }
            }
        }

        fun setItem(item: ChargingStationQuickFilterItemBean) {
            // A null selected counts as unselected and gets the ColorRes.fff_60 text color.
            val selected = item.selected ?: false
            quickFilterItem = item
            button.text = item.content
            isSelected = selected
            button.isSelected = isSelected
            button.setTextColor(
                ResourcesCompat.getColor(BaseApplication.get().resources, if (selected) ColorRes.black else ColorRes.fff_60, null)
            )
        }
    }
}
