/*
 * Stand-in for the photo editor SDK's video source (not served, not in the tree): a video named by a raw
 * resource or a Uri; what MediaMetadataRetriever reads of it (is it a video, its size, duration, frame rate) once,
 * on first ask (null: no video, or not readable), and its bit rate at each ask. Equal by resource and Uri; parcelable.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.model.ImageSize;

public class VideoSource implements Parcelable {
    public enum SOURCE_TYPE { RESOURCE, URI, EMPTY }

    private final int resourceId;
    private final Uri uri;
    private final SOURCE_TYPE sourceType;
    private FormatInfo formatInfo;
    private boolean formatRead;

    private VideoSource(int resourceId, Uri uri) {
        this.resourceId = resourceId;
        this.uri = uri;
        this.sourceType = resourceId != 0 ? SOURCE_TYPE.RESOURCE
                : uri == null || Uri.EMPTY.equals(uri) ? SOURCE_TYPE.EMPTY : SOURCE_TYPE.URI;
    }

    public static VideoSource create(Uri uri) {
        return new VideoSource(0, uri);
    }

    public static VideoSource create(int resourceId) {
        return new VideoSource(resourceId, null);
    }

    public SOURCE_TYPE getSourceType() {
        return sourceType;
    }

    public boolean hasResourceId() {
        return sourceType == SOURCE_TYPE.RESOURCE;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Uri getUri() {
        return uri;
    }

    /** The source as a Uri: its own, or the raw resource's android.resource Uri. */
    public Uri getSourceAsUri() {
        if (hasResourceId()) {
            return Uri.parse("android.resource://" + SdkContext.getContext().getPackageName() + "/" + resourceId);
        }
        return uri;
    }

    public synchronized FormatInfo fetchFormatInfo() {
        if (!formatRead) {
            formatRead = true;
            formatInfo = readFormatInfo();
        }
        return formatInfo;
    }

    private FormatInfo readFormatInfo() {
        if (sourceType == SOURCE_TYPE.EMPTY) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setDataSource(retriever);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!"yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)) || duration == null) {
                return null;
            }
            int frames = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
            long millis = Long.parseLong(duration);
            return new FormatInfo(TimeUnit.MILLISECONDS.toNanos(millis),
                    parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                    frames > 0 && millis > 0 ? frames * 1000.0 / millis : FormatInfo.DEFAULT_FRAME_RATE);
        } catch (Exception notReadable) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    /** The bit rate the source tells (bits a second), -1 when it tells none or is not readable. */
    public int fetchBitrate() {
        if (sourceType == SOURCE_TYPE.EMPTY) {
            return -1;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setDataSource(retriever);
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            return bitrate == null ? -1 : Integer.parseInt(bitrate);
        } catch (Exception notReadable) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    private void setDataSource(MediaMetadataRetriever retriever) throws java.io.IOException {
        if (hasResourceId()) {
            try (AssetFileDescriptor fd = SdkContext.getResources().openRawResourceFd(resourceId)) {
                retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            retriever.setDataSource(SdkContext.getContext(), uri);
        }
    }

    /** The duration of a number of frames at a frame rate (frames per second), in nanoseconds. */
    /** The whole frames a duration spans at the rate (the nearest). */
    public static int durationInNanoToFrame(long durationInNano, double frameRate) {
        return (int) Math.round(durationInNano * frameRate / 1000000000.0);
    }

    /** A duration moved to the start of its nearest frame at the rate. */
    public static long durationSnapToFrame(long durationInNano, double frameRate) {
        return framesDurationInNano(durationInNanoToFrame(durationInNano, frameRate), frameRate);
    }

    public static long framesDurationInNano(int frames, double frameRate) {
        return (long) (frames * 1000000000.0 / frameRate);
    }

    /** What a decoder's track format tells of the video: its duration (-1 when not given), frame size and rate. */
    public static FormatInfo parseFormatInfo(MediaFormat format, int trackIndex) {
        long durationInNano = format.containsKey(MediaFormat.KEY_DURATION)
                ? TimeUnit.MICROSECONDS.toNanos(format.getLong(MediaFormat.KEY_DURATION)) : -1L;
        return new FormatInfo(durationInNano,
                format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : 0,
                format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : 0,
                format.containsKey(MediaFormat.KEY_FRAME_RATE) ? readFrameRate(format) : FormatInfo.DEFAULT_FRAME_RATE);
    }

    // The frame rate is an integer or a float, as the track's muxer wrote it.
    private static double readFrameRate(MediaFormat format) {
        try {
            return (double) format.getInteger(MediaFormat.KEY_FRAME_RATE);
        } catch (ClassCastException notAnInteger) {
            return (double) format.getFloat(MediaFormat.KEY_FRAME_RATE);
        }
    }

    private static int parseInt(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoSource)) {
            return false;
        }
        VideoSource source = (VideoSource) other;
        return resourceId == source.resourceId && Objects.equals(uri, source.uri);
    }

    @Override
    public int hashCode() {
        return 31 * resourceId + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<VideoSource> CREATOR = new Creator<VideoSource>() {
        @Override
        public VideoSource createFromParcel(Parcel source) {
            return new VideoSource(source.readInt(), source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public VideoSource[] newArray(int size) {
            return new VideoSource[size];
        }
    };

    /** What is known of a video: its duration, frame size and frame rate (30 a second when it tells none). */
    public static final class FormatInfo {
        public static final double DEFAULT_FRAME_RATE = 30;
        private final long durationInNano;
        private final int width;
        private final int height;
        private final double frameRate;

        public FormatInfo(long durationInNano, int width, int height) {
            this(durationInNano, width, height, DEFAULT_FRAME_RATE);
        }

        public FormatInfo(long durationInNano, int width, int height, double frameRate) {
            this.durationInNano = durationInNano;
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
        }

        public double getFrameRate() {
            return frameRate;
        }

        public long getDurationInNano() {
            return durationInNano;
        }

        public long getDurationInUs() {
            return durationInNano < 0 ? -1L : TimeUnit.NANOSECONDS.toMicros(durationInNano);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public ImageSize getSize() {
            return new ImageSize(width, height);
        }
    }
}
