/*
 * Builds a home-page gallery that shows one image card, or, for two or more items, a stacked deck
 * you can swipe, with a page indicator. BespokeCNGalleryCardView keeps the selected index in
 * saveable state and passes it to CnGalleryCarouselView. The carousel rotates the list so the
 * selected item is in front, and it reports the next index through onIndexChange after each
 * completed swipe. GalleryCard draws each card: a Coil image loaded through a request built by
 * BaseModuleInterface, a dark gradient, and GalleryCardBottomView's tags and headline. Card, deck
 * and placeholder sizes all come from getImageSize, so they share one 3:4 shape.
 */
package com.dordarex.whisperschina.feature.homepage.view.bespoke

import android.view.MotionEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.feature.homepage.bean.GalleryContent
import com.dordarex.whisperschina.uikit.compose.RRPageIndicator
import com.dordarex.whisperschina.uikit.compose.modifier.toDp
import com.dordarex.whisperschina.uikit.compose.modifier.toPx
import com.dordarex.whisperschina.uikit.compose.modifier.verticalGradient
import com.dordarex.whisperschina.uikit.compose.tag.RRTag
import com.dordarex.whisperschina.uikit.compose.theme.rr_black_80
import com.dordarex.whisperschina.uikit.compose.theme.rr_purple
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import timber.log.Timber
import com.dordarex.whisperschina.R

/**
 * Leaves 32dp on each side, which matches the outer column's horizontal padding, and makes the
 * height 4/3 of the width. For example, a 360dp screen gives cards 296dp wide and about 394.7dp
 * tall.
 */
