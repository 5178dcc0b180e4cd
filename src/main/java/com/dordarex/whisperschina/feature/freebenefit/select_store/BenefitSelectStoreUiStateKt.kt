/*
 * Defines paging defaults: the first page is 1, with ten items per page.
 */
@file:JvmName("BenefitSelectStoreUiStateKt")

package com.dordarex.whisperschina.feature.freebenefit.select_store

const val DEFAULT_PAGE = 1

const val PAGE_SIZE = 10
