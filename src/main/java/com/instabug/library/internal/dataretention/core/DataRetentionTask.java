/*
 * Retention action whose behaviour is chosen by mode. Mode 0 treats the target as a collection of
 * actions and runs each in turn. Any other mode deletes the file held by a FileHolder target.
 */
package com.instabug.library.internal.dataretention.core;

import com.instabug.library.util.FileUtils;

import app.retention.FileHolder;

import java.util.Collection;

public final class DataRetentionTask implements DataRetentionAction {

    public final int mode;
    public final Object target;

    public DataRetentionTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void execute() {
        switch (mode) {
            case 0:
                Collection<DataRetentionAction> sdkComponents = (Collection<DataRetentionAction>) target;

                // Each element is cast to DataRetentionTask, so any other DataRetentionAction
                // throws ClassCastException. Nested mode-0 tasks recurse into their own
                // collections.
                for (DataRetentionAction component : sdkComponents) {
                    ((DataRetentionTask) component).execute();
                }
                return;
            default:
                // Any target that is not a FileHolder throws ClassCastException here.
                FileHolder fileHolder = (FileHolder) target;
                FileUtils.delete(fileHolder.file);
                return;
        }
    }
}
