/*
 * Renders a content-detail page as a RecyclerView list of ContentSection items, one row type per
 * SectionViewType. getItemViewType reads each item's type(), onCreateViewHolder maps that type to
 * a matching view holder, and onBindViewHolder casts the item to the section class that holder
 * expects and binds it. All holders are inner classes, so they share the adapter's recycled view
 * pool, layout-params template, content style, click callbacks and one lazily created video-player
 * manager. The host sets the callback properties and recyclerView before rows are created or
 * bound, and calls pauseAllPlayers or releaseAllPlayers to control every video tile at once.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.ContentAttributeBinding
import com.dordarex.whisperschina.databinding.ContentDefaultListBinding
import com.dordarex.whisperschina.databinding.ContentDividerBinding
import com.dordarex.whisperschina.databinding.ContentEventBinding
import com.dordarex.whisperschina.databinding.ContentInsetBinding
import com.dordarex.whisperschina.databinding.ContentLocationBinding
import com.dordarex.whisperschina.databinding.ContentMemberBinding
import com.dordarex.whisperschina.databinding.ContentNumberListBinding
import com.dordarex.whisperschina.databinding.ContentPosterBinding
import com.dordarex.whisperschina.databinding.ContentPriceBinding
import com.dordarex.whisperschina.databinding.ContentRecommendationBinding
import com.dordarex.whisperschina.databinding.ContentScrollToTopBinding
import com.dordarex.whisperschina.databinding.ContentSectionJourneyHeaderBinding
import com.dordarex.whisperschina.databinding.ContentSendToCarHeaderBinding
import com.dordarex.whisperschina.databinding.ContentServiceProviderBinding
import com.dordarex.whisperschina.databinding.ContentSlideBinding
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.home.homepage.detail.MemberListAdapter
import com.dordarex.whisperschina.home.homepage.detail.RecommendListAdapter
import com.dordarex.whisperschina.model.bean.AttributeSection
import com.dordarex.whisperschina.model.bean.ContentSection
import com.dordarex.whisperschina.model.bean.DefaultHeaderSection
import com.dordarex.whisperschina.model.bean.EventSection
import com.dordarex.whisperschina.model.bean.InsetSection
import com.dordarex.whisperschina.model.bean.JourneyHeaderSection
import com.dordarex.whisperschina.model.bean.ListSection
import com.dordarex.whisperschina.model.bean.LocationSection
import com.dordarex.whisperschina.model.bean.MemberSection
import com.dordarex.whisperschina.model.bean.PriceInfoSection
import com.dordarex.whisperschina.model.bean.RecommendationItem
import com.dordarex.whisperschina.model.bean.ScrollToTopFooterSection
import com.dordarex.whisperschina.model.bean.SectionViewType
import com.dordarex.whisperschina.model.bean.SendToCarHeaderSection
import com.dordarex.whisperschina.model.bean.ServiceProviderSection
import com.dordarex.whisperschina.model.bean.Slide
import com.dordarex.whisperschina.model.bean.StableItem
import com.dordarex.whisperschina.model.bean.TileSection
import com.dordarex.whisperschina.widget.pagetransformer.SlidePageTransformer

import java.util.Objects

import kotlin.annotation.AnnotationRetention

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import unnamed.StringResourceIds7

/**
 * ListAdapter diffs submitted lists off the main thread with differCallback. recyclerViewPool is
 * handed to the nested slide and recommendation lists so their child rows can be reused across
 * tiles.
 */
class ContentAdapter(private val recyclerViewPool: RecyclerView.RecycledViewPool, @ContentStyle contentStyle: Int = normal) : ListAdapter<ContentSection, RecyclerView.ViewHolder>(differCallback) {

    /**
     * Either normal or journeyContent; only TextTileView receives it, through setContentStyle
     * during bind.
     */
    @ContentStyle
    private val contentStyle: Int

    init {
        this.contentStyle = contentStyle
    }

    /**
     * Marker for the allowed style values; source retention means it exists only for code checks
     * and is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentStyle

    companion object {

        /**
         * Values for contentStyle; normal is the constructor default.
         */
        const val normal = 0
        const val journeyContent = 1

