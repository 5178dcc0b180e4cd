/*
 * Defines three kinds of dealer list tag and draws each as a small rounded label with text from
 * string resources. Preferred is a filled sky-colored chip with black text, while last visited and
 * suggested share an outlined style with a sky border and sky text, differing only in their
 * string. The preview stacks all three, centered and 20dp apart.
 */
package com.dordarex.whisperschina.feature.perferreddealer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_sky

import unnamed.StringResourceIds4

/**
 * Kind of label shown on a dealer entry; OSDealerTag maps each value to its own string and style.
 */
enum class OSDealerTagType {
    PREFERRED,
    LAST_VISITED,
    SUGGESTED
}

@Composable
internal fun OSDealerTag(type: OSDealerTagType) {
    // Only SUGGESTED can reach the else branch, since the other two values have their own
    // branches.
    when(type) {
        // Clip comes before background so the fill is cut to the 4dp rounded corners, and padding
        // comes last so it lies inside the colored area around the text.
        OSDealerTagType.PREFERRED -> Text(
            modifier = Modifier
                .clip(RoundedCornerShape(size = 4.dp))
                .background(rr_sky)
                .padding(vertical = 3.dp, horizontal = 8.dp),
            text = stringResource(id = StringResourceIds4.os_list_dealer_tag_preferred),
            color = rr_black,
            style = Body2_Regular
        )

        // Border draws its own 4dp rounded outline, so no clip is needed, and the padding after it
        // keeps the text off the stroke.
        OSDealerTagType.LAST_VISITED -> Text(
            modifier = Modifier
                .border(border = BorderStroke(1.dp, rr_sky), shape = RoundedCornerShape(size = 4.dp))
                .padding(vertical = 3.dp, horizontal = 8.dp),
            text = stringResource(id = StringResourceIds4.os_list_dealer_tag_last_visited),
            color = rr_sky,
            style = Body2_Regular
        )

        else -> Text(
            modifier = Modifier
                .border(border = BorderStroke(1.dp, rr_sky), shape = RoundedCornerShape(size = 4.dp))
                .padding(vertical = 3.dp, horizontal = 8.dp),
            text = stringResource(id = StringResourceIds4.os_list_dealer_tag_suggest),
            color = rr_sky,
            style = Body2_Regular
        )
    }
}

@Preview
@Composable
private fun OSDealerTag_Preview() {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        OSDealerTag(type = OSDealerTagType.PREFERRED)
        OSDealerTag(type = OSDealerTagType.SUGGESTED)
        OSDealerTag(type = OSDealerTagType.LAST_VISITED)
    }
}
