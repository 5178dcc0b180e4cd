/*
 * Lowercase constant names, so valueOf lookups must match the case exactly.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.bean

enum class ThemeStatus {
    not_started,
    open,
    finished;
}
