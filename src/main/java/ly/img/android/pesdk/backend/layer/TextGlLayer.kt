/*
 * Lays out a text sticker's string, draws it into a canvas-backed GL texture and renders that
 * texture as a quad through a color-matrix program; it also moves, scales and rotates the sticker
 * from touch gestures and draws snap guides and handles in edit mode. Settings events call
 * updateText, which fits the layout width, pushes the layout to the render state and calls
 * updateCache; updateCache runs or enqueues updateRunnable, which redraws the texture under
 * renderLock and then posts cacheTask. The two volatile flags merge updates that arrive while a
 * render is running: needsRender marks one in progress and pendingUpdate records one more for
 * cacheTask to replay. Nothing renders until computeBounds has set isInitialized. The non-preview
 * path of s() redraws the text straight into glTexture at the request region's size instead of
 * using the cached texture.
 */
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
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.gl.effects.ColorMatrixEffect
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.textures.GlCanvasTexture
import ly.img.android.pesdk.backend.layer.base.SetupInit
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.PooledChunk
import ly.img.android.pesdk.backend.model.chunk.Recyclable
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
import ly.img.android.pesdk.utils.GroupedTask
import ly.img.android.pesdk.utils.MainThreadRunnable
import ly.img.android.pesdk.utils.MathUtils
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.TouchEvent
import ly.img.android.pesdk.utils.TransformedVector
import text.layout.TextLayout
import text.layout.TextRenderState

/**
 * Registers for TextLayerSettings events only while attached to the UI, between onAttachedToUI and
 * onDetachedFromUI.
 */
