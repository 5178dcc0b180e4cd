/*
 * Supplies one lazily built ITestTool. It picks the full implementation or the stub by the local
 * config flag and instantiates it reflectively through a no-arg constructor.
 */
package com.dordarex.whisperschina.module

import com.dordarex.whisperschina.core.base.ITestTool
import com.dordarex.whisperschina.feature.testtool_stub.StubTestToolImpl
import com.dordarex.whisperschina.repository.localconfig.getLocalConfigStore
import kotlin.LazyThreadSafetyMode

object TestToolHelper {
    val instance: ITestTool by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        create()
    }

    /**
     * This is read only during the first access of instance, so replacing it afterwards has no
     * effect.
     */
    var classLoader: (String) -> Class<*> = { Class.forName(it) }

    private fun create(): ITestTool {
        return try {
            // Implementation is looked up by class name
            val testToolImplClassName = if (getLocalConfigStore().enableTestTool) {
                "com.dordarex.whisperschina.feature.testtool.TestToolImpl"
            } else {
                "com.dordarex.whisperschina.feature.testtool_stub.StubTestToolImpl"
            }
            classLoader(testToolImplClassName).getDeclaredConstructor().newInstance() as ITestTool
        } catch (e: Exception) {
            // Any exception, such as a class lookup failure or a failed cast, falls back to the
            // stub.
            StubTestToolImpl()
        }
    }
}
