/*
 * Stand-in for the bug-report SDK's invocation.ScreenCaptureInvoker (in no file): the invoker of the screen
 * capture event, holding the invocation manager's listener that a captured screen asks to open the SDK.
 */
package invocation;

import invokers.Invoker;

import java.util.concurrent.atomic.AtomicReference;

public final class ScreenCaptureInvoker implements Invoker {
    public final AtomicReference invocationRequestListener;

    public ScreenCaptureInvoker(InvocationRequestListener listener) {
        invocationRequestListener = new AtomicReference<>(listener);
    }
}
