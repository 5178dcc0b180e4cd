package com.dordarex.whisperschina.utils

import com.dordarex.whisperschina.extensions.shaEncrypt
import com.dordarex.whisperschina.store.PinCodeStore

object PinCodeUtil {
    /**
     * Lockout starts once the stored failure count reaches 5, not once it exceeds it.
     */
    private const val maxPinTryTime = 5


    /**
     * 验证 PinCode 是否正确
     * 从本地存储中取出 pinCode 与传入的 PINCode 进行加密比对，判断是否正确
     * @param code String
     * @return Boolean
     */
    fun isPinCodeCorrect(code: String): Boolean {
        // Only hashes are compared. The stored value is shaEncrypt of the code given to
        // setPinCode.
        return getPinCode() == code.shaEncrypt()
    }

    /**
     * 验证 PinCode 是否超过尝试次数
     * 从本地存储中取出当前枯竭次数与允许的最大枯竭次数比较，返回是否超过
     * @return Boolean
     */
    fun isPinOverTimes(): Boolean {
        return PinCodeStore.getPinVerifyFailedCount() >= maxPinTryTime
    }

    /**
     * 重置错误次数
     */
    fun resetFailedCount() {
        PinCodeStore.resetFailedCount()
    }
    /**
     * 累加错误次数
     */
    fun addPinVerifyFailedCount() {
        PinCodeStore.addPinVerifyFailedCount()
    }
    /**
     * 首次设置 PinCode，存储加密结果至本地
     * @param code String 原始 PinCode
     */
    fun setPinCode(code: String) {
        PinCodeStore.setPinCode(code.shaEncrypt())
    }

    /**
     * 本地是否已经设置 PinCode
     * @return Boolean true：已设置，false：未设置
     */
    fun hasPinCode(): Boolean {
        // An empty stored value means no PIN has been set.
        return PinCodeStore.getPinCode().isNotEmpty()
    }
    /**
     * 是否需要生物识别验证 true：开启识别，false：跳过识别
     * @return Boolean?
     */
    fun getBiometricPinCode(): Boolean? {
        // null means no biometric choice has been stored yet.
        return PinCodeStore.biometricPinCode
    }
    /**
     * 设置生物识别验证状态
     * @param biometric Boolean true：开启识别，false：跳过识别
     */
    fun setBiometricPinCode(biometric: Boolean) {
        PinCodeStore.setBiometricPinCode(biometric)
    }
    /**
     * 清除存储信息
     */
    fun clearPinCodeData() {
        PinCodeStore.clearPinCodeData()
    }

    /**
     * 获取 PinCode 加密字符串
     * @return String
     */
    private fun getPinCode(): String {
        return PinCodeStore.getPinCode()
    }
}
