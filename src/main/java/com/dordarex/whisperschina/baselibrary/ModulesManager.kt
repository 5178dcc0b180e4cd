/*
 * Keeps a process-wide list of ModuleService entries: allKoinModules flattens each entry's Koin
 * modules in list order, and init hands each entry the Context in the same order.
 */
package com.dordarex.whisperschina.baselibrary

import android.content.Context
import org.koin.core.module.Module

object ModulesManager {
    private val modules = arrayListOf<ModuleService>()

    fun addModule(module: ModuleService) {
        modules.add(module)
    }

    fun allKoinModules(): List<Module> {
        return modules.flatMap { it.koinModules() }
    }

    fun init(context: Context) {
        modules.forEach {
            it.initModule(context)
        }
    }

    /**
     * Replaces the registered entries rather than appending to them.
     */
    fun setModules(list: List<ModuleService>){
        modules.clear()
        modules.addAll(list)
    }
}
