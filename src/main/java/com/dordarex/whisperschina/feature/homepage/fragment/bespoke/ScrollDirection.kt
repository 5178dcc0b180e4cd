/*
 * Lists scroll directions as up, down or none.
 */
package com.dordarex.whisperschina.feature.homepage.fragment.bespoke

enum class ScrollDirection {
    UP,
    DOWN,
    NONE
}
