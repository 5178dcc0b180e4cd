package com.dordarex.whisperschina.navigationroute

import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.route_annotation.Route

/**
 * 获取 fragment 对应的路由地址, 要求 fragment 拥有 Route 注解
 *
 * @return 注解中 viewPage 的值
 */
fun <T : Fragment> T.routeViewName(): String? {
    this::class.annotations.forEach {
        if (it is Route) {
            // Slashes become colons, so "/order/list" yields ":order:list".
            return it.viewPage.replace("/", ":")
        }
    }
    // Reached only when no Route annotation exists.
    return null
}
