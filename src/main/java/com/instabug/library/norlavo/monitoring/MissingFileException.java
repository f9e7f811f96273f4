/*
 * Exception for a missing file; its message is the name plus " Doesn't exist."
 */
package com.instabug.library.norlavo.monitoring;

public final class MissingFileException extends Exception {
    public MissingFileException(String fileName) {
        super(fileName.concat(" Doesn't exist."));
    }
}
