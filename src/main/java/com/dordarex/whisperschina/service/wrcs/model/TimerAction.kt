/*
 * Three timer actions, declared in ordinal order NO_ACTION, ACTIVATE, DEACTIVATE.
 */
package com.dordarex.whisperschina.service.wrcs.model

enum class TimerAction {
    NO_ACTION, ACTIVATE, DEACTIVATE
}
