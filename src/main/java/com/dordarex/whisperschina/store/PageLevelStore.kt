package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.model.bean.PagesLevelBean

object PageLevelStore {
    var pageLevelBean: PagesLevelBean? = null
    /**
     * Read-only view of pageLevelBean. Both may be null.
     */
    val pageLevel: PagesLevelBean?
        get() = pageLevelBean

    fun setPageLevel(value: PagesLevelBean?) {
        pageLevelBean = value
    }
}
