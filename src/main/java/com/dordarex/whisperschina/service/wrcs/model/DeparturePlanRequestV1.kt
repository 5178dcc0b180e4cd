/*
 * Request model holding a vin, one optional one-off climate timer, three optional repeated climate
 * timers and an optional executionApi string.
 */
package com.dordarex.whisperschina.service.wrcs.model

/**
 * Every field except vin defaults to null, so callers pass only the fields they set.
 */
data class DeparturePlanRequestV1(
    val vin: String,
    val oneOffClimateTimer1: DeparturePlanTimerPayload? = null,
    val repeatedClimateTimer1: DeparturePlanTimerPayload? = null,
    val repeatedClimateTimer2: DeparturePlanTimerPayload? = null,
    val repeatedClimateTimer3: DeparturePlanTimerPayload? = null,
    val executionApi: String? = null,
)
