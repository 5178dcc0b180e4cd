/*
 * Collects the endpoint paths used by WRCSClient's @POST annotations. They are const values
 * because annotation arguments must be compile-time constants.
 */
package com.dordarex.whisperschina.service.wrcs

internal object WRCSRequestUrl {
    /**
     * The paths have no leading slash, so Retrofit resolves each one relative to the base URL's
     * path rather than its host root.
     */
    const val VEHICLE_REMOTE_LOCK_CONTROL_V1 = "whispers-wrcs/api/v1/app/garage/remote-commands/door"
    const val VEHICLE_REMOTE_LOCK_CONTROL_V2 = "whispers-wrcs/api/v2/app/garage/remote-commands/door"
    const val VEHICLE_REMOTE_CLIMATE_NOW_V1 = "whispers-wrcs/api/v1/app/garage/remote-commands/climate-now"
    const val VEHICLE_REMOTE_CLIMATE_NOW_V2 = "whispers-wrcs/api/v2/app/garage/remote-commands/climate-now"
    const val VEHICLE_REMOTE_DEPARTURE_PLAN_V1 = "whispers-wrcs/api/v1/app/garage/remote-commands/departure-plan"
    const val VEHICLE_REMOTE_EVENT_STATE_V1 = "whispers-wrcs/api/v1/app/garage/remote-commands/event-status"
    const val VEHICLE_REMOTE_EVENT_STATE_V2 = "whispers-wrcs/api/v2/app/garage/remote-commands/event-status"
    /**
     * The V2 plan operations use separate sub-paths under departure-plan, while V1 posts to the
     * bare departure-plan path.
     */
    const val CREATE_DEPARTURE_PLAN_V2 = "whispers-wrcs/api/v2/app/garage/remote-commands/departure-plan/create"
    const val QUERY_DEPARTURE_PLAN_LIST_V2 = "whispers-wrcs/api/v2/app/garage/remote-commands/departure-plan/list"
    const val UPDATE_DEPARTURE_PLAN_V2 = "whispers-wrcs/api/v2/app/garage/remote-commands/departure-plan/update"
    const val REMOVE_DEPARTURE_PLAN_V2 = "whispers-wrcs/api/v2/app/garage/remote-commands/departure-plan/remove"
    const val OVERRIDE_DEPARTURE_PLAN_V2 = "whispers-wrcs/api/v2/app/garage/remote-commands/departure-plan/override"
}
