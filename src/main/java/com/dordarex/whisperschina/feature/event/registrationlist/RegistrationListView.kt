/*
 * Shows a paged list of event cards backed by RegistrationListViewModel. RegistrationListView gets
 * a view model keyed by modelKey and may hand it a status filter. It then starts loading with
 * viewResume and turns scrolling near the end into loadMore calls. Two side effects collect the
 * view model's flows: one shows toasts for retry failures, the other shows or closes the
 * activity's loading dialog. RegistrationListContent chooses an error, empty or list layout from
 * viewLoadStatus, and tapping a card records an analytics event before the content id is passed
 * on.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.pagingsource.ComposePagingLoadMoreView
import com.dordarex.whisperschina.core.base.pagingsource.PagingUiState
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityListItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import com.dordarex.whisperschina.uikit.compose.tag.RRTag
import com.dordarex.whisperschina.uikit.compose.tag.RRTagStyle
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_black_80
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import unnamed.DrawableResourceIds
import unnamed.StringResourceIds

/**
 * Draws one event card: a 3:4 cover image with a dark gradient over its lower half that holds the
 * tags, headline, and city and date text. A null bean still draws the card, with empty texts and
 * no tags.
 */
@Composable
fun RegisterListItem(bean: ActivityListItemBean?, imageRequest: (String?, Context) -> ImageRequest, onClick: () -> Unit = {}) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The card is inset 32dp on each side, so its width is the screen width minus 64dp; for
    // example, a 1080 px screen at density 3 gives 1080 − 192 = 888 px.
    val bitmapWidth = ScreenUtils.getScreenW(context) - with(density) { 64.dp.toPx() }

    // The placeholder bitmap matches the card's 3:4 shape. Its height is width * 4 / 3 in integer
    // math, so 888 px gives 1184 px.
    val bgImage =
        GlidePlaceholderDrawable(
            context,
            context.resources,
            DrawableResourceIds.base_ic_placeholder_logo,
            PlaceholderType.TypeCenterMax,
        ).toBitmap(bitmapWidth.toInt(), bitmapWidth.toInt() * 4 / 3).asImageBitmap()

    // Padding comes before fillMaxWidth and clickable, so the 64dp inset is not part of the tap
    // area. aspectRatio(0.75f) makes the height equal to width / 0.75.
    Box(
        Modifier
            .padding(horizontal = 32.dp)
            .padding(top = 24.dp)
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .clickable { onClick() },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The same placeholder bitmap is shown while the image loads and when it fails. A null
        // bean passes a null URL to imageRequest.
        AsyncImage(
            model = imageRequest(bean?.backgroundImage, context),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            placeholder = BitmapPainter(bgImage),
            error = BitmapPainter(bgImage),
            contentScale = ContentScale.Crop,
        )
        // The gradient fades from transparent to dark over the bottom half so the white text stays
        // readable on any cover image.
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            rr_transparency,
                            rr_black_80,
                        ),
                    ),
                ),
            contentAlignment = Alignment.BottomStart,
        ) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With maxLines = 1, tags that do not fit on the first row are dropped instead of
                // wrapping onto a second row.
                FlowRow(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    maxLines = 1,
                ) {
                    // The status tag comes first and takes its text and colors from
                    // getEventStatusDisplayStatus. Its stroke uses the background color, so no
                    // separate border shows. It is left out when the status is null.
                    bean?.activityStatus?.let { status ->
                        val eventStatus = status.getEventStatusDisplayStatus()
                        RRTag(
                            stringResource(eventStatus.displayStatus),
                            style =
                                RRTagStyle.default(
                                    WhispersTheme.typography.body3Regular,
                                    textColor = eventStatus.displayTagColor,
                                    tagBgColor = eventStatus.displayBgColor,
                                    strokeColor = eventStatus.displayBgColor,
                                    stokeCornerSize = 2.dp,
                                ),
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    // The remaining tags use the default tag colors. Each one, including the last,
                    // is followed by an 8dp spacer.
                    bean?.allTags?.forEach { tag ->
                        RRTag(
                            tag.tag,
                            style =
                                RRTagStyle.default(
                                    WhispersTheme.typography.body3Regular,
                                    stokeCornerSize = 2.dp,
                                ),
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                }
                // The headline is cut to two lines with an ellipsis. A missing bean or headline
                // shows an empty string.
                Text(
                    text = bean?.headLine ?: "",
                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 12.dp),
                    color = rr_white,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Title2_Regular,
                )
                Text(
                    text = bean?.displayCityAndDate ?: "",
                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 4.dp),
                    color = rr_white_alpha_60,
                    style = Body1_Regular,
                )
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Entry point for the list screen. By default the view model comes from Koin, keyed by the
 * modelKey string and built with modelKey as a parameter, so each modelKey value gets its own
 * instance within the same store owner.
 */
@Composable
fun RegistrationListView(
    modelKey: Int,
    contentId: Long?,
    activityStatus: ActivityStatus?,
    onRegistrationItemClick: (Long) -> Unit,
    viewModel: RegistrationListViewModel =
        koinViewModel(
            key = "$modelKey",
            parameters = { parametersOf(modelKey) },
        ),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // This is null when the host activity is not a BaseActivity, and then the loading dialog
    // effect does nothing.
    val activity = LocalActivity.current as? BaseActivity

    // True once the list is scrolled to within three items of its end.
    val isReachedBottom: Boolean by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // A list with zero or one items never counts as reaching the bottom. In the success
            // layout that single item is only the load-more footer, so an empty result does not
            // trigger loadMore.
            if (layoutInfo.totalItemsCount <= 1) {
                false
            } else {
                // For example, with 20 items, the first visible index at 14 and 4 items visible,
                // 14 + 4 = 18 ≥ 17, so the value is true.
                listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >=
                    listState.layoutInfo.totalItemsCount - 3
            }
        }
    }

    // Keyed on viewModel, so this runs once per instance. The status filter is applied before
    // viewResume so the first load uses it. The collect call suspends for the life of the effect,
    // so it must stay last.
    LaunchedEffect(viewModel) {
        // The filter is applied only when both the content id and the status are given; otherwise
        // the view model keeps its existing state.
        if (contentId != null && activityStatus != null) {
            viewModel.updateActivityStatus(contentId, activityStatus)
        }
        viewModel.viewResume()
        // snapshotFlow emits only when the value changes, so loadMore fires on each change from
        // false to true, not on every scroll frame.
        snapshotFlow { isReachedBottom }.collect { if (it) viewModel.loadMore() }
    }

    RegistrationListUiActionEffect(context, viewModel)
    RegistrationListLoadingDialogEffect(activity, viewModel)

    RegistrationListContent(uiState, viewModel, listState, onRegistrationItemClick)
}

