/*
 * Backs a content detail screen: it fetches one content item by id, flattens its typed section
 * bodies into an ordered list of display sections, and exposes like, save, recommendation and CTA
 * config state. A load runs getContentDetail, then getContentDetailInternal, then resetParameters
 * and parseSection, and finally sets contentDetail; setting contentDetail makes the
 * floating-message mediator recompute. The like, unlike, save and unsave calls need both contentId
 * and the publishChannel of the loaded detail, so they do nothing until a load has succeeded.
 * Subclasses change behaviour through the open hooks recommendType, showBottomCTAButton,
 * showServiceProvider, isCtaEnabled and getContentDetailInternal.
 */
package com.dordarex.whisperschina.home.homepage.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.AttributeSection
import com.dordarex.whisperschina.model.bean.AttributeSectionBody
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.ContentRecommendContentListModel
import com.dordarex.whisperschina.model.bean.ContentSection
import com.dordarex.whisperschina.model.bean.DefaultHeaderSection
import com.dordarex.whisperschina.model.bean.EventSection
import com.dordarex.whisperschina.model.bean.EventSectionBody
import com.dordarex.whisperschina.model.bean.InsetSection
import com.dordarex.whisperschina.model.bean.ListSection
import com.dordarex.whisperschina.model.bean.ListSectionBody
import com.dordarex.whisperschina.model.bean.LocationSection
import com.dordarex.whisperschina.model.bean.LocationSectionBody
import com.dordarex.whisperschina.model.bean.MemberSection
import com.dordarex.whisperschina.model.bean.MemberSectionBody
import com.dordarex.whisperschina.model.bean.PriceInfoSection
import com.dordarex.whisperschina.model.bean.PriceInfoSectionBody
import com.dordarex.whisperschina.model.bean.SaveLikeInfo
import com.dordarex.whisperschina.model.bean.ScrollToTopFooterSection
import com.dordarex.whisperschina.model.bean.SectionViewType
import com.dordarex.whisperschina.model.bean.ServiceProviderSection
import com.dordarex.whisperschina.model.bean.TileSection
import com.dordarex.whisperschina.model.bean.TilesSectionBody
import com.dordarex.whisperschina.model.bean.UnKnownSection
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.CTADisabledComponent
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.UserInfoStore

import kotlinx.coroutines.launch

/**
 * The open members are the only extension points. Every network call runs in viewModelScope and
 * writes its result back to LiveData on the main thread with value, except the floating message
 * mediator, which uses postValue.
 */