class TextGlLayer(handler: StateHandler, private val settings: TextLayerSettings) : AbstractSpriteLayer(handler, settings),
	EventNameListener {

	/**
	 * Fetched from the state handler on first use, then reused.
	 */
	private val transformSettings: TransformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
	private val showState: EditorShowState get() = editorShowState
	/**
	 * Aliases the inherited property h, so the assignment in computeBounds replaces the inherited
	 * matrix as well.
	 */
	private var transform: TransformMatrix get() = h; set(value) { h = value }

	/**
	 * handleTouch uses spriteRect for the sticker as it was when the gesture began, stickerRect
	 * for the transformed result and tempRect for the anchor of a dragged line handle.
	 */
	private val stickerRect = TransformedVector()
	private val spriteRect = TransformedVector()
	private val tempRect = TransformedVector()
	private var isPositionValid = true
	private val imageSize: ImageSize get() = showState.loadStateProvider.imageSize
	/**
	 * Texture size in pixels, written by updateCache and read by updateRunnable; each side is
	 * clamped to 128..2048.
	 */
	@JvmField
	val targetSize = intArrayOf(0, 0)
	/**
	 * Size of the last render request, where zero means none; n(), t() and updateText zero it so
	 * the next updateCache counts the size as changed.
	 */
	private val previewSize = intArrayOf(0, 0)
	/**
	 * Sprite center saved at touch-down; while a handle gesture runs, the previous pointer is
	 * pinned here so scale and rotation are measured around the sticker center.
	 */
	private var savedX = 0.0f
	private var savedY = 0.0f
	/**
	 * usesPath is set when a line handle is grabbed, so moves resize the width; isCurve is set for
	 * a line or a corner handle.
	 */
	private var usesPath = false
	private var isCurve = false
	/**
	 * Set at the end of computeBounds; updateText and n() do nothing before that.
	 */
	private var isInitialized = false
	/**
	 * Set once a preview texture has been drawn, and cleared when the texture has no content;
	 * preview drawing in s() waits for it.
	 */
	@JvmField
	var hasFitRect = false

	/**
	 * Records an updateText that arrived while a render was running; cacheTask replays it with
	 * invalidate true. Volatile so a write on one thread is visible to reads on another.
	 */
	@Volatile
	@JvmField
	var pendingUpdate = false

	/**
	 * True from the moment updateText starts a render until cacheTask finishes it or updateCache
	 * finds no size change.
	 */
	@Volatile
	@JvmField
	var needsRender = false

	/**
	 * The live layout; pushToRenderState copies it into renderState, and the texture draws read
	 * that copy.
	 */
	@JvmField
	val textRenderer = TextLayout()
	/**
	 * Its color is reset from the config on every drawSticker call.
	 */
	private val backgroundPaint = Paint()
	private val transformHelper = LineHandlePair()
	/**
	 * Snap range of 10 dp, 5% padding on each image edge, snapping to both centers, and rotation
	 * snap points every 45 degrees from 0 to 360.
	 */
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
	/**
	 * GL objects built through SetupInit; glTexture starts at 1×1 and is resized before each draw
	 * into it.
	 */
	val glTexture: GlCanvasTexture by SetupInit(this) { GlCanvasTexture(1, 1) }
	private val glLayerRect: GlRect by SetupInit(this) { GlRect() }
	private val glProgramSticker: ColorMatrixEffect by SetupInit(this) { ColorMatrixEffect() }
	/**
	 * Held for the whole texture redraw in updateRunnable, so resizing and drawing happen as one
	 * step.
	 */
	@JvmField
	val renderLock = ReentrantLock()

	// Renders the laid out text into the texture
	private val updateRunnable: GroupedTask =
		object : GroupedTask("TextRenderer" + System.identityHashCode(this) + System.identityHashCode(null)) {
			// Scales the padded text bounds onto the target size. Example: padded bounds 1000×250
			// and a target of 500×128 give scale factors 0.5 and 0.512.
			override fun run() {
				renderLock.withLock {
					val renderState = textRenderer.renderState
					val textBounds = renderState.paddedBounds
					val targetWidth = targetSize[0]
					val targetHeight = targetSize[1]
					glTexture.changeSize(targetWidth, targetHeight)
					val canvas = glTexture.lockCanvas()
					if (canvas != null) {
						try {
							canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
							canvas.scale(targetWidth / textBounds.width, targetHeight / textBounds.height)
							drawSticker(canvas, settings.layerConfig, renderState)
						} finally {
							glTexture.unlockCanvas()
						}
						// hasFitRect is only set when a canvas was obtained; until then preview
						// export in s() skips drawing the quad.
						hasFitRect = true
					}
					// Recycled on both branches, including when no canvas could be locked.
					textBounds.recycle()
				}
				// Runs after the lock is released, whether or not a draw took place, so
				// needsRender is always settled or a pending update replayed.
				cacheTask.execute()
			}
		}

	@JvmField
	val cacheTask: MainThreadRunnable = object : MainThreadRunnable() {
		// Replays a deferred update with invalidate true, which skips the needsRender gate in
		// updateText; otherwise it ends the current render.
		override fun run() {
			if (pendingUpdate) {
				pendingUpdate = false
				updateText(true)
			} else {
				needsRender = false
			}

			// Request a redraw to check if we have something to draw
			q()
		}
	}

	// Checks whether the cached texture still fits the current preview size
	private val outlineTask: MainThreadRunnable = a0_2(this, 2)

	companion object {
		// Because this is true, a text or typeface change in updateText always refits by width.
		private const val enableAutoWidth: Boolean = true
		// Opaque dark gray with each RGB channel at 24/255, about 0.094, uploaded as
		// u_outsideLineColor.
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

	/**
	 * Reads the config's typeface on a grouped task, so the font loads before the first layout
	 * needs it.
	 */
	init {
		val fontLoader = object : GroupedTask("FontLoader_" + System.identityHashCode(this) + System.identityHashCode(null)) {
			override fun run() {
				// Load the typeface off the main thread
				settings.layerConfig.typeface
			}
		}
		visible = true
		fontLoader.enqueue()
		Paint().isFilterBitmap = true
	}

	/**
	 * Lays out the text with no wrap width. A sticker without an initial position is centered in
	 * the image fit rect. Example: a 1000×800 fit rect has a shorter side of 800 and passes 600
	 * and 40 to setBoundsWithRadius with rotation 0.
	 */
	override fun computeBounds(outBounds: Rect) {
		transform = showState.obtainImageMatrix()
		isPositionValid = true

		val config = settings.layerConfig
		val text: String = config.text
		val paint = textRenderer.paint
		paint.typeface = config.typeface
		paint.textAlign = config.align
		textRenderer.text = text
		textRenderer.metrics = null
		textRenderer.paint = paint
		textRenderer.splitNewlines(false)
		if (settings.hasInitialPosition()) {
			fitStickerToHeight()
		} else {
			val workChunk = (PooledChunk.POOL.obtain() as PooledChunk)
			val transform = workChunk.add(prepareTransform(transform))
			val imageFitBounds = workChunk.add(showState.getImageFitRect())
			transform.setBoundsWithRadius(
				imageFitBounds.centerX(),
				imageFitBounds.centerY(),
				min(imageFitBounds.width, imageFitBounds.height) * 0.75f,
				0.05f * min(imageFitBounds.width, imageFitBounds.height),
				0f
			)
			// Height and width are divided by minContextSize, so the stored sizes are relative to
			// the image and not in pixels.
			settings.setPosition(
				transform.normalizedSourceX,
				transform.normalizedSourceY,
				transform.getSourceRotation(),
				transform.getSourceHeight() / transform.minContextSize,
				transform.getSourceWidth() / transform.minContextSize
			)

			// Check if we must flip the texture first
			if (transformSettings.isHorizontalFlipped() != settings.isHorizontalFlipped()) {
				settings.flipHorizontal()
			}

			fitStickerToWidth()

			// Also recycles every value chained through add.
			workChunk.recycle()
		}

		// Push the laid out text to the render state
		textRenderer.pushToRenderState()
		updateText(false)
		// isInitialized is set after updateText, so that call returns early and does nothing;
		// rendering starts later from r() (once set up) or events.
		isInitialized = true
		q()
	}

	/**
	 * Maps the touch into the sprite's own unrotated space by inverting the image transform
	 * combined with the sprite transform, then tests it against the text bounds grown by 10 dp.
	 */
	override fun isTouchable(touchEvent: TouchEvent): Boolean {
		val workChunk = (PooledChunk.POOL.obtain() as PooledChunk)
		val textBounds = workChunk.add(getTextBounds(transform).apply { addMargin(density * 10) })
		val imageTransform = workChunk.add(getImageTransform().apply { postConcat(transform) })
		val inverse = workChunk.add(imageTransform.inverted())
		val point = touchEvent.position.also { inverse.mapPoints(it) }
		val result = textBounds.contains(point[0], point[1])
		workChunk.recycle()
		return result
	}

	/**
	 * Events are ignored while o() returns true. Config, bounding-box and revert events redo the
	 * layout; the other listed events only call q().
	 */
	override fun onEvent(event: String) {
		if (!o()) {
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
					q()
				}
				"TextLayerSettings.STATE_REVERTED" -> {
					updateText(false)
				}
			}
		}
	}

	/**
	 * Draws only in edit mode. syncSpriteTransform runs first so the handles match the current
	 * settings.
	 */
	override fun draw(canvas: Canvas) {
		if (settings.isInEditMode) {
			val workChunk = (PooledChunk.POOL.obtain() as PooledChunk)
			layerPainter.draw(
				canvas,
				workChunk.add(prepareTransform(transform)),
				workChunk.add(getBoundingRect(false)),
				workChunk.add(getBoundingRect(true)),
				workChunk.add(showState.getImageFitRect())
			)
			workChunk.recycle()

			syncSpriteTransform()
			transformHelper.draw(canvas)
		}
	}

	/**
	 * Returns false until computeBounds has run; otherwise it clears the render flags so the next
	 * updateCache redraws.
	 */
	override fun n(): Boolean {
		if (!isInitialized) return false

		needsRender = false
		previewSize[0] = 0
		previewSize[1] = 0
		return true
	}

	/**
	 * A preview draw (preview request and o() false) reuses the cached texture, placed through the
	 * sprite transform. Any other request redraws the text into glTexture at the request region's
	 * pixel size, so the export keeps full resolution.
	 */
	override fun s(dataModel: Request) {
		val workChunk = (PooledChunk.POOL.obtain() as PooledChunk)
		val request = dataModel as Request
		val isPreviewExport = request.isPreviewMode && !o()

		val transform = request.transformation
		val bounds = workChunk.add(getTextBounds(transform))

		// A preview with no fitted texture yet draws nothing.
		if (hasFitRect || !isPreviewExport) {
			val fitRect = workChunk.add(transformSettings.obtainFitRect(transform))
			val textTransform = workChunk.add(getImageTransform().apply { postConcat(transform) })
			val spriteRegion = request.region

			if (isPreviewExport) {
				// Quad corners come from the text bounds passed through the sprite and image
				// transform.
				glLayerRect.setShape(bounds, textTransform, spriteRegion)
				glLayerRect.setBackgroundShape(bounds, textTransform, fitRect)
				// Queued on every preview draw.
				outlineTask.execute()
			} else {

				val textRenderState = textRenderer.renderState

				// The render state is published before it is read below.
				textRenderState.publish()

				// Here the quad covers the whole region and the text is placed by the canvas
				// matrix.
				glLayerRect.setShape(spriteRegion, null, spriteRegion)
				glLayerRect.setBackgroundShape(spriteRegion, null, fitRect)

				// Both arrays start as the same four corners and are overwritten by getEdges
				// below.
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


				val textMapTransform = workChunk.add(TransformMatrix.obtain())
				val fixedTextureBounds = workChunk.add(textRenderState.paddedBounds)
				// Moves the padded bounds to the origin, matching drawSticker's translate(-left,
				// -top), so corners map in texture space.
				fixedTextureBounds.offset(-fixedTextureBounds.left, -fixedTextureBounds.top)
				fixedTextureBounds.getEdges(cropCoords)
				bounds.getEdges(sourceCoords)

				// Maps the four corners of the texture-space rect onto the sprite-space bounds,
				// then applies the sprite and image transform, then shifts to the region's origin,
				// giving one matrix from drawSticker coordinates to region pixels.
				textMapTransform.setPolyToPoly(cropCoords, 0, sourceCoords, 0, 4)
				textMapTransform.postConcat(textTransform)
				textMapTransform.postTranslate(-spriteRegion.left, -spriteRegion.top)

				// The redraw is skipped only when both sides are at most 1 pixel; the texture then
				// keeps its previous content.
				if (spriteRegion.width > 1f || spriteRegion.height > 1f) {
					glTexture.apply {
						changeSize(spriteRegion.width.roundToInt(), spriteRegion.height.roundToInt())
						lockCanvas()?.run {
							try {
								drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
								setMatrix(textMapTransform)
								drawSticker(this, settings.layerConfig, textRenderState)
							} finally {
								unlockCanvas()
							}
						} ?: run {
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

			// An empty texture resets hasFitRect, so preview draws wait for the next successful
			// texture draw.
			if (!glTexture.hasContent()) {
				hasFitRect = false
			} else {
				glProgramSticker.useProgram()

				glLayerRect.apply {
					val program = glProgramSticker
					enable(program)

					// A value of -1 means the uniform has not been looked up; each location is
					// fetched once and cached on the program.
					if (program.imageHandle == -1) {
						program.imageHandle = program.getUniformLocation("u_image")
					}
					glTexture.bindTexture(program.imageHandle, GLES20.GL_TEXTURE0)

					program.setColorMatrix(settings.getColorMatrix())

					if (program.outsideLineColorHandle == -1) {
						program.outsideLineColorHandle = program.getUniformLocation("u_outsideLineColor")
					}
					GLES20.glUniform4fv(program.outsideLineColorHandle, 1, OUTSIDE_LINE_COLOR, 0)

					if (program.outsideLineAspectHandle == -1) {
						program.outsideLineAspectHandle = program.getUniformLocation("u_outsideLineAspect")
					}
					GLES20.glUniform1f(program.outsideLineAspectHandle, regionAspect)

					if (program.outsideRangeRectHandle == -1) {
						program.outsideRangeRectHandle = program.getUniformLocation("u_outsideRangeRect")
					}
					GLES20.glUniform4f(program.outsideRangeRectHandle, relativePosX, relativePosY, scaleX, scaleY)

					// Draw the layer quad
					GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

					// Undoes the enable call above after the quad is drawn.
					disable()
				}
			}
		}

		workChunk.recycle()
	}

	/**
	 * Example: two config events while a render runs; the first sets needsRender, the second sees
	 * it with invalidate false, sets pendingUpdate and returns; cacheTask later calls
	 * updateText(true), which passes the gate.
	 */
	fun updateText(invalidate: Boolean) {
		if (!isInitialized) return

		if (needsRender && !invalidate) {
			pendingUpdate = true
			return
		}
		needsRender = true

		// Zeroing this makes updateCache treat the size as unset, so each updateText that gets
		// past the gate requests a texture render.
		previewSize[0] = 0
		previewSize[1] = 0

		// Update text height if something has changed
		val paint = textRenderer.paint
		// A changed typeface or text redoes the line split with the new values before fitting.
		val isUpdateRequired = paint.typeface != settings.layerConfig.typeface
		val textWasChanged = textRenderer.text != settings.layerConfig.text

		paint.textAlign = settings.layerConfig.align

		// Fit text on screen again
		if (isUpdateRequired || textWasChanged) {
			paint.typeface = settings.layerConfig.typeface
			textRenderer.metrics = null
			textRenderer.splitNewlines(enableAutoWidth)
			textRenderer.text = settings.layerConfig.text
			textRenderer.splitNewlines(enableAutoWidth)
			if (enableAutoWidth) {
				fitStickerToWidth()
			} else {
				fitStickerToHeight()
			}
		} else {
			// A negative stickerWidth counts as no width set yet, so the width is fitted;
			// otherwise the stored width is kept and lines rewrap to it.
			if (settings.stickerWidth < 0.0) {
				fitStickerToWidth()
			} else {
				fitStickerToHeight()
			}
		}

		// Push the laid out text to the render state
		textRenderer.pushToRenderState()

		// Passes invalidate through, which chooses between a synchronous and an enqueued render.
		updateCache(invalidate)

		// Do render
		q()
	}

	/**
	 * Acts only while w() returns true. Touch-down records the start state and picks a mode from
	 * the grabbed handle; later moves either resize the width or apply the gesture's translate,
	 * scale and rotate.
	 */
	override fun handleTouch(touchEvent: TouchEvent) {
		val workChunk = (PooledChunk.POOL.obtain() as PooledChunk)
		if (w()) {
			syncSpriteTransform()

			spriteRect.setTransformationInt(transform, imageSize.width, imageSize.height)
			stickerRect.setTransformationInt(transform, imageSize.width, imageSize.height)
			tempRect.setTransformationInt(transform, imageSize.width, imageSize.height)
			val imageBounds = workChunk.add(getBoundingRect(true))
			val fitRect = showState.computeFitRect(MultiRect.obtainIn(workChunk), transform)
			if (touchEvent.isDown) {
				spriteRect.setPositionWithRadiusScaled(
					settings.getSpriteX(),
					settings.getSpriteY(),
					settings.getStickerRotation(),
					settings.stickerWidth,
					settings.stickerTextSize
				)

				// Handles are tested at the previous pointer position.
				val touches = touchEvent.previous.position
				val handle = transformHelper.findTouchable(touches)
				// Line handle: tempRect is anchored at the handle's mapped position, keeping the
				// rotation.
				if (handle != null && handle.zOrder == LineHandlePair.lineDepth) {
					usesPath = true
					isCurve = true
					val tmpVec = TransformedVector.POOL.obtain()
					tmpVec.setTransformationInt(transformHelper.transformation, 1, 1)

					// Compute current giving anchor point
					val p1 = handle.run {
						if (positionDirty) {
							positionDirty = false
							mappedPosition[0] = position[0]
							mappedPosition[1] = position[1]
							matrix?.mapPoints(mappedPosition)
						}
						mappedPosition[0]
					}
					val p2 = handle.run {
						if (positionDirty) {
							positionDirty = false
							mappedPosition[0] = position[0]
							mappedPosition[1] = position[1]
							matrix?.mapPoints(mappedPosition)
						}
						mappedPosition[1]
					}

					TransformedVector.setPositionKeepingRotation(tmpVec, p1, p2)
					tempRect.setDestinationPosition(tmpVec.destinationX, tmpVec.destinationY)

					tmpVec.recycle()

					val width = settings.stickerWidth
					// Width of the anchor rect, from the stored relative width scaled by
					// minContextSize.
					tempRect.setSourceWidth((tempRect.minContextSize * width).toFloat())
				} else if (handle is CornerEdgeHandle) {
					usesPath = false
					isCurve = true
				} else {
					usesPath = false
					isCurve = false

				}

				if (isCurve) {
					savedX = spriteRect.destinationX
					savedY = spriteRect.destinationY
					touchEvent.previous.setPosition(savedX, savedY)
				}
				val gestureTransformation = workChunk.add(touchEvent.previous.transform)
				val angle = gestureTransformation.distance
				// Starts the gesture from snapped position and rotation values, then clears the
				// guide state.
				TransformedVector.setBoundsWithDefaults(
					spriteRect,
					layerPainter.snapXSilently(spriteRect.destinationX, fitRect, imageBounds),
					layerPainter.snapYSilently(spriteRect.destinationY, fitRect, imageBounds),
					layerPainter.snapRotationValue(spriteRect.getDestinationRotation(), angle),
					4
				)
				layerPainter.reset()
			} else if (touchEvent.isRelease()) {
				layerPainter.reset()
			} else {
				if (isCurve) {
					touchEvent.previous.setPosition(savedX, savedY)
				}

				if (usesPath) {
					val gestureTransformation = touchEvent.previous.transform
					// Path mode: the radius becomes twice the pointer's distance from the anchor
					// plus the anchor radius. Example: anchor (100,100) and pointer (130,140) are
					// 50 apart, giving 100 plus the radius. The result is never below one scaled
					// line height.
					val radius = tempRect.destinationRadius
					val minSize = hypot(gestureTransformation.x2 - tempRect.destinationX, gestureTransformation.y2 - tempRect.destinationY) * 2.0f + radius
					val metrics = textRenderer.paint.fontMetrics
					val lineHeight = metrics.bottom - metrics.top
					stickerRect.destinationRadius = max(minSize, spriteRect.getSourceHeight() * lineHeight / 1000.0f)
					// Stores the new width and rewraps the text to it.
					settings.stickerWidth = stickerRect.sourceRatio
					gestureTransformation.recycle()
					fitStickerToHeight()
				} else {
					// Transform mode starts from the rect at gesture start, so each move applies
					// the total gesture and not a delta.
					stickerRect.setBoundsWithRadius(
						spriteRect.destinationX,
						spriteRect.destinationY,
						spriteRect.getDestinationWidth(),
						spriteRect.getDestinationHeight(),
						spriteRect.getDestinationRotation()
					)
					// Transform sticker with gesture
					val gestureTransformation = workChunk.add(touchEvent.previous.transform)
					stickerRect.translate(gestureTransformation.translateX, gestureTransformation.translateY)
					stickerRect.setDestinationWidth(stickerRect.getDestinationWidth() * gestureTransformation.scale)
					stickerRect.setDestinationHeight(stickerRect.getDestinationHeight() * gestureTransformation.scale)
					// Rotation snapping is forced for multi-touch or a handle drag.
					stickerRect.setDestinationRotation(layerPainter.snapRotation(
						stickerRect.getDestinationRotation() + gestureTransformation.rotation,
						gestureTransformation.distance,
						touchEvent.pointerCount > 1 || isCurve
					))

					stickerRect.setDestinationPosition(
						layerPainter.snapX(stickerRect.destinationX, fitRect, imageBounds),
						layerPainter.snapY(stickerRect.destinationY, fitRect, imageBounds)
					)
					// Snapped, then clamped. Example: a center x of 1200 with fit rect right edge
					// 1000 becomes 1000, so the center stays inside the image.
					stickerRect.setDestinationPosition(
						MathUtils.clamp(stickerRect.destinationX, fitRect.left, fitRect.right),
						MathUtils.clamp(stickerRect.destinationY, fitRect.top, fitRect.bottom)
					)

					// Stored relative, as in computeBounds.
					settings.setPosition(
						stickerRect.normalizedSourceX,
						stickerRect.normalizedSourceY,
						stickerRect.getSourceRotation(),
						stickerRect.getSourceHeight() / stickerRect.minContextSize,
						stickerRect.getSourceWidth() / stickerRect.minContextSize
					)
				}
			}

			q()
		}
		workChunk.recycle()
	}

	override fun isEditable(): Boolean {
		return false
	}

	override fun p(editorShowState: EditorShowState) {
		super.p(editorShowState)
	}

	override fun onAttachedToUI(host: StateHandler) {
		super.onAttachedToUI(host)
		settings.addCallback(this)
	}


	override fun onDetachedFromUI(host: StateHandler) {
		super.onDetachedFromUI(host)
		settings.removeCallback(this)
	}

	/**
	 * invalidate true skips the needsRender gate and renders at once on the calling thread.
	 */
	override fun r() {
		updateText(true)
	}

	/**
	 * Clears the render flags so the next update redraws, then calls q().
	 */
	override fun t() {
		needsRender = false
		previewSize[0] = 0
		previewSize[1] = 0
		q()
	}

	/**
	 * Synchronized on the layer, so two callers never use backgroundPaint and the render state's
	 * paint at the same time. Moves the padded bounds to the origin, fills them with the
	 * background color, then draws the text in the config color.
	 */
	@Synchronized
	fun drawSticker(canvas: Canvas, config: TextStickerConfig, renderState: TextRenderState) {
		val textPaint = renderState.renderedPaint
		backgroundPaint.color = config.backgroundColor
		val bounds = renderState.paddedBounds
		canvas.save()
		try {
			canvas.translate(-bounds.left, -bounds.top)
			canvas.drawRect(bounds, backgroundPaint)
			bounds.recycle()
			textPaint.color = config.color
			renderState.draw(canvas, false)
		} finally {
			canvas.restore()
		}
	}

	/**
	 * The early return happens whenever the layer is headless (an export in the background);
	 * needsRender is cleared so a later updateText is not deferred forever.
	 */
	fun updateCache(invalidate: Boolean) {
		if (o()) {
			needsRender = false
			return
		}

		// Scaled text bounds in pixels, used only to choose the texture size.
		val bounds = getTextBounds(transform)

		// Compute sticker base size
		val width = bounds.width.roundToInt()
		val height = bounds.height.roundToInt()

		// Check if we should perform a full redraw or not
		if (!o()) {
			// Keep each texture side between 128 and 2048 pixels
			val targetWidth = width.coerceIn(128, 2048)
			val targetHeight = height.coerceIn(128, 2048)

			// Check if something has changed
			val sizeInitialized = previewSize[0] != 0 && previewSize[1] != 0
			// Redraws only when the size is unset or an unclamped side differs from the stored
			// clamped size by more than 128. Example: stored 500 and new 600 differ by 100, no
			// redraw; 700 differs by 200 and triggers one.
			val sizeChangedWidth = 128 < abs(width - previewSize[0])
			val sizeChangedHeight = 128 < abs(height - previewSize[1])
			if (!sizeInitialized || sizeChangedWidth || sizeChangedHeight) {
				previewSize[0] = targetWidth
				previewSize[1] = targetHeight

				val targetCache = this.targetSize

				// Apply target width and height
				targetCache[0] = targetWidth
				targetCache[1] = targetHeight

				// Run request
				if (invalidate) {
					// invalidate runs the redraw at once on this thread; otherwise it is enqueued
					// as a grouped task.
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

	/**
	 * Layout units equal source pixels times 1000 divided by text height. Example: a text height
	 * of 50 gives a ratio of 0.05, so a 1000-pixel fit width allows 20000 units; the layout width
	 * is the smaller of that and the measured width, and it is stored as a relative width.
	 */
	fun fitStickerToWidth() {
		// Fit text into the image width
		val transform = prepareTransform(this.transform)
		stickerRect.setTransformationInt(this.transform, imageSize.width, imageSize.height)
		val fitRect = showState.getImageFitRect()

		val txtSizeRatio = transform.getSourceHeight() / 1000.0f
		val maxWidth = (fitRect.width / txtSizeRatio).roundToInt()
		textRenderer.width = min(textRenderer.measureWidth(), maxWidth)

		stickerRect.setSourceWidth(textRenderer.width * txtSizeRatio)
		fitRect.recycle()

		// Store the resulting width relative to the image
		settings.stickerWidth = stickerRect.sourceRatio

		transform.recycle()
	}

	/**
	 * The inverse of fitStickerToWidth. Example: source width 400 and height 50 give a layout
	 * width of 8000 units; lines then rewrap to that width.
	 */
	fun fitStickerToHeight() {
		// Derive the layout width from the sticker size
		val transform = prepareTransform(transform)

		textRenderer.width = ((transform.getSourceWidth() * 1000.0f) / transform.getSourceHeight()).roundToInt()
		textRenderer.wrapLines()

		transform.recycle()
	}

	/**
	 * Copies position and rotation from the settings, and size from the current text bounds, into
	 * the handle helper.
	 */
	fun syncSpriteTransform() {

		getTextBounds(transform)
		val stickerRect = TransformedVector.POOL.obtain()
		stickerRect.setTransformationInt(transform, imageSize.width, imageSize.height)
		stickerRect.setPositionWithRadiusScaled(
			settings.getSpriteX(),
			settings.getSpriteY(),
			settings.getStickerRotation(),
			settings.stickerWidth,
			settings.stickerTextSize
		)

		val bBox = MultiRect.obtain()

		transformHelper.setTransform(transform)

		val x = stickerRect.sourceX
		val y = stickerRect.sourceY

		transformHelper.setPositionX(x)
		transformHelper.setPositionY(y)

		transformHelper.rotation = stickerRect.getSourceRotation()

		bBox.recycle()

		val bounds = getTextBounds(transform)

		transformHelper.setSize(
			bounds.width(),
			bounds.height()
		)
		bounds.recycle()
		stickerRect.recycle()
	}

	/**
	 * On the main thread the live layout is measured; on other threads the snapshot from the last
	 * pushToRenderState is copied. The caller must recycle the returned rect.
	 */
	private fun obtainTextRect(): MultiRect {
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

	/**
	 * Centers the text rect on zero, assuming it starts at 0,0, then adds a fifth of the line
	 * height as margin and scales by source height divided by 1000. Example: a height of 50 scales
	 * 1000 layout units to 50 pixels.
	 */
	private fun getTextBounds(imageMatrix: TransformMatrix): MultiRect {
		val transform = prepareTransform(imageMatrix)
		val spritePixelSize = transform.getSourceHeight() / 1000.0f

		val textRect = obtainTextRect().apply {
			offset(-right / 2f, -bottom / 2f)
			// Add text sprite margin
			val metrics = textRenderer.paint.fontMetrics
			addMargin((metrics.bottom - metrics.top) / 5)
			scaleSize(spritePixelSize)
		}
		transform.recycle()
		return textRect
	}

	/**
	 * Translates to the sprite's source center, mirrors around it when flipped, then rotates; the
	 * caller recycles it.
	 */
	private fun getImageTransform(): TransformMatrix {
		val transform = prepareTransform(null)
		val imgTransform = TransformMatrix.obtain()
		imgTransform.postTranslate(transform.sourceX, transform.sourceY)
		if (settings.isHorizontalFlipped()) {
			imgTransform.postScale(-1f, 1f, transform.sourceX, transform.sourceY)
		}
		imgTransform.postRotate(transform.getSourceRotation(), transform.sourceX, transform.sourceY)
		transform.recycle()
		return imgTransform
	}

	/**
	 * Like getTextBounds but in destination coordinates, centered again after the margin. With
	 * transformed set, mapping the rotated rect yields its axis-aligned enclosing box.
	 */
	private fun getBoundingRect(transformed: Boolean): MultiRect {
		val transform = prepareTransform(transform)

		val textRect = obtainTextRect()
		val spritePixelSize = transform.getDestinationHeight() / 1000.0f
		textRect.offset(-textRect.right / 2f, -textRect.bottom / 2f)
		// Add text sprite margin
		val metrics = textRenderer.paint.fontMetrics
		textRect.addMargin((metrics.bottom - metrics.top) / 5)
		textRect.scaleSize(spritePixelSize)
		textRect.offset(-textRect.centerX(), -textRect.centerY())

		val imgTransform = TransformMatrix.obtain()
		imgTransform.postTranslate(transform.destinationX, transform.destinationY)
		if (settings.isHorizontalFlipped()) {
			imgTransform.postScale(-1f, 1f, transform.destinationX, transform.destinationY)
		}

		if (transformed) {
			imgTransform.postRotate(transform.getDestinationRotation(), transform.destinationX, transform.destinationY)
		}

		imgTransform.mapRect(textRect)
		imgTransform.recycle()
		transform.recycle()
		return textRect
	}

	/**
	 * Pooled vector loaded with the sprite's stored position, rotation and sizes; the caller must
	 * recycle it.
	 */
	private fun prepareTransform(imageMatrix: TransformMatrix?): TransformedVector {
		val t = TransformedVector.POOL.obtain()
		t.setTransformationInt(imageMatrix, imageSize.width, imageSize.height)
		val s = settings
		val defPosX = s.getSpriteX()
		val defPosY = s.getSpriteY()
		val defWidth = s.stickerWidth
		val defHeight = s.stickerTextSize
		val defRot = s.getStickerRotation()
		t.setPositionWithRadiusScaled(defPosX, defPosY, defRot, defWidth, defHeight)
		return t
	}
}

/** Chains a pooled value to the chunk, so the chunk's recycle recycles it too. */
private fun <T : Recyclable> PooledChunk.add(value: T): T {
	chainTail.setAlsoRecyclable(value)
	// The value becomes the new tail, so the next add chains after it and one recycle walks the
	// whole chain.
	chainTail = value
	return value
}
