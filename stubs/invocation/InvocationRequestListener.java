/*
 * Stand-in for the bug-report SDK's invocation.InvocationRequestListener (in no file): the invocation manager's
 * side of an invoker, asked to open the SDK when an invocation event fires.
 */
package invocation;

public interface InvocationRequestListener {
    void onInvocationRequested(Object data);
}
