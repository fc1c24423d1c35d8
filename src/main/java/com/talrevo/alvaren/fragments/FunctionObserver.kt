/*
 * Wraps a lambda as a LiveData Observer and exposes it through FunctionAdapter so that observers
 * wrapping the same function count as equal.
 */
package com.talrevo.alvaren.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// LiveData observer that invokes a stored lambda on each emission
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both rest on the wrapped function, so any Observer and
        // FunctionAdapter holding the same lambda instance matches this one.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
