/*
 * Composites the source image and all layers for one requested region into one of two alternating
 * framebuffer textures. doOperation maps the region back through the inverted image transformation
 * and requests the source texture for it. It draws that texture into the buffer at index h, over a
 * tiled transparency pattern for PNG sources in preview. Then, holding the layer list's read lock,
 * it passes each listed layer and, if present, the watermark layer to c. When c meets an overlay
 * with a backdrop asset, it ends the current buffer, advances h, and blends onto the other buffer
 * using the finished one as background. The index h and both buffers persist between calls, and
 * the buffer at h is returned.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.opengl.GLES20
import com.symero.planyourgramScheduler.R
import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.opengl.programs.GlProgramLayerDraw
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.WatermarkGlLayer
import ly.img.android.pesdk.backend.layer.base.c_2
import ly.img.android.pesdk.backend.layer.base.d_2
import ly.img.android.pesdk.backend.layer.OverlayGlLayer
import ly.img.android.pesdk.backend.layer.OverlayGlLayer.Companion.renderOverlay
import ly.img.android.pesdk.backend.layer.base.LayerControl
import ly.img.android.pesdk.backend.layer.base.g_2
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.PooledChunk
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request

class RoxLayerCombineOperation : RoxGlOperation() {

    init {
        canCache = false
    }

    override fun getEstimatedMemoryConsumptionFactor(): Float = 1f

    val showState: EditorShowState by lazy {
        stateHandler.getStateModel(EditorShowState::class.java)
    }

    private val d: LayerListSettings by lazy {
        stateHandler.getStateModel(LayerListSettings::class.java)
    }

    private val e: TransformSettings by lazy {
        stateHandler.getStateModel(TransformSettings::class.java)
    }

    /**
     * Taken from the product in the layer list settings; when true, doOperation passes
     * watermarkLayer to c after all listed layers, so it is drawn last.
     */
    private val hasWatermark: Boolean by GlThreadSetup(this) {
        d.getProduct().hasWatermark()
    }

    private val watermarkLayer: WatermarkGlLayer by GlThreadSetup(this) {
        WatermarkGlLayer(stateHandler)
    }

    // index of the currently bound buffer texture
    private var h = 0

    // two textures used alternately as render target and background source
    private val bufferTexture: List<GlFrameBufferTexture> by GlThreadSetup(this) {
        // Both buffers start at 1x1 with nearest filtering and edge clamping; doOperation sets the
        // buffer at h to the tile size, and an overlay switch copies that size into the other
        // buffer.
        val list = ArrayList<GlFrameBufferTexture>(2)
        for (i in 0 until 2) {
            list.add(GlFrameBufferTexture(1, 1).apply {
                allocateTexture(GLES20.GL_NEAREST, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
            })
        }
        return@GlThreadSetup list
    }

    private val shapeDrawProgram: GlProgramShapeDraw by GlThreadSetup(this) {
        GlProgramShapeDraw()
    }

    private val glScissor: GlClearScissor by GlThreadSetup(this) {
        GlClearScissor()
    }

    private val imageShape: GlRect by GlThreadSetup(this) {
        GlRect()
    }

    /**
     * Covers clip space from -1 to 1 as a strip; its texture coordinates run past 1, so the
     * REPEAT-wrapped pattern texture repeats across the quad.
     */
    private val stageShape: GlRect by GlThreadSetup(this) {
        GlRect(floatArrayOf(-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f),
                floatArrayOf(0f, 0f, 0f, 6f, 6f, 0f, 6f, 6f), true)
    }

    /**
     * Loaded from a drawable resource and drawn behind PNG sources in preview, so that transparent
     * pixels show this pattern.
     */
    private val transparentIdentityTexture: GlImageTexture by GlThreadSetup(this) {
        GlImageTexture().apply {
            setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_REPEAT, GLES20.GL_REPEAT)
            setBitmap(ImageSource.create(R.drawable.imgly_transparent_identity).bitmap!!)
        }
    }

    /**
     * Runs a layer's pending setup and then its drawing into the bound framebuffer; a null layer,
     * or one that is neither e_2 nor d_2, draws nothing.
     */
    private fun c(layer: LayerControl?, request: Request, isTransforming: Boolean) {
        // Layers that report isEditable() are skipped while the image is being transformed in the preview.
        if (layer is g_2 && layer.isEditable() && isTransforming) {
            return
        }
        // On the first call with n set, n is cleared, o is set and every SetupInit in m gets its
        // initializer's value.
        if (layer is ly.img.android.pesdk.backend.layer.base.e_2) {
            if (layer.n) {
                layer.n = false
                layer.o = true
                layer.p = c_2(layer, 1)
                for (setupInit in layer.m) {
                    setupInit as ly.img.android.pesdk.backend.layer.base.SetupInit
                    setupInit.value = setupInit.initializer.invoke()
                }
            }
            // o becomes the negation of n(), so while n() returns false the layer stays pending
            // and is not drawn on this call; r() runs once, when o turns false.
            if (layer.o) {
                layer.o = !layer.n()
                if (!layer.o) {
                    layer.r()
                }
            }
            // s(request) is called only once setup has finished and u() returns true.
            if (!layer.o) {
                if (layer.u()) {
                    layer.s(request)
                }
            }
        }
        else if (layer is d_2) {
            val overlayLayer = layer as OverlayGlLayer
            val settings = overlayLayer.settings
            // keep the content drawn so far as background and continue on the other buffer
            var currentTexture: GlFrameBufferTexture? = null
            // Only overlays with a backdrop asset switch buffers; with two buffers h alternates,
            // e.g. h=0 gives current buffer 0 and new buffer 1, and the next such overlay gives
            // current 1 and new 0.
            if (OverlayAsset.NONE_BACKDROP != settings.overlayAsset) {
                currentTexture = bufferTexture[h]

                h = (h + 1) % bufferTexture.size
                val newTexture = bufferTexture[h]

                // The finished buffer is ended before the other is bound, so that it can be
                // sampled as a texture while the new one is the render target.
                currentTexture.endFrameBuffer()
                // The new target takes the finished buffer's size and starts clear; the overlay's
                // blend below draws everything beneath it into it.
                newTexture.setSizeFrom(currentTexture)

                GlFrameBufferTexture.`bindAndReset$default`(newTexture, false, 3)
            }

            if (layer.n) {
                layer.n = false
                layer.o = true
                layer.r = c_2(layer, 0)
                for (setupInit in layer.m) {
                    setupInit as ly.img.android.pesdk.backend.layer.base.SetupInit
                    setupInit.value = setupInit.initializer.invoke()
                }
            }
            // Unlike the e_2 path, the result of n() is ignored here and o is cleared after a
            // single call.
            if (layer.o) {
                layer.n()
                layer.o = false
            }
            if (!layer.o) {
                // With flag 16 set and a buffer switch done, the finished buffer is set as q's
                // texture and drawn as a four-vertex strip with p before the overlay itself.
                if (layer.editorShowState.hasFlag(16) && currentTexture != null) {
                    layer.p!!.enable(layer.q!!)
                    layer.q!!.setTexture(currentTexture)
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                    layer.p!!.disable()
                }

                // crop and dstRect are chained onto this chunk, which is recycled at the end
                // whether or not a backdrop asset is set.
                val rect1Chunk = PooledChunk.POOL.obtain() as PooledChunk
                val overlayAsset = settings.overlayAsset
                if (OverlayAsset.NONE_BACKDROP != overlayAsset) {
                    val crop = overlayLayer.overlayDelegate.value.obtainFitRect(request.transformation)
                    rect1Chunk.chainTail.setAlsoRecyclable(crop)
                    rect1Chunk.setChainTail(crop)
                    val srcSize = overlayAsset.overlaySource.size
                    // scale the overlay so that it covers the crop rect while keeping its aspect
                    val srcWidth = srcSize.width
                    val srcHeight = srcSize.height
                    val dstRect = MultiRect
                            .obtainEmpty()
                    val widthDst: Float
                    val widthSrc: Float
                    when {
                        (srcWidth.toFloat() / srcHeight) < crop.aspect -> {
                            widthDst = srcWidth.toFloat()
                            widthSrc = crop.width()
                        }
                        else -> {
                            widthDst = srcHeight.toFloat()
                            widthSrc = crop.height()
                        }
                    }
                    // Example: source 1000x500 (aspect 2) on a 400x400 crop takes the else branch,
                    // scale = 500/400 = 1.25, giving an 800x400 rect; a 500x1000 source gives
                    // 400x800. Both cover the crop, and since dstRect is anchored at the crop's
                    // top-left, any overflow extends only right or down.
                    val scale = widthDst / widthSrc
                    dstRect.top = crop.top
                    dstRect.left = crop.left
                    dstRect.right = (srcWidth / scale) + crop.left
                    dstRect.bottom = (srcHeight / scale) + crop.top
                    rect1Chunk.chainTail.setAlsoRecyclable(dstRect)
                    rect1Chunk.chainTail = dstRect

                    val region = request.region
                    var r = dstRect
                    // Outside the preview the overlay is drawn directly into the request region;
                    // in the preview it is repositioned only while no overlay is loaded.
                    if (!request.isPreviewMode) {
                        overlayLayer.renderOverlay(request, dstRect)
                        r = region
                    } else if (!overlayLayer.hasOverlayLoaded) {
                        overlayLayer.renderOverlay(request, dstRect)
                    }

                    // The scissor limits drawing to the crop rect within the region, so overflow
                    // from the cover scaling is not drawn.
                    val scissor: GlClearScissor = overlayLayer.scissor
                    scissor.set(crop, region)
                    scissor.enable()

                    // The picture beneath is read where the shape lies in the viewport, so only the
                    // shape is placed.
                    overlayLayer.layerRect.setShape(r, null, region)
                    val layerCanvas: GlRect = overlayLayer.layerRect
                    val program: GlProgramLayerDraw = overlayLayer.programLayerDraw
                    layerCanvas.enable(program)

                    val overlayTexture: GlImageTexture = overlayLayer.overlayTexture
                    // Uniform locations are looked up once and cached on the program; -1 marks a
                    // location not yet found.
                    if (program.imageLocation == -1) {
                        program.imageLocation = program.g("u_image")
                    }
                    // The overlay uses texture unit 1 and the background buffer unit 0.
                    overlayTexture.bindTexture(program.imageLocation, GLES20.GL_TEXTURE1)

                    if (program.alphaLocation == -1) {
                        program.alphaLocation = program.g("u_alpha")
                    }
                    GLES20.glUniform1f(program.alphaLocation, settings.intensity)
                    val blendMode = settings.blendMode
                    // A null blend mode is sent as 0; otherwise the enum's ordinal is sent, so
                    // reordering that enum changes the mode the program receives.
                    if (blendMode == null) {
                        program.setBlendMode(0)
                    } else {
                        program.setBlendMode(blendMode.ordinal)
                    }

                    if (program.backgroundLocation == -1) {
                        program.backgroundLocation = program.g("u_backgroundImage")
                    }
                    // currentTexture is set here, since this branch has the same backdrop
                    // condition as the buffer switch above.
                    currentTexture!!.bindTexture(program.backgroundLocation, GLES20.GL_TEXTURE0)
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

                    layerCanvas.disable()
                    scissor.disable()
                    scissor.disable()
                }
                rect1Chunk.recycle()
            }
        }
    }


    /**
     * Builds the composited tile for the request and returns the buffer at h after ending its
     * framebuffer; it calls flagAsIncomplete when layer drawing did not run to the end.
     */
    override fun doOperation(requested: DependencyModel): GlTexture {
        val input = requested as Request

        // In preview with flag 16 unset, only the crop rect is drawn, under a scissor.
        val previewHideUI = input.isPreviewMode && !showState.hasFlag(16)
        val transform = e.obtainImageTransformation()

        val isTransforming = (input.isPreviewMode && showState.hasFlag(32))
        val isPng = (input.isPreviewMode && showState.isPngSource)

        val chunk = PooledChunk.POOL.obtain() as PooledChunk
        val invertedTransform = TransformMatrix.obtain()
        // The inverse maps the requested region from output coordinates back into image
        // coordinates.
        transform.invert(invertedTransform)

        val srcRect: MultiRect
        val cropRect: MultiRect
        // Here srcRect is the crop rect and cropRect its inverse-mapped copy; otherwise both name
        // the same imageBounds object.
        if (previewHideUI) {
            val model = e
            srcRect = model.getCropRect(MultiRect.obtainIn(chunk))
            cropRect = MultiRect
                    .obtainIn(chunk, srcRect)
                    .mapRectWith(invertedTransform)
        } else {
            srcRect = showState.imageBounds
            cropRect = showState.imageBounds
        }

        val region = input.region
        // The region is taken into image space, clipped to the crop, and rounded outward, so the
        // source is requested only for the visible image part.
        val dstRect = MultiRect.obtainIn(chunk, region)
        dstRect.mapRectWith(invertedTransform)
        dstRect.intersect(cropRect)
        dstRect.roundOut()

        // A copy of the request carrying dstRect asks the source for just that part; the copy is
        // recycled once the texture is returned.
        val localGraphNodeRequest = Request.obtain(requested)
        localGraphNodeRequest.setRegion(dstRect)

        val srcTexture = requestSourceAsTexture(localGraphNodeRequest)

        localGraphNodeRequest.recycle()

        if (previewHideUI) {
            glScissor.set(srcRect, region)
        }

        // The buffer at h is sized to the tile and bound as render target before anything is
        // drawn.
        bufferTexture[h].also {
            it.setSize(input.tileWidth, input.tileHeight)

            GlFrameBufferTexture.`bindAndReset$default`(it, true, 2)
        }

        // The pattern is drawn first so that transparent areas of the source show it.
        if (isPng) {
            if (previewHideUI) {
                glScissor.enable()
            }
            stageShape.also {
                it.enable(shapeDrawProgram)
                shapeDrawProgram.setTexture(transparentIdentityTexture)
                it.draw()
            }.disable()
            if (previewHideUI) {
                glScissor.disable()
            }
        }

        if (previewHideUI) {
            glScissor.enable()
        }
        // The source quad is placed at dstRect, mapped forward through the image transformation,
        // within the region.
        imageShape.setShape(dstRect, transform, region)

        imageShape.also {
            it.enable(shapeDrawProgram)
            shapeDrawProgram.setTexture(srcTexture)
            it.draw()
        }.disable()
        if (previewHideUI) {
            glScissor.disable()
        }
        // Both are released only after the last use of dstRect and cropRect above.
        invertedTransform.recycle()
        chunk.recycle()

        val valueList = d

        // premultiplied alpha blending
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        var completed = false
        // The read lock is held while the list is walked and is released in finally, even if
        // drawing throws.
        valueList.acquireLayerReadLock()
        try {
            val list = valueList.layerSettingsList
            try {
                // Every layer receives this one request, carrying the full image transformation.
                val newRequest = Request.obtain(requested)
                newRequest.transformation.set(transform)

                // Layers are drawn in list order, so later entries appear above earlier ones.
                for (i in list.indices) {
                    c(list[i].layer, newRequest, isTransforming)
                    // restore the blend function a layer may have changed
                    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                }

                try {
                    if (hasWatermark) {
                        c(watermarkLayer, newRequest, isTransforming)
                        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                    }
                    newRequest.recycle()
                    // completed is true only when every listed layer and the watermark step ran
                    // without an exception.
                    completed = true
                } catch (exception: Exception) { }
            } catch (exception: Exception) { }
        } finally {
            valueList.releaseLayerReadLock()
        }
        transform.recycle()
        // not all layers were drawn
        if (!completed) {
            flagAsIncomplete()
        }
        // After overlay switches this may not be the buffer bound at the start; h is kept, so the
        // next call begins on whichever buffer was used last.
        return bufferTexture[h].also {
            it.endFrameBuffer()
        }
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}
