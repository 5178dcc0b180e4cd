/*
 * Route target for the invitation detail path, carrying no bundle.
 */
package com.dordarex.whisperschina.home.garage.lmm

data class NoInvitationData(
    override val path: String="joint/invitationDetail",
    override val bundle: Nothing? = null
): RouteJumpData()
