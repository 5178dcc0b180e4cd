package com.dordarex.whisperschina.widget.video

/**
 * PlayConfig carries this scene along with the mute and button flags.
 */
enum class PlayScene {
    NORMAL, // 普通-列表
    FULL // 全屏
}
