package ly.img.android.pesdk.backend.operator.operations;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import editor.img.android.SdkContext;
import ly.img.android.opengl.canvas.GlObject;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerReceiver;
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel;
import ly.img.android.pesdk.backend.operator.rox.models.Request;
import ly.img.android.pesdk.backend.operator.rox.models.RequestResult;
import ly.img.android.pesdk.backend.operator.rox.models.ResultModel;
import ly.img.android.pesdk.backend.operator.rox.models.SourceResultI$Type;

/**
 * One node of a preview chain and an export chain that share instances; each link is doubly linked
 * through prev and next fields.
 */
public abstract class Operation extends GlObject implements StateHandlerReceiver {

  private final float uiDensity;

  {
    // Read once per instance at construction, so later density changes are not picked up.
    uiDensity = SdkContext.getResources().getDisplayMetrics().density;
  }

  public final float getUiDensity() {
    return uiDensity;
  }

  /*
  *
  * Operation Callback
  *
  * */
  private OperationCallback callback;
  public void onOperatorReleased() {}

  /*
  *
  * Operation Structure
  *
  * */
  // Used by the operation chain collection
  private Operation prevOperation;
  private Operation nextOperation;
  private Operation prevExportOperation;
  private Operation nextExportOperation;

  /**
   * Sets both directions of the preview link; passing null unlinks forward only and leaves the old
   * next operation's prev pointer in place.
   */
  public final void setNextOperation(Operation operation) {
    nextOperation = operation;
    // The next operation must know this one as its previous operation
    if (operation != null) {
      operation.prevOperation = this;
    }
  }

  public final void setNextExportOperation(Operation operation) {
    nextExportOperation = operation;
    // The next operation must know this one as its previous operation
    if (operation != null) {
      operation.prevExportOperation = this;
    }
  }

  public final Operation getNextOperation() {
    return nextOperation;
  }

  public final Operation getNextExportOperation() {
    return nextExportOperation;
  }

  public final boolean hasPrevOperation(boolean forExport) {
    return (!forExport && prevOperation != null) || (forExport && prevExportOperation != null);
  }

  /**
   * Rendering always starts at the tail of the chosen chain; the tail pulls its sources backwards
   * through requestSourceAnswer.
   */
  public final void render(boolean render4Preview) {
    Operation firstOperation = render4Preview ? nextOperation : nextExportOperation;
    if (firstOperation == null) {
      // A lone operation renders itself with a pooled request and returns both pooled objects
      // afterwards.
      Request request = Request.Companion.obtain();
      request.setPreviewMode(render4Preview);
      ((RequestResult) this.render(request)).recycle();
      request.recycle();
    } else if (render4Preview) {
      last().render(true);
    } else {
      lastAtExport().render(false);
    }
  }

  public final Operation last() {
    Operation operation = this;
    Operation nextOperation;

    while ((nextOperation = operation.getNextOperation()) != null) {
      operation = nextOperation;
    }

    return operation;
  }

  public final Operation lastAtExport() {
    Operation operation = this;
    Operation nextOperation;
    while ((nextOperation = operation.getNextExportOperation()) != null) {
      operation = nextOperation;
    }
    return operation;
  }

  /**
   * Largest estimated memory consumption factor of this and all previous operations.
   */
  public final float getNecessaryMemory() {
    float memory = 0.0F;
    Operation operation = this;
    do {
      memory = Math.max(memory, operation.getEstimatedMemoryConsumptionFactor());
      operation = operation.prevOperation;
    } while (operation != null);
    return memory;
  }

  /*
  *
  * Initialize
  *
  * */
  final List<SetupInit<?>> setupBlocks = new ArrayList<>();

  public abstract void setup();

  /*
  *
  * Render
  *
  * */
  private final int sourceTextureId = -1;

  private boolean canCache = true;
  private boolean isDirty = true;
  private boolean needSetup = true;
  private boolean isHeadlessRendered;

  @NonNull
  private RequestResult cache = RequestResult.Companion.obtain();
  @NonNull
  private Request cachedRequest = Request.Companion.obtain();

  public final RequestResult getCache() {
    return cache;
  }

  public final void setCache(@NonNull RequestResult cache) {
    this.cache = cache;
  }

  public final Request getCachedRequest() {
    return cachedRequest;
  }

  public final void setCachedRequest(@NonNull Request cachedRequest) {
    this.cachedRequest = cachedRequest;
  }

  public final boolean getNeedSetup() {
    return needSetup;
  }

  /**
   * Requests the source of this operation as texture.
   *
   * @see #requestSourceAnswer
   * @see #requestSourceAsBitmap
   * @see #requestSourceAsTexture
   */
  public abstract GlTexture requestSourceAsTextureOrNull(@NonNull Request requestI);

