/*
 * Turns the remote QR code query into dialog state for the benefit detail QR dialog, and decides
 * what the UI does when a query fails. queryQrCode calls the data source once. It returns Success
 * with a new state whose refreshVersion is one above the current one, or Failure with the error
 * message. On failure, a caller maps its trigger with fromTrigger and passes the mode to
 * resolveRefreshFailure. That method may switch the existing dialog to the failed state through
 * markRefreshFailed, and it decides whether to show a toast. The caller owns the current dialog
 * state and must pass it into each call, because only queryQrCode has side effects.
 */
package com.dordarex.whisperschina.feature.freebenefit

import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitQrCodeDialogState
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitQrCodeRefreshTrigger
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitQrCodeResponse

class BenefitQrCodeUserCase(private val remoteDataSource: IWContentCSRemoteDataSource) {

    /**
     * In this class only showFailureStateWhenFailed and showToastWhenFailed are read, by
     * resolveRefreshFailure. fromTrigger never returns Initial, since no trigger maps to it.
     */
    enum class QrCodeRefreshMode(
        val showLoading: Boolean,
        val showFailureStateWhenFailed: Boolean,
        val showToastWhenFailed: Boolean,
    ) {
        /**
         * 首次加载：显示loading，失败时不切换失败态，提示toast
         */
        Initial(showLoading = true, showFailureStateWhenFailed = false, showToastWhenFailed = true),

        /**
         * 自动刷新：不显示loading，失败时切换失败态，不提示toast
         */
        Auto(showLoading = false, showFailureStateWhenFailed = true, showToastWhenFailed = false),

        /**
         * 手动刷新：显示loading，失败时切换失败态并提示toast
         */
        Manual(showLoading = true, showFailureStateWhenFailed = true, showToastWhenFailed = true),
    }

    companion object {
        /**
         * benefit qr code refresh trigger 转为 user case refresh mode
         * @param trigger refresh trigger enum
         * @return user case refresh mode enum
         */
        fun fromTrigger(trigger: BenefitQrCodeRefreshTrigger): QrCodeRefreshMode {
            return when (trigger) {
                BenefitQrCodeRefreshTrigger.Auto -> QrCodeRefreshMode.Auto
                BenefitQrCodeRefreshTrigger.Manual -> QrCodeRefreshMode.Manual
            }
        }
    }

    /**
     * 二维码请求的成功结果与失败结果。
     */
    sealed interface QrCodeQueryResult {
        /** 请求成功，返回新的弹窗状态。 */
        data class Success(val qrCodeDialog: BenefitQrCodeDialogState) : QrCodeQueryResult

        /** 请求失败，返回接口层错误文案。 */
        data class Failure(val errorMessage: String) : QrCodeQueryResult
    }

    /**
     * 请求失败后需要执行的 UI 副作用。
     */
    data class QrCodeFailureEffect(
        val qrCodeDialog: BenefitQrCodeDialogState?,
        val shouldShowToast: Boolean,
    )

    /**
     * 生成二维码弹窗状态，并在本地递增版本号。
     * @param resp 二维码接口返回实体，包含二维码、有效时长、二维码标题
     */
    private fun buildQrCodeDialogState(
        currentQrCodeDialog: BenefitQrCodeDialogState?,
        resp: QueryFreeBenefitQrCodeResponse,
        couponId: String,
    ): BenefitQrCodeDialogState {
        /**
         * Every success resets isRefreshFailed to false. The version counts on from the current
         * dialog: version 3 gives 4, and no dialog gives 1.
         */
        return BenefitQrCodeDialogState(
            qrCode = resp.qrCode,
            couponId = couponId,
            qrCodeTitle = resp.qrCodeTitle,
            duration = resp.duration,
            isRefreshFailed = false,
            refreshVersion = (currentQrCodeDialog?.refreshVersion ?: 0) + 1,
        )
    }

    /**
     * 把二维码弹窗切到“更新失败”状态，同时保留当前二维码内容。
     */
    fun markRefreshFailed(
        currentQrCodeDialog: BenefitQrCodeDialogState?,
        increaseRefreshVersion: Boolean,
    ): BenefitQrCodeDialogState? {
        // Without a dialog there is no content to keep, so the result stays null.
        if (currentQrCodeDialog == null) return null
        // copy keeps the QR code, title and duration, so the old code stays visible. For example,
        // version 5 becomes 6 when increaseRefreshVersion is true and stays 5 otherwise.
        return currentQrCodeDialog.copy(
            isRefreshFailed = true,
            refreshVersion = if (increaseRefreshVersion) {
                currentQrCodeDialog.refreshVersion + 1
            } else {
                currentQrCodeDialog.refreshVersion
            },
        )
    }

    /**
     * 封装二维码请求，返回结构化结果。
     * @param orderId 订单id，用于二维码接口入参
     * @param currentQrCodeDialog 当前二维码弹窗信息
     * @param couponId 福利id，用于二维码弹窗状态
     */
    suspend fun queryQrCode(
        orderId: String,
        currentQrCodeDialog: BenefitQrCodeDialogState?,
        couponId: String,
    ): QrCodeQueryResult {
        // No exception is caught here, so anything the data source throws reaches the caller
        // instead of becoming a Failure.
        val response = remoteDataSource.queryFreeBenefitQrCode(orderId = orderId)
        // Both the success flag and a non-null nested payload are required, so a successful
        // response without a payload is reported as Failure.
        return if (response.isSuccess && response.data?.data != null) {
            QrCodeQueryResult.Success(
                qrCodeDialog = buildQrCodeDialogState(
                    currentQrCodeDialog = currentQrCodeDialog,
                    resp = response.data?.data!!,
                    couponId = couponId,
                ),
            )
        } else {
            // The message is passed on as received; the refresh mode, not this method, decides
            // whether it is shown.
            QrCodeQueryResult.Failure(
                errorMessage = response.errorMsg,
            )
        }
    }

    /**
     * 根据刷新模式和当前弹窗状态 计算二维码刷新失败后需要执行的 UI 副作用效果。
     * 根据refreshMode配置的showFailureStateWhenFailed字段判断是否切换到失败态
     */
    fun resolveRefreshFailure(
        currentQrCodeDialog: BenefitQrCodeDialogState?,
        refreshMode: QrCodeRefreshMode,
        increaseRefreshVersion: Boolean,
    ): QrCodeFailureEffect {
        // 需要展示失败态且弹窗存在时，切到失败态，并按需递增版本号
        val nextQrCodeDialog = if (refreshMode.showFailureStateWhenFailed && currentQrCodeDialog != null) {
            // The dialog is non-null in this branch, so the result here is never null.
            markRefreshFailed(
                currentQrCodeDialog = currentQrCodeDialog,
                increaseRefreshVersion = increaseRefreshVersion,
            )
        } else {
            // Initial mode, or a missing dialog, leaves the state unchanged, possibly null.
            currentQrCodeDialog
        }
        // Auto with a dialog shows no toast. Auto without a dialog still shows one, because there
        // is no failure state to display instead.
        return QrCodeFailureEffect(
            qrCodeDialog = nextQrCodeDialog,
            // 如果本场景失败后需要提示 或者currentQrCodeDialog不存在则提示toast
            shouldShowToast = refreshMode.showToastWhenFailed || currentQrCodeDialog == null,
        )
    }
}
