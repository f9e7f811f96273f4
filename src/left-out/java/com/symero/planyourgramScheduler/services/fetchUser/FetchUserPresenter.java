package com.symero.planyourgramScheduler.services.fetchUser;

import androidx.compose.ui.text.font.q_2;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.f_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.z1_2;

/**
 * Coroutine scope for fetching the user; its coroutines are children of its own job.
 */
public final class FetchUserPresenter implements CoroutineScope {
    public final q_2 queue;
    public final z1_2 job;
    public final DataSource repository;
    public final FetchUserContract service;
    public final CoroutineContext scopeContext;

    public FetchUserPresenter(FetchUserContract service, DataSource repository) {
        // queue is passed into the launch context by the service, so every fetch runs with it.
        this.queue = new q_2(5);
        this.job = io.sentry.util.a.f();
        this.service = service;
        this.repository = repository;
        // Cancelling job cancels every coroutine launched in this scope.
        this.scopeContext = f_2.a(p_2.a, this.job);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scopeContext;
    }
}
