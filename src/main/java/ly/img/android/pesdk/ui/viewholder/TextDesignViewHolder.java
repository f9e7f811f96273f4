/*
 * Shows a TextDesignItem's thumbnail in an ImageSourceView, recolored with the theme's icon color.
 * The constructor reads imgly_icon_color from the UiConfigTheme style and builds a Paint whose
 * color filter first removes saturation and then scales each channel by that color. bindData gives
 * the thumbnail source to the image view and applies that Paint as the view's hardware layer
 * paint. A click on contentHolder dispatches selection and then the item click, and
 * setSelectedState mirrors the state onto contentHolder.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.c_2;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

@Keep
public class TextDesignViewHolder extends c_2 implements View.OnClickListener
{
  protected final ImageSourceView imageView;
  public final View contentHolder;
  private Paint paint = new Paint();

  @Keep
  public TextDesignViewHolder(View itemView)
  {
    super(itemView);
    this.imageView = itemView.findViewById(R.id.image);
    contentHolder = itemView.findViewById(R.id.contentHolder);
    contentHolder.setOnClickListener(this);

    final UiConfigTheme settingsModel =
      getStateHandler().getSettingsModel(UiConfigTheme.class);

    @SuppressLint("ResourceType")
    final TypedArray typedArray =
      itemView.getContext().obtainStyledAttributes
        (settingsModel.getTheme(), new int[]{R.attr.imgly_icon_color});

    // The fallback -1 is opaque white, so each channel scale below becomes 1 and the result is
    // plain grayscale.
    int colorFromTheme = typedArray.getColor(0, -1);
    // The TypedArray is returned to the pool once the single color has been read.
    typedArray.recycle();

    float[] matrixValues;

    ColorMatrix v = new ColorMatrix();

    // Desaturate first, then tint with the theme's icon color
    ColorMatrix m = new ColorMatrix();
    m.setSaturation(0);
    // Diagonal matrix that multiplies each channel by the icon color's channel; for an icon color
    // with red 0x80 the red scale is 128/255, about 0.5.
    matrixValues = new float[]{
      Color.red(colorFromTheme) / 255f, 0f, 0f, 0f, 0f,
      0f, Color.green(colorFromTheme) / 255f, 0f, 0f, 0f,
      0f, 0f, Color.blue(colorFromTheme) / 255f, 0f, 0f,
      0f, 0f, 0f, Color.alpha(colorFromTheme) / 255f, 0f,
    };

    ColorMatrix l = new ColorMatrix(matrixValues);
    // postConcat applies l after m, so a pixel is grayed first and then tinted: gray 200 with a
    // red scale of 0.5 gets red about 100.
    m.postConcat(l);
    m.postConcat(v);

    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setColorFilter(new ColorMatrixColorFilter(m));
  }

  @Override
  public void bindData(Object item) {
    // The item must be a TextDesignItem; the cast routes to the typed overload below.
    bindData((TextDesignItem) item);
  }

  @Override
  public void onClick(View v) {
    // Selection is dispatched before the click notification.
    dispatchSelection();
    dispatchOnItemClick();
  }

  @Override
  public void setSelectedState(boolean selected) {
    contentHolder.setSelected(selected);
  }

  public void bindData(TextDesignItem item) {
    final ImageSource imageSource = item.getThumbnailSource();
    // findViewById returns null when the layout has no R.id.image view, and the thumbnail is then
    // skipped.
    if (imageView != null) {
      imageView.setImageSource(imageSource);
      // A layer paint's color filter acts on the whole rendered layer when it is composited, so
      // the thumbnail appears in the tinted grayscale.
      imageView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
  }

}
