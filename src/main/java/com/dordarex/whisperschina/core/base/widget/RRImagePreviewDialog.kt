/*
 * Shows a list of image models as a full-screen, swipeable preview. It supports pinch zoom,
 * panning, double-tap zoom, dismissing by a downward drag or fling, and an optional save action.
 * RRImagePreviewDialog owns the dialog-wide state: the current page's zoom, whether a dismiss drag
 * is running, its progress, and the closing flag. It passes page-filtered callbacks into each
 * pager page. Each RRPreviewImagePage owns its own scale, pan offset and dismiss drag offset, and
 * its pointer handlers, transformable state and double-tap animation all change them only through
 * PreviewTransformCallbacks lambdas. Every close path goes through requestDismiss, which starts a
 * fade-and-shrink animation, and the caller's onDismiss runs once that animation reaches 1.
 */
package com.dordarex.whisperschina.core.base.widget

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.getRRPlaceholderByType
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import unnamed.StringResourceIds7
import unnamed.DrawableIds2
import kotlin.math.abs
import kotlin.math.max

/**
 * Edge length of the square bitmap drawn while an image is not yet loaded or has failed;
 * rememberPreviewPlaceholderPainter converts it to pixels using the current density.
 */
private val PREVIEW_PLACEHOLDER_SIZE_DP = 100.dp

/**
 * Lower bound for both the closing scale and the drag-dismiss scale; with both reductions at 0.5
 * the bound is reached exactly at full progress.
 */
private const val MIN_CONTENT_SCALE = 0.5f
/**
 * At closeProgress 1 the content scale is 1 - 1 * 0.5 = 0.5.
 */
private const val CLOSE_SCALE_REDUCTION = 0.5f
/**
 * At a drag of LEGACY_DISMISS_DISTANCE_PX or more, the image is drawn at 1 - 1 * 0.5 = 0.5 times
 * its zoom scale.
 */
private const val DRAG_SCALE_REDUCTION = 0.5f

/**
 * Downward velocity, in pixels per second, that a release must exceed to dismiss when no dismiss
 * drag was started.
 */
private const val FLING_DISMISS_VELOCITY_PX_PER_SECOND = 2000f

/**
 * Scale that a double tap zooms to from an unzoomed image; a double tap on any zoomed image
 * returns it to 1.
 */
private const val DOUBLE_TAP_SCALE = 3f

/**
 * Shared by the double-tap zoom animation and the spring-back of the dismiss drag offset.
 */
private const val IMAGE_TRANSFORM_ANIMATION_DURATION_MS = 300
/**
 * Smooths the background alpha as the dismiss drag progress changes.
 */
private const val DRAG_ALPHA_ANIMATION_DURATION_MS = 120
/**
 * Downward drag distance past which a release dismisses; it is also the distance over which
 * dismiss progress rises from 0 to 1.
 */
private const val LEGACY_DISMISS_DISTANCE_PX = 200f
/**
 * Length of the closing fade-and-shrink; onDismiss runs after it finishes.
 */
private const val DISMISS_ANIMATION_DURATION_MS = 300

/**
 * Page-indexed callbacks the pager hands to every page; rememberPreviewPageCallbacks drops calls
 * from pages other than the current one.
 */
private data class PreviewPageCallbacks(
    val onZoomStateChanged: (page: Int, zoomed: Boolean) -> Unit,
    val onDragStateChanged: (page: Int, dragging: Boolean) -> Unit,
    val onDismissDragProgressChanged: (page: Int, progress: Float) -> Unit,
)

/**
 * Callbacks the single-pointer dismiss gesture uses to move the image, toggle the spring-back
 * animation, report progress and close.
 */
internal data class DismissGestureCallbacks(
    val onDragOffsetAnimationChanged: (Boolean) -> Unit,
    val onDragOffsetChanged: (Offset) -> Unit,
    val onDragStateChanged: (Boolean) -> Unit,
    val onDismissDragProgressChanged: (Float) -> Unit,
    val onDismiss: () -> Unit,
)

/**
 * Snapshot handed to finishDismissGesture when a gesture ends, carrying the accumulated offset and
 * the velocity samples.
 */
private data class DismissGestureResult(
    val isDraggingToDismiss: Boolean,
    val dragOffset: Offset,
    val velocityTracker: VelocityTracker,
)

/**
 * Page-level dismiss callbacks that go up to the dialog rather than into page state.
 */
internal data class PreviewDismissCallbacks(
    val onDragStateChanged: (Boolean) -> Unit,
    val onDismiss: () -> Unit,
)

/**
 * Writers for one page's remembered transform state, shared by the tap, gesture and transformable
 * handlers.
 */
internal data class PreviewTransformCallbacks(
    val onScaleChanged: (Float) -> Unit,
    val onOffsetChanged: (Offset) -> Unit,
    val onDragOffsetChanged: (Offset) -> Unit,
    val onDragOffsetAnimationChanged: (Boolean) -> Unit,
    val onDismissDragProgressChanged: (Float) -> Unit,
) {

    /**
     * Merges these page-state writers with the dialog-level callbacks into the single set that
     * handleDismissGesture needs.
     */
    fun toDismissCallbacks(
        dismissCallbacks: PreviewDismissCallbacks,
    ): DismissGestureCallbacks {
        return DismissGestureCallbacks(
            onDragOffsetAnimationChanged = onDragOffsetAnimationChanged,
            onDragOffsetChanged = onDragOffsetChanged,
            onDragStateChanged = dismissCallbacks.onDragStateChanged,
            onDismissDragProgressChanged = onDismissDragProgressChanged,
            onDismiss = dismissCallbacks.onDismiss,
        )
    }
}

/**
 * Captured by previewImageGestureModifier at composition. Its pointerInput block restarts only
 * when scale or touchSlop changes, so the other fields hold the values from that restart.
 */