fun getImageSize(screenWidth: Dp): Pair<Dp, Dp> {
    val itemWidth = screenWidth.minus(64.dp)
    return Pair(itemWidth, (itemWidth * 4f) / 3f)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BespokeCNGalleryCardView(
    list: List<GalleryContent>,
    onItemClick: ((GalleryContent) -> Unit)?,
    onTouchActive: (() -> Unit)? = null
) {
    // When a list not equal to the previous one arrives, Compose drops the state inside this key
    // block, so the index restarts at 0 instead of keeping a value that may no longer fit the new
    // list.
    key(list) {
        // rememberSaveable keeps the selected index across configuration changes such as rotation.
        var indexState = rememberSaveable {
            mutableIntStateOf(0)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInteropFilter {
                    // Reports every down and move to onTouchActive, then returns false so the
                    // event is not consumed and the carousel's drag detection still receives it.
                    Timber.i("gesture event: ${it.action}")
                    when (it.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> {
                            onTouchActive?.invoke()
                        }
                    }
                    false
                }
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A single item gets a static card with no swipe and no indicator. An empty list
            // leaves the column empty.
            if (list.size > 1) {
                CnGalleryCarouselView(
                    indexState.intValue,
                    list,
                    onItemClick,
                    onIndexChange = { indexState.intValue = it }
                )
                // The indicator reads the same index state that the carousel updates, so the two
                // stay in step.
                RRPageIndicator(
                    indexState.intValue,
                    list.size,
                    Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = 4.dp)
                        .height(26.dp))
            } else {
                list.firstOrNull()?.let { content ->
                    Box(
                        modifier = Modifier.clickable {
                            onItemClick?.invoke(content)
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        GalleryCard(content)
                    }
                }
            }
        }
    }
}

/**
 * Sends the front card to the back after a swipe, so [A, B, C] becomes [B, C, A]. Lists with fewer
 * than two items come back unchanged.
 */
fun swapFirstToLast(items: List<GalleryContent>): List<GalleryContent> {
    if (items.size < 2) return items
    return items.drop(1) + items.first()
}

@Composable
fun CnGalleryCarouselView(
    index: Int,
    list: List<GalleryContent>,
    onItemClick: ((GalleryContent) -> Unit)?,
    onIndexChange: (Int) -> Unit
) {
    // The front card sits this far down. The second card starts with no padding at 0.9 scale, so
    // its top edge shows above the front card.
    val topPadding: Dp = 16.dp
    val coroutineScope = rememberCoroutineScope()
    // Horizontal translation of the front card in pixels. It follows the finger during a drag and
    // returns to 0 after each gesture.
    val offsetX = remember { Animatable(0f) }

    // Local copy of the index, advanced after each completed swipe and then passed up through
    // onIndexChange.
    var currentIndicator by remember {
        mutableIntStateOf(index)
    }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // A swipe must move the card past a quarter of the screen width in pixels; on a 1080px-wide
    // screen that is 270px.
    val dragLimit = screenWidth.toPx() * 0.25
    val secondScale = remember { Animatable(0.9f) }
    val secondPadding = remember { Animatable(0f) }
    val baseSize = getImageSize(screenWidth)

    // Rotate the list so the card at the current index is on top
    var items = list.subList(index, list.size) + list.subList(fromIndex = 0, toIndex = index)

    // The box is as tall as a card plus topPadding, so the lowered front card and the raised
    // second card both fit inside it.
    Box(
        modifier = Modifier
            .size(width = baseSize.first, height = baseSize.second + topPadding)
            .pointerInput(Unit) {
                // With fewer than two cards there is nothing to rotate, so no drag detection is
                // installed.
                if (items.size < 2) return@pointerInput
                detectHorizontalDragGestures(
                    onDragEnd = {
                        coroutineScope.launch {
                            // A release past the limit in either direction counts as a swipe. A
                            // shorter drag animates the card back to offset 0.
                            if (offsetX.value > dragLimit || offsetX.value < -dragLimit) {
                                // Fling the top card off screen, bring the next one forward, then move the top card to the back
                                offsetX.animateTo(
                                    targetValue = if (offsetX.value < 0f) -screenWidth.toPx() else screenWidth.toPx(),
                                    animationSpec = tween(durationMillis = 250)
                                )

                                // This runs alongside the scale animation. The second card slides
                                // down to topPadding and grows from 0.9 to 1, ending exactly where
                                // the front card rests.
                                launch() {
                                    secondPadding.animateTo(
                                        targetValue = topPadding.toPx(),
                                        animationSpec = tween(durationMillis = 250)
                                    )
                                }
                                launch() {
                                    secondScale.animateTo(1f, tween(durationMillis = 250))
                                }

                                // Waits for both 250ms animations to finish before resetting them,
                                // because the two launches do not suspend this coroutine.
                                delay(250)

                                // All three values return to their resting state in the same pass
                                // as the rotation, so the old second card, now first, appears
                                // exactly where its animation ended.
                                offsetX.snapTo(0f)
                                secondScale.snapTo(0.9f)
                                secondPadding.snapTo(0f)

                                items = swapFirstToLast(items)

                                // The counter wraps around: with 3 items, indicator 2 advances to
                                // 0.
                                currentIndicator = (currentIndicator + 1) % (items.size)
                                onIndexChange(currentIndicator)
                            } else {
                                offsetX.animateTo(0f, tween(durationMillis = 250))
                            }
                        }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        coroutineScope.launch {
                            // snapTo moves the card with no animation so it tracks the finger.
                            // Each drag event launches its own coroutine.
                            offsetX.snapTo(offsetX.value + dragAmount)
                        }
                    }
                )
            },
        contentAlignment = Alignment.TopCenter
    ) {
        // Cards are emitted from the back of the deck to the front, so item 0 is composed last and
        // drawn on top.
        items.indices.reversed().forEach {
            val content = items[it]
            when (it) {
                // The front card is the only one moved by offsetX, so it alone follows the drag.
                0 -> {
                    Box(
                        modifier = Modifier
                            .padding(top = topPadding)
                            .size(baseSize.first, baseSize.second)
                            .graphicsLayer(translationX = offsetX.value)
                            .align(Alignment.TopCenter)
                            .clickable {
                                // it is the deck position captured for this card, so the click
                                // reports the item currently shown there.
                                onItemClick?.invoke(items[it])
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        GalleryCard(content)
                    }
                }

                // The second card's padding and scale are driven by the animations that run during
                // a completed swipe.
                1 -> {
                    Box(
                        modifier = Modifier
                            .padding(top = secondPadding.value.toDp())
                            .size(
                                baseSize.first * secondScale.value,
                                baseSize.second * secondScale.value
                            )
                            .align(Alignment.TopCenter)
                            .clickable {
                                onItemClick?.invoke(items[it])
                            },
                        contentAlignment = Alignment.TopCenter
                    ) {
                        GalleryCard(content)
                    }
                }

                else -> {
                    // Third and later cards keep the second card's resting size and position, so
                    // they stay hidden behind it until they move forward.
                    Box(
                        modifier = Modifier
                            .size(
                                baseSize.first * 0.9f,
                                baseSize.second * 0.9f
                            )
                            .align(Alignment.TopCenter)
                            .clickable {
                                onItemClick?.invoke(items[it])
                            },
                        contentAlignment = Alignment.TopCenter
                    ) {
                        GalleryCard(content)
                    }
                }

            }
        }
    }
}


@Composable
private fun GalleryCard(content: GalleryContent?) {

    // Resolves BaseModuleInterface from the current Koin scope, and resolves it again only if that
    // scope changes.
    val scope = currentKoinScope()
    val baseModuleInter = remember(scope) {
        scope.get<BaseModuleInterface>(BaseModuleInterface::class)
    }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val baseSize = getImageSize(screenWidth)

    // Draws the placeholder drawable into a bitmap at the card's pixel size. The same bitmap is
    // shown while the image loads and if loading fails.
    val placeholder =
        GlidePlaceholderDrawable(
            LocalContext.current,
            LocalContext.current.resources,
            R.drawable.base_ic_placeholder_logo,
            PlaceholderType.TypeCenterMax
        ).toBitmap(
            width = baseSize.first.toPx().toInt(),
            height = baseSize.second.toPx().toInt()
        ).asImageBitmap()

    Box(
        modifier = Modifier.size(baseSize.first, baseSize.second),
        contentAlignment = Alignment.BottomCenter
    ) {


        // Background layer seen where the image does not cover the card: purple is painted first,
        // then white is drawn over it through a 5% alpha layer.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(rr_purple)
                .alpha(0.05f)
                .background(rr_white)
        )

        // The model is a request built by BaseModuleInterface from the image URL. Null content
        // passes an empty string. Crop fills the 3:4 box, trimming any overflow.
        AsyncImage(
            model = baseModuleInter.createCoilUrlAuthHeaderRequest(
                content?.backgroundImage ?: "",
                LocalContext.current
            ),
            contentDescription = "",
            modifier = Modifier
                .size(baseSize.first, baseSize.second),
            placeholder = BitmapPainter(placeholder),
            error = BitmapPainter(placeholder),
            contentScale = ContentScale.Crop
        )

        // Darkens the lower half of the card from transparent to black so the white text drawn
        // over it stays readable.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .verticalGradient(
                    listOf(
                        rr_transparency,
                        rr_black_80
                    )
                )
        )

        // The box's BottomCenter alignment pins the tags and headline to the bottom of the card.
        GalleryCardBottomView(content)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GalleryCardBottomView(content: GalleryContent?) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With maxLines = 1, any tags that do not fit on the first line are not shown.
        FlowRow(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            maxLines = 1
        ) {
            // A null tag list shows no tags.
            content?.galleryTagList?.forEach {
                it.galleryTag?.let { tag ->
                    RRTag(text = tag)
                }
                // The 8dp gap is added after every entry, including entries whose tag text is
                // null.
                Spacer(modifier = Modifier.padding(end = 8.dp))
            }
        }

        // A null headline shows an empty line. Longer headlines are cut to two lines and end with
        // an ellipsis.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 8.dp),
            text = content?.headLine ?: "",
            color = rr_white,
            style = Title2_Regular,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }

}
