/*
 * Stand-in for scheduling.ExecutorScheduler, the bug-report SDK's scheduler that ServiceLocator holds
 * (set by no file); no file in the build calls a member of it.
 */
package scheduling;

public class ExecutorScheduler {
}
