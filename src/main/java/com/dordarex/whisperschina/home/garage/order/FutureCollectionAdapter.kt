/*
 * Shows a list of two kinds of cards, ordered future collections and ready-order promos, in a
 * RecyclerView. The host supplies new lists through submitList. AsyncListDiffer compares each new
 * list with the current one on a background thread, using opportunityId for identity and equality
 * for contents, and then notifies this adapter. getItemViewType picks a layout from each card's
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the card's
 * nested futureCollection or readyOrder to the holder. Clicks go back to the host through three
 * nullable callbacks, which can be set or replaced at any time because they are read only when a
 * click happens.
 */
package com.dordarex.whisperschina.home.garage.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ListItemFutureBinding
import com.dordarex.whisperschina.databinding.ListItemFutureReadyOrderBinding
import com.dordarex.whisperschina.extensions.orderStatusDescRes
import com.dordarex.whisperschina.extensions.orderStatusTintColor
import com.dordarex.whisperschina.extensions.orderedFutureListDesc
import com.dordarex.whisperschina.home.garage.order.detail.DigitalBrochureImageTransformation
import com.dordarex.whisperschina.service.wvcs.model.FeatureCollectionReadyOrder
import com.dordarex.whisperschina.service.wvcs.model.FutureCollection
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionCard
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionCardType
import com.dordarex.whisperschina.service.wvcs.model.FutureStatus
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds

class FutureCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids. Any card whose type is not READY_ORDER gets TYPE_ORDER, and so does a
     * position with no card.
     */
    private val TYPE_ORDER = 0
    private val TYPE_READY_ORDER = 1

    /**
     * The differ owns the displayed list. Every read in this class goes through
     * mDiffer.currentList, and the differ sends insert, move and change notifications to this
     * adapter itself.
     */
    private val mDiffer = AsyncListDiffer(this, DIFF_CALLBACK)
    /**
     * Fired by both the card root and the status button of order cards, with the adapter position
     * at click time.
     */
    var onItemClick: ((Int, FutureCollectionCard) -> Unit)? = null
    /**
     * Fired only by the status bar of order cards.
     */
    var onStatusBarClick: ((FutureCollectionCard) -> Unit)? = null
    /**
     * The second argument names the click source, "CTAButton" or "Card". The order can be null if
     * the holder was never bound.
     */
    var onConsultClick: ((FeatureCollectionReadyOrder?,String) -> Unit)? = null
    /**
     * Returns null for out-of-range positions rather than throwing. For example, NO_POSITION (-1)
     * from a holder being removed, or position 3 in a three-item list, both give null.
     */
    fun getItem(position: Int): FutureCollectionCard? {
        if (position < 0 || position >= itemCount) {
            return null
        }
        return mDiffer.currentList[position]
    }

    override fun getItemCount() = mDiffer.currentList.size

    /**
     * getOrNull means an out-of-range position gives a null item, which falls to TYPE_ORDER
     * instead of throwing.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mDiffer.currentList.getOrNull(position)
        return if (item?.type == FutureCollectionCardType.READY_ORDER) {
            TYPE_READY_ORDER
        } else {
            TYPE_ORDER
        }
    }

    /**
     * Any card type other than ORDER is treated as a ready order. If the holder class does not
     * match, or the nested data is null, nothing is bound for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            if (it.type == FutureCollectionCardType.ORDER) {
                val futureCollection = it.futureCollection
                if (futureCollection != null && holder is FutureViewHolder) {
                    holder.bind(futureCollection)
                }
            } else {
                val readyOrder = it.readyOrder
                if (readyOrder != null && holder is FutureViewReadyOrderHolder) {
                    holder.bind(readyOrder)
                }
            }
        }
    }

    /**
     * Anything other than TYPE_READY_ORDER inflates the order layout. This mirrors the fallback in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_READY_ORDER) {
            val binding = ListItemFutureReadyOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FutureViewReadyOrderHolder(binding)
        } else {
            val binding = ListItemFutureBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FutureViewHolder(binding)
        }
    }

    /**
     * The callback runs only after the differ has committed the new list, so it sees the updated
     * currentList and itemCount. A null callback is allowed.
     */
    fun submitList(futureCollectionList: List<FutureCollectionCard>, callback: (() -> Unit)?) {
        mDiffer.submitList(futureCollectionList) {
            callback.runCallback()
        }
    }


    /**
     * Extension on a nullable function type, so a null callback becomes a no-op instead of needing
     * a check at the call site.
     */
    private fun ((() -> Unit)?).runCallback() {
        this?.invoke()
    }

    inner class FutureViewReadyOrderHolder(val binding: ListItemFutureReadyOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Cached at bind time so that the listeners set once in init report whichever order this
         * recycled holder currently shows.
         */
        var readyOrder: FeatureCollectionReadyOrder? = null
        
        /**
         * Listeners are registered once per holder, not on each bind. They read readyOrder when
         * clicked.
         */
        init {
            binding.btnConsult.setOnClickListener {
                handleConsultClick(it)
            }
            binding.root.setOnClickListener {
                handleCardClick(it)
            }
        }
        
        private fun handleConsultClick(view: View) {
            onConsultClick?.invoke(readyOrder, "CTAButton")
        }

        private fun handleCardClick(view: View) {
            onConsultClick?.invoke(readyOrder, "Card")
        }

        fun bind(readyOrder: FeatureCollectionReadyOrder) {
            this.readyOrder = readyOrder
            binding.apply {
                title.text = readyOrder.title
                desc.text = readyOrder.description
                // A null ctaLabel leaves the button with empty text.
                btnConsult.setText(readyOrder.ctaLabel.orEmpty())
                
                // 加载图片
                com.bumptech.glide.Glide.with(binding.futureFrontImage.context)
                    .load(readyOrder.image)
                    .placeholderDrawable(PlaceholderType.TypeCenterMin)
                    .into(binding.futureFrontImage)
            }
        }
    }

    inner class FutureViewHolder(
        val binding: ListItemFutureBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The root and the status button both lead to onItemClick. Only the status bar leads to
         * onStatusBarClick.
         */
        init {
            binding.root.setOnClickListener {
                handleRootClick(it)
            }
            binding.statusButton.setOnClickListener {
                handleStatusButtonClick(it)
            }
            binding.statusBar.setOnClickListener {
                handleStatusBarClick(it)
            }
        }

        /**
         * The position is read when the click happens, so it reflects moves applied by the differ
         * after binding. During a removal animation it is NO_POSITION, getItem returns null, and
         * the click is dropped.
         */
        private fun handleRootClick(view: View) {
            val bindingAdapterPosition = bindingAdapterPosition
            val futureCollectionCard = getItem(bindingAdapterPosition)
            if (futureCollectionCard != null) {
                onItemClick?.invoke(bindingAdapterPosition,futureCollectionCard)
            }
        }

        private fun handleStatusBarClick(view: View) {
            val position = bindingAdapterPosition
            val futureCollectionCard = getItem(position)
            if (futureCollectionCard != null) {
                onStatusBarClick?.invoke(futureCollectionCard)
            }
        }

        private fun handleStatusButtonClick(view: View) {
            val bindingAdapterPosition = bindingAdapterPosition
            val futureCollectionCard = getItem(bindingAdapterPosition)
            if (futureCollectionCard != null) {
                onItemClick?.invoke(bindingAdapterPosition,futureCollectionCard)
            }
        }

        /**
         * Exactly one of the brochure mask and the plain front image is made visible. A
         * digitalBrochureStatus of null or false takes the plain branch. The brochure image is
         * transformed with frontImageOffset, while the plain image is center-cropped.
         */
        private fun loadFrontOrDigitalBrochureImage(futureCollection: FutureCollection) {

            if (futureCollection.digitalBrochureStatus == true) {
                binding.digitalBrochureFrontImageMask.visibility = View.VISIBLE
                binding.futureFrontImage.visibility = View.GONE
                com.bumptech.glide.Glide.with(binding.digitalBrochureFrontImage)
                    .load(futureCollection.digitalBrochureImage)
                    .placeholderDrawable(PlaceholderType.TypeCenterMin)
                    .transform(DigitalBrochureImageTransformation(futureCollection.frontImageOffset))
                    .into(binding.digitalBrochureFrontImage)
            } else {
                binding.digitalBrochureFrontImageMask.visibility = View.GONE
                binding.futureFrontImage.visibility = View.VISIBLE
                com.bumptech.glide.Glide.with(binding.futureFrontImage.context)
                    .load(futureCollection.frontImageUrl)
                    .centerCrop()
                    .placeholderDrawable(PlaceholderType.TypeCenterMin).into(binding.futureFrontImage)
            }
        }

        fun bind(futureCollection: FutureCollection) {
            binding.apply {
                modelName.setModelName(
                    futureCollection.modelName,
                    futureCollection.blackBadgeIndicator
                        ?: false,
                    futureCollection.subModelName,
                    futureCollection.getNameColor())
                this@FutureViewHolder.loadFrontOrDigitalBrochureImage(futureCollection)

                val context = itemView.context
                // Empty when the status has no description resource, so the status views then show
                // empty text.
                val statusDesc =
                    futureCollection.orderStatusDescRes?.let { context.getString(it) } ?: ""

                // Each handled status toggles between statusButton and statusBar, and only READY
                // shows the button. Statuses in the else branch change none of desc, the button or
                // the bar, so these views keep whatever this holder last displayed.
                when (futureCollection.status) {
                    FutureStatus.INITIATED -> {
                        desc.setText(StringResourceIds.future_collection_desc_initiated)
                        statusButton.hideUi()
                        statusBar.showUi()
                        statusBarText.text = statusDesc
                    }

                    FutureStatus.PRE_ORDERED -> {
                        // Without a productionDate, the description uses the string that has no
                        // date argument.
                        if (futureCollection.productionDate == null) {
                            desc.text = context.getString(StringResourceIds.future_collection_desc_pre_ordered)
                        } else {
                            desc.text =
                                context.getString(StringResourceIds.future_collection_desc_pre_ordered_with_production_date, futureCollection.productionDate)
                        }
                        statusButton.hideUi()
                        statusBar.showUi()
                        statusBarText.text = statusDesc
                    }

                    FutureStatus.READY -> {
                        desc.setText(StringResourceIds.future_collection_desc_ready)
                        statusButton.showUi()
                        statusBar.hideUi()
                        statusButton.text = statusDesc
                    }

                    FutureStatus.ORDERED -> {
                        desc.text = context.getString(futureCollection.orderedFutureListDesc)
                        statusButton.hideUi()
                        statusBar.showUi()
                        val updateJourney = futureCollection.updateJourney
                        // A null updateJourney is treated like false. The bar then shows
                        // statusDesc in the status tint color, instead of the journey-update text
                        // in the checkup color.
                        if (updateJourney == true) {
                            statusBarText.text = context.getString(StringResourceIds.future_collection_button_journey_update)
                            statusBarText.setTextColor(ResourcesCompat.getColor(statusBarText.context.resources, ColorRes.rr_checkup_soon, null))
                        } else {
                            statusBarText.text = statusDesc
                            statusBarText.setTextColor(ResourcesCompat.getColor(statusBarText.context.resources, futureCollection.orderStatusTintColor, null))
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Rows are matched by opportunityId and compared by equality. For example, a card whose
         * status changes but keeps its opportunityId is redrawn as a change in place, not removed
         * and reinserted. Any difference between the two cards marks the contents as changed.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<FutureCollectionCard> =
            object : DiffUtil.ItemCallback<FutureCollectionCard>() {
                override fun areContentsTheSame(
                    oldItem: FutureCollectionCard,
                    newItem: FutureCollectionCard
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: FutureCollectionCard,
                    newItem: FutureCollectionCard
                ): Boolean {
                    return oldItem.opportunityId == newItem.opportunityId
                }
            }
    }

}
