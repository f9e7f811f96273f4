/*
 * Stand-in for com.instabug.library.internal.filestore.y_2, an R8-merged name of the bug-report SDK's file store
 * (no published library has it): a source that holds its directory and lists the directories inside it, the input
 * of the tree's app/files/ops pickers, listers and filters.
 */
package com.instabug.library.internal.filestore;

import app.files.ops.DirectorySource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class y_2 implements DirectorySource {
    private final Directory directory;

    public y_2(Directory directory) {
        this.directory = directory;
    }

    @Override
    public Directory getDirectory() {
        return directory;
    }

    @Override
    public List getDirectories() {
        List<Directory> directories = new ArrayList<>();
        File[] children = directory != null ? directory.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    directories.add(new Directory(directory, child.getName()));
                }
            }
        }
        return directories;
    }
}
