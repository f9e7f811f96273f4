/*
 * Applies a focus blur to the source image on the GPU, or passes the source through untouched when
 * the focus mode is NO_FOCUS. For a blurring mode, doOperation first fills
 * sourceVirtualMipMapTexture: level i holds the requested tile downsampled by 2^i with a border on
 * every side, and each level fetches the source again at that scale. It then works out the focus
 * geometry and blur intensity and hands control to one of four mode paths. Each path configures
 * one blur program, renders preStepVirtualMipMapTexture from the source pyramid, and then renders
 * frameBufferTexture from that pre-step pyramid, which is what the method returns. The two render
 * methods and the linear and radial branches share the programs, both pyramids, imageRect and the
 * positions array, so the source pyramid and imageRect must be filled in the same call before any
 * of them runs.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.opengl.GLES20
import ly.img.android.opengl.canvas.GlCanvasUtils
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.opengl.textures.MultiTextureBinder as GlVirtualMipMapTexture
import ly.img.android.opengl.textures.StepInfo
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.FocusSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import app.gl.effects.BlurShader as GlProgramGaussianBlur
import app.gl.effects.LinearBlurShader as GlProgramLinearBlur
import app.gl.effects.TiltShiftBlurShader as GlProgramMirroredBlur
import app.gl.effects.GradientBlurEffect as GlProgramRadialBlur
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.utils.TransformedVector
import mathutils.MathConstants
import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * The programs and textures below are members, so they persist between calls; every blurring call
 * overwrites their sizes, level tables, uniforms and contents before reading them.
 */
class RoxFocusOperation : RoxGlOperation() {
    /**
     * Returned to RoxGlOperation as this operation's memory factor; during a blurring call, two
     * level pyramids and one output texture the size of the source tile exist at once.
     */
    override fun getEstimatedMemoryConsumptionFactor(): Float = 2f

