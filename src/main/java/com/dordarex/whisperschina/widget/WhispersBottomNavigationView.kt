package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MenuItem

import androidx.lifecycle.LiveData
import androidx.navigation.NavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dordarex.whisperschina.model.bean.FestivalThemeBean

import java.io.File

import timber.log.Timber

import unnamed.ContextCompat
import unnamed.DrawableResources
import unnamed.RawResources
import unnamed.StringResourceIds
import unnamed.ViewIds

class WhispersBottomNavigationView(context: Context, attrs: AttributeSet?) :
    BottomNavigationView(context, attrs) {

    var isShowBackToTop: Boolean = false

    /**
     * Both lists follow the same tab order: home, garage, concierge, profile.
     */
    val contendIds: List<String>
        get() = listOf(
            context.getString(StringResourceIds.home_tab),
            context.getString(StringResourceIds.garage_tab),
            context.getString(StringResourceIds.concierge_tab),
            context.getString(StringResourceIds.profile_tab)
        )

    val startDestinationIds: List<Int>
        get() = listOf(
            ViewIds.homePageFragment,
            ViewIds.garageHomeFragment,
            ViewIds.conciergeFragment,
            ViewIds.profileFragment
        )

    fun jumpToHomePage() {
        selectedItemId = ViewIds.nav_home_home_page
    }

    fun jumpToGaragePage() {
        selectedItemId = ViewIds.nav_home_garage
    }

    fun jumpToConciergePage() {
        selectedItemId = ViewIds.nav_home_concierge
    }

    /**
     * Pops the current tab's stack back to its start destination and keeps that destination, since
     * inclusive is false. Nothing happens if the controller or its value is null, or the selected
     * item is not one of the four tabs.
     */
    fun popToRootFragment(currentNavController: LiveData<NavController?>?) {
        val selectedItemId = selectedItemId
        if (selectedItemId == ViewIds.nav_home_home_page) {
            currentNavController?.value?.popBackStack(ViewIds.homePageFragment, false)
        } else if (selectedItemId == ViewIds.nav_home_concierge) {
            currentNavController?.value?.popBackStack(ViewIds.conciergeFragment, false)
        } else if (selectedItemId == ViewIds.nav_home_garage) {
            currentNavController?.value?.popBackStack(ViewIds.garageHomeFragment, false)
        } else if (selectedItemId == ViewIds.nav_home_profile) {
            currentNavController?.value?.popBackStack(ViewIds.profileFragment, false)
        }
    }

    fun tabName() : String{
        val selectedItemId = selectedItemId
        if (selectedItemId == ViewIds.nav_home_home_page) {
            return "homepage";
        } else if (selectedItemId == ViewIds.nav_home_concierge) {
            return "concierge";
        } else if (selectedItemId == ViewIds.nav_home_garage) {
            return "garage";
        } else if (selectedItemId == ViewIds.nav_home_profile) {
            return "profile";
        }
        // Any item outside the four tabs gives an empty name.
        return "";
    }

    private fun homeMenuDefaultIcon() = ContextCompat.getDrawable(context, DrawableResources.ic_home_home_page_default)

    private fun homeMenuSelectIcon() = ContextCompat.getDrawable(context, DrawableResources.ic_home_page_selected)

    fun setHomeMenuAnimation(showTop: Boolean, animation: Boolean) {
        // An unchanged state returns early, so repeated calls do not rebuild the icon or restart
        // the animation.
        if (this.isShowBackToTop == showTop){
            return
        }
        try {
            val item = menu.findItem(ViewIds.nav_home_home_page)

            // ImageDecoder and AnimatedImageDrawable need API 28. If decoding throws, the catch
            // leaves both the icon and isShowBackToTop unchanged, so a later call tries again.
            val color = if (animation) {
                val source = if (showTop)
                    ImageDecoder.createSource(resources, RawResources.home_tabbar_animation) else
                    ImageDecoder.createSource(resources, RawResources.home_tabbar_animation_reverse)
                ImageDecoder.decodeDrawable(source)
            } else {
                homeMenuSelectIcon()
            }
            val normalColor = homeMenuDefaultIcon()
            // The checked state is added first. Unchecked items fall through to the default icon.
            val selector = StateListDrawable()
            color?.let {
                selector.addState(
                    intArrayOf(android.R.attr.state_checked), it
                )
            }
            normalColor?.let {
                selector.addState(
                    intArrayOf(-android.R.attr.state_checked), it
                )
            }
            if (color is AnimatedImageDrawable) {
                color.start()
                // A repeat count of zero makes the animation play only once.
                color.repeatCount = 0
            }

            item.icon = selector
            // Recorded only after the new icon is in place.
            isShowBackToTop = showTop
            Timber.i("homeMenu hide top success")
        } catch (e: Exception) {
            Timber.i("homeMenu show top error: $e")
        }
    }

    fun updateBottomNavIcon(theme: FestivalThemeBean) {
        try {
            val homeItem = menu.findItem(ViewIds.nav_home_home_page)
            val garageItem = menu.findItem(ViewIds.nav_home_garage)
            val conciergeItem = menu.findItem(ViewIds.nav_home_concierge)
            val profileItem = menu.findItem(ViewIds.nav_home_profile)

            // If a file fails to decode, the exception skips the remaining tabs. Tabs already
            // updated keep their new icons.
            updateMenuIcon(homeItem, theme.tabHomeFile, theme.tabHomeSelectedFile)
            updateMenuIcon(garageItem, theme.tabGarageFile, theme.tabGarageSelectedFile)
            updateMenuIcon(conciergeItem, theme.tabConciergeFile, theme.tabConciergeSelectedFile)
            updateMenuIcon(profileItem, theme.tabProfileFile, theme.tabProfileSelectedFile)
            Timber.i("updateBottomNavIcon success ${theme}")
        } catch (e: Exception) {
            Timber.e("updateBottomNavIcon error: ${e.message}")
        }
    }


    private fun updateMenuIcon(menu: MenuItem, normalFile: File?, selectedFile: File?) {
        val normalDrawable = normalFile?.let { file ->
            ImageDecoder.createSource(file).let { source ->
                ImageDecoder.decodeDrawable(source)
            }
        }
        val selectedDrawable = selectedFile?.let { file ->
            ImageDecoder.createSource(file).let { source ->
                ImageDecoder.decodeDrawable(source)
            }
        }

        // A tab changes only when both files are present and decode. Otherwise it keeps its
        // current icon.
        if (normalDrawable != null && selectedDrawable != null) {
            val colorStateList = StateListDrawable()
            colorStateList.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
            // Animated images are started here with no repeat limit set.
            colorStateList.addState(intArrayOf(-android.R.attr.state_checked), normalDrawable)

            (selectedDrawable as? AnimatedImageDrawable)?.start()
            (normalDrawable as? AnimatedImageDrawable)?.start()

            menu.icon = colorStateList
        }
    }

    fun setDefaultIcon() {
        val homeItem = menu.findItem(ViewIds.nav_home_home_page)
        val garageItem = menu.findItem(ViewIds.nav_home_garage)
        val conciergeItem = menu.findItem(ViewIds.nav_home_concierge)
        val profileItem = menu.findItem(ViewIds.nav_home_profile)
        // Restores the bundled selectors, replacing any festival or home-animation icons.
        homeItem.setIcon(DrawableResources.selector_home_icon_homepage)
        garageItem.setIcon(DrawableResources.selector_home_icon_garage)
        conciergeItem.setIcon(DrawableResources.selector_home_icon_concierge)
        profileItem.setIcon(DrawableResources.selector_home_icon_profile)
    }
}
