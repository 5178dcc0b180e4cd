/*
 * Indexes every route node from ModuleRoutes.allRoutes() by its viewPage. The map is built once,
 * on the first lookup, and reused by all later calls.
 */
package com.dordarex.whisperschina.common

import com.dordarex.whisperschina.config.ModuleRoutes
import com.dordarex.whisperschina.navigationroute.IModuleRoute
import com.dordarex.whisperschina.navigationroute.RouteNodeInfo

object RouteNodeManager {

    private var moduleRoutes: List<IModuleRoute>

    private var nodes: Map<String, RouteNodeInfo>? = null

    init {
        this.moduleRoutes = ModuleRoutes.allRoutes()
    }

    fun node(viewPage: String): RouteNodeInfo? {
        val pageNodes = viewPageNodes()
        // A page with no registered node gives null.
        return if (pageNodes.containsKey(viewPage)) pageNodes[viewPage] else null
    }

    fun viewPageNodes(): Map<String, RouteNodeInfo> {
        if (nodes == null) {
            val _nodes = mutableMapOf<String, RouteNodeInfo>()
            moduleRoutes.forEach {
                val routeNodes = it.routeNodes()
                // When two nodes share a viewPage, the one visited last replaces the earlier
                // entry.
                routeNodes.forEach { n ->
                    _nodes[n.viewPage] = n
                }
            }
            nodes = _nodes
        }
        return nodes ?: emptyMap()
    }

}
