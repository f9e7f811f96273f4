/*
 * Stand-in for the photo editor SDK's video texture (not served): an external (OES) texture of a video's
 * frames, their size and the rotation they are shown at, and the state of frame delivery its frame
 * listener reads; and what its frame presenter GlVideoTexturePresentVideoFrame1 works with: the decoder of
 * the video shown and its surface, the time of the frame asked for and of the frames shown, the flags and
 * count of frames delivered, and the listener told of each. Given a source, it decodes it onto its surface (made
 * on the render thread over its texture); a seek decodes up to the frame at the time asked, which the texture
 * takes in when it is next bound. A seek asked while it is not prepared (no decoder over its surface yet) only
 * sets the time, under its seek lock; the video composition's part textures are let go with their GL context
 * (made again at their next source) or for good.
 */
package ly.img.android.opengl.textures;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.os.Message;
import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.VideoFrameDecoder;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.utils.MainThread;

public class GlVideoTexture extends GlTexture {
    public static volatile int frameAvailableState;
    public int textureWidth;
    public int textureHeight;
    public int rotation;
    public volatile VideoFrameDecoder videoDecoder;
    public volatile VideoSource shownSource;
    public final ReentrantLock seekLock = new ReentrantLock();
    public volatile Surface surface;
    public volatile boolean isWaitingForSurface;
    public final ReentrantLock decodeLock = new ReentrantLock();
    /** The time of the frame to show, in nanoseconds; below -1 nothing is to be shown. */
    public volatile long targetTimeNs = -2L;
    public volatile long seekTargetNs = -2L;
    public long lastFrameTimeNs;
    public long previousFrameTimeNs;
    public int sourceHash;
    public volatile boolean frameAvailable;
    public volatile boolean needsRefresh;
    public final AtomicBoolean frameReady = new AtomicBoolean(false);
    public final AtomicBoolean hasNewFrame = new AtomicBoolean(false);
    public int frameCounter;
    public FrameListener frameListener = available -> { };
    private boolean released;
    private volatile SurfaceTexture surfaceTexture;

    /** Told each time a frame was asked for, whether one came. */
    public interface FrameListener {
        void onFrame(boolean available);
    }

    public GlVideoTexture() {
        super(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    /** The texture's GL name, -1 once it is released. */
    public int getGlTextureId() {
        return released ? -1 : textureHandle;
    }

    public void updateDimensions(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    /** The video shown; a new one gets its own decoder, the old one's let go. */
    public void setSource(VideoSource source) {
        if (source.equals(shownSource) && videoDecoder != null) {
            return;
        }
        releaseDecoder();
        shownSource = source;
        if (surface == null) {
            MainThread.getGlSupervisor().runBlocking(() -> {
                prepare();
                surfaceTexture = new SurfaceTexture(textureHandle);
                surface = new Surface(surfaceTexture);
                return null;
            });
        }
        try {
            VideoFrameDecoder decoder = new VideoFrameDecoder(source);
            decoder.setSurface(surface);
            decoder.initDecoder();
            updateDimensions(decoder.width, decoder.height);
            videoDecoder = decoder;
        } catch (IOException | RuntimeException e) {
            videoDecoder = null;
        }
    }

    /** Decodes up to the frame at the time (in nanoseconds); it is shown from the next bind. Whether one came. */
    public boolean seekTo(long timeInNanoseconds) {
        targetTimeNs = timeInNanoseconds;
        if (videoDecoder == null) {
            return false;
        }
        new GlVideoTexturePresentVideoFrame1(this).invoke(Message.obtain());
        return frameAvailable;
    }

    /** Sets the time to show while the caller holds seekLock; it is decoded at the next seek. */
    public void seekLocked(long timeInNanoseconds) {
        targetTimeNs = timeInNanoseconds;
    }

    /** Drops a time asked for and not decoded yet. */
    public void cancelPendingSeek() {
        targetTimeNs = -2L;
    }

    /** Whether the video is set up to show frames: a decoder over its surface. */
    public boolean isPrepared() {
        return videoDecoder != null && surface != null;
    }

    public VideoFrameDecoder getDecoder() {
        return videoDecoder;
    }

    public VideoSource getShownSource() {
        return shownSource;
    }

    /** The GL context went: the decoder, surface and texture go; the next source makes them again. */
    public void releaseGlContext() {
        onRelease();
        shownSource = null;
        released = false;
    }

    /** Let go for good (with the video it showed, if asked). */
    public void release(boolean releaseSource) {
        onRelease();
        if (releaseSource) {
            shownSource = null;
        }
    }

    /** The time of the frame last decoded, in nanoseconds. */
    public long getPresentationTimeInNano() {
        return lastFrameTimeNs;
    }

    @Override
    public void bindTexture(int uniformLocation, int textureUnit) {
        super.bindTexture(uniformLocation, textureUnit);
        SurfaceTexture frames = surfaceTexture;
        if (frames != null && hasNewFrame.getAndSet(false)) {
            frames.updateTexImage();
        }
    }

    private void releaseDecoder() {
        VideoFrameDecoder decoder = videoDecoder;
        videoDecoder = null;
        if (decoder != null) {
            decoder.release();
        }
    }

    @Override
    public void onRelease() {
        releaseDecoder();
        if (surface != null) {
            surface.release();
            surfaceTexture.release();
            surface = null;
            surfaceTexture = null;
        }
        super.onRelease();
        released = true;
    }

    public int rotation() {
        return rotation;
    }

    @Override
    public int getWidth() {
        return textureWidth;
    }

    @Override
    public int getHeight() {
        return textureHeight;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }
}
