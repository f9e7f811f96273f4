/*
 * Collects Disposable items so they can be released together. The items sit in a list that is
 * created on first add and guarded by this object's monitor. The volatile disposed flag lets each
 * method skip the lock once disposal has happened, and it is checked again under the lock. After
 * dispose the list is gone, add disposes each new item at once and returns false, and remove
 * returns false.
 */
package app.rx.disposables;

import io.talbelia.disposables.Disposable;
import io.talbelia.exceptions.CompositeException;
import io.talbelia.internal.util.ExceptionHelper;

import app.errors.FatalErrors;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first add, and null again after dispose.
     */
    public LinkedList disposables;
    public volatile boolean disposed;

    @Override
    public final boolean removeAndDispose(final Disposable disposable) {
        // The item is disposed only when remove found and removed it, so an item not held here is
        // left alone.
        if (this.remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(final Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList disposables = this.disposables;
                    if (disposables == null) {
                        disposables = new LinkedList();
                        this.disposables = (LinkedList)disposables;
                    }
                    ((List)disposables).add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed, so a late item is released here instead
        // of being kept.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean remove(final Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            final LinkedList disposables = this.disposables;
            return disposables != null && disposables.remove(disposable);
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        final LinkedList disposables;
        List<Throwable> errors = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set and the list detached in one locked step, so only one caller gets
            // the list and disposes each item once; the items are then disposed outside the lock.
            this.disposed = true;
            disposables = this.disposables;
            this.disposables = null;
        }
        if (disposables != null) {
            for (Disposable disposable : (List<Disposable>) disposables) {
                // A failing item does not stop the loop. For example, if the second of three
                // throws, the third is still disposed and the single error is then rethrown
                // through ExceptionHelper.wrapOrThrow; two or more errors become one
                // CompositeException.
                try {
                    disposable.dispose();
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(e);
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
