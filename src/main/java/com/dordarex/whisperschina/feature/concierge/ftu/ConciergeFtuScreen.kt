/*
 * Shows a full-screen, swipeable introduction for the concierge feature, built from a list of
 * items that each carry an image URL, a title and a description. The pager state drives two
 * things: an analytics view recorded whenever the visible page settles, and the bottom slot, which
 * switches from a page indicator to the explore button on the last page. An empty list renders
 * nothing at all. Tapping the button only calls the caller's onExplore callback.
 */
package com.dordarex.whisperschina.feature.concierge.ftu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.service.wccs.model.FtvItemBeam
import com.dordarex.whisperschina.uikit.compose.RRPageIndicator
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.modifier.mainBackground
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import unnamed.StringResources

/**
 * This constant and the three below are passed in order to CountCommonView and addSegments, so
 * changing them changes how the views are reported.
 */
private const val CONCIERGE_FTU_VIEW_NAME = "concierge:concierge FTU"

private const val CONCIERGE_FTU_FEATURE_GROUP = "concierge"

private const val CONCIERGE_FTU_TAB_NAME = "concierge"

private const val CONCIERGE_FTU_SLICE_NUMBER_KEY = "sliceNumber"

@Composable
fun ConciergeFtuScreen(
    list: List<FtvItemBeam>,
    onExplore: () -> Unit,
) {
    // Returning early keeps the pager from being created with zero pages and keeps
    // list[pagerState.currentPage] below from indexing an empty list.
    if (list.isEmpty()) return

    // The page count is read through a lambda, so a new list passed on recomposition changes the
    // page count without creating a new state.
    val pagerState = rememberPagerState(pageCount = { list.size })

    // Record a view each time the visible page changes
    LaunchedEffect(pagerState.currentPage) {
        // The effect also runs on first composition for page 0, so with three items a swipe
        // through all pages records three views, and returning to a page records it again.
        CountCommonView(
            CONCIERGE_FTU_FEATURE_GROUP,
            CONCIERGE_FTU_VIEW_NAME,
            CONCIERGE_FTU_TAB_NAME,
        )
            .addSegments(CONCIERGE_FTU_SLICE_NUMBER_KEY, list[pagerState.currentPage].title)
            .record()
    }

    // The pager is the only weighted child, so it takes whatever height is left after the title,
    // info text, 48dp button slot and 120dp bottom spacer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .mainBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(StringResources.concierge_ftu_title),
            modifier =
                Modifier
                    .align(Alignment.Start)
                    .padding(start = 24.dp, top = 44.dp),
            style =
                WhispersTheme.typography.bigTitleLight.copy(color = WhispersTheme.colors.white),
        )

        // beyondViewportPageCount keeps up to three pages on each side of the visible one
        // composed, so their images begin loading before the user swipes to them.
        HorizontalPager(
            state = pagerState,
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 44.dp),
            beyondViewportPageCount = 3,
        ) {
            // The index is always within 0 until list.size, because the pager's page count comes
            // from the same list.
            val item = list[it]
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 34.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                RRAsyncImage(
                    url = item.url,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholderType = PlaceholderType.TypeCenterMax,
                )
                // This overlay is drawn after the image, so it sits on top of it, fading from
                // transparent at the top to black at the bottom behind the white text.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(
                                brush =
                                    Brush.verticalGradient(
                                        colors =
                                            listOf(
                                                Color.Transparent,
                                                Color.Black,
                                            ),
                                    ),
                            ),
                )
                // The text column is anchored to the bottom of the page box, where the gradient is
                // darkest.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null title shows as blank text rather than failing.
                    Text(
                        text = item.title.orEmpty(),
                        modifier = Modifier
                            .padding(bottom = 20.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = WhispersTheme.typography.title2Regular.copy(color = WhispersTheme.colors.white),
                    )
                    Text(
                        text = item.description.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
                        textAlign = TextAlign.Start,
                        style = WhispersTheme.typography.body1Regular.copy(color = WhispersTheme.colors.white),
                    )
                }
            }
        }
        Text(
            text = stringResource(StringResources.concierge_ftu_info),
            modifier =
                Modifier
                    .padding(top = 20.dp, bottom = 24.dp),
            style = WhispersTheme.typography.body3Regular.copy(color = WhispersTheme.colors.lightGrey),
        )
        // The fixed 48dp height keeps the layout from shifting when the indicator and the button
        // swap. With four items, pages 0 to 2 show the indicator and page 3 shows the button.
        Box(
            modifier =
                Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The explore button replaces the indicator on the last page or with a single page
            if (list.size <= 1 || pagerState.currentPage == list.lastIndex) {
                RRTextButton(
                    text = stringResource(StringResources.concierge_ftu_explore),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onExplore,
                )
            } else {
                RRPageIndicator(
                    selectedIndex = pagerState.currentPage,
                    count = list.size,
                )
            }
        }
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(120.dp))
    }
}

@WhispersPreview
@Composable
private fun ConciergeFtuScreenPreview2() {
    WhispersTheme {
        // An empty list hits the early return, so this preview renders nothing.
        ConciergeFtuScreen(list = emptyList(), onExplore = {})
    }
}
