/*
 * Lists the feature modules as ModuleService entries; all() builds a new list on each call, in a
 * fixed order: concierge, owner-selected survey, then free benefit.
 */
package com.dordarex.whisperschina.config

import com.dordarex.whisperschina.baselibrary.ModuleService
import com.dordarex.whisperschina.feature.concierge.ConciergeFeatureKoinRegistry
import com.dordarex.whisperschina.feature.freebenefit.FreeBenefitKoinRegistry
import com.dordarex.whisperschina.feature.ownerselectedsurvey.OwnerSelectedSurveyKoinRegistry

object FeatureModuleRegistry {
    fun all(): List<ModuleService> = listOf(
        ConciergeFeatureKoinRegistry,
        OwnerSelectedSurveyKoinRegistry,
        FreeBenefitKoinRegistry,
    )
}
