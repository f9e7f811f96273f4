/*
 * Supplies the upload view model: it keeps the data source and builds one coroutine context in the
 * constructor, which getCoroutineContext returns. Each uploadMedias call becomes a body object
 * that is passed, together with this instance, to d0_2.D.
 */
package com.symero.planyourgramScheduler.screens.schedule.edit;

import com.symero.planyourgramScheduler.data.source.DataSource;

import java.io.File;

import dispatch.DefaultDispatcher;

import kotlin.coroutines.f_2;
import kotlin.coroutines.i_2;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.z1_2;

public final class MediaUploadViewModelImpl extends MediaUploadViewModel implements b0_2 {
    
    public final DataSource repository;
    
    public final i_2 coroutineContext;
    
    public MediaUploadViewModelImpl(DataSource repository) {
        super();
        this.repository = repository;

        z1_2 job = io.sentry.util.a.f();
        DefaultDispatcher dispatcher = l0.a;
        s1_2 main = p_2.a;
        this.coroutineContext = f_2.a(main, job);
    }
    
    /**
     * Starts the media upload in this view model's scope.
     */
    @Override
    public void uploadMedias(int userId, int teamId, String deviceId, File file, String fileExtension) {
        // The body object receives teamId before userId, the reverse of this method's parameter
        // order, so both signatures must change together.
        d0_2.D(this, l0.c, null, new ImageEditActivityViewModelImpl$uploadMedias$1(
                this, teamId, userId, fileExtension, deviceId, file, null), 2);
    }
    
    @Override
    public i_2 getCoroutineContext() {
        return coroutineContext;
    }
}
