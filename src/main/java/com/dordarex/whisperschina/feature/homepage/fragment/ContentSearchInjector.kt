/*
 * Supplies IWContentCSRemoteDataSource from the Koin scope of the given component, passing the
 * stored qualifier and parameters. As a no-argument function it fits lazy-style initialisation.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ContentSearchInjector(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
) : () -> IWContentCSRemoteDataSource {
    /**
     * Each call performs a fresh lookup. Whether the same instance comes back depends on how Koin
     * defines it.
     */
    override fun invoke(): IWContentCSRemoteDataSource {
        return callbacks.getKoinScope()
                .get<IWContentCSRemoteDataSource>(qualifier, parameters)
    }
}
