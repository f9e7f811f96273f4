/*
 * Adapts a j_2 function to java.util.function.Predicate, choosing by kind: kind 0 hands the
 * function and the tested value to EllaRioViewModel$deleteMediaCollection$1.testPredicate, and any
 * other kind invokes the function and unboxes its result as a Boolean.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list;

import cr.j_2;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final j_2 $tmp0;

    public final int kind;

    public FunctionPredicate(j_2 function, int kind) {
        this.kind = kind;
        this.$tmp0 = function;
    }

    @Override
    public final boolean test(Object t) {
        final int kind = this.kind;
        final j_2 function = this.$tmp0;
        switch (kind) {
            case 0:
                return EllaRioViewModel$deleteMediaCollection$1.testPredicate(function, t);
            default:
                io.sentry.util.a.p(function, "$tmp0");
                return ((Boolean) function.invoke(t)).booleanValue();
        }
    }
}
