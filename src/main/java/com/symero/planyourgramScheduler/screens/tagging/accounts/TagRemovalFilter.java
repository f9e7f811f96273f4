/*
 * java.util.function.Predicate whose behaviour is picked by an integer kind. Kinds 0 and 1 treat
 * the operand as a Kotlin one-argument function and return its Boolean result. Any other kind
 * treats each item as a File and matches it when its path equals the operand string. removeTag
 * uses kinds 0 and 1 to decide which tags to drop.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.function.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class TagRemovalFilter implements Predicate {
    /**
     * Selects the branch in test; an operand of the wrong type for the chosen kind throws
     * ClassCastException.
     */
    public final int kind;
    public final Object operand;

    public TagRemovalFilter(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        int filterKind = this.kind;
        Object operand = this.operand;
        switch (filterKind) {
            case 0:
                Function1 function1 = (Function1) operand;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return ((Boolean) function1.invoke(item)).booleanValue();
            case 1:
                Function1 function12 = (Function1) operand;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return ((Boolean) function12.invoke(item)).booleanValue();
            default:
                // Any kind other than 0 or 1 takes this branch; the comparison is an exact string
                // match on File.getPath.
                return ((File) item).getPath().equals((String) operand);
        }
    }
}
