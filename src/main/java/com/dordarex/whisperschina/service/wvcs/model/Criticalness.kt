/*
 * Message criticalness levels; valueOf needs these exact lowercase names.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class Criticalness {
    nonCritical,
    critical,
    semiCritical
}
