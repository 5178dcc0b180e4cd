package com.dordarex.whisperschina.uikit.compose.toast

/**
 * Semantic style describing the desired visual treatment for a toast.
 *
 * ## Styles
 * - [Black] – Default style.
 * - [Primary] – Primary style.
 */
sealed interface RRToastStyle {
    /**
     * Default style for both show overloads.
     */
    data object Black : RRToastStyle
    data object Primary : RRToastStyle
}
