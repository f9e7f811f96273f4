/*
 * Draws a sample brush stroke to preview the current size, hardness and color. onSizeChanged
 * builds a TagHandleSize for an area inset from the view's edges, then rebuildPainting creates a
 * one-chunk Painting along a fixed four-point zigzag, wraps it in a BrushPathDrawer and sets a
 * hardware layer whose paint recolors everything to the brush color. onDraw walks the drawer's
 * path at a fixed step and stamps the brush bitmap at each sampled point while holding the
 * drawer's lock. The setters only store values, which take effect on the next rebuildPainting.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.pesdk.backend.brush.drawer.BrushDrawer;
import ly.img.android.pesdk.backend.brush.drawer.BrushPathDrawer;
import ly.img.android.pesdk.backend.brush.models.Brush;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.model.chunk.RectPool;
import ly.img.android.pesdk.utils.TagHandleSize;

public class BrushToolPreviewView extends RecyclerView
{
  public final Painting     painting;
  public       double       size;
  public       int          color;
  public       float        hardness;
  public       BrushPathDrawer drawer;
  public       TagHandleSize relativeContext;

  public BrushToolPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.size = 0.05f;
    this.color = Color.WHITE;
    this.hardness = 1f;
    // ViewGroups skip onDraw unless this flag is cleared.
    this.setWillNotDraw(false);
    this.painting = new Painting();
  }

  public TagHandleSize getRelativeContext() {
    return this.relativeContext;
  }

  public void setSize(double size) {
    this.size = size;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setHardness(float value) {
    this.hardness = value;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    BrushPathDrawer drawer = this.drawer;
    if (drawer != null) {
      // The lock is held for the whole walk, which uses the drawer's shared pathMeasure and point
      // buffers.
      synchronized (drawer) {
        drawer.updatePath();
        float length = drawer.pathMeasure.getLength();
        TagHandleSize drawerContext = drawer.relativeContext;
        // The drawer's context, brush drawer and chunk must all be set, or drawing throws a
        // RuntimeException.
        if (drawerContext == null) {
          throw new RuntimeException("call setChunk(...) before use");
        }
        BrushDrawer brushDrawer = drawer.brushDrawer;
        if (brushDrawer == null) {
          throw new RuntimeException("call setChunk(...) before use");
        }
        PaintChunk chunk = drawer.chunk;
        if (chunk == null) {
          throw new RuntimeException("call setChunk(...) before use");
        }
        // Step along the path at least one pixel at a time
        double step = Math.max(chunk.brush.stepSize, 1.0 / drawerContext.scale) * drawerContext.scale;
        for (float distance = 0f; distance < length; distance += (float) step) {
          drawer.pathMeasure.getPosTan(distance, drawer.sampledPoint, drawer.tangentBuffer);
          float[] position = drawer.sampledPoint;
          // The sampled pixel position is turned into relative coordinates of the drawer's
          // context, then mapped into the brush bitmap's context and shifted by the radius so the
          // stamp is centered on the point.
          double relativeX = (position[0] - drawerContext.offsetX) / drawerContext.scaleX;
          double relativeY = (position[1] - drawerContext.offsetY) / drawerContext.scaleY;
          Bitmap bitmap = (Bitmap) brushDrawer.brushBitmap.getValue();
          TagHandleSize bitmapContext = brushDrawer.relativeContext;
          canvas.drawBitmap(bitmap,
            (float) (relativeX * bitmapContext.scaleX + bitmapContext.offsetX - brushDrawer.radiusInPixels),
            (float) (relativeY * bitmapContext.scaleY + bitmapContext.offsetY - brushDrawer.radiusInPixels),
            brushDrawer.paint);
        }
        // The measure is cleared after each draw; the next onDraw calls updatePath before reading
        // its length.
        drawer.pathMeasure.setPath(null, false);
      }
    }

  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    DisplayMetrics metrics = this.getResources().getDisplayMetrics();
    // The margin is size plus 10 dp, rounded up: size 0.05 at density 3 gives ceil(30.05) = 31 px.
    int marginPx = (int)Math.ceil(this.size + metrics.density * 10f);
    int width = w;
    width = width - marginPx;
    int height = h;
    height = height - marginPx;
    // The margin is applied on each side: for w = 600 the area runs from 31 to 569, which is 538
    // px wide.
    android.graphics.Rect area = RectPool.obtain(marginPx, marginPx, width, height);
    // Built from the area's shorter side, its width and height, and its top-left corner.
    this.relativeContext = new TagHandleSize(Math.min(area.width(), area.height()), area.width(), area.height(), area.left, area.top);
    this.rebuildPainting();
  }

  public final void rebuildPainting() {
    Brush brush = new Brush(this.size, this.hardness, this.color);
    Painting painting = this.painting;
    // Old chunks are removed so only one stroke exists after each rebuild.
    painting.getPaintChunks().clear();
    PaintChunk chunk = painting.startPaintChunk(brush);

    // Four points in the range 0 to 1 form a zigzag from the area's top-left to its bottom-right.
    painting.addPoint(0f, 0f);
    painting.addPoint(0.25f, 1f);

    painting.addPoint(0.5f, 0f);
    painting.addPoint(1f, 1f);
    painting.finalizePaintChunk();

    this.drawer = new BrushPathDrawer(chunk, this.relativeContext);

    PaintChunk drawerChunk = drawer.chunk;
    Brush b;
    int tintColor;
    // Falls back to opaque white when the drawer has no chunk or brush.
    if (drawerChunk != null && (b = drawerChunk.brush) != null) {
      tintColor = b.color;
    } else {
      tintColor = 0xFFFFFFFF;
    }
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Input RGB is zeroed and the tint's channels are added as constants while alpha is kept, so
    // each pixel takes the tint color with its own coverage.
    paint.setColorFilter(new ColorMatrixColorFilter(new float[]{
      /* r */0f, 0f, 0f, 0f, (float)Color.red(tintColor),
      /* g */0f, 0f, 0f, 0f, (float)Color.green(tintColor),
      /* b */0f, 0f, 0f, 0f, (float)Color.blue(tintColor),
      /* a */0f, 0f, 0f, 1f, 0f,
    }));
    // The tint's alpha is applied on top when the layer is composited.
    paint.setAlpha(Color.alpha(tintColor));

    // The layer paint acts on the whole rendered view, so every stamped bitmap is recolored at
    // once.
    this.setLayerType(LAYER_TYPE_HARDWARE, paint);
  }
}
