/*
 * Holds the relative endpoint paths for the home-page and Bespoke requests as string constants,
 * each documented with the bean type its response maps to. The paths carry no scheme or host.
 * Their service prefix and version segment differ between entries, since one uses another prefix
 * and others use v3 or v4, so each must be copied exactly when an endpoint is added or changed.
 */
package com.dordarex.whisperschina.feature.homepage.service

/**
 * Being internal, these paths are visible only inside this module, and the class serves only as a
 * holder for its companion's constants.
 */
internal class RequestUrls {
    /**
     * const val makes each path a compile-time constant, which allows its use in annotation
     * arguments.
     */
    companion object {

        /**
         * @return HomePageBean
         */
        const val QUERY_HOME_PAGE = "whispers-wcontentcs/api/v4/app/content/queryHomePage"

        /**
         * 获取已启用的活动
         * @return CampaignBean
         */
        const val QUERY_ENABLE_CAMPAIGN = "whispers-wccs/api/v1/app/campaign/getEnabledCampaign"

        /**
         * 获取 Bespoke 封面页
         * @return BespokeHomepageBean
         */
        const val QUERY_BESPOKE_HOME_PAGE = "whispers-wcontentcs/api/v1/app/bespoke/queryHomePage"

        /**
         * 查询小册子列表
         *
         * - brochureType 小册子类型
         *
         * @return List<BespokeBrochureBean>
         */
        const val QUERY_BESPOKE_BROCHURE_LIST = "whispers-wcontentcs/api/v1/app/bespoke/queryBespokeBrochureList"

        /**
         * 查询Gallery分组列表
         * @return List<BespokeGalleryTagGroupBean>
         */
        const val QUERY_BESPOKE_GALLERY_TAG_LIST = "whispers-wcontentcs/api/v1/app/bespoke/queryGalleryTag"

        /**
         * 查询Gallery详情
         * @return BespokeGalleryDetailBean
         */
        const val QUERY_BESPOKE_GALLERY_DETAIL = "whispers-wcontentcs/api/v1/app/bespoke/queryGalleryById"

        /**
         * 查询Gallery分页列表
         * @return BespokeGalleryListBean
         */
        const val QUERY_BESPOKE_GALLERY_LIST = "whispers-wcontentcs/api/v1/app/bespoke/queryGalleryListByTag"

        /**
         * 根据内容类型id获取分页数据
         * @return ContentListBean
         */
        const val QUERY_CONTENT_LIST = "whispers-wcontentcs/api/v1/app/content/queryContentListByContentType"

        /**
         * 首页获取单个定向内容接口
         * @return TargerizationContentBean
         */
        const val QUERY_TARGERIZATION_CONTENT = "whispers-wcontentcs/api/v3/app/content/queryTargetizationContent"

        /**
         * 点赞和点踩反馈接口
         */
        const val THUMB_FEEDBACK = "whispers-wcontentcs/api/v1/app/content/thumbHomepage"
    }
}
