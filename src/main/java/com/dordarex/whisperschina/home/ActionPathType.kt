package com.dordarex.whisperschina.home

/**
 * action_path对应的落地页
 */
enum class ActionPathType{
    PUSH, //推题落地页
    NOTIFICATION_CENTER, //消息中心
    CUSTOM, //自定义跳转路径

}
