/*
 * Stand-in for the bug-report SDK's InvocationDialogCallbacks (in no file): what hosts the prompt
 * (InstabugDialogActivity) and hears of the option chosen.
 */
package app.bug.prompt;

public interface InvocationDialogCallbacks {
}