    /**
     * Each of the four blur programs is created on first access through LazyResettable bound to
     * this operation; a call only touches the program of the current mode, so a mode that is never
     * used never builds its program.
     */
    private val radialBlurProgram: GlProgramRadialBlur by LazyResettable(this) { GlProgramRadialBlur() }
    private val linearBlurProgram: GlProgramLinearBlur by LazyResettable(this) { GlProgramLinearBlur() }
    private val mirroredBlurProgram: GlProgramMirroredBlur by LazyResettable(this) { GlProgramMirroredBlur() }
    private val gaussianBlurProgram: GlProgramGaussianBlur by LazyResettable(this) { GlProgramGaussianBlur() }
    /**
     * Source pyramid, filled at the start of every blurring call in doOperation; it is the input
     * of each mode's first pass via bindTextureAndLod, and its level count is also passed to
     * useProgram.
     */
    private val sourceVirtualMipMapTexture: GlVirtualMipMapTexture by LazyResettable(this) { GlVirtualMipMapTexture() }
    /**
     * Second pyramid with the same level layout as the source pyramid; each mode's first pass
     * writes it and the final pass reads it, so within a call it is always rebuilt after the
     * source pyramid.
     */
    private val preStepVirtualMipMapTexture: GlVirtualMipMapTexture by LazyResettable(this) { GlVirtualMipMapTexture() }
    /**
     * Output of every blurring mode; it starts as a 1x1 texture with linear filtering and edge
     * clamping and is resized to the source tile size in each call before any mode draws into it.
     */
    private val frameBufferTexture: GlFrameBufferTexture by LazyResettable(this) {
        GlFrameBufferTexture(1, 1).apply {
            allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
    }

    /**
     * Returns the requested source unchanged for NO_FOCUS; otherwise builds the source pyramid,
     * resolves focus geometry and intensity, runs the mode's two passes and returns
     * frameBufferTexture. For blurring modes the DependencyModel must be a Request, because it is
     * cast to one below and the cast throws ClassCastException otherwise.
     */
    override fun doOperation(requested: DependencyModel): GlTexture? {
        val focusMode = focusSettings.focusMode
        // NO_FOCUS does no GL work in this operation; the request copy is recycled right after the
        // source is fetched, and the fetched texture itself is returned as the result.
        if (focusMode == FocusSettings.MODE.NO_FOCUS) {
            // Request the sourceTexture
            val request = Request.obtain(requested)
            val sourceTexture = requestSourceAsTexture(request)
            request.recycle()
            return sourceTexture

        }
        // This single pooled request is reused for every level built below: each level overwrites
        // its region and scaleFactor before asking for the source, and the request is recycled
        // only after the last level.
        val request = Request.obtain(requested)

        // RECALCULATE THE SOURCE TEXTURE
        //--------------------------------------------------------------------------------------
        // Find the best suited level of detail for the source texture.
        val imageRect = this.imageRect
        imageRect.set(editorShowState.imageRect)
        // imageRect holds the values copied from editorShowState for the current call.
        val minSize = min(imageRect.width, imageRect.height)
        val sourceRequest = requested as Request
        // Used here only to pick bestLod. Worked example: a 2000-pixel short side with scaleFactor
        // 1 and preStepSourceSample 1 gives 2000 / 1 / 20 / 5 = 20; a larger scaleFactor or sample
        // shrinks the value and so the level.
        val backgroundBlurIntensity = minSize / (sourceRequest.scaleFactor * sourceRequest.preStepSourceSample) / THUMB_SIZE / 5.0f

        // Base-2 logarithm rounded up: log2(20) ≈ 4.32 gives bestLod 5. This value becomes
        // unitOffset and also sets the border growth factor 1 shl bestLod used in the level-count
        // and overflow rules below.
        var bestLod = ceil((Math.log(backgroundBlurIntensity.toDouble()) / MathConstants.LOG_TWO).toFloat()).toInt()

        // Scale is set to 1 before the level setup and replaced with the region-to-tile ratio
        // further down, once the level count and source size are fixed.
        sourceVirtualMipMapTexture.scaleX = 1f
        sourceVirtualMipMapTexture.scaleY = 1f
        sourceVirtualMipMapTexture.apply {
            val width = sourceRequest.tileWidth
            val height = sourceRequest.tileHeight
            val onlyPreview = sourceRequest.isPreviewMode

            // Preview pins the level to 1 and, through pixelIncrease below, the border to 0, so a
            // preview always builds borderless levels whatever the image size.
            if (onlyPreview) {
                bestLod = 1
            }
            // Border in pixels added on each side of every level; maxUnits keeps it so the
            // pre-step pyramid built later in each mode uses the same border.
            val pixelIncrease = if (onlyPreview) 0 else 5
            maxUnits = pixelIncrease
            // unitOffset keeps bestLod for the later passes, which copy it into the pre-step
            // pyramid and reuse it for its overflow test.
            unitOffset = bestLod
            // Enough levels so that the largest one fits into half of the maximum texture size
            textureCount = min(
                8,
                ceil(
                    Math.log(
                        max(
                            (max(width, height) + (1 shl bestLod) * pixelIncrease).toDouble() / (GlLimits.maxTextureSize() / 2.0),
                            1.0
                        )
                    ) / MathConstants.LOG_TWO
                ).toInt() + 1
            )
            // The tile size recorded here is what every later pass reads for level sizes and the
            // u_texSize uniform. Level-count example for the formula above: a 4096x3072 tile with
            // bestLod 5, border 5 and a maximum texture size of 4096 gives (4096 + 32·5) / 2048 ≈
            // 2.08, log2 ≈ 1.06, ceil 2, plus 1 = 3 levels; any ratio up to 1 gives one level, and
            // 8 is the cap.
            sourceWidth = width
            sourceHeight = height
            // This is read after textureCount is set, so getTextureCount() already reflects the new
            // level count. Overflow means the desired LOD lies beyond the last real level, and
            // that last level must then stand in for the coarser ones.
            val isOverflow = bestLod > getTextureCount()
            // scaleX and scaleY hold region units per tile pixel; the level loop uses them to turn
            // its pixel margins into region margins.
            scaleX = sourceRequest.region.width() / width
            scaleY = sourceRequest.region.height() / height

            val newMipMapLevels = getTextureCount()
            // textureIds is used as a flat table of four ints per level, holding width, height,
            // border and doubleBorder at indices level·4 to level·4+3; the padding loop after this
            // one extends it to 8 levels.
            val textureMap = textureIds
            for (mipMapLevel in 0 until newMipMapLevels) {
                // Level i is downsampled by 2^i; the integer division below floors, so a
                // 4097-pixel width at level 2 gives 1024 before the border is added.
                val scaleFactor = 1 shl mipMapLevel
                val isLastLevel = isOverflow && mipMapLevel == newMipMapLevels - 1
                // Only an overflowed last level gets a wider border, chosen so its margin in tile
                // pixels equals 2^bestLod·border. Example: bestLod 5, last level 2, border 5 gives
                // 2^(5-2)·5 = 40, and offset = 4·40 = 160 = 32·5.
                val border = if (isLastLevel) {
                    val correctionFactor = 1 shl bestLod - mipMapLevel
                    correctionFactor * pixelIncrease
                } else {
                    pixelIncrease
                }
                val doubleBorder = border * 2
                // max(…, 1) keeps each level at least one pixel wide and high when the tile is
                // smaller than 2^i and the border is 0, as in preview. Example: width 4096 at
                // level 1 with border 5 gives 2048 + 10 = 2058.
                val lodWidth = max(width / scaleFactor + doubleBorder, 1)
                val lodHeight = max(height / scaleFactor + doubleBorder, 1)

                textureMap[mipMapLevel * 4 + 0] = lodWidth
                textureMap[mipMapLevel * 4 + 1] = lodHeight
                textureMap[mipMapLevel * 4 + 2] = border
                textureMap[mipMapLevel * 4 + 3] = doubleBorder

                val stepTex = textures[mipMapLevel]

                // A single-level pyramid uses trilinear mip-map filtering, an overflowed last
                // level uses LINEAR_MIPMAP_NEAREST, and every other level plain linear filtering.
                if (getTextureCount() == 1) {
                    stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_LINEAR)
                } else if (isLastLevel) {
                    stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_NEAREST)
                } else {
                    stepTex.setFilter(GLES20.GL_LINEAR)
                }

                // The size is set before begin so the level's framebuffer is drawn at its bordered
                // size.
                textures[mipMapLevel].setSize(lodWidth, lodHeight)
                try {
                    textures[mipMapLevel].begin(0, true)
                    val stepInfo = StepInfo.pool.obtain()
                    stepInfo.xRes = lodWidth
                    stepInfo.yRes = lodHeight
                    // offset is the border measured in full-resolution tile pixels (border 5 at
                    // level 2 is 4·5 = 20), while the relative offsets give the same border as a
                    // fraction of the level texture, such as 5 / 2058 at level 1.
                    val offset = scaleFactor * border
                    stepInfo.offsetTop = offset
                    stepInfo.offsetLeft = offset
                    stepInfo.offsetRight = offset
                    stepInfo.offsetBottom = offset
                    stepInfo.sourceSample = scaleFactor.toFloat()
                    stepInfo.relativeOffsetLeft =
                        border / stepInfo.xRes.toFloat()
                    stepInfo.relativeOffsetRight =
                        border / stepInfo.xRes.toFloat()
                    stepInfo.relativeOffsetTop =
                        border / stepInfo.yRes.toFloat()
                    stepInfo.relativeOffsetBottom =
                        border / stepInfo.yRes.toFloat()

                    val region = stepInfo.region

                    // The level's region is the request region grown on every side by the border,
                    // converted to region units with scaleX and scaleY, so the fetched source also
                    // covers the pixels shown in the border.
                    region.set(sourceRequest.region)

                    region.addMargin(
                        stepInfo.offsetLeft * scaleX,
                        stepInfo.offsetTop * scaleY,
                        stepInfo.offsetRight * scaleX,
                        stepInfo.offsetBottom * scaleY
                    )
                    request.setRegion(region)
                    // The request asks for the source at this level's sample factor 2^i, so level
                    // 2 gets a source fetched with scaleFactor 4.
                    request.scaleFactor = stepInfo.sourceSample
                    val sourceTexture = requestSourceAsTexture(request)
                    // The fetched source is drawn into the level framebuffer opened by begin
                    // above, through the bind, setTexture and unbind calls on state.
                    state.bind()
                    state.setTexture(sourceTexture)
                    state.unbind()
                    stepInfo.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    textures[mipMapLevel].endFrameBuffer()
                }
            }
            // Fill the remaining levels with the last level.
            for (mipMapLevel in newMipMapLevels until 8) {
                // Padding example: with 3 real levels, entries for levels 3 to 7 copy level 2's
                // width, height, border and doubleBorder, so any table lookup up to level 7 reads
                // the sizes of a real level.
                textureMap[mipMapLevel * 4 + 0] =
                    textureMap[(newMipMapLevels - 1) * 4 + 0]
                textureMap[mipMapLevel * 4 + 1] =
                    textureMap[(newMipMapLevels - 1) * 4 + 1]
                textureMap[mipMapLevel * 4 + 2] =
                    textureMap[(newMipMapLevels - 1) * 4 + 2]
                textureMap[mipMapLevel * 4 + 3] =
                    textureMap[(newMipMapLevels - 1) * 4 + 3]
            }
        }
        request.recycle()
        // --------------------------------------------------------------------------------------


        frameBufferTexture.setSize(sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight)
        // RESOLVE PARAMS AND START BLUR
        //--------------------------------------------------------------------------------------
        this.imageRect.set(editorShowState.imageRect)

