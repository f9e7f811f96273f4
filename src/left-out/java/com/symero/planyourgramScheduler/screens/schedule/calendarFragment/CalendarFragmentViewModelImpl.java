/*
 * Implements the calendar ViewModel and acts as its own CoroutineScope. Its context joins p_2.a
 * with the job from io.sentry.util.a.f() through kotlin.coroutines.f_2.a. The constructor and each
 * load method pass BuildersKt.D a block holding this object and that method's arguments, on
 * Dispatchers.c. The five q0_2 holders are reachable through this object, and each getter only
 * returns its field.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment;

import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.z1_2;

public final class CalendarFragmentViewModelImpl extends CalendarFragmentViewModel implements CoroutineScope {
    public final DataSource dataSource;
    /**
     * getCoroutineContext returns this value, so every BuildersKt.D call that uses this object as
     * its scope builds on this context.
     */
    public final CoroutineContext scope;
    /**
     * q0_2 must be a subtype of LiveData, because these fields are returned from overrides that
     * are declared to return LiveData.
     */
    public final q0_2 scheduledContainers;
    public final q0_2 errorMessage;
    public final q0_2 loading;
    public final q0_2 bestTimeToPost;
    public final q0_2 followersMostOnline;

    public CalendarFragmentViewModelImpl(DataSource repository) {
        super();
        io.sentry.util.a.p(repository, "repository");
        this.dataSource = repository;
        z1_2 SupervisorJob$default = io.sentry.util.a.f();
        jr.e_2 defaultDispatcher = Dispatchers.a;
        s1_2 mainDispatcher2 = p_2.a;
        // getClass() throws a NullPointerException if p_2.a is null, before that value reaches the
        // context.
        mainDispatcher2.getClass();
        this.scope = kotlin.coroutines.f_2.a(mainDispatcher2, SupervisorJob$default);
        this.scheduledContainers = new q0_2();
        this.errorMessage = new q0_2();
        this.loading = new q0_2();
        this.bestTimeToPost = new q0_2();
        this.followersMostOnline = new q0_2();
        // The constructor itself hands a block holding this object to BuildersKt.D, before any
        // load method has been called.
        BuildersKt.D((CoroutineScope) this, Dispatchers.c, null, new CalendarFragmentViewModelImpl$1(this, null), 2);
    }

    @Override
    public q0_2 getBestTimeToPost() {
        return this.bestTimeToPost;
    }

    @Override
    public q0_2 getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public q0_2 getFollowersMostOnline() {
        return this.followersMostOnline;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope;
    }

    @Override
    public q0_2 getLoading() {
        return this.loading;
    }

    @Override
    public q0_2 getScheduledContainers() {
        return this.scheduledContainers;
    }

    @Override
    public void loadBestTimeToPost(final int accountIndex, final ContainerType containerType) {
        io.sentry.util.a.p(containerType, "containerType");
        BuildersKt.D((CoroutineScope) this, Dispatchers.c, null, new CalendarFragmentViewModelImpl$getBestTimeToPost$1(this, accountIndex, containerType, null), 2);
    }

    @Override
    public void loadFollowersMostOnline(final int accountIndex, final ContainerType containerType) {
        io.sentry.util.a.p(containerType, "containerType");
        BuildersKt.D((CoroutineScope) this, Dispatchers.c, null, new CalendarFragmentViewModelImpl$getFollowersMostOnline$1(this, accountIndex, containerType, null), 2);
    }

    @Override
    public void loadScheduledContainers(final ContainerType containerType) {
        io.sentry.util.a.p(containerType, "containerType");
        BuildersKt.D((CoroutineScope) this, Dispatchers.c, null, new CalendarFragmentViewModelImpl$getScheduledContainers$1(this, containerType, null), 2);
    }
}
