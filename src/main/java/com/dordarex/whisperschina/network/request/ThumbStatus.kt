/*
 * Lists the three thumb states that ThumbRequest sends alongside a vid.
 */
package com.dordarex.whisperschina.network.request

/**
 * 点赞/踩状态。
 * UP=点赞，DOWN=点踩，DEFAULT=默认状态。
 */
enum class ThumbStatus {
    UP, DOWN, DEFAULT
}
