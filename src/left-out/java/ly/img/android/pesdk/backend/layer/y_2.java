package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.util.concurrent.locks.ReentrantLock;

import com.symero.planyourgramScheduler.utils.FlowUtils;
import kotlin.Unit;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.utils.o0_2;

/**
 * Background task that re-renders the text design into the layer's GL texture, sized from the
 * layer's pixel budget and the layout's aspect ratio.
 */
public final class y_2 extends o0_2 {
    public String e;
    public TextDesign f;
    public final z_2 g;
    public final ReentrantLock d = new ReentrantLock();

    public y_2(z_2 layer) {
        super(layer.w);
        this.g = layer;
    }

    public final void c() {
        g.X = false;
        this.g.q();
    }

    public final void d() {
        // Target pixel area; width is derived as sqrt(area * aspect), e.g. area 40000 with aspect
        // 4 gives width 400 and height 100.
        double f = (float) Math.rint(this.g.H * this.g.y);
        Unit u = null;
        // Layout data is regenerated only when flagged dirty or never built; otherwise the cached
        // layout is reused.
        if (this.g.W || this.g.b1.b == null) {
            ly.img.android.pesdk.backend.text_design.renderer.a r = this.g.b1;
            TextDesign textDesign = this.f;
            if (textDesign == null) {
                io.sentry.util.a.R("textDesign");
                throw null;
            }
            String string2 = this.e;
            if (string2 == null) {
                io.sentry.util.a.R("text");
                throw null;
            }
            // The same seed goes to the renderer and the design so the generated layout matches
            // what the renderer expects.
            long seed = this.g.v.getSeed();
            r.c = seed;
            textDesign.bindStateHandler(r.a_3);
            textDesign.setSeed(seed);
            // Layout is always generated at a fixed width of 1000, so only its aspect ratio feeds
            // the texture size.
            r.b = textDesign.generateLayoutData(string2, 1000.0F);
            this.g.W = false;
        }
        float aspect = this.g.b1.a();
        // At least 1 px wide, so an area of zero still yields a usable width.
        int cWidth = Math.max(FlowUtils.roundDoubleToInt(Math.sqrt(f * aspect)), 1);
        int cHeight = FlowUtils.roundFloatToInt(cWidth / aspect);
        // Keep both sides of the texture within 2048 px while preserving the aspect ratio
        if (cWidth > 2048) {
            cHeight = FlowUtils.roundFloatToInt(2048 / aspect);
            cWidth = 2048;
        }
        // Runs after the width clamp, so a very tall layout ends with height 2048 and width scaled
        // down by the aspect.
        if (cHeight > 2048) {
            cWidth = FlowUtils.roundFloatToInt(2048 * aspect);
            cHeight = 2048;
        }
        int width = cWidth;
        int height = cHeight;
        // A height that rounds to zero skips drawing entirely; the texture and the Y flag are left
        // untouched.
        if (width >= 1 && height >= 1) {
            ly.img.android.opengl.textures.b_2 st = this.g.W0;
            if (st == null) {
                io.sentry.util.a.R("glTexture");
                throw null;
            }
            st.l(width, height);
            Canvas canvas = st.n();
            if (canvas != null) {
                try {
                    // Clears leftovers from the previous render, since the texture may be reused
                    // at another size.
                    canvas.drawColor((int) 0, PorterDuff.Mode.CLEAR);
                    this.g.M = width;
                    this.g.Q = height;
                    float aspect2 = this.g.b1.a();
                    TextDesignLayerSettings settings = this.g.v;
                    // For width-constrained stickers taller than wide, the size is divided by the
                    // aspect, e.g. size 1 with aspect 0.5 becomes 2.
                    if (settings.hasStickerConstraintWidth() && aspect2 < 1) {
                        settings.setStickerSize(settings.getStickerSize() / aspect2);
                    }
                    settings.setSerializeAspect(aspect2);
                    this.g.q();
                    this.g.b1.b(canvas, width, this.g.v.getColor(), this.g.v.isInverted());
                } finally {
                    // Always hands the canvas back, even when drawing throws.
                    st.o();
                }
                u = Unit.INSTANCE;
            }
            if (u == null) {
                this.g.getClass();
            }
            this.g.Y = true;
            return;
        }
        this.g.getClass();
    }

    @Override
    public final synchronized void run() {
        this.d.lock();
        try {
            // Text and design are snapshotted from settings before rendering.
            this.e = this.g.v.getText();
            this.f = this.g.v.getStickerConfig();
            d();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception, so the layer's X flag is cleared and a redraw
            // requested.
            c();
        }
        // Not in finally; an Error thrown above would leave the lock held.
        this.d.unlock();
    }
}
