package com.dordarex.whisperschina.core.base

/**
 * Represents an action from the UI.
 */
interface UiAction
