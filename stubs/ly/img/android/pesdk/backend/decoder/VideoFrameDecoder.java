/*
 * Stand-in for the photo editor SDK's video decoder (not served, in no file), as GlVideoTexture's frame
 * presenter drives it: a MediaCodec decoding the video track of a VideoSource (read by a MediaExtractor)
 * onto the texture's surface; it queues one sample at a time, seeks to the sync frame before a time,
 * keeps the presentation times it has seen and the current output format, and is made again when it
 * stalls. Its release lock keeps it from being released while a step runs. Its support status tells whether a
 * codec could be made for the track; its crop is what the track's format cuts off each edge, in pixels.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

import editor.img.android.SdkContext;

public class VideoFrameDecoder {
    /** queueInput's results: the end of the stream queued, a sample queued, no input buffer free in time. */
    public static final int INPUT_ENDED = 0;
    public static final int INPUT_QUEUED = 1;
    public static final int INPUT_TIMED_OUT = 3;

    public final VideoSource source;
    public final MediaExtractor extractor = new MediaExtractor();
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public final ReentrantLock releaseLock = new ReentrantLock();
    public final TreeSet<Long> seekTimingsInUs = new TreeSet<>();
    public MediaCodec mediaDecoder;
    public VideoSource.FormatInfo currentFormat;
    /** How far before the asked time a frame is still taken, in microseconds (0 or less). */
    public long frameFetchOffsetInMicro;
    public long lastPresentationTimeInUs = -1L;
    public volatile boolean isReleased;
    public volatile boolean inputAvailable = true;
    public volatile boolean outputAvailable = true;
    public int timeOutRetries;
    public int width;
    public int height;
    private MediaFormat trackFormat;
    private volatile boolean codecMade = true;
    private Surface surface;

    public VideoFrameDecoder(VideoSource source) throws IOException {
        this.source = source;
        if (source.hasResourceId()) {
            try (AssetFileDescriptor fd = SdkContext.getResources().openRawResourceFd(source.getResourceId())) {
                extractor.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            extractor.setDataSource(SdkContext.getContext(), source.getUri(), null);
        }
        for (int track = 0; track < extractor.getTrackCount(); track++) {
            MediaFormat format = extractor.getTrackFormat(track);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                extractor.selectTrack(track);
                trackFormat = format;
                currentFormat = VideoSource.parseFormatInfo(format, track);
                width = currentFormat.getWidth();
                height = currentFormat.getHeight();
                break;
            }
        }
        if (trackFormat == null) {
            extractor.release();
            throw new IOException("no video track in " + source.getSourceAsUri());
        }
    }

    /** The surface frames are rendered to; a new one makes the decoder again. */
    public void setSurface(Surface surface) {
        if (this.surface != surface) {
            this.surface = surface;
            if (mediaDecoder != null) {
                initDecoder();
            }
        }
    }

    /** (Re)makes and starts the codec for the video track on the current surface. */
    public void initDecoder() {
        releaseCodec();
        try {
            MediaCodec codec = MediaCodec.createDecoderByType(trackFormat.getString(MediaFormat.KEY_MIME));
            codec.configure(trackFormat, surface, null, 0);
            codec.start();
            mediaDecoder = codec;
            codecMade = true;
            inputAvailable = true;
            outputAvailable = true;
            timeOutRetries = 0;
        } catch (IOException | RuntimeException e) {
            mediaDecoder = null;
            codecMade = false;
            inputAvailable = false;
            outputAvailable = false;
        }
    }

    /** Whether a codec could be made for the track (SUPPORTED until one failed). */
    public SupportStatus getSupportStatus() {
        return codecMade ? SupportStatus.SUPPORTED : SupportStatus.UNSUPPORTED;
    }

    public enum SupportStatus {
        SUPPORTED(true), UNSUPPORTED(false);

        public final boolean positiveStatus;

        SupportStatus(boolean positiveStatus) {
            this.positiveStatus = positiveStatus;
        }
    }

    public int getCropLeft() {
        return cropKey("crop-left", 0);
    }

    public int getCropTop() {
        return cropKey("crop-top", 0);
    }

    public int getCropRight() {
        return trackFormat.containsKey("crop-right") ? Math.max(width - 1 - cropKey("crop-right", 0), 0) : 0;
    }

    public int getCropBottom() {
        return trackFormat.containsKey("crop-bottom") ? Math.max(height - 1 - cropKey("crop-bottom", 0), 0) : 0;
    }

    private int cropKey(String key, int fallback) {
        return trackFormat.containsKey(key) ? trackFormat.getInteger(key) : fallback;
    }

    /** Seeks to the sync frame at or before the time and drops what the codec still holds. */
    public void seekTo(long timeInUs) {
        extractor.seekTo(timeInUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        if (mediaDecoder != null) {
            mediaDecoder.flush();
        }
        lastPresentationTimeInUs = -1L;
        inputAvailable = true;
        outputAvailable = true;
    }

    /** Queues the next sample of the track into the codec, or the end of the stream once none is left. */
    public int queueInput(MediaCodec codec) {
        if (!inputAvailable) {
            return INPUT_ENDED;
        }
        int index = codec.dequeueInputBuffer(1_000L);
        if (index < 0) {
            return INPUT_TIMED_OUT;
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        int size = buffer == null ? -1 : extractor.readSampleData(buffer, 0);
        if (size < 0) {
            codec.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return INPUT_ENDED;
        }
        codec.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
        extractor.advance();
        return INPUT_QUEUED;
    }

    /** Lets the codec and the extractor go; a step running holds it off until it ends. */
    public void release() {
        releaseLock.lock();
        try {
            if (!isReleased) {
                isReleased = true;
                releaseCodec();
                extractor.release();
            }
        } finally {
            releaseLock.unlock();
        }
    }

    private void releaseCodec() {
        if (mediaDecoder != null) {
            try {
                mediaDecoder.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            mediaDecoder.release();
            mediaDecoder = null;
        }
    }
}
