/*
 * Shows a cancelable preview of an image with its caption. Each instance builds one Dialog in the
 * constructor, reuses it on every showDialog call, and dismisses that same dialog in hideDialog.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.R;

public class RepostImagePreview {

    final Dialog dialog;
    private Picasso picasso;

    public RepostImagePreview (final Activity activity) {
        dialog = new Dialog(activity);
        picasso = Picasso.get();
    }

    public void showDialog(Drawable drawable, String imageUrl, String caption) {
        dialog.setCancelable(true);
        // The content view is reset on each call, so the image and caption views are looked up
        // fresh every time.
        dialog.setContentView(R.layout.layout_repost_image_preview);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ImageView repostFullImage = (ImageView) dialog.findViewById(R.id.ripd_image);
        repostFullImage.setImageDrawable(drawable);
        // The passed drawable is displayed at once, and noPlaceholder keeps Picasso from replacing
        // it, so it stays visible until the image from imageUrl loads. Both callbacks are empty,
        // so a failed load simply leaves the drawable in place.
        picasso.load(imageUrl).noPlaceholder().into(repostFullImage, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        TextView repostCaption = (TextView) dialog.findViewById(R.id.ripd_caption);
        repostCaption.setText(caption);
        dialog.show();
    }


    public void hideDialog() {
        dialog.dismiss();
    }
}
