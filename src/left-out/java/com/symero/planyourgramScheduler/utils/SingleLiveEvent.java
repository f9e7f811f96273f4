package com.symero.planyourgramScheduler.utils;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.ObserverAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds a pending flag that is raised whenever a value is set.
 */
public final class SingleLiveEvent extends q0_2 {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void e(LifecycleOwner owner, Observer observer) {
        io.sentry.util.a.p(owner, "owner");
        io.sentry.util.a.p(observer, "observer");
        // Registration still proceeds when c is already positive; only a warning is logged.
        if (this.c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.e(owner, new ObserverAdapter(new SingleLiveEvent$observe$1(this, observer), 4));
    }

    @Override
    public final void l(Object value) {
        // The flag is raised before dispatch so the wrapped observer sees it when the value
        // arrives.
        this.pending.set(true);
        super.l(value);
    }
}
