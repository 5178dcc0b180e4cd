/*
 * Route jump that targets a string path and passes an arguments bundle.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.os.Bundle

class CommonRoutePathJumpData(
    override val path: String,
    override val bundle: Bundle
): RouteJumpData()
