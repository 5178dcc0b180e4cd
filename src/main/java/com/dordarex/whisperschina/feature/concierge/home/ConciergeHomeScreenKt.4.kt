package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import unnamed.DrawableResources
import unnamed.StringResources

private val TOP_BAR_CONTENT_HEIGHT = 56.dp

/**
 * Added to both the blur height and the spacer when the filter group is shown. The two must stay
 * equal.
 */
private val TOP_BAR_FILTER_FALLBACK_HEIGHT = 88.dp

private val TOP_BAR_TITLE_EXPANDED_BOTTOM_PADDING = 4.dp

private val TOP_BAR_TITLE_COLLAPSED_BOTTOM_PADDING = 12.dp

@Composable
private fun ConciergeHomeTopBar(
    hazeState: HazeState,
    topInsets: Dp,
    isCollapsed: Boolean,
    scrollOffsetPx: Float,
    showFilterSectionGroup: Boolean,
    onEvent: (ConciergeHomeEvent) -> Unit,
) {
    // Maps scroll offset to a 0..1 collapse fraction over the band from 1 down to 0.82. For
    // example, 1 gives 0, 0.91 gives 0.5, and 0.82 or less gives 1. Values above 1 clamp to 0.
    val collapseProgress = ((1f - scrollOffsetPx) / 0.18f).coerceIn(0f, 1f)
    // Title bottom padding grows with collapse, from 4dp expanded to 12dp collapsed. A progress of
    // 0.5 gives 8dp.
    val titlePaddingFraction =
        lerp(
            TOP_BAR_TITLE_EXPANDED_BOTTOM_PADDING,
            TOP_BAR_TITLE_COLLAPSED_BOTTOM_PADDING,
            collapseProgress,
        )
    val titleTextStyle = titleTextStyle(collapseProgress)
    // Must match the Column's height so the blur covers exactly the bar. For example, 24dp insets
    // give 24 + 56 + 88 = 168dp with the filter group and 80dp without.
    val totalBarHeight =
        topInsets + TOP_BAR_CONTENT_HEIGHT + if (showFilterSectionGroup) TOP_BAR_FILTER_FALLBACK_HEIGHT else 0.dp

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared before the Column so the blur draws underneath the title and icons.
        ConciergeHomeTopBarBlur(
            hazeState = hazeState,
            isCollapsed = isCollapsed,
            blurHeight = totalBarHeight,
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = topInsets),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(TOP_BAR_CONTENT_HEIGHT),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Text(
                    text = stringResource(StringResources.concierge_home_title),
                    modifier =
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 24.dp, bottom = titlePaddingFraction),
                    style = titleTextStyle.copy(color = WhispersTheme.colors.white),
                )
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(DrawableResources.ic_concierge_order),
                        contentDescription = null,
                        modifier = Modifier.onClick { onEvent.topBarBackClick() },
                        tint = rr_white,
                    )
                    Icon(
                        painter = painterResource(DrawableResources.ic_concierge_search),
                        contentDescription = null,
                        modifier = Modifier.onClick { onEvent.topBarSearchClick() },
                        tint = rr_white,
                    )
                }
            }
            if (showFilterSectionGroup) {
                // Reserves the same height that totalBarHeight adds for the filter group, so the
                // bar's layout and its blur stay the same size.
                Spacer(modifier = Modifier.height(TOP_BAR_FILTER_FALLBACK_HEIGHT))
            }
        }
    }
}

@Composable
private fun ConciergeHomeTopBarBlur(
    hazeState: HazeState,
    isCollapsed: Boolean,
    blurHeight: Dp,
    modifier: Modifier = Modifier,
) {
    // The blur shows only while collapsed and fades in and out over 500 ms rather than popping.
    AnimatedVisibility(
        visible = isCollapsed,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis = 500)),
        exit = fadeOut(animationSpec = tween(durationMillis = 500)),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(blurHeight)
                    .hazeEffect(state = hazeState) {
                        alpha = 1f
                    },
        )
    }
}
