/*
 * Provides an offscreen render target: a GL framebuffer with one attached 2D texture, sized at
 * most to the device's largest texture. Drawing is bracketed by begin and endFrameBuffer. begin
 * records the buffer currently held in currentFrameBuffer, sets the viewport, binds and may clear.
 * endFrameBuffer unbinds, restores the viewport, marks the texture updated and rebinds the
 * recorded buffer, so nested targets unwind in order. drawTile and renderTexture draw a source
 * texture into the buffer with lazily built programs, and readPixelData and readPixelsCached copy
 * the contents to memory through glReadPixels. Allocation retries on GL errors, freeing GL
 * resources between tries.
 */
package ly.img.android.opengl.textures;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits;

import app.gl.GlPixelData;
import app.gl.PixelBuffer;

import java.nio.Buffer;

import kotlin.Lazy;
import kotlin.LazyKt;

import ly.img.android.opengl.canvas.GlCanvasUtils;
import ly.img.android.opengl.canvas.GlClearer;
import ly.img.android.opengl.canvas.GlThreadLocal;
import ly.img.android.opengl.canvas.GlUtils;
import ly.img.android.opengl.canvas.GlViewport;
import ly.img.android.opengl.canvas.GlViewportDelegate;
import ly.img.android.opengl.egl.GlRenderThread;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.ObjectPool;
import ly.img.android.pesdk.utils.BufferCursor;
import ly.img.android.pesdk.utils.MainThread;

import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.programs.GlProgramTileDraw;

@SuppressWarnings("WeakerAccess")
public final class GlFrameBufferTexture extends GlTexture {

    public static final FrameBufferCompanion companion = new FrameBufferCompanion();

    /**
     * The pool's factory makes 1×1 textures; callers resize them with setSize.
     */
    public static final GlThreadLocal poolInstance = new GlThreadLocal(() -> new ObjectPool(() -> new GlFrameBufferTexture(1, 1), 8));

    /**
     * Set by bindFrameBuffer and cleared by endFrameBuffer; begin reads it to learn which buffer
     * to rebind afterwards.
     */
    public static final GlViewportDelegate<GlFrameBufferTexture> currentFrameBuffer = new GlViewportDelegate<GlFrameBufferTexture>(() -> null);

    /**
     * Keeps begin and endFrameBuffer paired: a second begin while bound does nothing, so it
     * neither clears nor records a new previous buffer.
     */
    public boolean bound;

    public GlFrameBufferTexture previousFrameBuffer;

    public final GlViewport viewportState = new GlViewport();
    /**
     * -1 means no GL framebuffer exists; onRelease tests it before deleting.
     */
    public int frameBufferId = -1;
    /**
     * Forces a clear on the first bind even when the caller asks for none. Storage made by
     * glTexImage2D with null data has undefined contents.
     */
    public boolean clearRequired = true;

    public final Lazy copyProgram$delegate = LazyKt.lazy(GlProgramShapeDraw::new);
    public final Lazy glTileRect$delegate = LazyKt.lazy(GlCanvasUtils::new);
    public final Lazy glProgramTileDraw$delegate = LazyKt.lazy(GlProgramTileDraw::new);

    static final GlClearer fullScreenClearer = new GlClearer();

    public int textureWidth;
    public int textureHeight;

    public GlFrameBufferTexture(int width, int height) {
        super(GLES20.GL_TEXTURE_2D);
        // Clamp the size to the largest texture the device supports.
        int maxSize = GlLimits.maxTextureSize();
        // For example, a requested width of 8000 on a device limited to 4096 becomes 4096.
        textureWidth = Math.min(width, maxSize);
        textureHeight = Math.min(height, maxSize);
    }

    public static Bitmap readBitmap(GlFrameBufferTexture frameBuffer) {
        Bitmap _Bitmap;

        // Mask 30 has bits 8 and 16 set, so the whole texture is read, starting at 0,0.
        PixelBuffer bitmapFormatData = readFullPixels$default(frameBuffer, 30);
        int[] bitmapData = new int[bitmapFormatData.pixels.length];
        bitmapFormatData.copyInto(bitmapData, true, true);
        _Bitmap = Bitmap.createBitmap(bitmapData, bitmapFormatData.width, bitmapFormatData.height, Bitmap.Config.ARGB_8888);

        return _Bitmap;
    }

