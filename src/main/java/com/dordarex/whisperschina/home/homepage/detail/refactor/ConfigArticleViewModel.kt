/*
 * Loads a configurable article for one category and turns its section bodies into an ordered list
 * of display sections for the screen. queryContent runs in viewModelScope and sends a loading
 * action. It then either stores the content and parsed sections and signals completion, or fetches
 * a few recommendations and signals an error. parseSection sets hasLocation and scrollPosition as
 * side effects, so resetParameters runs just before it on each load. tabName and bottomInsetHeight
 * are read during parsing, so they only take effect if set before queryContent.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.bean.AttributeSection
import com.dordarex.whisperschina.model.bean.AttributeSectionBody
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.ContentConfig
import com.dordarex.whisperschina.model.bean.ContentRecommendContentListModel
import com.dordarex.whisperschina.model.bean.ContentSection
import com.dordarex.whisperschina.model.bean.DefaultHeaderSection
import com.dordarex.whisperschina.model.bean.EventSection
import com.dordarex.whisperschina.model.bean.EventSectionBody
import com.dordarex.whisperschina.model.bean.InsetSection
import com.dordarex.whisperschina.model.bean.JourneyHeaderSection
import com.dordarex.whisperschina.model.bean.ListSection
import com.dordarex.whisperschina.model.bean.ListSectionBody
import com.dordarex.whisperschina.model.bean.LocationSection
import com.dordarex.whisperschina.model.bean.LocationSectionBody
import com.dordarex.whisperschina.model.bean.MemberSection
import com.dordarex.whisperschina.model.bean.MemberSectionBody
import com.dordarex.whisperschina.model.bean.PriceInfoSection
import com.dordarex.whisperschina.model.bean.PriceInfoSectionBody
import com.dordarex.whisperschina.model.bean.ScrollToTopFooterSection
import com.dordarex.whisperschina.model.bean.TileSection
import com.dordarex.whisperschina.model.bean.TilesSectionBody
import com.dordarex.whisperschina.model.bean.UnKnownSection
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.network.service.ICommonCompositeService
import kotlinx.coroutines.launch

/**
 * Holds the latest article state for a detail screen; a null category is sent to the service as an
 * empty string.
 */
