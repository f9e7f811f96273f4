/*
 * Stand-in for com.instabug.library.visualusersteps.VisualUserStepsHandler, the bug-report SDK's handler of
 * visual user steps that norlavo.IxreDexContract extends; no file in the build calls a member of it yet.
 */
package com.instabug.library.visualusersteps;

public interface VisualUserStepsHandler {
}
