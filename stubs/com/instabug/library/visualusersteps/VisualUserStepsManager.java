/*
 * Stand-in for com.instabug.library.visualusersteps.VisualUserStepsManager (P19), a service of the bug-report SDK that
 * ServiceLocator builds: the screen step that the next described views go under (`currentParent`, none until a
 * screen is recorded; the SDK's screen recorder is in no file).
 */
package com.instabug.library.visualusersteps;

public class VisualUserStepsManager {
    public Object currentParent() {
        return null;
    }
}
