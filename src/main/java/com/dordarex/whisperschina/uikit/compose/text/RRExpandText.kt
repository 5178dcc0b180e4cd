/*
 * Renders text that collapses to a line limit and lets the user expand or collapse it, using
 * either a tappable label at the end of the text or a separate label below it. The public
 * composable holds the expanded flag and works out the usable width. It then calls
 * buildExpandTextState, which measures the text with a TextMeasurer and returns the string to
 * draw, plus the label and, for the inline case, the character range of the action.
 * InlineExpandText draws that string and maps taps to the action range through the latest layout
 * result. BelowLineExpandText clips the full text by maxLines and puts the label in its own
 * tappable text.
 */
package com.dordarex.whisperschina.uikit.compose.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.R

/**
 * A maxLines below 1 is treated as 1, and onExpandedChange receives the new value after each
 * toggle.
 */
@Composable
fun RRExpandText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    config: RRExpandTextConfig = rrExpandTextConfig(),
    initialExpanded: Boolean = false,
    actionStyle: RRExpandTextActionStyle = RRExpandTextActionStyle.Inline,
    onExpandedChange: (Boolean) -> Unit = {}
) {
    // Keyed on initialExpanded, so passing a new initial value resets the flag; otherwise the flag
    // survives recomposition and saved-state restoration.
    var isExpanded by rememberSaveable(initialExpanded) { mutableStateOf(initialExpanded) }

    // The flag is flipped before the callback runs, so the callback sees the new value, e.g. false
    // becomes true and onExpandedChange(true) is called.
    val onToggle: () -> Unit = {
        isExpanded = !isExpanded
        onExpandedChange(isExpanded)
    }

    // BoxWithConstraints exposes the incoming maxWidth, which the measurement needs so its line
    // breaks match what BasicText will draw.
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current
        val textMeasurer = rememberTextMeasurer()
        // The config color overrides the style's color, and this one resolved style is used for
        // both measuring and drawing.
        val resolvedStyle = config.style.copy(color = config.color)
        val marginHorizontalPx = with(density) { config.marginHorizontal.roundToPx() }

        // The horizontal margin is taken off the width, e.g. 1080 px minus a 24 px margin gives
        // 1056 px; a negative result is clamped to 0, and an unbounded width stays unbounded.
        val contentMaxWidth = remember(constraints.maxWidth, marginHorizontalPx) {
            if (constraints.maxWidth != Constraints.Infinity) {
                (constraints.maxWidth - marginHorizontalPx).coerceAtLeast(0)
            } else {
                Constraints.Infinity
            }
        }

        // Every input that can change line breaking or the label is a key, so the measurement
        // reruns only when one of them changes.
        val state = remember(
            text,
            maxLines,
            isExpanded,
            actionStyle,
            config,
            contentMaxWidth
        ) {
            // The config is copied with the resolved style so that every measurement inside the
            // builder uses the drawing style.
            buildExpandTextState(
                input = RRExpandTextBuildInput(
                    text = text,
                    maxLineCount = maxLines.coerceAtLeast(1),
                    isExpanded = isExpanded,
                    actionStyle = actionStyle,
                    config = config.copy(style = resolvedStyle),
                    maxWidthPx = contentMaxWidth,
                    textMeasurer = textMeasurer
                )
            )
        }

        // Inline puts the label inside the text string; any other style draws it as a separate
        // text under the body.
        if (actionStyle == RRExpandTextActionStyle.Inline) {
            InlineExpandText(
                state = state,
                style = resolvedStyle,
                onToggle = onToggle
            )
        } else {
            BelowLineExpandText(
                state = state,
                style = resolvedStyle,
                maxLines = maxLines.coerceAtLeast(1),
                config = config,
                isExpanded = isExpanded,
                onToggle = onToggle
            )
        }
    }
}

/**
 * Composable only because the default expand and collapse labels are read from string resources.
 */
@Composable
fun rrExpandTextConfig(
    marginHorizontal: Dp = 0.dp,
    style: TextStyle = Body1_Regular,
    color: Color = rr_white,
    actionColor: Color = rr_primary,
    expandText: String = stringResource(R.string.rr_expand_text_view_extend),
    collapseText: String = stringResource(R.string.rr_expand_text_view_pickup),
    actionTopMargin: Dp = 4.dp
): RRExpandTextConfig {
    return RRExpandTextConfig(
        marginHorizontal,
        style,
        color,
        actionColor,
        expandText,
        collapseText,
        actionTopMargin
    )
}

/**
 * Checks run in order: empty text gives an empty state; text within maxLineCount lines is shown as
 * it is, with no action in either style; BelowLine then gets the full text and a label; inline
 * expanded appends the collapse label; inline collapsed truncates.
 */
