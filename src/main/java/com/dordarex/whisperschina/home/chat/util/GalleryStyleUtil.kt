package com.dordarex.whisperschina.home.chat.util

import android.content.Context
import com.luck.picture.lib.style.AlbumWindowStyle
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import unnamed.ColorIds
import unnamed.ContextColors
import unnamed.DensityUtils
import unnamed.DrawableResources3
import unnamed.PictureStyleConfig
import unnamed.StringResourceIds7

/**
 * Every call builds new style objects, so changes one screen makes to the result never reach
 * another screen's config.
 */
object GalleryStyleUtil {

    /**
     * Chat
     */
    fun getChatSelectorStyle(context: Context): PictureStyleConfig {
        val styleCfg = PictureStyleConfig()
        val mainStyle = SelectMainStyle()
        mainStyle.X0(true)
        mainStyle.N0(false)
        mainStyle.K0(true)
        mainStyle.S0(DrawableResources3.whispers_num_selector)
        mainStyle.L0(DrawableResources3.whispers_num_preview_selector)
        mainStyle.W0(ContextColors.getColor(context, ColorIds.ps_color_53575e))
        mainStyle.V0(context.getString(StringResourceIds7.send))
        mainStyle.U0(DrawableResources3.chat_unselect_complete_bg)
        mainStyle.G0(DensityUtils.dpToPx(context, 52f))
        mainStyle.P0(context.getString(StringResourceIds7.send))
        mainStyle.R0(14)
        mainStyle.Q0(ContextColors.getColor(context, ColorIds.black))
        mainStyle.M0(DensityUtils.dpToPx(context, 6f))
        mainStyle.T0(DrawableResources3.chat_select_complete_bg)
        mainStyle.Y0(context.getString(StringResourceIds7.send))
        mainStyle.Z0(ContextColors.getColor(context, ColorIds.black))
        mainStyle.a1(14)
        mainStyle.J0(ContextColors.getColor(context, ColorIds.ps_color_black))
        mainStyle.I0(true)
        mainStyle.O0(true)
        mainStyle.D0(true)
        mainStyle.E0(2)
        val numberBarStyle = AlbumWindowStyle()
        // Raw colour resource ids are passed on these lines. Other calls below resolve the colour
        // through the context first.
        numberBarStyle.g(ColorIds.black_alpha80)
        numberBarStyle.i(-1)
        numberBarStyle.j(14)
        numberBarStyle.h(ColorIds.transparency)
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.J(true)
        titleBarStyle.G(true)
        titleBarStyle.R(ColorIds.black)
        titleBarStyle.Q(ColorIds.transparency)
        titleBarStyle.U(DrawableResources3.ic_gallery_chevron_down)
        titleBarStyle.P(DrawableResources3.rr_ic_navigation_back)
        titleBarStyle.N(ColorIds.transparency)
        titleBarStyle.R(ContextColors.getColor(context, ColorIds.black))
        titleBarStyle.a0(DrawableResources3.rr_ic_close_big)
        titleBarStyle.c0(ContextColors.getColor(context, ColorIds.lightGrey))
        titleBarStyle.T(ContextColors.getColor(context, ColorIds.ps_color_53575e))
        titleBarStyle.H(false)

        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.H(ContextColors.getColor(context, ColorIds.ps_color_half_grey))
        bottomNavBarStyle.J(context.getString(StringResourceIds7.ps_preview))
        bottomNavBarStyle.G(0)
        bottomNavBarStyle.N(ContextColors.getColor(context, ColorIds.ps_color_9b))
        bottomNavBarStyle.P(16)
        bottomNavBarStyle.T(false)
        bottomNavBarStyle.Q(context.getString(StringResourceIds7.ps_preview_num))
        bottomNavBarStyle.R(ContextColors.getColor(context, ColorIds.ps_color_white))
        // All four sub-styles must be attached before returning. The garage and vehicle cover
        // variants read them back from this config.
        styleCfg.setTitleBarStyle(titleBarStyle)
        styleCfg.setBottomBarStyle(bottomNavBarStyle)
        styleCfg.setSelectMainStyle(mainStyle)
        styleCfg.setAlbumWindowStyle(numberBarStyle)
        return styleCfg
    }

    /**
     * Garage
     */
    fun getGarageSelectorStyle(context: Context): PictureStyleConfig {
        // Starts from the chat style, then overrides the labels and colours so the garage shows
        // "next step" instead of "send".
        val styleCfg = getChatSelectorStyle(context)
        val mainStyle = styleCfg.selectMainStyle
        mainStyle.P0(context.getString(StringResourceIds7.garage_picture_complete))
        mainStyle.V0(context.getString(StringResourceIds7.next_step))
        mainStyle.Y0(context.getString(StringResourceIds7.next_step))
        mainStyle.O0(true)
        mainStyle.I0(true)
        mainStyle.F0(ColorIds.transparency)
        mainStyle.L0(DrawableResources3.whispers_num_preview_selector)
        styleCfg.bottomBarStyle.H(ContextColors.getColor(context, ColorIds.transparency))
        // Takes its value from the current screen width in pixels, so it is read again on each
        // call.
        mainStyle.H0(ScreenUtils.getScreenW(context))
        return styleCfg
    }

    /**
     * Garage: vehicle cover
     */
    fun getVehicleCoverSelectorStyle(context: Context): PictureStyleConfig {
        // Reuses the chat style unchanged apart from the title bar call below.
        val styleCfg = getChatSelectorStyle(context)
        styleCfg.titleBarStyle.J(true)
        return styleCfg
    }
}
