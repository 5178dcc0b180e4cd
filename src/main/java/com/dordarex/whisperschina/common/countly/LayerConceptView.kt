/*
 * Describes the profile-tab layer upgrade celebration screen. It adds the current layer and, when
 * non-null, the navigation source to the base segments.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

sealed class LayerConceptView: CountlyView() {
    override val tabName: String = "profile"
    override val featureGroup: String = "layerConcept"

    class CelebrationView(
        private val currentLayer: String,
        override val navigationSource: String? = null
    ) : LayerConceptView() {
        /**
         * The result is "layerConcept: layer upgrade celebration", with a space after the colon,
         * which is the same view name LayerUpdateEvent reports.
         */
        override val viewName: String = "${featureGroup}: layer upgrade celebration"

        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["currentLayer"] = currentLayer
                navigationSource?.let { this["navigationSource"] = it }
            }
        }
    }
}
