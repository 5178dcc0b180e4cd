/*
 * Base route target with an optional action id, path and bundle, all null by default.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.os.Bundle

open class RouteJumpData {
    /**
     * Only actionId is mutable, so it can be set after construction.
     */
    open var actionId: Int? = null
    open val path: String? = null
    open val bundle: Bundle? = null
}
