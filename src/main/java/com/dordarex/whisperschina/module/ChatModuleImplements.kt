/*
 * Implements ChatModuleInterface for the chat feature. Two methods navigate from the given
 * fragment to the content detail and order detail screens. A third opens a configured image picker
 * for chat attachments. Picker results and limit tips go only to the listeners the caller passes
 * in, and the class keeps no state.
 */
package com.dordarex.whisperschina.module

import android.content.Context

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.common.glide.GlideEngine
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.feature.chat.ChatModuleInterface
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.home.chat.MeOnInjectLayoutResourceListener
import com.dordarex.whisperschina.home.chat.util.GalleryStyleUtil
import com.dordarex.whisperschina.home.garage.picture.TiffFilterListener

import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import unnamed.ViewIds

class ChatModuleImplements : ChatModuleInterface {
    override fun pushToContentDetail(contentId: Long, fragment: Fragment) {
        // The arguments come from ContentCountLy, tagged with conciergeChatConversation as the
        // source.
        fragment.findNavController().navigateSafe(
            ViewIds.nav_concierge_detail,
            ContentCountLy.toContentDetailParams("conciergeChatConversation", contentId),
        )
    }

    override fun pushToOrderDetail(orderId: String, fragment: Fragment) {
        // fromOrderConfirm is always false when the order detail is opened from here.
        fragment.findNavController().navigateSafe(
            ViewIds.nav_order_detail,
            bundleOf("orderId" to orderId, "fromOrderConfirm" to false),
        )
    }

    override fun showChatPictureSelector(
        context: Context,
        fragment: Fragment,
        selectLimitTipsListener: OnSelectLimitTipsListener,
        resultCallbackListener: OnResultCallbackListener<LocalMedia>,
    ) {
        // The selector style is built from the given context.
        val style = GalleryStyleUtil.getChatSelectorStyle(context)
        // Sets up an images-only gallery with no camera entry, no GIFs and at most 9 picks. Fast
        // sliding selection is on, queries go through TiffFilterListener, and the null cast picks
        // the CropFileEngine overload of setCropEngine, so no crop engine is set.
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(style)
            .setCropEngine(null as CropFileEngine?)
            .setMaxSelectNum(9)
            .setSelectLimitTipsListener(selectLimitTipsListener)
            .setInjectLayoutResourceListener(MeOnInjectLayoutResourceListener())
            .isDisplayCamera(false)
            .isGif(false)
            .isFastSlidingSelect(true)
            .setQueryFilterListener(TiffFilterListener())
            .forResult(resultCallbackListener)
    }
}
