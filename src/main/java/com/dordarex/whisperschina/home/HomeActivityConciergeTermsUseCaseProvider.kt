package com.dordarex.whisperschina.home

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.home.concierge.AcceptConciergeTermsUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up AcceptConciergeTermsUseCase in the component's Koin scope on every invoke, passing
 * through the qualifier and parameters, either of which may be null.
 */
public class ConciergeTermsUseCaseProvider(private val `$this_conciergeTermsUseCase$inlined`: ComponentCallbacks, private val `$qualifier$inlined`: Qualifier?, private val `$parameters$inlined`: (() -> ParametersHolder)?) : Function0<AcceptConciergeTermsUseCase> {
    public override operator fun invoke(): AcceptConciergeTermsUseCase = this.`$this_conciergeTermsUseCase$inlined`.getKoinScope().get(
            AcceptConciergeTermsUseCase::class, this.`$qualifier$inlined`, this.`$parameters$inlined`)
}
