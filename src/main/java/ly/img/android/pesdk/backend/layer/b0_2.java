/*
 * A grouped task whose kind index picks one of five jobs on its target. It can render a text layer
 * into its GL canvas texture, read a load state's source info and announce it, or build a
 * watermark bitmap sized against the last frame. It can also drain the queued adds and removes of
 * either of two weak-reference sets. The target is stored as Object and cast inside each case, so
 * the kind and the target's type must match or a ClassCastException follows. The second
 * constructor fixes kind 2 and builds the task name from the operation's identity hash.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.appcompat.widget.y_2;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import kotlin.ranges.RangesKt;
import ly.img.android.opengl.textures.GlCanvasTexture;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.opengl.egl.GlRenderThread;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.operator.operations.RoxWatermarkOperation;
import ly.img.android.pesdk.utils.GroupedTask;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.WeakCallSet;
import text.layout.TextRenderState;

public final class b0_2 extends GroupedTask {
    /**
     * Selects the job in run(): 0 renders text, 1 reads load-state source info, 2 builds the
     * watermark, 3 drains a WeakCallSet, and any other value drains a y_2.
     */
    public final int d;
    /**
     * Target of the job; its runtime type must match the cast used by the case that d selects.
     */
    public final Object e;

    public b0_2(Object target, String name, int kind) {
        super(name);
        this.d = kind;
        this.e = target;
    }

    @Override
    public final void run() {
        switch (this.d) {
            case 0: {
                // The whole text render runs under the layer's lock, and the finally blocks always
                // clear needsRender and post the cache task before unlocking, even if drawing throws.
                TextGlLayer layer = (TextGlLayer) this.e;
                ReentrantLock reentrantLock = layer.renderLock;
                reentrantLock.lock();
                try {
                    try {
                        // When o() returns true nothing is drawn, and only the finally steps run.
                        if (!layer.o()) {
                            TextRenderState renderState = layer.textRenderer.renderState;
                            // Publishes the render state before its padded bounds are read and
                            // before it is passed to drawSticker.
                            renderState.publish();
                            MultiRect contentBounds = renderState.getPaddedBounds();
                            // Each side is clamped to 1..2048, so a 3000 by 0 target becomes a
                            // 2048 by 1 texture and both values are at least 1 at the check below.
                            int textureWidth = RangesKt.coerceIn(layer.targetSize[0], 1, 2048);
                            int textureHeight = RangesKt.coerceIn(layer.targetSize[1], 1, 2048);
                            if (textureWidth >= 1 && textureHeight >= 1) {
                                GlCanvasTexture glTexture = layer.getGlTexture();
                                glTexture.changeSize(textureWidth, textureHeight);
                                Canvas canvas = glTexture.lockCanvas();
                                if (canvas != null) {
                                    try {
                                        // Clears to transparent first, so glyphs from an earlier
                                        // render do not remain under the new text.
                                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                        // Stretches the padded text bounds to fill the texture;
                                        // for example, bounds 512 wide drawn into a 1024-wide
                                        // texture get a horizontal factor of 2.
                                        canvas.scale(textureWidth / contentBounds.width(), textureHeight / contentBounds.height());
                                        layer.drawSticker(canvas, ((TextLayerSettings) layer.q).getLayerConfig(), renderState);
                                    } finally {
                                        glTexture.unlockCanvas();
                                    }
                                }
                                // Set once the texture has been resized, whether or not a canvas
                                // was obtained for drawing.
                                layer.hasFitRect = true;
                            }
                            contentBounds.recycle();
                        }
                    } finally {
                        layer.needsRender = false;
                        layer.cacheTask.execute();
                    }
                } finally {
                    reentrantLock.unlock();
                }
                return;
            }
            // Source info is read before the SOURCE_INFO event is dispatched, so handlers of that
            // event run after the read.
            case 1:
                ((LoadState) this.e).readSourceInfo();
                ((LoadState) this.e).dispatchEvent("LoadState.SOURCE_INFO", false);
                return;
            case 2:
                RoxWatermarkOperation operation = (RoxWatermarkOperation) this.e;
                ImageSource image = operation.getWatermarkSettings().getImage();
                if (image != null) {
                    float aspect;
                    float width;
                    float height;
                    // The image size is taken from the source only when none is stored yet, and it
                    // is then kept on the operation.
                    if (operation.getImageSize() != null) {
                        aspect = operation.getImageSize().getAspect();
                    } else {
                        operation.setImageSize(image.getSize());
                        aspect = operation.getImageSize().getAspect();
                    }
                    // The longer side of the watermark equals the shorter frame side times the
                    // size setting; for example, a 1000 by 800 frame with size 0.25 gives 200.
                    float sideLength = Math.min(operation.getLastWidth(), operation.getLastHeight()) * operation.getWatermarkSettings().getSize();
                    // With aspect 2 and side 200 the result is 200 by 100; with aspect 0.5 it is
                    // 100 by 200.
                    if (aspect > 1.0f) {
                        height = sideLength / aspect;
                        width = sideLength;
                    } else {
                        width = aspect * sideLength;
                        height = sideLength;
                    }
                    Bitmap bitmap = image.getBitmap(FlowUtils.toPixels(width), FlowUtils.toPixels(height), true);
                    if (bitmap != null) {
                        // The texture is set directly only on a GlRenderThread; elsewhere the call
                        // is queued to the GL supervisor and runs later, so watermarkReady can be
                        // set before the bitmap reaches the texture.
                        if (Thread.currentThread() instanceof GlRenderThread) {
                            operation.getWatermarkTexture().setBitmap(bitmap);
                        } else {
                            ThreadUtils.glSupervisorInstance.getValue().queueEvent(() -> operation.getWatermarkTexture().setBitmap(bitmap));
                        }
                        operation.setWatermarkReady(true);
                        operation.flagAsDirty();
                    }
                    // Cleared whenever an image exists, even if the bitmap came back null; with no
                    // image, the flag is left unchanged.
                    operation.setUpdateScheduled(false);
                    return;
                }
                return;
            // Drains every queued add first, then every queued remove, polling each queue until it
            // returns null.
            case 3:
                while (true) {
                    Object pendingAdd = ((WeakCallSet) this.e).pendingAdds.poll();
                    if (pendingAdd == null) {
                        break;
                    }
                    ((WeakCallSet) this.e).addOrQueue(pendingAdd, true);
                }
                while (true) {
                    Object pendingRemove = ((WeakCallSet) this.e).pendingRemoves.poll();
                    if (pendingRemove != null) {
                        ((WeakCallSet) this.e).removeOrQueue(pendingRemove, true);
                    } else {
                        return;
                    }
                }
            // Same two-queue drain for a y_2, but removes are applied inline under the write lock.
            default:
                while (true) {
                    Object pendingAdd = ((y_2) this.e).pendingAdds.poll();
                    if (pendingAdd == null) {
                        break;
                    }
                    ((y_2) this.e).d(pendingAdd, true);
                }
                while (true) {
                    Object pendingRemove = ((y_2) this.e).pendingRemoves.poll();
                    if (pendingRemove != null) {
                        try {
                            // keeps the InterruptedException handler below reachable for the compiler
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            ReentrantReadWriteLock.WriteLock writeLock = ((y_2) this.e).lock.writeLock();
                            writeLock.lock();
                            int length = ((y_2) this.e).refs.length;
                            for (int i = 0; i < length; i++) {
                                WeakReference weakReference = ((y_2) this.e).refs[i];
                                // Matched by identity; empty or cleared slots give null, which
                                // never equals the non-null pending object.
                                if ((weakReference != null ? weakReference.get() : null) == pendingRemove) {
                                    ((y_2) this.e).refs[i] = null;
                                    // Only the first matching slot is cleared, so other slots
                                    // holding the same object stay.
                                    break;
                                }
                            }
                            writeLock.unlock();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                }
        }
    }

    /**
     * Fixes kind 2; the identity hash in the name gives each watermark operation its own task
     * name.
     */
    public b0_2(RoxWatermarkOperation operation) {
        super("WatermarkRenderer" + System.identityHashCode(operation));
        this.d = 2;
        this.e = operation;
    }
}
