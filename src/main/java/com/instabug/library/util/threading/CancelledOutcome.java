package com.instabug.library.util.threading;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;

/**
 * Singleton outcome whose resolve always throws CancellationException.
 */
public final class CancelledOutcome extends Outcome {

    /**
     * The outcome of a future with a cancelled task.
     */
    public static final CancelledOutcome INSTANCE = new CancelledOutcome();

    @NonNull
    @Override
    public final Object resolve() {
        throw new CancellationException();
    }
}
