/*
 * LiveData for one-off events. setValue raises a shared pending flag before dispatching. observe
 * registers not the caller's observer but a SingleLiveEventObserver, wrapped in an
 * ObserverAdapter, that holds both this instance and the original observer.
 */
package com.symero.planyourgramScheduler.utils;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.ObserverAdapter;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Registration still proceeds when an observer is already active; only a warning is logged.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, (Observer) new ObserverAdapter(new SingleLiveEventObserver((SingleLiveEvent) this, (Observer) observer), 4));
    }

    @Override
    public final void setValue(T value) {
        // Raised before super.setValue because LiveData notifies active observers synchronously
        // inside that call, so they already see the flag set.
        this.pending.set(true);
        super.setValue(value);
    }
}
