/*
 * Places, edits and renders a text-design sticker whose position, rotation, size and padding live
 * in the layer settings. Touches go through handleTouch, which turns screen-space drags, pinches,
 * rotations and padding-handle drags into normalized values written back to the settings, snapped
 * by LayerSnapGuides and clamped to the image. draw paints the snap guides and the handle overlay
 * on a Canvas while the layer is in edit mode. s() paints the text texture and the inverted
 * background with GL objects that are created only in n(), so n() must run before s() draws.
 * Texture size requests go through updateTexture and requestTextureUpdate, which skip re-renders
 * whose pixel count barely changes.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.gl.effects.BackgroundColorEffect;
import app.gl.effects.ColorMatrixEffect;
import editor.img.android.SdkContext;
import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.textures.GlCanvasTexture;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.PooledChunk;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.LayerSnapGuides;
import ly.img.android.pesdk.backend.model.state.manager.EventNameListener;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.Request;
import ly.img.android.pesdk.backend.text_design.renderer.TextDesignRenderer;
import ly.img.android.pesdk.utils.CropTransform;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.TouchEvent;
import ly.img.android.pesdk.utils.TransformedVector;
import handles.ArrowThumbsOverlay;
import handles.CornerEdgeHandle;
import overlay.OverlayElement;
import handles.TouchableElement;

public final class TextDesignStickerLayer extends AbstractSpriteLayer implements EventNameListener {

  /**
   * RGBA colour in the 0..1 range, each colour channel 24/255 (about 0.094) and fully opaque,
   * uploaded as u_outsideLineColor in s().
   */
  public static final float[] OUTSIDE_LINE_COLOR = new float[] { 24f / 255f, 24f / 255f, 24f / 255f, 1f };

  /**
   * Rotation snap targets in degrees, one every 45°, handed to the snap guides in the constructor;
   * both 0 and 360 are listed.
   */
  public static final float[] ROTATION_ANGLES = new float[] { 0, 45, 90, 135, 180, 225, 270, 315, 360 };


  /**
   * Built from the identity hash code, so it differs between instances only as far as those hash
   * codes do.
   */
  public final String tag = "StickerRenderer" + System.identityHashCode(this);
  public final TextDesignLayerSettings settings;

  public final Paint paint = new Paint();
  public final float scale = 1f;
  /**
   * Pixel count of the last accepted texture request; -1 means none, which lets the next request
   * pass the threshold test in requestTextureUpdate.
   */
  public long lastRequestedValue = -1L;
  /**
   * Pixel count stored for the update runnable each time a request is accepted.
   */
  public long pendingValue = -1L;
  /**
   * Upper cap for a texture request next to the screen area; at Long.MAX_VALUE the screen area is
   * the cap that takes effect.
   */
  public final long maxPixels = Long.MAX_VALUE;
  /**
   * While true, updateTexture and requestTextureUpdate do nothing; t() clears it. Volatile, so
   * writes from one thread are seen by others.
   */
  public volatile boolean updatePending;
  /**
   * s() draws with GL only while this is true; it is cleared when the texture has no content and
   * in t().
   */
  public volatile boolean hasPendingRender;
  /**
   * The first quad draws the sticker texture, the second fills the padded area when the layer is
   * inverted.
   */
  public GlRect glLayerRect, glInvertCutRect;
  public GlCanvasTexture glTexture;
  public ColorMatrixEffect glProgramSticker;
  public BackgroundColorEffect glProgramInvertCut;
  public GlClearScissor glClearScissor;
  /**
   * Set together with a reset of lastRequestedValue before every forced texture update.
   */
  public volatile boolean needsRedraw;
  /**
   * Width and height of the centered rect that all bounds helpers build before scaling it by the
   * radius.
   */
  public int imageWidth;
  /**
   * Copied from the display metrics in computeBounds; their product caps the pixels of a texture
   * request.
   */
  public int screenWidth, screenHeight;
  public int imageHeight;
  /**
   * View size used as the context size of every TransformedVector; while either side is 0,
   * updateTexture does nothing.
   */
  public final Rect viewBounds = new Rect();
  public final DisplayMetrics displayMetrics = SdkContext.getResources().getDisplayMetrics();
  /**
   * Sticker vector captured when a gesture starts; moves are computed relative to it, not to the
   * last move.
   */
  public final TransformedVector renderMatrix = new TransformedVector();
  public final TransformedVector dragVector = new TransformedVector();
  public final TransformedVector paddingVector = new TransformedVector();
  /**
   * True when the gesture started on a thumb-depth handle, so moves change the padding instead of
   * the position.
   */
  public boolean isTouchingSticker;
  /**
   * True for padding handles and corner-edge handles; the gesture's previous point is then pinned
   * to the sticker center.
   */
  public boolean isRotated;
  public float lastPositionX, lastPositionY;
  public final y_2 updateRunnable = new y_2(this);
  /**
   * Snap guides for position and rotation, reset after the down event and on release.
   */
  public final LayerSnapGuides stickerLayerSettings;

  // Visual shape
  public final ArrowThumbsOverlay stickerShape = new ArrowThumbsOverlay();
  // Doubled ratio of the longer to the shorter view side, used to scale the padding
  public float densityScale = 2f;
  public final TransformSettings transformSettings;
  public final TextDesignRenderer textRenderer;

  /**
   * Creates the snap guides with a 10f value, four 0.05f values, two enabled flags and the 45°
   * angle list, plus the text renderer, and reads TransformSettings from the settings model.
   */
  public TextDesignStickerLayer(StateHandler stateHandler,
      @NonNull TextDesignLayerSettings settings) {
    super(stateHandler, settings);
    this.settings = settings;
    stickerLayerSettings = new LayerSnapGuides(10f, 0.05f, 0.05f, 0.05f, 0.05f,
        true, true, ROTATION_ANGLES,
        stateHandler);
    textRenderer = new TextDesignRenderer(stateHandler);
    transformSettings = settings.getSettingsModel(TransformSettings.class);
    setWillDrawUi(true);
  }

  /**
   * Same origin-centered rect as getBounds, grown on each side by padding times the source radius;
   * with padding 0.1 and radius 500 a 400×200 rect grows by 50 per side to 500×300. The caller
   * recycles the result.
   */
  @NonNull
  public final MultiRect getPaddedBounds(@NonNull TransformMatrix transform) {
    TransformedVector helperMatrix = prepareHelperMatrix(transform);
    MultiRect rect = MultiRect.generateCenteredRect(imageWidth, imageHeight, helperMatrix.getSourceRadius(),
        helperMatrix.getSourceRadius());
    // Centering on the origin lets getTransformMatrix and the request transformation place the
    // rect around the sprite position.
    rect.offset(-rect.centerX(), -rect.centerY());

    rect.addMargin((float) (settings.getPadding() * helperMatrix.getSourceRadius()));
    helperMatrix.recycle();
    return rect;
  }

  /**
   * Unpadded origin-centered sticker rect in source units; the caller recycles it.
   */
  @NonNull
  public final MultiRect getBounds(@NonNull TransformMatrix transform) {
    TransformedVector helperMatrix = prepareHelperMatrix(transform);
    // Transform to bounds
    MultiRect rect = MultiRect.generateCenteredRect(imageWidth, imageHeight, helperMatrix.getSourceRadius(),
        helperMatrix.getSourceRadius());
    rect.offset(-rect.centerX(), -rect.centerY());
    helperMatrix.recycle();
    return rect;
  }

  /**
   * Translates the origin to the sprite's source position, mirrors around that point when flipped,
   * then rotates around it; the steps are post-applied in that order, so an origin-centered rect
   * ends up flipped and rotated in place. The caller recycles the matrix.
   */
  @NonNull
  public final TransformMatrix getTransformMatrix() {
    final TransformMatrix transform = TransformMatrix.obtain();
    final TransformedVector transformedVector = prepareHelperMatrix(null);
    // Move me to the correct position
    transform.postTranslate(transformedVector.getSourceX(), transformedVector.getSourceY());

    if (settings.isHorizontalFlipped()) {
      transform.postScale(-1, 1, transformedVector.getSourceX(), transformedVector.getSourceY());
    }
    // Rotate me
    transform.postRotate(transformedVector.getSourceRotation(), transformedVector.getSourceX(),
        transformedVector.getSourceY());
    transformedVector.recycle();
    return transform;
  }

  /**
   * Same rect in destination (screen) units. When withoutTranslation is true the rotation is
   * applied too, so mapRect returns the axis-aligned box around the rotated rect; a 100×100 rect
   * at 45° maps to about 141×141. When false the rect is only moved and mirrored.
   */
  @NonNull
  public final MultiRect getScreenRect(boolean withoutTranslation) {
    TransformedVector helperMatrix = prepareHelperMatrix(h);
    // Transform to bounds
    MultiRect rect = MultiRect.generateCenteredRect(imageWidth, imageHeight, helperMatrix.getDestinationRadius(),
        helperMatrix.getDestinationRadius());
    rect.offset(-rect.centerX(), -rect.centerY());

    TransformMatrix transform = TransformMatrix.obtain();
    // Move me to the correct position
    transform.postTranslate(helperMatrix.getDestinationX(), helperMatrix.getDestinationY());
    if (settings.isHorizontalFlipped()) {
      transform.postScale(-1, 1, helperMatrix.getDestinationX(), helperMatrix.getDestinationY());
    }
    // Rotate me

    if (withoutTranslation) {
      transform.postRotate(helperMatrix.getDestinationRotation(), helperMatrix.getDestinationX(),
          helperMatrix.getDestinationY());
    }

    transform.mapRect(rect);
    transform.recycle();
    helperMatrix.recycle();
    return rect;
  }

  /**
   * Prepare the helperMatrix to the given transform
   *
   * @param transformation The transformation to prepare
   *
   * @return The prepared matrix
   */
  @NonNull
  public final TransformedVector prepareHelperMatrix(@Nullable TransformMatrix transformation) {
    // The final transform matrix
    TransformedVector helperMatrix = TransformedVector.POOL.obtain();
    // The view width and height become the context that source and destination values are
    // converted through.
    helperMatrix.setTransformation(transformation, viewBounds.width(), viewBounds.height());
    // Set the bounds of the settings
    helperMatrix.setPositionWithRadius(
        settings.getSpriteX(),
        settings.getSpriteY(),
        settings.getStickerRotation(),
        settings.getStickerSize());

    // The vector comes from the pool; the caller must recycle it.
    return helperMatrix;
  }

  /**
   * Syncs the handle overlay with the settings before it is drawn or hit-tested: position and
   * rotation in source units, the inverted flag, a padding offset of padding / densityScale
   * (padding 0.2 on a square view gives 0.1), the colour only while inverted, and the size of
   * getBounds.
   */
  public final void updateShape() {
    // The final transform matrix
    TransformedVector helperMatrix = TransformedVector.POOL.obtain();
    helperMatrix.setTransformation(h, viewBounds.width(), viewBounds.height());
    // Set the bounds of the settings
    helperMatrix.setPositionWithRadius(
        settings.getSpriteX(),
        settings.getSpriteY(),
        settings.getStickerRotation(),
        settings.getStickerSize());

    // Set the transformation
    stickerShape.setTransform(h);
    // Set the position
    stickerShape.setPositionX(helperMatrix.getSourceX());
    stickerShape.setPositionY(helperMatrix.getSourceY());
    stickerShape.rotation = helperMatrix.getSourceRotation();
    // Set the inverted state, elements only change when it differs
    boolean inverted = settings.isInverted();
    // Children are rewritten only when the flag flips, so their own inverted states stay untouched
    // otherwise.
    if (stickerShape.inverted != inverted) {
      for (OverlayElement element : stickerShape.children) {
        element.inverted = inverted;
        element.fillInverted = inverted;
      }
    }
    stickerShape.inverted = inverted;
    // Set the current padding

    stickerShape.offsetFactor = (float) settings.getPadding() / densityScale;
    // Set color

    if (settings.isInverted()) {
      stickerShape.setColor(settings.getColor());
    } else {
      stickerShape.clearColor();
    }

    // Explicitly update the shape size
    MultiRect rect = getBounds(h);
    // The rect is read only for its size and then returned to the pool.
    stickerShape.setSize(rect.width(), rect.height());
    rect.recycle();
    helperMatrix.recycle();
  }

  @Override
  public final void activate() {
    super.activate();
    q();
  }

  /**
   * Handles one touch event when w() passes. A down event records the start vector and hit-tests
   * the overlay; later moves either resize the padding or move, scale and rotate the sticker;
   * release only resets the snap guides. Every pooled object chained into pooledChunk is recycled
   * at the end, then q() is called.
   */
  @Override
  public final void handleTouch(@NonNull TouchEvent touchEvent) {
    // The result chain to recycle when needed
    PooledChunk pooledChunk = (PooledChunk) PooledChunk.POOL.obtain();
    if (w()) {
      // Update the shape (needed for certain areas)
      updateShape();
      // Vector of the sticker at the start of the gesture
      renderMatrix.setTransformation(h, viewBounds.width(), viewBounds.height());
      // Vector used to compute the new position or padding
      dragVector.setTransformation(h, viewBounds.width(), viewBounds.height());
      // Vector of the padding handle
      paddingVector.setTransformation(h, viewBounds.width(), viewBounds.height());
      // Rotated screen box of the sticker, used as the size reference for position snapping.
      MultiRect spriteBounds = getScreenRect(true);
      pooledChunk.chainTail.setAlsoRecyclable(spriteBounds);
      pooledChunk.chainTail = spriteBounds;
      // Fit rect of the image on screen; the sticker center is snapped against it and clamped into
      // it.
      final MultiRect imageRect = getEditorShowState()
          .computeFitRect(MultiRect.obtainIn(pooledChunk), h);

      if (touchEvent.isDown) {
        renderMatrix.setPositionWithRadius(
            settings.getSpriteX(),
            settings.getSpriteY(),
            settings.getStickerRotation(),
            settings.getStickerSize());

        // Check if the touch event should be handled by us
        float[] touchPoints = touchEvent.previous.getPosition();

        // The previous point of the event is hit-tested against the overlay that updateShape just
        // refreshed.
        TouchableElement findTouchable = stickerShape.findTouchable(touchPoints);

        if (findTouchable != null
            && findTouchable.zOrder == ArrowThumbsOverlay.thumbDepth) {
          isTouchingSticker = true;
          isRotated = true;
          // Get the position of the touched padding handle
          TransformedVector trimHelper = TransformedVector.POOL.obtain();
          TransformMatrix overlayTransform = stickerShape.getTransform();

          trimHelper.setTransformation(overlayTransform, 1, 1);
          // Map the handle position through its matrix when it is outdated
          if (findTouchable.positionDirty) {
            // mappedPosition caches the handle position mapped through its matrix and is
            // recomputed only while positionDirty is set; with no matrix the raw position is used.
            findTouchable.positionDirty = false;
            findTouchable.mappedPosition[0] = findTouchable.position[0];
            findTouchable.mappedPosition[1] = findTouchable.position[1];
            Matrix matrix = findTouchable.matrix;
            if (matrix != null) {
              matrix.mapPoints(findTouchable.mappedPosition);
            }
          }
          float handleX = findTouchable.mappedPosition[0];
          if (findTouchable.positionDirty) {
            findTouchable.positionDirty = false;
            findTouchable.mappedPosition[0] = findTouchable.position[0];
            findTouchable.mappedPosition[1] = findTouchable.position[1];
            Matrix matrix = findTouchable.matrix;
            if (matrix != null) {
              matrix.mapPoints(findTouchable.mappedPosition);
            }
          }
          // The handle point is placed in a unit-context helper that uses the overlay transform.
          TransformedVector.setPositionKeepingRotation(trimHelper, handleX, findTouchable.mappedPosition[1]);

          // The padding vector starts at the handle's destination position.
          TransformedVector.setBoundsWithDefaults(paddingVector, trimHelper.getDestinationX(), trimHelper.getDestinationY(), 0f, 12);
          trimHelper.recycle();

          // Set the radius of the padding handle
          double radiusFactor = settings.getPaddingRelativeToImageSmallerSide() / densityScale;
          // Converts the stored padding into a radius: padding relative to the smaller side /
          // densityScale × the smaller context side; handleTouch reverses this formula on each
          // move.
          paddingVector.setRadiusScaled((float) (paddingVector.getMinContextSize() * radiusFactor));

          float center = paddingVector.getDestinationRadius();

          // The stored radius becomes sticker radius plus padding radius; a 300 sticker radius and
          // 40 padding radius give 340.
          paddingVector.setDestinationRadius(renderMatrix.getDestinationRadius() + center);

        } else {
          isTouchingSticker = false;
          // A corner-edge handle rotates and scales around the center without touching the
          // padding.
          isRotated = findTouchable instanceof CornerEdgeHandle;
        }
        // If we are rotating keep the last position
        if (isRotated) {
          // Kept so that each later move resets the previous point to the same center.
          lastPositionX = renderMatrix.getDestinationX();
          lastPositionY = renderMatrix.getDestinationY();
          touchEvent.previous.setPosition(lastPositionX, lastPositionY);
        }
        CropTransform cropTransform = touchEvent.previous.getTransform();
        // Recycle if need
        pooledChunk.chainTail.setAlsoRecyclable(cropTransform);
        // Chained so the transform is recycled with the rest of the chunk.
        pooledChunk.chainTail = cropTransform;
        // Apply the snapped position and rotation
        TransformedVector.setBoundsWithDefaults(renderMatrix,
            stickerLayerSettings.snapXSilently(
                renderMatrix.getDestinationX(),
                imageRect,
                spriteBounds),
            stickerLayerSettings.snapYSilently(
                renderMatrix.getDestinationY(),
                imageRect,
                spriteBounds),
            stickerLayerSettings.snapRotationValue(renderMatrix.getDestinationRotation(), cropTransform.distance),
            4);
        // Start position and rotation went through the silent snap variants, so the guides are
        // reset before moves begin.
        stickerLayerSettings.reset();
      } else if (touchEvent.isRelease()) {
        stickerLayerSettings.reset();
      } else {
        // Re-pins the previous point on every move, as the down event did.
        if (isRotated) {
          touchEvent.previous.setPosition(lastPositionX, lastPositionY);
        }

        if (isTouchingSticker) {
          CropTransform correction = touchEvent.previous.getTransform();
          // New padding radius is gesture size + stored radius − sticker radius, floored at 0;
          // with stored radius 340 and sticker radius 300, a size of 60 gives 100 and a size of
          // −100 gives 0.
          float centerRadius = paddingVector.getDestinationRadius();

          // Clamp it to the zero lock
          centerRadius = Math.max(
              correction.size
                  + centerRadius - renderMatrix.getDestinationRadius(),
              0f);

          // Set in destination units and read back in source units, so the stored padding does not
          // depend on the screen zoom.
          dragVector.setDestinationRadius(centerRadius);

          // Set the padding
          settings.setPaddingRelativeToImageSmallerSide(
              (dragVector.getSourceRadius() / dragVector.getMinContextSize()) * densityScale);
          // Recycle
          correction.recycle();
        } else {
          // Prepare the helper matrix
          dragVector.setBounds(
              renderMatrix.getDestinationX(), renderMatrix.getDestinationY(),
              renderMatrix.getDestinationRadius(), renderMatrix.getDestinationRotation());
          // Add the touch transform
          CropTransform correction = touchEvent.previous.getTransform();
          // Recycle the correction if needed
          pooledChunk.chainTail.setAlsoRecyclable(correction);
          pooledChunk.chainTail = correction;
          dragVector.translate(correction.translateX, correction.translateY);
          // Position, radius and rotation are all derived from renderMatrix, so the gesture's
          // total translation, scale and rotation are applied to the start vector.
          dragVector.setDestinationRadius(dragVector.getDestinationRadius() * correction.scale);
          // Apply auto snapping
          dragVector.setDestinationRotation(stickerLayerSettings.snapRotation(dragVector.getDestinationRotation() + correction.rotation,
              correction.distance, touchEvent.getPointerCount() > 1 || isRotated));
          // Rotation snapping is requested when two or more pointers are down or a rotation handle
          // is held; position then snaps to guides relative to the image rect.
          dragVector.setDestinationPosition(
              stickerLayerSettings.snapX(dragVector.getDestinationX(), imageRect, spriteBounds),
              stickerLayerSettings.snapY(dragVector.getDestinationY(), imageRect, spriteBounds));

          // Clamping keeps the sticker center inside the image fit rect even when snapping moved
          // it outside.
          dragVector.setDestinationPosition(
              MathUtils.clamp(dragVector.getDestinationX(), imageRect.getLeft(), imageRect.getRight()),
              MathUtils.clamp(dragVector.getDestinationY(), imageRect.getTop(), imageRect.getBottom()));
          // Size is stored as radius over the smaller context side; a radius of 540 in a 1080-wide
          // portrait view is stored as 0.5.
          settings.setPosition(
              dragVector.getNormalizedSourceX(),
              dragVector.getNormalizedSourceY(),
              dragVector.getSourceRotation(),
              (dragVector.getSourceRadius() / dragVector.getMinContextSize()));
        }
      }
    }

    // Auto recycle all needed
    pooledChunk.recycle();

    // Request anew render
    q();
  }

  @Override
  public final boolean isEditable() {
    return false;
  }

  /**
   * Stores the view bounds and sets the initial position when none is set yet.
   *
   * @param viewBounds The new view bounds
   */
  @Override
  public final void computeBounds(@NonNull Rect viewBounds) {
    // Store the view bounds

    this.viewBounds.set(viewBounds);
    // This is twice the ratio of the longer view side to the shorter one, so it is 2 for a square
    // view and about 3.56 for a 1080×1920 view. It uses float arithmetic, so 1920*2/1080 gives
    // about 3.56. An empty view (width or height 0) keeps the previous value.
    if (this.viewBounds.width() > 0 && this.viewBounds.height() > 0) {
      // Worked: 1080×1920 gives 1920 × 2 / 1080 ≈ 3.56; a 1000×1000 view gives 2.
      densityScale = Math.max(this.viewBounds.width(),
          this.viewBounds.height()) *
          2f /
          Math.min(this.viewBounds.width(),
              this.viewBounds.height());
    }

    // Prepare the drawing unit
    paint.setAlpha(0xFF);
    // Filtering and anti-aliasing smooth bitmaps that the paint draws scaled.
    paint.setFilterBitmap(true);
    paint.setAntiAlias(true);

    // Store the screen size
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;

    // set the center when not yet positioned
    if (!settings.hasInitialPosition()) {
      // First placement: the sticker is centered on the image fit rect with a radius of 0.75 times
      // its shorter side, so a 1000×800 fit rect gives a radius of 600.
      PooledChunk pooledChunk = (PooledChunk) PooledChunk.POOL.obtain();
      // Create the vector based on the normalized center and radius
      TransformedVector helperMatrix = prepareHelperMatrix(h);
      pooledChunk.chainTail.setAlsoRecyclable(helperMatrix);
      pooledChunk.chainTail = helperMatrix;
      // Compute the fit rect
      MultiRect fitRect = getEditorShowState().getImageFitRect();
      pooledChunk.chainTail.setAlsoRecyclable(fitRect);
      pooledChunk.setChainTail(fitRect);
      float minRadius = Math.min(fitRect.width(),
          fitRect.height()) *
          0.75f;
      // set the center to the center of the bounds
      helperMatrix.setBounds(
          fitRect.centerX(),
          fitRect.centerY(),
          minRadius, 0);

      // Apply the settings
      settings.setPosition(
          helperMatrix.getNormalizedSourceX(),
          helperMatrix.getNormalizedSourceY(),
          helperMatrix.getSourceRotation(),
          (helperMatrix.getSourceRadius() / helperMatrix.getMinContextSize()));
      // A sticker placed on a mirrored image starts mirrored too, so it matches the image's flip
      // state.
      if (transformSettings.isHorizontalFlipped() != settings.isHorizontalFlipped()) {
        settings.flipHorizontal();
      }

      // Recycles the helper vector and the fit rect chained above.
      pooledChunk.recycle();
    }

    // Request a initial render
    q();
  }

  @Override
  public final void deactivate() {
    super.deactivate();
    q();
  }

  /**
   * Hit test in sticker-local space: the touch point is mapped through the inverse of
   * getTransformMatrix, which undoes the flip and rotation, and tested against the origin-centered
   * bounds grown by 10 × density (30 units at density 3).
   */
  @Override
  public final boolean isTouchable(@NonNull TouchEvent event) {
    MultiRect screenRect = getBounds(h);
    screenRect.addMargin(getDensity() * 10);
    float[] touchPoint = event.getPosition();
    TransformMatrix transform = getTransformMatrix();
    TransformMatrix invert = transform.inverted();
    invert.mapPoints(touchPoint);
    invert.recycle();
    boolean contains = screenRect.contains(touchPoint[0], touchPoint[1]);
    screenRect.recycle();
    return contains;
  }

  /**
   * Content events reset lastRequestedValue to -1 so the next texture request passes the
   * threshold, then force an update; STATE_REVERTED also calls q(). Position, placement,
   * colour-filter, padding and edit-mode events only call q(), and other names are ignored.
   */
  @Override
  public final void onEvent(@NonNull String eventName) {
    switch (eventName) {
      case "TextDesignLayerSettings.COLOR":
      case "TextDesignLayerSettings.SEED":
      case "TextDesignLayerSettings.TEXT":
      case "TextDesignLayerSettings.INVERT":
      case "TextDesignLayerSettings.CONFIG":
        // The content changed, so the texture is rendered again immediately
        needsRedraw = true;
        lastRequestedValue = -1L;
        updateTexture(true);
        break;
      case "TextDesignLayerSettings.STATE_REVERTED":
        needsRedraw = true;
        lastRequestedValue = -1L;
        updateTexture(true);
        q();
        break;
      case "TextDesignLayerSettings.EDIT_MODE":
        q();
        break;
      case "TextDesignLayerSettings.SpriteLayer.POSITION":
      case "TextDesignLayerSettings.SpriteLayer.PLACEMENT_INVALID":
      case "TextDesignLayerSettings.SpriteLayer.COLOR_FILTER":
      case "TextDesignLayerSettings.PADDING":
        q();
        break;

      default:
        break;
    }
  }

  /**
   * Draws only in edit mode: snap guides first, using the unrotated and rotated screen rects and
   * the image fit rect, then the refreshed handle overlay. The chunk is recycled before the shape
   * is drawn, as the shape needs none of those rects.
   */
  @Override
  public final void draw(@NonNull Canvas canvas) {
    // Only draw while the layer is in edit mode
    if (settings.isInEditMode()) {
      // ///////////////////////////////////////////////////////////////////////////////////////////////////
      // Push operations
      // ///////////////////////////////////////////////////////////////////////////////////////////////////
      PooledChunk pooledChunk = (PooledChunk) PooledChunk.POOL.obtain();
      // ###################################################################################################################
      // Snap guide rendering
      // ###################################################################################################################

      final LayerSnapGuides snapGuides = stickerLayerSettings;

      // Own screen rect without rotation
      MultiRect source = getScreenRect(false);
      pooledChunk.chainTail.setAlsoRecyclable(source);
      pooledChunk.chainTail = source;
      TransformedVectorHolder:
      {
        // The labeled block only scopes the helper and target rect; both are chained for
        // recycling.
        TransformedVector helper = prepareHelperMatrix(h);
        pooledChunk.chainTail.setAlsoRecyclable(helper);
        pooledChunk.chainTail = helper;

        // Own screen rect with rotation
        MultiRect target = getScreenRect(true);
        pooledChunk.chainTail.setAlsoRecyclable(target);
        pooledChunk.chainTail = target;
        snapGuides.draw(canvas, helper, source, target,
            getEditorShowState().computeFitRect(MultiRect.obtainIn(pooledChunk), h));
      }

      pooledChunk.recycle();
      // StickerSprite Shape
      updateShape();

      stickerShape.draw(canvas);
    }
  }

  /**
   * Creates the two quads, a 1×1 texture with linear filtering and clamp-to-edge wrapping, both
   * shader programs and the scissor helper, then forces a texture update. Returns what
   * updateTexture returns: false while an update is pending or the view has a zero side.
   */
  @Override
  public final boolean n() {
    glLayerRect = new GlRect();
    glInvertCutRect = new GlRect();

    glTexture = new GlCanvasTexture(1, 1);
    glTexture.setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR,
        GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

    glProgramSticker = new ColorMatrixEffect();

    glProgramInvertCut = new BackgroundColorEffect();

    glClearScissor = new GlClearScissor();
    boolean wasUpdatePending = updatePending;

    // Force an update and return the result
    needsRedraw = true;
    lastRequestedValue = -1L;

    boolean result = updateTexture(true);

    return result;
  }

  @Override
  public final void onAttachedToUI(@NonNull StateHandler stateHandler) {
    super.onAttachedToUI(stateHandler);
    // Registering here is what routes settings events into onEvent; onDetachedFromUI removes it
    // again.
    settings.addCallback(this);
  }

  @Override
  public final void onDetachedFromUI(@NonNull StateHandler stateHandler) {
    super.onDetachedFromUI(stateHandler);
    settings.removeCallback(this);
  }

  @Override
  public final void p(@NonNull EditorShowState state) {
    super.p(state);
  }

  /**
   * Renders the layer for one request. Without a pending render only a preview request updates the
   * texture. Otherwise it maps the sticker into request space, fills the padded area first when
   * inverted, asks for a full-size texture for non-preview requests, and draws the texture quad
   * when the texture has content.
   */
  @Override
  public final void s(@NonNull Request dependency) {
    final PooledChunk pooledChunk = (PooledChunk) PooledChunk.POOL.obtain();
    // Does not have a pending render request
    if (!hasPendingRender) {
      // Does request a texture update
      Request request = dependency;
      if (request.isPreviewMode()) {
        updateTexture(false);
      }
    } else {
      // Storage for transform matrix
      final TransformMatrix transform = getTransformMatrix();

      Request request = dependency;
      // Sticker transform first, then the request transformation, so the rects below are placed in
      // request space.
      transform.postConcat(request.getTransformation());
      MultiRect sourceRect = request.getRegion();
      final MultiRect desiredCutRect = transformSettings.obtainFitRect(request.getTransformation());
      pooledChunk.chainTail.setAlsoRecyclable(desiredCutRect);
      pooledChunk.setChainTail(desiredCutRect);

      // Shrunk by one unit on each side; it serves as the background shape of the inverted fill.
      final MultiRect padBounds = getBounds(request.getTransformation())
          .addMargin(-1f);
      pooledChunk.chainTail.setAlsoRecyclable(padBounds);
      pooledChunk.setChainTail(padBounds);

      MultiRect paddedBounds = getPaddedBounds(request.getTransformation());
      pooledChunk.chainTail.setAlsoRecyclable(paddedBounds);
      pooledChunk.chainTail = paddedBounds;

      MultiRect destRect = getBounds(request.getTransformation());
      pooledChunk.chainTail.setAlsoRecyclable(destRect);
      pooledChunk.chainTail = destRect;
      glLayerRect.setShape(destRect, transform,
          request.getRegion());
      glLayerRect.setBackgroundShape(destRect, transform, desiredCutRect);
      glInvertCutRect.setShape(paddedBounds, transform,
          request.getRegion());
      glInvertCutRect.setBackgroundShape(paddedBounds, null, padBounds);

      // Cut rect relative to the request region: a 2000×1000 region with a 1600×1000 cut centered
      // at (1000, 500) gives center (0.5, 0.5), size (0.8, 1.0) and ratio 2.
      float canvasCenterX = desiredCutRect.centerX() / sourceRect.width();
      float canvasCenterY = desiredCutRect.centerY() / sourceRect.height();
      float canvasWidth = desiredCutRect.width() / sourceRect.width();
      float canvasHeight = desiredCutRect.height() / sourceRect.height();
      final float canvasRatio = sourceRect.width() / sourceRect.height();

      if (settings.isInverted()) {

        // The scissor limits the inverted fill to the image cut rect.
        glClearScissor.set(desiredCutRect, sourceRect);
        // ////////////////////////////////////////////////////////////////////////////////////////////////////
        // Render the inverted border manually
        // ////////////////////////////////////////////////////////////////////////////////////////////////////
        // Restrict to the cut rect
        glClearScissor.enable();
        // Configure the program
        int color = settings.getColor();
        glInvertCutRect.enable(glProgramInvertCut);
        // A handle of -1 means the uniform location has not been looked up yet; it is looked up
        // once and then cached, as with the other handles below.
        if (glProgramInvertCut.backgroundColorHandle == -1) {
          glProgramInvertCut.backgroundColorHandle = glProgramInvertCut.getUniformLocation("u_background_color");
        }
        // ARGB channels are scaled to 0..1; 0xFF336699 gives (0.2, 0.4, 0.6, 1.0).
        GLES20.glUniform4f(glProgramInvertCut.backgroundColorHandle,
            (float) Color.red(color) / 255f, // R
            (float) Color.green(color) / 255f, // G
            (float) Color.blue(color) / 255f, // B
            (float) Color.alpha(color) / 255f // A
        );
        // Render the new frame
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        glInvertCutRect.disable();
        // Clear any scissor things
        glClearScissor.disable();
      }
      // Final renders request a texture sized to the sticker's area in request space and bypass
      // the queue.
      if (!request.isPreviewMode()) {
        MultiRect glRect = getBounds(request.getTransformation());
        // Request a new image texture update
        requestTextureUpdate((long) (glRect.height() * glRect.width()), true);

        glRect.recycle();
      }
      // /////////////////////////////////////////////////////////////////////////////////////////////////
      // Does not have a valid texture
      // /////////////////////////////////////////////////////////////////////////////////////////////////
      if (!glTexture.hasContent()) {
        // With no texture content the quad is skipped and the pending flag is cleared.
        hasPendingRender = false;
      }
      // Is in a valid state so we render it
      else {
        glLayerRect.enable(glProgramSticker);
        if (glProgramSticker.imageHandle == -1) {
          glProgramSticker.imageHandle = glProgramSticker.getUniformLocation("u_image");
        }
        // The texture is bound to unit 0 and exposed to the shader as u_image.
        glTexture.bindTexture(glProgramSticker.imageHandle, GLES20.GL_TEXTURE0);
        glProgramSticker.setColorMatrix(settings.
            getColorMatrix());
        // Set the outside line color

        if (glProgramSticker.outsideLineColorHandle == -1) {
          glProgramSticker.outsideLineColorHandle = glProgramSticker.getUniformLocation("u_outsideLineColor");
        }
        // A line colour, the region aspect ratio and the normalized cut rect are uploaded for the
        // shader.
        GLES20.glUniform4fv(glProgramSticker.outsideLineColorHandle, 1, OUTSIDE_LINE_COLOR, 0);
        // Set the aspect
        if (glProgramSticker.outsideLineAspectHandle == -1) {
          glProgramSticker.outsideLineAspectHandle = glProgramSticker.getUniformLocation("u_outsideLineAspect");
        }
        GLES20.glUniform1f(glProgramSticker.outsideLineAspectHandle, canvasRatio);
        // Set the range rect
        if (glProgramSticker.outsideRangeRectHandle == -1) {
          glProgramSticker.outsideRangeRectHandle = glProgramSticker.getUniformLocation("u_outsideRangeRect");
        }
        GLES20.glUniform4f(glProgramSticker.outsideRangeRectHandle,
            canvasCenterX, canvasCenterY, canvasWidth, canvasHeight);
        // Render the new frame

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4

        );

        glLayerRect.disable();
      }
    }
    pooledChunk.recycle();
    // Preview requests ask for a non-forced texture update after drawing.
    if (dependency.isPreviewMode()) {
      updateTexture(false);
    }
  }

  /**
   * Clears every pending flag and the last request value so the next request is accepted, then
   * calls q().
   */
  @Override
  public final void t() {
    hasPendingRender = false;
    updatePending = false;
    lastRequestedValue = -1L;
    q();
  }

  public final void requestTextureUpdate(long neededPixels, boolean forceUpdate) {

    // Clamps the request to at least 128×128 = 16384 pixels and at most the screen area; on
    // 1080×1920 that cap is 2,073,600. The minimum is applied first, so a screen area below 16384
    // still lowers the value.
    neededPixels = Math.max(neededPixels, 128L * 128L);
    neededPixels = Math.min(neededPixels, Math.min(screenHeight * screenWidth, maxPixels));
    if (!updatePending
        && glTexture != null) {
      // Minimal pixel difference before rendering again
      final int bufferPadding = 128 * 128;
      // Pixels of a one pixel border around the current texture
      final int borderPixels = (glTexture.width + 2) * (glTexture.height + 2)
          - glTexture.width * glTexture.height;
      // The threshold is the larger of 16384 and the pixel count of a one-pixel ring around the
      // texture (2w + 2h + 4); 1000×800 gives 3604, so 16384 applies, while 4000×5000 gives 18004.
      final int threshold = borderPixels < bufferPadding ? bufferPadding : borderPixels;
      // Render again only when the needed size differs enough from the last request
      if (lastRequestedValue < 0L || Math.abs(neededPixels - lastRequestedValue) >= threshold) {
        // Marking the update pending blocks further requests until t() clears the flag.
        updatePending = true;
        pendingValue = neededPixels;
        lastRequestedValue = neededPixels;
        // Forced requests call run() on the calling thread; the others go through enqueue().
        if (forceUpdate) {
          updateRunnable.run();
        } else {
          updateRunnable.enqueue();
        }
      }
    }
  }

  /**
   * Update the texture size
   *
   * @param forceUpdate Whether this should be invoke immediately
   *
   * @return True if the request is valid
   */
  public final boolean updateTexture(boolean forceUpdate) {
    // Check if we need to update the scaled texture
    if (!updatePending
        && viewBounds.width() > 0 && viewBounds.height() > 0) {
      // Texture size follows the padded sticker area in screen units.
      MultiRect paddedBounds = getPaddedBounds(h);
      long neededPixels = (long) (paddedBounds.height() * paddedBounds.width());

      // Check if we need to update the texture size
      requestTextureUpdate(neededPixels, forceUpdate);
      paddedBounds.recycle();
      // True means the request was passed on, even when requestTextureUpdate rejected it for being
      // too close to the last size.
      return true;
    }

    return false;
  }
}
