/*
 * Renders one concierge home feed card: a cover image loaded from the item's URL with an optional
 * badge overlaid at its top-left, then a tinted text area holding the title and, when present, a
 * row of tags. The whole card has a fixed width, is clipped to 4dp rounded corners and calls the
 * supplied callback when clicked. The private badge view turns each badge value into a localized
 * label and draws nothing for NONE.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeFeedBadge
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeFeedItem
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.tag.RRTag
import com.dordarex.whisperschina.uikit.compose.tag.RRTagStyle
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import unnamed.StringResources

@Composable
private fun ConciergeHomeFeedBadgeView(badge: ConciergeHomeFeedBadge, modifier: Modifier = Modifier) {
    // The when covers every badge value; for NONE the composable returns before any tag is
    // emitted, so passing NONE draws nothing instead of an empty tag.
    val text = when (badge) {
        ConciergeHomeFeedBadge.NEW -> stringResource(StringResources.concierge_home_badge_new)
        ConciergeHomeFeedBadge.PICKED -> stringResource(StringResources.concierge_home_badge_picked)
        ConciergeHomeFeedBadge.NONE -> return
    }
    RRTag(
        text = text,
        modifier = modifier,
        style = RRTagStyle.default(
            textColor = WhispersTheme.colors.black,
            tagBgColor = WhispersTheme.colors.sunset,
            strokeColor = WhispersTheme.colors.transparency,
            stokeCornerSize = 2.dp
        )
    )
}

/**
 * Feed 卡片：上方封面（可叠 [ConciergeHomeFeedBadge]），下方标题 + 可选标签。
 *
 * @param item Feed 数据。
 * @param width 卡片宽度。
 * @param height 封面高度。
 * @param onClick 点击回调。
 * @param modifier 外部修饰符。
 */
@Composable
fun ConciergeHomeFeedCard(
    item: ConciergeHomeFeedItem,
    width: Dp,
    height: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the width is fixed here; the height parameter sizes just the cover, so the card's total
    // height is the cover height plus whatever the title and tags need below it.
    Column(
        modifier = modifier
            .width(width)
            .clip(RoundedCornerShape(4.dp))
            .onClick(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Inside a column fixed to the card width, fillMaxWidth makes the image exactly that
            // width, matching the width and height also passed as arguments.
            RRAsyncImage(
                url = item.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height),
                width = width,
                height = height,
            )
            // The badge is a later child of the Box, so it draws over the image, inset 12dp from
            // the top-left corner.
            if (item.badge != ConciergeHomeFeedBadge.NONE) {
                ConciergeHomeFeedBadgeView(item.badge, Modifier.align(Alignment.TopStart).padding(12.dp))
            }
        }
        val textStyle = WhispersTheme.typography.body1Regular
        // The title and tags sit on a whiteOpacity10 background with 12dp padding, separate from
        // the cover above.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(WhispersTheme.colors.whiteOpacity10)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Titles longer than two lines are cut off and end with an ellipsis.
            Text(
                text = item.title,
                style = textStyle,
                color = WhispersTheme.colors.white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The tag row is skipped when tagList is empty, so no 8dp top gap is added under the
            // title.
            if (item.tagList.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Tags are placed in one Row, 8dp apart, in list order.
                    item.tagList.forEach { tag ->
                        RRTag(tag, style = RRTagStyle.conciergeFeedCard())
                    }
                }
            }
        }
    }
}

/**
 * This preview is rendered inside WhispersTheme so that theme colors and typography resolve.
 */
@WhispersPreviewWrapSize
@Composable
private fun ConciergeHomeFeedCardEmptyImagePreview() {
    WhispersTheme {
    }
}
