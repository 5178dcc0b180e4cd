package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import java.util.UUID

object PushAgentStore {

    const val AGENT_ID_KEY: String = "PushAgentStore_agentId"

    private var agentId: String? = null

    // read the id stored in SharedPreferences
    private fun getAgentIdFromCache() = SharedPreferenceUtil.getParam(
        BaseApplication.get(),
        AGENT_ID_KEY,
        "",
        PushAgentStore::class.java.simpleName
    )
        .toString()

    private fun saveAgentIdToCache(agentId: String) = SharedPreferenceUtil.setParam(
        BaseApplication.get(), AGENT_ID_KEY, agentId, PushAgentStore::class.java
            .simpleName
    )

    /**
     * Returns a stable id. It checks memory first, then SharedPreferences. Otherwise it makes a
     * random UUID and saves it, so later launches reuse the same id.
     */
    fun getAgentId(): String {

        // load from SharedPreferences when nothing is held in memory
        if (agentId.isNullOrEmpty()) {
            agentId = getAgentIdFromCache()
        }

        // if still empty, create a new uuid and save it
        if (agentId == null || agentId == "") {
            agentId = UUID.randomUUID().toString()
            saveAgentIdToCache(agentId!!)
        }

        return agentId!!
    }
}
