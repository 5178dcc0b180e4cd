/*
 * Each value's integer is decoded by GlidePlaceholderDrawable, whose last digit selects the
 * position.
 */
package com.dordarex.whisperschina.core.base.glide

enum class PlaceholderType(val value: Int) {
    TypeCenterMin(0),
    TypeCenterMax(1),
    TypeUpMin(2),
    TypeUpMax(3),
    TypeDownMax(4),
    TypeCenterMaxWithoutShadow(11),
    TypeCenterMin_32(5)
}
