/*
 * Stand-in for com.instabug.library.visualusersteps.VisualUserStepsManager, a service of the bug-report SDK that
 * ServiceLocator builds: the screen step that the next described views go under (`currentParent`, none until a
 * screen is recorded; the SDK's screen recorder is in no file), and the report kinds' repro steps configurations
 * applied to it (the fatal hangs', the ANR's), each kept once.
 */
package com.instabug.library.visualusersteps;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VisualUserStepsManager {
    private final Set<VisualUserStepsListener> configurations = new CopyOnWriteArraySet<>();

    public Object currentParent() {
        return null;
    }

    public void applyConfiguration(VisualUserStepsListener configuration) {
        configurations.add(configuration);
    }
}
