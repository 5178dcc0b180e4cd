/*
 * Provides ready-made content lambdas of type ColumnScope.(SheetState) -> Unit: two that emit
 * nothing, and one that lists themed text rows. Each is a composable getter, so a lambda is built
 * each time it is read.
 */
package com.dordarex.whisperschina.uikit.compose.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

/**
 * Names and ignores the SheetState parameter, behaving the same as emptySheetContent.
 */
val emptyLambdaContent: @Composable ColumnScope.(SheetState) -> Unit
    @Composable get() = { _ -> }

val emptySheetContent: @Composable ColumnScope.(SheetState) -> Unit
    @Composable get() = {}

val bottomSheetTextList: @Composable ColumnScope.(SheetState) -> Unit
    @Composable get() = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // it runs from 0 to 4, giving labels "Bottom Sheet Content 0" through "Bottom Sheet
            // Content 4", each with 8dp padding above and below.
            repeat(5) {
                Text(
                    text = "Bottom Sheet Content $it",
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = WhispersTheme.colors.white,
                    style = WhispersTheme.typography.btn1Regular
                )
            }
        }
    }