        /**
         * Both callbacks compare with equals, so an item counts as the same row only when it is
         * fully equal. Any change in a section therefore shows up as a remove plus an insert, not
         * as an in-place content change.
         */
        val differCallback = object : DiffUtil.ItemCallback<ContentSection>() {
            override fun areItemsTheSame(oldItem: ContentSection, newItem: ContentSection): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ContentSection, newItem: ContentSection): Boolean {
                return oldItem.equals(newItem)
            }
        }
    }

    /**
     * Shared template of match-parent width and wrap-content height. Each holder copies it with
     * the LayoutParams copy constructor, so later height or width edits on one row never alter the
     * template or another row.
     */
    private val childLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Created on the first video bind and then shared by every VideoTileViewHolder. Until then it
     * is null, and pauseAllPlayers and releaseAllPlayers do nothing.
     */
    private var globalVideoPlayerHelpersManager: GlobalVideoPlayerHelpersManager? = null
    private fun getGlobalVideoPlayerHelpersManager(): GlobalVideoPlayerHelpersManager? {
        if (null == globalVideoPlayerHelpersManager) {
            globalVideoPlayerHelpersManager = GlobalVideoPlayerHelpersManager()
        }
        return globalVideoPlayerHelpersManager
    }

    /**
     * Read at bind time by header and text tiles through attach, so it must be set before rows are
     * bound.
     */
    var recyclerView: RecyclerView? = null
    var onRecommendItemClick: ((item: RecommendationItem) -> Unit)? = null
    var onSlideImageClick: ((slides: ViewPager2, view: ImageView, list: List<Slide>, position: Int) -> Unit)? = null
    var onPosterImageClick: ((view: ImageView, url: String?) -> Unit)? = null
    /**
     * Copied into each slide adapter when a SlideTileViewHolder is created. A value assigned after
     * that does not reach holders that already exist.
     */
    var onImageLoadFinish: ((url: String?, exception: Exception?) -> Unit)? = null
    /**
     * Captured when a ScrollToTopFooterViewHolder is created. If it is still null then, that
     * footer gets no click listener.
     */
    var onScrollToTopClick: ((view: View) -> Unit)? = null

    /**
     * RecyclerView consults this only when stable ids are turned on for the adapter. A
     * StableItem's id is its view type number, so such an item keeps the same id whatever its
     * content. Every other item uses its hashCode. A null item gives NO_ID.
     */
    override fun getItemId(position: Int): Long {
        val item: ContentSection? = getItem(position)
        if (null == item) {
            return RecyclerView.NO_ID
        }
        val itemId: Long = if (item is StableItem) {
            item.type().viewType.toLong()
        } else item.hashCode().toLong()
        Timber.v("getItemId $itemId $item ")
        return itemId
    }

    /**
     * Items that are null or have no type map to Unknown. onCreateViewHolder builds an empty view
     * for any type it does not match.
     */
    override fun getItemViewType(position: Int): Int {
        val item: ContentSection? = getItem(position)
        var viewType = SectionViewType.Unknown.viewType
        if (null != item && null != item.type()) {
            viewType = item.type().viewType
        }
        return viewType
    }

    /**
     * Each branch builds one holder class. Several classes are later checked with instanceof in
     * onBindViewHolder, so a new view type needs both a branch here and, if it binds data, a
     * branch there.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == SectionViewType.DefaultHeader.viewType) {
            holder = createDefaultHeaderViewHolder(parent)
        } else if (viewType == SectionViewType.SendToCarHeader.viewType) {
            holder = createSendToCarHeaderViewHolder(parent)
        } else if (viewType == SectionViewType.Price.viewType) {
            holder = createPriceViewHolder(parent)
        } else if (viewType == SectionViewType.Attribute.viewType) {
            holder = createAttributeViewHolder(parent)
        } else if (viewType == SectionViewType.Member.viewType) {
            holder = createMemberViewHolder(parent)
        } else if (viewType == SectionViewType.Location.viewType) {
            holder = createLocationViewHolder(parent)
        } else if (viewType == SectionViewType.Event.viewType) {
            holder = createEventViewHolder(parent)
        } else if (viewType == SectionViewType.Text.viewType) {
            holder = createTextTileViewHolder(parent)
        } else if (viewType == SectionViewType.Slide.viewType) {
            holder = createSlideTileViewHolder(parent)
        } else if (viewType == SectionViewType.Video.viewType) {
            holder = createVideoTileVideoHolder(parent)
        } else if (viewType == SectionViewType.Recommendation.viewType) {
            holder = createRecommendationViewHolder(parent)
        } else if (viewType == SectionViewType.Poster.viewType) {
            holder = createPosterTileViewHolder(parent)
        } else if (viewType == SectionViewType.NumberList.viewType) {
            holder = createNumberListViewHolder(parent)
        } else if (viewType == SectionViewType.DefaultList.viewType) {
            holder = createDefaultListViewHolder(parent)
        } else if (viewType == SectionViewType.Divider.viewType) {
            holder = createDividerViewHolder(parent)
        } else if (viewType == SectionViewType.Inset.viewType) {
            holder = createInsetViewHolder(parent)
        } else if (viewType == SectionViewType.ScrollToTopFooter.viewType) {
            holder = createScrollToTopFooterViewHolder(parent)
        } else if (viewType == SectionViewType.ServiceProvider.viewType) {
            holder = createServiceProviderViewHolder(parent)
        } else if (viewType == SectionViewType.BulletedList.viewType) {
            // Bulleted lists reuse the default list holder. Its adapter receives the section's
            // sectionLayoutType, so these rows differ only through that value.
            holder = createDefaultListViewHolder(parent)
        } else if (viewType == SectionViewType.JourneyHeader.viewType) {
            holder = createJourneyHeaderViewHolder(parent)
        }
        // Fallback for unmatched types, so creation never returns null and the assertion below
        // cannot fail on this path.
        if (holder == null) holder = createUnknownViewHolder(parent)


        return holder!!
    }

    /**
     * The cast in each branch relies on getItemViewType and onCreateViewHolder pairing that holder
     * with the matching section class. Giving a holder a different section type would make the
     * cast throw at bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 使用 getItem(position) 获取当前位置的数据项
        val item: ContentSection? = getItem(position)
        if (null != item) {
            // 根据 ViewHolder 的类型，调用相应的 bind 方法进行数据绑定
            if (holder is DefaultHeaderViewHolder) {
                holder.bind(item as DefaultHeaderSection)
            } else if (holder is SendToCarHeaderViewHolder) {
                holder.bind(item as SendToCarHeaderSection)
            } else if (holder is PriceViewHolder) {
                holder.bind(item as PriceInfoSection)
            } else if (holder is AttributeViewHolder) {
                holder.bind(item as AttributeSection)
            } else if (holder is MemberViewHolder) {
                holder.bind(item as MemberSection)
            } else if (holder is LocationViewHolder) {
                holder.bind(item as LocationSection)
            } else if (holder is EventViewHolder) {
                holder.bind(item as EventSection)
            } else if (holder is TextTileViewHolder) {
                holder.bind(item as TileSection)
            } else if (holder is SlideTileViewHolder) {
                holder.bind(item as TileSection)
            } else if (holder is VideoTileViewHolder) {
                holder.bind(item as TileSection)
            } else if (holder is RecommendationTileViewHolder) {
                holder.bind(item as TileSection)
            } else if (holder is PosterTileViewHolder) {
                holder.bind(item as TileSection)
            } else if (holder is NumberListViewHolder) {
                holder.bind(item as ListSection)
            } else if (holder is DefaultListViewHolder) {
                holder.bind(item as ListSection)
            } else if (holder is InsetViewHolder) {
                holder.bind(item as InsetSection)
            } else if (holder is JourneyHeaderViewHolder) {
                holder.bind(item as JourneyHeaderSection)
            } else if (holder is BaseContentViewHolder<*>) {
                holder.setBackground(item)
            }
        }
    }

    /**
     * Forwards to the shared manager that each bound video tile received, so every registered
     * player pauses together.
     */
    fun pauseAllPlayers() {
        globalVideoPlayerHelpersManager?.pauseAllPlayers()
    }

    fun releaseAllPlayers() {
        globalVideoPlayerHelpersManager?.releaseAllPlayers()
    }

    /**
     * Header view built in code rather than inflated, so it is given the shared layout params in
     * init.
     */
    inner class DefaultHeaderViewHolder(private val defaultHeaderView: DefaultHeaderView) : BaseContentViewHolder<DefaultHeaderSection>(defaultHeaderView) {
        init {
            defaultHeaderView.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }

        override fun bind(section: DefaultHeaderSection) {
            super.bind(section)
            // Attached on every bind because a recycled holder may belong to a list that was set
            // after the holder was created.
            defaultHeaderView.attach(recyclerView)
            defaultHeaderView.bind(section)
        }
    }

    /**
     * Missing content or fields show an empty string, so a recycled row never keeps text from an
     * earlier section.
     */
    inner class SendToCarHeaderViewHolder(private val binding: ContentSendToCarHeaderBinding) : BaseContentViewHolder<SendToCarHeaderSection>(binding.root) {
        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }

        override fun bind(section: SendToCarHeaderSection) {
            super.bind(section)
            binding.headLine.text = section.content?.headLine ?: ""
            binding.description.text = section.content?.description ?: ""
        }
    }

    /**
     * Hides the whole container first on every bind, so a recycled row starts hidden.
     */
    inner class PriceViewHolder(private val binding: ContentPriceBinding) : BaseContentViewHolder<PriceInfoSection>(binding.root) {
        override fun bind(section: PriceInfoSection) {
            super.bind(section)
            binding.clContainer.visibility = View.GONE
            // Only priceOption 4 leaves the container hidden. Any other value shows it together
            // with the price text and title.
            if (section.priceOption != 4) {
                binding.clContainer.visibility = View.VISIBLE
                binding.amountCurrencyReadablePrice.visibility = View.VISIBLE
                binding.priceTitle.visibility = View.VISIBLE
                binding.amountCurrencyReadablePrice.text = section.displayedPrice(binding.root.context)
            } else {
                binding.amountCurrencyReadablePrice.visibility = View.GONE
                binding.priceTitle.visibility = View.GONE
            }
        }
    }

    inner class AttributeViewHolder(private val binding: ContentAttributeBinding) : BaseContentViewHolder<AttributeSection>(binding.root) {
        override fun bind(section: AttributeSection) {
            super.bind(section)
            binding.attributeTitle.text = section.title ?: ""
            binding.attributeDesc.text = section.description ?: ""
        }
    }

    /**
     * One MemberListAdapter per holder, laid out horizontally. Each bind swaps its list through
     * submitList.
     */
    inner class MemberViewHolder(private val binding: ContentMemberBinding) : BaseContentViewHolder<MemberSection>(binding.root) {
        private val adapter: MemberListAdapter = MemberListAdapter()

        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)

            binding.members.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.members.adapter = adapter
        }

        override fun bind(section: MemberSection) {
            super.bind(section)
            adapter.submitList(section.members)
        }
    }

    /**
     * The address row opens navigation through the map view. The map is refreshed on each bind
     * with the section's name, address and coordinates.
     */
    inner class LocationViewHolder(private val binding: ContentLocationBinding) : BaseContentViewHolder<LocationSection>(binding.root) {
        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
            binding.addressContainer.setOnClickListener({ v -> this.onAddressClick(v) })
        }

        /**
         * Uses whatever location the last bind passed to mapLocationView.
         */
        fun onAddressClick(view: View) {
            binding.mapLocationView.navigateToVehicleFinder()
        }

        override fun bind(section: LocationSection) {
            super.bind(section)
            binding.locationAddress.text = section.address ?: ""
            binding.locationAddressName.text = section.name ?: ""
            // May be null, in which case null latitude and longitude are passed into the params
            // below.
            val location = section.formattedCoordinates()

            // A null name or address becomes an empty string. A null tabName falls back to
            // "homepage" in the call below, and contentId is sent as text.
            val param: SendToCarLocationParams = SendToCarLocationParams.buildArticleParam(section.name ?: "", section.address ?: "", location?.latitude, location?.longitude)
            binding.mapLocationView.showLocation(param, section.tabName ?: "homepage", "content:content detail", section.contentId?.toString(), section.contentTitle)
        }
    }

    /**
     * The duration line fills the format string with eventDate and eventEndDate as given, with no
     * null handling here.
     */
    inner class EventViewHolder(private val binding: ContentEventBinding) : BaseContentViewHolder<EventSection>(binding.root) {
        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }

        override fun bind(section: EventSection) {
            super.bind(section)
            binding.eventName.text = section.eventAlias ?: ""
            // Two format arguments, so the resource is expected to take two placeholders in this
            // order.
            binding.eventDuration.text = binding.root.context.getString(StringResourceIds7.content_event_duration, section.eventDate, section.eventEndDate)
        }
    }

    /**
     * Binds only Text-type sections. A TileSection of another type leaves the view as it was.
     */
    inner class TextTileViewHolder(private val textTileView: TextTileView) : BaseContentViewHolder<TileSection>(textTileView) {
        init {
            textTileView.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }

        override fun bind(section: TileSection) {
            super.bind(section)
            // TileSection backs several tile holders, so each one checks the type before using its
            // fields.
            if (section.type() == SectionViewType.Text) {
                textTileView.attach(recyclerView)
                textTileView.setContentStyle(contentStyle)
                textTileView.bind(section)
            }
        }
    }

    /**
     * Hosts a ViewPager2 of slides. The page adapter reports image clicks and measured heights
     * back through callbacks set in init.
     */
    inner class SlideTileViewHolder(val binding: ContentSlideBinding) : BaseContentViewHolder<TileSection>(binding.root) {
        private val adapter = SlideTileAdapter()
        /**
         * Main dispatcher with its own Job, used only to apply height changes on the main thread.
         */
        private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)

            // The adapter reports the image view, the slide list and the position; this holder
            // adds its ViewPager2 before calling the adapter-level callback.
            adapter.onImageClick = { view, slides, position -> this.onSlideImageClick(view, slides, position) }
            adapter.onSlideHeightChanged = { height -> this.updateSlideHeight(height) }
            // Copied once here, so onImageLoadFinish must be set before slide rows are created.
            adapter.onImageLoadFinish = onImageLoadFinish
            binding.slides.setAdapter(adapter)
            // Keeps one page on each side of the current page laid out.
            binding.slides.setOffscreenPageLimit(1)
            binding.slides.setPageTransformer(SlidePageTransformer())
            // Extension from ViewPager2Ex that shares the adapter's pool with the pager's inner
            // list.
            with(ViewPager2Ex) { binding.slides.setRecycledViewPool(recyclerViewPool) }
        }

        fun onSlideImageClick(view: ImageView, slides: List<Slide>, position: Int) {
            onSlideImageClick?.let({ it.invoke(binding.slides, view, slides, position) })
        }

        /**
         * Applies the height requested by the slide adapter by reassigning the pager's layout
         * params inside a main-thread coroutine, which requests a new layout.
         */
        fun updateSlideHeight(height: Int) {
            scope.launch(Dispatchers.Main) {
                val params = binding.slides.layoutParams
                params.height = height
                binding.slides.layoutParams = params
                binding.slides.postInvalidate()
            }
        }

        override fun bind(section: TileSection) {
            super.bind(section)
            Timber.d("bind slides: $section")
            if (section.type() == SectionViewType.Slide) {
                // isEmpty is true for null as well as for an empty title, so both hide the title
                // view.
                if (!TextUtils.isEmpty(section.title)) {
                    binding.slidesTitle.visibility = View.VISIBLE
                    binding.slidesTitle.text = section.title
                } else {
                    binding.slidesTitle.visibility = View.GONE
                }
                adapter.submitList(section.slides)
            }
        }
    }

    /**
     * Shows recommendation items in a horizontal list and maps clicks by position back to the
     * items of the last bound section.
     */
    inner class RecommendationTileViewHolder(private val binding: ContentRecommendationBinding) : BaseContentViewHolder<TileSection>(binding.root) {
        private val adapter = RecommendListAdapter({ position: Int -> handleRecommendationClick(position) })
        /**
         * Kept so that a click, which reports only a position, can be resolved to an item.
         */
        private var section: TileSection? = null

        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)

            binding.recommendView.setLayoutManager(LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false))
            binding.recommendView.setAdapter(adapter)
            binding.recommendView.setRecycledViewPool(recyclerViewPool)
        }

        /**
         * Before the first bind, with a null list, or with a position outside the list (getOrNull
         * returns null), nothing happens. Otherwise onRecommendItemClick receives the item at that
         * position.
         */
        fun handleRecommendationClick(position: Int) {
            section?.let {
                val items = it.recommendationItems
                if (null != items) {
                    items.getOrNull(position)?.let { onRecommendItemClick?.invoke(it) }
                }
            }
        }

        override fun bind(section: TileSection) {
            super.bind(section)
            Timber.d("RecommendationTileViewHolder.bind $section")
            if (section.type() == SectionViewType.Recommendation) {
                this.section = section
                if (!TextUtils.isEmpty(section.title)) {
                    binding.recTitle.visibility = View.VISIBLE
                    binding.recTitle.text = section.title
                } else {
                    binding.recTitle.visibility = View.GONE
                }
                adapter.submitList(section.recommendationItems)
            }
        }
    }

    /**
     * Loads the poster as a bitmap with Glide, then sizes the ImageView from the bitmap's aspect
     * ratio, bounded by the row's width.
     */
    inner class PosterTileViewHolder(val binding: ContentPosterBinding) : BaseContentViewHolder<TileSection>(binding.root) {
        /**
         * One listener per holder, reused for every load.
         */
        private val posterImageListener = object : RequestListener<Bitmap> {
            // Returning true tells Glide the failure was handled, so the target's own failure
            // handling is skipped.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                return true
            }

            // Returning false lets Glide go on and place the bitmap into the target once the size
            // has been set here.
            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                // Available width is the screen width minus 32dp on each side. For example, a 1080
                // px screen with 32dp equal to 96 px gives 1080 - 192 = 888.
                val totalWidth = ScreenUtils.getScreenW(binding.poster.context) - ScreenUtils.dp2px(
                    binding.poster.context,
                    32f) * 2
                val width: Int = totalWidth
                // Height bounds follow from 16:9 and 9:16 shapes at that width. With 888, the
                // minimum height is 888 × 9 / 16 = 499 and the maximum is 888 × 16 / 9 = 1578,
                // each truncated.
                val minHeight: Int = (width.toFloat() * 9 / 16).toInt()
                val maxHeight: Int = (width.toFloat() * 16 / 9).toInt()
                if (resource != null) {
                    setImageVisible(resource, binding.poster, width, minHeight, maxHeight)
                }
                return false
            }
        }

        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)

            binding.poster.setOnClickListener({ v -> this.onPosterClick(v) })
        }

        fun onPosterClick(view: View) {
            val position = bindingAdapterPosition
            val item = getItem(position)
            if (item is TileSection) {
                val posterImageUrl = (item as TileSection).posterImageUrl
                if (posterImageUrl != null) {
                    onPosterImageClick?.let({ it.invoke(binding.poster, posterImageUrl) })
                }
            }
        }

        /**
         * Width is always maxWidth. Height follows the image ratio within the bounds; outside
         * them, the height is clamped and the image is cropped.
         */
        fun setImageVisible(bitmap: Bitmap, imageView: ImageView, maxWidth: Int, minHeight: Int, maxHeight: Int) {
            val imageWidth = bitmap.width
            val imageHeight = bitmap.height
            // A zero-size bitmap leaves the view's size and scale type unchanged.
            if (imageWidth > 0 && imageHeight > 0) {
                val ratio = imageWidth.toFloat() / imageHeight
                // With width 888, a minimum height of 499 and a maximum of 1578, maxRatio is about
                // 1.78 and minRatio about 0.56.
                val maxRatio = maxWidth.toFloat() / minHeight

                val minRatio = maxWidth.toFloat() / maxHeight
                // 处理宽度大于高度的情况
                if (imageWidth > imageHeight) {
                    // A 2000×1000 image (ratio 2.0) is wider than maxRatio, so it becomes 888×499
                    // and is cropped. A 1200×900 image (ratio 1.33) gets a height of 888 / 1.33 =
                    // 666 and is scaled to fit.
                    if (ratio > maxRatio) {
                        val params = imageView.layoutParams
                        params.width = maxWidth
                        params.height = minHeight
                        imageView.layoutParams = params
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        val params = imageView.layoutParams
                        params.width = maxWidth
                        params.height = (maxWidth / ratio).toInt()
                        imageView.layoutParams = params
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                    }
                } else { // 处理高度大于宽度或宽高相等的情况
                    // A 500×1000 image (ratio 0.5) is below minRatio, so it becomes 888×1578 and
                    // is cropped. An 800×1000 image (ratio 0.8) gets a height of 1110 and is
                    // scaled to fit.
                    if (ratio < minRatio) {
                        val params = imageView.layoutParams
                        params.width = maxWidth
                        params.height = maxHeight
                        imageView.layoutParams = params
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        val params = imageView.layoutParams
                        params.width = maxWidth
                        params.height = (maxWidth / ratio).toInt()
                        imageView.layoutParams = params
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                    }
                }
            }
        }

        /**
         * Starts a new Glide request on each bind of a Poster section. Glide, tied to the view,
         * replaces any earlier request on that view.
         */
        override fun bind(section: TileSection) {
            super.bind(section)
            if (section.type() == SectionViewType.Poster) {
                com.bumptech.glide.Glide.with(binding.poster.context).asBitmap().load(section.posterImageUrl).listener(posterImageListener).into(binding.poster)
            }
        }
    }

    /**
     * Each video tile gets the adapter's shared player manager before binding, so the
     * adapter-level pause and release reach every player.
     */
    inner class VideoTileViewHolder(private val videoTileView: VideoTileView) : BaseContentViewHolder<TileSection>(videoTileView) {
        init {
            videoTileView.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }

        override fun bind(section: TileSection) {
            super.bind(section)
            if (section.type() == SectionViewType.Video) {
                // Creates the manager on first use. The assertion holds because the getter always
                // assigns a value first.
                videoTileView.setGlobalVideoPlayerHelpersManager(getGlobalVideoPlayerHelpersManager()!!)
                videoTileView.bind(section)
            }
        }
    }

    /**
     * Vertical list of numbered entries; each bind submits the section's contentList.
     */
    inner class NumberListViewHolder(private val binding: ContentNumberListBinding) : BaseContentViewHolder<ListSection>(binding.root) {
        private val adapter: NumberListSectionAdapter = NumberListSectionAdapter()
        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
            binding.numberList.setLayoutManager(LinearLayoutManager(binding.root.context))
            binding.numberList.setAdapter(adapter)
        }

        override fun bind(section: ListSection) {
            super.bind(section)
            adapter.submitList(section.contentList)
        }
    }

    /**
     * Vertical list whose rows are spaced by a transparent 20dp divider. The divider is left off
     * after the last row, so it adds gaps only between items.
     */
    inner class DefaultListViewHolder(private val binding: ContentDefaultListBinding) : BaseContentViewHolder<ListSection>(binding.root) {
        private val adapter: DefaultListSectionAdapter = DefaultListSectionAdapter()
        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
            val context = binding.root.context
            binding.defaultList.setLayoutManager(LinearLayoutManager(context))
            // requireNonNull throws immediately if the inflated view has no context.
            val divider = RRDividerItemDecoration(
                Objects.requireNonNull(context),
                LinearLayoutManager.VERTICAL
            )
            divider.setDividerColor(Color.TRANSPARENT)
            divider.setDividerThickness(ScreenUtils.dp2px(context, 20.0F))
            divider.setDrawEndDivider(false)
            binding.defaultList.addItemDecoration(divider)
            binding.defaultList.setAdapter(adapter)

        }

        override fun bind(section: ListSection) {
            super.bind(section)
            // Set before submitting, so rows bound from the new list use this section's layout
            // type.
            adapter.sectionLayoutType = section.sectionLayoutType
            adapter.submitList(section.contentList)
        }
    }

    /**
     * Has no bind of its own; onBindViewHolder reaches it only through the BaseContentViewHolder
     * branch, which sets its background.
     */
    inner class ServiceProviderViewHolder(private val binding: ContentServiceProviderBinding) : BaseContentViewHolder<ServiceProviderSection>(binding.root)

    /**
     * Blank spacer whose height is the section's insetSize.
     */
    inner class InsetViewHolder(private val binding: ContentInsetBinding) : BaseContentViewHolder<InsetSection>(binding.root) {

        override fun bind(section: InsetSection) {
            super.bind(section)
            // The height is reassigned only when it differs, so a recycled spacer that already has
            // the right height does not trigger another layout.
            val value: Int? = binding.root.layoutParams?.height
            val insetSize = section.insetSize
            if ((null == value) || (value != insetSize)) {
                val params = binding.root.layoutParams
                params.height = section.insetSize
                binding.root.layoutParams = params
            }
        }
    }

    /**
     * The click listener is built once from the callback's value at creation time. A null callback
     * leaves the footer with a null listener.
     */
    inner class ScrollToTopFooterViewHolder(private val binding: ContentScrollToTopBinding) : BaseContentViewHolder<ScrollToTopFooterSection>(binding.root) {
        init {
            // Passes the clicked view to the callback; the assertion relies on the listener always
            // being given the view.
            binding.root.setOnClickListener(onScrollToTopClick?.let { View.OnClickListener { v: View? -> it.invoke(v!!) } })
        }
    }

    /**
     * Empty placeholder row for view types the adapter does not handle; it is never bound.
     */
    inner class UnKnowViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Most create functions inflate without a parent, so layout params from the XML root are
     * dropped; each holder applies the shared template instead.
     */
    private fun createAttributeViewHolder(parent: ViewGroup): AttributeViewHolder? {
        val binding = ContentAttributeBinding.inflate(LayoutInflater.from(parent.context))
        return AttributeViewHolder(Objects.requireNonNull(binding))
    }

    private fun createDefaultHeaderViewHolder(parent: ViewGroup): DefaultHeaderViewHolder? {
        val defaultHeaderView: DefaultHeaderView = DefaultHeaderView(Objects.requireNonNull(parent.context))
        return DefaultHeaderViewHolder(defaultHeaderView)
    }

    private fun createDefaultListViewHolder(parent: ViewGroup): DefaultListViewHolder? {
        val binding = ContentDefaultListBinding.inflate(LayoutInflater.from(parent.context))
        return DefaultListViewHolder(Objects.requireNonNull(binding))
    }

    /**
     * Inflated against the parent so the XML layout params are kept. This holder is not a
     * BaseContentViewHolder, so nothing overrides them and bind never touches it.
     */
    private fun createDividerViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ContentDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DividerViewHolder(Objects.requireNonNull(binding.root))
    }

    private fun createEventViewHolder(parent: ViewGroup): EventViewHolder? {
        val binding = ContentEventBinding.inflate(LayoutInflater.from(parent.context))
        return EventViewHolder(Objects.requireNonNull(binding))
    }

    /**
     * Inflated with the parent, but BaseContentViewHolder still replaces the params with the
     * shared template; the height then comes from bind.
     */
    private fun createInsetViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ContentInsetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InsetViewHolder(binding)
    }

    private fun createLocationViewHolder(parent: ViewGroup): LocationViewHolder? {
        val binding = ContentLocationBinding.inflate(LayoutInflater.from(parent.context))
        return LocationViewHolder(Objects.requireNonNull(binding))
    }

    private fun createMemberViewHolder(parent: ViewGroup): MemberViewHolder? {
        val binding = ContentMemberBinding.inflate(LayoutInflater.from(parent.context))
        return MemberViewHolder(Objects.requireNonNull(binding))
    }

    private fun createNumberListViewHolder(parent: ViewGroup): NumberListViewHolder? {
        val binding = ContentNumberListBinding.inflate(LayoutInflater.from(parent.context))
        return NumberListViewHolder(Objects.requireNonNull(binding))
    }

    private fun createPosterTileViewHolder(parent: ViewGroup): PosterTileViewHolder? {
        val binding = ContentPosterBinding.inflate(LayoutInflater.from(parent.context))
        return PosterTileViewHolder(Objects.requireNonNull(binding))
    }

    private fun createPriceViewHolder(parent: ViewGroup): PriceViewHolder? {
        val binding = ContentPriceBinding.inflate(LayoutInflater.from(parent.context))
        return PriceViewHolder(Objects.requireNonNull(binding))
    }

    private fun createRecommendationViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        Timber.d("createRecommendationViewHolder")
        val binding = ContentRecommendationBinding.inflate(LayoutInflater.from(parent.context))
        return RecommendationTileViewHolder(Objects.requireNonNull(binding))
    }

    private fun createScrollToTopFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ContentScrollToTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScrollToTopFooterViewHolder(binding)
    }

    private fun createSendToCarHeaderViewHolder(parent: ViewGroup): SendToCarHeaderViewHolder? {
        val binding = ContentSendToCarHeaderBinding.inflate(LayoutInflater.from(parent.context))
        return SendToCarHeaderViewHolder(Objects.requireNonNull(binding))
    }

    private fun createServiceProviderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ContentServiceProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceProviderViewHolder(binding)
    }

    private fun createSlideTileViewHolder(parent: ViewGroup): SlideTileViewHolder? {
        Timber.d("createSlideTileViewHolder ")
        val binding = ContentSlideBinding.inflate(LayoutInflater.from(parent.context))
        return SlideTileViewHolder(Objects.requireNonNull(binding))
    }

    private fun createTextTileViewHolder(parent: ViewGroup): TextTileViewHolder? {
        val textTileView = TextTileView(Objects.requireNonNull(parent.context))
        return TextTileViewHolder(textTileView)
    }

    /**
     * A bare View with no content, giving unmatched view types a row that takes up no content
     * space.
     */
    private fun createUnknownViewHolder(parent: ViewGroup): UnKnowViewHolder? {
        val view = View(parent.context)
        return UnKnowViewHolder(view)
    }

    private fun createVideoTileVideoHolder(parent: ViewGroup): VideoTileViewHolder? {
        val videoTileView = VideoTileView(Objects.requireNonNull(parent.context))
        return VideoTileViewHolder(videoTileView)
    }

    private fun createJourneyHeaderViewHolder(parent: ViewGroup): JourneyHeaderViewHolder? {
        val binding = ContentSectionJourneyHeaderBinding.inflate(LayoutInflater.from(parent.context))
        return JourneyHeaderViewHolder(Objects.requireNonNull(binding))
    }

    /**
     * Base for every bound holder. It applies a fresh copy of the shared layout params and sets
     * the row background on each bind; subclasses call super.bind first so the background is
     * always refreshed.
     */
    open inner class BaseContentViewHolder<T : ContentSection>(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // A copy, not the shared instance, so per-row edits such as the inset height stay
            // local to that row.
            view.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }

        open fun bind(section: T) {
            setBackground(section)
        }

        /**
         * Called directly by onBindViewHolder for holders with no specific branch. The section is
         * asserted non-null, and callers only pass a non-null item.
         */
        internal fun setBackground(section: ContentSection?) {
            // Both branches set a color, so a recycled row that had a black background is reset to
            // transparent.
            if (section!!.hasBackground()) {
                itemView.setBackgroundColor(Color.BLACK)
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Static divider row built from its layout alone; it receives no data.
     */
    inner class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Shows the journey header text, with missing content or fields shown as an empty string.
     */
    inner class JourneyHeaderViewHolder(private val binding: ContentSectionJourneyHeaderBinding) : BaseContentViewHolder<JourneyHeaderSection>(binding.root) {
        init {
            binding.root.layoutParams = ViewGroup.LayoutParams(childLayoutParams)
        }

        override fun bind(section: JourneyHeaderSection) {
            super.bind(section)
            binding.headLine.text = section.content?.headLine ?: ""
            binding.description.text = section.content?.description ?: ""
        }
    }
}