    public static PixelBuffer readFullPixels$default(GlFrameBufferTexture frameBuffer, int mask) {
        // A clear bit makes that size 0 instead of the full texture size.
        return frameBuffer.readPixelData(null, 0, 0, (mask & 8) != 0 ? frameBuffer.textureWidth : 0, (mask & 16) != 0 ? frameBuffer.textureHeight : 0);
    }

    public static void bindAndReset$default(GlFrameBufferTexture frameBuffer, boolean clear, int mask) {
        // If bit 1 of mask is set, the clear argument is ignored and the buffer is cleared.
        frameBuffer.begin(0, (mask & 1) != 0 ? true : clear);
    }

    @Override
    public final int getWidth() {
        return this.textureWidth;
    }

    @Override
    public final int getHeight() {
        return this.textureHeight;
    }

    public static void drawRotatedTexture(GlFrameBufferTexture frameBuffer, GlVideoTexture texture, MultiRect sourceRegion) {
        int textureWidth = texture.textureWidth;
        int textureHeight = texture.textureHeight;
        // A rotation of 90 on a 1920×1080 texture gives a 1080×1920 target.
        boolean swapSize = texture.rotation() % 180 != 0;

        frameBuffer.drawTile(texture,
                sourceRegion,
                swapSize ? textureHeight : textureWidth, swapSize ? textureWidth : textureHeight,
                texture.rotation(),
                true,
                Color.BLACK
        );
    }

    public static void drawFullTexture(GlFrameBufferTexture frameBuffer, GlTexture texture) {
        frameBuffer.renderTexture(texture,
                texture.getWidth(),
                texture.getHeight()
        );
    }

    public final void bindFrameBuffer(int clearColor, boolean clearFrameBuffer) {
        // Also runs when endFrameBuffer rebinds a parent, so currentFrameBuffer points at that
        // parent again.
        currentFrameBuffer.setValue(companion, FrameBufferCompanion.delegatedProperties[1], this);

        prepare();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);

