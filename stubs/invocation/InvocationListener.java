/*
 * Stand-in for the bug-report SDK's invocation.InvocationListener (in no file): what an invocation event (a
 * two- or three-finger swipe, a screenshot taken) tells when it fires; the data is the screenshot's path or null.
 */
package invocation;

public interface InvocationListener {
    void onInvoked(Object data);
}
