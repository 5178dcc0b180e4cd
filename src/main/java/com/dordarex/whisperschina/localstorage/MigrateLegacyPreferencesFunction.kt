/*
 * Adapts migrateLegacyPreferences on a bound SecurePreferencesDataStore into a three-argument
 * function object that takes store state, a file name and a continuation.
 */
package com.dordarex.whisperschina.localstorage

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MigrateLegacyPreferencesFunction(owner: Any) : FunctionReferenceImpl(
    3,
    owner,
    SecurePreferencesDataStore::class.java,
    "migrateLegacyPreferences",
    "migrateLegacyPreferences(Lcom/dordarex/whisperschina/localstorage/BasePreferencesDataStore\$StoreState;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), Function3<BasePreferencesDataStore.StoreState, String, Continuation<Unit>, Any?> {
    /**
     * Casts the bound receiver and starts the suspending call on the caller's continuation, so it
     * returns either the result directly or the suspension marker.
     */
    override fun invoke(
        state: BasePreferencesDataStore.StoreState,
        fileName: String,
        continuation: Continuation<Unit>,
    ): Any? = suspend { (receiver as SecurePreferencesDataStore).migrateLegacyPreferences(state, fileName) }
        .startCoroutineUninterceptedOrReturn(continuation)
}
