/*
 * Declares the concierge feature's Koin bindings and hands them to the app through ModuleService.
 */
package com.dordarex.whisperschina.feature.concierge

import com.dordarex.whisperschina.baselibrary.ModuleService
import com.dordarex.whisperschina.feature.concierge.ftu.ConciergeFTUViewModel
import com.dordarex.whisperschina.feature.concierge.ftu.FTUVersionStore
import com.dordarex.whisperschina.feature.concierge.ftu.IFtuVersionStore
import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ConciergeFeatureKoinRegistry : ModuleService {
    val module = module {

        // single shares one version store across every resolution, while factory builds a new view
        // model each time one is requested.
        single<IFtuVersionStore> { FTUVersionStore(get()) }

        factory { ConciergeHomeViewModel(get()) }
        factory { ConciergeFTUViewModel(get(), get()) }
    }

    override fun koinModules(): List<Module> = listOf(module)
}