  /**
   * Estimated memory consumption factor of this operation.
   */
  public abstract float getEstimatedMemoryConsumptionFactor();

  /**
   * Processes the Operation and writes its result into the given result model.
   *
   * @param dependOn      The model that describe what the requester need
   * @param requestResult The model where the render output will written inside
   * @see #render(boolean)
   */
  public abstract void doOperation(@NonNull DependencyModel dependOn,
                                   @NonNull ResultModel requestResult);


  /**
   * Renders the Operation by calling {@link #doOperation} if it is dirty for the request,
   * otherwise the cached result is returned.
   *
   * @param requested The model that describe what the requester need
   * @see #doOperation
   */
  @NonNull
  public ResultModel render(@NonNull DependencyModel requested) {

    // Setup runs lazily on the first render after creation or onRelease; setup blocks are
    // evaluated before setup() so it can use their values.
    if (needSetup) {
      needSetup = false;
      for (SetupInit<?> setupBlock : setupBlocks) {
        setupBlock.setValue(setupBlock.getInitializer().invoke());
      }
      setup();
    }


    RequestResult requestResult = RequestResult.Companion.obtain();

    // Clears the dirty flag before doOperation, so a flagAsDirty raised during the operation keeps
    // it dirty for the next render.
    if (isDirtyFor(requested)) {
      isDirty = false;
      doOperation(requested, requestResult);

      // Only preview requests are cached; export results are never stored.
      if (getCanCache() && ((Request) requested).isPreviewMode()) {
        // Copy the result into the cache
        cache.setReady(requestResult.getReady());
        cache.setType(requestResult.getType());
        cache.setGlTexture(requestResult.getGlTexture());
        cache.setBitmap(requestResult.getBitmap());
        cachedRequest.copyFrom(requested);
      }
    } else {
      // Copies the cached fields into a fresh pooled result so the caller can recycle it without
      // touching the cache.
      requestResult.setReady(cache.getReady());
      requestResult.setType(cache.getType());
      requestResult.setGlTexture(cache.getGlTexture());
      requestResult.setBitmap(cache.getBitmap());
    }

    return requestResult;
  }

  /**
   * This will mark the operation as dirty.
   * Dirty means that the operation must render a new frame, because the content is changed.
   */
  public void flagAsDirty() {
    isDirty = true;
    if (callback != null) {
      // The callback is assumed to be an OperationChain; any other implementation fails the cast.
      RenderTarget renderTarget = ((OperationChain) callback).renderTarget;
      if (renderTarget != null) {
        ((ly.img.android.pesdk.backend.views.PreviewView2) renderTarget).render(false);
      }
    }
  }

  /**
   * @see #flagAsDirty
   * @see #doOperation
   * @see #isDirtyFor
   */
  public final boolean isDirty() {
    return isDirty;
  }

  public final void setDirty(boolean isDirty) {
    this.isDirty = isDirty;
  }

  /**
   * Checks if the given request needs a new frame to render. This returns false only if the cached
   * result belongs to an equal preview request and no previous operation is dirty for it.
   *
   * @see #flagAsDirty
   * @see #doOperation
   * @see #isDirty()
   */
  public boolean isDirtyFor(@NonNull DependencyModel requested) {
    // Clean only when caching is allowed, the flag is clear, the request is a preview, the cache
    // holds a result, the cached request equals this one, and no preview predecessor is dirty for
    // it; the check recurses to the chain head.
    return !(
        (getCanCache() && !isDirty && ((Request) requested).isPreviewMode() && cache.getType() != SourceResultI$Type.None &&
            cachedRequest.equals(requested)) && !(prevOperation != null && prevOperation.isDirtyFor(requested))
    );
  }


  public final boolean getCanCache() {
    // Caching needs every preview predecessor to allow it, so the first operation of a chain, with
    // no predecessor, never caches and neither does anything after it.
    return canCache && (prevOperation != null && prevOperation.getCanCache());
  }

  public final void setCanCache(boolean canCache) {
    this.canCache = canCache;
  }

  /**
   * Requests the source of this operation as bitmap. If the source is only available as texture,
   * it is read back into a bitmap.
   *
   * @see #requestSourceAsTextureOrNull
   * @see #requestSourceAnswer
   * @see #requestSourceAsTexture
   */
  @NonNull
  public Bitmap requestSourceAsBitmap(@NonNull Request requestI) {
    RequestResult requestResult = (RequestResult) requestSourceAnswer(requestI);
    Bitmap bitmap = requestResult.getBitmap();
    if (bitmap == null) {
      GlTexture texture = requestResult.getGlTexture();

      if (texture == null) {
        throw new RuntimeException("No result available");
      }
      // A texture that is not already downloadable is first copied into one of the same size
      // before read-back.
      GlFrameBufferTexture texture2download = texture instanceof GlFrameBufferTexture ? (GlFrameBufferTexture) texture : null;

      if (texture2download == null) {
        texture2download = new GlFrameBufferTexture(texture.getWidth(), texture.getHeight());
        GlFrameBufferTexture.drawFullTexture(texture2download, texture);
      }
      bitmap = GlFrameBufferTexture.readBitmap(texture2download);

      // Stores the read-back bitmap on the result before it is recycled.
      requestResult.setBitmap(bitmap);
    }
    requestResult.recycle();
    return bitmap;
  }

