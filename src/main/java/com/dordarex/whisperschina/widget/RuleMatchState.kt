package com.dordarex.whisperschina.widget

/**
 * Three-state result used for the password length and complexity rules.
 */
enum class RuleMatchState {
    MATCH,
    NOT_MATCH,
    DISABLED,
}
