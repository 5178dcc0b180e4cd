/*
 * Builds the app's modal dialogs in Compose. RRModalDialog turns its body text into content and
 * passes it to RRModalDialogWithContent. That function resolves the title and calls
 * RRModalDialogInternal, which opens a full-window Dialog over a blurred backdrop. Inside it sits
 * RRModalDialogContainer: a gradient card holding the title, the caller's content and up to two
 * buttons. Closing is gated by the dismissable flag, except that either button always calls
 * onDismiss before its own callback; RRDialogContainer only forwards to the container.
 */
package com.dordarex.whisperschina.uikit.compose.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.modifier.blurEffect
import com.dordarex.whisperschina.uikit.compose.modifier.corner
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import unnamed.StringResourceIds7

/**
 * Passes every argument to RRModalDialogContainer unchanged, so the two behave identically. The
 * button text ids have no default here and must be supplied, even as null.
 */
@Deprecated(
    message = "Use RRModalDialogContainer for clearer API semantics.",
    replaceWith = ReplaceWith(
        expression = "RRModalDialogContainer(modifier, title, primaryButtonText, textButtonText, onPrimaryClick, onTextButtonClick, content)",
        imports = ["com.dordarex.whisperschina.uikit.compose.dialog.RRModalDialogContainer"],
    ),
)
@Composable
fun RRDialogContainer(
    modifier: Modifier,
    title: String? = null,
    @StringRes primaryButtonText: Int?,
    @StringRes textButtonText: Int?,
    onPrimaryClick: (() -> Unit)? = null,
    onTextButtonClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) = RRModalDialogContainer(
    modifier = modifier,
    title = title,
    primaryButtonText = primaryButtonText,
    textButtonText = textButtonText,
    onPrimaryClick = onPrimaryClick,
    onTextButtonClick = onTextButtonClick,
    content = content,
)

/**
 * Preview of the card alone, with no Dialog or blur, using the confirm and cancel string ids and
 * no-op click handlers.
 */
@WhispersPreviewWrapSize
@Composable
fun RRDialogContainerPreview() {
    RRModalDialogContainer(
        modifier = Modifier,
        title = "Dialog Title",
        primaryButtonText = StringResourceIds7.confirm,
        textButtonText = StringResourceIds7.cancel,
        onPrimaryClick = { },
        onTextButtonClick = { },
        content = { CenterDialogContent() },
    )
}

/**
 * Default button texts are confirm and cancel; pass null for either to hide that button. With the
 * default dismissable = false, the dialog can only be closed by one of its buttons.
 */
@Composable
fun RRModalDialog(
    state: HazeState,
    onDismiss: () -> Unit,
    @StringRes titleRes: Int? = null,
    title: String? = null,
    @StringRes bodyRes: Int? = null,
    body: String? = null,
    @StringRes primaryButtonText: Int? = StringResourceIds7.confirm,
    @StringRes textButtonText: Int? = StringResourceIds7.cancel,
    dismissable: Boolean = false,
    onPrimaryClick: (() -> Unit)? = null,
    onTextButtonClick: (() -> Unit)? = null,
) {
    // A non-blank literal body wins over bodyRes. For example, body = "Hi" with any bodyRes gives
    // "Hi", while body = " " with bodyRes set falls back to that resource's string.
    val bodyText = resolveDialogText(bodyRes, body)
    RRModalDialogWithContent(
        state = state,
        onDismiss = onDismiss,
        titleRes = titleRes,
        title = title,
        primaryButtonText = primaryButtonText,
        textButtonText = textButtonText,
        dismissable = dismissable,
        onPrimaryClick = onPrimaryClick,
        onTextButtonClick = onTextButtonClick,
    ) {
        // When both body sources are empty, the content lambda emits nothing, so only the title
        // and buttons appear.
        if (!bodyText.isNullOrBlank()) {
            Text(
                text = bodyText,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = WhispersTheme.colors.lightGrey,
                textAlign = TextAlign.Center,
                style = WhispersTheme.typography.body1Regular,
            )
        }
    }
}

/**
 * This is only the card layout and never dismisses anything itself. A button is shown whenever its
 * string id is non-null, even if its callback is null; clicking it then does nothing.
 */
