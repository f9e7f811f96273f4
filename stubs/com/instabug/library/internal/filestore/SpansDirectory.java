/*
 * Stand-in for the bug-report SDK's file store directory of session spans
 * (com.instabug.library.internal.filestore.SpansDirectory, in neither copy): a directory holding a folder a
 * session, which names the running session's folder and the folders of the sessions before it.
 */
package com.instabug.library.internal.filestore;

import java.io.File;
import java.util.List;

public abstract class SpansDirectory extends Directory {
    public SpansDirectory(File parent, String name) {
        super(parent, name);
    }

    public abstract List<? extends Directory> getOldSessionDirectories();

    public abstract Directory getCurrentSession();
}
