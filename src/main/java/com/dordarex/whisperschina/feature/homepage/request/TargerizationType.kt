/*
 * Two enum constants, referenced by the type field of QueryTargerizationContentRequest.
 */
package com.dordarex.whisperschina.feature.homepage.request

enum class TargerizationType {
    POPUP, // 弹窗样式
    TOAST, // Toast样式
}
