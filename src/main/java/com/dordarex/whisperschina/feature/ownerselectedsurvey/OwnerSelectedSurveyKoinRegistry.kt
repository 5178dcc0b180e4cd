/*
 * Registers the owner-selected-survey view models with Koin as factories, so each injection builds
 * a new instance and each constructor argument is resolved from the Koin graph by type. The object
 * exposes this one module through koinModules(), and initModule only defers to the ModuleService
 * default.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey

import android.content.Context
import com.dordarex.whisperschina.baselibrary.ModuleService
import com.dordarex.whisperschina.feature.ownerselectedsurvey.detail.OwnerSurveyDetailViewModel
import com.dordarex.whisperschina.feature.ownerselectedsurvey.history.OwnerSurveyHistoryViewModel
import com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend.OwnerSurveyRecommendationViewModel
import com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend.OwnerSurveySelfNominationViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object OwnerSelectedSurveyKoinRegistry : ModuleService {
    val module = module(createdAtStart = false) {
        // A factory, not a single, so screens never share view model state. Each get() is matched
        // by type, so every parameter type needs a definition in some loaded module.
        factory {
            OwnerSurveyRecommendationViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory {
            OwnerSurveySelfNominationViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory {
            OwnerSurveyDetailViewModel(
                get(),
                get(),
                get()
            )
        }
        factory {
            OwnerSurveyHistoryViewModel(
                get()
            )
        }
    }

    override fun initModule(applicationContext: Context) {
        super.initModule(applicationContext)
    }

    override fun koinModules(): List<Module> {
        return listOf(module)
    }
}
