/*
 * Holds password rule check results: two three-state rules default to DISABLED, and four Boolean
 * flags default to false.
 */
package com.dordarex.whisperschina.widget

data class PasswordRuleMatchUIState(
    val lengthMatchState: RuleMatchState = RuleMatchState.DISABLED,
    val complexityMatchState: RuleMatchState = RuleMatchState.DISABLED,
    val lowerAlphabetMatched: Boolean = false,
    val upperAlphabetMatched: Boolean = false,
    val digitsMatched: Boolean = false,
    val charactersMatched: Boolean = false,
)
