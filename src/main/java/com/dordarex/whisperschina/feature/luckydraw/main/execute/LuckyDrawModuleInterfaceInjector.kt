/*
 * Resolves a LuckyDrawModuleInterface from the Koin scope of the given component, using the
 * optional qualifier and parameters; as a no-argument function it suits lazy.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawModuleInterface
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LuckyDrawModuleInterfaceInjector(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> LuckyDrawModuleInterface {
	override fun invoke(): LuckyDrawModuleInterface {
		// A new lookup happens on every invoke, so callers that want one instance should cache the
		// result.
		return callbacks.getKoinScope().get(LuckyDrawModuleInterface::class, qualifier, parameters)
	}
}