  /**
   * Requests the source of this operation as texture.
   *
   * @see #requestSourceAsTextureOrNull
   * @see #requestSourceAsBitmap
   * @see #requestSourceAnswer
   */
  public GlTexture requestSourceAsTexture(@NonNull Request requestI) {
    RequestResult requestResult = (RequestResult) requestSourceAnswer(requestI);
    GlTexture texture = requestResult.getTexture();
    requestResult.recycle();
    return texture;
  }

  /**
   * Requests the source of this operation as texture, but only if the source is ready.
   *
   * @see #requestSourceAsTextureOrNull
   * @see #requestSourceAsBitmap
   * @see #requestSourceAnswer
   * @see #requestSourceAsTexture
   */
  @Nullable
  public GlTexture requestSourceAsTextureIfDone(@NonNull Request requestI) {
    RequestResult requestResult = (RequestResult) requestSourceAnswer(requestI);
    GlTexture texture = null;
    // Returns null while the source result is not yet flagged as done.
    if (requestResult.getReady()) {
      texture = requestResult.getTexture();
    }
    requestResult.recycle();
    return texture;
  }

  /**
   * Renders the previous operation of the requested chain and returns its result.
   *
   * @see #requestSourceAsTextureOrNull
   * @see #requestSourceAsBitmap
   * @see #requestSourceAsTexture
   */
  @NonNull
  public ResultModel requestSourceAnswer(@NonNull Request requestI) {
    Request request = requestI;
    // Preview requests follow the preview links and export requests the export links.
    Operation prevOperation = request.isPreviewMode() ? this.prevOperation : prevExportOperation;
    ResultModel answer = prevOperation == null ? null : prevOperation.render(request);

    if (answer == null) {
      Log.e("Error", "Missing previous operation for \"" + this.getClass().getSimpleName() + "\", please specify a start operation e.g. a loader or a content generator");
      // When the previous operation is missing, the preview predecessor is tried as a fallback
      // after logging; if that is null too this throws NullPointerException.
      answer = this.prevOperation.render(request);
    }

    return (RequestResult) answer;
  }

  public final GlTexture sourceTextureAsRequested(@NonNull DependencyModel dependOn) {
    Request request = Request.Companion.obtain(dependOn);
    GlTexture result = requestSourceAsTexture(request);
    request.recycle();
    return result;
  }

  public final GlTexture sourceTextureAsRequestedOrNull(@NonNull DependencyModel dependOn) {
    GlTexture result;
    // The flag is inverted because hasPrevOperation takes "for export" while the request flag
    // marks a preview.
    if (hasPrevOperation(!((Request) dependOn).isPreviewMode())) {
      Request request = Request.Companion.obtain(dependOn);
      result = requestSourceAsTextureOrNull(request);
      request.recycle();
    } else {
      result = null;
    }
    return result;
  }

  /**
   * The block may adjust the copied request before the source is rendered.
   */
  public final GlTexture requestSourceAsTexture(@NonNull DependencyModel dependOn, @NonNull Function1 block) {
    Request request = Request.Companion.obtain(dependOn);
    block.invoke(request);
    GlTexture result = requestSourceAsTexture(request);
    request.recycle();
    return result;
  }

  @Override
  public void onRelease() {
    // Forces setup and a fresh render after the operator is rebound.
    needSetup = true;
    isDirty = true;
  }

  @NonNull
  @Override
  public StateHandler getStateHandler() {
    StateHandler stateHandler = this.stateHandler;
    if (stateHandler == null) {
      throw new NullPointerException("stateHandler");
    }
    return stateHandler;
  }

  public StateHandler stateHandler;


  public void bindStateHandler(@NonNull StateHandler stateHandler) {
    setStateHandler(stateHandler);
  }

  @Override
  public void setStateHandler(@NonNull StateHandler stateHandler) {
    this.stateHandler = stateHandler;
  }

  public final void setCallback(@NonNull OperationCallback callback) {
    this.callback = callback;
  }

  public final boolean isHeadlessRendered() {
    return isHeadlessRendered;
  }

  public final void setHeadlessRendered(boolean headlessRendered) {
    isHeadlessRendered = headlessRendered;
  }

}
