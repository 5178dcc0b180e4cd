/*
 * Mirrors the view model's search words into the search field without rewriting text the field
 * already holds.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

internal suspend fun ContentSearchFragment.collectSearchWords() {
    searchViewModel.searchWords.collect {
        val original = binding
            .searchTextInputLayout
            .editText
            ?.text
            ?.toString()
        // Skipping equal text avoids resetting the cursor while the user types, and avoids
        // re-triggering text listeners.
        if (it != original) {
            binding
                .searchTextInputLayout
                .editText
                ?.setText(it)
            // Puts the cursor after the new text.
            binding
                .searchEditText
                .setSelection(it.length)
        }
    }
}
