/*
 * Adapts the shared content-detail view model to concierge items. It fixes the recommendation type
 * to "concierge", turns on the service-provider section and the bottom CTA, and loads details by
 * id from ConciergeService. The other two services are passed on to the parent.
 */
package com.dordarex.whisperschina.home.concierge.detail

import com.dordarex.whisperschina.home.homepage.detail.ContentDetailViewModel
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.network.service.ConciergeService
import com.dordarex.whisperschina.service.wccs.IWCCSService

class ConciergeDetailViewModel(
    private val conciergeService: ConciergeService,
    contentService: CatContentListService,
    wccsService: IWCCSService,
) : ContentDetailViewModel(contentService, wccsService) {
    @Suppress("ReturnCount")
    override fun recommendType(): String {
        return "concierge"
    }

    override fun showServiceProvider(): Boolean {
        return true
    }

    override fun showBottomCTAButton(): Boolean {
        return true
    }

    /**
     * Returns the service's Resource unchanged, so success and error states are whatever
     * ConciergeService produces.
     */
    override suspend fun getContentDetailInternal(contentId: Long): Resource<CatContentBean> {
        return conciergeService.getContentDetail(contentId)
    }
}
