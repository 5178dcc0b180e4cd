/*
 * Resolves a BaseModuleInterface from the Koin scope of the given component; because the class is
 * a no-argument function, it can be passed straight to lazy.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseModuleInterfaceInjector(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> BaseModuleInterface {
	override fun invoke(): BaseModuleInterface {
		// Each call does a fresh lookup, so whether the instance is shared depends on its Koin
		// definition.
		return callbacks.getKoinScope().get(BaseModuleInterface::class, qualifier, parameters)
	}
}
