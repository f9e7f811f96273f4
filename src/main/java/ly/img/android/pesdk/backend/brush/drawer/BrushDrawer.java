/*
 * Prepares one brush stamp and the point-sprite shader that draws it: a soft round texture
 * rendered on the GPU, or an Android bitmap of the same shape built on first use.
 * renderBrushTexture has to run before prepareShader, because only it creates brushTexture and
 * shaderProgram. needsRender limits that rendering to one run per instance. The constructor fixes
 * the scaled radius and the per-stamp alpha from the brush and the context's scale.
 */
package ly.img.android.pesdk.backend.brush.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.opengl.GLES20;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.symero.planyourgramScheduler.utils.FlowUtils;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.brush.models.Brush;
import ly.img.android.pesdk.utils.TagHandleSize;

import app.gl.effects.BrushPointProgram;
import app.gl.effects.SoftBrushProgram;
import kotlin.jvm.internal.Intrinsics;

public final class BrushDrawer {

    public final Lazy brushBitmap;

    public final Brush brush;

    public GlFrameBufferTexture brushTexture;
    public boolean needsRender;

    public BrushPointProgram shaderProgram;
    public final Paint paint;
    public final int stepAlpha;
    public final double scaledRadius;
    public final double radiusInPixels;

    public final TagHandleSize relativeContext;

    public BrushDrawer(Brush brush, TagHandleSize relativeContext) {
        Intrinsics.checkNotNullParameter(relativeContext, "relativeContext");
        this.brush = brush;
        this.relativeContext = relativeContext;

        double d2 = brush.radius;
        double d3 = relativeContext.scale;

        this.scaledRadius = d2 * d3;
        this.radiusInPixels = scaledRadius;

        // The bitmap is created the first time brushBitmap is read, then reused.
        this.brushBitmap = LazyKt.lazy(this::createBrushBitmap);

        this.needsRender = true;

        // d4 is the radius divided by twice the effective step, which is at least 1/scale, so
        // softer, denser brushes get a lower per-stamp alpha. Example: radius 10, stepSize 1,
        // scale 2 and hardness 0.5 give d4 = 5 and 255/3.5 = 72.86, so stepAlpha is 73; hardness 1
        // gives 255.
        double d4 = brush.radius / (Math.max(brush.stepSize, 1.0 / d3) * 2.0);
        double ceil = Math.ceil(255 / ((d4 * (1.0 - brush.hardness)) + 1.0));
        this.stepAlpha = (int) ceil;


        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setAlpha(stepAlpha);
        this.paint = paint;
    }

    public final BrushPointProgram prepareShader() {
        BrushPointProgram brushPointProgram = this.shaderProgram;

        if (brushPointProgram != null) {
            brushPointProgram.bind();
            GlFrameBufferTexture glFrameBufferTexture = this.brushTexture;

            // Uniform locations are looked up once and then cached on the program
            if (brushPointProgram.imageLocation == -1) {
                brushPointProgram.imageLocation = brushPointProgram.getUniformLocation("u_image");
            }
            // brushTexture is assigned together with shaderProgram in renderBrushTexture, so it is
            // set whenever this branch runs.
            glFrameBufferTexture.bindTexture(brushPointProgram.imageLocation, GLES20.GL_TEXTURE0);
            if (brushPointProgram.stepAlphaLocation == -1) {
                brushPointProgram.stepAlphaLocation = brushPointProgram.getUniformLocation("u_stepAlpha");
            }
            GLES20.glUniform1f(brushPointProgram.stepAlphaLocation, stepAlpha / 255f);
            if (brushPointProgram.brushSizeLocation == -1) {
                brushPointProgram.brushSizeLocation = brushPointProgram.getUniformLocation("u_brushSize");
            }
            // The size uniform is the brush diameter in scaled units.
            GLES20.glUniform1f(brushPointProgram.brushSizeLocation, (float) (brush.radius * 2 * relativeContext.scale));

            return brushPointProgram;
        } else {
            // shaderProgram is only created by renderBrushTexture, so calling this first ends
            // here.
            throw new RuntimeException("Call setupForGlIfNeeded()");
        }
    }

    public final void renderBrushTexture() {
        if (this.needsRender) {
            // The flag is cleared before rendering, so a render that throws is not retried.
            this.needsRender = false;

            GlFrameBufferTexture glFrameBufferTexture = new GlFrameBufferTexture(1, 1);
            glFrameBufferTexture.allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
            Brush brush = this.brush;

            float m = (float) (brush.radius * relativeContext.scale);

            // The texture side is the scaled radius capped at 4096; radius 30 at scale 1.5 gives
            // 45 by 45.
            float min = Math.min(m, 4096.0f);

            SoftBrushProgram softBrushProgram = new SoftBrushProgram();
            glFrameBufferTexture.setSize(FlowUtils.roundToInt(min), FlowUtils.roundToInt(min));
            try {
                glFrameBufferTexture.begin(0, true);
                softBrushProgram.bind();
                if (softBrushProgram.hardnessLocation == -1) {
                    softBrushProgram.hardnessLocation = softBrushProgram.getUniformLocation("u_hardness");
                }
                GLES20.glUniform1f(softBrushProgram.hardnessLocation, (float) brush.hardness);
                if (softBrushProgram.colorLocation == -1) {
                    softBrushProgram.colorLocation = softBrushProgram.getUniformLocation("u_color");
                }
                // The stamp is drawn in opaque white, so the texture holds only shape and hardness
                // falloff.
                GLES20.glUniform4f(softBrushProgram.colorLocation, 1f, 1f, 1f, 1f);
                softBrushProgram.blitToViewPort();
                softBrushProgram.unbind();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                glFrameBufferTexture.endFrameBuffer();
            }

            this.brushTexture = glFrameBufferTexture;
            this.shaderProgram = new BrushPointProgram();
        }
    }

    /** One stamp of the brush: its colour, solid to the hardness, fading out to its radius. */
    private Bitmap createBrushBitmap() {
        // Side is the diameter rounded up, at least 1; a radius of 4.3 gives 8.6, so 9 by 9.
        int size = Math.max(1, (int) Math.ceil(radiusInPixels * 2));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        float radius = size / 2f;
        // The brush colour with its alpha cleared, so the fade keeps the same hue.
        int clear = brush.color & 0x00FFFFFF;
        Paint stamp = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Solid colour from the centre out to the hardness stop, then fading to clear at the edge;
        // hardness is clamped to 0..0.999 so that stop stays below the last one at 1.
        stamp.setShader(new RadialGradient(radius, radius, radius, new int[]{brush.color, brush.color, clear},
                new float[]{0f, (float) Math.min(Math.max(brush.hardness, 0), 0.999), 1f}, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawCircle(radius, radius, radius, stamp);
        return bitmap;
    }
}
