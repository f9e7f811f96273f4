/*
 * Replaces Glide's loader from GlideUrl to InputStream with one that downloads over a single
 * shared OkHttpClient and wraps the response body in a counting stream. Callers pair expect and
 * forget around a load to attach a progress listener to a URL string. The stream looks the
 * listener up on every read, so registering or forgetting it mid-download takes effect at the next
 * read. With no listener for the URL, the image still loads and only the progress calls are
 * skipped.
 */
package com.symero.planyourgramScheduler;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.signature.ObjectKey;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Glide's loading of web images with their download progress (absent from the tree; written from
 * GlideImageLoader, which expects a URL with a listener and forgets it when the image is ready or failed): web
 * URLs are fetched with OkHttp, and the listener of a URL hears the bytes read each time they pass its
 * granularity (a percentage of the length).
 */
public class ProgressAppGlideModule extends AppGlideModule {
    public interface UIonProgressListener {
        void onProgress(long bytesRead, long expectedLength);

        /** How much (percent of the length) must be read between two calls of onProgress. */
        float getGranualityPercentage();
    }

    /**
     * Keyed by the GlideUrl's toStringUrl text, so expect must use the same string.
     * ConcurrentHashMap rejects null keys and values, so expect with a null URL or listener throws
     * NullPointerException.
     */
    private static final Map<String, UIonProgressListener> LISTENERS = new ConcurrentHashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A second expect for the same URL replaces the earlier listener.
     */
    public static void expect(String url, UIonProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static void forget(String url) {
        LISTENERS.remove(url);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes the previously registered GlideUrl loaders, and handles always returns
        // true, so every GlideUrl load goes through this fetcher.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        // The cache key is the GlideUrl alone; width, height and options are
                        // ignored.
                        return new LoadData<>(new ObjectKey(url), new Fetcher(url));
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        /**
         * Volatile because cancel may run on a different thread than loadData, which assigns it.
         */
        private volatile Call call;
        private Response response;

        Fetcher(GlideUrl url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                call = CLIENT.newCall(new Request.Builder().url(url.toStringUrl()).build());
                // execute blocks the calling thread until the response headers arrive.
                response = call.execute();
                // The IOException reaches onLoadFailed, and the response stays assigned so cleanup
                // can close it.
                if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                final String key = url.toStringUrl();
                // OkHttp gives -1 for an unknown length, and the length > 0 check then suppresses
                // all progress calls.
                final long length = response.body().contentLength();
                callback.onDataReady(new FilterInputStream(response.body().byteStream()) {
                    long read;
                    long reported;

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        int n = super.read(b, off, len);
                        UIonProgressListener listener = LISTENERS.get(key);
                        if (n > 0 && listener != null && length > 0) {
                            read += n;
                            // Example: length 1000, granularity 10. Reads of 150 bytes report at
                            // 150, since 150*100/1000 = 15 >= 10, then at 300, 450 and so on. The
                            // read == length test forces a final call at full length even when the
                            // last step is small.
                            if (read == length || (read - reported) * 100f / length >= listener.getGranualityPercentage()) {
                                reported = read;
                                listener.onProgress(read, length);
                            }
                        }
                        return n;
                    }
                });
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Closing the response releases its body stream and connection.
            if (response != null) response.close();
        }

        @Override
        public void cancel() {
            // Null until loadData has built the call, so a cancel before that does nothing.
            if (call != null) call.cancel();
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
