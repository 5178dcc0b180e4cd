/*
 * Declares the chat feature's outward hooks, each given the hosting Fragment: opening order detail
 * by string id, opening content detail by numeric id, and a picture selector whose limit tips and
 * chosen LocalMedia come back through the two listeners.
 */
package com.dordarex.whisperschina.feature.chat

import android.content.Context
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener

interface ChatModuleInterface {
    /**
     * 跳转到订单详情页
     * */
    fun pushToOrderDetail(orderId: String, fragment: Fragment)

    /**
     * 跳转到内容详情页
     * */
    fun pushToContentDetail(contentId: Long, fragment: Fragment)

    /**
     * 选图
     * */
    fun showChatPictureSelector(
        context: Context,
        fragment: Fragment,
        selectLimitTipsListener: OnSelectLimitTipsListener,
        resultCallbackListener: OnResultCallbackListener<LocalMedia>
    )

}
