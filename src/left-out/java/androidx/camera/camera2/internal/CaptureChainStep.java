/*
 * Builds a fresh capture pipeline on each call from the state held in owner.n, then chains its
 * asynchronous stages: an optional wait on a result waiter, two preparation stages, and the
 * submission of the stored captures. The stored phase, count and limit decide which tasks join the
 * pipeline. The input passed to apply is ignored.
 */
package androidx.camera.camera2.internal;

import com.google.common.util.concurrent.ListenableFuture;

import futurekit.FutureUtils;

import futures.AsyncTransform;
import futures.FutureChain;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class CaptureChainStep implements AsyncTransform {
    public final o_2 owner;
    public final List captures;
    /**
     * A phase of 0 adds a k0 task first; count goes to every task and stage; a limit of 1 forces
     * the t0_2 task.
     */
    public final int phase;
    public final int count;
    public final int limit;

    public CaptureChainStep(o_2 control, List list, int v, int v1, int v2) {
        this.owner = control;
        this.captures = list;
        this.phase = v;
        this.count = v1;
        this.limit = v2;
    }

    @Override  // futures.AsyncTransform
    public final ListenableFuture apply(Object obj) {
        u0_2 captureFlow = this.owner.n;
        androidx.compose.ui.input.pointer.c_2 pipelineHelper = new androidx.compose.ui.input.pointer.c_2(captureFlow.c, 1);
        p0_2 pipeline = new p0_2(captureFlow.f, captureFlow.d, captureFlow.a, captureFlow.e, pipelineHelper);
        ArrayList tasks = pipeline.g;
        int phase = this.phase;
        o_2 control = captureFlow.a;
        if(phase == 0) {
            tasks.add(new k0(control));
        }
        int count = this.count;
        // t0_2 is chosen when captureFlow.b.b is set, captureFlow.f equals 3, or limit is 1;
        // otherwise j0_2 gets the same pipelineHelper the pipeline holds. For example, f of 3 with
        // a limit of 2 still picks t0_2.
        if(captureFlow.b.b || captureFlow.f == 3 || this.limit == 1) {
            tasks.add(new t0_2(control, count, captureFlow.d));
        }
        else {
            tasks.add(new j0_2(control, count, pipelineHelper));
        }
        ListenableFuture future = FutureUtils.immediateFuture(null);
        o0_2 flashTracker = pipeline.h;
        Executor executor = pipeline.b;
        if(!tasks.isEmpty()) {
            ListenableFuture preCapture;
            // When flashTracker.b() is true, the chain first waits on resultWaiter.b, from a
            // waiter handed to pipeline.c.a; otherwise it starts from a completed null future.
            if(flashTracker.b()) {
                s0_2 resultWaiter = new s0_2(0L, null);
                pipeline.c.a(resultWaiter);
                preCapture = resultWaiter.b;
            }
            else {
                preCapture = FutureUtils.immediateFuture(null);
            }
            future = FutureChain.from(preCapture).transformAsync(new l0(pipeline, count), executor).transformAsync(new e_2(pipeline, 0), executor);
        }
        FutureChain chain = FutureChain.from(future).transformAsync(new m0(pipeline, this.captures, count), executor);
        Objects.requireNonNull(flashTracker);
        // The listener runs when the chain ends, whether it succeeds or fails, so the l_2 action
        // on flashTracker is never skipped.
        chain.addListener(new l_2(flashTracker, 2), executor);
        return FutureUtils.nonCancellationPropagating(chain);
    }
}
