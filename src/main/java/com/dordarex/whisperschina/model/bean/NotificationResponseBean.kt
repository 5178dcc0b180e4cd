/*
 * Carries a device's push registration record as plain strings, with its per-type notification
 * switches held in pushNotificationSettings as NotificationSettingBean entries; it has no behavior
 * of its own.
 */
package com.dordarex.whisperschina.model.bean

class NotificationResponseBean(
    var agentId: String,
    var platform: String,
    var brand: String,
    var appId: String,
    var pushHandle: String,
    var sessionState: String,
    var userAgent: String,
    var acceptLanguage: String,
    var rainWarningSetting: String,
    var locationAccessSetting: String,
    var toggle: String,
    var customerCountry: String,
    var region: String,
    var timeZone: String,
    var pushNotificationSettings: List<NotificationSettingBean>,
    var position: String,
    var lastModifiedDate: String,
)
