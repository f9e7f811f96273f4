/*
 * Stand-in for R8's merged name com.instabug.library.util.g_2 (in no file), the bug-report SDK's image task:
 * the image file at the path given is decoded off the main thread and shown in the view, or the placeholder when it
 * cannot be read.
 */
package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;
import java.lang.ref.WeakReference;

public final class g_2 extends AsyncTask<String, Void, Bitmap> {
    private final WeakReference<ImageView> view;
    private final int placeholder;

    public g_2(ImageView view, int placeholder) {
        this.view = new WeakReference<>(view);
        this.placeholder = placeholder;
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        return paths.length == 0 || paths[0] == null ? null : BitmapFactory.decodeFile(paths[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = view.get();
        if (imageView == null) {
            return;
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(placeholder);
        }
    }
}
