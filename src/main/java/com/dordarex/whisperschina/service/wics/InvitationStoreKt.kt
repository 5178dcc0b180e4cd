/*
 * Exposes one process-wide InvitationStore, created on first access under a lock.
 */
@file:JvmName("InvitationStoreKt")

package com.dordarex.whisperschina.service.wics

private fun createInvitationStore() = InvitationStore()

val invitationStore: IInvitationStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::createInvitationStore)
