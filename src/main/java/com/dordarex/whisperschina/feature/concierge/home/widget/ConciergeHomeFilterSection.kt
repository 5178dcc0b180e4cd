package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeCategoryOption
import com.dordarex.whisperschina.uikit.compose.modifier.mask
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.tag.RRCapsule
import com.dordarex.whisperschina.uikit.compose.tag.RRFilterTagStyle
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency

import unnamed.DrawableResources4
import unnamed.StringResources9

/**
 * Passed both as the tab row's edgePadding and as the first argument to mask, so the faded edge
 * band has the same width as the empty space before the first capsule and after the last one.
 */
private val FILTER_CONTENT_HORIZONTAL_PADDING = 24.dp

/**
 * Draws one 44dp bar with a horizontally scrollable row of category capsules and, aligned to its
 * right end, an icon that calls onClearClick. The row keeps no selection state of its own: tapping
 * a capsule only reports the category, so the caller must pass a new selectedTagId for the
 * highlight to move.
 */
@Composable
fun ConciergeHomeCategoryRow(
    categories: List<ConciergeHomeCategoryOption>,
    selectedTagId: Long,
    modifier: Modifier = Modifier,
    onClearClick: () -> Unit = {},
    onCategoryClick: (ConciergeHomeCategoryOption) -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // With an empty list, no tab row is composed, but the trailing icon below is still drawn
        // and clickable.
        if (categories.isNotEmpty()) {
            val selectedIndex = categories.indexOfFirst { it.conciergeTagId == selectedTagId }
                .takeIf { it >= 0 } ?: 0
            // The 64dp end padding keeps scrolled capsules out from under the trailing icon box.
            // That box is 12 + 24 + 24 = 60dp wide, so the tabs stop 4dp short of it.
            SecondaryScrollableTabRow(
                selectedTabIndex = selectedIndex,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 64.dp)
                    // Alpha below 1 forces an offscreen layer so the DstIn mask fades the edges
                    .graphicsLayer {
                        alpha = 0.99f
                    }
                    .mask(FILTER_CONTENT_HORIZONTAL_PADDING, rr_transparency, BlendMode.DstIn),
                containerColor = WhispersTheme.colors.transparency,
                contentColor = WhispersTheme.colors.white,
                edgePadding = FILTER_CONTENT_HORIZONTAL_PADDING,
                indicator = {},
                divider = {},
                tabs = {
                    categories.forEach { filter->
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Clicks are handled by the capsule's own onClick modifier rather than
                            // by a Tab. The tab row therefore only positions and scrolls the
                            // content; selection comes from the id comparison.
                            RRCapsule(
                                text = filter.conciergeTag,
                                modifier = Modifier.onClick {
                                    onCategoryClick(filter)
                                },
                                selected = filter.conciergeTagId == selectedTagId,
                            )
                            // The 10dp spacer follows every capsule, including the last, so the
                            // gap before the trailing edge padding is 10dp plus 24dp.
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            )
        }

        // Composed after the tab row inside the same Box, so it draws on top of the scrolling
        // content at the right end.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .onClick(onClick = onClearClick),
            contentAlignment = Alignment.TopStart
        ) {
            // Its padding makes the touch area 60dp wide and 10 + 24 + 10 = 44dp tall, the full
            // height of the bar.
            Icon(
                painter = painterResource(DrawableResources4.ic_concierge_expand),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp, end = 24.dp, bottom = 10.dp)
                    .size(24.dp),
                tint = WhispersTheme.colors.white
            )
        }
    }
}

@WhispersPreview
@Composable
private fun ConciergeHomeFilterSectionPreview() {
    WhispersTheme {

    }
}

@Composable
private fun ConciergeHomePickedTag(
    selected: Boolean,
    onClick: () -> Unit
) {
    RRCapsule(
        text = stringResource(StringResources9.concierge_home_picked_only),
        modifier = Modifier.onClick(onClick = onClick),
        selected = selected,
        style = RRFilterTagStyle.default(),
    )
}

/**
 * Only whether regionIndex equals 0 matters here. Any other value is shown the same way, using
 * regionName. The picked tag is optional, and the 8dp spacing appears only when both tags are
 * present.
 */
@Composable
fun ConciergeHomeRegionFilterRow(
    regionIndex: Int,
    regionName: String,
    showPickedTag: Boolean,
    pickedSelected: Boolean,
    modifier: Modifier = Modifier,
    onRegionClick: () -> Unit = {},
    onPickedClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ConciergeHomeRegionTag(
            regionName = regionName,
            selected = regionIndex == 0,
            onClick = { onRegionClick() }
        )

        // When showPickedTag is false, pickedSelected and onPickedClick are ignored.
        if (showPickedTag) {
            ConciergeHomePickedTag(
                selected = pickedSelected,
                onClick = onPickedClick
            )
        }
    }
}

@Composable
private fun ConciergeHomeRegionTag(
    regionName: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Clip comes before background so the fill takes the 28dp rounded shape. The selected flag
    // switches three things together. When true, the tag shows the all-region string on a
    // whiteOpacity10 fill, with whiteAlpha60 text and icon. When false, it shows regionName on the
    // primary fill, with black text and icon.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(28.dp))
            .background(
                color = if (selected) {
                    WhispersTheme.colors.whiteOpacity10
                } else {
                    WhispersTheme.colors.primary
                }
            )
            .padding(start = 16.dp, top = 1.dp, end = 4.dp, bottom = 1.dp)
            .onClick(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When selected, regionName is not shown at all, so an empty or stale name has no visible
        // effect in that state.
        Text(
            text = if (selected) {
                stringResource(StringResources9.concierge_home_all_region)
            } else {
                regionName
            },
            color = if (selected) {
                WhispersTheme.colors.whiteAlpha60
            } else {
                WhispersTheme.colors.black
            },
            style = WhispersTheme.typography.body2Regular
        )

        // Tinted with the same condition as the text so the label and the icon always change
        // colour together.
        Icon(
            painter = painterResource(DrawableResources4.ic_concierge_expand),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (selected) {
                WhispersTheme.colors.whiteAlpha60
            } else {
                WhispersTheme.colors.black
            }
        )
    }
}
