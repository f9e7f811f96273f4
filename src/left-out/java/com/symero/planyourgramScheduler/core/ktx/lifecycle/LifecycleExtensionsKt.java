package com.symero.planyourgramScheduler.core.ktx.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.camera.core.impl.utils.r_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g_2;
import androidx.lifecycle.w_2;

import cr.Function2;
import cr.j_2;

import io.sentry.util.a;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.flow.h2_2;

/**
 * Lifecycle helpers for fragments and owners. Fragment variants bind to the view lifecycle owner,
 * so observers and collectors stop when the view is destroyed rather than when the fragment is.
 */
public abstract class LifecycleExtensionsKt {
    /**
     * Launches the block in the owner's lifecycle scope with an empty coroutine context; the
     * lifecycle state decides when the block repeats.
     */
    public static void addRepeatingJob(LifecycleOwner lifecycleOwner, Lifecycle.State state, Function2 block) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        a.p(state, "state");
        a.p(context, "coroutineContext");
        d0_2.D(r_2.R(lifecycleOwner), context, null, new LifecycleOwnerKt$addRepeatingJob$1(lifecycleOwner, state, block, null), 2);
    }

    /**
     * Collects the flow in the fragment's lifecycle scope. The job ends when that scope is
     * cancelled, so calling this twice starts two collectors.
     */
    public static final void collectFlowInFragment(Fragment fragment, h2_2 flow, j_2 action) {
        a.p(fragment, "<this>");
        a.p(flow, "flow");
        d0_2.D(r_2.R(fragment), null, null, new ObserveKt$collect$2(fragment, flow, action, null), 3);
    }

    /**
     * Same as collectFlowInFragment but scoped to any lifecycle owner; each call launches a
     * separate collector.
     */
    public static final void collectFlowInOwner(LifecycleOwner lifecycleOwner, h2_2 flow, j_2 action) {
        a.p(lifecycleOwner, "<this>");
        a.p(flow, "flow");
        d0_2.D(r_2.R(lifecycleOwner), null, null, new ObserveKt$collect$1(lifecycleOwner, flow, action, null), 3);
    }

    // The context's lifecycle when it is a LifecycleOwner, otherwise null.
    public static final Lifecycle findLifecycle(Context context) {
        boolean isLifecycleOwner = context instanceof LifecycleOwner;
        Lifecycle lifecycle = null;
        LifecycleOwner lifecycleOwner;
        if (isLifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        } else {
            lifecycleOwner = null;
        }
        return lifecycleOwner != null ? lifecycleOwner.getLifecycle() : lifecycle;
    }

    /**
     * Only the view's direct context is checked. A context wrapping an activity is not unwrapped,
     * so this can return null even when an owner exists higher up.
     */
    public static final Lifecycle findViewLifecycle(View view) {
        a.p(view, "<this>");
        Context context = view.getContext();
        a.o(context, "getContext(...)");
        boolean isLifecycleOwner = context instanceof LifecycleOwner;
        Lifecycle lifecycle = null;
        LifecycleOwner lifecycleOwner;
        if (isLifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        } else {
            lifecycleOwner = null;
        }
        return lifecycleOwner != null ? lifecycleOwner.getLifecycle() : lifecycle;
    }

    /**
     * getViewLifecycleOwner throws when the fragment has no view, so call this only between view
     * creation and destruction.
     */
    public static final Lifecycle getViewLifecycle(Fragment fragment) {
        a.p(fragment, "<this>");
        return fragment.getViewLifecycleOwner().getLifecycle();
    }

    /**
     * Like getViewLifecycle, this must be called while the fragment view exists; the scope is
     * cancelled when the view is destroyed.
     */
    public static final w_2 getViewLifecycleScope(Fragment fragment) {
        a.p(fragment, "<this>");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        a.o(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        return r_2.R(viewLifecycleOwner);
    }

    /**
     * Null values are filtered before the action runs. Observing with the view owner means
     * re-creating the view adds a fresh observer instead of stacking them on the fragment.
     */
    public static final void observeNonNullInFragment(Fragment fragment, LiveData liveData, j_2 action) {
        a.p(fragment, "<this>");
        a.p(liveData, "liveData");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Wraps the action so null emissions never reach it.
        ObserveKt$ignoreNulls$2 nonNullAction = new ObserveKt$ignoreNulls$2(action);
        liveData.observe(viewLifecycleOwner, new g_2(nonNullAction, 2));
    }

    /**
     * Null values are filtered before the action runs; the observer lives as long as the given
     * owner.
     */
    public static final void observeNonNullInOwner(LifecycleOwner lifecycleOwner, LiveData liveData, j_2 action) {
        a.p(lifecycleOwner, "<this>");
        a.p(liveData, "liveData");
        ObserveKt$ignoreNulls$1 nonNullAction = new ObserveKt$ignoreNulls$1(action);
        liveData.observe(lifecycleOwner, new g_2(nonNullAction, 2));
    }

    /**
     * Observes with the view lifecycle owner, so the action may receive null values, unlike
     * observeNonNullInFragment.
     */
    public static final void observeInFragment(Fragment fragment, LiveData liveData, j_2 action) {
        a.p(fragment, "<this>");
        a.p(liveData, "liveData");
        liveData.observe(fragment.getViewLifecycleOwner(), new g_2(action, 2));
    }

    /**
     * Observes with the given owner; null values are passed to the action.
     */
    public static final void observeInOwner(LifecycleOwner lifecycleOwner, LiveData liveData, j_2 action) {
        a.p(lifecycleOwner, "<this>");
        a.p(liveData, "liveData");
        liveData.observe(lifecycleOwner, new g_2(action, 2));
    }
}
