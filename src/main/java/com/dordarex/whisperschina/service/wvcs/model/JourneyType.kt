/*
 * Four journey content kinds: VIDEO, IMAGE, COMING_SOON and CONTENT.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class JourneyType {
    VIDEO,
    IMAGE,
    COMING_SOON,
    CONTENT,
}
