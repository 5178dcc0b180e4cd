/*
 * Models responses to the layer upgrade celebration as intention events tied to the celebration
 * view. ExploredEvent and CancelEvent differ only in eventEffect, and each adds the current layer
 * to the base segments.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

sealed class LayerUpdateEvent: CountlyEvent() {
    override val featureGroup: String = "profile"
    override val tabName: String = "profile"
    /**
     * Declared as a var, so an instance's event type can be reassigned after construction.
     */
    override var eventType: String = "intention"
    override val eventName: String = "layer upgrade celebration"
    /**
     * Equals the name built by LayerConceptView.CelebrationView, so the events match that view.
     */
    override val viewName: String = "layerConcept: layer upgrade celebration"

    class ExploredEvent (val currentLayer: String) : LayerUpdateEvent() {
        override val eventEffect = "layer upgrade explored"

        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["currentLayer"] = currentLayer
            }
        }
    }

    class CancelEvent (val currentLayer: String) : LayerUpdateEvent() {
        override val eventEffect = "layer upgrade cancelled"

        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["currentLayer"] = currentLayer
            }
        }
    }
}
