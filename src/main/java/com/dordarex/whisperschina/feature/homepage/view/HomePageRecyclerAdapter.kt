/*
 * Shows the homepage as a vertical list of content sections with one extra footer row after the
 * last section. A new list goes into an AsyncListDiffer through submitList, and the differ reports
 * the changes to this adapter. getItemViewType turns each section's type into a view type, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder casts the section body to the
 * class that holder expects and calls its bind. notifyVideoReady and thumbUpdate send string
 * payloads, so one row's video or thumb icons refresh without a full rebind. Every feedback holder
 * reads the shared thumbStatus, and each horizontal row's inner list uses the one
 * recycledViewPool.
 */
package com.dordarex.whisperschina.feature.homepage.view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.LayoutHorizontalAdapter
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionBean
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionBody
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionType
import com.dordarex.whisperschina.feature.homepage.bean.FullScreenCoverBody
import com.dordarex.whisperschina.feature.homepage.bean.LayoutFeedbackBody
import com.dordarex.whisperschina.feature.homepage.bean.LayoutHorizontalBody
import com.dordarex.whisperschina.feature.homepage.bean.LayoutVideoBody
import com.dordarex.whisperschina.feature.homepage.bean.SectionTag
import com.dordarex.whisperschina.feature.homepage.bean.ThumbStatus
import com.dordarex.whisperschina.feature.homepage.databinding.HomepageLayoutFooterBinding
import com.dordarex.whisperschina.feature.homepage.databinding.HomepageLayoutSectionFeedbackBinding
import com.dordarex.whisperschina.feature.homepage.databinding.HomepageLayoutSectionFullScreenCoverBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutSectionHorizontalBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutSectionLayoutVideoBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutSectionVerticalBinding
import com.dordarex.whisperschina.R
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.StringResourceIds2

/**
 * The RecycledViewPool passed in is set on the inner RecyclerView of every horizontal section, so
 * card views from one row can be reused by another.
 */
