/*
 * Shows a password-rules checklist by mapping a PasswordRuleMatchUIState onto icons. Two rule rows
 * use three-state icons (match, no match, disabled), and four sub-criteria use on/off icons. Each
 * call to setUiState sets all six icons from the given state alone and keeps no state between
 * calls, so it can run on every keystroke.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dordarex.whisperschina.databinding.LayoutPasswordRuleBinding

import unnamed.DrawableResources

class PasswordRuleLayout(
    context: Context,
    attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet) {

    /**
     * The layout is inflated and attached to this LinearLayout during construction, so the icon
     * views exist before setUiState is first called.
     */
    private var binding: LayoutPasswordRuleBinding =
        LayoutPasswordRuleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setUiState(uiState: PasswordRuleMatchUIState) {
        binding.rulesAIcon.apply {
            setImageResource(
                when (uiState.lengthMatchState) {
                    RuleMatchState.MATCH -> {
                        DrawableResources.password_match_icon
                    }
                    RuleMatchState.NOT_MATCH -> {
                        DrawableResources.password_not_match_icon
                    }
                    RuleMatchState.DISABLED -> {
                        DrawableResources.password_match_disable_icon
                    }
                }
            )
        }
        binding.rulesBIcon.apply {
            setImageResource(
                when (uiState.complexityMatchState) {
                    RuleMatchState.MATCH -> {
                        DrawableResources.password_match_icon
                    }
                    RuleMatchState.NOT_MATCH -> {
                        DrawableResources.password_not_match_icon
                    }
                    RuleMatchState.DISABLED -> {
                        DrawableResources.password_match_disable_icon
                    }
                }
            )
        }
        with(binding) {
            // Each sub-criterion shows the enabled icon when its flag is true and the plain icon
            // otherwise. The four flags are independent, so any mix can appear.
            ivLowercaseAlphabet.setImageResource(
                if (uiState.lowerAlphabetMatched) DrawableResources.ic_password_rules_sub_state_enable
                else DrawableResources.ic_password_rules_sub_state
            )
            ivUppercaseAlphabet.setImageResource(
                if (uiState.upperAlphabetMatched) DrawableResources.ic_password_rules_sub_state_enable
                else DrawableResources.ic_password_rules_sub_state
            )
            ivDigits.setImageResource(
                if (uiState.digitsMatched) DrawableResources.ic_password_rules_sub_state_enable
                else DrawableResources.ic_password_rules_sub_state
            )
            ivCharacters.setImageResource(
                if (uiState.charactersMatched) DrawableResources.ic_password_rules_sub_state_enable
                else DrawableResources.ic_password_rules_sub_state
            )
        }

    }
}
