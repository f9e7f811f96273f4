/*
 * Stand-in for com.instabug.library.visualusersteps.VisualUserStepsProvider (in no file): where the visual
 * user steps' screenshots are kept (the SDK's cache folder's "visual_user_steps"), null while there is none (the
 * SDK's steps recorder is in no file).
 */
package com.instabug.library.visualusersteps;

import com.instabug.library.util.InstabugUtils;

import java.io.File;

public final class VisualUserStepsProvider {
    public File getStepsDirectory() {
        File cache = InstabugUtils.getCacheDirectory();
        File steps = cache == null ? null : new File(cache, "visual_user_steps");
        return steps != null && steps.isDirectory() ? steps : null;
    }
}
