/*
 * Stand-in for tasks.Task2, the bug-report SDK's task with a result that its ResultExecutor runs and
 * waits for.
 */
package tasks;

public interface Task2 {
    Object execute();
}
