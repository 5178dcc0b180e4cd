/*
 * Route jump that carries a navigation action id, possibly null, plus an arguments bundle.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.os.Bundle

class CommonRouteActionJumpData(
    override var actionId: Int?,
    override val bundle: Bundle
): RouteJumpData()
