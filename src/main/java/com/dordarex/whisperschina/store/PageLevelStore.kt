/*
 * Holds one PagesLevelBean in memory; both properties and all three methods read or write the same
 * pageLevelBean field.
 */
package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.model.bean.PagesLevelBean

object PageLevelStore {
    var pageLevelBean: PagesLevelBean? = null
    /**
     * Another name for pageLevelBean. Both may be null.
     */
    var pageLevel: PagesLevelBean?
        get() = pageLevelBean
        set(value) {
            pageLevelBean = value
        }

    /**
     * JvmName avoids a JVM signature clash with the pageLevel setter; the two getters below are
     * renamed for the same reason.
     */
    @JvmName("putPageLevel")
    fun setPageLevel(value: PagesLevelBean?) {
        pageLevelBean = value
    }

    @JvmName("pageLevelOf")
    fun getPageLevel(): PagesLevelBean? = pageLevelBean

    @JvmName("pageLevelBeanOf")
    fun getPageLevelBean(): PagesLevelBean? = pageLevelBean
}
