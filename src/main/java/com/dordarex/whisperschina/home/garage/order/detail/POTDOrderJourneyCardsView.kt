/*
 * Draws an order's journeys as a swipeable stack of tilted cards, with a page indicator and the
 * front card's title and description below it. POTDOrderJourneyCardsView keeps the card order in
 * one state list, first rotated so the selected status is in front, and composes
 * InfiniteStackedCardView once per entry. Each card works out its depth from its position in that
 * list. When the front card is swiped far enough, removeAndPutBack sends the list back through
 * onCardsChanged with that card moved to the end. Every change of the front card is also reported
 * through onJourneyStatusChanged.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.extensions.requestWithAuthHeader
import com.dordarex.whisperschina.service.wvcs.model.JourneyType
import com.dordarex.whisperschina.service.wvcs.model.OrderJourney
import com.dordarex.whisperschina.uikit.compose.RRPageIndicator
import com.dordarex.whisperschina.uikit.compose.modifier.toPx
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_black_70
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.Title1_Light
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs
import kotlin.math.cos
import unnamed.DrawableResources3

/**
 * Draws one card of the stack from its position in cards: depth sets its scale, left offset and
 * z-order, and only the front card moves with a drag. Cards at position three or later compose
 * nothing.
 */
@Composable
private fun InfiniteStackedCardView(
    cards: List<OrderJourney>,
    journey: OrderJourney,
    containerSize: Size,
    forceReadImage: Boolean,
    onCardsChanged: (List<OrderJourney>) -> Unit,
    onCardClick: (OrderJourney) -> Unit,
    onJourneyStatusChanged: ((Int?) -> Unit)? = null
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on the status, so a new Animatable starting at zero is made when the journey at this
    // call site changes, such as after the stack rotates.
    val offsetX =
        remember(journey.journeyStatus) {
            Animatable(0f)
        }
    val isDragging = remember { mutableStateOf(false) }
    // The card is turned 8 degrees about Y; 1/cos(8°) ≈ 1.0098 widens it so it keeps roughly its
    // flat width.
    val theta = Math.toRadians(8.0)
    // widens the card to compensate for the Y rotation
    val rotationScale = 1.0 / cos(theta)
    val placeDrawable = GlidePlaceholderDrawable(
        context,
        context.resources,
        DrawableResources3.base_ic_placeholder_logo,
        PlaceholderType.TypeCenterMaxWithoutShadow
    )
    // Draws the placeholder at the card's pixel size so it fills the same area while the image
    // loads or when it fails.
    val placeHolder: ImageBitmap =
        placeDrawable.toBitmap(
            containerSize.width.toInt(),
            containerSize.height.toInt()
        ).asImageBitmap()
    // A status missing from cards gives index 0, so that card is drawn as if it were in front.
    val index = getIndex(cards, journey)
    // Each step back shrinks the card by 6%: index 0 → 1.0, 1 → 0.94, 2 → 0.88.
    val scale = 1f - 0.06f * index
    // With three visible cards the offsets are 50dp, 25dp and 0dp for indexes 0, 1 and 2. The
    // front card sits furthest right and the cards behind show on its left.
    val padding =
        with(density) { getPadding(context, 3, cards, journey).toDp() }

    // Only the three front cards are drawn; deeper entries stay composed but draw nothing.
    if (index < 3.0) {
        // A zIndex of cards.size minus the index puts the front card on top of the cards behind
        // it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(cards.size.toFloat() - index)
                .graphicsLayer {
                    val absOffset = abs(offsetX.value)
                    // The card fades only in the last 20% of a full-width slide. With a width of
                    // 1000px, an offset of 900 gives alpha 1 − 100/200 = 0.5, and 1000 gives 0.
                    alpha = if (absOffset > containerSize.width * 0.8f) {
                        1f - (abs(offsetX.value) - containerSize.width * 0.8f) / (containerSize.width * 0.2f)
                    } else {
                        1f
                    }
                    // Only the card that is first in cards follows offsetX, so an offset left on a
                    // rear card is not drawn.
                    translationX =
                        if (cards.firstOrNull()?.journeyStatus == journey.journeyStatus) {
                            offsetX.value
                        } else {
                            0f
                        }
                    translationY = 0f
                }
                .pointerInput(journey.journeyStatus) {
                    // Every visible card gets a drag handler, but onDrag changes the offset only
                    // for the front card. The others therefore end each drag at zero and spring
                    // back with nothing to do.
                    detectDragGestures(
                        onDragStart = { isDragging.value = true },
                        onDragEnd = {
                            isDragging.value = false
                            val containerWidth = containerSize.width
                            val shouldRemove =
                                abs(offsetX.value) > containerWidth / 5f
                            val duration = 250

                            scope.launch {
                                // Letting go past one fifth of the width sends the card out. With
                                // a 1000px width, a release at 201px is enough, while 200px
                                // springs back.
                                if (shouldRemove) {
                                    // The card finishes its slide in the direction of the drag,
                                    // out to one full width, before the list is reordered.
                                    val target = if (offsetX.value > 0f) containerWidth else -containerWidth
                                    offsetX.animateTo(target, tween(duration, easing = EaseInOut))
                                    // Runs only after the slide-out animation has finished,
                                    // because animateTo suspends until then, so the reorder never
                                    // cuts the animation short.
                                    removeAndPutBack(
                                        journey,
                                        cards,
                                        onCardsChanged,
                                        scope,
                                        onJourneyStatusChanged,
                                        duration,
                                        offsetX
                                    )
                                } else {
                                    offsetX.animateTo(0f, tween(duration, easing = EaseInOut))
                                }
                            }
                        },
                        onDrag = { change, dragAmount ->
                            if (cards.firstOrNull()?.journeyStatus == journey.journeyStatus) {
                                // Each drag step snaps the offset by the horizontal change, so the
                                // card follows the finger without animating.
                                if (isDragging.value) {
                                    scope.launch {
                                        offsetX.snapTo(offsetX.value + dragAmount.x)
                                    }
                                }
                            }
                        }
                    )
                }
                .clickable { onCardClick(journey) },
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .offset(
                        x = padding,
                        y = 0.dp
                    )
                    .graphicsLayer {
                        // The Y rotation and scaleX are set together: rotationScale makes up for
                        // the width lost to the tilt, and scale sets the depth shrink.
                        rotationY = 8f
                        scaleX = scale * rotationScale.toFloat()
                        scaleY = scale
                    }
                    .size(
                        width = with(density) { containerSize.width.toDp() },
                        height = with(density) { containerSize.height.toDp() }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = getImageRequest(forceReadImage, journey, context),
                    contentDescription = "Journey Image",
                    modifier = Modifier
                        .fillMaxSize()
                        .background(rr_black),
                    contentScale = ContentScale.Crop,
                    placeholder = BitmapPainter(placeHolder),
                    error = BitmapPainter(placeHolder),
                )
            }
            // Video journeys get a round 44dp play badge centred over the image.
            if (journey.journeyType == JourneyType.VIDEO) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .align(Alignment.Center)
                        .background(rr_black_70, shape = RoundedCornerShape(22.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(DrawableResources3.icon_journey_item_play),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Picks the image for the card's state and wraps it in a request that carries the auth header.
 */
@Composable
private fun getImageRequest(
    forceReadImage: Boolean,
    journey: OrderJourney,
    context: android.content.Context
): ImageRequest {
    // The unread image is used only when reading is not forced and the journey is not COMING_SOON,
    // and then only while readStatus is not true. Every other case uses readImage.
    val url = if (!forceReadImage && journey.journeyType != JourneyType.COMING_SOON) {
        if (journey.readStatus == true) journey.readImage else journey.unreadImage
    } else {
        journey.readImage
    }

    return ImageRequest.Builder(context)
        .requestWithAuthHeader(url)
        .build()
}

/**
 * Returns the position of the first entry with the same status as a Float, with not-found (−1)
 * turned into 0.
 */
private fun getIndex(
    list: List<OrderJourney>,
    journey: OrderJourney
): Float {
    return list.indexOfFirst { it.journeyStatus == journey.journeyStatus }
        .toFloat().coerceAtLeast(0f)
}

/**
 * Gives the left offset in pixels for a card of maxCount: (maxCount − index − 1) steps of 25dp.
 * Positions at or past maxCount get 0.
 */
private fun getPadding(
    context: android.content.Context,
    maxCount: Int,
    list: List<OrderJourney>,
    journey: OrderJourney
): Float {
    val index = getIndex(list, journey)
    val padding = ScreenUtils.dp2px(context, 25f)
    return if (index < maxCount)
        (maxCount - index - 1) * padding
    else
        0f
}

/**
 * Moves the front card to the back of the stack and then recentres the offset. It always removes
 * index 0, so journey is expected to be the front card.
 */
internal fun removeAndPutBack(
    journey: OrderJourney,
    list: List<OrderJourney>,
    onCardsChanged: (List<OrderJourney>) -> Unit,
    scope: CoroutineScope,
    onJourneyStatusChanged: ((Int?) -> Unit)?,
    duration: Int,
    offsetX: Animatable<Float, AnimationVector1D>
) {
    // Sends the list without the front card at once and reports the new front status. For [A, B,
    // C], this first sends [B, C].
    val newList = list.toMutableList()
    newList.removeAt(0)
    onCardsChanged(newList)
    onJourneyStatusChanged?.invoke(newList.firstOrNull()?.journeyStatus)
    // A separate coroutine then sends the full rotated list from the same starting list, so [A, B,
    // C] becomes [B, C, A] with A at the back.
    scope.launch {
        val updatedList = list.toMutableList().apply {
            if (isNotEmpty()) removeAt(0)
            add(journey)
        }
        onCardsChanged(updatedList)
    }
    // Waits one animation length, then eases offsetX back to zero.
    scope.launch {
        delay(duration.toLong())
        offsetX.animateTo(0f, tween(duration, easing = EaseInOut))
    }
}

/**
 * POTD order journey cards view
 *
 * @param orderJourneys initial order journeys
 * @param orderJourneyStatus selected order journey status
 * @param forceReadImage if true, read image will be shown in the card, otherwise depend on readStatus
 * @param onCardClick card click callback
 * @param onJourneyStatusChanged journey status change callback
 * @param showDivider whether to show divider after the whole view
 */
@Composable
fun POTDOrderJourneyCardsView(
    orderJourneys: List<OrderJourney>,
    orderJourneyStatus: Int?,
    forceReadImage: Boolean,
    onCardClick: (OrderJourney) -> Unit,
    onJourneyStatusChanged: ((Int?) -> Unit)? = null,
    showDivider: Boolean = true,
) {
    // The current card order; index 0 is the front card. It starts empty until the first effect
    // fills it.
    val craftCards = remember { mutableStateOf<List<OrderJourney>>(emptyList()) }

    // Rebuilds the order whenever the selected status or the source list changes, which throws
    // away any swipe order.
    LaunchedEffect(orderJourneyStatus, orderJourneys) {
        craftCards.value = getTempCards(orderJourneyStatus, orderJourneys)
    }

    // Reports the front card's status after every change to the order. A null status returns early
    // and reports nothing.
    LaunchedEffect(craftCards.value) {
        if (craftCards.value.isNotEmpty()) {
            onJourneyStatusChanged?.invoke(craftCards.value.first().journeyStatus ?: return@LaunchedEffect)
        }
    }

    // On leaving composition, clears the stack and reports null so the listener sees that no
    // journey is shown.
    DisposableEffect(Unit) {
        onDispose {
            craftCards.value = emptyList()
            onJourneyStatusChanged?.invoke(null)
        }
    }

    // The indicator shows where the front card sits in the original orderJourneys, not in the
    // rotated stack.
    val currentIndex = getCurrentIndex(craftCards.value, orderJourneys)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 25.dp,
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start)
        {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                val density = LocalDensity.current
                // The card width is the space left after 50dp. That is the front card's offset, so
                // with the offset the card reaches the right edge.
                val width =
                    constraints.maxWidth - 50.dp.toPx()
                // The card height keeps a 285:175 shape; a 570px width gives 350px.
                val height = 175.0f * width / 285.0f
                val containerSize = Size(width, height)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(5f / 3f)
                        .height(with(density) { height.toDp() }),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(id = DrawableResources3.background_journey_stroke),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1.4358975f)
                            .align(Alignment.CenterEnd),
                        contentScale = ContentScale.FillBounds
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(end = 2.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Each entry is drawn with the whole list, so every card works out its own
                        // depth. Swipes write the new order back into craftCards.
                        for (journey in craftCards.value) {
                            InfiniteStackedCardView(
                                cards = craftCards.value,
                                journey = journey,
                                containerSize = containerSize,
                                forceReadImage = forceReadImage,
                                onCardsChanged = {
                                    craftCards.value = it
                                },
                                onCardClick = onCardClick,
                                onJourneyStatusChanged = onJourneyStatusChanged
                            )
                        }
                    }
                }
            }

            //page indicator
            RRPageIndicator(
                currentIndex,
                orderJourneys.size,
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 4.dp)
                    .height(26.dp)
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title and description always follow the current front card and are left out when
            // the value is null.
            craftCards.value.firstOrNull()
                ?.detailTitle?.let {
                    Text(
                        text = it,
                        style = Title3_Regular,
                        color = rr_lightGrey
                    )
                }
            craftCards.value.firstOrNull()
                ?.detailDescription?.let {
                    Text(
                        text = it,
                        style = Title1_Light,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
        }
        if (showDivider) {
            HorizontalDivider(
                thickness = 0.5.dp,
                color = rr_darkGrey,
                modifier = Modifier
                    .padding(vertical = 32.dp)
            )
        }
    }
}

