/*
 * Plain holder of a shared image's type, path, rotation string and bitmap.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.graphics.Bitmap;

public class SharedImageItem {
    public String sharedImageType, sharedImagePath, sharedImageRoatation;
    public Bitmap sharedImageBitmap;
}
