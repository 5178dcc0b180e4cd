/*
 * Request flags: only RETRY shows an error toast, while SILENT_REFRESH neither shows loading nor
 * handles failure.
 */
package com.dordarex.whisperschina.feature.freebenefit

/**
 * 福利请求的调用方式。
 */
enum class BenefitRequestMode(
    // 是否需要显示loading
    val showLoading: Boolean,
    // 是否需要处理失败
    val handleFailure: Boolean,
    // 失败时是否提示toast
    val showErrorToast: Boolean,
) {
    INITIAL(showLoading = true, handleFailure = true, showErrorToast = false),
    RETRY(showLoading = true, handleFailure = true, showErrorToast = true),
    SILENT_REFRESH(showLoading = false, handleFailure = false, showErrorToast = false),
}
