package ly.img.android.pesdk.backend.operator.operations

import android.opengl.GLES20
import com.symero.planyourgramScheduler.R
import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.canvas.g_2
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.opengl.textures.k_2
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.WatermarkGlLayer
import ly.img.android.pesdk.backend.layer.base.c_2
import ly.img.android.pesdk.backend.layer.base.d_2
import ly.img.android.pesdk.backend.layer.base.h_2
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.i_2
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings

class RoxLayerCombineOperation : RoxGlOperation() {

    init {
        // Output depends on layer state beyond the request, so the result is never cached.
        canCache = false
    }

    override val estimatedMemoryConsumptionFactor: Float = 1f

    val showState: EditorShowState by lazy {
        stateHandler.getStateModel(EditorShowState::class.java)
    }

    private val d: LayerListSettings by lazy {
        stateHandler.getStateModel(LayerListSettings::class.java)
    }

    private val e: TransformSettings by lazy {
        stateHandler.getStateModel(TransformSettings::class.java)
    }

    private val hasWatermark: Boolean by s_2(this) {
        d.product.hasWatermark()
    }

    private val watermarkLayer: WatermarkGlLayer by s_2(this) {
        WatermarkGlLayer(stateHandler)
    }

    // index of the currently bound buffer texture
    private var h = 0

