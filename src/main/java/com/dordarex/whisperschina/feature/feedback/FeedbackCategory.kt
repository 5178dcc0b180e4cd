/*
 * Two feedback categories, spelled like the category strings FeedbackCountLy records.
 */
package com.dordarex.whisperschina.feature.feedback

//意见分类
enum class FeedbackCategory {
    general, campaign
}