        // The pooled vector runs the focus settings through the image transformation at the
        // current image width and height; the mode branches read its source values, and it is
        // recycled only at the end of doOperation.
        val transformedVector: TransformedVector = TransformedVector.POOL.obtain()
        val transformObj = transformSettings.obtainImageTransformation()
        transformedVector.setTransformation(transformObj, imageRect.width().toDouble(), imageRect.height().toDouble())
        transformObj.recycle()

        val focusX = focusSettings.focusX
        val focusY = focusSettings.focusY
        val focusRadiusMin = focusSettings.focusInnerRadius
        val focusRadiusMax = focusSettings.focusOuterRadius

        // Position, angle and both radii are set together; the branches then read sourceX,
        // sourceY, getSourceRotation, getSourceWidth and getSourceHeight from the vector.
        transformedVector.setPositionWithRadiusScaled(
            focusX, focusY, focusSettings.focusAngle,
            focusRadiusMin, focusRadiusMax
        )

        // Blur intensity grows with image size: intensity 0.5 on a 1000x800 image gives 0.5 · 800
        // / 20 + 1 = 21, and intensity 0 still gives 1.
        val imageSizeFactor = min(imageRect.width(), imageRect.height()) / THUMB_SIZE
        val blurIntensity = focusSettings.intensity * imageSizeFactor + 1

        // Each branch leaves its final result in frameBufferTexture; the when lists every mode, so
        // there is no silent fallthrough to the return.
        when (focusMode) {
            FocusSettings.MODE.NO_FOCUS -> {
                // we already handled NO_FOCUS so this case should never happen
                throw IllegalStateException()
            }
            // Gaussian mode needs no focus geometry, only the request region and the blur
            // intensity.
            FocusSettings.MODE.GAUSSIAN -> {
                renderGaussianBlur(sourceRequest.region, blurIntensity)
            }
            FocusSettings.MODE.LINEAR -> {
                // linear blur
                val currentRect: MultiRect = sourceRequest.region

                // The linear line runs from the focus point to a point w above it, where w is the
                // transformed height minus width. Example: focus (500, 400) with w 100 gives the
                // end (500, 300) before rotation; w 0 makes both points equal.
                val focusRadiusPosX = transformedVector.sourceX
                val focusRadiusPosY = transformedVector.sourceY
                val focusRadiusPosAngle = transformedVector.getSourceRotation()
                val w = transformedVector.getSourceHeight() - transformedVector.getSourceWidth()

                positions[0] = focusRadiusPosX
                positions[1] = focusRadiusPosY
                positions[2] = focusRadiusPosX
                positions[3] = focusRadiusPosY - w
                // Rotate
                val rotation = TransformMatrix.obtain()
                // Both points are rotated about the focus point by the focus angle, so the start
                // point stays where it is and only the end point moves.
                rotation.setRotate(focusRadiusPosAngle, focusRadiusPosX, focusRadiusPosY)
                rotation.mapPoints(positions)
                rotation.recycle()

                val program: GlProgramLinearBlur = linearBlurProgram
                // useProgram receives the current source level count, so the pyramid has to be
                // complete before this call, as it is in doOperation.
                GlCanvasUtils.useProgram(
                    program, false,
                    GlVirtualMipMapTexture.VirtualTextureType.TEXTURE_CHOICE,
                    sourceVirtualMipMapTexture.getTextureCount(), 1
                )
                program.use()
                // The region is set up from the request region, imageRect and the tile size, all
                // taken from this call's state.
                program.setupRegion(
                    currentRect, imageRect,
                    sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight
                )


                val sourceInputWidth = sourceVirtualMipMapTexture.sourceWidth.toFloat()
                val sourceInputHeight = sourceVirtualMipMapTexture.sourceHeight.toFloat()

                with(program) {
                    run {
                   // Uniform locations are cached in the program's own fields, with -1 meaning not
                   // yet looked up. For the linear program u_texSize uses unusedLocation2,
                   // u_blurRadius positionLocation, u_startPosition offsetLocation and
                   // u_endPosition texCoordLocation; each field must keep pairing with the same
                   // uniform name, or a cached location would send a later value to another
                   // uniform.
                   val u_texSize = unusedLocation2
                    val loc = if (u_texSize == -1) getUniformLocation("u_texSize")
                        .also { unusedLocation2 = it } else u_texSize

                    GLES20.glUniform2f(loc, sourceInputWidth, sourceInputHeight)

                    // The blur intensity goes through scaleRadius before upload, and both line
                    // ends go through toShaderPoint.
                    val u_blurRadius = scaleRadius(blurIntensity)
                    val loc2 = if (positionLocation == -1) getUniformLocation("u_blurRadius")
                        .also { positionLocation = it } else positionLocation


                    GLES20.glUniform1f(loc2, u_blurRadius)

                    val pointFa = toShaderPoint(positions[0], positions[1])

                    val loc3 = if (offsetLocation == -1) getUniformLocation("u_startPosition")
                        .also { offsetLocation = it } else offsetLocation
                    GLES20.glUniform2fv(loc3, 1, pointFa, 0)

                    val pointFb = toShaderPoint(positions[2], positions[3])

                    val loc4 = if (texCoordLocation == -1) getUniformLocation("u_endPosition")
                        .also { texCoordLocation = it } else texCoordLocation

                    GLES20.glUniform2fv(loc4, 1, pointFb, 0)}
                }

                // The pre-step pyramid takes the source pyramid's border and unitOffset and,
                // below, the same tile size and level-count formula, so both pyramids end up with
                // the same level count, sizes and borders.
                val preStepVirtual = preStepVirtualMipMapTexture
                preStepVirtual.maxUnits = sourceVirtualMipMapTexture.maxUnits
                // Like the other modes, linear blur copies the source's unitOffset, so border and
                // overflow are computed from that value.
                preStepVirtual.unitOffset = sourceVirtualMipMapTexture.unitOffset
                preStepVirtual.textureCount = min(
                    8,
                    ceil(
                        Math.log(
                            max(
                                (max(sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight) +
                                    (1 shl preStepVirtual.unitOffset) * preStepVirtual.maxUnits).toDouble() / (GlLimits.maxTextureSize() / 2.0),
                                1.0
                            )
                        ) / MathConstants.LOG_TWO
                    ).toInt() + 1
                )
                preStepVirtual.sourceWidth = sourceVirtualMipMapTexture.sourceWidth
                preStepVirtual.sourceHeight = sourceVirtualMipMapTexture.sourceHeight
                // isOverflow and the border rule repeat the source pyramid's, so each pre-step
                // level has the same size as the source level of the same index.
                val isOverflow = preStepVirtual.unitOffset > preStepVirtual.getTextureCount()
                val newMipMapLevels = preStepVirtual.getTextureCount()
                val textureMap = preStepVirtual.textureIds
                for (mipMapLevel in 0 until newMipMapLevels) {
                    val scaleFactor = 1 shl mipMapLevel
                    val isLastLevel = isOverflow && mipMapLevel == newMipMapLevels - 1
                    val border = if (isLastLevel) {
                        val correctionFactor = 1 shl preStepVirtual.unitOffset - mipMapLevel
                        correctionFactor * preStepVirtual.maxUnits
                    } else {
                        preStepVirtual.maxUnits
                    }
                    val doubleBorder = border * 2
                    val textureWidth = max(
                        sourceVirtualMipMapTexture.sourceWidth / scaleFactor + doubleBorder,
                        1
                    )
                    val textureHeight = max(
                        sourceVirtualMipMapTexture.sourceHeight / scaleFactor + doubleBorder,
                        1
                    )

                    textureMap[mipMapLevel * 4 + 0] = textureWidth
                    textureMap[mipMapLevel * 4 + 1] = textureHeight
                    textureMap[mipMapLevel * 4 + 2] = border
                    textureMap[mipMapLevel * 4 + 3] = doubleBorder

                    val stepTex = preStepVirtual.textures[mipMapLevel]
                    if (preStepVirtual.getTextureCount() == 1) {
                        stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_LINEAR)
                    } else if (isLastLevel) {
                        stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_NEAREST)
                    } else {
                        stepTex.setFilter(GLES20.GL_LINEAR)
                    }

                    stepTex.setSize(textureWidth, textureHeight)

                    try {
                        // A pre-step level is drawn by the blur program itself from the whole
                        // source pyramid; the source is not requested again here.
                        stepTex.begin(0, true)

                        val stepInfo = StepInfo.pool.obtain()

                        stepInfo.xRes = textureWidth
                        stepInfo.yRes = textureHeight
                        val offset = scaleFactor * border
                        stepInfo.offsetTop = offset
                        stepInfo.offsetLeft = offset
                        stepInfo.offsetRight = offset
                        stepInfo.offsetBottom = offset
                        stepInfo.sourceSample = scaleFactor.toFloat()
                        stepInfo.relativeOffsetLeft =
                            border / stepInfo.xRes.toFloat()
                        stepInfo.relativeOffsetRight =
                            border / stepInfo.xRes.toFloat()
                        stepInfo.relativeOffsetTop =
                            border / stepInfo.yRes.toFloat()
                        stepInfo.relativeOffsetBottom =
                            border / stepInfo.yRes.toFloat()

                        // First pass: offset carries this level's border fractions, and u_delta is
                        // (0.5, 0.5); offset and u_delta locations are cached in
                        // stepOffsetLocation and stepDeltaLocation for this program.
                        with(program) {
                            val u_offset = stepOffsetLocation
                            val loc1 = if (u_offset == -1) getUniformLocation("offset")
                                .also { stepOffsetLocation = it } else u_offset
                            GLES20.glUniform4f(
                                loc1,
                                stepInfo.relativeOffsetLeft,
                                stepInfo.relativeOffsetTop,
                                stepInfo.relativeOffsetRight,
                                stepInfo.relativeOffsetBottom
                            )
                            val u_delta = stepDeltaLocation
                            val loc2 = if (u_delta == -1) getUniformLocation("u_delta")
                                .also { stepDeltaLocation = it } else u_delta
                            GLES20.glUniform2f(
                                loc2,
                                0.5f,
                                0.5f
                            )

                            // The source pyramid is bound with its level data before end() draws
                            // the level.
                            bindTextureAndLod(sourceVirtualMipMapTexture)
                            end()
                        }
                        stepInfo.recycle()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        stepTex.endFrameBuffer()

                    }
                }
                // Fill the remaining levels with the last level
                for (mipMapLevel in newMipMapLevels until 8) {
                    // Same padding as for the source pyramid, so lookups past the last real
                    // pre-step level read that level's entries.
                    textureMap[mipMapLevel * 4 + 0] =
                        textureMap[(newMipMapLevels - 1) * 4 + 0]
                    textureMap[mipMapLevel * 4 + 1] =
                        textureMap[(newMipMapLevels - 1) * 4 + 1]
                    textureMap[mipMapLevel * 4 + 2] =
                        textureMap[(newMipMapLevels - 1) * 4 + 2]
                    textureMap[mipMapLevel * 4 + 3] =
                        textureMap[(newMipMapLevels - 1) * 4 + 3]
                }

