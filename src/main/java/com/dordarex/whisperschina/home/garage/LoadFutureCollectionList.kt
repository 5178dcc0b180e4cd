/*
 * Exposes the view model's future collection list fetch as a suspend extension.
 */
package com.dordarex.whisperschina.home.garage

suspend fun GarageViewModel.loadFutureCollectionList() = (getFutureCollectionList())
