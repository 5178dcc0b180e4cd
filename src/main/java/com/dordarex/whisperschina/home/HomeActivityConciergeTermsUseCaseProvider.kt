/*
 * Lazily supplies an AcceptConciergeTermsUseCase from the Koin scope tied to the given Android
 * component, forwarding the stored qualifier and parameter producer.
 */
package com.dordarex.whisperschina.home

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.home.concierge.AcceptConciergeTermsUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class ConciergeTermsUseCaseProvider(private val component: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<AcceptConciergeTermsUseCase> {
    /**
     * Each call performs a new lookup, so whether the same instance comes back depends on how Koin
     * declares the type.
     */
    public override operator fun invoke(): AcceptConciergeTermsUseCase = this.component.getKoinScope().get(
            AcceptConciergeTermsUseCase::class, this.qualifier, this.parameters)
}
