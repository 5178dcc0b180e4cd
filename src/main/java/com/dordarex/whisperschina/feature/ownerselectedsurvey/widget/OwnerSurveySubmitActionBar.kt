/*
 * Emits a fixed stack for a survey submit area: a 24dp gap, an optional footer followed by a 20dp
 * gap, the primary button, and finally the theme's bottom safety padding. No column wraps these
 * children, so the caller's layout decides how they are arranged.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButtonV2
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

@Composable
internal fun OwnerSurveySubmitActionBar(
    title: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    footer: @Composable (() -> Unit)? = null,
) {
    // The caller's modifier is applied only to this top spacer, not to the footer or the button.
    Spacer(modifier.height(24.dp))
    footer?.let {
        it()
        Spacer(Modifier.height(20.dp))
    }
    RRPrimaryButtonV2(
        text = title,
        isLoading = isLoading,
        isButtonEnable = isEnabled,
        onClick = onSubmit,
    )
    Spacer(Modifier.height(WhispersTheme.spacings.bottomSafetyPadding))
}
