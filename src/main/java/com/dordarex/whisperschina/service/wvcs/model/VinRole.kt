/*
 * Distinguishes a primary VIN from a secondary one; only these two roles exist.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class VinRole {
    PRIMARY,
    SECONDARY
}
