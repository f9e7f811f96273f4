/*
 * Stand-in for the bug-report SDK's animation provider of its prompt (R8 named it CollectionCallback here, in
 * no file): what gives the prompt's views their animations in and out (InstabugDialogActivity).
 */
package app.bug.prompt;

public interface CollectionCallback {
}
