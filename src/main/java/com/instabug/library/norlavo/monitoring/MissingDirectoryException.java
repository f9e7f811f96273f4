/*
 * Exception for a missing directory; its message appends " Doesn't exist." to the name.
 */
package com.instabug.library.norlavo.monitoring;

public final class MissingDirectoryException extends Exception {
    public MissingDirectoryException(String directoryName) {
        super(directoryName.concat(" Doesn't exist."));
    }
}
