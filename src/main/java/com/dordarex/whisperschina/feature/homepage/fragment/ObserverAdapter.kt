/*
 * Adapts a Kotlin function to a lifecycle Observer and exposes that function as its delegate, so
 * adapters are compared by what they wrap.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Equality and hashCode both defer to the delegate, so a new adapter around the same
            // function matches one already registered.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
