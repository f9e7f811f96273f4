/*
 * Stand-in for com.instabug.bug.OperationWrapper, a holder of the bug-report SDK (in no file) that the tree's
 * early_crash/caching/CachedEntryLookup wraps its file operations in before running them.
 */
package com.instabug.bug;

public final class OperationWrapper {
    public final Object operation;

    public OperationWrapper(Object operation) {
        this.operation = operation;
    }
}
