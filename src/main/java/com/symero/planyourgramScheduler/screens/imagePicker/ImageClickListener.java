package com.symero.planyourgramScheduler.screens.imagePicker;

import android.view.View;

import callback.ImageCallback;

import com.picker.model.Image;

/**
 * One listener class serves both adapter buttons: classId 0 is the remove button and 1 is the item
 * itself. Both branches behave the same.
 */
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
        switch (classId) {
            case 0:
                io.sentry.util.a.p(image, "$image");
                // A null callback means the click is ignored.
                if (callback != null) {
                    callback.invoke(image);
                    return;
                }
                return;
            default:
                io.sentry.util.a.p(image, "$image");
                if (callback != null) {
                    callback.invoke(image);
                    return;
                }
                return;
        }
    }
}
