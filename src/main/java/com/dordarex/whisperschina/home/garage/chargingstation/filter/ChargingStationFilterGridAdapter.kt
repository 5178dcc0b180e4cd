/*
 * Draws the options of one filter group as tappable segments and reports selection changes through
 * selectedValueChanged. updateData sets the options, whether the group is single or multiple
 * choice, and the current selection, then redraws everything. A tap does not change the segment's
 * own highlight. The highlight changes only when updateData supplies a new selection. Whether a
 * tapped segment is currently activated decides what gets emitted: a deselection, a single added
 * option, or the whole group rewritten for single choice.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.databinding.ItemChargingStationFilterSegmentBinding
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationEvent
import com.dordarex.whisperschina.model.bean.ChargingStationFilterItemBean
import com.dordarex.whisperschina.model.bean.ChargingStationFilterSelectState
import com.dordarex.whisperschina.model.bean.transSelectModel
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat

class ChargingStationFilterGridAdapter : RecyclerView.Adapter<ChargingStationFilterGridAdapter.ViewHolder>() {
    private var filterSubItems: ArrayList<ChargingStationFilterItemBean> = ArrayList()
    /**
     * Receives only the changed states. A deselect or a multiple-choice select emits one state,
     * while a single-choice select emits every option in the group.
     */
    var selectedValueChanged: ((List<ChargingStationFilterSelectState>) -> Unit)? = null
    /**
     * A separate list holding the same state objects the caller passed to updateData.
     */
    private var filterSelected: MutableList<ChargingStationFilterSelectState> = ArrayList()
    /**
     * Set by updateData. It is true only when the group's selection is exactly "multiple", and any
     * other value means single choice.
     */
    var multiple = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(
            ItemChargingStationFilterSegmentBinding.inflate(
                LayoutInflater.from(
                    parent.context,
                ),
                parent,
                false,
            ),
        )
    }

    override fun getItemCount(): Int {
        return filterSubItems.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val model = filterSubItems[position]
        holder.setItem(model)

        val filterSelectState =
            filterSelected.firstOrNull {
                // An option is highlighted only when an entry with the same keyName and value also
                // has selected set to true.
                it.keyName == model.keyName && it.value == model.value && it.selected
            }
        holder.setState(filterSelectState != null)

        // The listener reads holder.subItemBean rather than the captured model, so it acts on
        // whatever item the holder currently shows.
        holder.container.setOnClickListener { v ->
            val bean = holder.subItemBean
            if (bean != null) {
                // The activated flag set by setState holds the current selection of this segment.
                if (v.isActivated) {
                    // 之前是选中，当前是取消选中
                    val select = bean.transSelectModel()?.apply { selected = false }
                    // If transSelectModel returns null, nothing is emitted, though the tracking
                    // event below still records.
                    if (select != null) {
                        selectedValueChanged?.invoke(listOf(select))
                    }
                } else {
                    // 之前是未选中，判断是单选还是多选
                    if (multiple) {
                        // 多选，直接选中
                        val select = bean.transSelectModel()?.apply { selected = true }
                        if (select != null) {
                            selectedValueChanged?.invoke(listOf(select))
                        }
                    } else {
                        // 单选，变更所有item选中的值
                        val allSelect =
                            filterSubItems.map {
                                it.transSelectModel()?.apply {
                                    selected = (it.keyName == bean.keyName && it.value == bean.value)
                                }
                            }
                        selectedValueChanged?.invoke(allSelect.filterNotNull())
                    }
                }
                // The view's activated flag has not changed yet at this point, so its negation is
                // the state the user just chose.
                bean.content?.let { content ->
                    ChargeStationEvent
                        .FilterModified(
                            content,
                            v.isActivated.not(),
                        ).record()
                }
            }
        }
    }

    fun updateData(
        item: ChargingStationFilterItemBean,
        filterSelected: List<ChargingStationFilterSelectState>,
    ) {
        // The comparison is exact, so a null selection or any other string means single choice.
        this.multiple = item.selection == "multiple"
        this.filterSubItems.clear()
        this.filterSubItems.addAll(item.items.orEmpty())
        this.filterSelected.clear()
        this.filterSelected.addAll(filterSelected)
        // Redraws every row, because both the option list and the selection can change together.
        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: ItemChargingStationFilterSegmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var title: TextView = binding.title
        private var subTitle: TextView = binding.subTitle
        var container: ConstraintLayout = binding.layoutContainer
        var subItemBean: ChargingStationFilterItemBean? = null

        fun setItem(model: ChargingStationFilterItemBean) {
            subItemBean = model
            // A null or empty description hides the subtitle completely instead of leaving a blank
            // line.
            val isSubTitleVisible = !model.description.isNullOrEmpty()
            subTitle.visibility = if (isSubTitleVisible) View.VISIBLE else View.GONE
            subTitle.text = model.description
            title.text = model.content
        }

        /**
         * Both texts turn black on a selected segment and white otherwise, with colors taken from
         * the application's resources.
         */
        fun setState(selected: Boolean) {
            container.isActivated = selected
            subTitle.setTextColor(
                ResourcesCompat.getColor(
                    BaseApplication.get().resources,
                    if (selected) ColorRes.black else ColorRes.white,
                    null,
                ),
            )
            title.setTextColor(
                ResourcesCompat.getColor(
                    BaseApplication.get().resources,
                    if (selected) ColorRes.black else ColorRes.white,
                    null,
                ),
            )
        }
    }
}
