/*
 * Bottom navigation bar in which each tab keeps its own navigation back stack in a separate nav
 * host fragment. setupWithNavController creates or finds those hosts, attaches only the selected
 * one and installs a selection listener that swaps hosts through fragment transactions and
 * publishes the active NavController through LiveData. The lists of labels, start destinations and
 * menu item ids share one order: home, garage, concierge, profile. The remaining methods change
 * the selection, pop the current tab to its root, or replace the tab icons with animated,
 * festival-themed or default drawables.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MenuItem

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dordarex.whisperschina.home.RRNavHostFragment
import com.dordarex.whisperschina.model.bean.FestivalThemeBean

import java.io.File

import timber.log.Timber

import androidx.core.content.ContextCompat
import unnamed.DrawableResources
import com.dordarex.whisperschina.R
import unnamed.StringResourceIds
import unnamed.ViewIds

class WhispersBottomNavigationView(context: Context, attrs: AttributeSet?) :
    BottomNavigationView(context, attrs) {

    var isShowBackToTop: Boolean = false

    /**
     * Localized tab labels, rebuilt from resources on each read.
     */
    val contendIds: List<String>
        get() = listOf(
            context.getString(StringResourceIds.home_tab),
            context.getString(StringResourceIds.garage_tab),
            context.getString(StringResourceIds.concierge_tab),
            context.getString(StringResourceIds.profile_tab)
        )

    /**
     * Start destinations per tab, in the same order as the menu items.
     */
    val startDestinationIds: List<Int>
        get() = listOf(
            ViewIds.homePageFragment,
            ViewIds.garageHomeFragment,
            ViewIds.conciergeFragment,
            ViewIds.profileFragment
        )

    /** The tab items, in the order of startDestinationIds. */
    private val tabItemIds: List<Int>
        get() = listOf(
            ViewIds.nav_home_home_page,
            ViewIds.nav_home_garage,
            ViewIds.nav_home_concierge,
            ViewIds.nav_home_profile
        )

    /**
     * Gives each tab its own back stack: one RRNavHostFragment per tab in [containerId], all on
     * [navGraphId], each starting at its entry of [startDestinationIds]. Only the selected tab's
     * host is attached. The tab shown first is [lastSelectedItemId] when it is one of the tabs,
     * else the selected item. The returned LiveData holds the shown tab's NavController; the tab
     * left behind is kept in the tag ViewIds.lastSelectedItemId.
     */
    fun setupWithNavController(
        navGraphId: Int,
        startDestinationIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent,
        lastSelectedItemId: Int
    ): LiveData<NavController> {
        // This LiveData is published on setup and again on every real tab change. Callers observe
        // it to learn which NavController is currently shown.
        val selectedNavController = MutableLiveData<NavController>()
        val itemIds = tabItemIds
        // The selection is set before setOnItemSelectedListener is installed, so no fragment
        // transaction runs for it here.
        if (lastSelectedItemId in itemIds) {
            selectedItemId = lastSelectedItemId
        }
        // Produces tags bottomNavigation#0 to bottomNavigation#3. The index matches itemIds, and
        // these tags also find the hosts again after the activity is recreated.
        val tags = itemIds.indices.map { "bottomNavigation#$it" }
        itemIds.forEachIndexed { index, itemId ->
            val navHostFragment = fragmentManager.findFragmentByTag(tags[index]) as NavHostFragment?
                ?: RRNavHostFragment.create(navGraphId, startDestinationIds[index]).also {
                    // commitNow makes the new host available immediately, so the attach or detach
                    // transaction below can act on it.
                    fragmentManager.beginTransaction().add(containerId, it, tags[index]).commitNow()
                }
            val transaction = fragmentManager.beginTransaction()
            if (selectedItemId == itemId) {
                transaction.attach(navHostFragment).setPrimaryNavigationFragment(navHostFragment)
                selectedNavController.value = navHostFragment.navController
                // Only the tab shown first handles the launching intent's deep link.
                navHostFragment.navController.handleDeepLink(intent)
            } else {
                transaction.detach(navHostFragment)
            }
            // Each tab's transaction is committed synchronously, so all hosts are in their final
            // attached or detached state when setup returns.
            transaction.commitNow()
        }

        setOnItemSelectedListener { item ->
            val index = itemIds.indexOf(item.itemId)
            // Returning false rejects the selection. After the state is saved, fragment
            // transactions are not allowed; an unknown item has no host to show.
            if (fragmentManager.isStateSaved || index < 0) {
                return@setOnItemSelectedListener false
            }
            // Reselecting the current tab does nothing but still returns true.
            if (item.itemId != selectedItemId) {
                // The tab being left is stored for the caller to read back, for example to pass as
                // lastSelectedItemId on a later setup.
                setTag(ViewIds.lastSelectedItemId, selectedItemId)
                val selected = fragmentManager.findFragmentByTag(tags[index]) as NavHostFragment
                // The home tab is the bottom of the back stack: back from another tab returns to it.
                fragmentManager.popBackStack(tags[0], FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // Choosing home adds no transaction: the pop above has already undone the entry
                // that showed another tab.
                if (index != 0) {
                    val transaction = fragmentManager.beginTransaction()
                        .attach(selected)
                        .setPrimaryNavigationFragment(selected)
                    tags.forEachIndexed { i, tag ->
                        if (i != index) fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                    }
                    // The entry is named tags[0], so the next switch or a back press pops it and
                    // brings home back. Unlike setup, this uses an asynchronous commit.
                    transaction.addToBackStack(tags[0]).setReorderingAllowed(true).commit()
                }
                selectedNavController.value = selected.navController
            }
            true
        }
        // When the back stack empties, for example after back is pressed on another tab, the
        // checked item is moved back to home. Setting selectedItemId runs the selection listener
        // above, which publishes home's controller.
        fragmentManager.addOnBackStackChangedListener {
            if (fragmentManager.backStackEntryCount == 0 && selectedItemId != itemIds[0]) {
                selectedItemId = itemIds[0]
            }
        }
        return selectedNavController
    }

    /**
     * These jumps go through selectedItemId, so they take the same listener path as a user tap.
     */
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
     * Pops the current tab's controller back to that tab's start destination and keeps that
     * destination. If the LiveData or its value is null, or the item is unknown, nothing happens.
     */
    fun popToRootFragment(currentNavController: LiveData<NavController>?) {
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

    /**
     * Returns a fixed identifier for the selected tab, or "" if no known tab is selected.
     */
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
        return "";
    }

    private fun homeMenuDefaultIcon() = ContextCompat.getDrawable(context, DrawableResources.ic_home_home_page_default)

    private fun homeMenuSelectIcon() = ContextCompat.getDrawable(context, DrawableResources.ic_home_page_selected)

    /**
     * When animation is true, the checked home icon becomes the forward raw animation while
     * showing back-to-top, or the reverse animation while hiding it. Otherwise it becomes the
     * static selected icon. The unchecked state always uses the default icon.
     */
    fun setHomeMenuAnimation(showTop: Boolean, animation: Boolean) {
        // Repeated calls with the same state return early, so an animation plays only when the
        // state really changes.
        if (this.isShowBackToTop == showTop){
            return
        }
        try {
            val item = menu.findItem(ViewIds.nav_home_home_page)

            val color = if (animation) {
                val source = if (showTop)
                    ImageDecoder.createSource(resources, R.raw.home_tabbar_animation) else
                    ImageDecoder.createSource(resources, R.raw.home_tabbar_animation_reverse)
                ImageDecoder.decodeDrawable(source)
            } else {
                homeMenuSelectIcon()
            }
            val normalColor = homeMenuDefaultIcon()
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
            // Setting repeatCount to 0 makes the animation play once and stop on its last frame.
            if (color is AnimatedImageDrawable) {
                color.start()
                color.repeatCount = 0
            }

            item.icon = selector
            // The flag changes only after the icon has been replaced; if decoding throws, it stays
            // the same and the next call tries again.
            isShowBackToTop = showTop
            Timber.i("homeMenu hide top success")
        } catch (e: Exception) {
            Timber.i("homeMenu show top error: $e")
        }
    }

    /**
     * Each tab's icon is replaced only when both of its files decode. An exception stops the
     * remaining tabs, but tabs already updated keep their new icons.
     */
    fun updateBottomNavIcon(theme: FestivalThemeBean) {
        try {
            val homeItem = menu.findItem(ViewIds.nav_home_home_page)
            val garageItem = menu.findItem(ViewIds.nav_home_garage)
            val conciergeItem = menu.findItem(ViewIds.nav_home_concierge)
            val profileItem = menu.findItem(ViewIds.nav_home_profile)

            updateMenuIcon(homeItem, theme.getTabHomeFile(), theme.getTabHomeSelectedFile())
            updateMenuIcon(garageItem, theme.getTabGarageFile(), theme.getTabGarageSelectedFile())
            updateMenuIcon(conciergeItem, theme.getTabConciergeFile(), theme.getTabConciergeSelectedFile())
            updateMenuIcon(profileItem, theme.getTabProfileFile(), theme.getTabProfileSelectedFile())
            Timber.i("updateBottomNavIcon success ${theme}")
        } catch (e: Exception) {
            Timber.e("updateBottomNavIcon error: ${e.message}")
        }
    }


    /**
     * If either file is null, the item's current icon is left in place. Animated drawables are
     * started here so they run as soon as they are shown.
     */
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

        if (normalDrawable != null && selectedDrawable != null) {
            val colorStateList = StateListDrawable()
            // The checked state is added first because StateListDrawable uses the first state set
            // that matches.
            colorStateList.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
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
        homeItem.setIcon(DrawableResources.selector_home_icon_homepage)
        // Resetting the flag means the next setHomeMenuAnimation(true, ...) call is not skipped by
        // its early return.
        isShowBackToTop = false
        garageItem.setIcon(DrawableResources.selector_home_icon_garage)
        conciergeItem.setIcon(DrawableResources.selector_home_icon_concierge)
        profileItem.setIcon(DrawableResources.selector_home_icon_profile)
    }
}