        if (clearFrameBuffer || clearRequired) {
            clearRequired = false;
            if (clearColor == 0) {
                fullScreenClearer.clearWithColor(0f, 0f, 0f, 0f);
            } else {
                // Channels are scaled to 0–1; for 0xFFFF8000 this gives red 1.0, green about
                // 0.502, blue 0 and alpha 1.0.
                fullScreenClearer.clearWithColor((float) Color.red(clearColor) / 255f, (float) Color.green(clearColor) / 255f, (float) Color.blue(clearColor) / 255f, (float) Color.alpha(clearColor) / 255f);
            }
        }
        GlUtils.checkGlError();

    }

    public final void setSizeFrom(GlTexture other) {
        if (other != null) {
            setSize(other.getWidth(), other.getHeight());
        }
    }

    public final void setSize(int width, int height) {
        // Non-positive or unchanged sizes are ignored, so nothing is reallocated; any other size
        // reallocates storage and discards the contents.
        if (width > 0 && height > 0 && (textureWidth != width || textureHeight != height)) {
            textureWidth = width;
            textureHeight = height;

            allocateTexture(
                    minFilter,
                    magFilter,
                    wrapS,
                    wrapT
            );
        }
    }

    public final void drawTile(GlTexture texture, MultiRect sourceRegion, int targetWidth,
                               int targetHeight, int rotation, boolean flipY, int clearColor) {
        ((GlCanvasUtils) glTileRect$delegate.getValue()).setRect(sourceRegion, targetWidth, targetHeight, -(float) rotation);
        ((GlProgramTileDraw) glProgramTileDraw$delegate.getValue()).setExternalInput(texture.isReadOnly());

        try {
            // Always clears to clearColor before drawing, so the tile fully replaces the previous
            // contents.
            begin(clearColor, true);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GlCanvasUtils tileRect = (GlCanvasUtils) glTileRect$delegate.getValue();
            GlProgramTileDraw tileDraw = (GlProgramTileDraw) glProgramTileDraw$delegate.getValue();
            tileRect.use(tileDraw);
            tileDraw.setTexture(texture);
            tileDraw.setFlipY(flipY);
            tileRect.bind();
            tileRect.end();
            // Leaves blending set to ONE, ONE_MINUS_SRC_ALPHA for later draws, while GL_BLEND
            // stays enabled.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        } catch (Exception exception) {
            // Draw errors are printed and not rethrown; the finally block still unbinds and
            // restores the previous target.
            exception.printStackTrace();
        } finally {
            this.endFrameBuffer();
        }

    }

    @Override
    public final void onRelease() {
        // Before the framebuffer is deleted, its storage is shrunk to 64×64 with nearest filtering
        // and cleared. Mask 2 leaves bit 1 clear, so the true clear argument applies.
        if (frameBufferId != -1) {
            minFilter = GLES20.GL_NEAREST;
            magFilter = GLES20.GL_NEAREST;
            setSize(64, 64);
            bindAndReset$default(this, true, 2);
            endFrameBuffer();
        }

        super.onRelease();
        if (frameBufferId != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
            // glFinish waits for the GL commands issued so far to complete.
            GLES20.glFinish();
            frameBufferId = -1;
        }
        // Clearing the stale reference keeps a later begin from recording a released buffer as the
        // one to rebind.
        if (currentFrameBuffer.getValue(companion, FrameBufferCompanion.delegatedProperties[1]) == this) {
            currentFrameBuffer.setValue(companion, FrameBufferCompanion.delegatedProperties[1], null);
        }

    }

    public final void renderTexture(GlTexture texture, int width, int height) {
        ((GlProgramShapeDraw) copyProgram$delegate.getValue()).setExternalInput(texture.isReadOnly() ||
                texture instanceof SurfaceCanvasTexture);
        // The target takes the size passed in, which the callers here take from the source
        // texture.
        setSize(width, height);
        try {
            begin(0, true);
            GlProgramShapeDraw copyProgram = (GlProgramShapeDraw) copyProgram$delegate.getValue();
            copyProgram.bind();
            if (texture instanceof SurfaceCanvasTexture) {
                // A SurfaceCanvasTexture binds itself to the u_image sampler on texture unit 0;
                // every other texture goes through setTexture.
                texture.bindTexture(copyProgram.getUniformLocation("u_image"), GLES20.GL_TEXTURE0);
            } else {
                copyProgram.setTexture(texture);
            }

            copyProgram.unbind();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            this.endFrameBuffer();
        }

    }

    public final PixelBuffer readPixelData(PixelBuffer targetData,
                                         int sourceX, int sourceY, int targetWidth, int targetHeight) {
        PixelBuffer data = targetData;

        if (targetData != null) {
            // A supplied buffer is reused only if its size equals the requested size exactly.
            if (!(data.width == targetWidth && data.height == targetHeight)) {
                data = null;
            }
        }

        if (data == null) {
            // The new buffer is clipped to what remains past the offset; for a 100×100 texture,
            // offset 20,0 and request 100×50, it is 80×50.
            data = new PixelBuffer(Math.min(targetWidth, textureWidth - sourceX), Math.min(targetHeight, textureHeight - sourceY));
        }

        {

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
            viewportState.set(textureWidth, textureHeight);
            viewportState.enable(true);
            // glFinish makes pending draws complete before the read.
            GLES20.glFinish();

            // read pixels from the OpenGL frame buffer.
            GLES20.glReadPixels(Math.max(sourceX, 0), Math.max(sourceY, 0), data.width, data.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ((Buffer) data.pixelBuffer).position(0));
            GlUtils.checkGlError();


            // Afterwards the default framebuffer 0 is bound, not whatever buffer was bound before
            // the call.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            viewportState.restore();

        }

        return data;
    }

    public final GlPixelData readPixelsCached(BufferCursor cursor) {
        boolean valid = false;
        if (cursor.value != null) {
            GlPixelData cached = (GlPixelData) cursor.value;
            // The cached buffer counts as valid only when its size matches the texture exactly;
            // state.reused records the outcome.
            valid = cached.width == this.textureWidth && cached.height == this.textureHeight;
        }

        BufferCursor.State state = cursor.state;
        state.reused = valid;

        BufferCursor target = (BufferCursor) state.owner;
        Object value = target.value;
        // Recreate the cached buffer if missing or of a different size.
        if (value == null || !valid) {
            if (value != null) {
                // A buffer of the wrong size goes to the cursor's onRecycle before a buffer of the
                // current size replaces it.
                target.onRecycle.invoke(value);
            }
            value = new GlPixelData(this.textureWidth, this.textureHeight);
            ((BufferCursor) state.owner).value = value;
        }

        GlPixelData data = (GlPixelData) value;
        {

            {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
                this.viewportState.set(this.textureWidth, this.textureHeight);
                this.viewportState.enable(true);
                GLES20.glFinish();
                // The whole texture is read from 0,0 in the cached buffer's own format and type.
                // As in readPixelData, framebuffer 0 is bound afterwards.
                GLES20.glReadPixels(0, 0, data.width, data.height, data.format, data.type, ((Buffer) data.buffer).position(0));
                GlUtils.checkGlError();
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                this.viewportState.restore();
            }

            return data;

        }
    }

    public final void activate() {
        // Mask 3 sets bit 1, so the buffer is cleared even though false is passed.
        bindAndReset$default(this, false, 3);
    }


    public final void begin(int clearColor, boolean clearFrameBuffer) {
        if (!this.bound) {
            previousFrameBuffer = currentFrameBuffer.getValue(companion, FrameBufferCompanion.delegatedProperties[1]);
            this.bound = true;
            this.viewportState.set(this.textureWidth, this.textureHeight);
            this.viewportState.enable(true);
            this.bindFrameBuffer(clearColor, clearFrameBuffer);
        }

    }


    public final void endFrameBuffer() {
        if (this.bound) {
            this.bound = false;
            // Cleared here and then set back to the parent by the parent's bindFrameBuffer below.
            // It stays null when there is no parent.
            currentFrameBuffer.setValue(companion, FrameBufferCompanion.delegatedProperties[1], null);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            this.viewportState.restore();
            this.markUpdated();

            // Rebind the frame buffer that was active before this one.
            GlFrameBufferTexture parentBuffer = this.previousFrameBuffer;
            if (parentBuffer != null) {
                // The parent is bound without a requested clear. It still clears if its own
                // clearRequired is set.
                parentBuffer.bindFrameBuffer(0, false);
            }
        }

    }

    @Override
    public final boolean isReadOnly() {
        return false;

    }

    @Override
    public final void bindTexture(int location, int textureType) {
        this.prepare();
        // The sampler gets the unit index, so GL_TEXTURE2 gives 2.
        GLES20.glUniform1i(location, textureType - GLES20.GL_TEXTURE0);
        GLES20.glActiveTexture(textureType);
        GLES20.glBindTexture(textureTarget, getTextureHandle());
        GlUtils.checkGlError();
    }

    @Override
    public final void allocate(int maxSamples) {
        int[] ids = new int[1];

        // Free pending GL resources before allocating new ones.
        GlRenderThread renderThread = MainThread.getGlSupervisorIfValid();
        if (renderThread != null) {
            // Pending releases queued on the render thread are run before a new framebuffer is
            // generated.
            System.gc();
            renderThread.releaseGlContexts();
        }

        GLES20.glGenFramebuffers(1, ids, 0);
        frameBufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);

        allocateTexture(
                minFilter,
                magFilter,
                wrapS,
                wrapT
        );

        // The texture is attached to the framebuffer and then both are unbound, leaving GL
        // bindings as they were at 0.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, 36064, textureTarget,
                getTextureHandle(), 0);

        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtils.checkGlError();
    }

    @Override
    public final void allocateTexture(int minFilter, int magFilter, int wrapS, int wrapT) {
        super.allocateTexture(minFilter, magFilter, wrapS, wrapT);
        // Retry the allocation, freeing GL resources between failed attempts.
        int errorCatcher = 5;

        // Up to 5 rounds of 10 uploads, at most 50 calls, with a 1 ms sleep between rounds. The
        // method returns on the first upload without a GL error; if every attempt fails it returns
        // without throwing.
        while (errorCatcher-- > 0) {
            int errors = 10;

            while (errors-- > 0) {
                GLES20.glTexImage2D(3553, 0, 6408, this.textureWidth, this.textureHeight, 0, 6408,
                        5121,
                        null
                );

                boolean hasError = GlUtils.checkGlError();

                if (!hasError) {
                    return;
                }

                GlRenderThread renderThread = MainThread.getGlSupervisorIfValid();
                if (renderThread != null) {
                    // After each failed upload, garbage collection is requested and pending
                    // releases are run before the next try.
                    System.gc();
                    renderThread.releaseGlContexts();
                }
            }

            try {
                Thread.sleep(1L);
            } catch (InterruptedException e) {
                // An interrupt during the sleep escapes as the original InterruptedException
                // without being declared.
                throw sneakyThrow(e);
            }
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