@Composable
fun RRModalDialogContainer(
    modifier: Modifier,
    title: String? = null,
    @StringRes primaryButtonText: Int?,
    @StringRes textButtonText: Int?,
    onPrimaryClick: (() -> Unit)? = null,
    onTextButtonClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first in the chain, so whatever it adds, such as the pointer
    // handler in RRModalDialogInternal, covers the whole rounded card. Horizontal padding is zero
    // here, so each child sets its own side inset: 24dp for the body text, 34dp for the buttons.
    Column(
        modifier =
            modifier
                .corner(10.dp)
                .background(
                    Brush.verticalGradient(
                        colors =
                            listOf(
                                WhispersTheme.colors.purple,
                                WhispersTheme.colors.black,
                                WhispersTheme.colors.purpleBlack,
                            ),
                    ),
                ).padding(horizontal = 0.dp, vertical = 50.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title and content are grouped with 24dp between them; the outer 32dp spacing
        // separates this group from the buttons.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null or blank title is skipped entirely rather than rendered as an empty line.
            if (!title.isNullOrBlank()) {
                Text(
                    text = title,
                    color = WhispersTheme.colors.white,
                    style = WhispersTheme.typography.title2Regular,
                )
            }
            content()
        }
        Column(
            modifier = Modifier.padding(horizontal = 34.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The primary button is always placed above the text button when both are present.
            if (primaryButtonText != null) {
                RRPrimaryButton(
                    text = stringResource(primaryButtonText),
                    onClick = { onPrimaryClick?.invoke() },
                )
            }
            if (textButtonText != null) {
                RRTextButton(
                    text = stringResource(textButtonText),
                    textStyle = WhispersTheme.typography.btn1Regular,
                    onClick = { onTextButtonClick?.invoke() },
                )
            }
        }
    }
}

/**
 * Every button click calls onDismiss first and then the caller's callback, whatever dismissable
 * is, so the caller only needs to drop the dialog from composition in onDismiss.
 */
@Composable
private fun RRModalDialogInternal(
    state: HazeState,
    onDismiss: () -> Unit,
    title: String?,
    @StringRes primaryButtonText: Int?,
    @StringRes textButtonText: Int?,
    dismissable: Boolean,
    onPrimaryClick: (() -> Unit)?,
    onTextButtonClick: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the Box below fill the whole window, so the blur covers
    // the screen. When dismissable is false, back press, outside taps and dismiss requests are all
    // ignored.
    Dialog(
        onDismissRequest = { if (dismissable) onDismiss() },
        properties =
            DialogProperties(
                dismissOnBackPress = dismissable,
                dismissOnClickOutside = dismissable,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
    ) {
        // onClick comes before fillMaxSize and padding, so a tap anywhere in the window outside
        // the card dismisses it when allowed, including inside the 28dp side margins. The card is
        // centred inside those margins.
        Box(
            modifier =
                Modifier
                    .onClick { if (dismissable) onDismiss() }
                    .fillMaxSize()
                    .blurEffect(state)
                    .padding(horizontal = 28.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Prevent clicks inside dialog from dismissing the dialog
            RRModalDialogContainer(
                modifier =
                    Modifier.pointerInput(Unit) {
                        // The Unit key keeps this handler from restarting on recomposition. Child
                        // buttons receive pointer events before this card-level handler in the
                        // main pass, so they still respond to clicks.
                        awaitPointerEventScope {
                            // The loop ends only when the pointerInput coroutine is cancelled,
                            // which happens when the card leaves composition.
                            while (true) {
                                val event = awaitPointerEvent()
                                // Consume event, preventing it from propagating up
                                event.changes.forEach { it.consume() }
                            }
                        }
                    },
                title = title,
                primaryButtonText = primaryButtonText,
                textButtonText = textButtonText,
                onPrimaryClick = {
                    onDismiss()
                    onPrimaryClick?.invoke()
                },
                onTextButtonClick = {
                    onDismiss()
                    onTextButtonClick?.invoke()
                },
                content = content,
            )
        }
    }
}

/**
 * Use this when the dialog needs custom content instead of plain body text. The content appears
 * below the title, inside the same card and with the same dismissal rules.
 */
@Composable
fun RRModalDialogWithContent(
    state: HazeState,
    onDismiss: () -> Unit,
    @StringRes titleRes: Int? = null,
    title: String? = null,
    @StringRes primaryButtonText: Int? = StringResourceIds7.confirm,
    @StringRes textButtonText: Int? = StringResourceIds7.cancel,
    dismissable: Boolean = false,
    onPrimaryClick: (() -> Unit)? = null,
    onTextButtonClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // titleRes and title are merged here with the same precedence as the body: a non-blank literal
    // wins.
    RRModalDialogInternal(
        state = state,
        onDismiss = onDismiss,
        title = resolveDialogText(titleRes, title),
        primaryButtonText = primaryButtonText,
        textButtonText = textButtonText,
        dismissable = dismissable,
        onPrimaryClick = onPrimaryClick,
        onTextButtonClick = onTextButtonClick,
        content = content,
    )
}

/**
 * Returns the literal text if it is non-blank, otherwise the resource string, otherwise null. For
 * example, text = "" with resId = null gives null, not "", so callers only need a null-or-blank
 * check. This is composable because stringResource must be read during composition.
 */
@Composable
private fun resolveDialogText(
    @StringRes resId: Int?,
    text: String?,
): String? =
    when {
        !text.isNullOrBlank() -> text
        resId != null -> stringResource(resId)
        else -> null
    }
