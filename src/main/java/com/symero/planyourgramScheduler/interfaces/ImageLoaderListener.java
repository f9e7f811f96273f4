/*
 * Receives the result of an image load: the images with their folders on success, or the Throwable
 * that stopped it.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.Folder;
import com.symero.planyourgramScheduler.model.Image;

import java.util.List;

public interface ImageLoaderListener {
    void onImageLoaded(List<Image> images, List<Folder> folders);

    void onFailed(Throwable throwable);
}
