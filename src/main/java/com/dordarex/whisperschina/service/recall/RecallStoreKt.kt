/*
 * Exposes one shared RecallStore, created on first access under a lock.
 */
@file:JvmName("RecallStoreKt")

package com.dordarex.whisperschina.service.recall

import kotlin.LazyThreadSafetyMode

val recallStore: IRecallStore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, ::createRecallStore)

fun createRecallStore() = RecallStore()
