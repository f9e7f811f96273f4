/*
 * Receives the platform's screen capture notifications and turns each one into an invocation
 * request, with a null argument, to the listener held by the ScreenCaptureInvoker.
 */
package app.capture;

import android.app.Activity;

import invocation.InvocationRequestListener;
import invocation.ScreenCaptureInvoker;

import invokers.Invoker;

import java.util.concurrent.atomic.AtomicReference;

public final class ScreenCaptureCallbackImpl implements Activity.ScreenCaptureCallback{

    public final Invoker listener;

    public ScreenCaptureCallbackImpl(ScreenCaptureInvoker impl) {
        this.listener = impl;
    }

    @Override
    public final void onScreenCaptured() {
        if (listener != null) {
            // The constructor only accepts a ScreenCaptureInvoker, so this cast holds.
            ScreenCaptureInvoker casted = (ScreenCaptureInvoker) listener;
            AtomicReference invocationRequestListenerImp = casted.invocationRequestListener;
            // With no reference, or a cleared one, the capture is only logged.
            if (invocationRequestListenerImp == null || invocationRequestListenerImp.get() == null) {
                com.instabug.library.util.h_2.g("IBG-Core", "invocationRequestListenerImp == null ");
            } else {
                ((InvocationRequestListener) invocationRequestListenerImp.get()).onInvocationRequested(null);
            }
        }
    }
}
