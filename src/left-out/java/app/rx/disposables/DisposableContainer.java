/*
 * Adds, removes, or removes and disposes Disposable items; each call reports success.
 */
package app.rx.disposables;

import io.talbelia.disposables.Disposable;

public interface DisposableContainer {
    boolean add(final Disposable p0);

    boolean remove(final Disposable p0);

    boolean removeAndDispose(final Disposable p0);
}
