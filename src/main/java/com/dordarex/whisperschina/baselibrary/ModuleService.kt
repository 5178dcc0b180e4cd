package com.dordarex.whisperschina.baselibrary

import android.content.Context
import org.koin.core.module.Module

/**
 * A feature module as ModulesManager sees it: the Koin modules it contributes and its start-up
 * work.
 */
interface ModuleService {
    fun koinModules(): List<Module>

    fun initModule(applicationContext: Context) {
    }
}
