package ly.img.android.pesdk.backend.layer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.opengl.GLES20
import handles.CornerEdgeHandle
import handles.LineHandlePair
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import ly.img.android.opengl.canvas.GlLayerRect
import ly.img.android.opengl.textures.GlCanvasTexture
import ly.img.android.pesdk.backend.layer.base.SetupInit
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.PooledChunk
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.LayerSnapGuides
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.EventNameListener
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.utils.MainThreadRunnable
import ly.img.android.pesdk.utils.MathUtils
import ly.img.android.pesdk.utils.SequenceRunnable
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.TouchEvent
import ly.img.android.pesdk.utils.TransformedVector
import ly.img.android.pesdk.utils.distanceTo
import programs.GlProgramStickerDraw
import text.layout.TextLayout
import text.layout.TextRenderState

class TextGlLayer(handler: StateHandler, private val settings: TextLayerSettings) : AbstractSpriteLayer(handler, settings),
	EventNameListener {

	private val transformSettings: TransformSettings by stateHandlerResolve()
	private val editorShowState: EditorShowState by stateHandlerResolve()

	private val stickerRect = TransformedVector()
	private val spriteRect = TransformedVector()
	private val tempRect = TransformedVector()
	private var isPositionValid = true
	private val imageSize: ImageSize by SingletonReference(
		initializer = { showState.imageSize },
		releaser = { }
	)
	private val targetSize = intArrayOf(0, 0)
	private val previewSize = intArrayOf(0, 0)
	private var savedX = 0.0f
	private var savedY = 0.0f
	private var usesPath = false
	private var isCurve = false
	private var isInitialized = false
	private var hasFitRect = false

	@Volatile
	private var pendingUpdate = false

	@Volatile
	private var needsRender = false

	private val textRenderer = TextLayout()
	private val backgroundPaint = Paint()
	private val transformHelper = LineHandlePair()
	private val layerPainter = LayerSnapGuides(
		SNAP_RANGE_DP,
		SNAP_PADDING_TOP,
		SNAP_PADDING_LEFT,
		SNAP_PADDING_RIGHT,
		SNAP_PADDING_BOTTOM,
		SNAP_TO_VERTICAL_CENTER,
		SNAP_TO_HORIZONTAL_CENTER,
		ROTATION_SNAP_POINTS,
		handler
	)
	private val glTexture: GlCanvasTexture by SetupInit(this) { GlCanvasTexture() }
	private val glLayerRect: GlLayerRect by SetupInit(this) { GlLayerRect() }
	private val glProgramSticker: GlProgramStickerDraw by SetupInit(this) { GlProgramStickerDraw() }
	private val renderLock = ReentrantLock()

	// Renders the laid out text into the texture
	private val updateRunnable: SequenceRunnable =
		object : SequenceRunnable("TextRenderer" + System.identityHashCode(this) + System.identityHashCode(null)) {
			// renderLock serializes this worker render; cacheTask is posted after the lock is
			// released so the main thread replays any pending update or clears needsRender.
			override fun run() {
				renderLock.withLock {
					val renderState = textRenderer.renderState
					val textBounds = renderState.paddedBounds
					val targetWidth = targetSize[0]
					val targetHeight = targetSize[1]
					glTexture.setSize(targetWidth, targetHeight)
					val canvas = glTexture.lockCanvas()
					if (canvas != null) {
						try {
							canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
							// Scale factors map the padded text bounds onto the clamped texture
							// size, e.g. 256 px bounds on a 128 px texture gives 0.5.
							canvas.scale(targetWidth / textBounds.width, targetHeight / textBounds.height)
							drawSticker(canvas, settings.stickerConfig, renderState)
						} finally {
							glTexture.unlockCanvas()
						}
						// hasFitRect is only set when a canvas was obtained; until then preview
						// export in applyOperation skips drawing the quad.
						hasFitRect = true
					}
					// paddedBounds hands out a pooled rect that this runnable must recycle.
					textBounds.recycle()
				}
				cacheTask.post()
			}
		}

	private val cacheTask: MainThreadRunnable = object : MainThreadRunnable() {
		// The pending update is replayed with invalidate = true so it bypasses the needsRender
		// guard in updateText.
		override fun run() {
			if (pendingUpdate) {
				pendingUpdate = false
				updateText(true)
			} else {
				needsRender = false
			}

			// Request a redraw to check if we have something to draw
			requestRender()
		}
	}

	// Checks whether the cached texture still fits the current preview size
	private val outlineTask: MainThreadRunnable = object : MainThreadRunnable() {
		override fun run() {
			updateCache(false)
		}
	}

	companion object {
		private const val enableAutoWidth: Boolean = true
		private val OUTSIDE_LINE_COLOR: FloatArray = floatArrayOf(24f / 255f, 24f / 255f, 24f / 255f, 1f)
		private const val SNAP_RANGE_DP = 10f
		private const val SNAP_PADDING_LEFT = 0.05f
		private const val SNAP_PADDING_TOP = 0.05f
		private const val SNAP_PADDING_RIGHT = 0.05f
		private const val SNAP_PADDING_BOTTOM = 0.05f
		private const val SNAP_TO_HORIZONTAL_CENTER = true
		private const val SNAP_TO_VERTICAL_CENTER = true
		private val ROTATION_SNAP_POINTS = floatArrayOf(0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f)
	}

	init {
		val fontLoader = object : SequenceRunnable("FontLoader_" + System.identityHashCode(this) + System.identityHashCode(null)) {
			override fun run() {
				// Load the typeface off the main thread
				settings.stickerConfig.typeface
			}
		}
		isVisible = true
		fontLoader.enqueue()
		Paint().isFilterBitmap = true
	}

	override fun computeBounds(outBounds: Rect) {
		// Bounds are computed against the current image matrix; transform is the field read later
		// by prepareTransform and getTextBounds.
		transform = showState.obtainImageMatrix()
		isPositionValid = true

		val config = settings.stickerConfig
		val text: CharSequence = config.text
		val paint = textRenderer.paint
		paint.typeface = config.typeface
		paint.textAlign = config.align
		textRenderer.text = text
		textRenderer.metrics = null
		textRenderer.paint = paint
		textRenderer.splitNewlines(false)
		// A layer with a stored position keeps its width and rewraps the text; a new layer is
		// centred on the image fit rect and sized from it.
		if (settings.hasInitialPosition()) {
			fitStickerToHeight()
		} else {
			val workChunk = PooledChunk.obtain()
			val transform = workChunk.add(prepareTransform(transform))
			val imageFitBounds = workChunk.setOrKeep(showState.imageFitRect)
			// The radius is 75 % of the shorter fit-rect side and the height 5 %, e.g. a 1000 x
			// 800 fit rect gives radius 600 and height 40.
			transform.setBoundsWithRadius(
				imageFitBounds.centerX(),
				imageFitBounds.centerY(),
				min(imageFitBounds.width, imageFitBounds.height) * 0.75f,
				0.05f * min(imageFitBounds.width, imageFitBounds.height),
				0f
			)
			settings.setPosition(
				transform.normalizedSourceX,
				transform.normalizedSourceY,
				transform.sourceRotation,
				transform.sourceHeight / transform.minContextSize,
				transform.sourceWidth / transform.minContextSize
			)

			// Check if we must flip the texture first
			if (transformSettings.isHorizontalFlipped != settings.isHorizontalFlipped) {
				settings.flipVertical()
			}

			fitStickerToWidth()

			workChunk.recycle()
		}

		// Push the laid out text to the render state
		textRenderer.pushToRenderState()
		updateText(false)
		// isInitialized is set after updateText, so that call returns early and does nothing;
		// rendering starts later from onSetup or events.
		isInitialized = true
		requestRender()
	}

	override fun isTouchable(touchEvent: TouchEvent): Boolean {
		val workChunk = PooledChunk.obtain()
		// A margin of 10 dp around the text makes the touch target larger than the visible text.
		val textBounds = workChunk.add(getTextBounds(transform).apply { addMargin(uiDensity * 10) })
		val imageTransform = workChunk.add(getImageTransform().apply { postConcat(transform) })
		val result = touchEvent.hitTest(textBounds, imageTransform)
		workChunk.recycle()
		return result
	}

	override fun onEvent(event: String) {
		if (!headless) {
			when (event) {
				"TextLayerSettings.CONFIG" -> {
					updateText(false)
				}
				"TextLayerSettings.BOUNDING_BOX" -> {
					updateText(false)
				}
				"TextLayerSettings.SpriteLayer.COLOR_FILTER",
				"TextLayerSettings.SpriteLayer.POSITION",
				"TextLayerSettings.SpriteLayer.PLACEMENT_INVALID",
				"TextLayerSettings.EDIT_MODE" -> {
					requestRender()
				}
				"TextLayerSettings.STATE_REVERTED" -> {
					updateText(false)
				}
			}
		}
	}

	override fun draw(canvas: Canvas) {
		if (settings.isInEditMode) {
			val workChunk = PooledChunk.obtain()
			layerPainter.draw(
				canvas,
				workChunk.add(prepareTransform(transform)),
				workChunk.add(getBoundingRect(false)),
				workChunk.add(getBoundingRect(true)),
				workChunk.setOrKeep(showState.imageFitRect)
			)
			workChunk.recycle()

			syncSpriteTransform()
			transformHelper.draw(canvas)
		}
	}

	override fun updateContent(): Boolean {
		// Content is not ready before computeBounds has laid out the text.
		if (!isInitialized) return false

		needsRender = false
		previewSize[0] = 0
		previewSize[1] = 0
		return true
	}

	override fun applyOperation(dataModel: DependencyModel) {
		val workChunk = PooledChunk.obtain()
		val request = dataModel as Request
		// Preview export reuses the cached texture; final export redraws the text into a texture
		// sized to the output region.
		val isPreviewExport = request.isPreviewMode && !isHeadless()

		val transform = request.transformation
		val bounds = workChunk.add(getTextBounds(transform))

		// In preview, nothing is drawn until a cached texture exists, which keeps a stale or empty
		// texture off screen.
		if (hasFitRect || !isPreviewExport) {
			val fitRect = workChunk.setOrKeep(transformSettings.obtainFitRect(transform))
			val textTransform = workChunk.add(getImageTransform().apply { postConcat(transform) })
			val spriteRegion = request.region

			if (isPreviewExport) {
				glLayerRect.setRect(bounds, textTransform, spriteRegion)
				glLayerRect.setBounds(bounds, textTransform, fitRect)
				// After each preview draw, the cache is checked again, so a zoom change that moves
				// the text size by more than 128 px triggers a redraw.
				outlineTask.post()
			} else {

				val textRenderState = textRenderer.renderState

				// publish is called before paddedBounds is read below, so the state used for
				// drawing the export is fixed first.
				textRenderState.publish()

				glLayerRect.setRect(spriteRegion, null, spriteRegion)
				glLayerRect.setBounds(spriteRegion, null, fitRect)

				val cropCoords = floatArrayOf(
					-1f, 1f,
					-1f, -1f,
					1f, 1f,
					1f, -1f
				)

				val sourceCoords = floatArrayOf(
					-1f, 1f,
					-1f, -1f,
					1f, 1f,
					1f, -1f
				)


				val textMapTransform = TransformMatrix.obtainIn(workChunk)
				val fixedTextureBounds = workChunk.add(textRenderState.paddedBounds)
				// The padded bounds are moved to the origin because drawSticker translates by
				// -left/-top itself; the poly mapping then runs from the texture space to the
				// layer bounds.
				fixedTextureBounds.offset(-fixedTextureBounds.left, -fixedTextureBounds.top)
				fixedTextureBounds.getEdges(cropCoords)
				bounds.getEdges(sourceCoords)

				// Four corner pairs map the texture rectangle onto the text bounds; textTransform
				// and the region offset are then applied.
				textMapTransform.setPolyToPoly(cropCoords, 0, sourceCoords, 0, 4)
				textMapTransform.postConcat(textTransform)
				textMapTransform.postTranslate(-spriteRegion.left, -spriteRegion.top)

				// Regions of at most 1 px on both sides skip the redraw and draw with the texture
				// already held.
				if (spriteRegion.width > 1f || spriteRegion.height > 1f) {
					glTexture.apply {
						setSize(spriteRegion.width.roundToInt(), spriteRegion.height.roundToInt())
						lockCanvas()?.run {
							try {
								drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
								matrix = textMapTransform
								drawSticker(this, settings.stickerConfig, textRenderState)
							} finally {
								unlockCanvas()
							}
						} ?: run {
							// No canvas means nothing can be rendered, so the pooled chunk is
							// recycled before returning early.
							workChunk.recycle()
							return
						}
					}
				}
			}

			// Render sticker texture to gl texture
			val relativePosX = fitRect.centerX() / spriteRegion.width
			val relativePosY = fitRect.centerY() / spriteRegion.height

			val regionAspect = spriteRegion.width / spriteRegion.height

			val scaleX = fitRect.width / spriteRegion.width
			val scaleY = fitRect.height / spriteRegion.height

			// A texture that is not ready clears hasFitRect, so preview export waits for the next
			// successful render.
			if (!glTexture.isReady) {
				hasFitRect = false
			} else {
				glProgramSticker.useProgram(glTexture.textureId)

				glLayerRect.apply {
					val program = glProgramSticker
					bindEffect(program)

					// Uniform locations are looked up once and cached on the program; -1 marks a
					// location that is not fetched yet.
					if (program.imageLocation == -1) {
						program.imageLocation = program.getUniformLocation("u_image")
					}
					glTexture.bindToUnit(program.imageLocation, GLES20.GL_TEXTURE0)

					program.setColorMatrix(settings.colorMatrix)

					if (program.outsideLineColorLocation == -1) {
						program.outsideLineColorLocation = program.getUniformLocation("u_outsideLineColor")
					}
					GLES20.glUniform4fv(program.outsideLineColorLocation, 1, OUTSIDE_LINE_COLOR, 0)

					if (program.outsideLineAspectLocation == -1) {
						program.outsideLineAspectLocation = program.getUniformLocation("u_outsideLineAspect")
					}
					GLES20.glUniform1f(program.outsideLineAspectLocation, regionAspect)

					if (program.outsideRangeRectLocation == -1) {
						program.outsideRangeRectLocation = program.getUniformLocation("u_outsideRangeRect")
					}
					GLES20.glUniform4f(program.outsideRangeRectLocation, relativePosX, relativePosY, scaleX, scaleY)

					// Draw the layer quad
					GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

					unbind()
				}
			}
		}

		workChunk.recycle()
	}

	/**
	 * Coalesces text changes: while a texture render is in flight, a non-forced call only sets
	 * pendingUpdate, and cacheTask replays it with invalidate = true once the render posts back.
	 */
	private fun updateText(invalidate: Boolean) {
		if (!isInitialized) return

		// Only the first caller proceeds; later non-forced calls return here until cacheTask
		// clears needsRender or consumes pendingUpdate.
		if (needsRender && !invalidate) {
			pendingUpdate = true
			return
		}
		needsRender = true

		// Zeroing previewSize makes updateCache see an uninitialized size, so the texture is
		// always resized and redrawn after a text update.
		previewSize[0] = 0
		previewSize[1] = 0

		// Update text height if something has changed
		val paint = textRenderer.paint
		val isUpdateRequired = paint.typeface != settings.stickerConfig.typeface
		val textWasChanged = textRenderer.text != settings.stickerConfig.text

		paint.textAlign = settings.stickerConfig.align

		// Fit text on screen again
		if (isUpdateRequired || textWasChanged) {
			paint.typeface = settings.stickerConfig.typeface
			textRenderer.metrics = null
			// splitNewlines runs before and after the text assignment, so the layout is split once
			// for the old text and once again for the new text.
			textRenderer.splitNewlines(enableAutoWidth)
			textRenderer.text = settings.stickerConfig.text
			textRenderer.splitNewlines(enableAutoWidth)
			if (enableAutoWidth) {
				fitStickerToWidth()
			} else {
				fitStickerToHeight()
			}
		} else {
			// A negative sticker width is treated as unset, so the width is recomputed from the
			// text instead of wrapping to a stored width.
			if (settings.stickerWidth < 0.0) {
				fitStickerToWidth()
			} else {
				fitStickerToHeight()
			}
		}

		// Push the laid out text to the render state
		textRenderer.pushToRenderState()

		updateCache(invalidate)

		// Do render
		requestRender()
	}

	override fun handleTouch(touchEvent: TouchEvent) {
		val workChunk = PooledChunk.obtain()
		if (isInEditOrMoveMode) {
			syncSpriteTransform()

			spriteRect.setTransformation(transform, imageSize.width, imageSize.height)
			stickerRect.setTransformation(transform, imageSize.width, imageSize.height)
			tempRect.setTransformation(transform, imageSize.width, imageSize.height)
			val imageBounds = workChunk.add(getBoundingRect(true))
			val fitRect = showState.computeFitRect(MultiRect.obtainIn(workChunk), transform)
			if (touchEvent.isDragging) {
				spriteRect.setPositionWithRadiusScaled(
					settings.spriteX,
					settings.spriteY,
					settings.stickerRotation,
					settings.stickerWidth,
					settings.stickerTextSize
				)

				val touches = touchEvent.touchInfo.points()
				val handle = transformHelper.findTouchable(touches)
				// Dragging a line handle resizes the text box along a path; a corner handle only
				// pivots around the sticker centre.
				if (handle != null && handle.zOrder == LineHandlePair.LINE_DEPTH) {
					usesPath = true
					isCurve = true
					val tmpVec = TransformedVector.obtain()
					tmpVec.setTransformation(transformHelper.transformation, 1, 1)

					// Compute current giving anchor point
					val p1 = handle.run {
						if (needsTransform) {
							needsTransform = false
							transformedPoint[0] = originalPoint[0]
							transformedPoint[1] = originalPoint[1]
							matrix?.mapPoints(transformedPoint)
						}
						transformedPoint[0]
					}
					val p2 = handle.run {
						if (needsTransform) {
							needsTransform = false
							transformedPoint[0] = originalPoint[0]
							transformedPoint[1] = originalPoint[1]
							matrix?.mapPoints(transformedPoint)
						}
						transformedPoint[1]
					}

					tmpVec.setSourcePosition(p1, p2)
					tempRect.setDestination(tmpVec.destinationX, tmpVec.destinationY)

					tmpVec.recycle()

					val width = settings.stickerWidth
					tempRect.sourceWidth = (tempRect.minContextSize * width).toFloat()
				} else if (handle is CornerEdgeHandle) {
					usesPath = false
					isCurve = true
				} else {
					usesPath = false
					isCurve = false

				}

				// For handle gestures, the touch offset is set to the sticker centre so scale and
				// rotation are measured around it.
				if (isCurve) {
					savedX = spriteRect.destinationX
					savedY = spriteRect.destinationY
					touchEvent.touchInfo.setOffset(savedX, savedY)
				}
				val gestureTransformation = workChunk.add(touchEvent.touchInfo.crop())
				val angle = gestureTransformation.angle
				spriteRect.setDestination(
					layerPainter.startSnapX(spriteRect.destinationX, fitRect, imageBounds),
					layerPainter.startSnapY(spriteRect.destinationY, fitRect, imageBounds),
					rotation = layerPainter.startSnapRotation(spriteRect.destinationRotation, angle)
				)
				// Snapping at gesture start only seeds layerPainter; its state is cleared again
				// right away.
				layerPainter.reset()
			} else if (touchEvent.isTouchUp) {
				layerPainter.reset()
			} else {
				if (isCurve) {
					touchEvent.touchInfo.setOffset(savedX, savedY)
				}

				if (usesPath) {
					val gestureTransformation = touchEvent.touchInfo.crop()
					val radius = tempRect.destinationRadius
					// The new width is twice the distance from the touch to the anchor plus the
					// radius; it never goes below one line height at the current text size.
					val minSize = gestureTransformation.distanceTo(tempRect.destinationX, tempRect.destinationY) * 2.0f + radius
					val metrics = textRenderer.getMetrics()
					val lineHeight = metrics.bottom - metrics.top
					stickerRect.destinationRadius = max(minSize, spriteRect.sourceHeight * lineHeight / 1000.0f)
					settings.setStickerWidth(stickerRect.sourceRatio)
					gestureTransformation.recycle()
					fitStickerToHeight()
				} else {
					stickerRect.setBoundsWithRadius(
						spriteRect.destinationX,
						spriteRect.destinationY,
						spriteRect.destinationWidth,
						spriteRect.destinationHeight,
						spriteRect.destinationRotation
					)
					// Transform sticker with gesture
					val gestureTransformation = workChunk.add(touchEvent.touchInfo.crop())
					stickerRect.translate(gestureTransformation.xDiff, gestureTransformation.yDiff)
					stickerRect.destinationWidth = stickerRect.destinationWidth * gestureTransformation.scale
					stickerRect.destinationHeight = stickerRect.destinationHeight * gestureTransformation.scale
					stickerRect.destinationRotation = layerPainter.snapRotation(
						stickerRect.destinationRotation + gestureTransformation.angleDiff,
						gestureTransformation.angle,
						touchEvent.pointerCount() > 1 || isCurve
					)

					stickerRect.setDestinationPositionRaw(
						layerPainter.snapX(stickerRect.destinationX, fitRect, imageBounds),
						layerPainter.snapY(stickerRect.destinationY, fitRect, imageBounds)
					)
					// The centre is clamped to the fit rect after snapping, so the text can never
					// be dragged off the image.
					stickerRect.setDestinationPositionRaw(
						MathUtils.clamp(stickerRect.destinationX, fitRect.left, fitRect.right),
						MathUtils.clamp(stickerRect.destinationY, fitRect.top, fitRect.bottom)
					)

					settings.setPosition(
						stickerRect.normalizedSourceX,
						stickerRect.normalizedSourceY,
						stickerRect.sourceRotation,
						stickerRect.sourceHeight / stickerRect.minContextSize,
						stickerRect.sourceWidth / stickerRect.minContextSize
					)
				}
			}

			requestRender()
		}
		workChunk.recycle()
	}

	override fun isTransformingHelper(): Boolean {
		return false
	}

	override fun applyShowState(editorShowState: EditorShowState) {
		super.applyShowState(editorShowState)
	}

	override fun onAttachedToUI(host: StateHandler) {
		super.onAttachedToUI(host)
		settings.addCallback(this)
	}


	override fun onDetachedFromUI(host: StateHandler) {
		super.onDetachedFromUI(host)
		settings.removeCallback(this)
	}

	override fun onSetup() {
		updateText(true)
	}

	override fun resetTextureCache() {
		needsRender = false
		previewSize[0] = 0
		previewSize[1] = 0
		requestRender()
	}

	/**
	 * drawSticker is synchronized because it runs both on the render worker and during export, and
	 * shares backgroundPaint.
	 */
	@Synchronized
	fun drawSticker(canvas: Canvas, config: TextStickerConfig, renderState: TextRenderState) {
		val textPaint = renderState.paint
		backgroundPaint.color = config.backgroundColor
		val bounds = renderState.paddedBounds
		canvas.save()
		try {
			canvas.translate(-bounds.left, -bounds.top)
			canvas.drawRect(bounds, backgroundPaint)
			// The pooled bounds are recycled right after drawing the background and are not used
			// again below.
			bounds.recycle()
			textPaint.color = config.color
			renderState.draw(canvas, false)
		} finally {
			canvas.restore()
		}
	}

	/**
	 * The early return happens when headless is set and invalidate is false, or whenever
	 * isHeadless() is true; needsRender is cleared so a later updateText is not deferred forever.
	 */
	private fun updateCache(invalidate: Boolean) {
		if (!invalidate && headless || isHeadless()) {
			needsRender = false
			return
		}

		val bounds = getTextBounds(transform)

		// Compute sticker base size
		val width = bounds.width.roundToInt()
		val height = bounds.height.roundToInt()

		// Check if we should perform a full redraw or not
		if ((invalidate || !headless) && !isHeadless()) {
			// Keep each texture side between 128 and 2048 pixels
			val targetWidth = MathUtils.clamp(width, 128, 2048)
			val targetHeight = MathUtils.clamp(height, 128, 2048)

			// Check if something has changed
			val sizeInitialized = previewSize[0] != 0 && previewSize[1] != 0
			val sizeChangedWidth = 128 < abs(width - previewSize[0])
			val sizeChangedHeight = 128 < abs(height - previewSize[1])
			if (!sizeInitialized || sizeChangedWidth || sizeChangedHeight) {
				// previewSize stores the clamped sizes, while the comparison above uses the
				// unclamped ones; a side beyond 2048 px can therefore keep triggering redraws.
				previewSize[0] = targetWidth
				previewSize[1] = targetHeight

				val targetCache = this.targetSize

				// Apply target width and height
				targetCache[0] = targetWidth
				targetCache[1] = targetHeight

				// Run request
				if (invalidate) {
					updateRunnable.run()
				} else {
					updateRunnable.enqueue()
				}
			} else {
				needsRender = false
			}
		}

		bounds.recycle()
	}

	fun fitStickerToWidth() {
		// Fit text into the image width
		val transform = prepareTransform(this.transform)
		stickerRect.setTransformation(this.transform, imageSize.width, imageSize.height)
		val fitRect = showState.imageFitRect

		// Text is laid out at a base size of 1000 units; txtSizeRatio turns layout units into
		// image pixels, e.g. a source height of 50 gives 0.05.
		val txtSizeRatio = transform.sourceHeight / 1000.0f
		val maxWidth = (fitRect.width / txtSizeRatio).roundToInt()
		// The layout width is never wider than the fit rect in layout units, so long lines wrap
		// inside the image.
		textRenderer.width = min(textRenderer.measureWidth(), maxWidth)

		stickerRect.sourceWidth = textRenderer.width * txtSizeRatio
		fitRect.recycle()

		// Store the resulting width relative to the image
		settings.setStickerWidth(stickerRect.sourceRatio)

		transform.recycle()
	}

	fun fitStickerToHeight() {
		// Derive the layout width from the sticker size
		val transform = prepareTransform(transform)

		// The inverse of the ratio in fitStickerToWidth: width 200 with height 50 gives a layout
		// width of 4000.
		textRenderer.width = ((transform.sourceWidth * 1000.0f) / transform.sourceHeight).roundToInt()
		textRenderer.wrapLines()

		transform.recycle()
	}

	fun syncSpriteTransform() {

		getTextBounds(transform)
		val stickerRect = TransformedVector.obtain()
		stickerRect.setTransformation(transform, imageSize.width, imageSize.height)
		stickerRect.setPositionWithRadiusScaled(
			settings.spriteX,
			settings.spriteY,
			settings.stickerRotation,
			settings.stickerWidth,
			settings.stickerTextSize
		)

		val bBox = MultiRect.obtain()

		transformHelper.setTransform(transform)

		val x = stickerRect.sourceX
		val y = stickerRect.sourceY

		transformHelper.x = x
		transformHelper.y = y

		transformHelper.rotation = stickerRect.sourceRotation

		bBox.recycle()

		val bounds = getTextBounds(transform)

		transformHelper.setSize(
			bounds.width(),
			bounds.height()
		)
		bounds.recycle()
		stickerRect.recycle()
	}

	private fun obtainTextRect(): MultiRect {
		// On the main thread, bounds come from the live layout; other threads read the published
		// render state so they don't race with layout changes.
		if (ThreadUtils.isMainThread()) {
			val rect = MultiRect.obtain()
			textRenderer.fillBounds(rect)
			return rect
		}

		val renderState = textRenderer.renderState
		val rect = MultiRect.obtain()
		rect.set(renderState.textBounds)
		return rect
	}

	private fun getTextBounds(imageMatrix: TransformMatrix): MultiRect {
		val transform = prepareTransform(imageMatrix)
		val spritePixelSize = transform.sourceHeight / 1000.0f

		val textRect = obtainTextRect().apply {
			// Centres the text rect on the origin, then pads it by a fifth of the line height
			// before scaling to pixels.
			offset(-right / 2f, -bottom / 2f)
			// Add text sprite margin
			val metrics = textRenderer.getMetrics()
			addMargin((metrics.bottom - metrics.top) / 5)
			scaleSize(spritePixelSize)
		}
		transform.recycle()
		return textRect
	}

	private fun getImageTransform(): TransformMatrix {
		val transform = prepareTransform(null)
		val imgTransform = TransformMatrix.obtain()
		imgTransform.postTranslate(transform.sourceX, transform.sourceY)
		if (settings.isHorizontalFlipped) {
			imgTransform.postScale(-1f, 1f, transform.sourceX, transform.sourceY)
		}
		imgTransform.postRotate(transform.sourceRotation, transform.sourceX, transform.sourceY)
		transform.recycle()
		return imgTransform
	}

	private fun getBoundingRect(transformed: Boolean): MultiRect {
		val transform = prepareTransform(transform)

		val textRect = obtainTextRect()
		val spritePixelSize = transform.destinationHeight / 1000.0f
		textRect.offset(-textRect.right / 2f, -textRect.bottom / 2f)
		// Add text sprite margin
		val metrics = textRenderer.getMetrics()
		textRect.addMargin((metrics.bottom - metrics.top) / 5)
		textRect.scaleSize(spritePixelSize)
		textRect.offset(-textRect.centerX(), -textRect.centerY())

		val imgTransform = TransformMatrix.obtain()
		imgTransform.postTranslate(transform.destinationX, transform.destinationY)
		if (settings.isHorizontalFlipped) {
			imgTransform.postScale(-1f, 1f, transform.destinationX, transform.destinationY)
		}

		if (transformed) {
			imgTransform.postRotate(transform.destinationRotation, transform.destinationX, transform.destinationY)
		}

		imgTransform.mapRect(textRect)
		imgTransform.recycle()
		transform.recycle()
		return textRect
	}

	/**
	 * Returns a pooled vector that the caller must recycle.
	 */
	private fun prepareTransform(imageMatrix: TransformMatrix?): TransformedVector {
		val t = TransformedVector.obtain()
		t.setTransformation(imageMatrix, imageSize.width, imageSize.height)
		val s = settings
		val defPosX = s.spriteX
		val defPosY = s.spriteY
		val defWidth = s.stickerWidth
		val defHeight = s.stickerTextSize
		val defRot = s.stickerRotation
		t.setPositionWithRadiusScaled(defPosX, defPosY, defRot, defWidth, defHeight)
		return t
	}
}
