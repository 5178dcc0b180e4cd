/*
 * Loads notification settings from the service, puts a local settings entry first, flattens
 * parents and their children into one list, and publishes it through configData. updateItemConfig
 * sends a single toggle, merges the server's reply back into configData, records an analytics
 * event for success and failure, and rolls the bean back on failure. Both calls run in
 * viewModelScope and report their results through optional callbacks.
 */
package com.dordarex.whisperschina.home.profile.settings.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.bean.NotificationConfigBean
import com.dordarex.whisperschina.network.request.UpdateNotificationConfigRequestBean
import com.dordarex.whisperschina.network.service.NotificationConfigService
import com.dordarex.whisperschina.store.PushAgentStore

import kotlinx.coroutines.launch

class NotificationConfigViewModel(
    private val service: NotificationConfigService
) : BaseViewModel() {

    /**
     * Holds the flattened display list; updateItemConfig changes these same bean objects and then
     * sets a new list around them.
     */
    val configData = MutableLiveData<List<NotificationConfigBean>>()

    // Flattens the list so each parent item is followed by its children.
    private fun getViewableConfig(list: List<NotificationConfigBean>): List<NotificationConfigBean> {
        val retList = ArrayList<NotificationConfigBean>()
        for (bean in list) {
            retList.add(bean)
            // Only one level is expanded. For example, [A with children a1, a2; B] becomes [A, a1,
            // a2, B].
            if (bean.fatherItem()) {
                bean.children?.let {
                    retList.addAll(it)
                }
            }
        }
        return retList
    }

    fun getConfigData(end: ((success: Boolean, message: String?) -> Unit)? = null) {
        viewModelScope.launch {
            val response = service.getConfigList()
            if (response.isSuccess()) {
                // The locally built notificationSetting entry always comes first, so it is present
                // even when the server returns no items.
                val list = ArrayList<NotificationConfigBean>().apply {
                    add(NotificationConfigBean(
                        "notificationSetting",
                        BaseApplication.get().getString(R.string.privacy_notify),
                        BaseApplication.get().getString(R.string.privacy_notify_content),
                        false,
                        null,
                    ))
                }
                val bean = response.data?.data
                if (bean.isNullOrEmpty().not()) {
                    list.addAll(bean!!)
                }
                // On failure configData keeps its previous value, and only end receives the error
                // message.
                configData.postValue(getViewableConfig(list))
                end?.invoke(true, null)
            } else {
                end?.invoke(false, response.errorMsg)
            }
        }
    }

    fun updateItemConfig(
        bean: NotificationConfigBean,
        enable: Boolean? = null,
        failed: ((message: String?) -> Unit)? = null
    ) {
        // With no explicit value, the new state is the inverse of isStatusOpen. The passed bean is
        // changed in place before the request is sent, and restored after a failed request's event.
        val previousEnabled = bean.enabled
        if (enable == null) {
            bean.enabled = bean.isStatusOpen().not()
        } else {
            bean.enabled = enable
        }
        viewModelScope.launch {
            val params = UpdateNotificationConfigRequestBean(
                bean.notificationType,
                bean.enabled,
                PushAgentStore.getAgentId()
            )
            val response = service.updateConfig(params)
            if (response.isSuccess()) {
                val updateBean = response.data?.data
                // A new list is built around the same bean objects so observers receive a fresh
                // list; assigning value directly relies on viewModelScope running on the main
                // thread.
                val list = ArrayList<NotificationConfigBean>()
                configData.value?.forEach {
                    // The state stored is the one in the server's reply, not the requested one,
                    // and every row with a matching type is updated.
                    if (it.notificationType == updateBean?.notificationType) {
                        it.enabled = updateBean?.enabled
                    }
                    list.add(it)
                }
                configData.value = list
            } else {
                failed?.invoke(response.errorMsg)
            }

            // This is read before the rollback below, so the event reports the requested state
            // even when the request failed.
            val operation = if (bean.isStatusOpen()) "Turn on" else "Turn off"
            CountLyCommonEventBuilder(
                "notification",
                "profile",
                "profile",
                "profile:notification management",
                "notification availability switched"
            )
                .setEventType(if (response.isSuccess()) "success" else "error")
                .addSegments("operation", operation)
                .addSegments("notificationType", bean.notificationType)
                .build()
                .record()
            // Restoring only after the event is recorded keeps the event on the attempted state;
            // on success the bean keeps its new value.
            if (!response.isSuccess()) {
                bean.enabled = previousEnabled
            }
        }
    }
}
