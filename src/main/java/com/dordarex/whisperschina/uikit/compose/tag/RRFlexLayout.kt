/*
 * Wraps its children into rows like a flow layout. Each child is measured and added to the current
 * row while it fits the maximum width; otherwise it starts a new row, up to maxRows rows. Finished
 * rows become RRFlexRow values, and their heights plus the vertical gaps give the layout height,
 * while the width is always the parent's maximum. When placing, each row goes to
 * RRFlexArrangement, and the top offset then moves down by that row's height plus the gap.
 */
package com.dordarex.whisperschina.uikit.compose.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

@Composable
fun RRFlexLayout(
    modifier: Modifier = Modifier,
    horizonSpace: Dp = 8.dp,
    verticalSpace: Dp = 8.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    maxRows: Int = Int.MAX_VALUE,
    content: @Composable () -> Unit,
) {
    val measurePolicy =
        remember(horizonSpace, verticalSpace, maxRows, horizontalArrangement, verticalArrangement) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ) = constraints.run {
                    // Minimum sizes drop to zero so children may be smaller than the parent's
                    // minimum, but never larger than its maximum.
                    val childConstraints =
                        Constraints(
                            minHeight = 0,
                            maxHeight = maxHeight,
                            minWidth = 0,
                            maxWidth = maxWidth
                        )

                    // Converted with the measure scope's density and truncated to whole pixels;
                    // these shadow the Dp parameters of the same names.
                    val horizontalSpace = horizonSpace.toPx().toInt()
                    val verticalSpace = verticalSpace.toPx().toInt()
                    val maxLayoutWidth = constraints.maxWidth
                    val realFlotRows = ArrayList<RRFlexRow>()
                    var childRows = 0
                    var layoutWidth = 0
                    var layoutHeight = 0
                    var rowWidth = 0
                    var rowHeight = 0
                    var columnItems = ArrayList<Placeable>()
                    for (item in measurables) {
                        val childItemMeasure = item.measure(childConstraints)
                        // layoutWidth carries one horizontal gap after every item already in the
                        // row. With maxWidth 100, space 8 and items 40 wide, the second item fits
                        // at 48 + 40 = 88, but the third wraps at 96 + 40 = 136.
                        val calculateNewWidth = childItemMeasure.width + layoutWidth > maxLayoutWidth
                        if (calculateNewWidth) {
                            // An item wider than the whole layout that arrives on an empty row is
                            // not wrapped and stays alone on that row.
                            if (columnItems.isNotEmpty()) {
                                realFlotRows.add(
                                    RRFlexRow(
                                        rowWidth,
                                        rowHeight,
                                        columnItems
                                    )
                                )
                                // 创建新行
                                childRows++
                                layoutHeight += (verticalSpace + rowHeight)
                                // Once the row limit is reached, the gap just added is removed
                                // because nothing follows it, and the overflowing item is dropped
                                // along with all later ones.
                                if (childRows >= maxRows) {
                                    layoutHeight -= verticalSpace
                                    break
                                }
                                columnItems = ArrayList()
                                rowWidth = 0
                                rowHeight = 0
                                layoutWidth = 0
                            }
                        }
                        // Reached only when maxRows is zero or below; the loop then stops at the
                        // first item and the layout height stays 0.
                        if (childRows >= maxRows) {
                            break
                        }
                        columnItems.add(childItemMeasure)
                        rowHeight = max(rowHeight, childItemMeasure.height)
                        layoutWidth += childItemMeasure.width + horizontalSpace
                        rowWidth += childItemMeasure.width
                    }
                    // The open row is kept only if the limit was not hit, and it adds no trailing
                    // gap: two rows of height 20 with space 8 give 20 + 8 + 20 = 48.
                    if (columnItems.isNotEmpty() && childRows < maxRows) {
                        realFlotRows.add(
                            RRFlexRow(
                                rowWidth,
                                rowHeight,
                                columnItems
                            )
                        )
                        layoutHeight += rowHeight // 最后一行
                    }
                    layout(width = maxLayoutWidth, height = layoutHeight) {
                        var currentTop = 0
                        realFlotRows.forEachIndexed { _, flexRow ->
                            RRFlexArrangement(
                                flexRow,
                                currentTop,
                                horizontalSpace,
                                maxLayoutWidth,
                                horizontalArrangement,
                                verticalArrangement
                            ) { x, y ->
                                place(x, y)
                            }.flexElement()
                            currentTop += verticalSpace + flexRow.rowHeight
                        }
                    }
                }

            }
        }

    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = measurePolicy
    )
}

@Preview
@Composable
fun RRFlexLayout_Preview() {
    RRFlexLayout(
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.Bottom
    ) {
        repeat(10) {
            val text = "${it}@{hello introduce ${repeat(it){_ ->
                "a"
            }}}"
            Box(
                Modifier
                    .background(Color.Red)
                    .height((10 + it).dp)
            ) {
                Text(text = text)
            }

        }
    }
}
