package com.symero.planyourgramScheduler.dropbox;

import android.content.Context;

import com.dropbox.core.v2.DbxClientV2;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

/**
 * A small singleton class to help build a Picasso client instance to view thumbnails.
 */
public class PicassoClient {

    private static Picasso sPicasso;

    /**
     * Must run before getPicasso, which returns null until then. A later call replaces the earlier
     * instance.
     */
    public static void init(Context c, DbxClientV2 dbxClient) {
        sPicasso = new Picasso.Builder(c)
                .downloader(new OkHttp3Downloader(c))
                .addRequestHandler(new FileThumbnailRequestHandler(dbxClient))
                .build();
    }

    public static Picasso getPicasso() {
        return sPicasso;
    }
}
