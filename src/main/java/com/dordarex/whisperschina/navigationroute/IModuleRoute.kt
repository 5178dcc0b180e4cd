package com.dordarex.whisperschina.navigationroute


/**
 * 模块路由定义
 */

interface IModuleRoute {
    /**
     * Lists the RouteNode entries this module contributes.
     */
    fun routeNodes(): List<RouteNode>
}
