/*
 * Uploads a file as an OkHttp request body, copying it in reads of up to 5 MB, flushing each to
 * the sink and sending the running percentage to the callback once it has moved at least 10 points
 * since the last report.
 */
package com.symero.planyourgramScheduler.services.upload;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import progress.ProgressCallback;

public final class ProgressRequestBody extends RequestBody {
    public final String mediaType;
    public final File file;
    public final ProgressCallback onProgress;
    public final long segmentSize;
    /**
     * Kept across calls to writeTo rather than reset at its start.
     */
    public float lastProgress;

    public ProgressRequestBody(String mediaType, File file, ProgressCallback onProgress) {
        this.mediaType = mediaType;
        this.file = file;
        this.onProgress = onProgress;
        this.segmentSize = 5242880L; // 5 MB
        this.lastProgress = 0.0f;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws java.io.IOException {
        long totalUploaded = 0L;
        long total = contentLength();
        Source source = Okio.source(file);
        try {
        long readCount;
        // source.read moves up to segmentSize bytes into the sink's buffer and returns -1 at end
        // of file; for an empty file the loop never runs, so nothing divides by zero.
        while ((readCount = source.read(sink.getBuffer(), segmentSize)) != -1) {
            totalUploaded += readCount;
            sink.flush();
            // Example: a 12 MB file reads 5, 5 and 2 MB, giving about 41.7, 83.3 and 100 percent,
            // and each step is reported since each gap exceeds 10.
            float progress = (float) 100 * totalUploaded / total;

            // report only in steps of at least 10 percent
            if (Math.abs(progress - lastProgress) >= 10.0f) {
                lastProgress = progress;
                onProgress.invoke(progress);
            }
        }
        } finally {
            // Closes the file even when a read or flush throws.
            source.close();
        }
    }
}
