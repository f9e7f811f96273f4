/*
 * Stand-in for the photo editor SDK's video texture (not served): an external (OES) texture of a video's
 * frames, their size and the rotation they are shown at, and the state of frame delivery its frame
 * listener reads; and what its frame presenter GlVideoTexturePresentVideoFrame1 works with: the decoder of
 * the video shown and its surface, the time of the frame asked for and of the frames shown, the flags and
 * count of frames delivered, and the listener told of each.
 */
package ly.img.android.opengl.textures;

import android.opengl.GLES11Ext;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.VideoFrameDecoder;
import ly.img.android.pesdk.backend.decoder.VideoSource;

public class GlVideoTexture extends GlTexture {
    public static volatile int frameAvailableState;
    public int textureWidth;
    public int textureHeight;
    public int rotation;
    public volatile VideoFrameDecoder videoDecoder;
    public volatile VideoSource videoSource;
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

    @Override
    public void onRelease() {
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