private fun buildExpandTextState(input: RRExpandTextBuildInput): RRExpandTextState {
    if (input.text.isEmpty()) return RRExpandTextState(annotatedText = AnnotatedString(""))

    // Only the width is bounded, so the measurement reports every line of the text, and the line
    // count can be compared with the limit.
    val constraints = Constraints(maxWidth = input.maxWidthPx)
    val layoutResult = input.textMeasurer.measure(
        text = AnnotatedString(input.text),
        style = input.config.style,
        constraints = constraints
    )
    // For example, with maxLineCount 3 and exactly 3 measured lines, no label or range is
    // produced, so nothing is clickable.
    if (layoutResult.lineCount <= input.maxLineCount) {
        return RRExpandTextState(annotatedText = AnnotatedString(input.text))
    }

    if (input.actionStyle == RRExpandTextActionStyle.BelowLine) {
        return buildBelowLineTextState(input)
    }

    return if (input.isExpanded) {
        buildExpandedTextState(input)
    } else {
        buildCollapsedTextState(input, constraints, layoutResult)
    }
}

/**
 * The full text is kept because BelowLineExpandText does its own line clipping; actionText is what
 * makes it draw the label, and no actionRange is passed.
 */
private fun buildBelowLineTextState(input: RRExpandTextBuildInput): RRExpandTextState {
    val belowLineText = if (input.isExpanded) {
        input.config.collapseText
    } else {
        input.config.expandText
    }

    return RRExpandTextState(
        annotatedText = AnnotatedString(input.text),
        actionLabel = belowLineText,
        actionText = belowLineText
    )
}

/**
 * Keeps the text before the last visible line unchanged and shortens that line until it fits on
 * one line together with the "..." and expand-label suffix.
 */
private fun buildCollapsedTextState(
    input: RRExpandTextBuildInput,
    constraints: Constraints,
    layoutResult: TextLayoutResult
): RRExpandTextState {
    // The text has more than maxLineCount lines at this point, so this line index exists in
    // layoutResult.
    val lineIndex = input.maxLineCount - 1
    val lineStart = layoutResult.getLineStart(lineIndex)
    val lineEnd = layoutResult.getLineEnd(lineIndex)
    // Newlines are removed so that a line-ending break does not make fitsInLine count a second
    // line.
    val lastVisibleText = input.text.substring(lineStart, lineEnd).replace("\n", "")
    val collapsedSuffix = "...${input.config.expandText}"
    val visibleLastLine = findVisibleLastLine(
        input = input,
        lastVisibleText = lastVisibleText,
        collapsedSuffix = collapsedSuffix,
        constraints = constraints
    )
    // Text before the last visible line, the shortened last line and the "...<expand>" suffix.
    val finalText = input.text.substring(0, lineStart) + visibleLastLine + collapsedSuffix
    // The label is at the very end, e.g. 40 kept characters, "..." and a 2-character label give
    // length 45 and actionStart 43, so only the label is colored and the dots keep the text color.
    val actionStart = finalText.length - input.config.expandText.length

    return RRExpandTextState(
        annotatedText = buildAnnotatedString {
            append(finalText.substring(0, actionStart))
            withStyle(SpanStyle(color = input.config.actionColor)) {
                append(finalText.substring(actionStart))
            }
        },
        actionRange = actionStart until finalText.length,
        actionLabel = input.config.expandText
    )
}

/**
 * The collapse label follows the text with no separator, e.g. a 100-character text and a
 * 2-character label give the range 100 until 102.
 */
private fun buildExpandedTextState(input: RRExpandTextBuildInput): RRExpandTextState {
    val actionStart = input.text.length
    return RRExpandTextState(
        annotatedText = buildAnnotatedString {
            append(input.text)
            withStyle(SpanStyle(color = input.config.actionColor)) {
                append(input.config.collapseText)
            }
        },
        actionRange = actionStart until (input.text.length + input.config.collapseText.length),
        actionLabel = input.config.collapseText
    )
}

/**
 * Returns the longest prefix of the line that still fits on one line with the suffix. Each try is
 * a full measurement, so the cost grows with the line length.
 */
private fun findVisibleLastLine(
    input: RRExpandTextBuildInput,
    lastVisibleText: String,
    collapsedSuffix: String,
    constraints: Constraints
): String {
    if (fitsInLine(lastVisibleText + collapsedSuffix, input, constraints)) {
        return lastVisibleText
    }

    // Drop trailing characters until the line plus suffix fits in a single line.
    for (end in lastVisibleText.length - 1 downTo 0) {
        // end runs from length - 1 down to 0, so the empty prefix is the last candidate tried.
        val candidate = lastVisibleText.substring(0, end)
        if (fitsInLine(candidate + collapsedSuffix, input, constraints)) {
            return candidate
        }
    }

    // Reached only when even the suffix alone wraps; the collapsed text then ends with the suffix
    // right after the earlier lines.
    return ""
}

/**
 * Measures at the same width and style as the real layout, so the result matches how the line will
 * wrap when drawn.
 */
private fun fitsInLine(text: String, input: RRExpandTextBuildInput, constraints: Constraints): Boolean {
    val result = input.textMeasurer.measure(
        text = AnnotatedString(text),
        style = input.config.style,
        constraints = constraints
    )
    return result.lineCount <= 1
}

