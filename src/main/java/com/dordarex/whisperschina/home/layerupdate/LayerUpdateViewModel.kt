/*
 * Loads the user's page-level layer and profile over the network and reports each outcome to the
 * UI as a LayerUpdateAction. The companion keeps the last known layer and three celebration flags
 * in shared preferences. getProfile stores the fetched profile and passes its layer to
 * setNewLayer. A stored "Prospect" followed by a new "Owners" raises all three flags, and the UI
 * later clears each flag once it has shown that celebration. cleanCelebrationCache removes the
 * layer and all three flags.
 */
package com.dordarex.whisperschina.home.layerupdate

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.model.bean.PagesLevelBean
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.UserInfoStore
import kotlinx.coroutines.launch

/**
 * 负责检查用户layer字段更新业务类
 */
class LayerUpdateViewModel(
    private val loginService: LoginService,
    private val userService: UserService
) : BaseViewModel() {

    /**
     * Returns before any request when UserInfoStore has no user info. Success needs both a
     * successful result and a PagesLevelBean payload, so a successful call with any other payload
     * is still reported as a failure with errorMsg.
     */
    fun checkLayer() {
        UserInfoStore.get().userInfo ?: return
        viewModelScope.launch {
            val result = loginService.queryPageLevelLayer()
            if (result.isSuccess && result.data?.data is PagesLevelBean) {
                sendUiAction(LayerUpdateAction.QueryLayerUpdateSuccess)
            } else {
                sendUiAction(LayerUpdateAction.QueryLayerUpdateFail(result.errorMsg))
            }
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            val result = userService.getProfileById()
            if (!result.isSuccess) {
                sendUiAction(LayerUpdateAction.QueryProfileFail(result.errorMsg))
                return@launch
            }
            // A payload that is not a Profile ends the coroutine without sending any action.
            val profile = result.data?.data as? Profile ?: return@launch
            ProfileStore.setProfile(profile)
            // A null layer skips layer tracking. needShowCelebration reads the persisted flag, so
            // the celebration action is sent again on every refresh until
            // clearStateShowCelebration runs.
            profile.layer?.let { newLayer ->
                setNewLayer(newLayer)
                if (needShowCelebration()) {
                    sendUiAction(LayerUpdateAction.LayerFromProspectsToOwnersUpdate)
                }
            }
            ProfileStore.setProfile(profile)
            // A rejected coin check logs the user out, and QueryProfileSuccess is never sent.
            if (profile.isCoinCheckRejected()) {
                BaseApplication.get().logout()
                return@launch
            }

            // refresh profile success
            sendUiAction(LayerUpdateAction.QueryProfileSuccess)
        }
    }

    companion object {
        private const val KEY_USER_LAYER = "user_layer"
        private const val KEY_SHOW_CELEBRATION = "need_show_celebration"
        private const val KEY_SHOW_CELEBRATION_DETAILS = "need_show_celebration_tip_in_detail"
        private const val KEY_SHOW_CELEBRATION_CHAT = "need_show_celebration_tip_in_chat"

        /**
         * Writes only when the layer changes, and raises the flags only for the exact change from
         * "Prospect" to "Owners". For example, stored "Prospect" with new "Owners" saves "Owners"
         * and sets the flags. Stored "" with new "Owners" only saves the layer. A second "Owners"
         * does nothing.
         */
        fun setNewLayer(newLayer: String) {
            val originLayer = SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                KEY_USER_LAYER,
                "",
                Companion::class.simpleName
            ) as? String
            if (originLayer != newLayer) {
                SharedPreferenceUtil.setParam(
                    BaseApplication.get(),
                    KEY_USER_LAYER,
                    newLayer,
                    Companion::class.simpleName
                )
                if (originLayer == "Prospect" && newLayer == "Owners") {
                    setLayerUpdateFromProspectToOwners()
                }
            }
        }

        /**
         * The as? cast gives null whenever the stored value is not a String.
         */
        fun getLayer(): String? = SharedPreferenceUtil.getParam(
            BaseApplication.get(),
            KEY_USER_LAYER,
            "",
            Companion::class.simpleName
        ) as? String

        private fun clearLayer() = SharedPreferenceUtil.remove(
            BaseApplication.get(),
            KEY_USER_LAYER,
            Companion::class.simpleName
        )

        fun needShowCelebration(): Boolean =
            SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION,
                false,
                Companion::class.simpleName
            ) as? Boolean ?: false

        fun clearStateShowCelebration() {
            SharedPreferenceUtil.remove(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION,
                Companion::class.simpleName
            )
        }

        /**
         * Unlike the other two flags, this one is read from a file and key chosen by
         * UserInfoStore's user_sp_file and gcId. Setting, reading and clearing it must therefore
         * happen while the same user values are in place.
         */
        fun needShowCelebrationTipInDetail(): Boolean =
            SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION_DETAILS,
                false,
                UserInfoStore.get().user_sp_file,
                UserInfoStore.get().gcId,
            ) as? Boolean ?: false

        fun clearStateShowCelebrationInDetail() {
            SharedPreferenceUtil.remove(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION_DETAILS,
                UserInfoStore.get().user_sp_file,
                UserInfoStore.get().gcId,
            )
        }

        fun needShowCelebrationTipInChat(): Boolean =
            SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION_CHAT,
                false,
                Companion::class.simpleName
            ) as? Boolean ?: false

        fun clearStateShowCelebrationInChat() {
            SharedPreferenceUtil.remove(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION_CHAT,
                Companion::class.simpleName
            )
        }

        /**
         * Raises all three flags together. The detail flag goes to the UserInfoStore-scoped
         * location, and the other two go to the companion's file.
         */
        fun setLayerUpdateFromProspectToOwners() {
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION,
                true,
                Companion::class.simpleName
            )
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION_DETAILS,
                true,
                UserInfoStore.get().user_sp_file,
                UserInfoStore.get().gcId,
            )
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                KEY_SHOW_CELEBRATION_CHAT,
                true,
                Companion::class.simpleName
            )
        }

        /**
         * Clearing the layer as well means the next setNewLayer finds no "Prospect" to compare
         * with, so it cannot raise the flags.
         */
        fun cleanCelebrationCache() {
            clearLayer()
            clearStateShowCelebration()
            clearStateShowCelebrationInDetail()
            clearStateShowCelebrationInChat()
        }

        /**
         * The comparison is exact and case-sensitive. A missing or non-String value gives false.
         */
        fun layerIsProspect(): Boolean =
            (SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                KEY_USER_LAYER,
                "",
                Companion::class.simpleName
            ) as? String)?.let {
                it == "Prospect"
            } ?: false
    }

    /**
     * Events that checkLayer and getProfile send through sendUiAction. The two failure cases carry
     * the result's errorMsg.
     */
    sealed class LayerUpdateAction : UiAction {
        object QueryLayerUpdateSuccess : LayerUpdateAction()
        data class QueryLayerUpdateFail(val error: String) : LayerUpdateAction()
        data class QueryProfileFail(val error: String) : LayerUpdateAction()
        object QueryProfileSuccess : LayerUpdateAction()
        object LayerFromProspectsToOwnersUpdate : LayerUpdateAction()
    }
}
