/*
 * Names three thumb states, UP, DOWN and DEFAULT, as enum constants.
 */
package com.dordarex.whisperschina.feature.homepage.bean

enum class ThumbStatus {
    UP,
    DOWN,
    DEFAULT
}
