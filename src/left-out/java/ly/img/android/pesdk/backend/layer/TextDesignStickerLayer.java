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
import ly.img.android.opengl.canvas.d_2;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.f_2;
import ly.img.android.pesdk.backend.model.chunk.i_2;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.c_2;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.b_2;
import ly.img.android.pesdk.utils.c1_2;
import ly.img.android.pesdk.utils.e1_2;
import ly.img.android.pesdk.utils.i1_2;
import ly.img.android.pesdk.utils.n1_2;
import handles.ArrowThumbsOverlay;
import handles.CornerEdgeHandle;
import overlay.OverlayElement;
import handles.TouchableElement;

public final class TextDesignStickerLayer extends n_2 implements ly.img.android.pesdk.backend.model.state.manager.g_2 {

  public static final float[] OUTSIDE_LINE_COLOR = new float[] { 24f / 255f, 24f / 255f, 24f / 255f, 1f };

  public static final float[] ROTATION_ANGLES = new float[] { 0, 45, 90, 135, 180, 225, 270, 315, 360 };


  public final String tag = "StickerRenderer" + System.identityHashCode(this);
  public final TextDesignLayerSettings settings;

  public final Paint paint = new Paint();
  public final float scale = 1f;
  public long lastRequestedValue = -1L;
  public long pendingValue = -1L;
  public final long maxPixels = Long.MAX_VALUE;
  public volatile boolean updatePending;
  public volatile boolean hasPendingRender;
  public ly.img.android.opengl.canvas.g_2 glLayerRect, glInvertCutRect;
  public ly.img.android.opengl.textures.b_2 glTexture;
  public ColorMatrixEffect glProgramSticker;
  public BackgroundColorEffect glProgramInvertCut;
  public d_2 glClearScissor;
  public volatile boolean needsRedraw;
  public int imageWidth;
  public int screenWidth, screenHeight;
  public int imageHeight;
  public final Rect viewBounds = new Rect();
  public final DisplayMetrics displayMetrics = ly.img.android.f_2.getAppResource().getDisplayMetrics();
  public final i1_2 renderMatrix = new i1_2();
  public final i1_2 dragVector = new i1_2();
  public final i1_2 paddingVector = new i1_2();
  public boolean isTouchingSticker;
  public boolean isRotated;
  public float lastPositionX, lastPositionY;
  public final y_2 updateRunnable = new y_2(this);
  public final c_2 stickerLayerSettings;

  // Visual shape
  public final ArrowThumbsOverlay stickerShape = new ArrowThumbsOverlay();
  // Doubled ratio of the longer to the shorter view side, used to scale the padding
  public float densityScale = 2f;
  public final TransformSettings transformSettings;
  public final ly.img.android.pesdk.backend.text_design.renderer.a textRenderer;

  public TextDesignStickerLayer(StateHandler stateHandler,
      @NonNull TextDesignLayerSettings settings) {
    super(stateHandler, settings);
    this.settings = settings;
    stickerLayerSettings = new c_2(10f, 0.05f, 0.05f, 0.05f, 0.05f,
        true, true, ROTATION_ANGLES,
        stateHandler);
    textRenderer = new ly.img.android.pesdk.backend.text_design.renderer.a(stateHandler);
    transformSettings = settings.getSettingsModel(TransformSettings.class);
    d = true;
  }

  @NonNull
  public final MultiRect getPaddedBounds(@NonNull i_2 transform) {
    i1_2 helperMatrix = prepareHelperMatrix(transform);
    MultiRect rect = MultiRect.generateCenteredRect(imageWidth, imageHeight, helperMatrix.p(),
        helperMatrix.p());
    rect.offset(-rect.centerX(), -rect.centerY());

    rect.addMargin((float) (settings.getPadding() * helperMatrix.p()));
    helperMatrix.recycle();
    return rect;
  }

  @NonNull
  public final MultiRect getBounds(@NonNull i_2 transform) {
    i1_2 helperMatrix = prepareHelperMatrix(transform);
    // Transform to bounds
    MultiRect rect = MultiRect.generateCenteredRect(imageWidth, imageHeight, helperMatrix.p(),
        helperMatrix.p());
    rect.offset(-rect.centerX(), -rect.centerY());
    helperMatrix.recycle();
    return rect;
  }

