/*
 * Builds PictureSelectorStyle configurations for the gallery picker. The chat style sets up the
 * selection list, album window, title bar and bottom bar. The garage and vehicle-cover styles each
 * start from a freshly built chat style and override parts of it. Every call creates new style
 * objects, so changes made for one variant never reach another, and colors are resolved from the
 * given context at call time.
 */
package com.dordarex.whisperschina.home.chat.util

import android.content.Context
import com.luck.picture.lib.style.AlbumWindowStyle
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import unnamed.ColorIds
import androidx.core.content.ContextCompat
import com.luck.picture.lib.utils.DensityUtil
import unnamed.DrawableResources3
import com.luck.picture.lib.style.PictureSelectorStyle
import unnamed.StringResourceIds7

object GalleryStyleUtil {

    /**
     * Chat
     */
    fun getChatSelectorStyle(context: Context): PictureSelectorStyle {
        // A new top-level config is made on each call, and the four sub-styles built below are
        // attached only at the end, so nothing is shared with earlier results.
        val styleCfg = PictureSelectorStyle()
        val mainStyle = SelectMainStyle()
        // Numbered selection is on for the grid and off for preview, and the preview gallery is
        // enabled with an item size set further down.
        mainStyle.setSelectNumberStyle(true)
        mainStyle.setPreviewSelectNumberStyle(false)
        mainStyle.setPreviewDisplaySelectGallery(true)
        mainStyle.setSelectBackground(DrawableResources3.whispers_num_selector)
        mainStyle.setPreviewSelectBackground(DrawableResources3.whispers_num_preview_selector)
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, ColorIds.ps_color_53575e))
        // The same send string is used for the normal, selected and preview-selected button texts;
        // the garage style replaces all three.
        mainStyle.setSelectNormalText(context.getString(StringResourceIds7.send))
        mainStyle.setSelectNormalBackgroundResources(DrawableResources3.chat_unselect_complete_bg)
        // dip2px converts density-independent units to pixels for this device, so the 52 here and
        // the 6 margin below scale with screen density.
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52f))
        mainStyle.setPreviewSelectText(context.getString(StringResourceIds7.send))
        mainStyle.setPreviewSelectTextSize(14)
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, ColorIds.black))
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6f))
        mainStyle.setSelectBackgroundResources(DrawableResources3.chat_select_complete_bg)
        mainStyle.setSelectText(context.getString(StringResourceIds7.send))
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, ColorIds.black))
        mainStyle.setSelectTextSize(14)
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, ColorIds.ps_color_black))
        mainStyle.setCompleteSelectRelativeTop(true)
        mainStyle.setPreviewSelectRelativeBottom(true)
        mainStyle.setAdapterItemIncludeEdge(true)
        // The item spacing is passed as a raw 2 and is not converted with dip2px like the sizes
        // above.
        mainStyle.setAdapterItemSpacingSize(2)
        // Styles the album list window; its item background and select style receive resource ids
        // as passed, while the title text color and size are set directly.
        val numberBarStyle = AlbumWindowStyle()
        numberBarStyle.setAlbumAdapterItemBackground(ColorIds.black_alpha80)
        numberBarStyle.setAlbumAdapterItemTitleColor(-1)
        numberBarStyle.setAlbumAdapterItemTitleSize(14)
        numberBarStyle.setAlbumAdapterItemSelectStyle(ColorIds.transparency)
        // The title bar hides the cancel button and puts the album title at the left.
        // setTitleBackgroundColor is called twice, and the later call with the resolved black
        // color is the value that remains.
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.setHideCancelButton(true)
        titleBarStyle.setAlbumTitleRelativeLeft(true)
        titleBarStyle.setTitleBackgroundColor(ColorIds.black)
        titleBarStyle.setTitleAlbumBackgroundResource(ColorIds.transparency)
        titleBarStyle.setTitleDrawableRightResource(DrawableResources3.ic_gallery_chevron_down)
        titleBarStyle.setPreviewTitleLeftBackResource(DrawableResources3.rr_ic_navigation_back)
        titleBarStyle.setPreviewTitleBackgroundColor(ColorIds.transparency)
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, ColorIds.black))
        titleBarStyle.setTitleLeftBackResource(DrawableResources3.rr_ic_close_big)
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, ColorIds.lightGrey))
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, ColorIds.ps_color_53575e))
        titleBarStyle.setDisplayTitleBarLine(false)

        // The bottom bar height is set to 0, while its preview texts, size and colors are still
        // configured.
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, ColorIds.ps_color_half_grey))
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(StringResourceIds7.ps_preview))
        bottomNavBarStyle.setBottomNarBarHeight(0)
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, ColorIds.ps_color_9b))
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(StringResourceIds7.ps_preview_num))
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, ColorIds.ps_color_white))
        styleCfg.setTitleBarStyle(titleBarStyle)
        styleCfg.setBottomBarStyle(bottomNavBarStyle)
        styleCfg.setSelectMainStyle(mainStyle)
        styleCfg.setAlbumWindowStyle(numberBarStyle)
        return styleCfg
    }

    /**
     * Garage
     */
    fun getGarageSelectorStyle(context: Context): PictureSelectorStyle {
        // Starts from a complete chat style and mutates its main and bottom-bar styles in place;
        // the instance is new per call, so chat callers are unaffected.
        val styleCfg = getChatSelectorStyle(context)
        val mainStyle = styleCfg.selectMainStyle
        mainStyle.setPreviewSelectText(context.getString(StringResourceIds7.garage_picture_complete))
        mainStyle.setSelectNormalText(context.getString(StringResourceIds7.next_step))
        mainStyle.setSelectText(context.getString(StringResourceIds7.next_step))
        // These two flags and the preview select background set below repeat values the chat style
        // already sets, so they leave the result unchanged.
        mainStyle.setPreviewSelectRelativeBottom(true)
        mainStyle.setCompleteSelectRelativeTop(true)
        // The preview gallery background and, two lines down, the bottom preview bar background
        // both become transparent.
        mainStyle.setAdapterPreviewGalleryBackgroundResource(ColorIds.transparency)
        mainStyle.setPreviewSelectBackground(DrawableResources3.whispers_num_preview_selector)
        styleCfg.bottomBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, ColorIds.transparency))
        // The select click area takes whatever ScreenUtils.getScreenW reports for this context.
        mainStyle.setAdapterSelectClickArea(ScreenUtils.getScreenW(context))
        return styleCfg
    }

    /**
     * Garage: vehicle cover
     */
    fun getVehicleCoverSelectorStyle(context: Context): PictureSelectorStyle {
        val styleCfg = getChatSelectorStyle(context)
        // Hiding the cancel button repeats what getChatSelectorStyle already sets, so the returned
        // style matches the chat style.
        styleCfg.titleBarStyle.setHideCancelButton(true)
        return styleCfg
    }
}
