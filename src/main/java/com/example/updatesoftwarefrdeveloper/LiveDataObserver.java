/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so Java code can pass lambdas to
 * observe(); each value given to onChanged is handed to the wrapped function.
 */
package com.example.updatesoftwarefrdeveloper;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Generic wrapper for LiveData observers
final class LiveDataObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object o) {
        // Delegate the call to the wrapped Kotlin lambda

        function.invoke(o);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        // Equal when both wrap equal Kotlin functions
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    /**
     * Hashes the wrapped function, matching equals, so two wrappers around the same function act
     * as one observer in hashed collections.
     */
    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
