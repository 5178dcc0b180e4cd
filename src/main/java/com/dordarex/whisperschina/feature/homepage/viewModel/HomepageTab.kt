/*
 * Lists the three homepage tabs in order, each carrying the string resource for its title.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.annotation.StringRes
import unnamed.StringResourceIds2

enum class HomepageTab(@StringRes val titleRes: Int) {
    INSPIRATION(StringResourceIds2.homepage_type_inspiration),
    BESPOKE(StringResourceIds2.homepage_type_bespoke),
    ACTIVITY(StringResourceIds2.homepage_type_activity)
}
