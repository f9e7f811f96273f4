/*
 * Stand-in for the photo editor SDK's watermark layer (not served, in no file): the GL layer that marks the
 * picture of a product whose licence asks for a watermark (RoxLayerCombineOperation draws it over the other
 * layers). Its mark, the SDK's art (a placeholder here), sits in the crop's lower right corner, a fifth of the
 * crop's shorter side high, inset by half its height. It takes no touch and is never edited.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.symero.planyourgramScheduler.R;

import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.layer.base.e_2;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.Request;
import ly.img.android.pesdk.utils.TouchEvent;

public final class WatermarkGlLayer extends e_2 {
    private GlRect markRect;
    private GlProgramShapeDraw program;
    private GlImageTexture markTexture;
    private float markAspect = 1f;

    public WatermarkGlLayer(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public boolean n() {
        markRect = new GlRect();
        program = new GlProgramShapeDraw();
        markTexture = new GlImageTexture();
        markTexture.setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        Bitmap mark = ImageSource.create(R.drawable.imgly_watermark).getBitmap();
        if (mark == null) {
            return false;
        }
        markAspect = mark.getWidth() / (float) mark.getHeight();
        markTexture.setBitmap(mark);
        return true;
    }

    /** Draws the mark into the request's region, placed in the crop the request's transformation shows. */
    @Override
    public void s(Request request) {
        MultiRect crop = getStateHandler().getStateModel(TransformSettings.class).obtainFitRect(request.getTransformation());
        float height = Math.min(crop.getWidth(), crop.getHeight()) / 5f;
        float inset = height / 2f;
        MultiRect mark = MultiRect.obtain(crop.getRight() - inset - height * markAspect, crop.getBottom() - inset - height,
                crop.getRight() - inset, crop.getBottom() - inset);
        markRect.setShape(mark, null, request.getRegion());
        markRect.enable(program);
        program.setTexture(markTexture);
        markRect.draw();
        markRect.disable();
        mark.recycle();
        crop.recycle();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void computeBounds(Rect rect) {
    }

    @Override
    public void handleTouch(TouchEvent touchEvent) {
    }
}