open class ContentDetailViewModel(
    private val service: CatContentListService,
    private val wccsService: IWCCSService
) : BaseViewModel() {
    /**
     * parseSection reads this only when showBottomCTAButton() is true, and only while it builds
     * the list. It must be set before getContentDetail for the InsetSection to get the right size.
     */
    var bottomInsetSize = 0

    /**
     * getContentDetail assigns this before any fetch, even when the id is null, so later like or
     * save calls target the most recently requested id, not the last one that loaded.
     */
    var contentId: Long? = null
    val contentDetail = MutableLiveData<CatContentBean?>()

    /**
     * Stays null until the first successful load. getContentDetail checks it to decide whether a
     * later failure should show an error or keep the current sections.
     */
    private var _contentSections: List<ContentSection>? = null
    val contentSections: List<ContentSection>?
        get() = _contentSections

    val saveOrLikeInfo = MutableLiveData<SaveLikeInfo?>()
    val likeData = MutableLiveData<Int?>()
    val favoriteData = MutableLiveData<Int?>()

    /**
     * Each source change recomputes from global stores and the CTA config; the value the source
     * emits is ignored. The sources only deliver while this mediator has an active observer.
     */
    val floatingMessageEnableState = MediatorLiveData<FloatMessageType?>()
    private val _floatingMessageEnableState = MutableLiveData<FloatMessageType?>()

    private val _ctaDisabledComponent = MutableLiveData<CTADisabledComponent?>()
    val ctaDisabledComponent: MutableLiveData<CTADisabledComponent?> = _ctaDisabledComponent

    init {
        floatingMessageEnableState.addSource(contentDetail, ::onContentDetailChanged)
        floatingMessageEnableState.addSource(
            _floatingMessageEnableState,
            ::onFloatingMessageTypeChanged
        )
        // Seeds the private source so the mediator emits once it is observed, even if no content
        // ever loads.
        _floatingMessageEnableState.value = computeFloatingMessageType()
    }

    private var _hasLocation: Boolean = false
    val hasLocation: Boolean
        get() = _hasLocation

    private var _scrollPosition: Int? = null
    val scrollPosition: Int?
        get() = _scrollPosition

    private var _slideTileCount: Int = 0
    val slideTileCount: Int
        get() = _slideTileCount

    private var _slidesCount: Int = 0
    val slidesCount: Int
        get() = _slidesCount

    private var _recommendationTileCount = 0
    val recommendationTileCount: Int
        get() = _recommendationTileCount

    private var _recommendationItemsCount = 0
    val recommendationItemsCount: Int
        get() = _recommendationItemsCount

    open fun recommendType() = "content"

    val contentExistsState = MutableLiveData<Boolean?>()

    /**
     * Null until contentDetail holds a bean with a channel; the like and save calls return early
     * while it is null.
     */
    val publishChannel get() = contentDetail.value?.publishChannel?.name

    private val _recommendContents = MutableLiveData<List<ContentRecommendContentListModel>?>()
    val recommendContents: LiveData<List<ContentRecommendContentListModel>?> = _recommendContents

    /**
     * parseSection consumes this: the first tile whose title equals it sets scrollPosition, and
     * the tag is then cleared.
     */
    var scrollPositionTag: String? = null

    sealed class ContentDetailAction : UiAction {
        object ContentDetailLoading : ContentDetailAction()
        object ContentDetailSuccess : ContentDetailAction()
        object ContentDetailError : ContentDetailAction()
        data class ContentDetailNetworkError(val exception: Exception?) : ContentDetailAction()
    }

    open fun showBottomCTAButton() = false

    open fun showServiceProvider() = false

    private fun onContentDetailChanged(bean: CatContentBean?) {
        // postValue makes the update asynchronous. Several changes in a row collapse into one
        // delivered value.
        floatingMessageEnableState.postValue(computeFloatingMessageType())
    }

    private fun onFloatingMessageTypeChanged(type: FloatMessageType?) {
        floatingMessageEnableState.postValue(computeFloatingMessageType())
    }

    /**
     * Order matters: a CTA that is enabled with a pending celebration gives
     * LayerUpdateCelebration. A CTA that is disabled, with the user flag still on, gives
     * LayerNotOwner. Anything else, such as CTA enabled with no celebration pending, gives None.
     */
    private fun computeFloatingMessageType(): FloatMessageType {
        return when {
            isCtaEnabled() && LayerUpdateViewModel.needShowCelebrationTipInDetail() -> FloatMessageType.LayerUpdateCelebration
            !isCtaEnabled() && UserInfoStore.get().isFloatingMessageEnabled() -> FloatMessageType.LayerNotOwner
            else -> FloatMessageType.None
        }
    }

    /**
     * Output order is fixed: the header, then one section per body in server order, then an
     * optional ServiceProviderSection, the footer, and an optional InsetSection. A tiles body adds
     * one entry per tile. For example, a price body and two tiles, with only the bottom CTA shown,
     * give header, price, tile, tile, footer and inset, which is 6 entries.
     */
    private fun parseSection(content: CatContentBean?): List<ContentSection> {
        if (content == null) return emptyList()
        val sections: MutableList<ContentSection> = mutableListOf()
        sections.add(DefaultHeaderSection(content, false))
        content.sections.orEmpty().forEach { section ->
            when (val bd = section.sectionBody) {
                is PriceInfoSectionBody -> {
                    sections.add(
                        PriceInfoSection(
                            section.rawSectionType,
                            bd.priceOption,
                            bd.amount,
                            bd.currency,
                            bd.price,
                            bd.readablePrice
                        )
                    )
                }
                is AttributeSectionBody -> {
                    sections.add(
                        AttributeSection(
                            section.rawSectionType,
                            bd.title,
                            bd.description
                        )
                    )
                }
                is MemberSectionBody -> {
                    sections.add(
                        MemberSection(
                            section.rawSectionType,
                            bd.members
                        )
                    )
                }
                is LocationSectionBody -> {
                    // Only set to true here; it goes back to false only through resetParameters.
                    _hasLocation = true
                    sections.add(
                        LocationSection(
                            section.rawSectionType,
                            bd.address,
                            bd.mapImageUrl,
                            bd.coordinates,
                            bd.name,
                            tabName,
                            content.contentId,
                            content.headLine
                        )
                    )
                }
                is EventSectionBody -> {
                    sections.add(
                        EventSection(
                            section.rawSectionType,
                            bd.eventAlias,
                            bd.eventDate,
                            bd.eventEndDate
                        )
                    )
                }
                is TilesSectionBody -> {
                    // A null or empty tiles list adds nothing, so tile counts and scroll position
                    // stay as they were.
                    bd.tiles?.let { tiles ->
                        if (tiles.isEmpty()) return@let
                        tiles.forEach { tile ->
                            val sc = TileSection(
                                tile.title,
                                tile.content,
                                tile.backgroundImageUrl,
                                tile.poster,
                                tile.videoUrl,
                                tile.slides,
                                tile.recommendationItems,
                                tile.posterImageUrl,
                                tile.rawContentType
                            )
                            sections.add(sc)
                            val type = sc.type()
                            // remember the index of the tile matching the requested tag, only once
                            scrollPositionTag?.let { position ->
                                if (position == sc.title) {
                                    // The tile was just appended, so its index is size minus 1.
                                    // With header at 0 and a price section at 1, the first tile
                                    // lands at index 2. Clearing the tag means only the first
                                    // match counts, and later reloads will not seek again.
                                    _scrollPosition = sections.size - 1
                                    scrollPositionTag = null
                                }
                            }

                            if (type == SectionViewType.Slide) {
                                // These counters add up across every tile of every tiles body in
                                // one parse. They start from zero only because resetParameters
                                // runs first.
                                _slideTileCount++
                                _slidesCount += tile.slides?.size ?: 0
                            } else if (type == SectionViewType.Recommendation) {
                                _recommendationTileCount++
                                _recommendationItemsCount += tile.recommendationItems?.size ?: 0
                            }
                        }
                    }
                }
                is ListSectionBody -> {
                    // Unlike the other sections, this one is built from sectionLayoutType rather
                    // than rawSectionType.
                    sections.add(
                        ListSection(
                            section.sectionLayoutType,
                            bd.contentList
                        )
                    )
                }
                else -> sections.add(UnKnownSection())
            }
        }

        if (showServiceProvider()) {
            sections.add(ServiceProviderSection())
        }
        // The footer is always present, even when content has no sections. The optional
        // InsetSection is therefore always the last entry.
        sections.add(ScrollToTopFooterSection())
        if (showBottomCTAButton()) {
            sections.add(InsetSection(bottomInsetSize))
        }
        return sections
    }

    /**
     * Must run before parseSection on each load; otherwise the counts and hasLocation from an
     * earlier load carry over. It leaves scrollPositionTag untouched.
     */
    private fun resetParameters() {
        _hasLocation = false
        _scrollPosition = null
        _slideTileCount = 0
        _slidesCount = 0
        _recommendationTileCount = 0
        _recommendationItemsCount = 0
    }

    /**
     * Stores the dismissal in the matching global store, then recomputes. Writing the private
     * source makes the mediator recompute as well. Any other type just recomputes.
     */
    fun disableFloatingMessage(
        type: FloatMessageType
    ) {
        when (type) {
            FloatMessageType.LayerNotOwner -> {
                UserInfoStore.get().disableFloatingMessage()
            }
            FloatMessageType.LayerUpdateCelebration -> {
                LayerUpdateViewModel.clearStateShowCelebrationInDetail()
            }
            else -> {}
        }
        _floatingMessageEnableState.value = computeFloatingMessageType()
    }

    /**
     * Read by parseSection when it builds a LocationSection, so it must be set before
     * getContentDetail.
     */
    var tabName: String? = null

    /**
     * A null id only clears contentId and sends no UI action. Otherwise Loading is sent first,
     * followed by exactly one outcome, or none when a failure happens after an earlier successful
     * load.
     */
    fun getContentDetail(contentId: Long?) {
        this.contentId = contentId
        if (contentId == null) {
            return
        }
        viewModelScope.launch {
            sendUiAction(ContentDetailAction.ContentDetailLoading)

            val res = getContentDetailInternal(contentId)
            when {
                res.isSuccess() -> {
                    val bean = res.data?.data
                    if (bean != null) {
                        // Sections are rebuilt before contentDetail changes, so observers of
                        // contentDetail and Success already see the new contentSections and
                        // counters.
                        resetParameters()
                        _contentSections = parseSection(bean)
                        contentDetail.value = bean
                        contentExistsState.value = true
                        sendUiAction(ContentDetailAction.ContentDetailSuccess)
                    } else {
                        // A successful response with no bean counts as missing content, even if
                        // earlier sections are still held.
                        sendUiAction(ContentDetailAction.ContentDetailError)
                        contentExistsState.value = false
                    }
                }
                res.isWhispersBusinessError() -> {
                    // When sections from an earlier load exist, the screen keeps them: no error
                    // action is sent and the content still counts as existing.
                    if (_contentSections == null) {
                        sendUiAction(ContentDetailAction.ContentDetailError)
                        contentExistsState.value = false
                    } else {
                        contentExistsState.value = true
                    }
                }
                // Same rule as a business error, but a first-load failure sends the exception so
                // the screen can show a network-specific error.
                res.isError() -> {
                    if (_contentSections == null) {
                        sendUiAction(ContentDetailAction.ContentDetailNetworkError(res.exception))
                        contentExistsState.value = false
                    } else {
                        contentExistsState.value = true
                    }
                }
            }
        }
    }

    /**
     * The default fetch. Subclasses can override it to load from another endpoint while keeping
     * the same parsing and state handling.
     */
    open suspend fun getContentDetailInternal(contentId: Long): Resource<CatContentBean> {
        return service.getContentDetail(contentId)
    }

    /**
     * With recommendType "concierge" the call passes null and 0; any other type passes
     * contentTypeId, or 0 when it is null. On success the current content is removed and the first
     * three are kept. For example, 5 items including the current one become 4, then 3. A failed
     * call gives an empty list, but a success with no data gives null.
     */
    fun getRecommendContents(contentTypeId: Long? = null) {
        viewModelScope.launch {
            val type = recommendType()
            val res = if (type == "concierge") {
                service.getContentRecommend(type, null, 0)
            } else {
                service.getContentRecommend(type, contentTypeId ?: 0)
            }

            val ls = if (res.isSuccess()) {
                res.data?.data?.also {
                    // remove current content
                    it.contentList?.removeIf { con -> con.contentId == contentId }
                }?.contentList?.take(3)
            } else {
                emptyList()
            }
            _recommendContents.value = ls
        }
    }

    /**
     * It does nothing without a contentId. Failed responses are ignored, so likeData and
     * favoriteData keep their earlier values.
     */
    fun loadSaveOrLikeInfo() {
        if (contentId != null) {
            viewModelScope.launch {
                val res = service.getSaveOrLikeInfo(contentId!!)
                if (res.isSuccess()) {
                    res.data?.data?.let { bean ->
                        likeData.value = bean.isLike
                        favoriteData.value = bean.isSave
                    }
                }
            }
        }
    }

    /**
     * Returns false whenever the page config, its contentDetail, or its cta is missing.
     */
    open fun isCtaEnabled(): Boolean {
        return PageLevelStore.getPageLevelBean()?.contentDetail?.cta?.isEnable() ?: false
    }

    // like
    fun like(onSuccess: (() -> Unit)? = null, onError: ((String?) -> Unit)? = null) {
        // Without an id or a loaded channel it returns silently, and neither callback runs. Only
        // results that report isError reach onError; other non-success results call nothing.
        val cid = contentId ?: return
        val channel = publishChannel ?: return
        viewModelScope.launch {
            val res = service.likeContent(cid, channel)
            when {
                res.isSuccess() -> {
                    // The state is set locally from the call's success; the server is not asked
                    // again. The 1 and 0 values match the encoding loadSaveOrLikeInfo receives.
                    likeData.value = 1
                    onSuccess?.invoke()
                }
                res.isError() -> {
                    onError?.invoke(res.errorMsg)
                }
            }
        }
    }

    /**
     * Same preconditions as like, but every non-success result calls onError.
     */
    fun unlike(onSuccess: (() -> Unit)? = null, onError: ((String?) -> Unit)? = null) {
        val cid = contentId ?: return
        val channel = publishChannel ?: return
        viewModelScope.launch {
            val res = service.unlikeContent(cid, channel)
            when {
                res.isSuccess() -> {
                    likeData.value = 0
                    onSuccess?.invoke()
                }
                else -> {
                    onError?.invoke(res.errorMsg)
                }
            }
        }
    }

    // favorite(save)
    fun save(onSuccess: (() -> Unit)? = null, onError: ((String?) -> Unit)? = null) {
        // Needs contentId and publishChannel. On success it marks the content saved locally; any
        // other result passes the error message to onError.
        val cid = contentId ?: return
        val channel = publishChannel ?: return
        viewModelScope.launch {
            val res = service.saveContent(cid, channel)
            when {
                res.isSuccess() -> {
                    favoriteData.value = 1
                    onSuccess?.invoke()
                }
                else -> {
                    onError?.invoke(res.errorMsg)
                }
            }
        }
    }

    /**
     * Mirror of save: it clears the saved flag to 0 on success and calls onError otherwise.
     */
    fun unsave(onSuccess: (() -> Unit)? = null, onError: ((String?) -> Unit)? = null) {
        val cid = contentId ?: return
        val channel = publishChannel ?: return
        viewModelScope.launch {
            val res = service.unsaveContent(cid, channel)
            when {
                res.isSuccess() -> {
                    favoriteData.value = 0
                    onSuccess?.invoke()
                }
                else -> {
                    onError?.invoke(res.errorMsg)
                }
            }
        }
    }

    /**
     * Only the default category is cached. A cached non-null value calls onSuccess synchronously
     * and skips the network. Other categories always fetch, and their result is passed on typed as
     * CTADisabledComponent.
     */
    fun queryPageConfig(
        category: String = "ctaButtonComponent",
        onSuccess: ((CTADisabledComponent) -> Unit)? = null
    ) {
        // hit in memory cache first
        if (category == "ctaButtonComponent") {
            _ctaDisabledComponent.value?.let { info ->
                onSuccess?.invoke(info)
                return
            }
        }
        viewModelScope.launch {
            val res = wccsService.queryPageConfig(category)
            if (res.isSuccess()) {
                val bean = res.data?.data
                // A successful response with null data also writes null here, so the next call
                // fetches again instead of using the cache.
                if (category == "ctaButtonComponent") {
                    _ctaDisabledComponent.value = bean
                }
                // Failed responses and null data never call onSuccess, and no error callback
                // exists.
                bean?.let {
                    onSuccess?.invoke(it)
                }
            }
        }
    }
}
