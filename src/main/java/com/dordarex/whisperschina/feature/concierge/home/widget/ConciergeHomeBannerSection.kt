/*
 * Renders a row of banner cards, each showing a category icon in a rounded square, an optional red
 * dot and a centered title. ConciergeHomeBannerSection trims the list and gives each card an equal
 * weight, ConciergeHomeBannerCard lays out one card, and the icon extension maps each category to
 * a drawable id. A tap on a card calls the caller's onItemClick with the item that card was built
 * from. The preview wraps the section in WhispersTheme using sample items from bannerItems.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeBannerCategory
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeBannerItem
import com.dordarex.whisperschina.feature.concierge.home.bannerItems
import com.dordarex.whisperschina.uikit.compose.modifier.corner
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_white

import unnamed.DrawableResources4

private const val MAX_BANNER_COUNT = 3

/**
 * Shows at most [MAX_BANNER_COUNT] banner cards side by side, each taking an equal share of the width.
 */
@Composable
fun ConciergeHomeBannerSection(
    list: List<ConciergeHomeBannerItem>,
    onItemClick: (ConciergeHomeBannerItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // With five items only the first three are drawn; with two, each card takes half the width
        // minus the 4dp gap; an empty list leaves an empty row.
        list.take(MAX_BANNER_COUNT).forEach { item ->
            ConciergeHomeBannerCard(
                item = item,
                modifier = Modifier.weight(1f),
                onClick = { onItemClick(item) }
            )
        }
    }
}

@Composable
private fun ConciergeHomeBannerCard(
    item: ConciergeHomeBannerItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The weighted modifier from the row comes first, so the whole column, icon and title
    // together, is the tap target.
    Column(
        modifier = modifier
            .onClick(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0x80322A32)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is marked decorative for accessibility, so the title below is what names
            // the card.
            Icon(
                painter = painterResource(item.category.icon()),
                tint = rr_white,
                contentDescription = null
            )

            // Red dot in the top-end corner marking new content
            if (item.showUpdateTip) {
                // Padding comes before size, so the Spacer measures 18dp square at TopEnd of the
                // 56dp box and the 6dp dot lands at x 38 to 44, y 12 to 18.
                Spacer(
                    modifier = Modifier
                        .padding(top = 12.dp, end = 12.dp)
                        .size(6.dp)
                        .corner(3.dp)
                        .background(WhispersTheme.colors.oopsRed)
                        .align(Alignment.TopEnd)
                )
            }
        }

        // Center alignment matters when a long title wraps inside the card's weighted width.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = item.title,
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.lightGrey,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Because the when is an expression over every category, a new category will not compile until it
 * is given an icon here.
 */
fun ConciergeHomeBannerCategory.icon(): Int {
    return when (this) {
        ConciergeHomeBannerCategory.CONCIERGE -> DrawableResources4.ic_concierge_diamond
        ConciergeHomeBannerCategory.BENEFIT -> DrawableResources4.ic_concierge_benefit
        ConciergeHomeBannerCategory.SELECTED -> DrawableResources4.ic_concierge_ownerselectedsurvry
    }
}

@WhispersPreview
@Composable
private fun ConciergeHomeBannerSectionPreview() {
    WhispersTheme {
        ConciergeHomeBannerSection(
            bannerItems(),
            onItemClick = {},
        )
    }
}
