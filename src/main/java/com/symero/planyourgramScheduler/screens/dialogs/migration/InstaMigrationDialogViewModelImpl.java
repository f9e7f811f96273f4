/*
 * Implements that contract as a coroutine scope that owns one job created together with the view
 * model. Each data request launches a coroutine on the IO dispatcher through a generated suspend
 * lambda that receives this object and the id, so it can reach the repository and both live data
 * fields. Those fields are final, created empty in the constructor and handed out as they are.
 * Clearing the view model cancels the shared job, which stops every request still running in this
 * scope.
 */
package com.symero.planyourgramScheduler.screens.dialogs.migration;

import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class InstaMigrationDialogViewModelImpl extends InstaMigrationDialogViewModel implements CoroutineScope {

    public final CoroutineContext coroutineContext;
    public final MutableLiveData errors;
    public final MutableLiveData migrationData;
    public final DataSource repository;

    public InstaMigrationDialogViewModelImpl(DataSource dataSource) {
        // A null repository throws here, at construction, before any field is set.
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        this.repository = dataSource;
        // All coroutines launched here share one job, joined with the main dispatcher.
        this.coroutineContext = Dispatchers.getMain().plus(JobKt.Job(null));
        this.migrationData = new MutableLiveData();
        this.errors = new MutableLiveData();
    }

    /**
     * Two methods share the name getMigrationData: this one takes no argument and only returns the
     * holder, while the String overload below starts a fetch.
     */
    @Override // com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialogViewModel
    public final MutableLiveData getMigrationData() {
        return this.migrationData;
    }

    @Override // com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialogViewModel
    public final MutableLiveData getErrors() {
        return this.errors;
    }

    /**
     * Callers observe getMigrationData() and getErrors() for results; this call itself returns
     * nothing.
     */
    @Override // com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialogViewModel
    public final void getMigrationData(String migrationId) {
        Intrinsics.checkNotNullParameter(migrationId, "migrationId");
        // Each call launches a new coroutine on the IO dispatcher and returns at once. Nothing here cancels an earlier
        // call that is still running.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InstaMigrationDialogViewModelImpl$getMigrationData$1(this, migrationId, null));
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        // Cancels the job inside coroutineContext with a default cause; coroutines launched on
        // this scope after this start already cancelled.
        JobKt.cancel(this.coroutineContext, (CancellationException) null);
    }
}
