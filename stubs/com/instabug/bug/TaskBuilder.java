/*
 * Stand-in for com.instabug.bug.TaskBuilder, R8's merged name (in no file, not served) of the bug-report SDK's file
 * store task: an operation run on the directory its selector picks of a root directory (nothing when it picks none).
 */
package com.instabug.bug;

import app.files.ops.Operation;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.y_2;

public final class TaskBuilder {
    public final Operation operation;
    private Operation selector;

    public TaskBuilder(Operation operation) {
        this.operation = operation;
    }

    public TaskBuilder withSelector(Operation selector) {
        this.selector = selector;
        return this;
    }

    public Object runOn(Directory root) {
        Directory directory = (Directory) selector.invoke(new y_2(root));
        return directory == null ? null : operation.invoke(directory);
    }
}
