package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import androidx.camera.core.impl.utils.r_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

import kotlinx.coroutines.d0_2;

import target.LoadTarget;

public final class RearrangeRequestListener implements com.bumptech.glide.request.f_2 {
    public final RearrangeFragment fragment;

    public RearrangeRequestListener(RearrangeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Load failure: work is launched in the fragment's lifecycle scope, so it ends with the
     * fragment.
     */
    @Override 
    public final boolean a(GlideException glideException, LoadTarget loadTarget) {
        RearrangeFragment rearrangeFragment = this.fragment;
        d0_2.D(r_2.R(rearrangeFragment), null, null, new RearrangeFragment$initView$1$3$1$onLoadFailed$1(rearrangeFragment, null), 3);
        // Returning true marks the event handled, so Glide's target gets no failure callback of
        // its own.
        return true;
    }

    @Override 
    public final boolean h(Object obj, Object obj2, LoadTarget loadTarget, DataSource dataSource, boolean z) {
        File file = (File) obj;
        RearrangeFragment rearrangeFragment = this.fragment;
        d0_2.D(r_2.R(rearrangeFragment), null, null, new RearrangeFragment$initView$1$3$1$onResourceReady$1(rearrangeFragment, null), 3);
        return true;
    }
}
