/*
 * Describes the analytics views for the update feature; each nested view builds its view name by
 * putting the shared feature group in front, and the tab name is left empty.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

sealed class UpdateView: CountlyView() {
    override val featureGroup = "update"
    override val tabName = ""

    class Popup : UpdateView() {
        override val viewName = "$featureGroup:update popup"
    }
}
