/*
 * Turns a list of homepage sections into a vertical RecyclerView list, with one extra footer row
 * after the last section. Each section's type picks a view holder: a full-screen cover, a global
 * or CN gallery, a year-book strip or a commissioned card. Each holder keeps the body it last
 * bound so that click listeners, set once when the holder is created, read the current data when
 * tapped. Clicks go out through the adapter's nullable callback fields, and most of them also log
 * an event through BespokeZoneCountLy first. Compose content in the cover and CN gallery holders
 * is set again on every bind, and the cover's composition is disposed when its view detaches.
 */
package com.dordarex.whisperschina.feature.homepage.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.homepage.bean.BespokeCoverBody
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryBody
import com.dordarex.whisperschina.feature.homepage.bean.BespokeSectionBean
import com.dordarex.whisperschina.feature.homepage.bean.BespokeSectionBody
import com.dordarex.whisperschina.feature.homepage.bean.BespokeSectionType
import com.dordarex.whisperschina.feature.homepage.bean.BespokeYearBookBody
import com.dordarex.whisperschina.feature.homepage.bean.SectionBodyContentItem
import com.dordarex.whisperschina.feature.homepage.countly.BespokeZoneCountLy
import com.dordarex.whisperschina.feature.homepage.databinding.HomepageLayoutFooterBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutBespokeSectionCnGalleryBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutBespokeSectionCommissionedBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutBespokeSectionCoverBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutBespokeSectionGlobalGalleryBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutBespokeSectionYearBookBinding
import com.dordarex.whisperschina.feature.homepage.view.bespoke.BespokeCNGalleryCardView
import com.dordarex.whisperschina.feature.homepage.view.bespoke.BespokeCoverImageView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The pool is not used by the outer list: each year-book holder hands it to its own horizontal
 * RecyclerView, so all of those inner lists share one pool of item views.
 */
