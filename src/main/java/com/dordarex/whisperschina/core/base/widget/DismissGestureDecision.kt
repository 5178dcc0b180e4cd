/*
 * Three-value enum naming a dismiss gesture's outcomes: wait, cancel or start.
 */
package com.dordarex.whisperschina.core.base.widget

private enum class DismissGestureDecision {
    Wait,
    Cancel,
    Start,
}
