/*
 * Lists the three garage home tabs, each of which resolves its title from string resources through
 * the given context.
 */
package com.dordarex.whisperschina.home.garage

import android.content.Context
import unnamed.StringResources

sealed interface GarageHomeTab {
    data object Garage : GarageHomeTab {
        override fun title(context: Context): String {
            return context.getString(StringResources.my_garage)
        }
    }

    data object Service : GarageHomeTab {
        override fun title(context: Context): String {
            return context.getString(StringResources.service_collection)
        }
    }

    data object FutureCollection : GarageHomeTab {
        override fun title(context: Context): String {
            return context.getString(StringResources.future_collection)
        }
    }

    /**
     * Takes a Context on each call instead of storing one, so the tab objects hold no reference to
     * it.
     */
    fun title(context: Context): String
}
