/*
 * A GarageRepository extension whose SPL screening check always returns false.
 */
package com.dordarex.whisperschina.repository.garage

internal fun GarageRepository.isSPLScreeningEnabled(): Boolean {
    return false
}
