/*
 * Stand-in for the bug-report SDK's invokers.Invoker (in no file): the type of an invocation event's invoker.
 */
package invokers;

public interface Invoker {
}
