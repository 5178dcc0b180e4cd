/*
 * Serves the area data through getArea, which, under a mutex, reads the in-memory or stored copy,
 * asks the user service for a newer one by version, and publishes each outcome to areaLoadState.
 * Once a remote attempt has settled, later calls return the local copy without a request. A remote
 * area replaces the local one only when its version is non-empty and differs from the local
 * version.
 */
package com.dordarex.whisperschina.repository.area

import com.google.gson.Gson
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.Area

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AreaRepository(
    private val userService: UserService,
    private val localStorage: ILocalStorage
) : IAreaRepository {
    private companion object {
        private const val AREA_CACHE_KEY = "key_get_all_area"
    }

    /**
     * Filled from storage or from a saved remote result; once set, storage is not read again.
     */
    private var cachedArea: Area? = null
    /**
     * Set after any remote reply, or after a failed reply when a local copy exists; it is never
     * reset, so later calls skip the network.
     */
    private var hasLoadedAreaFromRemote = false
    private val requestMutex = Mutex()
    private val gson = Gson()
    private val _areaLoadState = MutableStateFlow<AreaLoadState>(AreaLoadState.Idle)
    override val areaLoadState: StateFlow<AreaLoadState> = _areaLoadState.asStateFlow()

    private suspend fun getAreaFromCache(): Area? {
        if (cachedArea != null) {
            return cachedArea
        }
        // A missing key or a non-String value returns null; malformed JSON also yields null below,
        // which is then stored in cachedArea.
        val areaString = localStorage.getParamAsync(AREA_CACHE_KEY, null) as? String ?: return null
        return runCatching {
            gson.fromJson(areaString, Area::class.java)
        }.getOrNull().also {
            cachedArea = it
        }
    }

    private suspend fun getLocalAreaResource(): Resource<Area> {
        val localArea = getAreaFromCache()
        // With no local copy, an error resource without data makes localArea null in getArea.
        return if (localArea != null) resourceFromArea(localArea) else Resource.error(null, null)
    }

    private fun handleRemoteFailure(
        localArea: Area?,
        localResource: Resource<Area>,
        remoteResource: Resource<Area>
    ): Resource<Area> {
        return if (localArea != null) {
            // Setting the flag here means a failed request with a cached area is not retried by
            // later calls.
            hasLoadedAreaFromRemote = true
            _areaLoadState.value = AreaLoadState.Success(AreaLoadSource.CACHE_FALLBACK)
            localResource
        } else {
            _areaLoadState.value = AreaLoadState.Fail
            remoteResource
        }
    }

    private suspend fun handleRemoteSuccess(
        localArea: Area?,
        localVersion: String,
        localResource: Resource<Area>,
        remoteResource: Resource<Area>
    ): Resource<Area> {
        hasLoadedAreaFromRemote = true
        val remoteArea = remoteResource.data?.data
        val remoteVersion = remoteArea?.version ?: ""
        // Example: with local "3", a remote "3" or an empty remote version keeps the local
        // resource; with no local area this reports Fail even though the request succeeded.
        if (!shouldUpdateFromRemote(remoteArea, remoteVersion, localVersion)) {
            _areaLoadState.value =
                if (localArea != null) {
                    AreaLoadState.Success(AreaLoadSource.UNCHANGED)
                } else {
                    AreaLoadState.Fail
                }
            return localResource
        }

        // This cannot throw, because shouldUpdateFromRemote has already checked that remoteArea is
        // not null.
        val cacheArea = requireNotNull(remoteArea)
        saveAreaToCache(cacheArea)
        _areaLoadState.value = AreaLoadState.Success(AreaLoadSource.REMOTE)
        return remoteResource
    }

    private fun resourceFromArea(area: Area): Resource<Area> {
        // Wraps a local area as code 200, so callers handle it like a server reply.
        return Resource.success(
            WhispersResultBean(200, "", area, null, null, null)
        )
    }

    private suspend fun saveAreaToCache(area: Area) {
        cachedArea = area
        val areaJson = gson.toJson(area)
        localStorage.setParamAsync(AREA_CACHE_KEY, areaJson)
    }

    private fun shouldReturnMemoryCache(localArea: Area?): Boolean {
        return hasLoadedAreaFromRemote && localArea != null
    }

    private fun shouldUpdateFromRemote(
        remoteArea: Area?,
        remoteVersion: String,
        localVersion: String
    ): Boolean {
        return remoteArea != null && remoteVersion.isNotEmpty() && remoteVersion != localVersion
    }

    override suspend fun getArea(): Resource<Area> {
        // Concurrent callers wait here, so the next one sees the flag and cache left by the first
        // and sends no duplicate request.
        return requestMutex.withLock {
            val localResource = getLocalAreaResource()
            val localArea = localResource.data?.data
            if (shouldReturnMemoryCache(localArea)) {
                _areaLoadState.value = AreaLoadState.Success(AreaLoadSource.CACHE)
                return@withLock localResource
            }

            _areaLoadState.value = AreaLoadState.Loading
            val localVersion = localArea?.version ?: ""
            // An empty version is sent when nothing is stored locally.
            val remoteResource = userService.getAllArea(localVersion)
            if (!remoteResource.isSuccess()) {
                return@withLock handleRemoteFailure(localArea, localResource, remoteResource)
            }

            handleRemoteSuccess(localArea, localVersion, localResource, remoteResource)
        }
    }
}
