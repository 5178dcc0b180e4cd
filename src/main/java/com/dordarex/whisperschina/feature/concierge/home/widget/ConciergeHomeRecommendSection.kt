/*
 * Renders a titled, horizontally paged carousel of recommendation cards, with a page indicator
 * below it. The selected page is kept in sync in both directions. The caller's currentPage is
 * pushed into the pager state, and each change of the pager's own page is reported back through
 * onPageChanged. Each card shows a 16:9 image sized from the window width, overlays a gradient and
 * the item title, and passes its item to onItemClick when tapped. The indicator appears only when
 * there is more than one item.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeRecommendItem
import com.dordarex.whisperschina.feature.concierge.home.GRID_HORIZONTAL_PADDING
import com.dordarex.whisperschina.uikit.compose.RRPageIndicator
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.modifier.verticalGradient
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import kotlinx.coroutines.flow.collectLatest

import unnamed.StringResourceIds7

@Composable
fun ConciergeHomeRecommendSection(
    modifier: Modifier = Modifier,
    title: String,
    items: List<ConciergeHomeRecommendItem>,
    currentPage: Int,
    onPageChanged: (Int) -> Unit,
    onItemClick: (ConciergeHomeRecommendItem) -> Unit,
) {
    // The clamp keeps the initial page valid for any input. With an empty list, lastIndex is -1
    // and is raised to 0, giving the range 0..0. With 3 items, currentPage 5 starts on page 2. The
    // pageCount lambda reads items.size on each call, so a new list changes the page count.
    val pagerState = rememberPagerState(
        initialPage = currentPage.coerceIn(0, (items.lastIndex).coerceAtLeast(0)),
        pageCount = { items.size },
    )
    // A blank or whitespace-only title falls back to the localized default string.
    val resolvedTitle = title.ifBlank { stringResource(StringResourceIds7.concierge_home_recommend_title) }

    // Keyed on currentPage and items.size, so it reruns when the caller picks a page or the list
    // length changes. It uses the same clamp as the initial page. scrollToPage jumps without
    // animation, and the check skips a scroll that is already in place.
    LaunchedEffect(currentPage, items.size) {
        val targetPage = currentPage.coerceIn(0, (items.lastIndex).coerceAtLeast(0))
        if (pagerState.currentPage != targetPage) {
            pagerState.scrollToPage(targetPage)
        }
    }
    // pagerState is remembered, so this collector starts once. snapshotFlow emits the starting
    // page and then each distinct change, whether from a swipe or from the scroll above. A page
    // pushed in from currentPage is therefore echoed back with the same value.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collectLatest { page -> onPageChanged(page) }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = resolvedTitle,
            modifier = Modifier.padding(start = GRID_HORIZONTAL_PADDING),
            style = WhispersTheme.typography.title2Regular.copy(
                color = WhispersTheme.colors.white,
            ),
        )
        // Each page indexes items directly. This stays in bounds because pageCount follows
        // items.size.
        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            state = pagerState,
        ) { page ->
            ConciergeHomeRecommendCard(
                item = items[page],
                onClick = { onItemClick(items[page]) },
            )
        }
        // The indicator reads the pager's live page rather than the currentPage parameter, so it
        // follows a swipe before the caller reacts.
        ConciergeHomeRecommendIndicator(
            count = items.size,
            currentPage = pagerState.currentPage,
        )
    }
}

@Composable
private fun ConciergeHomeRecommendCard(
    item: ConciergeHomeRecommendItem,
    onClick: () -> Unit,
) {
    // containerSize is in pixels and is converted to dp with the current density.
    val screenWidth = LocalDensity.current.run {
        LocalWindowInfo.current.containerSize.width.toDp()
    }
    // Image request size: screen width minus 48dp, at 16:9
    val imageWidth = screenWidth - 48.dp
    // For example, a 408dp window gives an imageWidth of 360dp and an imageHeight of 9 * 360 / 16
    // = 202.5dp.
    val imageHeight = 9 * imageWidth / 16

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = GRID_HORIZONTAL_PADDING)
            .onClick { onClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        // The on-screen size comes from fillMaxWidth and aspectRatio. The computed width and
        // height are passed separately.
        RRAsyncImage(
            item.imageUrl,
            Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            width = imageWidth,
            height = imageHeight,
        )
        // Gradient overlay
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .verticalGradient(
                    listOf(
                        WhispersTheme.colors.transparency,
                        WhispersTheme.colors.transparency,
                        WhispersTheme.colors.black80,
                    )
                )
        )
        // Title text
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .padding(bottom = 15.dp),
            contentAlignment = Alignment.Companion.TopStart,
        ) {
            // Two lines with an ellipsis keep long titles from growing past the bottom padding
            // over the image.
            Text(
                text = item.title,
                style = WhispersTheme.typography.title3Regular.copy(
                    color = WhispersTheme.colors.white,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun ConciergeHomeRecommendIndicator(
    count: Int,
    currentPage: Int,
) {
    // With zero or one item nothing is emitted, so the 26dp row takes no space.
    if (count <= 1) {
        return
    }

    // Padding is applied after height, so the 8dp top gap sits inside the 26dp, leaving 18dp for
    // the indicator.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(26.dp)
            .padding(top = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        RRPageIndicator(
            selectedIndex = currentPage,
            count = count,
        )
    }
}

@WhispersPreviewWrapSize
@Composable
private fun ConciergeHomeRecommendSectionPreview() {
    WhispersTheme {
        // The blank title exercises the string fallback, and currentPage 1 opens on the second
        // card.
        ConciergeHomeRecommendSection(
            title = "",
            items = listOf(
                ConciergeHomeRecommendItem(
                    contentId = 1L,
                    title = "Recommended Order 1",
                    imageUrl = "",
                ),
                ConciergeHomeRecommendItem(
                    contentId = 2L,
                    title = "Recommended Order 2",
                    imageUrl = "",
                ),
                ConciergeHomeRecommendItem(
                    contentId = 3L,
                    title = "Recommended Order 3",
                    imageUrl = "",
                ),
            ),
            currentPage = 1,
            onPageChanged = {},
            onItemClick = {},
        )
    }
}
