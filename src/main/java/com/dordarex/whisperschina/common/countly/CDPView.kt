/*
 * Gives the car-owner popup steps and owner screens their tracking identity. The sealed parent
 * fixes featureGroup "cdp" and tabName "garage", and each of the five subclasses only supplies a
 * constant viewName, so adding a page needs just one more subclass.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

/**
 * 车主弹窗的View
 */
sealed class CDPView : CountlyView() {
    override val featureGroup = "cdp"
    override val tabName = "garage"

    /**
     * 车主第一页弹窗
     */
    class CdpStepOne : CDPView() {
        /**
         * This is a getter, so the string is returned on each read, and every name here carries
         * the "cdp:" prefix matching featureGroup.
         */
        override val viewName: String
            get() = "cdp:cdpStepOne"
    }

    /**
     * 车主第二页弹窗
     */
    class CdpStepTwo : CDPView() {
        override val viewName: String
            get() = "cdp:cdpStepTwo"
    }

    /**
     * 车主第三页弹窗
     */
    class CdpStepThree : CDPView() {
        override val viewName: String
            get() = "cdp:cdpStepThree"
    }

    /**
     * 车主详情
     */
    class CDDetail : CDPView() {
        override val viewName: String
            get() = "cdp:cdDetail"
    }

    /**
     * 车主紧急联系人
     */
    class EmergContactEdit : CDPView() {
        override val viewName: String
            get() = "cdp:emergContactEdit"
    }
}