                // Final pass: drawn into frameBufferTexture with zero offset, because the output
                // is sized to the tile with no border, and u_delta (-0.5, 0.5), reading the
                // pre-step pyramid instead of the source.
                val tex = frameBufferTexture
                try {
                    tex.begin(0, true)
                    with(program) {
                        val u_offset = stepOffsetLocation
                        val loc1 = if (u_offset == -1) getUniformLocation("offset")
                            .also { stepOffsetLocation = it } else u_offset
                        GLES20.glUniform4f(
                            loc1, 0f, 0f, 0f, 0f
                        )
                        val u_delta = stepDeltaLocation
                        val loc2 = if (u_delta == -1) getUniformLocation("u_delta")
                            .also { stepDeltaLocation = it } else u_delta
                        GLES20.glUniform2f(
                            loc2,
                            -0.5f,
                            0.5f
                        )
                        bindTextureAndLod(preStepVirtualMipMapTexture)
                        end()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    tex.endFrameBuffer()

                }
            }
            FocusSettings.MODE.MIRRORED -> {
                // Mirrored mode is drawn by its own method, which reads the focus geometry from
                // transformedVector.
                val currentRect: MultiRect = sourceRequest.region

                renderMirroredBlur(blurIntensity, currentRect, transformedVector)
            }
            FocusSettings.MODE.RADIAL -> {
                val currentRect: MultiRect = sourceRequest.region

                val focusRadiusPosX = transformedVector.sourceX
                val focusRadiusPosY =
                    transformedVector.sourceY
                // Radial mode uses only the focus point, w as the transformed width and h as
                // height minus width; for width 200 and height 300 this gives w 200 and h 100, and
                // no end point or rotation is needed.
                val w = transformedVector.getSourceWidth()
                val h = transformedVector.getSourceHeight() - w

                val program: GlProgramRadialBlur = radialBlurProgram
                GlCanvasUtils.useProgram(
                    program, false,
                    GlVirtualMipMapTexture.VirtualTextureType.TEXTURE_CHOICE,
                    sourceVirtualMipMapTexture.getTextureCount(), 1
                )
                program.use()
                program.setupRegion(
                    currentRect, imageRect,
                    sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight
                )

                val sourceInputWidth = sourceVirtualMipMapTexture.sourceWidth.toFloat()
                val sourceInputHeight = sourceVirtualMipMapTexture.sourceHeight.toFloat()

                with(program) {
                    run {
                        // For the radial program u_texSize is cached in startPositionLocation,
                        // u_size in offsetLocation, u_gradientSize in texCoordLocation and
                        // u_startPosition in blurRadiusLocation; these pairings must stay the same
                        // across calls.
                        val u_texSize = startPositionLocation
                        val loc = if (u_texSize == -1) getUniformLocation("u_texSize")
                            .also { startPositionLocation = it } else u_texSize
                        GLES20.glUniform2f(loc, sourceInputWidth, sourceInputHeight)
                        val u_blurRadius = scaleRadius(blurIntensity)
                        val loc2 = if (positionLocation == -1) getUniformLocation("u_blurRadius")
                            .also { positionLocation = it } else positionLocation
                        GLES20.glUniform1f(loc2, u_blurRadius)
                        val u_size = scaleSize(w)
                        // Here also stores the looked-up location into offsetLocation, and the
                        // upload always reads that field, so the first call and later calls use
                        // the same location.
                        if (offsetLocation == -1) getUniformLocation("u_size").also {
                            offsetLocation = it
                        }
                        GLES20.glUniform1f(offsetLocation, u_size)

                        val u_gradientSize = scaleSize(h)
                        if (texCoordLocation == -1) getUniformLocation("u_gradientSize").also {
                            texCoordLocation = it
                        }
                        GLES20.glUniform1f(texCoordLocation, u_gradientSize)

                        val pointFa = toShaderPoint(focusRadiusPosX, focusRadiusPosY)
                        val loc3 = if (blurRadiusLocation == -1) getUniformLocation("u_startPosition")
                            .also { blurRadiusLocation = it } else blurRadiusLocation
                        GLES20.glUniform2fv(loc3, 1, pointFa, 0)
                    }
                }

                // Same pre-step pyramid setup as in the linear branch, with border and level data
                // taken from the source pyramid.
                val preStepVirtual = preStepVirtualMipMapTexture
                preStepVirtual.maxUnits = sourceVirtualMipMapTexture.maxUnits
                // Radial, gaussian, mirrored and linear modes copy the source's unitOffset here.
                preStepVirtual.unitOffset = sourceVirtualMipMapTexture.unitOffset
                preStepVirtual.textureCount = min(
                    8,
                    ceil(
                        Math.log(
                            max(
                                (max(sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight) +
                                    (1 shl preStepVirtual.unitOffset) * preStepVirtual.maxUnits).toDouble() / (GlLimits.maxTextureSize() / 2.0),
                                1.0
                            )
                        ) / MathConstants.LOG_TWO
                    ).toInt() + 1
                )
                preStepVirtual.sourceWidth = sourceVirtualMipMapTexture.sourceWidth
                preStepVirtual.sourceHeight = sourceVirtualMipMapTexture.sourceHeight
                val isOverflow = preStepVirtual.unitOffset > preStepVirtual.getTextureCount()
                val newMipMapLevels = preStepVirtual.getTextureCount()
                val textureMap = preStepVirtual.textureIds
                for (mipMapLevel in 0 until newMipMapLevels) {
                    val scaleFactor = 1 shl mipMapLevel
                    val isLastLevel = isOverflow && mipMapLevel == newMipMapLevels - 1
                    val border = if (isLastLevel) {
                        val correctionFactor = 1 shl preStepVirtual.unitOffset - mipMapLevel
                        correctionFactor * preStepVirtual.maxUnits
                    } else {
                        preStepVirtual.maxUnits
                    }
                    val doubleBorder = border * 2
                    val textureWidth = max(
                        sourceVirtualMipMapTexture.sourceWidth / scaleFactor + doubleBorder,
                        1
                    )
                    val textureHeight = max(
                        sourceVirtualMipMapTexture.sourceHeight / scaleFactor + doubleBorder,
                        1
                    )

                    textureMap[mipMapLevel * 4 + 0] = textureWidth
                    textureMap[mipMapLevel * 4 + 1] = textureHeight
                    textureMap[mipMapLevel * 4 + 2] = border
                    textureMap[mipMapLevel * 4 + 3] = doubleBorder

                    val stepTex = preStepVirtual.textures[mipMapLevel]
                    if (preStepVirtual.getTextureCount() == 1) {
                        stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_LINEAR)
                    } else if (isLastLevel) {
                        stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_NEAREST)
                    } else {
                        stepTex.setFilter(GLES20.GL_LINEAR)
                    }