  @NonNull
  public final i_2 getTransformMatrix() {
    final i_2 transform = i_2.e();
    final i1_2 transformedVector = prepareHelperMatrix(null);
    // Move me to the correct position
    transform.postTranslate(transformedVector.n(), transformedVector.o());

    if (settings.isHorizontalFlipped()) {
      transform.postScale(-1, 1, transformedVector.n(), transformedVector.o());
    }
    // Rotate me
    transform.postRotate(transformedVector.q(), transformedVector.n(),
        transformedVector.o());
    transformedVector.recycle();
    return transform;
  }

  @NonNull
  public final MultiRect getScreenRect(boolean withoutTranslation) {
    i1_2 helperMatrix = prepareHelperMatrix(h);
    // Transform to bounds
    MultiRect rect = MultiRect.generateCenteredRect(imageWidth, imageHeight, helperMatrix.e(),
        helperMatrix.e());
    rect.offset(-rect.centerX(), -rect.centerY());

    i_2 transform = i_2.e();
    // Move me to the correct position
    transform.postTranslate(helperMatrix.c(), helperMatrix.d());
    if (settings.isHorizontalFlipped()) {
      transform.postScale(-1, 1, helperMatrix.c(), helperMatrix.d());
    }
    // Rotate me

    if (withoutTranslation) {
      transform.postRotate(helperMatrix.f(), helperMatrix.c(),
          helperMatrix.d());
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
  public final i1_2 prepareHelperMatrix(@Nullable i_2 transformation) {
    // The final transform matrix
    i1_2 helperMatrix = i1_2.E.a();
    helperMatrix.L(transformation, viewBounds.width(), viewBounds.height());
    // Set the bounds of the settings
    helperMatrix.C(
        settings.getSpriteX(),
        settings.getSpriteY(),
        settings.getStickerRotation(),
        settings.getStickerSize());

    return helperMatrix;
  }

  public final void updateShape() {
    // The final transform matrix
    i1_2 helperMatrix = i1_2.E.a();
    helperMatrix.L(h, viewBounds.width(), viewBounds.height());
    // Set the bounds of the settings
    helperMatrix.C(
        settings.getSpriteX(),
        settings.getSpriteY(),
        settings.getStickerRotation(),
        settings.getStickerSize());

    // Set the transformation
    stickerShape.setTransform(h);
    // Set the position
    stickerShape.setCenterX(helperMatrix.n());
    stickerShape.setCenterY(helperMatrix.o());
    stickerShape.rotation = helperMatrix.q();
    // Set the inverted state, elements only change when it differs
    boolean inverted = settings.isInverted();
    // The elements' inverted flags are written only when the state actually changes.
    if (stickerShape.inverted != inverted) {
      for (OverlayElement element : stickerShape.elements) {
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
    stickerShape.setSize(rect.width(), rect.height());
    rect.recycle();
    helperMatrix.recycle();
  }

  @Override
  public final void b() {
    super.b();
    q();
  }

  @Override
  public final void d(@NonNull e1_2 touchEvent) {
    // The result chain to recycle when needed
    f_2 pooledChunk = (f_2) f_2.e.a();
    if (w()) {
      // Update the shape (needed for certain areas)
      updateShape();
      // Vector of the sticker at the start of the gesture
      renderMatrix.L(h, viewBounds.width(), viewBounds.height());
      // Vector used to compute the new position or padding
      dragVector.L(h, viewBounds.width(), viewBounds.height());
      // Vector of the padding handle
      paddingVector.L(h, viewBounds.width(), viewBounds.height());
      MultiRect spriteBounds = getScreenRect(true);
      // Each new pooled object is attached to the current chain head and then becomes the new
      // head. This keeps every object reachable for pooledChunk.recycle().
      pooledChunk.d.setAlsoRecyclable(spriteBounds);
      pooledChunk.d = spriteBounds;
      final MultiRect imageRect = k()
          .h(MultiRect.obtainIn(pooledChunk), h);

      if (touchEvent.e) {
        renderMatrix.C(
            settings.getSpriteX(),
            settings.getSpriteY(),
            settings.getStickerRotation(),
            settings.getStickerSize());

        // Check if the touch event should be handled by us
        float[] touchPoints = touchEvent.g.b();

        TouchableElement findTouchable = stickerShape.findTouchable(touchPoints);

        if (findTouchable != null
            && findTouchable.zOrder == ArrowThumbsOverlay.Z_ORDER_STICKER) {
          isTouchingSticker = true;
          isRotated = true;
          // Get the position of the touched padding handle
          i1_2 trimHelper = i1_2.E.a();
          i_2 overlayTransform = stickerShape.getTransform();

          trimHelper.L(overlayTransform, 1, 1);
          // Map the handle position through its matrix when it is outdated
          if (findTouchable.positionDirty) {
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
          i1_2.F(trimHelper, handleX, findTouchable.mappedPosition[1]);

          i1_2.v(paddingVector, trimHelper.c(), trimHelper.d(), 0f, 12);
          trimHelper.recycle();

          // Set the radius of the padding handle
          double radiusFactor = settings.getPaddingRelativeToImageSmallerSide() / densityScale;
          paddingVector.H((float) (paddingVector.k() * radiusFactor));

          float center = paddingVector.e();

          paddingVector.z(renderMatrix.e() + center);

        } else {
          isTouchingSticker = false;
          isRotated = findTouchable instanceof CornerEdgeHandle;
        }
        // If we are rotating keep the last position
        if (isRotated) {
          // While rotating, the gesture pivot is pinned to the sticker centre that was captured
          // when the gesture started. Later move events reapply the same point, so the rotation
          // stays around the original centre.
          lastPositionX = renderMatrix.c();
          lastPositionY = renderMatrix.d();
          touchEvent.g.j(lastPositionX, lastPositionY);
        }
        c1_2 cropTransform = touchEvent.g.g();
        // Recycle if need
        pooledChunk.d.setAlsoRecyclable(cropTransform);
        pooledChunk.d = cropTransform;
        // Apply the snapped position and rotation
        i1_2.v(renderMatrix,
            stickerLayerSettings.g(
                renderMatrix.c(),
                imageRect,
                spriteBounds),
            stickerLayerSettings.i(
                renderMatrix.d(),
                imageRect,
                spriteBounds),
            stickerLayerSettings.e(renderMatrix.f(), cropTransform.c),
            4);
        stickerLayerSettings.j();
      } else if (touchEvent.e()) {
        stickerLayerSettings.j();
      } else {
        if (isRotated) {
          touchEvent.g.j(lastPositionX, lastPositionY);
        }

        if (isTouchingSticker) {
          c1_2 correction = touchEvent.g.g();
          float centerRadius = paddingVector.e();

          // Clamp it to the zero lock
          centerRadius = Math.max(
              com.instabug.apm.di.a.g(correction, paddingVector.c(), paddingVector.d())
                  + centerRadius - renderMatrix.e(),
              0f);

          dragVector.z(centerRadius);

          // Set the padding
          settings.setPaddingRelativeToImageSmallerSide(
              dragVector.j() * densityScale);
          // Recycle
          correction.recycle();
        } else {
          // Prepare the helper matrix
          dragVector.t(
              renderMatrix.c(), renderMatrix.d(),
              renderMatrix.e(), renderMatrix.f());
          // Add the touch transform
          c1_2 correction = touchEvent.g.g();
          // Recycle the correction if needed
          pooledChunk.d.setAlsoRecyclable(correction);
          pooledChunk.d = correction;
          dragVector.y(correction.f, correction.g);
          dragVector.z(dragVector.e() * correction.h);
          // Apply auto snapping
          dragVector.A(stickerLayerSettings.d(dragVector.f() + correction.e,
              correction.c, touchEvent.a() > 1 || isRotated));
          dragVector.x(
              stickerLayerSettings.f(dragVector.c(), imageRect, spriteBounds),
              stickerLayerSettings.h(dragVector.d(), imageRect, spriteBounds));

          // After snapping, the centre is clamped into the image rect, so the sticker centre can
          // never leave the image.
          dragVector.x(
              n1_2.d(dragVector.c(), imageRect.getLeft(), imageRect.getRight()),
              n1_2.d(dragVector.d(), imageRect.getTop(), imageRect.getBottom()));
          settings.setPosition(
              dragVector.h(),
              dragVector.i(),
              dragVector.q(),
              dragVector.j());
        }
      }
    }

    // Auto recycle all needed
    pooledChunk.recycle();

    // Request anew render
    q();
  }

  @Override
  public final boolean f() {
    return false;
  }

  /**
   * Stores the view bounds and sets the initial position when none is set yet.
   *
   * @param viewBounds The new view bounds
   */
  @Override
  public final void g(@NonNull Rect viewBounds) {
    // Store the view bounds

    this.viewBounds.set(viewBounds);
    // This is twice the ratio of the longer view side to the shorter one, so it is 2 for a square
    // view and about 3.56 for a 1080×1920 view. It uses integer arithmetic: the division truncates
    // before the value is stored as a float, so 1920*2/1080 gives 3. An empty view (width or
    // height 0) throws ArithmeticException here.
    densityScale = Math.max(this.viewBounds.width(),
        this.viewBounds.height()) *
        2 /
        Math.min(this.viewBounds.width(),
            this.viewBounds.height());

    // Prepare the drawing unit
    paint.setAlpha(0xFF);
    paint.setFilterBitmap(true);
    paint.setAntiAlias(true);

    // Store the screen size
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;

    // set the center when not yet positioned
    if (!settings.hasInitialPosition()) {
      f_2 pooledChunk = (f_2) f_2.e.a();
      // Create the vector based on the normalized center and radius
      i1_2 helperMatrix = prepareHelperMatrix(h);
      pooledChunk.d.setAlsoRecyclable(helperMatrix);
      pooledChunk.d = helperMatrix;
      // Compute the fit rect
      MultiRect fitRect = k().l();
      pooledChunk.d.setAlsoRecyclable(fitRect);
      pooledChunk.a(fitRect);
      float minRadius = Math.min(fitRect.width(),
          fitRect.height()) *
          0.75f;
      // set the center to the center of the bounds
      helperMatrix.t(
          fitRect.centerX(),
          fitRect.centerY(),
          minRadius, 0);

      // Apply the settings
      settings.setPosition(
          helperMatrix.h(),
          helperMatrix.i(),
          helperMatrix.q(),
          helperMatrix.j());
      // The new layer takes over the image's horizontal flip, so it does not show mirrored
      // relative to the image.
      if (transformSettings.isHorizontalFlipped() != settings.isHorizontalFlipped()) {
        settings.flipVertical_2();
      }

      pooledChunk.recycle();
    }

    // Request a initial render
    q();
  }

  @Override
  public final void h() {
    super.h();
    q();
  }

  @Override
  public final boolean i(@NonNull e1_2 event) {
    MultiRect screenRect = getBounds(h);
    // The hit area is the unpadded bounds grown by ten times f, tested in the sticker's local
    // frame. The touch point is mapped through the inverse transform so that rotation and flip are
    // taken into account.
    screenRect.addMargin(f * 10);
    float[] touchPoint = event.b();
    i_2 transform = getTransformMatrix();
    i_2 invert = transform.f();
    invert.mapPoints(touchPoint);
    invert.recycle();
    boolean contains = screenRect.contains(touchPoint[0], touchPoint[1]);
    screenRect.recycle();
    return contains;
  }

  @Override
  public final void j(@NonNull String eventName) {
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

  @Override
  public final void l(@NonNull Canvas canvas) {
    // Only draw while the layer is in edit mode
    if (settings.isInEditMode()) {
      // ///////////////////////////////////////////////////////////////////////////////////////////////////
      // Push operations
      // ///////////////////////////////////////////////////////////////////////////////////////////////////
      f_2 pooledChunk = (f_2) f_2.e.a();
      // ###################################################################################################################
      // Snap guide rendering
      // ###################################################################################################################

      final c_2 snapGuides = stickerLayerSettings;

      // Own screen rect without rotation
      MultiRect source = getScreenRect(false);
      pooledChunk.d.setAlsoRecyclable(source);
      pooledChunk.d = source;
      TransformedVectorHolder:
      {
        i1_2 helper = prepareHelperMatrix(h);
        pooledChunk.d.setAlsoRecyclable(helper);
        pooledChunk.d = helper;

        // Own screen rect with rotation
        MultiRect target = getScreenRect(true);
        pooledChunk.d.setAlsoRecyclable(target);
        pooledChunk.d = target;
        snapGuides.a(canvas, helper, source, target,
            k().h(MultiRect.obtainIn(pooledChunk), h));
      }

      pooledChunk.recycle();
      // StickerSprite Shape
      updateShape();

      stickerShape.draw(canvas);
    }
  }

  @Override
  public final boolean n() {
    // The GL objects are created here, so they exist only once the GL context is available. The
    // forced update then sizes the first texture.
    glLayerRect = new ly.img.android.opengl.canvas.g_2();
    glInvertCutRect = new ly.img.android.opengl.canvas.g_2();

    glTexture = new ly.img.android.opengl.textures.b_2(1, 1);
    glTexture.h(GLES20.GL_LINEAR, GLES20.GL_LINEAR,
        GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

    glProgramSticker = new ColorMatrixEffect();
    glProgramSticker.setPremultiplied(true);

    glProgramInvertCut = new BackgroundColorEffect();

    glClearScissor = new d_2();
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

  @Override
  public final void s(@NonNull ly.img.android.pesdk.backend.operator.rox.models.f_2 dependency) {
    final f_2 pooledChunk = (f_2) f_2.e.a();
    // Does not have a pending render request
    if (!hasPendingRender) {
      // Does request a texture update
      b_2 request = (b_2) dependency;
      if (request.f) {
        updateTexture(false);
      }
    } else {
      // Storage for transform matrix
      final i_2 transform = getTransformMatrix();

      b_2 request = (b_2) dependency;
      transform.postConcat(request.e);
      MultiRect sourceRect = request.d;
      final MultiRect desiredCutRect = transformSettings.obtainFitRect(request.e);
      pooledChunk.d.setAlsoRecyclable(desiredCutRect);
      pooledChunk.a(desiredCutRect);

      final MultiRect padBounds = getBounds(request.e)
          .addMargin(-1f);
      pooledChunk.d.setAlsoRecyclable(padBounds);
      pooledChunk.a(padBounds);

      MultiRect paddedBounds = getPaddedBounds(request.e);
      pooledChunk.d.setAlsoRecyclable(paddedBounds);
      pooledChunk.d = paddedBounds;

      MultiRect destRect = getBounds(request.e);
      pooledChunk.d.setAlsoRecyclable(destRect);
      pooledChunk.d = destRect;
      glLayerRect.g(destRect, transform,
          request.d);
      glLayerRect.f(destRect, transform, desiredCutRect);
      glInvertCutRect.g(paddedBounds, transform,
          request.d);
      glInvertCutRect.f(paddedBounds, null, padBounds);

      // These values are the cut rect's centre and size normalised to the source size. The shader
      // uses them to find pixels outside the crop area and draw them with OUTSIDE_LINE_COLOR.
      float canvasCenterX = desiredCutRect.centerX() / sourceRect.width();
      float canvasCenterY = desiredCutRect.centerY() / sourceRect.height();
      float canvasWidth = desiredCutRect.width() / sourceRect.width();
      float canvasHeight = desiredCutRect.height() / sourceRect.height();
      final float canvasRatio = sourceRect.width() / sourceRect.height();

      // An inverted design is drawn as a solid fill of the layer colour over the padded bounds,
      // limited by scissor to the cut rect. The glyph texture is drawn on top afterwards.
      if (settings.isInverted()) {

        glClearScissor.c(desiredCutRect, sourceRect);
        // ////////////////////////////////////////////////////////////////////////////////////////////////////
        // Render the inverted border manually
        // ////////////////////////////////////////////////////////////////////////////////////////////////////
        // Restrict to the cut rect
        glClearScissor.b();
        // Configure the program
        int color = settings.getColor();
        glInvertCutRect.c(glProgramInvertCut);
        // Uniform locations are looked up once and cached. A value of -1 means the location has
        // not been resolved yet.
        if (glProgramInvertCut.backgroundColorLocation == -1) {
          glProgramInvertCut.backgroundColorLocation = glProgramInvertCut.getUniformLocation("u_background_color");
        }
        GLES20.glUniform4f(glProgramInvertCut.backgroundColorLocation,
            (float) Color.red(color) / 255f, // R
            (float) Color.green(color) / 255f, // G
            (float) Color.blue(color) / 255f, // B
            (float) Color.alpha(color) / 255f // A
        );
        // Render the new frame
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        glInvertCutRect.b();
        // Clear any scissor things
        glClearScissor.a();
      }
      // For a render-only request, a texture size matching the current on-screen bounds is
      // requested immediately.
      if (!request.f) {
        MultiRect glRect = getBounds(request.e);
        // Request a new image texture update
        requestTextureUpdate(FlowUtils.toLongSafe(glRect.height() * glRect.width()), true);

        glRect.recycle();
      }
      // /////////////////////////////////////////////////////////////////////////////////////////////////
      // Does not have a valid texture
      // /////////////////////////////////////////////////////////////////////////////////////////////////
      if (!glTexture.m()) {
        hasPendingRender = false;
      }
      // Is in a valid state so we render it
      else {
        glLayerRect.c(glProgramSticker);
        if (glProgramSticker.imageLocation == -1) {
          glProgramSticker.imageLocation = glProgramSticker.getUniformLocation("u_image");
        }
        glTexture.b(glProgramSticker.imageLocation, GLES20.GL_TEXTURE0);
        glProgramSticker.setColorMatrix(settings.
            getColorMatrix());
        // Set the outside line color

        if (glProgramSticker.outsideLineColorLocation == -1) {
          glProgramSticker.outsideLineColorLocation = glProgramSticker.getUniformLocation("u_outsideLineColor");
        }
        GLES20.glUniform4fv(glProgramSticker.outsideLineColorLocation, 1, OUTSIDE_LINE_COLOR, 0);
        // Set the aspect
        if (glProgramSticker.outsideLineAspectLocation == -1) {
          glProgramSticker.outsideLineAspectLocation = glProgramSticker.getUniformLocation("u_outsideLineAspect");
        }
        GLES20.glUniform1f(glProgramSticker.outsideLineAspectLocation, canvasRatio);
        // Set the range rect
        if (glProgramSticker.outsideRangeRectLocation == -1) {
          glProgramSticker.outsideRangeRectLocation = glProgramSticker.getUniformLocation("u_outsideRangeRect");
        }
        GLES20.glUniform4f(glProgramSticker.outsideRangeRectLocation,
            canvasCenterX, canvasCenterY, canvasWidth, canvasHeight);
        // Render the new frame

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4

        );

        glLayerRect.b();
      }
    }
    pooledChunk.recycle();
    // Requests that ask for a texture update are handled here again after drawing. This covers
    // both branches above, so the non-pending branch can call updateTexture twice for one request.
    if (((b_2) dependency).f) {
      updateTexture(false);
    }
  }

  @Override
  public final void t() {
    hasPendingRender = false;
    updatePending = false;
    lastRequestedValue = -1L;
    q();
  }

  public final void requestTextureUpdate(long neededPixels, boolean forceUpdate) {

    // Clamps the requested pixel count to the range from 128×128 up to the screen area, and never
    // above maxPixels. For example, a 50×40 box (2000 pixels) is raised to 16384. A 3000×3000 box
    // on a 1080×1920 screen is lowered to 2073600. An int overflow in screenHeight * screenWidth
    // would happen before the widening to long.
    neededPixels = Math.max(neededPixels, 128L * 128L);
    neededPixels = Math.min(neededPixels, Math.min(screenHeight * screenWidth, maxPixels));
    if (!updatePending
        && glTexture != null) {
      // Minimal pixel difference before rendering again
      final int bufferPadding = 128 * 128;
      // Pixels of a one pixel border around the current texture
      final int borderPixels = (glTexture.q + 2) * (glTexture.r + 2)
          - glTexture.q * glTexture.r;
      // The threshold is the larger of 16384 and the pixel count of a one-pixel ring around the
      // current texture. For a 100×100 texture the ring is 102*102 - 100*100 = 404, so the
      // threshold stays 16384. For a 5000×5000 texture the ring is 20004 pixels, so that value
      // wins.
      final int threshold = borderPixels < bufferPadding ? bufferPadding : borderPixels;
      // Render again only when the needed size differs enough from the last request
      if (lastRequestedValue < 0L || Math.abs(neededPixels - lastRequestedValue) >= threshold) {
        // updatePending blocks any further request until it is cleared (t() clears it). It is set
        // before the runnable runs, so a synchronous run cannot re-enter this path.
        updatePending = true;
        pendingValue = neededPixels;
        lastRequestedValue = neededPixels;
        if (forceUpdate) {
          updateRunnable.run();
        } else {
          updateRunnable.b();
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
      MultiRect paddedBounds = getPaddedBounds(h);
      long neededPixels = FlowUtils.toLongSafe(paddedBounds.height() * paddedBounds.width());

      // Check if we need to update the texture size
      requestTextureUpdate(neededPixels, forceUpdate);
      paddedBounds.recycle();
      return true;
    }

    return false;
  }
}