class BespokeRecyclerAdapter(
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Returned for the last position only; onCreateViewHolder checks the section view types
         * before this one, so a section type with the same value would get a section holder
         * instead of the footer.
         */
        const val FOOT_TYPE = 65537
    }

    // Data list
    var list: List<BespokeSectionBean> = emptyList()

    /**
     * Each holder gets its own copy of this template in its init block, so changes to one holder's
     * layout params never reach the others.
     */
    private val childLayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // onGalleryClick: "GLOBAL" / "CN", galleryId
    var onGalleryDetailClick: ((String, Int) -> Unit)? = null

    // onGalleryClick: "GLOBAL" / "CN", headLine
    var onGalleryListClick: ((String, String) -> Unit)? = null

    // onBrochureClick: "YEAR_BOOK" / "BESPOKE_COMMISSIONED"
    var onBrochureListClick: ((String) -> Unit)? = null

    // onBrochureDetailClick: "YEAR_BOOK" / "BESPOKE_COMMISSIONED", brochureUrl, headLine
    var onBrochureDetailClick: ((String, String, String?) -> Unit)? = null

    // onCNGalleryClick: press on the CN gallery card
    var onCNGalleryPress: (() -> Unit)? = null

    // onItemClick: position, section
    var onItemClick: ((Int, BespokeSectionBean) -> Unit)? = null

    // onDetailClick: posh contentId
    var onEventDetailClick: ((Long) -> Unit)? = null

    // onBespokeCover: contentId
    var onContentDetailClick: ((Long) -> Unit)? = null

    /**
     * The last position belongs to the footer, so it returns null along with negative and
     * out-of-range positions; with three sections, itemCount is 4 and positions 0 to 2 give
     * sections while position 3 gives null.
     */
    fun getItem(position: Int): BespokeSectionBean? {
        if (position < 0 || position >= itemCount - 1) {
            return null
        }
        return list.getOrNull(position)
    }

    /**
     * One more than the section count, for the footer; an empty list still shows the footer alone.
     */
    override fun getItemCount() = list.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) {
            return FOOT_TYPE
        }
        // Sections with no sectionType fall back to the Unknown view type, which
        // onCreateViewHolder turns into an empty View.
        val item = getItem(position)

        return item?.sectionType?.viewType ?: BespokeSectionType.Unknown.viewType
    }

    private fun createUnknownViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // A bare View with no content, so a section the adapter can't draw takes up no visible
        // space.
        return UnKnowViewHolder(View(parent.context))
    }

    private fun createCoverViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FullScreenCoverViewHolder(
            LayoutBespokeSectionCoverBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    private fun createGlobalGalleryViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GlobalGalleryViewHolder(
            LayoutBespokeSectionGlobalGalleryBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    private fun createCNGalleryViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CNGalleryViewHolder(
            LayoutBespokeSectionCnGalleryBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    private fun createYearBookHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return YearBookViewHolder(
            LayoutBespokeSectionYearBookBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    private fun createCommissionedHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommissionedViewHolder(
            LayoutBespokeSectionCommissionedBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    private fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutFooterViewHolder(
            HomepageLayoutFooterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and unknown holders are never bound, because getItem gives null for the footer
        // and the when below has no branch for an unknown holder.
        getItem(position)?.let { item ->
            when (holder) {
                is FullScreenCoverViewHolder -> {
                    (item.sectionBody as? BespokeCoverBody)?.let {
                        // If the section body is not the expected subclass for this holder, the
                        // cast gives null and the holder keeps whatever it showed before.
                        holder.bind(it, item.contentSection)
                    }
                }

                is GlobalGalleryViewHolder, is CNGalleryViewHolder -> {
                    (item.sectionBody as? BespokeGalleryBody)?.let {
                        // Both gallery holders extend BaseBespokeSectionViewHolder with
                        // BespokeGalleryBody, but the when branch only narrows to a shared
                        // supertype, so an unchecked cast is needed to call bind with the typed
                        // body.
                        if (holder is BaseBespokeSectionViewHolder<*>) {
                            (holder as BaseBespokeSectionViewHolder<BespokeGalleryBody>).bind(
                                it,
                                item.contentSection
                            )
                        }
                    }
                }

                is YearBookViewHolder, is CommissionedViewHolder -> {
                    (item.sectionBody as? BespokeYearBookBody)?.let {
                        // Year-book and commissioned holders both take a BespokeYearBookBody, so
                        // one branch serves both through the same unchecked cast.
                        if (holder is BaseBespokeSectionViewHolder<*>) {
                            (holder as BaseBespokeSectionViewHolder<BespokeYearBookBody>).bind(
                                it,
                                item.contentSection
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // View type values come from BespokeSectionType.viewType and FOOT_TYPE, and any other
        // value falls through to the empty holder.
        return when (viewType) {
            BespokeSectionType.COVER.viewType -> createCoverViewHolder(parent)
            BespokeSectionType.GLOBAL_GALLERY.viewType -> createGlobalGalleryViewHolder(parent)
            BespokeSectionType.CN_GALLERY.viewType -> createCNGalleryViewHolder(parent)
            BespokeSectionType.YEAR_BOOK.viewType -> createYearBookHolder(parent)
            BespokeSectionType.BESPOKE_COMMISSIONED.viewType -> createCommissionedHolder(parent)
            FOOT_TYPE -> createFooterViewHolder(parent)
            else -> {
                createUnknownViewHolder(parent)
            }
        }
    }


    /**
     * The cover holder's Compose content is released each time it leaves the window, and the next
     * bind sets new content, so it is rebuilt when the holder comes back.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FullScreenCoverViewHolder) {
            holder.disposeComposition()
        }
    }

    inner class UnKnowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Base for every row holder except the unknown one; it stores the bound body and sets the top
     * padding, and subclasses call super.bind before filling their own views.
     */
    open inner class BaseBespokeSectionViewHolder<T : BespokeSectionBody>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Read by click listeners at tap time, so a tap always acts on the body from the most
         * recent bind; it is null until the first bind.
         */
        var body: T? = null
        /**
         * Captured once, before any bind changes the padding, so a recycled holder can go back to
         * the padding its layout started with.
         */
        private val defaultPaddingTop = itemView.paddingTop

        init {
            // Holders are inflated without a parent, so the root would otherwise have no layout
            // params; this makes each row fill the width and wrap its height.
            itemView.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }

        open fun bind(body: T, contentSection: String?) {
            this.body = body
            // Recycled holders move between positions, so the other branch must put back the
            // original top padding; without it a holder that once sat at position 1 would keep the
            // extra gap elsewhere.
            if (layoutPosition == 1) {
                //the section at position 1 gets extra top padding below the status bar
                itemView.setPadding(
                    itemView.paddingLeft,
                    getStatusBarHeight(itemView.context) + ScreenUtils.dp2px(
                        itemView.context,
                        116f
                    ),
                    itemView.paddingRight,
                    itemView.paddingBottom
                )
            } else {
                // Puts back the padding captured at construction, undoing any padding set while
                // this holder sat at position 1.
                itemView.setPadding(
                    itemView.paddingLeft,
                    defaultPaddingTop,
                    itemView.paddingRight,
                    itemView.paddingBottom
                )
            }
        }
    }

    /**
     * Shows the first, screen-tall section: headline and description over a Compose background
     * image that can be shifted by a pull offset.
     */
    inner class FullScreenCoverViewHolder(private val binding: LayoutBespokeSectionCoverBinding): 
        BaseBespokeSectionViewHolder<BespokeCoverBody>(binding.root) {


        init {
            with(binding) {
                // contentId is converted with toLong, and nothing is reported when no body is
                // bound yet or it has no contentId.
                ivCover.setOnClickListener {
                    this@FullScreenCoverViewHolder.body?.let {
                        it.contentId?.let {
                            onContentDetailClick?.invoke(it.toLong())
                        }
                    }
                }
            }
        }

        /**
         * Holds the latest pull offset for the Compose image; updatePullOffset writes it and
         * renderCover collects it.
         */
        private val _pullOffset = MutableStateFlow(0)
        var pullOffset: StateFlow<Int> = _pullOffset.asStateFlow()

        /**
         * The offset goes two ways: the text block and overlay views are moved directly with
         * translationY, while the Compose image gets the same value through the flow, so all three
         * shift together.
         */
        fun updatePullOffset(offset: Int) {
            _pullOffset.value = offset
            binding.layoutInfo.translationY = offset.toFloat()
            binding.ivOverlay.translationY = offset.toFloat()
        }

        @androidx.compose.runtime.Composable
        private fun renderCover(
            holder: FullScreenCoverViewHolder,
            body: BespokeCoverBody,
        ) {
            // Collection follows the lifecycle owner of the hosting view, so updates stop while
            // that lifecycle is below the started state.
            val offset by holder.pullOffset.collectAsStateWithLifecycle()
            // A missing background image is passed on as an empty string rather than null.
            BespokeCoverImageView(
                body.backgroundImage ?: "",
                offset,
            )
        }


        override fun bind(body: BespokeCoverBody, contentSection: String?) {
            super.bind(body, contentSection)
            with(binding) {
                //the cover fills the screen height
                root.updateLayoutParams<ViewGroup.LayoutParams> {
                    // Height is set to the screen height each time the holder is bound, so the
                    // cover fills the screen whatever height the layout declares.
                    height = ScreenUtils.getScreenH(root.context)
                }
                tvHeadLine.text = body.headLine
                tvDescription.text = body.description
                // Content is replaced on every bind so the image shows this body; earlier content
                // may already have been disposed on detach.
                ivCover.setContent {
                    renderCover(this@FullScreenCoverViewHolder, body)
                }
            }

        }

        fun disposeComposition() {
            binding.ivCover.disposeComposition()
        }
    }


    /**
     * Global gallery row: the headline and description, a "more" link and a custom gallery view
     * that reports the tapped gallery id.
     */
    inner class GlobalGalleryViewHolder(private val binding: LayoutBespokeSectionGlobalGalleryBinding): 
        BaseBespokeSectionViewHolder<BespokeGalleryBody>(binding.root) {

        init {
            with(binding) {
                // Logs the tap first, then asks for the GLOBAL list using the current headline, or
                // an empty string when none is bound.
                exploreMore.setOnClickListener {
                    BespokeZoneCountLy.clickGalleryMoreEvent("GLOBAL")
                    onGalleryListClick?.invoke(
                        "GLOBAL",
                        body?.headLine ?: ""
                    )
                }
                // Set up click listener on the custom gallery view
                galleryView.onGalleryDetailClick = { galleryId ->
                    //track click event
                    BespokeZoneCountLy.clickGalleryDetailEvent(
                        "content:bespoke",
                        "GLOBAL",
                        false,
                        body?.headLine
                    )
                    onGalleryDetailClick?.invoke("GLOBAL", galleryId)
                }
            }
        }

        override fun bind(body: BespokeGalleryBody, contentSection: String?) {
            super.bind(body, contentSection)
            with(binding) {
                tvHeadLine.text = body.headLine
                tvDescription.text = body.description
                // The whole body goes to the gallery view, which draws its own items.
                galleryView.setBody(body)
            }
        }
    }

    /**
     * CN gallery row: a "posh" card shown only when the body has one, a "more" link and a Compose
     * card gallery.
     */
    inner class CNGalleryViewHolder(private val binding: LayoutBespokeSectionCnGalleryBinding) : 
        BaseBespokeSectionViewHolder<BespokeGalleryBody>(binding.root) {

        init {
            with(binding) {
                // Opens the posh event by its content id, converted with toLong; nothing happens
                // when there is no body, posh or id.
                poshCard.setOnClickListener {
                    this@CNGalleryViewHolder.body?.let {
                        it.posh?.poshContentId?.let {
                            onEventDetailClick?.invoke(it.toLong())
                        }
                    }
                }

                exploreMore.setOnClickListener {
                    BespokeZoneCountLy.clickGalleryMoreEvent("CN")
                    onGalleryListClick?.invoke(
                        "CN",
                        body?.headLine ?: ""
                    )
                }
                // This keeps the gallery's composition alive when the view detaches from the
                // window and disposes it only when the view tree's lifecycle is destroyed.
                galleryView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            }
        }

        @Composable
        private fun renderGallery(
            body: BespokeGalleryBody,
            adapter: BespokeRecyclerAdapter,
        ) {
            // A null content list is treated as empty.
            val contentItems = body.contentList ?: emptyList()
            BespokeCNGalleryCardView(
                contentItems,
                {
                    // The tap is logged even when the tapped item or its galleryId is null; only
                    // the navigation callback needs a galleryId.
                    BespokeZoneCountLy.clickGalleryDetailEvent(
                        "content:bespoke",
                        "CN",
                        false,
                        body.headLine
                    )
                    it?.galleryId?.let { galleryId ->
                        adapter.onGalleryDetailClick?.invoke(
                            "CN",
                            galleryId
                        )
                    }
                },
                {
                    // The second callback is simply passed on to onCNGalleryPress with no logging.
                    adapter.onCNGalleryPress?.invoke()
                },
            )
        }

        override fun bind(body: BespokeGalleryBody, contentSection: String?) {
            super.bind(body, contentSection)
            with(binding) {
                tvHeadLine.text = body.headLine
                tvDescription.text = body.description
                // Visibility is set in both branches because holders are reused: a holder that
                // showed a posh card for one body must hide it for a body without one.
                body.posh?.let {
                    poshCard.isVisible = true
                    this.ivPosh.let { imageView ->
                        //fetch Posh bg
                        Glide.with(imageView)
                            .load(it.poshBackgroundImage)
                            .placeholderDrawable(PlaceholderType.TypeCenterMin)
                            .centerCrop()
                            .into(imageView)
                    }
                    binding.tvPoshHeadline.text = it.poshHeadLine
                } ?: run {
                    poshCard.isVisible = false
                }

                // Passes the adapter itself so the composable reads the callback fields at tap
                // time rather than copies taken when bound.
                galleryView.setContent {
                    renderGallery(
                        body = body,
                        adapter = this@BespokeRecyclerAdapter
                    )
                }
            }
        }
    }

    /**
     * Year-book row: headline and description above a horizontal list of brochures driven by the
     * holder's own adapter.
     */
    inner class YearBookViewHolder(
        private val binding: LayoutBespokeSectionYearBookBinding
    ) : BaseBespokeSectionViewHolder<BespokeYearBookBody>(binding.root) {

        /**
         * One inner adapter per holder, created with the holder and fed again on each bind.
         */
        val adapter = BespokeYearBookRecyclerAdapter()
        var startX = 0f
        var startY = 0f

        override fun bind(body: BespokeYearBookBody, contentSection: String?) {
            super.bind(body, contentSection)
            with(binding) {
                tvHeadLine.text = body.headLine
                tvDescription.text = body.description

                // The callback runs after the new list is committed and then redraws every item.
                adapter.submitList(body.contentList) {
                    adapter.notifyDataSetChanged()
                }
                // The horizontal list is hidden when the body has no content items, and shown
                // again for a later body that has some.
                if (!body.contentList.isNullOrEmpty()) {
                    horizontalRv.showUi()
                } else {
                    horizontalRv.hideUi()
                }
            }
        }

        init {
            with(binding) {
                exploreMore.setOnClickListener {
                    BespokeZoneCountLy.clickBrochureMoreEvent("YEAR_BOOK")
                    onBrochureListClick?.invoke("YEAR_BOOK")
                }

                horizontalRv.layoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // Inner item views come from the pool shared by every year-book holder.
                horizontalRv.setRecycledViewPool(recyclerViewPool)
                horizontalRv.adapter = adapter
                horizontalRv.showUi()

                // Only the item at adapter position 1 gets 4dp on its left and right; all other
                // items get no offset from here. With three items, that puts a 4dp gap on each
                // side of the middle one.
                horizontalRv.addItemDecoration(object :
                    RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val pos = parent.getChildAdapterPosition(view)
                        if (pos == 1) {
                            val dp4 = ScreenUtils.dp2px(root.context, 4f)
                            outRect.left = dp4
                            outRect.top = 0
                            outRect.right = dp4
                            outRect.bottom = 0
                        }
                    }
                })
                // Items without an htmlUrl do nothing on tap; those with one are logged and then
                // opened with their headline.
                adapter.onItemClick = { item ->
                    item.htmlUrl?.let {
                        BespokeZoneCountLy.clickBrochureDetailEvent(
                            "content:bespoke",
                            "YEAR_BOOK",
                            item.headLine
                        )
                        onBrochureDetailClick?.invoke(
                            "YEAR_BOOK",
                            it,
                            item.headLine
                        )
                    }
                }
            }
        }
    }

    /**
     * Commissioned row: a single background card built from the first content item, plus a "more"
     * link.
     */
    inner class CommissionedViewHolder(
        private val binding: LayoutBespokeSectionCommissionedBinding
    ) : BaseBespokeSectionViewHolder<BespokeYearBookBody>(binding.root) {

        /**
         * Kept so the background click listener can read the item from the most recent bind.
         */
        var contentItem: SectionBodyContentItem? = null

        override fun bind(body: BespokeYearBookBody, contentSection: String?) {
            super.bind(body, contentSection)
            with(binding) {
                tvHeadLine.text = body.headLine
                tvDescription.text = body.description

                // Only the first content item is shown; it is null when the list is null or empty.
                contentItem = body.contentList?.firstOrNull()
                Glide.with(ivBackground)
                    .load(contentItem?.backgroundImage)
                    .placeholderDrawable(PlaceholderType.TypeCenterMaxWithoutShadow)
                    .centerCrop()
                    .into(ivBackground)
            }
        }

        init {
            with(binding) {
                exploreMore.setOnClickListener {
                    BespokeZoneCountLy.clickBrochureMoreEvent("BESPOKE_COMMISSIONED")
                    onBrochureListClick?.invoke("BESPOKE_COMMISSIONED")
                }
                ivBackground.setOnClickListener {
                    // Reads the item at tap time; with no item or no htmlUrl the tap is neither
                    // logged nor passed on.
                    val headLine = contentItem?.headLine
                    contentItem?.htmlUrl?.let {
                        BespokeZoneCountLy.clickBrochureDetailEvent(
                            "content:bespoke",
                            "BESPOKE_COMMISSIONED",
                            headLine
                        )
                        onBrochureDetailClick?.invoke(
                            "BESPOKE_COMMISSIONED",
                            it,
                            headLine
                        )
                    }
                }
            }

        }
    }

    /**
     * Footer row; it uses the base holder type but is never bound, because getItem returns null
     * for the last position.
     */
    inner class LayoutFooterViewHolder(val binding: HomepageLayoutFooterBinding) :
        BaseBespokeSectionViewHolder<BespokeYearBookBody>(binding.root) {

    }

    /**
     * Only replaces the backing list, with null becoming empty; it does not notify the
     * RecyclerView, so callers must trigger a refresh for the change to show.
     */
    fun submitList(list: List<BespokeSectionBean>?) {
        this.list = list ?: emptyList()
    }
}
