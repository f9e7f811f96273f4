/*
 * Stand-in for pi.RequestExecutor, the bug-report SDK's type of its request executors, which the copy's
 * BaseNetworkRequest implements; no file in the build calls a member of it.
 */
package pi;

public interface RequestExecutor {
}
