package com.dordarex.whisperschina.navigationroute

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 路由管理类，通过 Koin 注入 IWhispersRouter 实现类执行
 */
object WhispersRouteManager : KoinComponent {
    /**
     * Koin resolves this lazily on first use. An IWhispersRouter definition must therefore be
     * loaded before any navigation call, or that first call throws.
     */
    private val router: IWhispersRouter by inject()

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
    ){
        // Every argument goes to the injected router unchanged. This object adds no checks, so an
        // unknown path is handled however the router handles it.
        router.navigate(
            controller,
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
    ){
        // Forwards unchanged, like navigate. The action string is interpreted only by the router.
        router.navigateByAction(
            controller,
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
}
