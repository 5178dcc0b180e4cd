/*
 * Material 3 shape scale with 4 dp corners for small and medium components and 8 dp for large
 * ones.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val RRShapes =
    Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(8.dp)
    )