class HomePageRecyclerAdapter(
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Click callbacks assigned by the host and called from click listeners set in bind; while one
     * is null, its clicks do nothing.
     */
    var onFeedbackCloseClick: ((layoutFeedbackBody: LayoutFeedbackBody) -> Unit)? = null
    var onFeedbackLikeClick: ((thumbStatus: ThumbStatus, layoutFeedbackBody: LayoutFeedbackBody) -> Unit)? =
        null
    /**
     * contentTypeId is passed as 0 when the section body has none; contentSection is the section's
     * own contentSection string.
     */
    var onContentClick: ((contentId: Long?, contentTypeId: Long, contentSection: String) -> Unit)? =
        null
    var onContentListClick: ((contentTypeId: Long?, contentType: String?, contentSection: String) -> Unit)? =
        null
    /**
     * Template copied into each holder's root in BaseSectionViewHolder.init: full width, height
     * wraps content. Holders inflate without a parent, so their roots would otherwise have no
     * layout params, and FullScreenCoverViewHolder.bind reads and edits them.
     */
    private val childLayoutParams = ViewGroup.LayoutParams(
        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * A single value for the whole adapter: thumbUpdate writes it and every
     * LayoutFeedbackViewHolder reads it in thumbStateChange.
     */
    private var thumbStatus: ThumbStatus = ThumbStatus.DEFAULT
    /**
     * Payload tokens for notifyItemChanged; the three-argument onBindViewHolder matches them with
     * ==.
     */
    private val PAYLOAD_VIDEO_DOWNLOAD_SUCCESS = "payload_video_download_success"
    private val FEEDBACK_THUMB_STATE_CHANGE = "feedback_thumb_state_change"
    /**
     * Owns the current section list. All reads go through currentList, which changes only when a
     * submitted list's diff has been applied.
     */
    private val mDiffer: AsyncListDiffer<ContentSectionBean> =
        AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * Each LayoutVideoViewHolder copies this value into its player view when the holder is
     * created. Reassigning it later does not reach holders that already exist.
     */
    var downLoadVideoIfNeed: ((url: String) -> Unit)? = null
    var onItemClick: ((position: Int, item: ContentSectionBean) -> Unit)? = null
    var getActivityName: (() -> String?)? = null
    /**
     * An empty payload list means a full bind; super passes it to the two-argument
     * onBindViewHolder. Otherwise each payload is handled on its own, because RecyclerView can
     * merge several notifications into one bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            if (payload == PAYLOAD_VIDEO_DOWNLOAD_SUCCESS) {
                // break, not continue: if the item is missing or its body is not a
                // LayoutVideoBody, the rest of the payloads for this bind are skipped.
                val item = getItem(position) ?: break
                val layoutVideoBody = item.getContentSectionBody() as? LayoutVideoBody ?: break
                if (holder is LayoutVideoViewHolder) {
                    // Sets the media source again so the player picks up the video that has just
                    // been downloaded.
                    holder.videoReady(layoutVideoBody)
                }
            } else if (payload == FEEDBACK_THUMB_STATE_CHANGE) {
                if (holder is LayoutFeedbackViewHolder) {
                    // Only the thumb icons are redrawn from the adapter's thumbStatus; title and
                    // listeners are left as they were.
                    holder.thumbStateChange()
                }
            }
        }
    }


    /**
     * Clears the container before adding labels, so rebinding a recycled holder replaces the old
     * labels rather than adding to them. One tag gives one inflated label. All labels share one
     * LayoutParams: height from rr_dp_24, right margin from dp_10, bottom margin from rr_dp_6.
     */
    private fun addLabels(container: ViewGroup, labels: List<SectionTag>) {
        val context = container.context
        val radius = context.resources.getDimension(R.dimen.rr_dp_24).toInt()
        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            radius
        ).apply {
            rightMargin = context.resources.getDimension(R.dimen.dp_10).toInt()
            bottomMargin = context.resources.getDimension(R.dimen.rr_dp_6).toInt()
        }
        container.removeAllViews()
        labels.forEach { label ->
            val labelView = View.inflate(context, LayoutIds.rr_button_border_with_radius, null)
            // A label is added even when the inflated root is not a TextView, but then it gets no
            // tag text.
            if (labelView is TextView) {
                labelView.isAllCaps = false
                labelView.text = label.tag
            }
            container.addView(labelView, layoutParam)
        }
    }

    private fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without a parent; BaseSectionViewHolder.init then gives the root its layout
        // params.
        val binding = HomepageLayoutFooterBinding.inflate(LayoutInflater.from(parent.context))
        return LayoutFooterViewHolder(binding)
    }

    private fun createFullScreenCoverViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FullScreenCoverViewHolder(
            HomepageLayoutSectionFullScreenCoverBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    private fun createHorizontalViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutHorizontalViewHolder(
            LayoutSectionHorizontalBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    private fun createLayoutFeedbackViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutFeedbackViewHolder(
            HomepageLayoutSectionFeedbackBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    private fun createLayoutVideoViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The decoration is added once, when the holder is created and not in bind, so rebinding
        // does not stack offsets.
        val viewHolder =
            LayoutVideoViewHolder(LayoutSectionLayoutVideoBinding.inflate(LayoutInflater.from(parent.context)))
        viewHolder.addItemDecoration()
        return viewHolder
    }

    /**
     * An empty plain View, so a section type with no layout takes up no visible space.
     */
    private fun createUnknownViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = UnKnowViewHolder(View(parent.context))

    private fun createVerticalViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutVerticalViewHolder(
            LayoutSectionVerticalBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }


    /**
     * Joins tag ids with commas: ids 3 and 7 give "3,7"; a null list gives null.
     */
    private fun getTagsJointStr(tagList: List<SectionTag>?): String? {
        return tagList?.map { it.tagId }?.joinToString(",")
    }

    /**
     * Returns null for the footer and for positions out of range. With 4 sections itemCount is 5,
     * so positions 0 to 3 return items and 4 (the footer) returns null.
     */
    fun getItem(position: Int): ContentSectionBean? {
        if (position < 0 || position >= itemCount - 1) return null
        return mDiffer.currentList.getOrNull(position)
    }

    // One extra position at the end for the footer.
    override fun getItemCount(): Int = mDiffer.currentList.let {
        it.size + 1
    }

    /**
     * The footer is checked first because getItem returns null there. A section with no type, or a
     * type not recognised, falls back to Unknown.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) {
            return FOOT_TYPE
        }
        return getItem(position)?.getContentSectionType()?.viewType
            ?: ContentSectionType.Unknown.viewType
    }

    /**
     * Walks every adapter position and sends the video payload to each LayoutVideo row whose
     * backgroundVideo equals url. The footer is never matched because its type is FOOT_TYPE. The
     * return statements end the whole scan at the first video-typed row with no item or a
     * non-video body. videoAbsolutePath is not read here.
     */
    fun notifyVideoReady(url: String, videoAbsolutePath: String) {
        val count = itemCount
        for (i in 0..<count) {
            val type = getItemViewType(i)
            if (type == ContentSectionType.LayoutVideo.viewType) {
                val item = getItem(i) ?: return
                val layoutVideoBody =
                    item.getContentSectionBody() as? LayoutVideoBody ?: return
                if (layoutVideoBody.backgroundVideo == url) {
                    notifyItemChanged(i, PAYLOAD_VIDEO_DOWNLOAD_SUCCESS)
                }
            }
        }
    }


    /**
     * The footer gets no bind: getItem returns null for it. If a body is not of the class its
     * holder expects, that holder's bind is skipped and the views keep whatever they last showed.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position) ?: return
        when (holder) {
            is FullScreenCoverViewHolder -> {
                (item.getContentSectionBody() as? FullScreenCoverBody)?.run {
                    holder.bind(this, item.contentSection)
                }
            }

            is LayoutVerticalViewHolder -> {
                (item.getContentSectionBody() as? LayoutHorizontalBody)?.run {
                    holder.bind(this, item.contentSection)
                }
            }

            is LayoutHorizontalViewHolder -> {
                (item.getContentSectionBody() as? LayoutHorizontalBody)?.run {
                    holder.bind(this, item.contentSection)
                }
            }

            is LayoutVideoViewHolder -> {
                (item.getContentSectionBody() as? LayoutVideoBody)?.run {
                    holder.bind(this, item.contentSection)
                }
            }

            is LayoutFeedbackViewHolder -> {
                (item.getContentSectionBody() as? LayoutFeedbackBody)?.run {
                    holder.bind(this, item.contentSection)
                }
            }

            else -> {

            }
        }
    }

    /**
     * Forces a full rebind of the horizontal and video rows so they lay themselves out again after
     * a configuration change. Other rows are not notified.
     */
    fun onConfigurationChanged() {
        for (i in 0..<itemCount) {
            when (getItemViewType(i)) {
                ContentSectionType.LayoutHorizontal.viewType, ContentSectionType.LayoutVideo.viewType -> {
                    notifyItemChanged(i)
                }

                else -> {

                }
            }
        }
    }

    /**
     * FOOT_TYPE sits in the same when as the section view types, so it must not equal any
     * ContentSectionType.viewType or the wrong holder is built.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ContentSectionType.FullScreenCover.viewType -> createFullScreenCoverViewHolder(parent)
            ContentSectionType.LayoutHorizontal.viewType -> createHorizontalViewHolder(parent)
            ContentSectionType.LayoutVertical.viewType -> createVerticalViewHolder(parent)
            ContentSectionType.LayoutVideo.viewType -> createLayoutVideoViewHolder(parent)
            FOOT_TYPE -> createFooterViewHolder(parent)
            ContentSectionType.Feedback.viewType -> createLayoutFeedbackViewHolder(parent)
            else -> createUnknownViewHolder(parent)
        }
    }

    /**
     * Frees the player when a video row is recycled; the next bind sets a new media source.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is LayoutVideoViewHolder) {
            holder.releaseVideo()
        }
    }

    /**
     * The diff runs in the background. currentList, itemCount and getItem still show the old list
     * until the differ dispatches its result.
     */
    fun submitList(futureCollectionList: List<ContentSectionBean>) {
        mDiffer.submitList(futureCollectionList)
    }

    /**
     * Stores the new status, then notifies only the first Feedback section. Its index in
     * currentList is also its adapter position, because sections start at 0 and the footer comes
     * after them.
     */
    fun thumbUpdate(thumbStatus: ThumbStatus) {
        this.thumbStatus = thumbStatus
        val index =
            mDiffer.currentList.indexOfFirst { it.getContentSectionType() == ContentSectionType.Feedback }
        if (index != -1)
            notifyItemChanged(index, FEEDBACK_THUMB_STATE_CHANGE)
    }

    /**
     * Cover row as tall as the screen, with content-type link, headline and background image.
     */
    inner class FullScreenCoverViewHolder(private val binding: HomepageLayoutSectionFullScreenCoverBinding) :
        BaseSectionViewHolder<FullScreenCoverBody>(binding.root) {

        /**
         * Moves the info block and overlay down by offset and grows the cover by twice the offset.
         * Example: screen height 2000px, 200dp = 600px at 3x density, so the base is 1400px; with
         * offset 50 the layers move 50px and the cover becomes 1500px tall.
         */
        fun updatePullOffset(offset: Int) {
            binding.layoutInfo.translationY = offset.toFloat()
            binding.ivOverlay.translationY = offset.toFloat()

            val height =
                ScreenUtils.getScreenH(binding.ivCover.context) - ScreenUtils.dp2px(
                    binding.ivCover.context,
                    200f
                )

            val layoutParams = binding.ivCover.layoutParams
            layoutParams.height = height + offset * 2
            binding.ivCover.layoutParams = layoutParams
        }

        /**
         * Sets the root height to the screen height on every bind. The root click opens the
         * content only when contentId is present. Content type and arrow are hidden when
         * contentType is null or empty.
         */
        override fun bind(
            body: FullScreenCoverBody,
            contentSection: String
        ) {
            // Applies the top-padding rule for position 1 before the height is set.
            super.bind(body, contentSection)
            val layoutParams = binding.root.layoutParams
            layoutParams.height = ScreenUtils.getScreenH(binding.root.context)
            binding.root.layoutParams = layoutParams

            binding.root.setOnClickListener { v ->
                if (body.contentId != null) {
                    onContentClick?.invoke(body.contentId, body.contentTypeId ?: 0, contentSection)
                }
            }
            if (body.contentType.isNullOrEmpty()) {
                binding.tvContentType.visibility = View.GONE
                binding.ivContentTypeArrow.visibility = View.GONE
            } else {
                binding.tvContentType.visibility = View.VISIBLE
                binding.ivContentTypeArrow.visibility = View.VISIBLE
                binding.tvContentType.text =
                    binding.root.context.getString(StringResourceIds2.homepage_explore_extra)
                        .format(body.contentType)
                // The arrow forwards its click to the label, so both use the one label handler.
                binding.ivContentTypeArrow.setOnClickListener {
                    binding.tvContentType.performClick()
                }
                binding.tvContentType.setOnClickListener {
                    if (body.contentTypeId != null) {
                        // Nothing is sent unless the body has a contentTypeId.
                        onContentListClick?.invoke(
                            body.contentTypeId, body.contentType, contentSection
                        )
                    }
                }
            }
            if (body.headLine.isNullOrEmpty()) {
                binding.tvHeadLine.visibility = View.GONE
            } else {
                binding.tvHeadLine.visibility = View.VISIBLE
                binding.tvHeadLine.text = body.headLine
            }

            // Glide loads the background image centre-cropped into the cover, with a placeholder
            // drawable.
            Glide.with(binding.ivCover).load(body.backgroundImage).placeholderDrawable(
                PlaceholderType.TypeCenterMaxWithoutShadow
            ).centerCrop().into(binding.ivCover)
        }
    }

    /**
     * Like and dislike clicks only report the requested status with the body. The icons change
     * when the host calls thumbUpdate, which sends the thumb payload.
     */
    inner class LayoutFeedbackViewHolder(val binding: HomepageLayoutSectionFeedbackBinding) :
        BaseSectionViewHolder<LayoutFeedbackBody>(binding.root) {
        override fun bind(
            body: LayoutFeedbackBody,
            contentSection: String
        ) {
            // Draws the current shared status first, so a recycled holder never shows the state of
            // the row it last held.
            thumbStateChange()
            binding.tvFeedbackTitle.text = body.title
            binding.ivClose.setOnClickListener {
                onFeedbackCloseClick?.invoke(body)
            }
            binding.layoutDislike.setOnClickListener {
                onFeedbackLikeClick?.invoke(ThumbStatus.DOWN, body)
            }
            binding.layoutLike.setOnClickListener {
                onFeedbackLikeClick?.invoke(ThumbStatus.UP, body)
            }
        }

        /**
         * Maps the three statuses to icon pairs: DEFAULT selects neither, UP selects the thumb-up
         * icon and DOWN selects the thumb-down icon.
         */
        fun thumbStateChange() {
            when (thumbStatus) {
                ThumbStatus.DEFAULT -> {
                    binding.ivThumbUp.setImageResource(DrawableRes.rr_ic_thumb_up)
                    binding.ivThumbDown.setImageResource(DrawableRes.rr_ic_thumb_down)
                }

                ThumbStatus.UP -> {
                    binding.ivThumbUp.setImageResource(DrawableRes.rr_ic_thumb_up_selected)
                    binding.ivThumbDown.setImageResource(DrawableRes.rr_ic_thumb_down)
                }

                ThumbStatus.DOWN -> {
                    binding.ivThumbUp.setImageResource(DrawableRes.rr_ic_thumb_up)
                    binding.ivThumbDown.setImageResource(DrawableRes.rr_ic_thumb_down_selected)
                }
            }
        }
    }

    /**
     * Footer holder. Its bind is never called, because onBindViewHolder returns early when getItem
     * gives null, so its top padding stays as inflated.
     */
    inner class LayoutFooterViewHolder(val binding: HomepageLayoutFooterBinding) :
        BaseSectionViewHolder<ContentSectionBody>(binding.root)

    /**
     * Each holder has its own LayoutHorizontalAdapter, while the inner RecyclerView uses the
     * shared view pool.
     */
    inner class LayoutHorizontalViewHolder(val binding: LayoutSectionHorizontalBinding) :
        BaseSectionViewHolder<LayoutHorizontalBody>(binding.root) {
        val adapter = LayoutHorizontalAdapter()
        /**
         * Redraws every child item once a submitted list has been applied.
         */
        private fun notifyAdapterChanged(holder: LayoutHorizontalViewHolder) {
            holder.adapter.notifyDataSetChanged()
        }

        /**
         * Runs once per holder, so layout manager, pool, adapter and decoration are not added
         * again when the holder is rebound.
         */
        init {
            binding.horizontalRv.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.horizontalRv.setRecycledViewPool(recyclerViewPool)
            binding.horizontalRv.adapter = adapter
            binding.horizontalRv.showUi()
            binding.horizontalRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the child at adapter position 1 gets offsets, 4dp on the left and on
                    // the right; every other child gets none.
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 1) {
                        outRect.set(
                            ScreenUtils.dp2px(binding.root.context, 4f),
                            0,
                            ScreenUtils.dp2px(binding.root.context, 4f),
                            0
                        )
                    }
                }
            })
        }

        /**
         * The explore-more button shows only when exploreMore is exactly true; null or false hides
         * it.
         */
        override fun bind(
            body: LayoutHorizontalBody,
            contentSection: String
        ) {
            super.bind(body, contentSection)
            if (body.exploreMore == true) {
                binding.exploreMore.showUi()
                binding.exploreMore.setOnClickListener {
                    if (body.contentTypeId != null) {
                        onContentListClick?.invoke(
                            body.contentTypeId, body.contentType ?: "", contentSection
                        )
                    }
                }
            } else {
                binding.exploreMore.hideUi()
            }

            binding.horizontalTitle.text = body.contentType
            binding.horizontalDetail.text = body.description
            binding.horizontalDetail.visibility =
                if (!body.description.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Set again on each bind so the lambda uses the current body and contentSection. An
            // item with no contentId is ignored.
            adapter.onItemClick = {
                val contentId = it.contentId?.toLong()
                if (contentId != null)
                    onContentClick?.invoke(contentId, body.contentTypeId ?: 0, contentSection)
            }

            // When the child list has been applied, the callback refreshes the child adapter in
            // full.
            adapter.submitList(body.contentList) {
                notifyAdapterChanged(this)
            }
            // The inner list is hidden when the content list is null or empty.
            if (!body.contentList.isNullOrEmpty()) {
                binding.horizontalRv.showUi()
            } else {
                binding.horizontalRv.hideUi()
            }
        }
    }

    /**
     * Shows up to three items in fixed slots: main cover, left and right. Any items past the third
     * are not shown.
     */
    inner class LayoutVerticalViewHolder(private val binding: LayoutSectionVerticalBinding) :
        BaseSectionViewHolder<LayoutHorizontalBody>(binding.root) {
        override fun bind(
            body: LayoutHorizontalBody,
            contentSection: String
        ) {
            super.bind(body, contentSection)

            binding.verticalTitle.text = body.contentType
            binding.verticalDetail.text = body.description
            binding.verticalDetail.visibility =
                if (!body.description.isNullOrEmpty()) View.VISIBLE else View.GONE

            if (body.exploreMore == true) {
                binding.verticalExploreMore.showUi()
                binding.verticalExploreMore.setOnClickListener { v ->
                    if (body.contentTypeId != null) {
                        onContentListClick?.invoke(
                            body.contentTypeId, body.contentType ?: "", contentSection
                        )
                    }
                }
            } else {
                binding.verticalExploreMore.hideUi()
            }


            // With no items, every slot group and the tag row are hidden.
            if (body.contentList.isNullOrEmpty()) {
                binding.verticalTabList.visibility = View.GONE
                binding.groupCover.hideUi()
                binding.groupLeft.hideUi()
                binding.groupRight.hideUi()
            } else {

                // Each slot is an image, a title and the group that shows or hides them together.
                // Item i goes into slot i.
                val list = listOf(
                    Triple(
                        binding.verticalCoverMain,
                        binding.verticalCoverTitle,
                        binding.groupCover
                    ),
                    Triple(
                        binding.verticalCoverLeft,
                        binding.verticalCoverTitleLeft,
                        binding.groupLeft
                    ),
                    Triple(
                        binding.verticalCoverRight,
                        binding.verticalCoverTitleRight,
                        binding.groupRight
                    ),
                )

                // Example: two items fill the main and left slots, and the right group is hidden.
                // A recycled holder needs that hide call, or it would still show the old third
                // item.
                for (i in 0 until 3) {
                    if (i < body.contentList.size) {
                        val (image, title, group) = list[i]
                        val item = body.contentList[i]
                        group.showUi()
                        Glide.with(image).load(item.backgroundImage).placeholderDrawable(
                            PlaceholderType.TypeCenterMin
                        ).centerCrop().into(image)
                        title.text = item.headLine
                        // The image click opens content only when the item has a contentId.
                        image.setOnClickListener { v ->
                            if (item.contentId != null) {
                                onContentClick?.invoke(
                                    item.contentId,
                                    body.contentTypeId ?: 0,
                                    contentSection
                                )
                            }
                        }
                    } else {
                        list[i].third.hideUi()
                    }
                }

                // Tags come from the first item only. A null list leaves the old labels in the
                // container, but the next statement hides it.
                val tagList = body.contentList[0].tagList
                if (tagList != null) {
                    binding.verticalTabList.run {
                        addLabels(this, tagList)
                    }
                }
                binding.verticalTabList.visibility =
                    if (!body.contentList[0].tagList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Background video with a horizontal list of cards over it.
     */
    inner class LayoutVideoViewHolder(val binding: LayoutSectionLayoutVideoBinding) :
        BaseSectionViewHolder<LayoutVideoBody>(binding.root) {
        val adapter = LayoutVideoAdapter()

        init {
            binding.rvCard.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.rvCard.adapter = adapter
            // Copies the callback current at creation time into the player view.
            binding.backgroundVideo.downLoadVideoIfNeed = this@HomePageRecyclerAdapter.downLoadVideoIfNeed
        }

        /**
         * Child 0 gets 30dp left and 10dp right, child 2 gets 10dp left and 30dp right, and every
         * other child gets 10dp on both sides. With three cards, the outer edges get 30dp; a
         * fourth card at position 3 gets 10dp on both sides.
         */
        fun addItemDecoration() {
            binding.rvCard.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    when (parent.getChildAdapterPosition(view)) {
                        0 -> {
                            outRect.set(
                                ScreenUtils.dp2px(binding.root.context, 30f),
                                0,
                                ScreenUtils.dp2px(binding.root.context, 10f),
                                0
                            )
                        }

                        2 -> {
                            outRect.set(
                                ScreenUtils.dp2px(binding.root.context, 10f),
                                0,
                                ScreenUtils.dp2px(binding.root.context, 30f),
                                0
                            )
                        }

                        else -> {
                            outRect.set(
                                ScreenUtils.dp2px(binding.root.context, 10f),
                                0,
                                ScreenUtils.dp2px(binding.root.context, 10f),
                                0
                            )
                        }
                    }
                }
            })
        }

        /**
         * The media source key is the adapter position, a hyphen and the video url, so position 2
         * gives a key that starts with "2-". Unlike the other section holders, this bind does not
         * call super.bind, so the position-1 padding rule does not reach video rows.
         */
        override fun bind(
            body: LayoutVideoBody,
            contentSection: String
        ) {
            binding.backgroundVideo.setMediaSource(
                body.backgroundImage,
                body.backgroundVideo,
                "$bindingAdapterPosition-${body.backgroundVideo}"
            )
            binding.homepageVideoContentType.text = body.contentType
            binding.homepageVideoDescription.text = body.description
            binding.homepageVideoDescription.visibility =
                if (!body.description.isNullOrEmpty()) View.VISIBLE else View.GONE

            if (body.exploreMore == true) {
                binding.exploreMore.showUi()
                binding.exploreMore.setOnClickListener { v ->
                    if (body.contentTypeId != null) {
                        onContentListClick?.invoke(
                            body.contentTypeId, body.contentType ?: "", contentSection
                        )
                    }
                }
            } else {
                binding.exploreMore.hideUi()
            }

            // When the card list has been applied, the callback redraws the card adapter in full.
            adapter.submitList(body.contentList) {
                adapter.notifyDataSetChanged()
            }
            // A card with no contentId sends 0 as its id.
            adapter.onItemClick = {
                onContentClick?.invoke(it.contentId ?: 0, body.contentTypeId ?: 0, contentSection)
            }
        }

        fun playWhenReady() {
            binding.backgroundVideo.playWhenReady()
        }

        /**
         * Called from onViewRecycled.
         */
        fun releaseVideo() {
            binding.backgroundVideo.release()
        }

        /**
         * Uses the same key format as bind, so the key for the row stays the same once the video
         * has downloaded.
         */
        fun videoReady(videoBody: LayoutVideoBody) {
            binding.backgroundVideo.setMediaSource(
                videoBody.backgroundImage, videoBody.backgroundVideo,
                "$bindingAdapterPosition-${videoBody.backgroundVideo}"
            )
        }
    }

    /**
     * Base holder for section rows. It keeps the padding the layout was inflated with, so that
     * padding can be put back later.
     */
    open inner class BaseSectionViewHolder<T : ContentSectionBody>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Read at construction, before bind ever changes the top padding.
         */
        private val defaultPaddingTop = itemView.paddingTop

        init {
            // A new copy for each holder, so no two rows share one LayoutParams object.
            itemView.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }
        /**
         * The row at layout position 1 gets a top padding of status-bar height plus 116dp.
         * Example: 72px status bar plus 348px at 3x density gives 420px. Every other position gets
         * the inflated padding back, which a recycled holder needs when it moves away from
         * position 1.
         */
        open fun bind(body: T, contentSection: String) {
            if (layoutPosition == 1) {
                val context = itemView.context
                val statusBarHeight = getStatusBarHeight(context)
                val headerHeight = statusBarHeight + ScreenUtils.dp2px(itemView.context, 116F)
                itemView.setPadding(
                    itemView.paddingLeft,
                    headerHeight,
                    itemView.paddingRight,
                    itemView.paddingBottom
                )
            } else {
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
     * Holder for section types that have no layout; it is never bound.
     */
    inner class UnKnowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * View type of the footer row; it must differ from every ContentSectionType.viewType.
         */
        const val FOOT_TYPE = 65537
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ContentSectionBean> =
            object : DiffUtil.ItemCallback<ContentSectionBean>() {
                // Two sections count as the same item when their contentSection strings match. A
                // match whose contents changed is rebound in place, not removed and inserted
                // again.
                override fun areItemsTheSame(
                    oldItem: ContentSectionBean,
                    newItem: ContentSectionBean
                ): Boolean {
                    return oldItem.contentSection == newItem.contentSection
                }

                override fun areContentsTheSame(
                    oldItem: ContentSectionBean,
                    newItem: ContentSectionBean
                ): Boolean {
                    // Compared with ==, which calls equals on ContentSectionBean.
                    return oldItem == newItem
                }
            }
    }
}
