package com.symero.planyourgramScheduler.dropbox;

import android.net.Uri;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ThumbnailFormat;
import com.dropbox.core.v2.files.ThumbnailSize;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;

/**
 * Picasso's loading of a Dropbox file's thumbnail (absent from the tree; written from PicassoClient, which adds it
 * with the Dropbox client, and FilesAdapter, which loads the URI it builds for a file): "dropbox://dropbox/path".
 */
public class FileThumbnailRequestHandler extends RequestHandler {
    private static final String SCHEME = "dropbox";
    private static final String HOST = "dropbox";

    private final DbxClientV2 dbxClient;

    public FileThumbnailRequestHandler(DbxClientV2 dbxClient) {
        this.dbxClient = dbxClient;
    }

    public static Uri buildPicassoUri(FileMetadata file) {
        return new Uri.Builder().scheme(SCHEME).authority(HOST).path(file.getPathLower()).build();
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return SCHEME.equals(data.uri.getScheme()) && HOST.equals(data.uri.getHost());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        try {
            return new Result(Okio.source(dbxClient.files().getThumbnailBuilder(request.uri.getPath())
                    .withFormat(ThumbnailFormat.JPEG).withSize(ThumbnailSize.W64H64).start().getInputStream()), Picasso.LoadedFrom.NETWORK);
        } catch (DbxException e) {
            throw new IOException(e);
        }
    }
}
