package com.dordarex.whisperschina.model.bean

/**
 * Description: 请求接口
 */
class NotificationSettingBean(var notificationType: String, var enabled: Boolean)
