/*
 * Kinds of floating message on the detail screen; None hides it.
 */
package com.dordarex.whisperschina.home.homepage.h5

/**
 * 浮动消息类型
 *
 */
enum class FloatMessageType {
    None,
    LayerUpdateCelebration,
    LayerNotOwner
}
