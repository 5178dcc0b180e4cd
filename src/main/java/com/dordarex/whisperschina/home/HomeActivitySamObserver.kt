/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash follow the wrapped
 * function, so two adapters of one function are equal.
 */
package com.dordarex.whisperschina.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserver<T>(private val function: Function1<T?, Unit>): Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        this.function.invoke(value)
    }

    /**
     * Only another Observer that is also a FunctionAdapter can be equal; any other object yields
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return this.getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