/**
 * Collects one-off actions from the view model and shows the message of each retry failure or
 * load-more retry failure as a toast. Other actions are ignored.
 */
@Composable
private fun RegistrationListUiActionEffect(
    context: Context,
    viewModel: RegistrationListViewModel,
) {
    LaunchedEffect(viewModel, context) {
        viewModel.uiActionFlow.collect { action ->
            when (action) {
                is PagingViewModel.PagingUiAction.RetryFail -> {
                    context.showToast(action.message)
                }

                is PagingViewModel.PagingUiAction.LoadMoreRetryFail -> {
                    context.showToast(action.message)
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun RegistrationListLoadingDialogEffect(
    activity: BaseActivity?,
    viewModel: RegistrationListViewModel,
) {
    // Every uiState emission shows or closes the dialog depending on isLoading. The effect
    // restarts if the view model or the activity changes.
    LaunchedEffect(viewModel, activity) {
        viewModel.uiState.collect {
            if (it.isLoading) {
                activity?.showLoadingDialog()
            } else {
                activity?.setLoadingDialogFinish()
            }
        }
    }
}

/**
 * Chooses the layout from viewLoadStatus. The list rows come from model.dataList, while the footer
 * status comes from uiState.
 */
@Composable
fun RegistrationListContent(
    uiState: PagingUiState<ActivityListItemBean>,
    model: RegistrationListViewModel,
    listState: LazyListState,
    onRegistrationItemClick: (Long) -> Unit,
    baseModuleInterface: BaseModuleInterface = koinInject(),
) {
    // Any other status draws nothing here; in this file only the loading dialog effect signals
    // loading.
    when (uiState.viewLoadStatus) {
        ViewLoadStatus.ERROR -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                ComposeErrorView(
                    modifier = Modifier.padding(top = 168.dp),
                    exception = uiState.exception ?: Exception(),
                    reloadCall = model::retry,
                )
            }
        }

        ViewLoadStatus.EMPTY -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                ComposeEmptyView(
                    Modifier.padding(top = 168.dp),
                    description = StringResourceIds.event_register_list_no_data,
                )
            }
        }

        ViewLoadStatus.SUCCESS -> {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                // Each row is keyed by its contentId, or by the item's hashCode when contentId is
                // null.
                items(
                    items = model.dataList,
                    key = { it.contentId ?: it.hashCode() },
                ) { itemData ->
                    RegisterListItem(itemData, { url, ctx -> baseModuleInterface.createCoilUrlAuthHeaderRequest(url ?: "", ctx) }) {
                        // The analytics event is recorded before navigation. A null contentId
                        // becomes the string "null" through toString, and a null status or
                        // template adds a null segment value.
                        CountLyCommonEventBuilder(
                            "exclusive campaign",
                            "campaign",
                            "homepage",
                            "campaign:campaignList",
                            "enter campaign detail page",
                        ).addSegments("contentId", itemData.contentId.toString())
                            .addSegments("campaignStatus", itemData.activityStatus?.name)
                            .addSegments("campaignType", itemData.activityTemplate?.name)
                            .build()
                            .record()
                        // The event is recorded even when contentId is null, but navigation
                        // happens only when it is present.
                        itemData.contentId?.let(onRegistrationItemClick)
                    }
                }
                // The footer always comes after the rows. It shows uiState.loadMoreStatus, and
                // tapping it calls loadMoreRetry.
                item {
                    ComposePagingLoadMoreView(
                        bottomPadding = 24.dp,
                        topPadding = 24.dp,
                        status = uiState.loadMoreStatus,
                        onClick = model::loadMoreRetry,
                    )
                }
            }
        }

        else -> {}
    }
}
