/*
 * Declares three remote-feature plan screens as analytics views. Each is fixed to feature group
 * "remote" and the "garage" tab, and they differ only in view name.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

sealed class RemoteView: CountlyView() {
    override val featureGroup: String = "remote"

    override val tabName: String = "garage"

    class OneOffPlan : RemoteView() {
        override val viewName: String = "remote:oneoffplanset"
    }

    class DeparturePlan : RemoteView() {
        override val viewName: String = "remote:departurePlanDetail"
    }

    class WeeklyPlan : RemoteView() {
        override val viewName: String = "remote:weeklyplanset"
    }
}
