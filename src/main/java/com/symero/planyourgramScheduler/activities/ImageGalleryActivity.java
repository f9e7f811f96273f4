package com.symero.planyourgramScheduler.activities;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.polites.android.GestureImageView;

/**
 * One picture of the device's gallery, full screen and zoomable: the one at "position" of the album
 * ("album", a bucket id; every picture when empty), newest first as the gallery lists them.
 */
public class ImageGalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GestureImageView picture = new GestureImageView(this);
        setContentView(picture);
        String album = getIntent().getStringExtra("album");
        boolean all = album == null || album.isEmpty();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, all ? null : MediaStore.Images.Media.BUCKET_ID + " = ?",
                all ? null : new String[]{album}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToPosition(getIntent().getIntExtra("position", 0))) {
                picture.setImageBitmap(BitmapFactory.decodeFile(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
    }
}
