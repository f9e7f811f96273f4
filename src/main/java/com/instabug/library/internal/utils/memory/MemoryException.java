/*
 * Checked exception that carries only a message string to its caller.
 */
package com.instabug.library.internal.utils.memory;

public final class MemoryException extends Exception {

    public MemoryException(String msg) {
        super(msg);
    }
}
