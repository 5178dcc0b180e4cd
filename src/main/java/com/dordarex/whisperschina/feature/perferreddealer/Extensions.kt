/*
 * Tells whether a telematic state's lmmRole is the primary VinRole.
 */
package com.dordarex.whisperschina.feature.perferreddealer

import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.VinRole

fun TelematicStateBean.isPrimaryUser(): Boolean {
    return lmmRole == VinRole.PRIMARY
}
