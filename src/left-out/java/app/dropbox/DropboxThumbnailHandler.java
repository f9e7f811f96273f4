/*
 * Loads Dropbox thumbnails for Picasso requests whose URI scheme and host are each checked against
 * "dropbox" in b. For a matching request, e uses the URI path as the Dropbox file path and builds
 * a thumbnail request for it on client.a. It asks for a JPEG at the 1024x768 size and wraps the
 * downloader's input stream as a source marked as loaded from the network.
 */
package app.dropbox;

import a3.r_2;

import android.net.Uri;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.ThumbnailFormat;
import com.dropbox.core.v2.files.ThumbnailSize;
import com.squareup.picasso.Picasso$LoadedFrom;
import com.squareup.picasso.x_2;
import com.squareup.picasso.z_2;

import java.io.IOException;
import java.io.InputStream;

import p7.k_2;

public final class DropboxThumbnailHandler extends z_2 {

    public final v7.b_2 client;

    public DropboxThumbnailHandler(v7.b_2 client) {
        this.client = client;
    }

    @Override
    public final boolean b(x_2 data) {
        io.sentry.util.a.p(data, "data");
        Uri uri = data.c;
        return io.sentry.util.a.j("dropbox", uri.getScheme()) && io.sentry.util.a.j("dropbox", uri.getHost());
    }

    @Override
    public final r_2 e(x_2 request, int i) throws IOException {
        io.sentry.util.a.p(request, "request");
        try {
            y7.a files = this.client.a;
            String path = request.c.getPath();
            t5.i_2 thumbnailArg = new t5.i_2(path);
            ti.c_2 builder = new ti.c_2(files, thumbnailArg);
            ThumbnailFormat format = ThumbnailFormat.JPEG;
            t5.i_2 formatArg = (t5.i_2) builder.f;
            if (format != null) {
                formatArg.d = format;
            } else {
                formatArg.d = format;
            }
            ThumbnailSize size = ThumbnailSize.W1024H768;
            t5.i_2 sizeArg = (t5.i_2) builder.f;
            if (size != null) {
                sizeArg.e = size;
            } else {
                sizeArg.e = ThumbnailSize.W64H64;
            }
            k_2 downloader = builder.w();
            if (downloader.d) {
                throw new IllegalStateException("This downloader is already closed.");
            }
            InputStream inputStream = downloader.c;
            io.sentry.util.a.o(inputStream, "getInputStream(...)");
            okio.c_2 source = us.e_2.O(inputStream);
            return new r_2(source, Picasso$LoadedFrom.NETWORK);
        } catch (DbxException e) {
            // DbxException is wrapped because e may throw only IOException, so Dropbox API errors
            // reach the caller as I/O failures.
            throw new IOException(e);
        }
    }
}
