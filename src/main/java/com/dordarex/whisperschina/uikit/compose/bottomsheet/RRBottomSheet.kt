/*
 * Builds a modal bottom sheet whose content sits over a blurred, tinted backdrop and slides down
 * before the dismissal is reported. RRBottomSheet wraps ModalBottomSheet and routes every close
 * request (swipe, back press, outside tap, close icon, right button, controller) into one
 * hideSheet lambda that only flips an AnimatedVisibility target. When the 250 ms slide-out
 * settles, an effect calls onDismiss, then any deferred right-button action, then any stored
 * completion, in that order. BottomSheetContainer lays out the rounded body under a height cap,
 * and BottomSheetHeader draws the optional close icon and title action.
 */
package com.dordarex.whisperschina.uikit.compose.bottomsheet

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.modifier.mainBackground
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.modifier.topCorner
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_white

import dev.chrisbanes.haze.HazeInputScale
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

import unnamed.StringResourceIds7
import unnamed.DrawableIds2

/** Sheet container with an optional header above the content. */
@Composable
fun BottomSheetContainer(
    state: SheetState,
    onDismiss: () -> Unit,
    showHeader: Boolean = true,
    title: Int? = null,
    onRightButtonClick: () -> Unit = {},
    mode: BottomSheetContentHeightMode = BottomSheetContentHeightMode.Dynamic,
    content: @Composable ColumnScope.(SheetState) -> Unit = {},
) {
    val density = LocalDensity.current
    // The window height and status bar inset are converted to dp so the body can be capped below
    // the status bar, e.g. 2400 px at density 3 gives 800 dp, minus 24 dp of bar, for 776 dp.
    val screenHeight =
        with(LocalDensity.current) {
            LocalWindowInfo.current.containerSize.height
                .toDp()
        }
    val statusBarHeight =
        with(density) {
            WindowInsets.statusBars
                .getTop(density)
                .toDp()
        }
    // Clamped at zero so a bar inset taller than the window never yields a negative height.
    val maxContentHeight = (screenHeight - statusBarHeight).coerceAtLeast(0.dp)

    val container =
        Modifier
            .topCorner(20.dp)
            .fillMaxWidth()
            .then(
                when (mode) {
                    // In Dynamic mode the column wraps its content, and the heightIn that follows
                    // caps it at the space below the status bar.
                    BottomSheetContentHeightMode.Dynamic -> Modifier
                    is BottomSheetContentHeightMode.Fixed -> Modifier.height(mode.height)
                },
            ).heightIn(max = maxContentHeight)
            .mainBackground()
            .padding(bottom = WhispersTheme.spacings.bottomSafetyPadding)

    Column(
        modifier = container,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header appears when either a close icon or a title is wanted, so showHeader = false
        // with a title still gives a header that has only the title action.
        if (showHeader || title != null) {
            BottomSheetHeader(
                title = title,
                showCloseIcon = showHeader,
                onCloseClick = onDismiss,
                onTitleClick = onRightButtonClick,
            )
        }
        // The sheet state is passed through so the content can read or drive it.
        content(state)
    }
}

/**
 * Preview with the close icon, a title and empty content in Dynamic mode.
 */
@WhispersPreviewWrapSize
@Composable
fun BottomSheetContainerPreview() {
    BottomSheetContainer(
        state = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismiss = {},
        showHeader = true,
        title = StringResourceIds7.confirm,
        onRightButtonClick = {},
        mode = BottomSheetContentHeightMode.Dynamic,
        content = {},
    )
}

/**
 * Modal bottom sheet header with left close action and right optional title action.
 */
@Composable
fun BottomSheetHeader(
    title: Int? = null,
    showCloseIcon: Boolean = true,
    onCloseClick: () -> Unit,
    onTitleClick: () -> Unit,
) {
    // The 64 dp row fits the 44 dp icon plus its 10 dp padding on each side.
    Row(
        modifier = Modifier.height(64.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showCloseIcon) {
            Icon(
                painter = painterResource(DrawableIds2.rr_ic_close_big),
                contentDescription = "ic_favorite",
                modifier =
                    Modifier
                        .padding(10.dp)
                        .size(44.dp)
                        .testTag("RRBottomSheet_CloseIcon")
                        .onClick { onCloseClick() },
                tint = rr_white,
            )
        }
        // The weighted spacer pushes the title to the far end, even when the close icon is absent.
        Spacer(modifier = Modifier.weight(1f))
        if (title != null) {
            // Both paddings apply, so the title ends 20 dp from the edge and its tap area extends
            // 10 dp around the text.
            Text(
                text = stringResource(title),
                modifier =
                    Modifier
                        .padding(end = 10.dp)
                        .padding(10.dp)
                        .onClick { onTitleClick() }
                        .testTag("RRBottomSheet_Title"),
                color = WhispersTheme.colors.primary,
                style = WhispersTheme.typography.btn2Regular,
            )
        }
    }
}

/**
 * Modal bottom sheet with a blurred background and an animated slide-out on dismissal.
 *
 * The sheet manages its own visibility transition; [onDismiss] is invoked once the sheet has
 * finished sliding out.
 */
