/*
 * Builds a modal bottom-sheet menu. RRBottomSheetMenu wraps RRBottomSheet and passes the sheet's
 * SheetState to WhispersBottomSheetMenuContent. That content draws one full-width 88dp text button
 * per item, with a 1dp divider between neighbours. Tapping a button hides the sheet first, and
 * only once that job ends calls onDismiss and then the item's own onClick.
 */
package com.dordarex.whisperschina.uikit.compose.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.launch

/**
 * A bottom sheet that displays the provided items vertically stacked
 * with horizontal divider between them.
 */
@Composable
fun RRBottomSheetMenu(
    state: HazeState,
    onDismiss: () -> Unit,
    items: List<BottomSheetMenuItem>,
    modifier: Modifier = Modifier,
    skipPartiallyExpanded: Boolean = true,
) {
    RRBottomSheet(
        state = state,
        onDismiss = onDismiss,
        modifier = modifier,
        false,
        skipPartiallyExpanded = skipPartiallyExpanded
    ) { sheetState ->
        WhispersBottomSheetMenuContent(
            onDismiss = onDismiss,
            items = items,
            state = sheetState
        )
    }
}

@Composable
fun WhispersBottomSheetMenuContent(
    onDismiss: () -> Unit,
    items: List<BottomSheetMenuItem>,
    state: SheetState,
) {
    // The scope is tied to this composition and is cancelled when the content leaves it, which
    // also cancels a pending hide.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items.forEachIndexed { index, item ->
            RRTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(88.dp),
                text = stringResource(item.stringRes),
                onClick = {
                    scope
                        .launch {
                            // hide() suspends until the sheet's hide animation has finished.
                            state.hide()
                        }.invokeOnCompletion {
                            onDismiss()
                            // Runs after onDismiss, so the action happens once the menu has been
                            // dismissed.
                            item.onClick()
                        }
                },
                textStyle = WhispersTheme.typography.btn1Regular
            )

            // Dividers go only between items: with two items, only index 0 gets one, and an empty
            // list draws nothing.
            if (index != items.lastIndex) {
                RRHorizontalDivider(thickness = 1.dp)
            }
        }
    }
}

@WhispersPreviewWrapSize
@Composable
fun WhispersBottomSheetMenuContentPreview() {
    // Gets its SheetState from rememberModalBottomSheetState, since no RRBottomSheet supplies one
    // here.
    WhispersBottomSheetMenuContent(
        onDismiss = {},
        items = listOf(
            BottomSheetMenuItem(
                stringRes = android.R.string.cancel,
                onClick = {}
            ),
            BottomSheetMenuItem(
                stringRes = android.R.string.ok,
                onClick = {}
            )
        ),
        state = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
    )
}
