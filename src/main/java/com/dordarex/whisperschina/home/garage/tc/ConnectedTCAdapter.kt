/*
 * RecyclerView adapter that lists document items, each with a title, a description, a detail link
 * and an agree checkbox keyed by feature name. setData replaces both the list and the set of
 * checked names and rebinds every row. onBindViewHolder shows each item's first document and
 * derives its checkbox state from that set. Checkbox changes and detail clicks only go out through
 * the two callbacks; the adapter never changes selectedFeatureNames itself, so new checks last
 * only if callers pass them back through setData.
 */
package com.dordarex.whisperschina.home.garage.tc

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ItemDialogVehicleConnectedTcBinding
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import java.util.Objects

class ConnectedTCAdapter : RecyclerView.Adapter<ConnectedTCAdapter.ViewHolder>() {

    private val values = ArrayList<LatestDocumentWithFeatureName>()
    /**
     * Feature names that are shown as checked; only setData replaces this set.
     */
    private var selectedFeatureNames: Set<String> = emptySet()

    var onItemCheckedChange: ((agreement: LatestDocumentWithFeatureName, isChecked: Boolean) -> Unit)? = null
    var onItemClick: ((pos: Int, document: Document) -> Unit)? = null



    override fun getItemCount(): Int {
        return values.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        // Only the first document is shown. With none, title and description become null and a
        // detail click does nothing.
        val document = item.getDocuments().firstOrNull()
        holder.tvTitle.text = document?.title
        holder.tvDescription.text = document?.description
        holder.tvDetail.setOnClickListener {
            document?.let {
                // Passes the position captured at bind time together with the document.
                onItemClick?.invoke(position, it)
            }
        }
        val featureName = item.featureName
        // The old listener is removed first, so setting isChecked on a recycled holder does not
        // fire the previous item's callback.
        holder.cbAgree.setOnCheckedChangeListener(null)
        // A null or blank feature name is never checked and its box is disabled, even if that name
        // is in the set.
        holder.cbAgree.isChecked = featureName?.isNotBlank() == true && selectedFeatureNames.contains(featureName)
        holder.cbAgree.isEnabled = featureName?.isNotBlank() == true
        holder.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            onItemCheckedChange?.invoke(item, isChecked)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            Objects.requireNonNull(
                ItemDialogVehicleConnectedTcBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        )
    }

    inner class ViewHolder(binding: ItemDialogVehicleConnectedTcBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cbAgree: AppCompatCheckBox = binding.cbAgree
        val tvTitle: TextView = binding.tvTitle
        val tvDetail: TextView = binding.tvDetail
        val tvDescription: TextView = binding.tvDescription
    }

    /**
     * Copies the list's elements into values, so later changes to the caller's list have no effect
     * until setData is called again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        list: ArrayList<LatestDocumentWithFeatureName>,
        checkedFeatures: Set<String>
    ) {
        values.clear()
        values.addAll(list)
        selectedFeatureNames = checkedFeatures
        notifyDataSetChanged()
    }
}
