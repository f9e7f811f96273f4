/*
 * Stand-in for the bug-report SDK's file store directory (com.instabug.library.internal.filestore.Directory; the
 * tree's copy of the SDK lacks it, not served): a directory file under a parent, as the tree's app/files/ops
 * pickers, listers and filters look it up.
 */
package com.instabug.library.internal.filestore;

import java.io.File;

public class Directory extends File {
    public Directory(File parent, String name) {
        super(parent, name);
    }
}