/**
 * Finds the front card's status in the source list; an empty stack or an unmatched status gives 0.
 */
private fun getCurrentIndex(
    craftCards: List<OrderJourney>,
    orderJourney: List<OrderJourney>
): Int {
    return craftCards.firstOrNull()?.let { first ->
        orderJourney.indexOfFirst { it.journeyStatus == first.journeyStatus }
            .coerceAtLeast(0)
    } ?: 0
}

/**
 * Rotates the list so the selected status comes first. For [A, B, C, D] with C selected, index 2
 * gives [C, D, A, B]. A null or unmatched status keeps the order as it is.
 */
private fun getTempCards(
    orderJourneyStatus: Int?,
    orderJourney: List<OrderJourney>
) = if (orderJourneyStatus != null) {
    val index =
        orderJourney.indexOfFirst { it.journeyStatus == orderJourneyStatus }
    if (index == -1) {
        orderJourney
    } else {
        orderJourney.subList(index, orderJourney.size) +
                orderJourney.subList(0, index)
    }
} else {
    orderJourney
}

/**
 * Draws count dots 8dp apart and fills the dot at selectedIndex white and the rest grey.
 */
@Composable
private fun PageIndicator(
    selectedIndex: Int,
    count: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        if (index == selectedIndex) Color.White else Color.Gray,
                        RoundedCornerShape(4.dp)
                    )
            )
        }
    }
}
