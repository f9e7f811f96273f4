package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.z1_2;

/**
 * The ViewModel is its own coroutine scope: a job combined with the main dispatcher.
 */
public final class RearrangeViewModelImpl extends RearrangeViewModel implements CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final q0_2 saveResultLiveData;
    public final DataSource repository;
    public final q0_2 sequenceLiveData;

    public RearrangeViewModelImpl(DataSource repository) {
        io.sentry.util.a.p(repository, "repository");
        this.repository = repository;
        z1_2 job = io.sentry.util.a.f();
        s1_2 mainDispatcher = p_2.a;
        // Coroutines launched on this scope without a dispatcher run on the main dispatcher.
        this.coroutineContext = kotlin.coroutines.f_2.a(mainDispatcher, job);
        this.sequenceLiveData = new q0_2();
        this.saveResultLiveData = new q0_2();
    }

    @Override
    public final q0_2 getSaveResultLiveData() {
        return this.saveResultLiveData;
    }

    @Override
    public final q0_2 getSequenceLiveData() {
        return this.sequenceLiveData;
    }

    @Override
    public final void saveSequence(int[] sequence, ContainerType containerType) {
        // containerType must not be null; sequence is passed through without a check.
        io.sentry.util.a.p(containerType, "containerType");
        // The save runs on Dispatchers.c rather than on the main dispatcher of this scope.
        d0_2.D(this, Dispatchers.c, null, new RearrangeFragmentViewModelImpl$saveSequence$1(this, containerType, sequence, null), 2);
    }

    @Override 
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
