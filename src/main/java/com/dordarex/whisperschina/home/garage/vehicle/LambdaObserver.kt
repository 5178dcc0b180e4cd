/*
 * Adapts a plain function into a LiveData observer that passes each emitted value straight to that
 * function.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.lifecycle.Observer

import kotlin.Function

import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function.
internal class LambdaObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash depend only on the wrapped function, so two wrappers around the same
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
