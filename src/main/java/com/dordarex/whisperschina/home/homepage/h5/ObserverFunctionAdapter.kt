/*
 * Observer that wraps a plain function and takes equality and hash from that function. Two
 * adapters around the same function compare equal, so either matches the other when LiveData looks
 * up an observer.
 */
package com.dordarex.whisperschina.home.homepage.h5

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter<T>(val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {

        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {false}
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
