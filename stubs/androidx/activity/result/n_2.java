/*
 * Stand-in for androidx.activity.result.n_2, an R8-merged name (in no library, in no file): of its kinds, the
 * media player's audio sink listener, which the sink's stream events tell of through the renderer it reports to
 * (its `c`, the tree's app.background.BlockingResult).
 */
package androidx.activity.result;

public final class n_2 {
    public final Object c;

    public n_2(Object c) {
        this.c = c;
    }
}
