/*
 * Draws a placeholder version of the concierge home screen while its content loads. A real title
 * and two icons sit on top, followed by shimmering translucent blocks shaped like a banner row, a
 * recommendation card, two rows of filter chips and a two-column feed grid.
 * ConciergeHomeLoadingShimmerView creates one shimmer and passes it to every skeleton section, so
 * all blocks animate from that single shared instance. Most blocks get their fill from
 * PlaceholderBox or PlaceholderTitleBox, while the feed grid paints its own cells. All section
 * sizes and gaps are fixed dp values.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.feature.concierge.home.fullBleedHorizontal
import com.dordarex.whisperschina.uikit.compose.modifier.mainBackground
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import unnamed.DrawableResources
import unnamed.StringResources

@Composable
fun ConciergeHomeLoadingShimmerView(
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
) {
    // The default shimmer theme is copied only to replace its animation with a 3000 ms tween that
    // restarts each cycle, so the sweep starts over instead of reversing.
    val shimmer =
        rememberShimmer(
            shimmerBounds = ShimmerBounds.View,
            theme =
                defaultShimmerTheme.copy(
                    animationSpec =
                        infiniteRepeatable(
                            animation = tween(3000),
                            repeatMode = RepeatMode.Restart,
                        ),
                ),
        )

    // The background is applied before any padding, so it also fills the top padding area. The 24
    // dp side padding and the navigation bar inset are then applied inside it.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .mainBackground()
                .padding(top = topPadding)
                .padding(horizontal = 24.dp)
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is not shimmered, so the title and icons show normally while the rest of the
        // screen is still a placeholder.
        HeaderRow()
        Spacer(modifier = Modifier.height(102.dp))
        BannerSectionSkeleton(shimmer = shimmer)
        Spacer(modifier = Modifier.height(45.dp))
        RecommendCardSkeleton(shimmer = shimmer)
        Spacer(modifier = Modifier.height(32.dp))
        FilterSectionSkeleton(shimmer = shimmer)
        Spacer(modifier = Modifier.height(32.dp))
        // The grid gets a fixed 420 dp height. Together with the 10 dp chip row, this fixed height
        // holds the rest of the column to the sizes set here rather than to the feed's real item
        // count.
        FeedGridSkeleton(
            modifier = Modifier.height(420.dp),
            shimmer = shimmer,
        )
    }
}

/**
 * Renders the loading view inside the app theme with default arguments, so it has no top padding.
 */
@WhispersPreview
@Composable
fun ConciergeHomeLoadingShimmerPreview() {
    WhispersTheme {
        ConciergeHomeLoadingShimmerView()
    }
}

@Composable
private fun HeaderRow() {
    Row(
        modifier =
            Modifier
                .height(56.dp)
                .fullBleedHorizontal(24.dp)
                .padding(start = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = stringResource(StringResources.concierge_home_title),
            modifier = Modifier.padding(bottom = 4.dp),
            style =
                WhispersTheme.typography.bigTitleLight.copy(
                    color = WhispersTheme.colors.white,
                ),
        )
        // The weighted spacer takes all remaining width, pushing the icon row to the end of the
        // header.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.padding(end = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(DrawableResources.ic_concierge_order),
                contentDescription = null,
                tint = rr_white,
            )
            Icon(
                painter = painterResource(DrawableResources.ic_concierge_search),
                contentDescription = null,
                tint = rr_white,
            )
        }
    }
}

