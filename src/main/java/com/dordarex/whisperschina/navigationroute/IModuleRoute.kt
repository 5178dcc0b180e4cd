package com.dordarex.whisperschina.navigationroute


/**
 * 模块路由定义
 */

interface IModuleRoute {
    /**
     * Lists the RouteNodeInfo entries this module contributes.
     */
    fun routeNodes(): List<RouteNodeInfo>
}
