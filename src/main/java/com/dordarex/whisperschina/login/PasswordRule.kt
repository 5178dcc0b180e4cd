/*
 * Checks a password against length and character-variety rules and turns the results into UI match
 * states. createPasswordRuleUIState runs four private pattern checks and counts how many character
 * classes appear. It then maps the length and complexity results to MATCH, NOT_MATCH or DISABLED,
 * depending on focus and whether the field is empty.
 */
package com.dordarex.whisperschina.login

import com.dordarex.whisperschina.widget.PasswordRuleMatchUIState
import com.dordarex.whisperschina.widget.RuleMatchState

class PasswordRule {

    companion object {
        const val PASSWORD_MIN_LENGTH = 10
        const val PASSWORD_MAX_LENGTH = 40

        //Map password rule
        private fun containsLowercaseAlphabet(password: String): Boolean {
            return password.contains("[a-z]".toRegex())
        }

        private fun containsUppercaseAlphabet(password: String): Boolean {
            return password.contains("[A-Z]".toRegex())
        }

        private fun containsDigits(password: String): Boolean {
            return password.contains("\\d".toRegex())
        }
    
        private fun containsCharacters(password: String): Boolean {
            // Regex.escape quotes the symbol list, so each symbol is taken literally inside the
            // bracket class. Symbols not in this list, such as "!", do not count.
            return password.contains("[${Regex.escape("-./',;&@#*)(_+:\"~")}]".toRegex())
        }

        fun createPasswordRuleUIState(
            password: String,
            passwordFocus: Boolean,
        ): PasswordRuleMatchUIState {

            // The range is inclusive, so lengths 10 and 40 both pass. The length counts UTF-16
            // chars.
            val isLengthMatched = password.length in PASSWORD_MIN_LENGTH..PASSWORD_MAX_LENGTH
            val containsLowercaseAlphabet = containsLowercaseAlphabet(password)
            val containsUppercaseAlphabet = containsUppercaseAlphabet(password)
            val containsDigits = containsDigits(password)
            val containsCharacters = containsCharacters(password)
            // More than 2 means at least three of the four classes. For example, "abcDEF1234" has
            // lowercase, uppercase and digits (3), so it matches, while "abcdef1234" has only 2
            // and does not.
            val isCharacterTypeMatched = listOf(
                containsLowercaseAlphabet,
                containsUppercaseAlphabet,
                containsDigits,
                containsCharacters,
            ).filter { it }.size > 2

            // A passing rule shows MATCH even while the field is focused. A failing rule shows
            // NOT_MATCH only after the field loses focus with text in it; while typing or when
            // empty it shows DISABLED.
            return PasswordRuleMatchUIState(
                lengthMatchState = if (isLengthMatched)
                    RuleMatchState.MATCH
                else if (!passwordFocus && password.isNotEmpty())
                    RuleMatchState.NOT_MATCH
                else
                    RuleMatchState.DISABLED,
                complexityMatchState = if (isCharacterTypeMatched)
                    RuleMatchState.MATCH
                else if (!passwordFocus && password.isNotEmpty())
                    RuleMatchState.NOT_MATCH
                else
                    RuleMatchState.DISABLED,
                lowerAlphabetMatched = containsLowercaseAlphabet,
                upperAlphabetMatched = containsUppercaseAlphabet,
                digitsMatched = containsDigits,
                charactersMatched = containsCharacters
            )
        }
    }
}
