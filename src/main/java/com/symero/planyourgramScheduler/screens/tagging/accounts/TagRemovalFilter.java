package com.symero.planyourgramScheduler.screens.tagging.accounts;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.function.Predicate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate for removeIf whose behaviour is chosen by kind.
 */
public final class TagRemovalFilter implements Predicate {
    public final int kind;
    public final Object operand;

    public TagRemovalFilter(Object serializable, int kind) {
        this.kind = kind;
        this.operand = serializable;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Kinds 0 and 1 pass the item to the wrapped function and return its boolean result; any
        // other kind treats the item as a File and the operand as a path String.
        int i = this.kind;
        Object obj2 = this.operand;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj2;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 1:
                Function1 function12 = (Function1) obj2;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return ((Boolean) function12.invoke(obj)).booleanValue();
            default:
                // Exact string comparison of the path, so a relative path never matches an
                // absolute one.
                return ((File) obj).getPath().equals((String) obj2);
        }
    }
}
