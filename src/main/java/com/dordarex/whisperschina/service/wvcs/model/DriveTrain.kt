/*
 * Lists the drive train kinds as plain constants, using their names as given.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class DriveTrain {
    CONV, HEV, PHEV, BEV_REX, BEV, MHEV
}
