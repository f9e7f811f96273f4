/*
 * Forwards a click to an ImageCallback with the Image bound when the listener was made.
 * ImageAdapter builds one per row with class id 0 for the remove button and 1 for the item.
 */
package com.symero.planyourgramScheduler.screens.imagePicker;

import android.view.View;

import callback.ImageCallback;

import com.picker.model.Image;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ImageCallback $callback;
    public final Image $image;

    public ImageClickListener(ImageCallback imageCallback, Image image, int classId) {
        this.$r8$classId = classId;
        this.$callback = imageCallback;
        this.$image = image;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        ImageCallback callback = this.$callback;
        Image image = this.$image;
        // Both branches do the same thing, so the id does not change the behaviour. With a null
        // callback the click is dropped.
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(image, "$image");
                if (callback != null) {
                    callback.invoke(image);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(image, "$image");
                if (callback != null) {
                    callback.invoke(image);
                    return;
                }
                return;
        }
    }
}