private data class PreviewGestureState(
    val scale: Float,
    val touchSlop: Float,
    val containerSize: IntSize,
    val currentOffset: Offset,
    val currentDragOffset: Offset,
)

/**
 * Captured by previewImageTapModifier, whose pointerInput key includes scale and offset, so a
 * double tap starts from the values current at the last restart.
 */
internal data class PreviewTapZoomState(
    val scale: Float,
    val containerSize: IntSize,
    val currentOffset: Offset,
)

/**
 * Inputs for the toolbar's counter title and save button.
 */
private data class PreviewToolbarState(
    val imageCount: Int,
    val currentPage: Int,
    val showDownloadAction: Boolean,
    val isClosing: Boolean,
)

/**
 * Loads one page model into a bitmap and passes it to the caller; the dialog builds a new instance
 * for the current page on each recomposition.
 */
private class PreviewDownloadAction(
    context: Context,
    val coroutineScope: CoroutineScope,
    private val currentModel: Any,
    private val onDownloadClick: (Bitmap) -> Unit,
) {

    /**
     * Loading uses the application context rather than the caller's context.
     */
    private val applicationContext = context.applicationContext
    /**
     * Blocks overlapping downloads on one instance when the button is tapped repeatedly.
     */
    private var isDownloading: Boolean = false

    /**
     * Suspends while the image loads on the IO dispatcher; returns at once if this instance is
     * already loading.
     */
    suspend fun download() {
        if (isDownloading) {
            return
        }

        isDownloading = true
        try {
            val downloadedBitmap = loadBitmapFromModel(
                context = applicationContext,
                model = currentModel,
            )
            // A failed load or a zero-sized bitmap yields null, and the callback is then skipped.
            if (downloadedBitmap != null) {
                onDownloadClick(downloadedBitmap)
            }
        } finally {
            // Cleared in finally so that a load that throws does not block later taps.
            isDownloading = false
        }
    }
}

/**
 * Result of checking total pointer travel before a dismiss drag starts: keep waiting, start the
 * drag, or give up on this gesture.
 */
private enum class DismissGestureDecision {
    Wait,
    Start,
    Cancel,
}

/**
 * Tells handleDismissGesture's loop whether it is dragging, whether to skip to the next event, and
 * whether to leave the loop.
 */
private data class DismissGestureTrackingResult(
    val isDraggingToDismiss: Boolean,
    val shouldContinue: Boolean,
    val shouldBreak: Boolean,
)

/**
 * Full-screen preview of list starting at initialPage. onPageChanged receives each current page
 * index, onDownloadClick receives the saved bitmap, and onDismiss runs after the closing
 * animation.
 */
@Composable
internal fun RRImagePreviewDialog(
    list: List<Any>,
    initialPage: Int,
    showDownloadAction: Boolean = false,
    onPageChanged: ((Int) -> Unit)? = null,
    onDownloadClick: ((Bitmap) -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    /**
     * An empty list or an out-of-range start page renders nothing, and onDismiss is then never
     * called.
     */
    if (list.isEmpty() || initialPage !in list.indices) return
    val context = LocalContext.current
    val baseModule = koinInject<BaseModuleInterface>()
    val coroutineScope = rememberCoroutineScope()
    /**
     * The pager reads the page count from list.size through this lambda.
     */
    val pagerState = rememberPagerState(initialPage = initialPage) { list.size }
    val currentPage = pagerState.currentPage
    /**
     * The save button needs both the flag and a callback; if either is missing, it is hidden.
     */
    val shouldShowDownloadAction = showDownloadAction && onDownloadClick != null
    /**
     * Zoom state of the current page only; while it is true, pager swiping is disabled so
     * one-finger moves pan the image.
     */
    var isCurrentPageZoomed by remember {
        mutableStateOf(false)
    }
    /**
     * True while the current page is in a dismiss drag; it hides the toolbar.
     */
    var isDraggingToDismiss by remember {
        mutableStateOf(false)
    }
    /**
     * Current page's dismiss drag progress, from 0 to 1, used to fade the background.
     */
    var dismissDragProgress by remember {
        mutableFloatStateOf(0f)
    }
    var isClosing by remember {
        mutableStateOf(false)
    }

    /**
     * Back, tap, toolbar close, drag and fling all end here. It only sets isClosing once, and the
     * animation below does the rest.
     */
    fun requestDismiss() {
        if (!isClosing) {
            isClosing = true
        }
    }

    /**
     * Runs from 0 to 1 after requestDismiss; the finished listener calls onDismiss when it settles
     * at 1.
     */
    val closeProgress by animateFloatAsState(
        targetValue = if (isClosing) 1f else 0f,
        animationSpec = tween(
            durationMillis = DISMISS_ANIMATION_DURATION_MS,
            easing = LinearOutSlowInEasing,
        ),
        label = "imagePreviewDismissProgress",
        finishedListener = createDismissFinishedListener(isClosing, onDismiss),
    )
    /**
     * Smoothed copy of dismissDragProgress, so the background alpha eases instead of jumping.
     */
    val animatedDragDismissProgress by animateFloatAsState(
        targetValue = dismissDragProgress,
        animationSpec = tween(durationMillis = DRAG_ALPHA_ANIMATION_DURATION_MS),
        label = "imagePreviewDragDismissProgress",
    )

    /**
     * The whole overlay fades as closing progresses; for example, closeProgress 0.4 gives alpha
     * 0.6.
     */
    val contentAlpha = (1f - closeProgress).coerceIn(0f, 1f)
    /**
     * Example: closeProgress 0.4 gives scale 1 - 0.2 = 0.8, and progress 1 reaches 0.5.
     */
    val contentScale = (1f - (closeProgress * CLOSE_SCALE_REDUCTION)).coerceIn(MIN_CONTENT_SCALE, 1f)
    /**
     * Only the gradient background fades with drag progress; for example, progress 0.25 gives
     * background alpha 0.75 while the image stays opaque.
     */
    val dragDismissAlpha = (1f - animatedDragDismissProgress)
        .coerceIn(0f, 1f)

    /**
     * Keyed on the page, so the callback runs on first composition and after every page change.
     */
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged?.invoke(pagerState.currentPage)
    }

    /**
     * System back starts the closing animation instead of closing at once.
     */
    BackHandler(onBack = ::requestDismiss)

    RRImagePreviewOverlay(
        alpha = contentAlpha,
        backgroundAlpha = dragDismissAlpha,
        scale = contentScale,
    ) {
        // Rebuilt on each recomposition with currentPage captured, so events from neighbour pages
        // that are still composed are ignored.
        val pageCallbacks = rememberPreviewPageCallbacks(
            currentPage = currentPage,
            onCurrentPageZoomChanged = { isCurrentPageZoomed = it },
            onCurrentPageDragChanged = { isDraggingToDismiss = it },
            onCurrentPageDismissDragProgressChanged = { dismissDragProgress = it },
        )
        RRImagePreviewPager(
            list = list,
            state = pagerState,
            isClosing = isClosing,
            isCurrentPageZoomed = isCurrentPageZoomed,
            callbacks = pageCallbacks,
            onDismiss = ::requestDismiss,
        )
        // The toolbar leaves composition while dragging or closing, and returns when a drag
        // springs back.
        RRImagePreviewToolbar(
            scope = this,
            isVisible = !isDraggingToDismiss && !isClosing,
            state = PreviewToolbarState(
                imageCount = list.size,
                currentPage = currentPage,
                showDownloadAction = shouldShowDownloadAction,
                isClosing = isClosing,
            ),
            action = createPreviewDownloadAction(
                currentModel = list.getOrNull(currentPage)?.let {
                    // Resolved the same way as the page's image, so the save request uses the same
                    // model the page loads.
                    resolvePreviewImageModel(model = it, context = context, baseModuleInterface = baseModule)
                },
                shouldShowDownloadAction = shouldShowDownloadAction,
                context = context,
                coroutineScope = coroutineScope,
                onDownloadClick = onDownloadClick,
            ),
            onClose = ::requestDismiss,
        )
    }
}

