/*
 * Background task that renders a text-design sticker into its layer's GL canvas texture. run reads
 * the text and the design from the settings while holding lock d, then calls d. d rebuilds the
 * layout when needed, sizes the texture to a target pixel area and draws into it. c then clears
 * updatePending and calls the layer's q, even when rendering threw.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.util.concurrent.locks.ReentrantLock;

import com.symero.planyourgramScheduler.utils.FlowUtils;
import kotlin.Unit;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.backend.text_design.renderer.TextDesignRenderer;
import ly.img.android.opengl.textures.GlCanvasTexture;
import ly.img.android.pesdk.utils.GroupedTask;
import kotlin.jvm.internal.Intrinsics;

public final class y_2 extends GroupedTask {
    public String e;
    public TextDesign f;
    public final TextDesignStickerLayer g;
    public final ReentrantLock d = new ReentrantLock();

    public y_2(TextDesignStickerLayer layer) {
        super(layer.tag);
        this.g = layer;
    }

    public final void c() {
        g.updatePending = false;
        this.g.q();
    }

    public final void d() {
        // Target pixel count of the texture: the layer's pendingValue times its scale, rounded to
        // a whole number.
        double f = (float) Math.rint(this.g.pendingValue * this.g.scale);
        Unit u = null;
        // The layout is rebuilt only when the layer flags a redraw or has no layout yet. The
        // settings' seed goes to both the renderer timestamp and the design, and the layout width
        // is fixed at 1000.
        if (this.g.needsRedraw || this.g.textRenderer.layout == null) {
            TextDesignRenderer r = this.g.textRenderer;
            TextDesign textDesign = this.f;
            if (textDesign == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textDesign");
                throw null;
            }
            String string2 = this.e;
            if (string2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                throw null;
            }
            long seed = this.g.settings.getSeed();
            r.timestamp = seed;
            textDesign.bindStateHandler(r.stateHandler);
            textDesign.setSeed(seed);
            r.layout = textDesign.generateLayoutData(string2, 1000.0F);
            this.g.needsRedraw = false;
        }
        float aspect = this.g.textRenderer.computeScale();
        // Width and height are chosen so their product is about f at the given aspect: f 10000
        // with aspect 4 gives width 200 and height 50. The width is never below 1.
        int cWidth = Math.max((int) Math.round(Math.sqrt(f * aspect)), 1);
        int cHeight = FlowUtils.roundToInt(cWidth / aspect);
        // Keep both sides of the texture within 2048 px while preserving the aspect ratio
        if (cWidth > 2048) {
            cHeight = FlowUtils.roundToInt(2048 / aspect);
            cWidth = 2048;
        }
        if (cHeight > 2048) {
            cWidth = FlowUtils.roundToInt(2048 * aspect);
            cHeight = 2048;
        }
        int width = cWidth;
        int height = cHeight;
        // cHeight is not held at 1 or more the way cWidth is, so this check skips drawing when
        // either side ends up below 1.
        if (width >= 1 && height >= 1) {
            GlCanvasTexture st = this.g.glTexture;
            if (st == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glTexture");
                throw null;
            }
            st.changeSize(width, height);
            Canvas canvas = st.lockCanvas();
            if (canvas != null) {
                try {
                    // The texture is cleared to transparent first, so the previous render cannot
                    // show through.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    this.g.imageWidth = width;
                    this.g.imageHeight = height;
                    float aspect2 = this.g.textRenderer.computeScale();
                    TextDesignLayerSettings settings = this.g.settings;
                    // A width-constrained sticker that is taller than wide has its stored size
                    // divided by the aspect, so size 0.5 at aspect 0.5 becomes 1.0.
                    if (settings.hasStickerConstraintWidth() && aspect2 < 1) {
                        settings.setStickerSize(settings.getStickerSize() / aspect2);
                    }
                    settings.setSerializeAspect(aspect2);
                    this.g.q();
                    this.g.textRenderer.draw(canvas, width, this.g.settings.getColor(), this.g.settings.isInverted());
                } finally {
                    st.unlockCanvas();
                }
                u = Unit.INSTANCE;
            }
            if (u == null) {
                this.g.getClass();
            }
            // Set even when no canvas could be locked, so the layer sees a pending render either
            // way.
            this.g.hasPendingRender = true;
            return;
        }
        this.g.getClass();
    }

    @Override
    public final synchronized void run() {
        this.d.lock();
        try {
            this.e = this.g.settings.getText();
            this.f = this.g.settings.getStickerConfig();
            d();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                c();
            } finally {
                // Released in finally, so an Error thrown above cannot leave the lock held.
                this.d.unlock();
            }
        }
    }
}