@Composable
fun RRBottomSheet(
    state: HazeState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    showHeader: Boolean = true,
    blurEnabled: Boolean = true,
    lightweightBlur: Boolean = false,
    title: Int? = null,
    dismissOnOutsideClick: Boolean = true,
    dismissOnRightButton: Boolean = true,
    onRightButtonClick: () -> Unit = {},
    onDismissActionReady: ((BottomSheetDismissController) -> Unit)? = null,
    mode: BottomSheetContentHeightMode = BottomSheetContentHeightMode.Dynamic,
    skipPartiallyExpanded: Boolean = true,
    content: @Composable ColumnScope.(SheetState) -> Unit = {},
) {
    // Lightweight mode uses a smaller radius, and further down it also samples the backdrop at
    // 0.66 scale, trading blur quality for cost.
    val blurEffectRadius = if (lightweightBlur) 4.dp else 10.dp
    val hazeStyle = HazeStyle(
        tints = listOf(HazeTint(color = WhispersTheme.colors.blackOverlay, blendMode = BlendMode.SrcOver)),
        blurRadius = blurEffectRadius,
    )

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
    )

    // Starts visible with no enter animation, so the body appears at once and only the exit is
    // animated.
    val visibilityState = remember { MutableTransitionState(true) }
    // Set when the right button should run only after the slide-out, not on tap.
    var pendingRightButtonAction by remember { mutableStateOf(false) }
    // Holds at most one completion, so a second dismiss request replaces the first one's callback.
    var pendingDismissCompletion by remember { mutableStateOf<(() -> Unit)?>(null) }

    // Once the slide-out has settled, report the dismissal and run any pending follow-up actions.
    LaunchedEffect(visibilityState.isIdle, visibilityState.currentState, visibilityState.targetState) {
        // Fires only when the exit has finished, not while the animation is still running toward
        // hidden.
        if (visibilityState.isIdle && !visibilityState.currentState) {
            // onDismiss always runs before the deferred right-button action and the completion.
            onDismiss()
            if (pendingRightButtonAction) {
                // Each flag is cleared before its callback runs, so a re-launched effect cannot
                // fire it twice.
                pendingRightButtonAction = false
                onRightButtonClick()
            }
            val completion = pendingDismissCompletion
            if (completion != null) {
                pendingDismissCompletion = null
                completion()
            }
        }
    }

    // Centralized dismiss flow for both manual and programmatic dismissal.
    val hideSheet: () -> Unit =
        remember(visibilityState) {
            { visibilityState.targetState = false }
        }
    // Stores the callback before starting the hide, so the effect finds it once the exit settles.
    val requestDismissWithCompletion: ((() -> Unit)) -> Unit =
        remember(hideSheet) {
            { afterTransitionHidden ->
                pendingDismissCompletion = afterTransitionHidden
                hideSheet()
            }
        }
    // Built once with no keys, so the controller handed out keeps the two lambdas from the first
    // composition.
    val dismissController =
        remember {
            BottomSheetDismissController(hideSheet, requestDismissWithCompletion)
        }

    // Keyed on Unit, so the controller is delivered only once, on first composition, even if the
    // callback argument changes later.
    LaunchedEffect(Unit) {
        onDismissActionReady?.invoke(dismissController)
    }

    // Swipe and system dismiss requests go through hideSheet, so they also slide the body out
    // before onDismiss runs. sheetState itself is never hidden here.
    ModalBottomSheet(
        onDismissRequest = hideSheet,
        modifier = modifier.hazeEffect(state) {
            this.blurEnabled = blurEnabled
            // HazeInputScale.None blurs at full resolution.
            inputScale = if (lightweightBlur) HazeInputScale.Fixed(0.66f) else HazeInputScale.None
            style = hazeStyle
        },
        sheetState = sheetState,
        containerColor = WhispersTheme.colors.transparency,
        contentColor = WhispersTheme.colors.transparency,
        scrimColor = WhispersTheme.colors.transparency,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties =
            ModalBottomSheetProperties(
                shouldDismissOnBackPress = dismissOnOutsideClick,
            ),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // With outside dismissal off, no tap layer is placed, so taps outside the body do
            // nothing.
            if (dismissOnOutsideClick) {
                // Full-size tap area behind the sheet that dismisses it.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .onClick { hideSheet() },
                )
            }
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .onClick {}, // Intercept taps so they don't reach the dismiss area behind the sheet.
            ) {
                // Fully qualified so the AnimatedVisibility overload that takes a
                // MutableTransitionState is called.
                androidx.compose.animation.AnimatedVisibility(
                    visibleState = visibilityState,
                    enter = EnterTransition.None,
                    exit =
                        slideOutVertically(
                            animationSpec = tween(durationMillis = 250),
                        ) { fullHeight -> fullHeight },
                ) {
                    BottomSheetContainer(
                        state = sheetState,
                        onDismiss = hideSheet,
                        showHeader = showHeader,
                        title = title,
                        onRightButtonClick = {
                            if (dismissOnRightButton) {
                                // With dismissOnRightButton, the tap first hides the sheet, and
                                // the effect runs onRightButtonClick after onDismiss.
                                pendingRightButtonAction = true
                                hideSheet()
                            } else {
                                // Otherwise the action runs at once and the sheet stays open.
                                onRightButtonClick()
                            }
                        },
                        mode = mode,
                        content = content,
                    )
                }
            }
        }
    }
}
