package com.instabug.library.util.threading;

import androidx.annotation.Nullable;

/**
 * Represents the outcome of a task in a Future.
 * <p>
 * An Outcome is an object that is either null or a value of some sort.
 * Additionally, An Outcome can be cancelled or have failed.
 * In which case, getting its outcome throws.
 */
public abstract class Outcome {

    /**
     * Returns the value, or throws for a failed or cancelled outcome.
     */
    @Nullable
    public abstract Object resolve() throws Throwable;
}
