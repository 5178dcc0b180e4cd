package com.dordarex.whisperschina.navigationroute

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * 路由功能接口定义
 */
interface IWhispersRouter {

    /**
     * 类似 ARouter 的跳转方式，设置路由与传参进行跳转
     *
     * @param controller NavController
     * @param path 路由路径
     * @param args 参数
     * @param navOptions 导航参数
     * @param hasEnterAnimation 启用进入动画
     * @param hasExitAnimation 启用退出动画
     * @param hasPopEnterAnimation 启用返回时进入动画
     * @param hasPopExitAnimation 启用返回时退出动画
     * @param navigatorExtras 导航扩展
     */
    fun navigate(
        controller: NavController,
        path: String,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        hasEnterAnimation: Boolean = true,
        hasExitAnimation: Boolean = true,
        hasPopEnterAnimation: Boolean = true,
        hasPopExitAnimation: Boolean = true,
        navigatorExtras: Navigator.Extras? = null
    )

    /**
     * 通过导航图中的 Action 进行跳转路由跳转
     *
     * @param controller NavController
     * @param action Action 标识
     * @param args 参数
     * @param navOptions 导航参数
     * @param hasEnterAnimation 启用进入动画
     * @param hasExitAnimation 启用退出动画
     * @param hasPopEnterAnimation 启用返回时进入动画
     * @param hasPopExitAnimation 启用返回时退出动画
     * @param navigatorExtras 导航扩展
     */
    fun navigateByAction(
        controller: NavController,
        action: String,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        hasEnterAnimation: Boolean = true,
        hasExitAnimation: Boolean = true,
        hasPopEnterAnimation: Boolean = true,
        hasPopExitAnimation: Boolean = true,
        navigatorExtras: Navigator.Extras? = null
    )
}
