package com.dordarex.whisperschina.core.base

/**
 * Represents a state for the UI.
 */
interface UiState
