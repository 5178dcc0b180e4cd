/*
 * Loads a bespoke gallery's detail and turns it into the content detail model that the H5 detail
 * screen already shows. getBespokeGalleryDetail first sends a loading action, then queries the
 * service in viewModelScope. On success it stores the converted detail in contentDetail and sends
 * a success action. An inactive-content business error sends an empty action, and every other
 * failure goes to errorAction. errorAction sets content existence from whether a detail is already
 * loaded, so an earlier success keeps its content while the error is still reported.
 */
package com.dordarex.whisperschina.bespoke

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryDetailBean
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.home.homepage.h5.ContentH5DetailViewModel
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.network.service.CatContentListService
import kotlinx.coroutines.launch

class BespokeGalleryDetailViewModel(
    private val bespokeService: IRRHomePageService,
    service: CatContentListService
) : ContentH5DetailViewModel(service) {

    sealed class BespokeGalleryDetailUiAction : UiAction {
        data class BespokeGalleryDetailError(val exception: Exception?, val message: String) :
            BespokeGalleryDetailUiAction()
    }

    /**
     * The empty body keeps the inherited initDetail from loading anything, so this view model gets
     * its detail only through getBespokeGalleryDetail.
     */
    override fun initDetail() {
    }

    private suspend fun errorAction(exception: Exception?, message: String) {
        // If a detail was loaded before, content still counts as existing. Only an error with
        // nothing loaded marks the content as absent.
        updateContentExists(contentDetail.value != null)
        sendUiAction(BespokeGalleryDetailUiAction.BespokeGalleryDetailError(exception, message))
    }

    /**
     * A null contentId stays null. Sharing is enabled only when galleryShareEnabled is exactly
     * true, so null disables it.
     */
    private fun galleryConvertToContentDetail(galleryDetailBean: BespokeGalleryDetailBean): ContentH5DetailBean {
        return ContentH5DetailBean(
            galleryDetailBean.contentId?.toLong(),
            galleryDetailBean.galleryDetailTitle,
            null,
            null,
            "",
            null,
            null,
            galleryDetailBean.galleryHtmlUrl,
            null,
            null,
            galleryDetailBean.galleryShareDescription,
            galleryDetailBean.galleryShareHtmlUrl,
            galleryDetailBean.galleryShareEnabled == true,
            galleryDetailBean.galleryShareThumbUrl
        )
    }

    fun getBespokeGalleryDetail(galleryId: Int?) {
        // A null id returns at once and sends no UI action, not even loading.
        galleryId ?: return
        viewModelScope.launch {
            sendUiAction(ContentH5DetailAction.ContentDetailLoading)
            val response = bespokeService.queryGalleryDetail(galleryId)
            if (response.isSuccess()) {
                val data = response.data?.data
                if (data != null) {
                    contentDetail.value = galleryConvertToContentDetail(data)
                    updateContentExists(true)
                    sendUiAction(ContentH5DetailAction.ContentDetailSuccess)
                } else {
                    errorAction(response.exception, response.errorMsg)
                }
            } else {
                // Inactive content is shown as empty rather than as an error
                if (response.isWhispersBusinessError() && response.messageKey == "content_inactive") {
                    sendUiAction(ContentH5DetailAction.ContentDetailEmpty)
                } else {
                    errorAction(response.exception, response.errorMsg)
                }
            }
        }
    }

}
