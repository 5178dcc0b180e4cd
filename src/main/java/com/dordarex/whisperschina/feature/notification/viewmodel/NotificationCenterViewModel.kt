/*
 * Loads notification categories and a one-time upgrade-dialog flag in parallel, then maps the
 * categories into list item UI states that are published through LiveData.
 * queryNotificationCategories runs both loads as async children and waits for both. Only then does
 * categoriesToStatus read the shared _categories field, and only then is the dialog flag checked.
 * Toasts and the upgrade dialog go out as UiActions via sendUiAction. clearAllMessage marks
 * everything read and, on success, reloads with the loading indicator shown; viewResumeRequest
 * reloads, showing loading only when no list has been posted yet.
 */
package com.dordarex.whisperschina.feature.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.feature.notification.INotificationModuleInterface
import com.dordarex.whisperschina.feature.notification.util.message
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.repository.notification.INotificationRespository
import com.dordarex.whisperschina.service.notification.model.MessageCategory
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryBean

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import unnamed.DrawableIds6
import unnamed.StringIds
import androidx.lifecycle.MutableLiveData

class NotificationCenterViewModel(
    private val notificationRepository: INotificationRespository,
    private val moduleInterface: INotificationModuleInterface
) : BaseViewModel() {

    companion object {
        /**
         * The when is used as an expression with no else branch, so it must cover every
         * MessageCategory constant; a new constant will not compile until it gets an icon here.
         */
        fun getMessageCategoryIconResId(category: MessageCategory): Int {
            return when (category) {
                MessageCategory.activity -> DrawableIds6.message_category_event
                MessageCategory.articles -> DrawableIds6.message_category_article
                MessageCategory.vehicle -> DrawableIds6.message_category_vehicle
                MessageCategory.concierge -> DrawableIds6.message_category_concierge
                MessageCategory.order -> DrawableIds6.message_category_order
                MessageCategory.system -> DrawableIds6.message_category_system
            }
        }
    }

    sealed class MessageCenterAction: UiAction {
        data class MessageCenterShowToastRes(val resId: Int) : MessageCenterAction()
        data object ShowUpgradeDialog : MessageCenterAction()
    }

    private var _showUpgradeDialog = false
    /**
     * Written by queryCategories inside an async child and read only after awaitAll; it becomes
     * empty when the request fails or returns no data.
     */
    private var _categories = emptyList<NotificationCategoryBean>()

    private val _uiState = MutableLiveData<List<NotificationCategoryItemUiState>>()
    val uiState: LiveData<List<NotificationCategoryItemUiState>> get() = _uiState

    val showLoading = MutableLiveData<Boolean>(false)
    val hasNewMessage = MutableLiveData<Boolean>(false)

    /**
     * Turns a count into badge text, for example 0 gives null (no badge), 5 gives "5" and 150
     * gives "99+".
     */
    private fun badgeVisible(badge: Int): String? {
        return when {
            badge == 0 -> null
            badge in 1..99 -> badge.toString()
            else -> "99+"
        }
    }

    /**
     * Builds one item per category, falling back to the system icon when the icon is null and to a
     * badge count of 0 when the badge is null.
     */
    private fun categoriesToStatus() {
        val subscribeAddOnEnabled = moduleInterface.needShowCelebrationTipInChat()
        val list = _categories.map { bean ->
            NotificationCategoryItemUiState(
                category = bean.icon,
                categoryId = bean.categoryId,
                title = bean.categoryName,
                content = bean.message(),
                iconRes = getMessageCategoryIconResId(bean.icon ?: MessageCategory.system),
                badge = badgeVisible(bean.badge ?: 0),
                lastMessageDateTime = bean.createdOn
            ).also {
                if (bean.message() == null) {
                    it.contentEnable = false
                    it.contentResId = StringIds.notification_category_empty
                }
                // This runs after the empty-message check, so an enabled concierge category with
                // no message still shows the celebration text as enabled content.
                if (bean.icon == MessageCategory.concierge && bean.enable == true && subscribeAddOnEnabled
                ) {
                    it.contentResId = StringIds.notification_category_concierge_celebration
                    it.contentEnable = true
                }
            }
        }
        _uiState.postValue(list)
        // True when at least one item has a non-null badge, which means at least one category has
        // a non-zero count.
        hasNewMessage.postValue(
            list.mapNotNull { it.badge }.isNotEmpty()
        )
    }

    // The dialog is offered only once per user; the flag is stored after a successful history check.
    private suspend fun checkNeedShowUpgradeDialog(
    ): Boolean {
        // Without an application context it returns false before reading preferences or calling
        // the repository.
        val context = WhispersApplication.appContext ?: return false
        val preferenceFileName = moduleInterface.getUserSharedPreferenceFileName()
        if (SharedPreferenceUtil.getBooleanParam(
                context,
                "has_show_notification_upgrade_dialog",
                preferenceFileName
            ) == true
        ) {
            return false
        }
        val result = notificationRepository.hasHistoryNotification()
        if (!result.isSuccess) {
            return false
        }
        // A successful response with null data yields false but still stores the flag, so the
        // check is not repeated for this preference file; a failed request stores nothing and the
        // next load asks again.
        return (result.data?.data?.result ?: false).also {
            SharedPreferenceUtil.setParam(
                context,
                "has_show_notification_upgrade_dialog",
                true,
                preferenceFileName
            )
        }
    }

    private suspend fun queryCategories() {
        val result = notificationRepository.queryCategories()
        _categories = if (result.isSuccess) {
            result.data?.data ?: emptyList()
        } else {
            emptyList()
        }
    }

    fun clearAllMessage() {
        viewModelScope.launch {
            showLoading.postValue(true)
            val result = notificationRepository.notificationReadALl()
            if (!result.isSuccess) {
                sendUiAction(
                    MessageCenterAction.MessageCenterShowToastRes(StringIds.notification_read_all_fail)
                )
            } else {
                sendUiAction(
                    MessageCenterAction.MessageCenterShowToastRes(StringIds.notification_read_all_success)
                )
                // On success this reload launches its own coroutine and clears showLoading when it
                // finishes.
                queryNotificationCategories(true)
            }
            // On success the reload hides the loading indicator itself.
            if (!result.isSuccess) showLoading.postValue(false)
        }
    }

    fun queryNotificationCategories(enableLoading: Boolean = false, retry: Boolean = false) {
        viewModelScope.launch {
            if (enableLoading) showLoading.postValue(true)
            // The two requests write different fields, so they can run concurrently in either
            // order.
            val deferred = listOf(
                async { queryCategories() },
                async { _showUpgradeDialog = checkNeedShowUpgradeDialog() }
            )
            deferred.awaitAll()
            // Must follow awaitAll; otherwise items would be built from the previous _categories.
            categoriesToStatus()
            showLoading.postValue(false)
            if (_showUpgradeDialog) {
                sendUiAction(MessageCenterAction.ShowUpgradeDialog)
            }
            // A successful but empty category list also triggers this toast, because both cases
            // leave _categories empty.
            if (retry && _categories.isEmpty()) {
                sendUiAction(
                    MessageCenterAction.MessageCenterShowToastRes(StringIds.notification_list_request_fail)
                )
            }
        }
    }

    fun viewResumeRequest() {
        // The loading indicator is shown only while no list has been posted yet, which covers the
        // first resume.
        queryNotificationCategories(_uiState.value.isNullOrEmpty())
    }
}