                    stepTex.setSize(textureWidth, textureHeight)

                    try {
                        stepTex.begin(0, true)

                        val stepInfo = StepInfo.pool.obtain()

                        stepInfo.xRes = textureWidth
                        stepInfo.yRes = textureHeight
                        val offset = scaleFactor * border
                        stepInfo.offsetTop = offset
                        stepInfo.offsetLeft = offset
                        stepInfo.offsetRight = offset
                        stepInfo.offsetBottom = offset
                        stepInfo.sourceSample = scaleFactor.toFloat()
                        stepInfo.relativeOffsetLeft =
                            border / stepInfo.xRes.toFloat()
                        stepInfo.relativeOffsetRight =
                            border / stepInfo.xRes.toFloat()
                        stepInfo.relativeOffsetTop =
                            border / stepInfo.yRes.toFloat()
                        stepInfo.relativeOffsetBottom =
                            border / stepInfo.yRes.toFloat()

                        with(program) {
                            val u_offset = stepOffsetLocation
                            val loc1 = if (u_offset == -1) getUniformLocation("offset")
                                .also { stepOffsetLocation = it } else u_offset
                            GLES20.glUniform4f(
                                loc1,
                                stepInfo.relativeOffsetLeft,
                                stepInfo.relativeOffsetTop,
                                stepInfo.relativeOffsetRight,
                                stepInfo.relativeOffsetBottom
                            )
                            // In the radial passes the pyramid is bound before u_delta is set;
                            // both are in place before end() draws, as in the other modes.
                            bindTextureAndLod(sourceVirtualMipMapTexture)
                            val u_delta = stepDeltaLocation
                            val loc2 = if (u_delta == -1) getUniformLocation("u_delta")
                                .also { stepDeltaLocation = it } else u_delta
                            GLES20.glUniform2f(
                                loc2,
                                0.5f,
                                0.5f
                            )
                            end()
                        }
                        stepInfo.recycle()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        stepTex.endFrameBuffer()

                    }
                }
                // Fill the remaining levels with the last level
                for (mipMapLevel in newMipMapLevels until 8) {
                    textureMap[mipMapLevel * 4 + 0] =
                        textureMap[(newMipMapLevels - 1) * 4 + 0]
                    textureMap[mipMapLevel * 4 + 1] =
                        textureMap[(newMipMapLevels - 1) * 4 + 1]
                    textureMap[mipMapLevel * 4 + 2] =
                        textureMap[(newMipMapLevels - 1) * 4 + 2]
                    textureMap[mipMapLevel * 4 + 3] =
                        textureMap[(newMipMapLevels - 1) * 4 + 3]
                }

                // Final radial pass into the borderless output, with zero offset and u_delta
                // (-0.5, 0.5), reading the pre-step pyramid.
                val tex = frameBufferTexture
                try {
                    tex.begin(0, true)
                    with(program) {
                        val u_offset = stepOffsetLocation
                        val loc1 = if (u_offset == -1) getUniformLocation("offset")
                            .also { stepOffsetLocation = it } else u_offset
                        GLES20.glUniform4f(
                            loc1, 0f, 0f, 0f, 0f
                        )
                        bindTextureAndLod(preStepVirtualMipMapTexture)
                        val u_delta = stepDeltaLocation
                        val loc2 = if (u_delta == -1) getUniformLocation("u_delta")
                            .also { stepDeltaLocation = it } else u_delta
                        GLES20.glUniform2f(
                            loc2,
                            -0.5f,
                            0.5f
                        )
                        end()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    tex.endFrameBuffer()

                }
            }
        }
        // Recycled only after the mode branches, because the linear, radial and mirrored paths
        // read it.
        transformedVector.recycle()
        // Every blurring mode returns this same member texture, so the next blurring call
        // overwrites its content.
        return frameBufferTexture
    }


    // RENDER


    fun renderGaussianBlur(currentRect: MultiRect, backgroundBlurIntensity: Float) {

        // Gaussian blur over the request region: uploads u_texSize and u_blurRadius, renders the
        // pre-step pyramid from the source pyramid with u_delta (0.5, 0.5), then the output with
        // (-0.5, 0.5). It reads sourceVirtualMipMapTexture and imageRect, so doOperation must have
        // filled both first.
        GlCanvasUtils.useProgram(
            gaussianBlurProgram, false,
            GlVirtualMipMapTexture.VirtualTextureType.TEXTURE_CHOICE,
            sourceVirtualMipMapTexture.getTextureCount(), 1
        )
        with(gaussianBlurProgram) {
            use()
            setupRegion(
                currentRect, imageRect,
                sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight
            )

            // The Gaussian program caches u_texSize in unusedLocation2, u_blurRadius in
            // positionLocation, offset in texCoordLocation and u_delta in offsetLocation, which
            // are different fields from the step fields the other programs use.
            val u_texSize = unusedLocation2
            val loc1 = if (u_texSize == -1) getUniformLocation("u_texSize")
                .also { unusedLocation2 = it } else u_texSize

            GLES20.glUniform2f(
                loc1,
                sourceVirtualMipMapTexture.sourceWidth.toFloat(),
                sourceVirtualMipMapTexture.sourceHeight.toFloat()
            )
            // The scaled radius is uploaded once per call, before any pass, and stays set for both
            // passes.
            scaleRadius(backgroundBlurIntensity).let {
                val u_blurRadius = positionLocation
                val loc2 = if (u_blurRadius == -1) getUniformLocation("u_blurRadius")
                    .also { positionLocation = it } else u_blurRadius
                GLES20.glUniform1f(loc2, it)
            }
        }

        // In preview the copied maxUnits is 0, so every pre-step level here is borderless and its
        // offset uniforms are all 0.
        val preStepVirtual = preStepVirtualMipMapTexture
        preStepVirtual.maxUnits = sourceVirtualMipMapTexture.maxUnits
        preStepVirtual.unitOffset = sourceVirtualMipMapTexture.unitOffset
        preStepVirtual.textureCount = min(
            8,
            ceil(
                Math.log(
                    max(
                        (max(sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight) +
                            (1 shl preStepVirtual.unitOffset) * preStepVirtual.maxUnits).toDouble() / (GlLimits.maxTextureSize() / 2.0),
                        1.0
                    )
                ) / MathConstants.LOG_TWO
            ).toInt() + 1
        )
        preStepVirtual.sourceWidth = sourceVirtualMipMapTexture.sourceWidth
        preStepVirtual.sourceHeight = sourceVirtualMipMapTexture.sourceHeight
        // Both pyramids use the same overflow rule, so an overflowed source pyramid also gives a
        // pre-step last level with the wider border.
        val isOverflow = preStepVirtual.unitOffset > preStepVirtual.getTextureCount()
        val newMipMapLevels = preStepVirtual.getTextureCount()
        val textureMap = preStepVirtual.textureIds
        for (mipMapLevel in 0 until newMipMapLevels) {
            val scaleFactor = 1 shl mipMapLevel
            val isLastLevel = isOverflow && mipMapLevel == newMipMapLevels - 1
            val border = if (isLastLevel) {
                val correctionFactor = 1 shl preStepVirtual.unitOffset - mipMapLevel
                correctionFactor * preStepVirtual.maxUnits
            } else {
                preStepVirtual.maxUnits
            }
            val doubleBorder = border * 2
            val textureWidth = max(
                sourceVirtualMipMapTexture.sourceWidth / scaleFactor + doubleBorder,
                1
            )
            val textureHeight = max(
                sourceVirtualMipMapTexture.sourceHeight / scaleFactor + doubleBorder,
                1
            )

            textureMap[mipMapLevel * 4 + 0] =
                textureWidth
            textureMap[mipMapLevel * 4 + 1] =
                textureHeight
            textureMap[mipMapLevel * 4 + 2] =
                border
            textureMap[mipMapLevel * 4 + 3] =
                doubleBorder


            val stepTex = preStepVirtual.textures[mipMapLevel]
            if (preStepVirtual.getTextureCount() == 1) {
                stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_LINEAR)
            } else if (isLastLevel) {
                stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_NEAREST)
            } else {
                stepTex.setFilter(GLES20.GL_LINEAR)
            }

            stepTex.setSize(textureWidth, textureHeight)

            try {
                stepTex.begin(0, true)

                val stepInfo = StepInfo.pool.obtain()

                stepInfo.xRes = textureWidth
                stepInfo.yRes = textureHeight
                val offset = scaleFactor * border
                stepInfo.offsetTop = offset
                stepInfo.offsetLeft = offset
                stepInfo.offsetRight = offset
                stepInfo.offsetBottom = offset
                stepInfo.sourceSample = scaleFactor.toFloat()
                stepInfo.relativeOffsetLeft =
                    border / stepInfo.xRes.toFloat()
                stepInfo.relativeOffsetRight =
                    border / stepInfo.xRes.toFloat()
                stepInfo.relativeOffsetTop =
                    border / stepInfo.yRes.toFloat()
                stepInfo.relativeOffsetBottom =
                    border / stepInfo.yRes.toFloat()

                // Each level's pass uploads its own border fractions, so levels with different
                // borders, such as an overflowed last level, are drawn with their own values.
                with(gaussianBlurProgram) {

                    val u_offset = texCoordLocation
                    val loc1 = if (u_offset == -1) getUniformLocation("offset")
                        .also { texCoordLocation = it } else u_offset
                    GLES20.glUniform4f(
                        loc1,
                        stepInfo.relativeOffsetLeft,
                        stepInfo.relativeOffsetTop,
                        stepInfo.relativeOffsetRight,
                        stepInfo.relativeOffsetBottom
                    )
                    val u_delta = offsetLocation
                    val loc2 = if (u_delta == -1) getUniformLocation("u_delta")
                        .also { offsetLocation = it } else u_delta
                    GLES20.glUniform2f(
                        loc2,
                        0.5f,
                        0.5f
                    )

                    bindTextureAndLod(sourceVirtualMipMapTexture)
                    end()
                }
                stepInfo.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                stepTex.endFrameBuffer()

            }
        }
        // Pads the pre-step level table to 8 entries with the last real level, as done for the
        // source pyramid.
        for (mipMapLevel in newMipMapLevels until 8) {
            textureMap[mipMapLevel * 4 + 0] =
                textureMap[(newMipMapLevels - 1) * 4 + 0]
            textureMap[mipMapLevel * 4 + 1] =
                textureMap[(newMipMapLevels - 1) * 4 + 1]
            textureMap[mipMapLevel * 4 + 2] =
                textureMap[(newMipMapLevels - 1) * 4 + 2]
            textureMap[mipMapLevel * 4 + 3] =
                textureMap[(newMipMapLevels - 1) * 4 + 3]
        }

        // Final Gaussian pass into frameBufferTexture with zero offset and u_delta (-0.5, 0.5),
        // reading the pre-step pyramid.
        val tex = frameBufferTexture
        try {
            tex.begin(0, true)
            with(gaussianBlurProgram) {

                val u_offset = texCoordLocation
                val loc1 = if (u_offset == -1) getUniformLocation("offset")
                    .also { texCoordLocation = it } else u_offset
                GLES20.glUniform4f(
                    loc1, 0f, 0f, 0f, 0f
                )
                bindTextureAndLod(preStepVirtualMipMapTexture)

                val u_delta = offsetLocation
                val loc2 = if (u_delta == -1) getUniformLocation("u_delta")
                    .also { offsetLocation = it } else u_delta
                GLES20.glUniform2f(
                    loc2,
                    -0.5f,
                    0.5f
                )
                end()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            tex.endFrameBuffer()

        }

    }


    /**
     * Builds a line through the focus point along the focus angle, uploads its ends together with
     * w, h, the tile size and the radius, then runs the same two passes as the other modes. It
     * overwrites the shared positions array and reads the source pyramid and imageRect, so
     * doOperation must have built them first.
     */
    fun renderMirroredBlur(backgroundBlurIntensity: Float, currentRect: MultiRect, transformedVector: TransformedVector) {
        val focusRadiusPosAngle = transformedVector.getSourceRotation()
        // w is the transformed width and h the height minus that width; width 200 and height 300
        // give w 200 and h 100.
        val w = transformedVector.getSourceWidth()
        val h = transformedVector.getSourceHeight() - w

        val pointer = transformedVector
        // Before rotation the line ends lie 1000 units on either side of the focus point in x:
        // focus (300, 200) gives (-700, 200) and (1300, 200).
        val thirdPointer = 1000f
        val x1 = pointer.sourceX
        val y1 = pointer.sourceY
        val a = x1 - thirdPointer
        val b = y1
        val c = thirdPointer + x1
        val d = y1
        positions[0] = a
        positions[1] = b
        positions[2] = c
        positions[3] = d
        // Rotate
        val matrix = TransformMatrix.obtain()
        // Both ends are rotated about the focus point by the focus angle, so the line keeps
        // passing through the focus point.
        matrix.setRotate(focusRadiusPosAngle, x1, y1)
        matrix.mapPoints(positions)
        matrix.recycle()

        val program: GlProgramMirroredBlur = mirroredBlurProgram
        GlCanvasUtils.useProgram(
            program, false,
            GlVirtualMipMapTexture.VirtualTextureType.TEXTURE_CHOICE,
            sourceVirtualMipMapTexture.getTextureCount(), 1
        )
        program.use()
        program.setupRegion(
            currentRect, imageRect,
            sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight
        )

        val sourceInputWidth = sourceVirtualMipMapTexture.sourceWidth.toFloat()
        val sourceInputHeight = sourceVirtualMipMapTexture.sourceHeight.toFloat()

        with(program) {

            // The mirrored program caches u_texSize in startPositionLocation (the local named
            // u_gradientSize holds that location here), u_blurRadius in positionLocation, u_size
            // in offsetLocation, u_gradientSize in texCoordLocation, u_startPosition in
            // blurRadiusLocation and u_endPosition in deltaLocation.
            val u_gradientSize = startPositionLocation
            var loc = if (u_gradientSize == -1) getUniformLocation("u_texSize")
                .also { startPositionLocation = it } else u_gradientSize

            GLES20.glUniform2f(loc, sourceInputWidth, sourceInputHeight)
            val u_blurRadius = scaleRadius(backgroundBlurIntensity)
            loc = if (positionLocation == -1) getUniformLocation("u_blurRadius")
                .also { positionLocation = it } else positionLocation
            GLES20.glUniform1f(loc, u_blurRadius)
            val u_size = scaleSize(w)
            loc = if (offsetLocation == -1) getUniformLocation("u_size")
                .also { offsetLocation = it } else offsetLocation
            GLES20.glUniform1f(loc, u_size)
            val u_gradientSize2= scaleSize(h)
            loc = if (texCoordLocation == -1) getUniformLocation("u_gradientSize")
                .also { texCoordLocation = it } else texCoordLocation
            GLES20.glUniform1f(loc, u_gradientSize2)
            val pStart = toShaderPoint(positions[0], positions[1])
            loc = if (blurRadiusLocation == -1) getUniformLocation("u_startPosition")
                .also { blurRadiusLocation = it } else blurRadiusLocation
            GLES20.glUniform2fv(loc, 1, pStart, 0)
            val pEnd = toShaderPoint(positions[2], positions[3])
            loc = if (deltaLocation == -1) getUniformLocation("u_endPosition")
                .also { deltaLocation = it } else deltaLocation
            GLES20.glUniform2fv(loc, 1, pEnd, 0)
        }


        // Pre-step pyramid with the source pyramid's border, unitOffset and tile size, so both
        // pyramids share the level count and level sizes.
        val preStepVirtual = preStepVirtualMipMapTexture
        preStepVirtual.maxUnits = sourceVirtualMipMapTexture.maxUnits
        preStepVirtual.unitOffset = sourceVirtualMipMapTexture.unitOffset
        preStepVirtual.textureCount = min(
            8,
            ceil(
                Math.log(
                    max(
                        (max(sourceVirtualMipMapTexture.sourceWidth, sourceVirtualMipMapTexture.sourceHeight) +
                            (1 shl preStepVirtual.unitOffset) * preStepVirtual.maxUnits).toDouble() / (GlLimits.maxTextureSize() / 2.0),
                        1.0
                    )
                ) / MathConstants.LOG_TWO
            ).toInt() + 1
        )
        preStepVirtual.sourceWidth = sourceVirtualMipMapTexture.sourceWidth
        preStepVirtual.sourceHeight = sourceVirtualMipMapTexture.sourceHeight
        val isOverflow = preStepVirtual.unitOffset > preStepVirtual.getTextureCount()
        val newMipMapLevels = preStepVirtual.getTextureCount()
        val textureMap = preStepVirtual.textureIds
        for (mipMapLevel in 0 until newMipMapLevels) {
            val scaleFactor = 1 shl mipMapLevel
            val isLastLevel = isOverflow && mipMapLevel == newMipMapLevels - 1
            val border = if (isLastLevel) {
                val correctionFactor = 1 shl preStepVirtual.unitOffset - mipMapLevel
                correctionFactor * preStepVirtual.maxUnits
            } else {
                preStepVirtual.maxUnits
            }
            val doubleBorder = border * 2
            val textureWidth = max(
                sourceVirtualMipMapTexture.sourceWidth / scaleFactor + doubleBorder,
                1
            )
            val textureHeight = max(
                sourceVirtualMipMapTexture.sourceHeight / scaleFactor + doubleBorder,
                1
            )

            textureMap[mipMapLevel * 4 + 0] = textureWidth
            textureMap[mipMapLevel * 4 + 1] = textureHeight
            textureMap[mipMapLevel * 4 + 2] = border
            textureMap[mipMapLevel * 4 + 3] = doubleBorder

            val stepTex = preStepVirtual.textures[mipMapLevel]
            if (preStepVirtual.getTextureCount() == 1) {
                stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_LINEAR)
            } else if (isLastLevel) {
                stepTex.setFilter(GLES20.GL_LINEAR_MIPMAP_NEAREST)
            } else {
                stepTex.setFilter(GLES20.GL_LINEAR)
            }

            stepTex.setSize(textureWidth, textureHeight)

            try {
                stepTex.begin(0, true)

                val stepInfo = StepInfo.pool.obtain()

                stepInfo.xRes = textureWidth
                stepInfo.yRes = textureHeight
                val offset = scaleFactor * border
                stepInfo.offsetTop = offset
                stepInfo.offsetLeft = offset
                stepInfo.offsetRight = offset
                stepInfo.offsetBottom = offset
                stepInfo.sourceSample = scaleFactor.toFloat()
                stepInfo.relativeOffsetLeft =
                    border / stepInfo.xRes.toFloat()
                stepInfo.relativeOffsetRight =
                    border / stepInfo.xRes.toFloat()
                stepInfo.relativeOffsetTop =
                    border / stepInfo.yRes.toFloat()
                stepInfo.relativeOffsetBottom =
                    border / stepInfo.yRes.toFloat()

                // First mirrored pass: the level's border fractions and u_delta (0.5, 0.5), drawn
                // from the source pyramid.
                with(program) {
                    val u_offset = stepOffsetLocation
                    val loc1 = if (u_offset == -1) getUniformLocation("offset")
                        .also { stepOffsetLocation = it } else u_offset
                    GLES20.glUniform4f(
                        loc1,
                        stepInfo.relativeOffsetLeft,
                        stepInfo.relativeOffsetTop,
                        stepInfo.relativeOffsetRight,
                        stepInfo.relativeOffsetBottom
                    )
                    val u_delta = stepDeltaLocation
                    val loc2 = if (u_delta == -1) getUniformLocation("u_delta")
                        .also { stepDeltaLocation = it } else u_delta
                    GLES20.glUniform2f(
                        loc2,
                        0.5f,
                        0.5f
                    )

                    bindTextureAndLod(sourceVirtualMipMapTexture)
                    end()
                }
                stepInfo.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                stepTex.endFrameBuffer()

            }
        }
        // Fill the remaining levels with the last level
        for (mipMapLevel in newMipMapLevels until 8) {
            // Pads the pre-step level table to 8 entries with the last real level's values.
            textureMap[mipMapLevel * 4 + 0] =
                textureMap[(newMipMapLevels - 1) * 4 + 0]
            textureMap[mipMapLevel * 4 + 1] =
                textureMap[(newMipMapLevels - 1) * 4 + 1]
            textureMap[mipMapLevel * 4 + 2] =
                textureMap[(newMipMapLevels - 1) * 4 + 2]
            textureMap[mipMapLevel * 4 + 3] =
                textureMap[(newMipMapLevels - 1) * 4 + 3]
        }


        // Final mirrored pass into frameBufferTexture with zero offset and u_delta (-0.5, 0.5),
        // reading the pre-step pyramid.
        val tex = frameBufferTexture
        try {
            tex.begin(0, true)
            with(program) {
                val u_offset = stepOffsetLocation
                val loc1 = if (u_offset == -1) getUniformLocation("offset")
                    .also { stepOffsetLocation = it } else u_offset
                GLES20.glUniform4f(
                    loc1, 0f, 0f, 0f, 0f
                )
                val u_delta = stepDeltaLocation
                val loc2 = if (u_delta == -1) getUniformLocation("u_delta")
                    .also { stepDeltaLocation = it } else u_delta
                GLES20.glUniform2f(
                    loc2,
                    -0.5f,
                    0.5f
                )
                bindTextureAndLod(preStepVirtualMipMapTexture)
                end()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            tex.endFrameBuffer()

        }


    }

    // POSITIONS
    private val positions = FloatArray(4)

    /**
     * Pooled rect kept for the lifetime of the operation; it is overwritten from editorShowState
     * in every blurring call and read by setupRegion in each mode.
     */
    private val imageRect: MultiRect = MultiRect.obtain()

    /**
     * Only forwards to the base class and adds nothing of its own.
     */
    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    /**
     * The state models are fetched from stateHandler on first access and the same instance is used
     * on every later call.
     */
    private val editorShowState: EditorShowState by lazy {
        stateHandler.getStateModel(EditorShowState::class.java)
    }
    private val focusSettings: FocusSettings by lazy {
        stateHandler.getStateModel(FocusSettings::class.java)
    }
    private val transformSettings: TransformSettings by lazy {
        stateHandler.getStateModel(TransformSettings::class.java)
    }

    companion object {
        /**
         * The divisor used both in the level choice and in the blur intensity, so changing it
         * moves bestLod and blurIntensity together.
         */
        private const val THUMB_SIZE = 20f
    }
}
