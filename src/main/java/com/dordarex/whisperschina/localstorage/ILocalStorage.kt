/*
 * Declares one key-value local storage contract in which each read, write, contains, clear and
 * remove operation comes as a blocking call and as a suspend counterpart. The blocking calls take
 * a preference file name that defaults to whispers_preference_data, while the suspend calls take
 * no file name at all. Every operation except clearCacheOnUserSwitch takes an optional gcId. Most
 * operations also take an encrypt flag that defaults to false, but the four list methods have no
 * such flag. A blocking object read is typed by a Java Class, a suspend object read by a
 * KSerializer, list methods always use a KSerializer, and setObject takes an untyped Any?.
 */
package com.dordarex.whisperschina.localstorage

import kotlinx.serialization.KSerializer

/**
 * Every getter returns a nullable type, so callers must handle null for each read. getParam and
 * getParamAsync take a defaultValue and return Any?, which leaves the cast to the caller. contains
 * is the only blocking method whose spFileName is nullable. setDataListAsync accepts a null list,
 * whereas setDataList requires a non-null one. The Boolean results of contains and containsAsync
 * are the only non-nullable read results here.
 */
interface ILocalStorage {
    /**
     * App切换用户或退出登录时清空缓存
     */
    fun clearCacheOnUserSwitch()

    /**
     * 获取对象
     *
     */
    fun <T> getObject(
        clz: Class<T>,
        key: String,
        spFileName: String = "whispers_preference_data",
        encrypt: Boolean = false,
        gcId: String? = null
    ): T?

    /**
     * 获取对象
     *
     */
    suspend fun <T> getObjectAsync(
        key: String,
        serializer: KSerializer<T>,
        encrypt: Boolean = false,
        gcId: String? = null
    ): T?

    /**
     * 获取对象
     *
     */
    fun getParam(
        key: String,
        defaultValue: Any?,
        spFileName: String = "whispers_preference_data",
        encrypt: Boolean = false,
        gcId: String? = null
    ): Any?

    /**
     * 获取对象
     *
     */
    suspend fun getParamAsync(
        key: String,
        defaultValue: Any?,
        encrypt: Boolean = false,
        gcId: String? = null
    ): Any?

    /**
     * 获取字段
     *
     */
    fun getBooleanParam(
        key: String,
        spFileName: String = "whispers_preference_data",
        encrypt: Boolean = false,
        gcId: String? = null
    ): Boolean?

    suspend fun getBooleanParamAsync(
        key: String,
        encrypt: Boolean = false,
        gcId: String? = null
    ): Boolean?

    /**
     * 获取对象列表
     *
     */
    fun <T> getDataList(
        key: String,
        serializer: KSerializer<T>,
        spFileName: String = "whispers_preference_data",
        gcId: String? = null
    ): List<T>?

    /**
     * 获取对象列表
     *
     */
    suspend fun <T> getDataListAsync(
        key: String,
        serializer: KSerializer<T>,
        gcId: String? = null
    ): List<T>?

    /**
     * 保存对象
     *
     */
    fun setObject(
        value: Any?,
        key: String,
        spFileName: String = "whispers_preference_data",
        encrypt: Boolean = false,
        gcId: String? = null
    )

    /**
     * 保存对象
     *
     */
    suspend fun <T> setObjectAsync(
        value: T,
        key: String,
        serializer: KSerializer<T>,
        encrypt: Boolean = false,
        gcId: String? = null
    )

    /**
     * 保存对象列表
     *
     */
    fun <T> setDataList(
        key: String,
        dataList: List<T>,
        serializer: KSerializer<T>,
        spFileName: String = "whispers_preference_data",
        gcId: String? = null
    )

    /**
     * 保存对象列表
     *
     */
    suspend fun <T> setDataListAsync(
        key: String,
        dataList: List<T>?,
        serializer: KSerializer<T>,
        gcId: String? = null
    )

    /**
     * 保存对象
     *
     */
    fun setParam(
        key: String,
        value: Any?,
        spFileName: String = "whispers_preference_data",
        encrypt: Boolean = false,
        gcId: String? = null
    )

    /**
     * 保存对象
     *
     */
    suspend fun setParamAsync(
        key: String,
        value: Any?,
        encrypt: Boolean = false,
        gcId: String? = null
    )

    /**
     * 是否存在
     *
     */
    fun contains(key: String, spFileName: String? = "whispers_preference_data", encrypt: Boolean = false, gcId: String? = null): Boolean

    /**
     * 是否存在
     *
     */
    suspend fun containsAsync(key: String, encrypt: Boolean = false, gcId: String? = null): Boolean

    /**
     * 清除对应的SP文件
     *
     */
    fun clear(spFileName: String = "whispers_preference_data", encrypt: Boolean = false, gcId: String? = null)

    /**
     * 清除对应的SP文件
     *
     */
    suspend fun clearAsync(encrypt: Boolean = false, gcId: String? = null)

    /**
     * 移除key
     *
     */
    fun remove(key: String, spFileName: String = "whispers_preference_data", encrypt: Boolean = false,  gcId: String? = null)

    /**
     * 移除key
     *
     */
    suspend fun removeAsync(key: String, encrypt: Boolean = false,  gcId: String? = null)
}