@Composable
private fun BannerSectionSkeleton(shimmer: com.valentinilk.shimmer.Shimmer) {
    Row(
        modifier = Modifier.fillMaxWidth().fullBleedHorizontal(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Three columns share the width equally through weight(1f). Each column holds a 56 dp
        // square over a 72 by 22 dp label, and a trailing 20 dp spacer adds the bottom gap.
        repeat(3) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The shimmer modifier comes before the clip and background that PlaceholderBox
                // appends, so the sweep is drawn over the clipped fill.
                PlaceholderBox(
                    modifier =
                        Modifier
                            .size(56.dp)
                            .shimmer(shimmer),
                    shape = RoundedCornerShape(5.dp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                PlaceholderBox(
                    modifier =
                        Modifier
                            .size(width = 72.dp, height = 22.dp)
                            .shimmer(shimmer),
                    shape = RoundedCornerShape(2.dp),
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Composable
private fun RecommendCardSkeleton(shimmer: com.valentinilk.shimmer.Shimmer) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PlaceholderTitleBox(
            modifier = Modifier
                .size(width = 92.dp, height = 22.dp)
                .shimmer(shimmer),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The card keeps a 16:9 ratio of the available width. For example, a 312 dp wide card is
        // 175.5 dp tall. Two text bars are stacked over its bottom-start corner.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
        ) {
            PlaceholderBox(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .shimmer(shimmer),
                shape = RoundedCornerShape(5.dp),
            )
            // Padding comes before fillMaxWidth, so the bars are inset 16 dp on both sides. The
            // second bar then takes 0.8 of that inset width.
            Column(
                modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(16.dp)
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PlaceholderTitleBox(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(16.dp)
                            .shimmer(shimmer),
                )
                Spacer(modifier = Modifier.height(12.dp))
                PlaceholderTitleBox(
                    modifier =
                        Modifier
                            .fillMaxWidth(fraction = 0.8f)
                            .height(16.dp)
                            .shimmer(shimmer),
                )
            }
        }
    }
}

/**
 * Unlike the other sections, this grid is public, and it is a lazy grid. A caller placing it
 * inside a vertically scrolling parent must give it a bounded height, as the loading view does.
 * With 5 dp spacing and a 312 dp width, each cell is 153.5 dp wide and about 204.7 dp tall. Two
 * rows plus one gap come to about 414 dp, so only the first two of the eight cells fit in 420 dp
 * without scrolling.
 */
@Composable
fun FeedGridSkeleton(
    shimmer: com.valentinilk.shimmer.Shimmer,
    modifier: Modifier = Modifier,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // Each cell uses 5% white alpha, which is fainter than the tint used by PlaceholderBox.
        items(8) {
            Box(
                modifier =
                    Modifier
                        .shimmer(shimmer)
                        .fillMaxWidth()
                        .aspectRatio(0.75f)
                        .clip(RoundedCornerShape(4.dp))
                        .background(WhispersTheme.colors.white.copy(alpha = 0.05f)),
            )
        }
    }
}

@Composable
private fun FilterSectionSkeleton(shimmer: com.valentinilk.shimmer.Shimmer) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PlaceholderTitleBox(
            modifier = Modifier
                .size(width = 92.dp, height = 22.dp)
                .shimmer(shimmer),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Ten 56 dp chips with 10 dp gaps need 650 dp. This row does not scroll, so on narrower
        // widths the trailing chips are squeezed or cut off at the edge. A 28 dp corner on a 24 dp
        // tall box yields a full pill shape.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            repeat(10) {
                PlaceholderBox(
                    modifier = Modifier
                        .size(width = 56.dp, height = 24.dp)
                        .shimmer(shimmer),
                    shape = RoundedCornerShape(28.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The second chip row has only two chips, giving the section a ragged second line.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            repeat(2) {
                PlaceholderBox(
                    modifier = Modifier
                        .size(width = 56.dp, height = 24.dp)
                        .shimmer(shimmer),
                    shape = RoundedCornerShape(28.dp),
                )
            }
        }
    }
}

/**
 * The caller's modifier comes first, so its size and shimmer apply before this clip and the 10%
 * white fill. That order means the shape shows the tint only inside its outline.
 */
@Composable
private fun PlaceholderBox(
    modifier: Modifier,
    shape: androidx.compose.ui.graphics.Shape,
) {
    Box(
        modifier =
            modifier
                .clip(shape)
                .background(WhispersTheme.colors.whiteOpacity10),
    )
}

/**
 * Uses a fixed 2 dp corner and an 8% white fill for text-like bars. Callers therefore supply only
 * the size and the shimmer.
 */
@Composable
private fun PlaceholderTitleBox(
    modifier: Modifier,
) {
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(2.dp))
                .background(WhispersTheme.colors.white.copy(alpha = 0.08f)),
    )
}
