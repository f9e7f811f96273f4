/*
 * Gives the user fetch a coroutine scope on the main dispatcher under its own Job, and holds the
 * repository and the service that started it.
 */
package com.symero.planyourgramScheduler.services.fetchUser;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class FetchUserPresenter implements CoroutineScope {
    /**
     * Swallows any error it receives by returning Unit; it is not part of scopeContext, so it
     * applies only where a launch adds it.
     */
    public final CoroutineExceptionHandler queue;
    public final Job job;
    public final DataSource repository;
    public final FetchUserContract service;
    public final CoroutineContext scopeContext;

    public FetchUserPresenter(FetchUserContract service, DataSource repository) {
        this.queue = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> Unit.INSTANCE);
        // Has no parent, so cancelling it stops every coroutine launched in this scope and nothing
        // else.
        this.job = JobKt.Job(null);
        this.service = service;
        this.repository = repository;
        this.scopeContext = Dispatchers.getMain().plus(this.job);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scopeContext;
    }
}
