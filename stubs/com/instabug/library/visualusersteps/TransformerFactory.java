/*
 * Stand-in for com.instabug.library.visualusersteps.TransformerFactory (the bug-report SDK's maker of a
 * touched view's icon, in no file): the drawable is drawn into a bitmap at its own size (at most the view's)
 * that the described view keeps, labelled as a button; a drawable without a size gives nothing.
 */
package com.instabug.library.visualusersteps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import kotlin.Lazy;
import kotlin.LazyKt;

public class TransformerFactory {
    public static final Lazy<TransformerFactory> instance = LazyKt.lazy(TransformerFactory::new);

    public Future<CreatePageViewModel> transform(CreatePageViewModel model, View view, Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            width = Math.min(width, view.getWidth());
            height = Math.min(height, view.getHeight());
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        model.icon = bitmap;
        model.label = "a button";
        return CompletableFuture.completedFuture(model);
    }
}
