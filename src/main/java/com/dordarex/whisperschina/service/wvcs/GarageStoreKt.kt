/*
 * Holds one shared GarageStore, created on first access under a lock; createGarageStore makes a
 * separate instance each call.
 */
@file:JvmName("GarageStoreKt")

package com.dordarex.whisperschina.service.wvcs

val garageStore: IGarageStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    createGarageStore()
}

/**
 * Renamed on the JVM because the property's getter already takes the name getGarageStore.
 */
@JvmName("garageStoreCall") fun getGarageStore(): IGarageStore = garageStore

fun createGarageStore(): GarageStore {
    return GarageStore()
}
