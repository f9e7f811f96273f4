/*
 * Implements the rearrange view model as its own coroutine scope, running on the main dispatcher
 * under a Job created in the constructor. saveSequence launches SaveSequenceCoroutine in that
 * scope and passes it this instance, the container type and the sequence. The two LiveData fields
 * reach the screen through the getters. onCleared cancels the Job, which also cancels any save
 * still running.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;

public final class RearrangeViewModelImpl extends RearrangeViewModel implements CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final MutableLiveData<String> saveResultLiveData;
    public final DataSource repository;
    public final MutableLiveData<Boolean> sequenceLiveData;

    public RearrangeViewModelImpl(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // Every coroutine launched in this scope becomes a child of this Job, so cancelling it in
        // onCleared cancels them all. A null parent makes it a root job.
        this.coroutineContext = Dispatchers.getMain().plus(JobKt.Job(null));
        this.sequenceLiveData = new MutableLiveData<>();
        this.saveResultLiveData = new MutableLiveData<>();
    }

    @Override
    public final MutableLiveData<String> getSaveResultLiveData() {
        return this.saveResultLiveData;
    }

    @Override
    public final MutableLiveData<Boolean> getSequenceLiveData() {
        return this.sequenceLiveData;
    }

    @Override
    public final void saveSequence(int[] sequence, ContainerType containerType) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        // The save runs on the IO dispatcher rather than on the main dispatcher of this scope.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveSequenceCoroutine(this, containerType, sequence));
    }

    @Override 
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A null cause gives a default CancellationException. Afterwards the scope's Job stays
        // cancelled, so a save launched later is cancelled before its body runs.
        JobKt.cancel(this.coroutineContext, (java.util.concurrent.CancellationException) null);
    }
}
