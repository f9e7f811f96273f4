/*
 * Runs an export in time-sliced steps on the GL thread. Each doAChunkOfWork call repeats
 * processChunk for about 100 ms. The first call also runs every registered SetupInit initializer,
 * then onGlContextCreated, then startExport, in that order. Subclasses report DONE, PROCESSING or
 * INIT_PHASE, fetch source pixels through requestTile and may publish a preview texture, which the
 * current call returns once. finishingExport runs after a call in which processChunk reported
 * DONE.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.os.SystemClock
import ly.img.android.opengl.egl.GlRenderThread
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.PooledChunk
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerReceiver
import ly.img.android.pesdk.backend.operator.operations.RoxSaveOperation
import ly.img.android.pesdk.backend.operator.rox.models.Request

abstract class AbstractRoxSaver(private val saveOperation: RoxSaveOperation) : StateHandlerReceiver {

  @JvmField protected var stateHandler: StateHandler = saveOperation.stateHandler
  final override fun getStateHandler(): StateHandler = stateHandler
  final override fun setStateHandler(stateHandler: StateHandler) { this.stateHandler = stateHandler }

  /**
   * Filled by SetupInit constructors while subclass properties initialize, which happens before
   * the first doAChunkOfWork.
   */
  internal val setupBlocks = mutableListOf<SetupInit<*>>()
  var isStarted = false
    private set
  private var glContextInitialized = false
  /**
   * Volatile, so threads other than the GL thread can poll for completion.
   */
  @Volatile var isFinished = false
    private set
  private var iterationStep = 0
  var lowPriority = false
  private var previewTexture: GlTexture? = null

  abstract fun startChunkBench()
  abstract fun interruptChunkBench()
  abstract fun startExport()
  abstract fun processChunk(step: Int): ProcessResult
  abstract fun finishingExport()

  open fun onGlContextCreated() {}

  open fun bindStateHandler(stateHandler: StateHandler) {
    this.stateHandler = stateHandler
  }

  fun doAChunkOfWork(): GlTexture? {
    if (!isStarted) {
      // lowPriority becomes true only on a GlRenderThread whose singleThreaded is set; every other
      // thread gives false.
      val g = Thread.currentThread() as? GlRenderThread
      lowPriority = g?.singleThreaded ?: false
      iterationStep = 0
      isStarted = true
      glContextInitialized = true

      setupBlocks.forEach {
        it.value = it.initializer()
      }
      onGlContextCreated()
      startExport()
    } else if (!glContextInitialized) {
      glContextInitialized = true
      setupBlocks.forEach {
        if (it.initOnContext) {
          it.value = it.initializer()
        }
      }
      onGlContextCreated()
    }

    startChunkBench()
    // Process chunks for at most 100 ms per call.
    val stopOnTime = SystemClock.uptimeMillis() + 100
    // The body runs at least once, even past the deadline. PROCESSING advances the step,
    // INIT_PHASE retries the same step, and DONE ends the loop.
    do {
      val result = processChunk(iterationStep)
      when (result) {
        ProcessResult.INIT_PHASE -> isFinished = false
        ProcessResult.DONE -> isFinished = true
        ProcessResult.PROCESSING -> iterationStep++
        else -> {}
      }
    } while (!isFinished && stopOnTime >= SystemClock.uptimeMillis())
    interruptChunkBench()

    if (isFinished) {
      finishingExport()
    }

    // Hands out the texture set during this call and then clears it, so each preview is returned
    // once; the result is null if none was set.
    return previewTexture.also {
      previewTexture = null
    }
  }

  /**
   * Wraps area in a pooled non-preview Request chained to a pooled chunk and recycles the chunk
   * after the query. The nullable result is passed on, and subclasses treat null as not ready.
   */
  fun requestTile(area: MultiRect,
                  scale: Float = 1.0f): GlTexture? {
    val chunk = PooledChunk.POOL.obtain() as PooledChunk
    val result = saveOperation.requestSourceAsTextureIfDone(
        (Request.obtainChained(chunk) as Request).setRegion(area).apply {
          isPreviewMode = false
          scaleFactor = scale
        }
    )
    chunk.recycle()
    return result
  }

  fun updatePreviewTexture(glTexture: GlTexture) {
    previewTexture = glTexture
  }

  enum class ProcessResult {
    DONE, PROCESSING, INIT_PHASE
  }

  companion object {
    private const val TARGET_PREVIEW_FPS = 10
  }
}
