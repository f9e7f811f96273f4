/*
 * Stand-in for the photo editor SDK's image row of the celebrate text designs (not served, not in the
 * tree): a row that holds no text but an image, of the width and height given, laid out at the top left of
 * its frame and drawn to fit it; the three images it comes with (placeholder art: the SDK's is not in the
 * tree). The last argument, a flag, changes nothing here.
 */
package imagerows;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.symero.planyourgramScheduler.R;

import drawing.ToastUtils;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode;

import rowattributes.RowAttributes;
import rows.RowLayout;

public class CelebrateImageRow implements RowLayout {
    public static final ImageSource TYPE_1 = ImageSource.create(R.drawable.imgly_text_design_celebrate_image_01);
    public static final ImageSource TYPE_2 = ImageSource.create(R.drawable.imgly_text_design_celebrate_image_02);
    public static final ImageSource TYPE_3 = ImageSource.create(R.drawable.imgly_text_design_celebrate_image_03);

    public final float width;
    public final float height;
    public final ImageSource image;
    private final MultiRect frame = MultiRect.obtain();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RowAttributes attributes = new RowAttributes(FontAsset.SYSTEM_FONT, Paint.Align.CENTER, Color.WHITE);

    public CelebrateImageRow(float width, float height, ImageSource image, boolean flag) {
        this.width = width;
        this.height = height;
        this.image = image;
    }

    public void layout() {
        frame.set(0f, 0f, width, height);
    }

    @Override
    public RowAttributes getAttributes() {
        return attributes;
    }

    @Override
    public MultiRect getFrame() {
        return frame;
    }

    @Override
    public void drawText(Canvas canvas) {
        ToastUtils.drawImage(canvas, image, frame, paint, ImageDrawMode.FIT);
    }
}
