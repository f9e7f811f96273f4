/*
 * Shows one planned carousel as a vertical, scrolling column of decoded pictures. Its items are
 * gathered from DataHandler's shared in-memory item map and ordered by their parsed carousel
 * index.
 */
package com.symero.planyourgramScheduler.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * The pictures of a planned carousel ("ImageItem"), one under the other: the grid's items that share its
 * carousel id, in their carousel order.
 */
public class CarouselImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, because carouselItems reads its carouselId directly and
        // throws NullPointerException on null.
        ImageItem carousel = (ImageItem) getIntent().getSerializableExtra("ImageItem");
        LinearLayout pictures = new LinearLayout(this);
        pictures.setOrientation(LinearLayout.VERTICAL);
        for (ImageItem item : carouselItems(carousel)) {
            ImageView picture = new ImageView(this);
            picture.setAdjustViewBounds(true);
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, which
            // leaves that ImageView blank instead of failing.
            picture.setImageBitmap(BitmapFactory.decodeFile(item.imagePath));
            pictures.addView(picture);
        }
        // A ScrollView holds a single child, so the pictures are wrapped in the LinearLayout
        // first.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pictures);
        setContentView(scroll);
    }

    /** The items of the carousel, by carouselIndex; the item alone when it is no carousel. */
    static ArrayList<ImageItem> carouselItems(ImageItem carousel) {
        ArrayList<ImageItem> items = new ArrayList<ImageItem>();
        // A null or empty id means a single picture, so the map is not scanned.
        if (carousel.carouselId != null && !carousel.carouselId.isEmpty()) {
            for (Map.Entry<String, ImageItem> entry : DataHandler.getInstance().tempImageItemList.entrySet()) {
                if (carousel.carouselId.equals(entry.getValue().carouselId)) {
                    items.add(entry.getValue());
                }
            }
        }
        // This fallback keeps at least one picture when no map entry shares the id.
        if (items.isEmpty()) {
            items.add(carousel);
        }
        java.util.Collections.sort(items, new java.util.Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem a, ImageItem b) {
                // Example: indices "2" and "0" give 2 - 0 = 2, so the "0" item goes first.
                // Collections.sort is stable, so equal indices keep the map's iteration order.
                return index(a) - index(b);
            }
        });
        return items;
    }

    private static int index(ImageItem item) {
        try {
            // A null or non-numeric index throws NumberFormatException and counts as 0. For "1",
            // "x" and "0", the "x" and "0" items sort before the "1" item.
            return Integer.parseInt(item.carouselIndex);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
