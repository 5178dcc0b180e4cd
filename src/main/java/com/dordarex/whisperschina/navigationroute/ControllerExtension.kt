package com.dordarex.whisperschina.navigationroute

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * 使用跳转路由与导航参数跳转至目标页面
 *
 * 示例:
 *
 * navController.navigateByPath("/order/list", args = bundleOf("state" to 1))
 *
 * @param path 路由地址，可从 WhispersRouteConfig 类中获取
 * @param args 参数
 * @param navOptions 导航参数
 * @param hasEnterAnimation 启用进入动画
 * @param hasExitAnimation 启用退出动画
 * @param hasPopEnterAnimation 启用返回时进入动画
 * @param hasPopExitAnimation 启用返回时退出动画
 * @param navigatorExtras 导航扩展
 */
fun NavController.navigateByPath(
    path: String,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    hasEnterAnimation: Boolean = true,
    hasExitAnimation: Boolean = true,
    hasPopEnterAnimation: Boolean = true,
    hasPopExitAnimation: Boolean = true,
    navigatorExtras: Navigator.Extras? = null
){
    // Every argument is passed on unchanged to WhispersRouteManager.navigate. The defaults here
    // match the ones there, so leaving out an argument gives the same result at either level.
    // Which destination opens is up to the IWhispersRouter that Koin supplies.
    WhispersRouteManager.navigate(
        this,
        path,
        args,
        navOptions,
        hasEnterAnimation,
        hasExitAnimation,
        hasPopEnterAnimation,
        hasPopExitAnimation,
        navigatorExtras
    )
}

/**
 * 使用 Action 跳转至目标页面
 *
 * @param action action id
 * @param args 参数
 * @param navOptions 导航参数
 * @param hasEnterAnimation 启用进入动画
 * @param hasExitAnimation 启用退出动画
 * @param hasPopEnterAnimation 启用返回时进入动画
 * @param hasPopExitAnimation 启用返回时退出动画
 * @param navigatorExtras 导航扩展
 */
fun NavController.navigateByAction(
    action: String,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    hasEnterAnimation: Boolean = true,
    hasExitAnimation: Boolean = true,
    hasPopEnterAnimation: Boolean = true,
    hasPopExitAnimation: Boolean = true,
    navigatorExtras: Navigator.Extras? = null
){
    // This is the counterpart of navigateByPath. Here the string names an action in the navigation
    // graph instead of a route path, and all other arguments pass through unchanged.
    WhispersRouteManager.navigateByAction(
        this,
        action,
        args,
        navOptions,
        hasEnterAnimation,
        hasExitAnimation,
        hasPopEnterAnimation,
        hasPopExitAnimation,
        navigatorExtras
    )
}
