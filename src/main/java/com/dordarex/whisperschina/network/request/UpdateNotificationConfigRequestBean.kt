/*
 * Carries a notification type, an enabled flag and an agent id, each nullable.
 */
package com.dordarex.whisperschina.network.request

data class UpdateNotificationConfigRequestBean(val notificationType: String?, val enabled: Boolean?, val agentId: String?)