    // two textures used alternately as render target and background source
    private val bufferTexture: List<ly.img.android.opengl.textures.e_2> by s_2(this) {
        val list = ArrayList<ly.img.android.opengl.textures.e_2>(2)
        for (i in 0 until 2) {
            list.add(ly.img.android.opengl.textures.e_2(1, 1).apply {
                h(GLES20.GL_NEAREST, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
            })
        }
        return@s_2 list
    }

    private val shapeDrawProgram: GlProgramShapeDraw by s_2(this) {
        GlProgramShapeDraw()
    }

    private val glScissor: GlClearScissor by s_2(this) {
        GlClearScissor()
    }

    private val imageShape: GlRect by s_2(this) {
        GlRect(ly.img.android.opengl.canvas.t_2.l, false)
    }

    private val stageShape: GlRect by s_2(this) {
        GlRect(floatArrayOf(-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f),
                floatArrayOf(0f, 0f, 0f, 6f, 6f, 0f, 6f, 6f), true)
    }

    private val transparentIdentityTexture: GlImageTexture by s_2(this) {
        GlImageTexture().apply {
            h(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_REPEAT, GLES20.GL_REPEAT)
            l(ImageSource.create(R.drawable.imgly_transparent_identity).bitmap!!)
        }
    }

    private fun c(layer: h_2, request: ly.img.android.pesdk.backend.operator.rox.models.b_2, isTransforming: Boolean) {
        // Layers that report f() are skipped while the image is being transformed in the preview.
        if (layer.f() && isTransforming) {
            return
        }
        if (layer is ly.img.android.pesdk.backend.layer.base.e_2) {
            if (layer.n) {
                layer.n = false
                layer.o = true
                layer.p = c_2(layer, 1)
                for (setupInit in layer.m) {
                    setupInit.b = setupInit.a_3.invoke()
                }
            }
            // Setup repeats on each call until n() reports success; r() runs once, when it first
            // does, and the layer draws only after that.
            if (layer.o) {
                layer.o = !layer.n()
                if (!layer.o) {
                    layer.r()
                }
            }
            if (!layer.o) {
                if (layer.u()) {
                    layer.s(request)
                }
            }
        }
        else if (layer is d_2) {
            val overlayLayer = layer as ly.img.android.pesdk.backend.layer.t_2
            val settings = overlayLayer.v
            // keep the content drawn so far as background and continue on the other buffer
            var currentTexture: ly.img.android.opengl.textures.e_2? = null
            // A backdrop overlay needs the content drawn so far as its blend background, so the
            // current buffer is finished and the index flips to the other one; with two buffers, 0
            // becomes 1 and 1 becomes 0.
            if (OverlayAsset.NONE_BACKDROP != settings.overlayAsset) {
                currentTexture = bufferTexture[h]

                h = (h + 1) % bufferTexture.size
                val newTexture = bufferTexture[h]

                currentTexture.A()
                // The new target starts as a copy of the finished buffer, so layers drawn after
                // the overlay still see everything beneath it.
                newTexture.n(currentTexture)

                ly.img.android.opengl.textures.e_2.y(newTexture, false, 3)
            }

            if (layer.n) {
                layer.n = false
                layer.o = true
                layer.r = c_2(layer, 0)
                for (setupInit in layer.m) {
                    setupInit.b = setupInit.a_3.invoke()
                }
            }
            if (layer.o) {
                layer.n()
                layer.o = false
            }
            if (!layer.o) {
                // currentTexture is non-null only when a backdrop was chosen, so this pass runs
                // only with a background to draw from.
                if (layer.k().j(16) && currentTexture != null) {
                    layer.p!!.d(layer.q!!)
                    layer.q!!.m(currentTexture)
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                    layer.p!!.c()
                }

                val rect1Chunk = ly.img.android.pesdk.backend.model.chunk.f_2.e.a()
                val overlayAsset = settings.overlayAsset
                if (OverlayAsset.NONE_BACKDROP != overlayAsset) {
                    val crop = overlayLayer.x.value.obtainFitRect(request.e)
                    rect1Chunk.d.setAlsoRecyclable(crop)
                    rect1Chunk.a(crop)
                    val srcSize = overlayAsset.overlaySource.size
                    // scale the overlay so that it covers the crop rect while keeping its aspect
                    val srcWidth = srcSize.width
                    val srcHeight = srcSize.height
                    val dstRect = MultiRect
                            .obtainEmpty()
                    val widthDst: Float
                    val widthSrc: Float
                    // Comparing aspects picks the side that limits coverage: a narrower source is
                    // fitted by width, a wider one by height, so the scaled overlay always covers
                    // the crop rect.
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
                    // Example: a 1000x500 source over a 200x200 crop has aspect 2 ≥ 1, so scale =
                    // 500/200 = 2.5 and the overlay spans 400x200 from the crop's top-left.
                    val scale = widthDst / widthSrc
                    dstRect.top = crop.top
                    dstRect.left = crop.left
                    dstRect.right = (srcWidth / scale) + crop.left
                    dstRect.bottom = (srcHeight / scale) + crop.top
                    rect1Chunk.d.setAlsoRecyclable(dstRect)
                    rect1Chunk.d = dstRect

                    val region = request.d
                    var r = dstRect
                    // Outside the preview the overlay is drawn directly into the request region;
                    // in the preview it is repositioned only when overlayLayer.w is false.
                    if (!request.f) {
                        ly.img.android.pesdk.backend.layer.t_2.s(overlayLayer, request, dstRect)
                        r = region
                    } else if (!overlayLayer.w) {
                        ly.img.android.pesdk.backend.layer.t_2.s(overlayLayer, request, dstRect)
                    }

                    val delegatedProperties = ly.img.android.pesdk.backend.layer.t_2.I
                    val scissor: GlClearScissor = overlayLayer.y.a(delegatedProperties[0])
                    scissor.c(crop, region)
                    scissor.b()

                    ly.img.android.pesdk.backend.layer.t_2.r(overlayLayer).g(r, null, region)
                    ly.img.android.pesdk.backend.layer.t_2.r(overlayLayer).f(r, null, region)
                    val layerCanvas: g_2 = ly.img.android.pesdk.backend.layer.t_2.r(overlayLayer)
                    val program: mr.b_2 = overlayLayer.E.a(delegatedProperties[3])
                    layerCanvas.c(program)

                    val overlayTexture: GlImageTexture = overlayLayer.D.a(delegatedProperties[2])
                    // Uniform locations are looked up once and cached; -1 marks a location not yet
                    // resolved.
                    if (program.y == -1) {
                        program.y = program.g("u_image")
                    }
                    overlayTexture.b(program.y, GLES20.GL_TEXTURE1)

                    if (program.w == -1) {
                        program.w = program.g("u_alpha")
                    }
                    GLES20.glUniform1f(program.w, settings.intensity)
                    val blendMode = settings.blendMode
                    // A missing blend mode falls back to index 0; otherwise the enum ordinal is
                    // what the program receives.
                    if (blendMode == null) {
                        program.m(0)
                    } else {
                        program.m(blendMode.ordinal)
                    }

                    if (program.v == -1) {
                        program.v = program.g("u_backgroundImage")
                    }
                    // The earlier buffer is bound as u_backgroundImage on unit 0, while the
                    // overlay image is on unit 1.
                    currentTexture!!.b(program.v, GLES20.GL_TEXTURE0)
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

                    layerCanvas.b()
                    scissor.a()
                    scissor.a()
                }
                // The chunk is recycled whether or not a backdrop was drawn, so the rects obtained
                // from it are not used past this point.
                rect1Chunk.recycle()
            }
        }
    }


    override fun doOperation(requested: ly.img.android.pesdk.backend.operator.rox.models.f_2): k_2 {
        val input = requested as ly.img.android.pesdk.backend.operator.rox.models.b_2

        // The UI is hidden only in the preview when showState flag 16 is unset; then the source is
        // clipped to the crop rect by scissor.
        val previewHideUI = input.f && !showState.j(16)
        val transform = e.obtainImageTransformation()

        val isTransforming = (input.f && showState.j(32))
        val isPng = (input.f && showState.o)

        val chunk = ly.img.android.pesdk.backend.model.chunk.f_2.e.a()
        val invertedTransform = i_2.i.b(chunk)
        // Layer space is mapped back into image space, so the requested region can be intersected
        // with the untransformed crop and only that part of the source requested.
        transform.invert(invertedTransform)

        val srcRect: MultiRect
        val cropRect: MultiRect
        if (previewHideUI) {
            val model = e
            srcRect = model.getCropRect(MultiRect.obtainIn(chunk))
            cropRect = MultiRect
                    .obtainIn(chunk, srcRect)
                    .mapRectWith(invertedTransform)
        } else {
            srcRect = showState.f
            cropRect = showState.f
        }

        val region = input.d
        val dstRect = MultiRect.obtainIn(chunk, region)
        dstRect.mapRectWith(invertedTransform)
        dstRect.intersect(cropRect)
        // Rounding outward keeps edge pixels that the transform would only partly cover.
        dstRect.roundOut()

        val localGraphNodeRequest = ly.img.android.pesdk.backend.operator.rox.models.b_2.i.d(requested)
        localGraphNodeRequest.d(dstRect)

        val srcTexture = requestSourceAsTexture(localGraphNodeRequest)

        localGraphNodeRequest.recycle()

        if (previewHideUI) {
            glScissor.c(srcRect, region)
        }

        // A PNG preview first gets a transparency pattern behind the image; the stage shape's
        // texture coordinates run 0 to 6, so with GL_REPEAT the pattern tiles six times per axis.
        if (isPng) {
            if (previewHideUI) {
                glScissor.b()
            }
            stageShape.also {
                it.d(shapeDrawProgram)
                shapeDrawProgram.m(transparentIdentityTexture)
                it.h()
            }.c()
            if (previewHideUI) {
                glScissor.a()
            }
        }

        bufferTexture[h].also {
            // The target buffer is resized to the request size before drawing; layers then draw on
            // top of the base image.
            it.m(input.b(), input.a())

            ly.img.android.opengl.textures.e_2.y(it, true, 2)
        }

        if (previewHideUI) {
            glScissor.b()
        }
        GlRect.i(imageShape, dstRect, transform, region, 8)

        imageShape.also {
            it.d(shapeDrawProgram)
            shapeDrawProgram.m(srcTexture)
            it.h()
        }.c()
        if (previewHideUI) {
            glScissor.a()
        }
        chunk.recycle()

        val valueList = d

        // premultiplied alpha blending
        GLES20.glEnable(GLES20.GL_BLEND)
        // The function is set again after every layer because layers may change it, and the next
        // layer relies on this mode.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        var completed = false
        // The read lock keeps the layer list from changing while it is iterated; finally releases
        // it on every path, including after a swallowed exception.
        valueList.acquireLayerReadLock()
        try {
            val list = valueList.layerSettingsList
            try {
                val newRequest = ly.img.android.pesdk.backend.operator.rox.models.b_2.i.d(requested)
                newRequest.e.set(transform)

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
                    // completed is set only when every layer and the watermark were drawn without
                    // an exception; otherwise the result is flagged incomplete.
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
        // h may have changed during backdrop overlays, so the buffer drawn last is returned, not
        // necessarily the first one.
        return bufferTexture[h].also {
            it.A()
        }
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}
