/*
 * Static helpers that find a Lifecycle from a Context, a View or a Fragment's view, and attach
 * LiveData observers, Flow collectors or repeating jobs to a lifecycle owner. The LiveData helpers
 * come in pairs. The Fragment versions observe through the fragment's view lifecycle owner, and
 * the owner versions observe through the owner passed in. The NonNull versions wrap the caller's
 * action so that null values are dropped before it runs. Flow collection is handed to
 * ObserveKt.collect, and repeating jobs are handed to LifecycleOwnerKt.addRepeatingJob.
 */
package com.symero.planyourgramScheduler.core.ktx.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public abstract class LifecycleExtensionsKt {
    /**
     * Only state is null-checked here. The owner and block go straight to
     * LifecycleOwnerKt.addRepeatingJob, which decides how the block repeats as the lifecycle
     * crosses state.
     */
    public static void addRepeatingJob(LifecycleOwner lifecycleOwner, Lifecycle.State state, Function2 block) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(context, "coroutineContext");
        LifecycleOwnerKt.addRepeatingJob(lifecycleOwner, state, block);
    }

    /**
     * ObserveKt.collect receives the Fragment itself, not getViewLifecycleOwner() as the LiveData
     * fragment helpers below use, so the lifecycle that stops collection is chosen inside collect.
     */
    public static final void collectFlowInFragment(Fragment fragment, Flow flow, Function1 action) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(flow, "flow");
        ObserveKt.collect(fragment, flow, action);
    }

    public static final void collectFlowInOwner(LifecycleOwner lifecycleOwner, Flow flow, Function1 action) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(flow, "flow");
        ObserveKt.collect(lifecycleOwner, flow, action);
    }

    // The context's lifecycle when it is a LifecycleOwner, otherwise null.
    public static final Lifecycle findLifecycle(Context context) {
        // A null context fails instanceof, so this returns null rather than throwing.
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
     * Only the view's direct context is tested. A wrapping context that is not itself a
     * LifecycleOwner gives null even if it wraps one, and a null context throws at the check
     * below.
     */
    public static final Lifecycle findViewLifecycle(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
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
     * Fragment.getViewLifecycleOwner throws IllegalStateException while the fragment has no view,
     * so call this only between onCreateView and onDestroyView.
     */
    public static final Lifecycle getViewLifecycle(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return fragment.getViewLifecycleOwner().getLifecycle();
    }

    /**
     * Coroutines launched in this scope are cancelled when the view lifecycle is destroyed, so
     * they end at onDestroyView rather than with the fragment; the same no-view precondition as
     * getViewLifecycle applies.
     */
    public static final LifecycleCoroutineScope getViewLifecycleScope(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
    }

    public static final void observeNonNullInFragment(Fragment fragment, LiveData liveData, Function1 action) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Null values are filtered out. If the LiveData emits null and then a value, action runs
        // once, with the value only, because the null branch returns Unit without calling it.
        Function1<Object, Unit> nonNullAction = value -> value == null ? Unit.INSTANCE : (Unit) action.invoke(value);
        // LiveData delivers only while the view owner is at least STARTED and removes the observer
        // when that owner is destroyed, so a recreated view needs a new call.
        liveData.observe(viewLifecycleOwner, new g_2(nonNullAction, 2));
    }

    public static final void observeNonNullInOwner(LifecycleOwner lifecycleOwner, LiveData liveData, Function1 action) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // Same null filter as the fragment version, but bound to the owner given instead of a view
        // owner.
        Function1<Object, Unit> nonNullAction = value -> value == null ? Unit.INSTANCE : (Unit) action.invoke(value);
        liveData.observe(lifecycleOwner, new g_2(nonNullAction, 2));
    }

    public static final void observeInFragment(Fragment fragment, LiveData liveData, Function1 action) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // Unlike observeNonNullInFragment, null values reach action unchanged.
        liveData.observe(fragment.getViewLifecycleOwner(), new g_2(action, 2));
    }

    public static final void observeInOwner(LifecycleOwner lifecycleOwner, LiveData liveData, Function1 action) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // The observer lives as long as lifecycleOwner does, and null values reach action
        // unchanged.
        liveData.observe(lifecycleOwner, new g_2(action, 2));
    }
}