@Composable
private fun InlineExpandText(
    state: RRExpandTextState,
    style: TextStyle,
    onToggle: () -> Unit
) {
    // Null until the first layout; isActionTextTapped returns false for taps that come before it.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // The layout is passed as a lambda, so the gesture handler reads the current layout without
    // restarting when the layout changes.
    val modifier = Modifier.fillMaxWidth().expandTextClickable(
        actionRange = state.actionRange,
        actionLabel = state.actionLabel,
        textLayoutResult = { layoutResult },
        onClick = onToggle
    )

    BasicText(
        text = state.annotatedText,
        modifier = modifier,
        style = style,
        onTextLayout = { result -> layoutResult = result }
    )
}

@Composable
private fun BelowLineExpandText(
    state: RRExpandTextState,
    style: TextStyle,
    maxLines: Int,
    config: RRExpandTextConfig,
    isExpanded: Boolean,
    onToggle: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BasicText(
            text = state.annotatedText,
            modifier = Modifier.fillMaxWidth(),
            style = style,
            overflow = TextOverflow.Clip,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines
        )
        val actionText = state.actionText
        // Null when the text fits within maxLines, so no label appears.
        if (actionText != null) {
            BasicText(
                text = actionText,
                modifier = Modifier
                    .padding(top = config.actionTopMargin)
                    .expandTextActionClickable(
                        actionLabel = state.actionLabel ?: actionText,
                        onClick = onToggle
                    ),
                style = style.copy(color = config.actionColor)
            )
        }
    }
}

// Only taps that land on the action range of the laid-out text trigger the click.
private fun Modifier.expandTextClickable(
    actionRange: IntRange?,
    actionLabel: String?,
    textLayoutResult: () -> TextLayoutResult?,
    onClick: () -> Unit
): Modifier {
    // Without both a range and a label, no gesture or semantics is attached, so text that fits is
    // not clickable.
    return if (actionRange != null && actionLabel != null) {
        this
            .pointerInput(actionRange, onClick) {
                detectTapGestures { offset ->
                    if (isActionTextTapped(textLayoutResult(), offset, actionRange)) {
                        onClick()
                    }
                }
            }
            .semantics {
                // Exposes the toggle as a labelled accessibility click; returning true reports it
                // as handled.
                onClick(actionLabel) {
                    onClick()
                    true
                }
            }
    } else {
        this
    }
}

private fun isActionTextTapped(textLayoutResult: TextLayoutResult?, offset: Offset, actionRange: IntRange): Boolean {
    if (textLayoutResult != null) {
        // The tap position is mapped to a character offset in the laid-out text; offsets inside
        // actionRange count, and so does a tap within the box of the last label character.
        val target = textLayoutResult.getOffsetForPosition(offset)
        if (target in actionRange) {
            return true
        }
        // A tap on the right half of the last label character maps to the offset after it, e.g. a
        // range ending at 44 with a returned offset of 45; it counts only if the tap is inside
        // that character's bounding box.
        if (target - 1 == actionRange.last &&
            textLayoutResult.getBoundingBox(target - 1).contains(offset)
        ) {
            return true
        }
    }
    return false
}

/**
 * The whole label text is the tap target, so no range check is needed.
 */
private fun Modifier.expandTextActionClickable(actionLabel: String, onClick: () -> Unit): Modifier {
    return this
        .pointerInput(actionLabel, onClick) {
            detectTapGestures { onClick() }
        }
        .semantics {
            onClick(actionLabel) {
                onClick()
                true
            }
        }
}

/**
 * Shows the single and doubled text in both action styles, collapsed and initially expanded, each
 * with 24 dp horizontal padding.
 */
@WhispersPreview
@Composable
private fun RRExpandTextPreview() {
    val longText = "这是一个用于展示展开收起能力的长文本。超过指定行数后，末尾会展示展开文案，点击后展示完整内容并在末尾展示收起文案。"
    WhispersTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            RRExpandText(
                text = longText,
                modifier = Modifier.padding(horizontal = 24.dp),
                maxLines = 3
            )
            RRExpandText(
                text = "$longText $longText",
                modifier = Modifier.padding(horizontal = 24.dp),
                maxLines = 3
            )
            RRExpandText(
                text = "$longText $longText",
                modifier = Modifier.padding(horizontal = 24.dp),
                maxLines = 3,
                initialExpanded = true
            )
            RRExpandText(
                text = "$longText $longText",
                modifier = Modifier.padding(horizontal = 24.dp),
                maxLines = 3,
                actionStyle = RRExpandTextActionStyle.BelowLine
            )
            RRExpandText(
                text = "$longText $longText",
                modifier = Modifier.padding(horizontal = 24.dp),
                maxLines = 3,
                initialExpanded = true,
                actionStyle = RRExpandTextActionStyle.BelowLine
            )
        }
    }
}
