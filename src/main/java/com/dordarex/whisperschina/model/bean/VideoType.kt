/*
 * Video categories; VideoRecord reports TUTORIAL unless a subclass overrides videoType.
 */
package com.dordarex.whisperschina.model.bean

enum class VideoType {
    TUTORIAL,
    POtD,
}
