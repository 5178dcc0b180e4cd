package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

/**
 * 车主调查推荐 事件 (MVI Intent)
 *
 * 页面内交互事件的类型定义。
 */
sealed class OwnerSurveyRecommendationEvent {

    // ============ 页面生命周期 ============

    /** 页面加载 */
    data object OnPageLoaded : OwnerSurveyRecommendationEvent()

    // ============ 地区选择 ============

    /** 点击地区输入框 */
    data object OnRegionFieldClicked : OwnerSurveyRecommendationEvent()
    /** 地区选择确认 */
    data class OnRegionConfirmed(
        val provinceCode: String, val cityCode: String,
        val province: String, val city: String
    ) : OwnerSurveyRecommendationEvent()
    /** 地区选择对话框显隐切换 */
    data class OnRegionDialogVisibilityChanged(val visible: Boolean) : OwnerSurveyRecommendationEvent()

    // ============ 标签选择 ============

    /** 点击标签 */
    data class OnTagSelected(val tagId: Int) : OwnerSurveyRecommendationEvent()

    // ============ 表单输入 ============

    /** 获益描述文本变更 */
    data class OnBenefitDescriptionChanged(val benefitDescription: String) : OwnerSurveyRecommendationEvent()
    /** 推荐理由文本变更 */
    data class OnNominationReasonChanged(val nominationReason: String) : OwnerSurveyRecommendationEvent()

    // ============ 图片操作 ============

    /** 点击添加图片 */
    data object OnAddImageClicked : OwnerSurveyRecommendationEvent()
    /** 图片选中，携带图片路径 */
    data class OnImageSelected(val imagePath: String) : OwnerSurveyRecommendationEvent()
    /** 移除图片 */
    data class OnImageRemoved(val index: Int) : OwnerSurveyRecommendationEvent()
    /** 点击图片预览 */
    data class OnImagePreviewClicked(val index: Int) : OwnerSurveyRecommendationEvent()
    /** 关闭图片预览 */
    data object OnImagePreviewDismissed : OwnerSurveyRecommendationEvent()

    // ============ 提交 ============

    /** 提交调研 */
    data object OnSubmitClicked : OwnerSurveyRecommendationEvent()
    /** 提交成功后点击返回 */
    data object OnSubmitSuccessBackClicked : OwnerSurveyRecommendationEvent()
    /** 提交成功弹窗显隐切换 */
    data class OnSubmitSuccessDialogVisibilityChanged(val visible: Boolean) : OwnerSurveyRecommendationEvent()

    // ============ 缓存草稿 ============

    /** 缓存草稿弹窗：继续编辑 */
    data object OnCachedDraftContinueEditingClicked : OwnerSurveyRecommendationEvent()
    /** 缓存草稿弹窗：重新开始 */
    data object OnCachedDraftRestartClicked : OwnerSurveyRecommendationEvent()
    /** 缓存草稿弹窗显隐切换 */
    data class OnCachedDraftDialogVisibilityChanged(val visible: Boolean) : OwnerSurveyRecommendationEvent()

    // ============ 离开确认 ============

    /** 未保存更改弹窗：继续编辑 */
    data object OnUnsavedChangesContinueEditingClicked : OwnerSurveyRecommendationEvent()
    /** 未保存更改弹窗：退出 */
    data object OnUnsavedChangesExitClicked : OwnerSurveyRecommendationEvent()
    /** 未保存更改弹窗显隐切换 */
    data class OnUnsavedChangesDialogVisibilityChanged(val visible: Boolean) : OwnerSurveyRecommendationEvent()

    // ============ 导航 ============

    /** 点击历史 */
    data object OnHistoryClicked : OwnerSurveyRecommendationEvent()
    /** 点击返回 */
    data object OnBackClicked : OwnerSurveyRecommendationEvent()
    /** 分类选择对话框显隐切换 */
    data class OnCategoryDialogVisibilityChanged(val visible: Boolean) : OwnerSurveyRecommendationEvent()
    /** 重试 */
    data object OnRetryClicked : OwnerSurveyRecommendationEvent()
    /** 点击查看详情 */
    data object OnViewDetailClicked : OwnerSurveyRecommendationEvent()
}
