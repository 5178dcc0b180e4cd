package com.dordarex.whisperschina.uikit.compose.textfield

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a component twice, in night and in day mode.
 */
@Preview(name = "Night", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Day", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class RRNightDayPreview