class ConfigArticleViewModel(
    private val category: String?,
    private val service: ICommonCompositeService,
    private val catContentListService: CatContentListService
) : BaseViewModel() {

    /**
     * Each queryContent call sends ArticleLoading first, then either ArticleLoadingComplete or
     * ArticleError.
     */
    sealed class ArticleAction : UiAction {
        object ArticleLoading : ArticleAction()
        object ArticleLoadingComplete : ArticleAction()
        object ArticleError : ArticleAction()
    }

    /**
     * Replaced only after a successful load with data; a failed load leaves the previous article
     * and sections in place.
     */
    var content: ContentConfig? = null
        private set
    var contentSections: List<ContentSection>? = null
        private set
    /**
     * True when the latest parsed article had at least one location body.
     */
    var hasLocation: Boolean = false
        private set
    var recommendContents: List<ContentRecommendContentListModel>? = null
        private set
    var topInsetHeight: Int = 0
    /**
     * Read once per parse into the trailing InsetSection, so a later change does not alter
     * sections already built.
     */
    var bottomInsetHeight: Int = 0

    var tabName: String? = null
    /**
     * Index into contentSections of the tile matched by the jump config, or null when no tile
     * matched; if several tiles match, the last one wins.
     */
    var scrollPosition: Int? = null
        private set


    // Returns at most three recommended items; null when the successful response carries no list.
    private suspend fun fetchRecommendContents(): List<ContentRecommendContentListModel>? {
        val result = catContentListService.getContentRecommend("content", 0L)

        // A failed request yields an empty list rather than null, so callers can tell failure
        // apart from a success with no list.
        val validContents = if (result.isSuccess) {
            result.data?.data?.contentList?.take(3)
        } else {
            emptyList()
        }


        return validContents
    }

    private fun headSections(content: CatContentBean, potdWelcome: Boolean): List<ContentSection> {
        // Exactly one header section always comes first, so body-derived sections start at index
        // 1.
        return if (potdWelcome) {
            listOf(JourneyHeaderSection(content = content))
        } else {
            listOf(
                DefaultHeaderSection(content = content)
            )
        }
    }

    private fun parseSection(
        contentConfigModel: ContentConfig,
        potdWelcome: Boolean
    ): List<ContentSection> {
        // Without content the result is empty: no header, inset or footer.
        val content = contentConfigModel.content ?: return emptyList()
        val sections = mutableListOf<ContentSection>()
        sections.addAll(headSections(content, potdWelcome))
        content.sections?.forEach {
            when (val body = it.sectionBody) {
                is AttributeSectionBody -> {
                    sections.add(
                        AttributeSection(
                            sectionType = it.rawSectionType,
                            title = body.title,
                            description = body.description
                        )
                    )
                }

                is MemberSectionBody -> sections.add(
                    MemberSection(
                        sectionType = it.rawSectionType,
                        members = body.members
                    )
                )

                is LocationSectionBody -> {
                    // A side effect on view model state; resetParameters clears it before each
                    // parse.
                    hasLocation = true
                    sections.add(
                        LocationSection(
                            sectionType = it.rawSectionType,
                            address = body.address,
                            mapImageUrl = body.mapImageUrl,
                            coordinates = body.coordinates,
                            name = body.name,
                            tabName = tabName,
                            contentId = content.contentId,
                            contentTitle = content.headLine,
                        )
                    )
                }

                is ListSectionBody -> {
                    // List sections carry the layout type rather than the raw section type.
                    sections.add(
                        ListSection(
                            sectionLayoutType = it.sectionLayoutType,
                            contentList = body.contentList
                        )
                    )
                }

                is TilesSectionBody -> {
                    // Each tile becomes its own section, so one tiles body can add several
                    // entries; a null tile list adds none.
                    body.tiles?.forEach { tile ->
                        val tileSection = TileSection(
                            title = tile.title,
                            content = tile.content,
                            backgroundImageUrl = tile.backgroundImageUrl,
                            poster = tile.poster,
                            videoUrl = tile.videoUrl,
                            slides = tile.slides,
                            recommendationItems = tile.recommendationItems,
                            posterImageUrl = tile.posterImageUrl,
                            contentType = tile.rawContentType
                        )
                        sections.add(tileSection)
                        // Remember the position of the tile the jump config points to
                        contentConfigModel.jumpConfig?.let { jumpConfig ->
                            if (jumpConfig.value == tileSection.title) {
                                // The tile was just appended, so its index is size minus one;
                                // after a header and one attribute section, a matched tile gets
                                // index 2.
                                scrollPosition = sections.size - 1
                            }
                        }
                    }
                }

                is PriceInfoSectionBody -> {
                    sections.add(
                        PriceInfoSection(
                            sectionType = it.rawSectionType,
                            priceOption = body.priceOption,
                            amount = body.amount,
                            currency = body.currency,
                            price = body.price,
                            readablePrice = body.readablePrice
                        )
                    )
                }

                is EventSectionBody -> {
                    sections.add(
                        EventSection(
                            sectionType = it.rawSectionType,
                            eventAlias = body.eventAlias,
                            eventDate = body.eventDate,
                            eventEndDate = body.eventEndDate
                        )
                    )
                }

                else -> {
                    // Any other body type, including a null body, still takes a slot as a
                    // placeholder section.
                    sections.add(UnKnownSection())
                }
            }


        }

        // For a non-welcome article with two bodies the list is header, two sections, inset,
        // footer: five entries; a welcome article drops the footer.
        sections.add(InsetSection(bottomInsetHeight))
        if (!potdWelcome) {
            sections.add(ScrollToTopFooterSection())
        }

        return sections
    }

    /**
     * Clears the flags that parseSection only ever sets, so values from an earlier article do not
     * carry into the next one.
     */
    private fun resetParameters() {
        hasLocation = false
        scrollPosition = null
    }

    fun queryContent(subParam: String?, potdWelcome: Boolean) {
        viewModelScope.launch {
            sendUiAction(ArticleAction.ArticleLoading)
            val result = service.queryContent(category ?: "", subParam)
            if (result.isSuccess) {
                val contentBean = result.data?.data
                // A success whose data is null falls through to the error path below.
                contentBean?.let {
                    content = contentBean
                    resetParameters()
                    contentSections = parseSection(contentBean, potdWelcome)
                    sendUiAction(ArticleAction.ArticleLoadingComplete)
                    // Leaves the coroutine so the recommendation fetch and error action are
                    // skipped on success.
                    return@launch
                }
            }

            // No content: load recommendations to show with the error state
            recommendContents = fetchRecommendContents()
            // The error action is sent only after the recommendations are stored, so the observer
            // sees them when it handles the error.
            sendUiAction(ArticleAction.ArticleError)
        }
    }


}
