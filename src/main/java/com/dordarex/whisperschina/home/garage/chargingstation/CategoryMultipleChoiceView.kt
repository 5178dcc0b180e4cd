/*
 * Hosts the chip row. Once XML inflation finishes, it sets up a horizontal RecyclerView with the
 * adapter and spacing, then relays the adapter's tap callback through its own
 * filterSelectedChanged. Callers supply data with updateFilters and listen on
 * filterSelectedChanged. A chip changes only when new selected flags come back through
 * updateFilters.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.LayoutCategoryMultipleChoiceBinding
import com.dordarex.whisperschina.model.bean.ChargingStationQuickFilterItemBean

class CategoryMultipleChoiceView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    var filterSelectedChanged: ((ChargingStationQuickFilterItemBean, Boolean) -> Unit)? = null

    /**
     * Assigned only in onFinishInflate, so updateFilters must not be called before the view has
     * finished inflating.
     */
    private lateinit var adapter: CategoryMultipleChoiceAdapter

    private val binding = LayoutCategoryMultipleChoiceBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        adapter = CategoryMultipleChoiceAdapter()
        binding.recyclerView.adapter = adapter
        // 8dp between chips and 25dp before the first chip, both converted to pixels for the
        // current screen.
        binding.recyclerView.addItemDecoration(
            CategoryMultipleChoiceItemDecoration(ScreenUtils.dp2px(context, 8f), ScreenUtils.dp2px(context, 25f))
        )
        // The view's property is read when the tap happens, so filterSelectedChanged takes effect
        // whether it is set before or after inflation.
        adapter.filterSelectedChanged = { bean, enable ->
            filterSelectedChanged?.invoke(bean, enable)
        }
    }

    fun updateFilters(list: List<ChargingStationQuickFilterItemBean>){
        adapter.updateData(list)
    }
}
