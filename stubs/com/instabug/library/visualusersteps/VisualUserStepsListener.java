/*
 * Stand-in for com.instabug.library.visualusersteps.VisualUserStepsListener, the bug-report SDK's listener
 * of visual user steps that norlavo.IxreDexSource extends; no file in the build calls a member of it yet.
 */
package com.instabug.library.visualusersteps;

public interface VisualUserStepsListener {
}
