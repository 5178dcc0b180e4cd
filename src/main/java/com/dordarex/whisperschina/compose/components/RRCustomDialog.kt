/*
 * Shows a full-screen dialog whose size is the display's real pixel size converted to dp. An
 * RRDialogBlurView fills the back as a backdrop, and the content is anchored to the bottom centre.
 * Taps on the backdrop and the system back press both reach onDismissRequest, each gated by its
 * own flag. RRBottomActionDialog builds on RRCustomDialog with a panel that slides up and holds an
 * icon and one tappable row per label. The back callback is registered when the dialog enters
 * composition and removed when it leaves.
 */
package com.dordarex.whisperschina.compose.components

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dordarex.whisperschina.uikit.compose.modifier.mainBackground
import com.dordarex.whisperschina.uikit.compose.modifier.topCorner
import com.dordarex.whisperschina.uikit.compose.theme.BTN1_Medium
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_30
import com.dordarex.whisperschina.widget.RRDialogBlurView
import timber.log.Timber
import unnamed.DrawableResources3

/**
 * Preview with two sample labels.
 */
@Preview
@Composable
fun Preview_RRBottomActionDialog() {
    RRBottomActionDialog(
        listOf(
            "按钮1", "按钮2"
        )
    )
}

/**
 * Selecting a row only reports its zero-based index through onItemClick; it does not dismiss, so
 * the caller must close the dialog itself.
 */
@Composable
fun RRBottomActionDialog(
    list: List<String>,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    onItemClick: ((Int) -> Unit)? = null,
) {
    // Starts false so AnimatedVisibility sees a false-to-true change after the first frame and
    // plays the slide-in; starting true would show the panel without animating.
    var showContent by remember { mutableStateOf(false) }
    RRCustomDialog(
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        onDismissRequest = onDismissRequest,
        content = {
            AnimatedVisibility(
                visible = showContent,
                // slide up from below by the content's own height
                enter = slideIn { IntOffset(0, it.height) }
            ) {
                Column(
                    Modifier
                        .topCorner(32.dp)
                        .mainBackground(),
                    Arrangement.Top,
                    Alignment.CenterHorizontally
                ) {
                    // Decorative, so contentDescription is null.
                    Icon(
                        painter = painterResource(id = DrawableResources3.garage_detail_dialog_logo),
                        contentDescription = null, tint = rr_white,
                        modifier = Modifier.padding(vertical = 32.dp)
                    )
                    // A divider comes before every row, so the icon is separated from the first
                    // row and nothing follows the last; an empty list leaves only the icon.
                    list.forEachIndexed { index, s ->
                        Divider(thickness = 0.5f.dp, color = rr_white_alpha_30)
                        Box(
                            Modifier
                                .height(88.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // Index follows list order: in the preview, tapping "按钮2"
                                    // passes 1.
                                    onItemClick?.invoke(index)
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(text = s, color = rr_primary, style = BTN1_Medium)
                        }
                    }
                }
            }
        }
    )
    // Keyed on Unit, so it runs once each time this dialog enters composition.
    LaunchedEffect(Unit) {
        showContent = true
    }
}

/**
 * Content runs in the BoxScope drawn above the backdrop, aligned to the bottom centre.
 */
@Composable
fun RRCustomDialog(
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val context = LocalContext.current
    val windowManager = remember { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager}
    // Real metrics include the system bars, so the dialog covers the whole physical screen. For
    // example, 1080 px at density 3.0 becomes 360.dp. These values are re-read on every
    // recomposition.
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    val dialogSize = with(LocalDensity.current) {
        Pair(displayMetrics.widthPixels.toDp(), displayMetrics.heightPixels.toDp())
    }

    // requiredSize ignores the parent's constraints, so the box can be larger than the space it is
    // given.
    Box(
        Modifier.requiredSize(dialogSize.first, dialogSize.second),
        Alignment.BottomCenter
    ) {
        // Composed first, so it is drawn beneath the content.
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    if (dismissOnClickOutside) {
                        onDismissRequest?.invoke()
                    }
                },
            factory = { context -> RRDialogBlurView(context) },
            update = {  }
        )
        content()
    }
    // Remembered so the same instance that is added is the one removed on dispose.
    val callback: OnBackPressedCallback = remember {
        // Enabled from the start, so while registered it consumes back presses even when
        // dismissOnBackPress is false.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (dismissOnBackPress) {
                    onDismissRequest?.invoke()
                }
                // Logs every back press that reaches this callback, whatever the flag.
                Timber.i("回退键被点击")
            }
        }
    }
    // When no dispatcher owner is present this is null, and back presses are not intercepted.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    DisposableEffect(Unit) {
        backDispatcher?.addCallback(callback)
        // Unregisters the callback so back handling returns to other callbacks once the dialog
        // leaves composition.
        onDispose {
            callback.remove()
        }
    }
}
