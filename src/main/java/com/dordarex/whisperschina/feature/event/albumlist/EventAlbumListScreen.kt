/*
 * Shows a paged list of albums for one event with Jetpack Compose and Paging. EventAlbumListScreen
 * collects the view model's paging flow and shows one of three things: an empty view, a
 * full-screen error view with retry, or a LazyColumn of album cards with a footer driven by the
 * append load state. Each card loads its cover through a Coil request built by the injected
 * BaseModuleInterface. While the cover loads, or if it fails, the card shows a placeholder bitmap
 * sized from the screen width. A tap records a tracking event and then passes the album id to the
 * caller.
 */
package com.dordarex.whisperschina.feature.event.albumlist

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityAlbumItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.ContentTagBean
import com.dordarex.whisperschina.uikit.compose.pulltorefresh.LoadMoreState
import com.dordarex.whisperschina.uikit.compose.pulltorefresh.RRLoadMoreNoData
import com.dordarex.whisperschina.uikit.compose.tag.RRTag
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import unnamed.DrawableResources6
import unnamed.StringResourceIds
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model is keyed by the event id string, so each event gets its own instance, and eventId
 * reaches its constructor through parametersOf.
 */
@Composable
internal fun EventAlbumListScreen(
    eventId: Int,
    onAlbumClick: (albumId: String) -> Unit,
    viewModel: EventAlbumListViewModel = koinViewModel(key = eventId.toString()) { parametersOf(eventId) }
) {
    val baseModuleInterface = koinInject<BaseModuleInterface>()
    val lazyPagingItems = viewModel.listFlow.collectAsLazyPagingItems()
    val refreshState = lazyPagingItems.loadState.refresh

    // The empty view appears only after a refresh has finished with zero items. While the first
    // refresh is still loading, the code falls through to the list.
    if (refreshState is LoadState.NotLoading) {
        if (lazyPagingItems.itemCount == 0) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                ComposeEmptyView(
                    modifier = Modifier.padding(top = 120.dp),
                    title = StringResourceIds.event_album_list_no_data,
                )
            }
            return
        }
    }

    // A refresh error replaces the whole list, and retry asks Paging to re-run the failed load.
    // The error is wrapped as the cause of a new Exception.
    if (refreshState is LoadState.Error) {
        ComposeErrorView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 120.dp),
            exception = Exception(refreshState.error)
        ) {
            lazyPagingItems.retry()
        }
        return
    }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Reading lazyPagingItems[index] also tells Paging which item is on screen, which triggers
        // further page loads. Null placeholder entries render nothing.
        items(lazyPagingItems.itemCount) { index ->
            lazyPagingItems[index]?.let { item ->
                AlbumListItem(
                    item,
                    imageRequest = { url, ctx ->
                        baseModuleInterface.createCoilUrlAuthHeaderRequest(url, ctx)
                    }) {
                    // event tracking
                    CountLyCommonEventBuilder(
                        "exclusive campaign",
                        "campaign",
                        "homepage",
                        "campaign:albumListPage",
                        "enter album detail page"
                    ).addSegments("albumID", item.albumId)
                        .addSegments("albumTitle", item.albumTitle)
                        .build()
                        .record()
                    // A null albumId is passed on as an empty string.
                    onAlbumClick(item.albumId ?: "")
                }
            }
        }
        item {
            // The footer is always the last item, and its content depends only on the append
            // state.
            lazyPagingItems.loadState.append.RegisterListLoadMore(lazyPagingItems::retry)
        }
    }
}

/**
 * Maps an append LoadState to a footer. End of pagination shows NoData, Error shows a footer that
 * retries when clicked, and Loading shows the loading state. NotLoading before the end renders
 * nothing.
 */
@Composable
fun LoadState.RegisterListLoadMore(
    onRetry: () -> Unit
) {
    when {
        endOfPaginationReached -> {
            RRLoadMoreNoData(
                modifier = Modifier.fillMaxWidth(),
                state = LoadMoreState.NoData,
            )
        }

        this is LoadState.Error -> {
            RRLoadMoreNoData(
                modifier = Modifier.fillMaxWidth(),
                state = LoadMoreState.Error,
                onClick = onRetry,
            )
        }

        this is LoadState.Loading -> {
            RRLoadMoreNoData(
                modifier = Modifier.fillMaxWidth(),
                state = LoadMoreState.Loading,
            )
        }
    }
}

@Composable
private fun AlbumListItem(
    album: ActivityAlbumItemBean,
    imageRequest: (url: String, ctx: Context) -> ImageRequest,
    onClick: () -> Unit,
) {
    val density = LocalDensity.current
    val context = LocalContext.current

    // 占位图
    val contentW = with(density) { ScreenUtils.getScreenW(context) - 48.dp.toPx() }
    // The bitmap width is the screen width minus 48dp in pixels, and its height is two thirds of
    // that. For example, a 1080px screen at density 3 gives 1080 − 144 = 936, so the bitmap is
    // 936×624, matching the cover's 3:2 aspect ratio.
    val placeholderBitmap = GlidePlaceholderDrawable(
        context,
        context.resources,
        DrawableResources6.base_ic_placeholder_logo,
        PlaceholderType.TypeCenterMax
    ).toBitmap(contentW.toInt(), contentW.toInt() * 2 / 3).asImageBitmap()

    // Padding comes before clickable, so the 25dp and 20dp margins are outside the touch area.
    Column(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(vertical = 20.dp)
            .fillMaxWidth()
            .clickable {
                onClick()
            }
    ) {
        // 封面图
        AsyncImage(
            model = imageRequest(album.albumBackgroundImage ?: "", context),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(3f /2f),
            placeholder = BitmapPainter(placeholderBitmap),
            error = BitmapPainter(placeholderBitmap),
            contentScale = ContentScale.Crop,
        )

        // 标签列表
        if (album.allTags.isNotEmpty()) {
            // The row is only called when tags exist, so cards without tags also skip the 16dp
            // spacer inside it.
            TagListRow(album.allTags)
        }

        // title
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = album.albumTitle ?: "",
            color = rr_white,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            style = Title2_Regular
        )

        // 城市名称
        album.city?.takeIf { it.isNotEmpty() }?.let {
            // The city line appears only when the city is neither null nor empty.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = it,
                color = rr_white_alpha_60,
                style = Body1_Regular
            )
        }
    }
}

/**
 * A 16dp gap comes first, then the tags. FlowRow with maxLines = 1 drops tags that do not fit on
 * the first line instead of wrapping them.
 */
@Composable
private fun TagListRow(tags: List<ContentTagBean>) {
    Spacer(modifier = Modifier.height(16.dp))
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        maxLines = 1
    ) {
        tags.forEach {
            RRTag(it.tag)
            // A padding-only Spacer adds an 8dp gap after each tag, including the last one.
            Spacer(modifier = Modifier.padding(end = 8.dp))
        }
    }
}

/**
 * Previews the empty view with its default arguments.
 */
@Composable
@Preview
private fun AlbumListEmpty_Preview() =
    ComposeEmptyView()
