/*
 * Supplies a LoginClient from the Koin scope tied to the given Android component on each call,
 * forwarding the stored qualifier and parameter producer.
 */
package com.dordarex.whisperschina.home

import android.content.ComponentCallbacks
import com.dordarex.whisperschina.network.client.LoginClient
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class LoginClientProvider(private val component: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<LoginClient> {
    public override operator fun invoke(): LoginClient = this.component.getKoinScope().get(LoginClient::class,
            this.qualifier, this.parameters)
}
