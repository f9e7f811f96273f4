/*
 * Copies the edited file over the planned item's image file, marks the item as not on the server,
 * and stores it in the DataHandler map chosen by the "fromStory" extra. The activity then closes
 * without showing a layout.
 */
package com.symero.planyourgramScheduler.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the editor's result ("resultPath") in place of the planned picture ("ImageItem") in the Plann
 * folder, marks the item changed so that it is sent again, and closes.
 */
public class SaveEditedImageInPlannActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageItem item = (ImageItem) getIntent().getSerializableExtra("ImageItem");
        // "resultPath" holds a URI string, and getPath keeps only its path part, so a file URI
        // becomes a plain path for FileInputStream.
        String result = Uri.parse(getIntent().getStringExtra("resultPath")).getPath();
        // try-with-resources closes both streams even when a read or write fails.
        try (InputStream in = new FileInputStream(result); OutputStream out = new FileOutputStream(new File(item.imagePath))) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            // This is reached only after the whole copy succeeded. On an IOException the item and
            // the map stay unchanged and only a toast shows.
            item.isOnServer = "no";
            DataHandler.getInstance().getDesiredUniversalHashmap(getIntent().getStringExtra("fromStory")).put(item.imageId, item);
        } catch (IOException e) {
            Toast.makeText(this, "The edited picture could not be saved", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
