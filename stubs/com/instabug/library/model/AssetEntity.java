/*
 * Stand-in for the bug-report SDK's cached asset (com.instabug.library.model.AssetEntity; the tree's copy of the SDK
 * lacks it, not served): the file an asset is kept in, which the tree's app/cache AssetMemoryCache deletes when it
 * is cleared; its kind (the chat notification's avatar, an image).
 */
package com.instabug.library.model;

import java.io.File;

public class AssetEntity {
    private final File file;

    public AssetEntity(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public enum AssetType {
        IMAGE
    }
}
