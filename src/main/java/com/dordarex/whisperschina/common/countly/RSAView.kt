/*
 * Describes the RSA landing screen for analytics under feature group "rsa", and reports where the
 * user came from as an extra segment.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

/**
 * RSA浏览页埋点
 */
sealed class RSAView: CountlyView() {
    override val featureGroup: String = "rsa"

    /**
     * RSA主浏览埋点页面
     */
    class Landing(
        override val tabName: String = "garage",
        private val entrance: String = "vehicle detail"
    ): RSAView() {
        override val viewName: String = "rsa:rsaLanding"

        /**
         * On every read, adds entrance under the capitalised key "Entrance"; it defaults to
         * "vehicle detail".
         */
        override val segments: MutableMap<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["Entrance"] = entrance
            }
        }
    }
}