@Composable
private fun RRImagePreviewBackground(alpha: Float) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        WhispersTheme.colors.purple.copy(alpha = alpha),
                        WhispersTheme.colors.black.copy(alpha = alpha),
                    ),
                ),
            ),
    )
}

/**
 * The outer layer's alpha fades everything, the background gets its own drag alpha, and only the
 * content box is scaled.
 */
@Composable
private fun RRImagePreviewOverlay(
    alpha: Float,
    backgroundAlpha: Float,
    scale: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                this.alpha = alpha
            },
    ) {
        // Drawn first so the pages and toolbar sit on top of it.
        RRImagePreviewBackground(alpha = backgroundAlpha)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Scales around the layer's default center, so pages and toolbar shrink toward
                    // the middle while closing.
                    scaleX = scale
                    scaleY = scale
                },
            contentAlignment = Alignment.TopStart,
            content = content,
        )
    }
}

@Composable
private fun RRImagePreviewPager(
    list: List<Any>,
    state: PagerState,
    isClosing: Boolean,
    isCurrentPageZoomed: Boolean,
    callbacks: PreviewPageCallbacks,
    onDismiss: () -> Unit,
) {
    // Each page learns whether it is the current one and tags its callbacks with its own index, so
    // the dialog can filter by page.
    HorizontalPager(
        state = state,
        modifier = Modifier.fillMaxSize(),
        userScrollEnabled = !isCurrentPageZoomed && !isClosing,
    ) { page ->
        RRPreviewImagePage(
            model = list[page],
            isActive = state.currentPage == page,
            onZoomStateChanged = { callbacks.onZoomStateChanged(page, it) },
            onDragStateChanged = { callbacks.onDragStateChanged(page, it) },
            onDismissDragProgressChanged = { callbacks.onDismissDragProgressChanged(page, it) },
            onDismiss = onDismiss,
        )
    }
}

/**
 * Top-center navigation bar; scope is the overlay's BoxScope, so align can be used outside the Box
 * lambda.
 */
@Composable
private fun RRImagePreviewToolbar(
    scope: BoxScope,
    isVisible: Boolean,
    state: PreviewToolbarState,
    action: PreviewDownloadAction?,
    onClose: () -> Unit,
) {
    // Hiding removes the bar from composition rather than fading it.
    if (!isVisible) {
        return
    }

    RRNavigationBar(
        title = previewTitleContent(
            imageCount = state.imageCount,
            currentPage = state.currentPage,
        ),
        modifier = with(scope) {
            Modifier.align(Alignment.TopCenter)
        },
        onBack = onClose,
        actions = previewDownloadAction(
            showDownloadAction = state.showDownloadAction,
            isClosing = state.isClosing,
            action = action,
        ),
        navigationIcon = DrawableIds2.rr_ic_close_big,
    )
}

/**
 * One zoomable page. The drawn translation is the pan offset plus an animated drag offset, and the
 * drawn scale is the zoom scale times a factor that shrinks as the image is dragged down.
 */
