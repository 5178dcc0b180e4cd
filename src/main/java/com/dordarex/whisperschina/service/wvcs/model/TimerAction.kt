/*
 * Lists three possible timer actions: none, activate or deactivate.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class TimerAction {
    NO_ACTION,
    ACTIVATE,
    DEACTIVATE,
}
