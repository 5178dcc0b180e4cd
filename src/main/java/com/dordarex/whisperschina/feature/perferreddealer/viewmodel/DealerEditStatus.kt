/*
 * Defines three edit display states for a dealer entry: hide, normal and highlight.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

enum class DealerEditStatus {
    HIDE,
    NORMAL,
    HIGHLIGHT,
}