@Composable
private fun RRPreviewImagePage(
    model: Any,
    isActive: Boolean,
    onZoomStateChanged: (Boolean) -> Unit,
    onDragStateChanged: (Boolean) -> Unit,
    onDismissDragProgressChanged: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val baseModule = koinInject<BaseModuleInterface>()
    val coroutineScope = rememberCoroutineScope()
    // Used by both custom gesture handlers to tell a still finger from a drag.
    val touchSlop = LocalViewConfiguration.current.touchSlop
    val centerMinPlaceholder = rememberPreviewPlaceholderPainter()

    // Zoom factor; pinching keeps it between 1 and 4, and a double tap moves it between 1 and
    // DOUBLE_TAP_SCALE.
    var scale by remember { mutableFloatStateOf(1f) }
    // Pan translation while zoomed, limited by clampToBounds; it returns to zero at scale 1.
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Translation from a dismiss drag, kept apart from offset so it can spring back on its own.
    var dragOffset by remember { mutableStateOf(Offset.Zero) }
    // Chooses a tween for spring-back or a snap, so the image follows the finger without lag.
    var shouldAnimateDragOffset by remember { mutableStateOf(false) }
    // Measured size of the image node, used for pan limits and double-tap targeting; it is zero
    // until first layout, which turns both off.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // Both axes use the same spec, so they snap or spring together.
    val displayedDragOffset = Offset(
        x = animateFloatAsState(
            targetValue = dragOffset.x,
            animationSpec = dragOffsetAnimationSpec(shouldAnimateDragOffset),
            label = "imagePreviewDragOffsetX",
        ).value,
        y = animateFloatAsState(
            targetValue = dragOffset.y,
            animationSpec = dragOffsetAnimationSpec(shouldAnimateDragOffset),
            label = "imagePreviewDragOffsetY",
        ).value,
    )
    // The small margin above 1 keeps a pinch that ends near 1 from counting as zoomed; the same
    // threshold gates panning.
    val isZoomed = scale > 1.01f
    // Example: a drawn drag of 100 px gives progress 0.5 and a scale factor of 0.75.
    val dragScale = calculateDragDismissScale(
        displayedDragOffsetY = displayedDragOffset.y,
    )
    // Remembered so a string model is turned into a request only when the model, context or base
    // module changes.
    val imageModel = remember(model, context, baseModule) {
        resolvePreviewImageModel(
            model = model,
            context = context,
            baseModuleInterface = baseModule,
        )
    }
    // Snapshots of the current state that the gesture modifiers capture.
    val tapZoomState = PreviewTapZoomState(
        scale = scale,
        containerSize = containerSize,
        currentOffset = offset,
    )
    val gestureState = PreviewGestureState(
        scale = scale,
        touchSlop = touchSlop,
        containerSize = containerSize,
        currentOffset = offset,
        currentDragOffset = dragOffset,
    )
    val transformCallbacks = PreviewTransformCallbacks(
        onScaleChanged = { scale = it },
        onOffsetChanged = { offset = it },
        onDragOffsetChanged = { dragOffset = it },
        onDragOffsetAnimationChanged = { shouldAnimateDragOffset = it },
        onDismissDragProgressChanged = onDismissDragProgressChanged,
    )
    val dismissCallbacks = PreviewDismissCallbacks(
        onDragStateChanged = onDragStateChanged,
        onDismiss = onDismiss,
    )

    // Keeps the dialog-level zoom and drag state in step as this page becomes current, changes
    // zoom, or stops being current.
    HandlePreviewPageLifecycle(
        isActive = isActive,
        isZoomed = isZoomed,
        onZoomStateChanged = onZoomStateChanged,
        onDragStateChanged = onDragStateChanged,
        onDismissDragProgressChanged = onDismissDragProgressChanged,
    )

    // Handles pinch and two-finger pan. Zoom is clamped to 1..4, the pan is multiplied by the new
    // scale and clamped to the scaled image's edges, and rotation is ignored.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        val nextScale = (scale * zoomChange).coerceIn(1f, 4f)
        val nextOffset =
            calculateNextOffset(
                scale = nextScale,
                panChange = panChange,
                currentOffset = offset,
                containerSize = containerSize,
            )

        offset = nextOffset
        scale = nextScale

        // When a pinch ends fully unzoomed, any leftover dismiss drag is cleared without
        // animation.
        if (nextScale == 1f) {
            resetDragOffsetAfterZoom(
                onDragOffsetAnimationChanged = { shouldAnimateDragOffset = it },
                onDragOffsetChanged = { dragOffset = it },
                onDismissDragProgressChanged = onDismissDragProgressChanged,
            )
        }
    }

    // The outer box takes taps: a single tap closes, and a double tap zooms in or out around the
    // tap point.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .previewImageTapModifier(
                state = tapZoomState,
                coroutineScope = coroutineScope,
                callbacks = transformCallbacks,
                onDismiss = onDismiss,
            ),
        contentAlignment = Alignment.Center,
    ) {
        SubcomposeAsyncImage(
            model = imageModel,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 48.dp)
                .graphicsLayer {
                    // The drag offset is added on top of the pan offset, and the zoom is
                    // multiplied by the drag shrink factor.
                    translationX = offset.x + displayedDragOffset.x
                    translationY = offset.y + displayedDragOffset.y
                    scaleX = scale * dragScale
                    scaleY = scale * dragScale
                }.previewImageGestureModifier(
                    state = gestureState,
                    transformCallbacks = transformCallbacks,
                    dismissCallbacks = dismissCallbacks,
                ).transformable(
                    state = transformableState,
                    canPan = { scale > 1.01f },
                ).onSizeChanged {
                    // Measured after the top padding, so pan limits and double-tap centers use the
                    // padded image area.
                    containerSize = it
                },
            contentScale = ContentScale.Fit,
        ) {
            // Any state other than Success, including loading, error and empty, shows the centered
            // placeholder.
            if (painter.state is AsyncImagePainter.State.Success) {
                SubcomposeAsyncImageContent()
            } else {
                PreviewPlaceholder(
                    painter = centerMinPlaceholder,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Centers the painter, scaled only as far as Fit requires.
 */
@Composable
private fun PreviewPlaceholder(
    painter: BitmapPainter,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Builds the placeholder bitmap once per context and pixel size, rather than on every
 * recomposition.
 */
@Composable
private fun rememberPreviewPlaceholderPainter(): BitmapPainter {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Example: 100 dp at density 2.0 gives a 200 px square.
    val placeholderSizePx = with(density) { PREVIEW_PLACEHOLDER_SIZE_DP.roundToPx() }

    return remember(context, placeholderSizePx) {
        BitmapPainter(
            image = getRRPlaceholderByType(
                context = context,
                width = placeholderSizePx,
                height = placeholderSizePx,
                placeType = PlaceholderType.TypeCenterMin,
            ),
        )
    }
}

/**
 * Reports this page's zoom state while it is current, and clears dialog-level zoom, drag and
 * progress when it stops being current or leaves composition.
 */
@Composable
private fun HandlePreviewPageLifecycle(
    isActive: Boolean,
    isZoomed: Boolean,
    onZoomStateChanged: (Boolean) -> Unit,
    onDragStateChanged: (Boolean) -> Unit,
    onDismissDragProgressChanged: (Float) -> Unit,
) {
    // Restarts whenever activity or zoom changes, so a page that becomes current pushes its
    // present zoom state.
    LaunchedEffect(isActive, isZoomed) {
        if (isActive) {
            onZoomStateChanged(isZoomed)
        }
    }

    // The dispose block sees the isActive value from when the effect started, so only a page that
    // was current resets the dialog state.
    DisposableEffect(isActive) {
        onDispose {
            if (isActive) {
                onZoomStateChanged(false)
                onDragStateChanged(false)
                onDismissDragProgressChanged(0f)
            }
        }
    }
}

/**
 * Title reading "n/total" with a one-based page number, for example "3/5" for currentPage 2 of 5;
 * with zero or one image there is no title.
 */
@Composable
private fun previewTitleContent(imageCount: Int, currentPage: Int): (@Composable () -> Unit)? {
    if (imageCount <= 1) {
        return null
    }

    return {
        Text(
            text = "${currentPage + 1}/${imageCount}",
            color = WhispersTheme.colors.lightGrey,
            style = WhispersTheme.typography.title3Regular,
        )
    }
}

/**
 * Returns the save button slot, or null to leave the toolbar without actions.
 */
@Composable
private fun previewDownloadAction(
    showDownloadAction: Boolean,
    isClosing: Boolean,
    action: PreviewDownloadAction?,
): (@Composable () -> Unit)? {
    if (!showDownloadAction || action == null) {
        return null
    }

    return {
        RRTextButton(
            text = stringResource(StringResourceIds7.rr_image_preview_save),
            enabled = !isClosing,
            onClick = {
                action.coroutineScope.launch {
                    // Runs in the dialog's remembered scope, so leaving the dialog cancels a
                    // pending download.
                    action.download()
                }
            },
        )
    }
}

/**
 * Returns null unless the action is shown, the page model exists and a callback is set.
 */
private fun createPreviewDownloadAction(
    currentModel: Any?,
    shouldShowDownloadAction: Boolean,
    context: Context,
    coroutineScope: CoroutineScope,
    onDownloadClick: ((Bitmap) -> Unit)?,
): PreviewDownloadAction? {
    if (!shouldShowDownloadAction || currentModel == null || onDownloadClick == null) {
        return null
    }

    return PreviewDownloadAction(
        context = context,
        coroutineScope = coroutineScope,
        currentModel = currentModel,
        onDownloadClick = onDownloadClick,
    )
}

// Calls onDismiss only once the closing animation has fully completed.
private fun createDismissFinishedListener(
    isClosing: Boolean,
    onDismiss: () -> Unit,
): (Float) -> Unit = { progress ->
    if (isClosing && progress >= 1f) {
        // A finish at 0, reached after isClosing goes back to false, does nothing.
        onDismiss()
    }
}

// Forwards page events only when they come from the current page.
private fun rememberPreviewPageCallbacks(
    currentPage: Int,
    onCurrentPageZoomChanged: (Boolean) -> Unit,
    onCurrentPageDragChanged: (Boolean) -> Unit,
    onCurrentPageDismissDragProgressChanged: (Float) -> Unit,
): PreviewPageCallbacks {
    // Page indexes are compared with the currentPage captured when these callbacks were created.
    return PreviewPageCallbacks(
        onZoomStateChanged = { page, isZoomed ->
            if (page == currentPage) {
                onCurrentPageZoomChanged(isZoomed)
            }
        },
        onDragStateChanged = { page, isDragging ->
            if (page == currentPage) {
                onCurrentPageDragChanged(isDragging)
            }
        },
        onDismissDragProgressChanged = { page, progress ->
            if (page == currentPage) {
                onCurrentPageDismissDragProgressChanged(progress)
            }
        },
    )
}

/**
 * A string goes through the base module's createCoilUrlAuthHeaderRequest; any other model,
 * including a request that is already built, reaches Coil unchanged.
 */
private fun resolvePreviewImageModel(
    model: Any,
    context: Context,
    baseModuleInterface: BaseModuleInterface,
): Any {
    return if (model is String) {
        baseModuleInterface.createCoilUrlAuthHeaderRequest(model, context)
    } else {
        model
    }
}

/**
 * Picks one-finger panning while zoomed, or the dismiss gesture otherwise. The handler is rebuilt
 * when scale or touch slop changes, so crossing the zoom threshold swaps it.
 */
private fun Modifier.previewImageGestureModifier(
    state: PreviewGestureState,
    transformCallbacks: PreviewTransformCallbacks,
    dismissCallbacks: PreviewDismissCallbacks,
): Modifier =
    pointerInput(state.scale, state.touchSlop) {
        if (state.scale > 1.01f) {
            handleZoomedPanGesture(
                scale = state.scale,
                touchSlop = state.touchSlop,
                containerSize = state.containerSize,
                currentOffset = state.currentOffset,
                onOffsetChanged = transformCallbacks.onOffsetChanged,
            )
        } else {
            handleDismissGesture(
                touchSlop = state.touchSlop,
                initialDragOffset = state.currentDragOffset,
                callbacks = transformCallbacks.toDismissCallbacks(dismissCallbacks),
            )
        }
    }

/**
 * Keyed on onDismiss, scale and offset, so the detector is rebuilt with a fresh state snapshot
 * after each zoom or pan.
 */
private fun Modifier.previewImageTapModifier(
    state: PreviewTapZoomState,
    coroutineScope: CoroutineScope,
    callbacks: PreviewTransformCallbacks,
    onDismiss: () -> Unit,
): Modifier =
    pointerInput(onDismiss, state.scale, state.currentOffset) {
        // detectTapGestures waits to tell a single tap from a double tap before it calls onTap.
        detectTapGestures(
            onDoubleTap = { tapOffset ->
                coroutineScope.launch {
                    // The zoom animation suspends, so it runs in the page's coroutine scope rather
                    // than inside the tap callback.
                    handleDoubleTapZoom(
                        state = state,
                        tapOffset = tapOffset,
                        callbacks = callbacks,
                    )
                }
            },
            onTap = {
                onDismiss()
            },
        )
    }

/**
 * Snaps the drag offset and progress back to zero with no animation.
 */
private fun resetDragOffsetAfterZoom(
    onDragOffsetAnimationChanged: (Boolean) -> Unit,
    onDragOffsetChanged: (Offset) -> Unit,
    onDismissDragProgressChanged: (Float) -> Unit,
) {
    onDragOffsetAnimationChanged(false)
    onDragOffsetChanged(Offset.Zero)
    onDismissDragProgressChanged(0f)
}

/**
 * Used when a second finger lands during a dismiss drag. It animates the image back and clears the
 * drag flag and progress, but does nothing if no drag had begun.
 */
private fun resetDismissDragState(
    isDraggingToDismiss: Boolean,
    callbacks: DismissGestureCallbacks,
) {
    if (!isDraggingToDismiss) {
        return
    }

    callbacks.onDragOffsetAnimationChanged(true)
    callbacks.onDragOffsetChanged(Offset.Zero)
    callbacks.onDragStateChanged(false)
    callbacks.onDismissDragProgressChanged(0f)
}

/**
 * One-finger pan while zoomed. Moves are ignored until travel passes touchSlop on either axis;
 * each later move is multiplied by the zoom, clamped, and consumed so the pager does not see it.
 */
private suspend fun PointerInputScope.handleZoomedPanGesture(
    scale: Float,
    touchSlop: Float,
    containerSize: IntSize,
    currentOffset: Offset,
    onOffsetChanged: (Offset) -> Unit,
) {
    // Carried across gestures within one pointerInput run, because the captured currentOffset is
    // out of date after the first pan.
    var zoomedOffset = currentOffset
    awaitEachGesture {
        // Setting requireUnconsumed to false means a down already consumed by another handler
        // still starts tracking.
        val down = awaitFirstDown(requireUnconsumed = false)
        var pointerTravel = Offset.Zero
        while (true) {
            val event = awaitPointerEvent()
            // Multi-touch gestures are left to the transformable modifier.
            if (event.changes.size > 1) {
                break
            }

            val change = findTrackedChange(
                event = event,
                downId = down.id,
            ) ?: break
            if (change.changedToUpIgnoreConsumed()) {
                break
            }

            val dragChange = change.positionChange()
            pointerTravel += dragChange
            if (!isBelowTouchSlop(pointerTravel, touchSlop)) {
                // Example: at scale 2, a 10 px move shifts the image 20 px before clampToBounds
                // limits it.
                zoomedOffset = (zoomedOffset + Offset(dragChange.x * scale, dragChange.y * scale))
                    .clampToBounds(
                        size = containerSize,
                        scale = scale,
                    )
                onOffsetChanged(zoomedOffset)
                change.consume()
            }
        }
    }
}

/**
 * One-finger gesture on an unzoomed image. It waits until travel passes the touch slop and starts
 * a dismiss drag only for a mostly downward move. It then follows the finger and reports progress;
 * on release it dismisses, springs back, or checks for a fast downward fling.
 */
private suspend fun PointerInputScope.handleDismissGesture(
    touchSlop: Float,
    initialDragOffset: Offset,
    callbacks: DismissGestureCallbacks,
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        // Seeded with the down position, so even a short flick has at least two samples.
        val velocityTracker = VelocityTracker().apply {
            addPosition(
                timeMillis = down.uptimeMillis,
                position = down.position,
            )
        }
        var pointerTravel = Offset.Zero
        // Starts from the drag offset current when the handler was set up; accumulateDismissDelta
        // keeps its y at zero or above.
        var dismissDragOffset = initialDragOffset
        var isDraggingToDismiss = false
        while (true) {
            val event = awaitPointerEvent()
            // A second pointer ends this gesture and leaves it to the transformable modifier.
            if (shouldStopDismissGesture(event, isDraggingToDismiss, callbacks)) {
                break
            }

            val pointerChange = findTrackedChange(
                event = event,
                downId = down.id,
            ) ?: break
            if (pointerChange.changedToUpIgnoreConsumed()) {
                break
            }

            val dragChange = pointerChange.positionChange()
            pointerTravel += dragChange
            velocityTracker.addPosition(
                timeMillis = pointerChange.uptimeMillis,
                position = pointerChange.position,
            )

            // Once a drag has begun, later moves skip the decision and go straight to moving the
            // image.
            val trackingResult = resolveDismissGestureTracking(
                isDraggingToDismiss = isDraggingToDismiss,
                totalDelta = pointerTravel,
                touchSlop = touchSlop,
                callbacks = callbacks,
            )
            isDraggingToDismiss = trackingResult.isDraggingToDismiss

            // Wait: travel is still inside the slop, so nothing moves yet.
            if (trackingResult.shouldContinue) {
                continue
            }

            // Cancel: the move was sideways or upward. The image does not move, and the release
            // check below only tests the velocity gathered so far for a fling.
            if (trackingResult.shouldBreak) {
                break
            }

            // Only moves after the Start decision are added, so the slop travel itself is not
            // applied to the image.
            dismissDragOffset = dismissDragOffset.accumulateDismissDelta(dragChange)
            callbacks.onDragOffsetChanged(dismissDragOffset)
            callbacks.onDismissDragProgressChanged(dismissProgress(dismissDragOffset.y))
            // Consumed so the pager does not also scroll with this move.
            pointerChange.consume()
        }

        // Runs after every exit from the loop: finger up, lost pointer, second finger, or cancel.
        finishDismissGesture(
            state = DismissGestureResult(
                isDraggingToDismiss = isDraggingToDismiss,
                dragOffset = dismissDragOffset,
                velocityTracker = velocityTracker,
            ),
            callbacks = callbacks,
        )
    }
}

/**
 * Returns true when more than one pointer is reported, first resetting any running dismiss drag.
 */
private fun shouldStopDismissGesture(
    event: PointerEvent,
    isDraggingToDismiss: Boolean,
    callbacks: DismissGestureCallbacks,
): Boolean {
    if (event.changes.size <= 1) return false
    resetDismissDragState(
        isDraggingToDismiss = isDraggingToDismiss,
        callbacks = callbacks,
    )
    return true
}

// Falls back to the first change when the pointer that went down is no longer reported.
private fun findTrackedChange(
    event: PointerEvent,
    downId: PointerId,
): PointerInputChange? {
    return event.changes.firstOrNull { it.id == downId } ?: event.changes.firstOrNull()
}

/**
 * Maps the current state and travel to the loop's next step. The Start branch turns off the spring
 * animation so the image tracks the finger, and tells the dialog a drag began.
 */
private fun resolveDismissGestureTracking(
    isDraggingToDismiss: Boolean,
    totalDelta: Offset,
    touchSlop: Float,
    callbacks: DismissGestureCallbacks,
): DismissGestureTrackingResult {
    if (isDraggingToDismiss) {
        return DismissGestureTrackingResult(
            isDraggingToDismiss = true,
            shouldContinue = false,
            shouldBreak = false,
        )
    }

    return when (dismissGestureDecision(totalDelta, touchSlop)) {
        DismissGestureDecision.Wait -> DismissGestureTrackingResult(
            isDraggingToDismiss = false,
            shouldContinue = true,
            shouldBreak = false,
        )

        DismissGestureDecision.Cancel -> DismissGestureTrackingResult(
            isDraggingToDismiss = false,
            shouldContinue = false,
            shouldBreak = true,
        )

        DismissGestureDecision.Start -> {
            callbacks.onDragOffsetAnimationChanged(false)
            callbacks.onDragStateChanged(true)
            DismissGestureTrackingResult(
                isDraggingToDismiss = true,
                shouldContinue = false,
                shouldBreak = false,
            )
        }
    }
}

/**
 * A started drag dismisses past LEGACY_DISMISS_DISTANCE_PX or springs back. Otherwise, a release
 * that is fast enough downward and more vertical than horizontal dismisses; for example, velocity
 * (300, 2500) dismisses but (300, 1500) does not.
 */
private fun finishDismissGesture(
    state: DismissGestureResult,
    callbacks: DismissGestureCallbacks,
) {
    if (state.isDraggingToDismiss) {
        callbacks.onDragStateChanged(false)
        // Example: a release at y 250 closes, while a release at y 150 animates back to zero.
        if (state.dragOffset.y > LEGACY_DISMISS_DISTANCE_PX) {
            callbacks.onDismiss()
        } else {
            callbacks.onDragOffsetAnimationChanged(true)
            callbacks.onDragOffsetChanged(Offset.Zero)
            callbacks.onDismissDragProgressChanged(0f)
        }
    } else {
        val velocity = state.velocityTracker.calculateVelocity()
        val isMostlyVertical =
            abs(velocity.y) > abs(velocity.x)
        if (velocity.y > FLING_DISMISS_VELOCITY_PX_PER_SECOND && isMostlyVertical) {
            callbacks.onDismiss()
        }
    }
}

/**
 * Both axes must be under the slop; with slop 8, travel of (0, 8) no longer counts as below it.
 */
private fun isBelowTouchSlop(
    totalDelta: Offset,
    touchSlop: Float,
): Boolean = abs(totalDelta.x) < touchSlop && abs(totalDelta.y) < touchSlop

// A dismiss drag starts only for a mostly vertical, downward movement.
private fun dismissGestureDecision(
    totalDelta: Offset,
    touchSlop: Float,
): DismissGestureDecision {
    if (isBelowTouchSlop(totalDelta, touchSlop)) return DismissGestureDecision.Wait
    // Example with slop 8: travel (3, 20) starts because 6 is not above 20, (12, 20) cancels
    // because 24 > 20, and (0, -10) cancels as upward.
    return if (abs(totalDelta.x) * 2 > abs(totalDelta.y) || totalDelta.y <= 0f) {
        DismissGestureDecision.Cancel
    } else {
        DismissGestureDecision.Start
    }
}

/**
 * Dragging back above the start point stops at y zero, while x follows the finger freely.
 */
private fun Offset.accumulateDismissDelta(delta: Offset): Offset =
    Offset(
        x = x + delta.x,
        y = (y + delta.y).coerceAtLeast(0f),
    )

/**
 * Example: 50 px gives 0.25, and 300 px is capped at 1.
 */
private fun dismissProgress(offsetY: Float): Float =
    (offsetY / LEGACY_DISMISS_DISTANCE_PX).coerceIn(0f, 1f)

/**
 * Ranges from 1 with no drag down to 0.5 at full progress.
 */
private fun calculateDragDismissScale(
    displayedDragOffsetY: Float,
): Float =
    (
        1f -
            (dismissProgress(displayedDragOffsetY) * DRAG_SCALE_REDUCTION)
        ).coerceIn(MIN_CONTENT_SCALE, 1f)

/**
 * The tween springs the drag offset back; snap lets the image follow the finger exactly.
 */
private fun dragOffsetAnimationSpec(
    shouldAnimateDragOffset: Boolean,
): FiniteAnimationSpec<Float> =
    if (shouldAnimateDragOffset) {
        tween(
            durationMillis = IMAGE_TRANSFORM_ANIMATION_DURATION_MS,
            easing = LinearOutSlowInEasing,
        )
    } else {
        snap()
    }

/**
 * Pan step for the pinch handler: at or below scale 1 the image is recentered, and otherwise the
 * pan is multiplied by the scale and clamped.
 */
private fun calculateNextOffset(
    scale: Float,
    panChange: Offset,
    currentOffset: Offset,
    containerSize: IntSize,
): Offset {
    if (scale <= 1f) {
        return Offset.Zero
    }

    val translatedOffset =
        Offset(
            x = currentOffset.x + (panChange.x * scale),
            y = currentOffset.y + (panChange.y * scale),
        )
    return translatedOffset.clampToBounds(
        size = containerSize,
        scale = scale,
    )
}

// Keeps the scaled image from being panned past its own edges.
private fun Offset.clampToBounds(
    size: IntSize,
    scale: Float,
): Offset {
    // Before first layout, or when unzoomed, no pan is allowed.
    if (size == IntSize.Zero || scale <= 1f) {
        return Offset.Zero
    }

    // Half the extra size that the scaled image adds; for example, width 1000 at scale 2 allows
    // ±500 px.
    val maxOffsetX = max(0f, (size.width * (scale - 1f)) / 2f)
    val maxOffsetY = max(0f, (size.height * (scale - 1f)) / 2f)

    return Offset(
        x = x.coerceIn(-maxOffsetX, maxOffsetX),
        y = y.coerceIn(-maxOffsetY, maxOffsetY),
    )
}

/**
 * Finds the translation that moves the tapped point toward the center after zooming to
 * targetScale, clamped to the scaled bounds. Example: container 1000 x 2000, tap (200, 500),
 * target 3 gives center (500, 1000) and factor 2, so the offset is (600, 1000), inside the ±1000
 * and ±2000 limits.
 */
private fun calculateDoubleTapOffset(
    tapOffset: Offset,
    containerSize: IntSize,
    targetScale: Float,
): Offset {
    if (containerSize == IntSize.Zero || targetScale <= 1f) {
        return Offset.Zero
    }

    val zoomTarget = Offset(containerSize.width / 2f, containerSize.height / 2f)
    val zoomScaleOffset = targetScale - 1f
    val nextOffset = Offset(
        x = (zoomTarget.x - tapOffset.x) * zoomScaleOffset,
        y = (zoomTarget.y - tapOffset.y) * zoomScaleOffset,
    )
    return nextOffset.clampToBounds(
        size = containerSize,
        scale = targetScale,
    )
}

/**
 * Drives one 0-to-1 tween and interpolates the scale and both offset axes from it, so they move in
 * step.
 */
private suspend fun animateScaleAndOffset(
    initialScale: Float,
    targetScale: Float,
    initialOffset: Offset,
    targetOffset: Offset,
    onUpdate: (Float, Offset) -> Unit,
) {
    animate(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = IMAGE_TRANSFORM_ANIMATION_DURATION_MS,
            easing = LinearOutSlowInEasing,
        ),
    ) { progress, _ ->
        onUpdate(
            lerp(initialScale, targetScale, progress),
            Offset(
                x = lerp(initialOffset.x, targetOffset.x, progress),
                y = lerp(initialOffset.y, targetOffset.y, progress),
            ),
        )
    }
}

/**
 * Zooms an unzoomed image to DOUBLE_TAP_SCALE around the tap, or returns any zoomed image to scale
 * 1 and center. The drag offset is cleared after the animation finishes.
 */
internal suspend fun handleDoubleTapZoom(
    state: PreviewTapZoomState,
    tapOffset: Offset,
    callbacks: PreviewTransformCallbacks,
) {
    // Any scale above 1, including one reached by pinching, zooms out.
    val targetScale = if (state.scale > 1f) 1f else DOUBLE_TAP_SCALE

    val targetOffset = if (targetScale == 1f) {
        Offset.Zero
    } else {
        calculateDoubleTapOffset(
            tapOffset = tapOffset,
            containerSize = state.containerSize,
            targetScale = targetScale,
        )
    }

    animateScaleAndOffset(
        initialScale = state.scale,
        targetScale = targetScale,
        initialOffset = state.currentOffset,
        targetOffset = targetOffset,
    ) { nextScale, nextOffset ->
        callbacks.onScaleChanged(nextScale)
        callbacks.onOffsetChanged(nextOffset)
    }
    // Runs only after animate returns, once the final scale and offset have been written.
    resetDragOffsetAfterZoom(
        onDragOffsetAnimationChanged = callbacks.onDragOffsetAnimationChanged,
        onDragOffsetChanged = callbacks.onDragOffsetChanged,
        onDismissDragProgressChanged = callbacks.onDismissDragProgressChanged,
    )
}

/**
 * Example: lerp(1, 3, 0.25) = 1.5.
 */
private fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

/**
 * Loads the model with a new Coil ImageLoader on the given dispatcher. It returns a software
 * bitmap, or null for any non-success result or a zero-sized bitmap.
 */
private suspend fun loadBitmapFromModel(
    context: Context,
    model: Any,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
): Bitmap? =
    withContext(dispatcher) {
        // An existing ImageRequest is rebuilt so its settings carry over, and any other model
        // becomes the request data. Hardware bitmaps are turned off so the drawable converts to an
        // ordinary, readable Bitmap.
        val request =
            ((model as? ImageRequest)?.newBuilder(context) ?: ImageRequest.Builder(context).data(model))
                .allowHardware(false)
                .build()
        val successResult =
            ImageLoader(context).execute(request) as? SuccessResult

        successResult
            ?.drawable
            ?.toBitmap()
            ?.takeIf { it.width > 0 && it.height > 0 }
    }
