package com.symero.planyourgramScheduler.screens.dialogs.migration;

import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.f_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.z1_2;

/**
 * Runs fetches as coroutines in this object's own scope.
 */
public final class InstaMigrationDialogViewModelImpl extends InstaMigrationDialogViewModel implements CoroutineScope {

    public final CoroutineContext coroutineContext;
    public final q0_2 errors;
    public final q0_2 migrationData;
    public final DataSource repository;

    public InstaMigrationDialogViewModelImpl(DataSource dataSource) {
        io.sentry.util.a.p(dataSource, "repository");
        this.repository = dataSource;
        z1_2 job = io.sentry.util.a.f();
        s1_2 dispatcher = p_2.a;
        dispatcher.getClass();
        // All coroutines launched here share the job created on the line above, joined with the
        // dispatcher.
        this.coroutineContext = f_2.a(dispatcher, job);
        // Each instance creates its own holders, so one dialog never reads another dialog's
        // results.
        this.migrationData = new q0_2();
        this.errors = new q0_2();
    }

    @Override // com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialogViewModel
    public final q0_2 getMigrationData() {
        return this.migrationData;
    }

    @Override // com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialogViewModel
    public final q0_2 getErrors() {
        return this.errors;
    }

    @Override // com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialogViewModel
    public final void getMigrationData(String str) {
        io.sentry.util.a.p(str, "migrationId");
        // Each call launches a new coroutine and returns at once. Nothing here cancels an earlier
        // call that is still running.
        d0_2.D(this, l0.c, null, new InstaMigrationDialogViewModelImpl$getMigrationData$1(this, str, null), 2);
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
