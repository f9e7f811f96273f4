/*
 * Turns a paint chunk's points into a smoothed Android Path and stamps the brush along it as
 * OpenGL point sprites. setChunk2 binds a chunk and a context and builds a BrushDrawer. updatePath
 * then appends one cubic per chunk point not yet consumed, tracked by pointIndex. drawAlongPath
 * samples the path at a fixed step from stepStart, maps and draws the samples, and returns where
 * the next call resumes. bindColor binds a tint shader with the brush colour. mesh and colorShader
 * are not assigned here.
 */
package ly.img.android.pesdk.backend.brush.drawer;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.opengl.GLES20;

import ly.img.android.opengl.canvas.GlDefaults;
import ly.img.android.opengl.canvas.VertexMesh;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.brush.models.Brush;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.utils.FloatArrayList;
import ly.img.android.pesdk.utils.TagHandleSize;

import app.gl.effects.TintProgram;

import handler.ThreadHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BrushPathDrawer {
    /**
     * Scratch buffer for each sample taken from the path; the short-chunk case replaces it with a
     * new array.
     */
    public float[] sampledPoint;
    public final float[] tangentBuffer;
    public final Path path;
    public final PathMeasure pathMeasure;
    public final FloatArrayList pointList;
    /**
     * Scratch buffers for the points around the one updatePath is appending, in path coordinates
     * after mapPoint.
     */
    public final float[] pointTwoBack;
    public final float[] pointBack;
    public final float[] pointCurrent;
    public final float[] pointAhead;
    public VertexMesh mesh;

    public TagHandleSize relativeContext;
    public PaintChunk chunk;
    public BrushDrawer brushDrawer;
    public TintProgram colorShader;
    public int pointIndex;

    public BrushPathDrawer() {
        this.sampledPoint = new float[]{0.0f, 0.0f};
        this.tangentBuffer = new float[]{0.0f, 0.0f};
        this.path = new Path();
        this.pathMeasure = new PathMeasure();
        this.pointList = new FloatArrayList(FloatArrayList.EMPTY_DATA);
        this.pointTwoBack = new float[]{0.0f, 0.0f};
        this.pointBack = new float[]{0.0f, 0.0f};
        this.pointCurrent = new float[]{0.0f, 0.0f};
        this.pointAhead = new float[]{0.0f, 0.0f};
    }

    public BrushPathDrawer(PaintChunk chunk, TagHandleSize relativeContext) {
        this();
        setChunk2(chunk, relativeContext);
    }

    /**
     * limit[0] is a stamp budget for this call; it drops by one per sample and is left at -1 when
     * path length remains past the last sample.
     */
    public final synchronized float drawAlongPath(TransformMatrix matrix, float stepStart, int[] limit) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        Intrinsics.checkNotNullParameter(limit, "limit");
        updatePath();
        TagHandleSize tagHandleSize = this.relativeContext;
        if (tagHandleSize == null) {
            throw new RuntimeException("call setChunk(...) before use");
        }
        BrushDrawer brushDrawer = this.brushDrawer;
        if (brushDrawer == null) {
            throw new RuntimeException("call setChunk(...) before use");
        }
        final PaintChunk paintChunk = this.chunk;
        if (paintChunk == null) {
            throw new RuntimeException("call setChunk(...) before use");
        }
        brushDrawer.renderBrushTexture();
        final float length = this.pathMeasure.getLength();
        // Spacing is scale times the step size but at least 1; scale 2 with stepSize 0.25 gives
        // max(0.25, 0.5) * 2 = 1.
        double stepDistance = tagHandleSize.scale * Math.max(paintChunk.brush.stepSize, 1.0d / tagHandleSize.scale);
        final FloatArrayList stampPoints = this.pointList;
        stampPoints.size = 0;
        FloatArrayList chunkPoints;
        // Taken only when the chunk is finished, the path and stepStart are both under one step,
        // and the chunk has a point.
        if (paintChunk.isFinished() && length < stepDistance && stepStart < stepDistance && (chunkPoints = paintChunk.points).size > 0) {
            // A finished chunk shorter than one step is stamped at its first point
            float[] firstPoint = new float[2];
            chunkPoints.get(0, firstPoint);
            sampledPoint = firstPoint;

            // The same point is added ten times, so it is stamped ten times on one spot.
            for (int i = 0; i < 10; i++) {
                stampPoints.add(this.sampledPoint);
            }
            stepStart += (float) stepDistance;
        } else {
            // Samples until the path ends or the budget runs out; with limit 3 and room for five
            // samples, three are taken and the failed post-decrement leaves limit[0] at -1.
            while (stepStart < length && limit[0]-- > 0) {
                pathMeasure.getPosTan(stepStart, this.sampledPoint, this.tangentBuffer);
                float[] point = this.sampledPoint;
                this.sampledPoint = point;
                // Each sample is taken out of path coordinates by subtracting the context offset
                // and dividing by its scale on each axis.
                point[0] = (float) ((point[0] - tagHandleSize.offsetX) / tagHandleSize.scaleX);
                point[1] = (float) ((point[1] - tagHandleSize.offsetY) / tagHandleSize.scaleY);
                stampPoints.add(point);
                stepStart += (float) stepDistance;
            }
        }

        if (stepStart < length) {
            limit[0] = -1;
        }
        float[] points = stampPoints.data;
        // Points are stored as x,y pairs, so size >> 1 is the point count; the matrix maps them in
        // place.
        matrix.mapPoints(points, 0, points, 0, stampPoints.size >> 1);
        if (stampPoints.size > 0) {
            VertexMesh vertexMesh = this.mesh;
            if (vertexMesh != null) {
                vertexMesh.setPoints(stampPoints);
                vertexMesh.bindShader(brushDrawer.prepareShader());
                GLES20.glDrawArrays(GLES20.GL_POINTS, 0, vertexMesh.vertexCount / 2);
                // After drawing, the vertex attribute is disabled and the array buffer unbound
                // when the mesh has a buffer.
                int bufferHandle = vertexMesh.bufferHandle;
                if (bufferHandle != -1) {
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferHandle);
                    GlDefaults.disableVertexAttribute(vertexMesh.attributeLocation);
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                    ThreadHelper.flush();
                }
            }
        }
        // The path is detached from the measure after each draw; updatePath attaches it again at
        // the start of the next call.
        this.pathMeasure.setPath(null, false);
        // The result can lie past the path length; passing it back as stepStart keeps the spacing
        // even across calls as the path grows.
        return stepStart;
    }

    public final TintProgram bindColor(GlFrameBufferTexture texture) {
        TintProgram tintProgram = this.colorShader;
        // colorShader is never created in this class, so it has to be set before this is called.
        if (tintProgram == null) {
            throw new RuntimeException("call setupForGl()");
        }

        tintProgram.bind();
        if (tintProgram.imageLocation == -1) {
            tintProgram.imageLocation = tintProgram.getUniformLocation("u_image");
        }
        texture.bindTexture(tintProgram.imageLocation, GLES20.GL_TEXTURE0);

        PaintChunk chunk = this.chunk;
        if (chunk == null) {
            throw new RuntimeException("call setChunk(...) before use");
        }
        Brush brush = chunk.brush;
        // Example: alpha 128 with red 255 gives alpha 0.502 and r 0.502, while a stays 0.502 and
        // is not multiplied again.
        float alpha = Color.alpha(brush.color) / 255.0f;

        // Color channels are premultiplied with the brush alpha
        float r = ((Color.red(brush.color) * alpha) / 255.0f);
        float g = ((Color.green(brush.color) * alpha) / 255.0f);
        float b = ((Color.blue(brush.color) * alpha) / 255.0f);
        float a = (Color.alpha(brush.color) / 255.0f);

        if (tintProgram.colorLocation == -1) {
            tintProgram.colorLocation = tintProgram.getUniformLocation("u_color");
        }
        GLES20.glUniform4f(tintProgram.colorLocation, r, g, b, a);

        return tintProgram;
    }

    public final void setChunk2(PaintChunk chunk, TagHandleSize context) {
        Intrinsics.checkNotNullParameter(chunk, "chunk");
        Intrinsics.checkNotNullParameter(context, "relativeContext");

        // The same chunk with an equal context keeps the built path and pointIndex. Any other
        // input restarts the path and builds a new BrushDrawer, whose texture is then rendered
        // again.
        if (chunk == this.chunk) {
            if (Intrinsics.areEqual(this.relativeContext, context)) {
                return;
            }
        }
        this.relativeContext = context;
        this.chunk = chunk;
        this.path.reset();
        Brush brush = chunk.brush;
        Intrinsics.checkNotNullExpressionValue(brush, "chunk.brush");
        this.brushDrawer = new BrushDrawer(brush, context);
        this.pointIndex = 0;
    }

    // Extends the smoothed cubic path with the chunk points added since the last call
    public final synchronized void updatePath() {
        TagHandleSize tagHandleSize = this.relativeContext;
        if (tagHandleSize == null) {
            throw new RuntimeException("call setChunk(...) before use");
        }
        final PaintChunk paintChunk = this.chunk;
        if (paintChunk == null) {
            throw new RuntimeException("call setChunk(...) before use");
        }
        int i = this.pointIndex;
        FloatArrayList floatArrayList = paintChunk.points;
        // Points are x,y pairs; an empty chunk gives -1, so nothing is appended.
        int lastIndex = (floatArrayList.size >> 1) - 1;
        // The first point only starts the path with moveTo; segments begin at index 1.
        if (i == 0 && lastIndex >= 0) {
            floatArrayList.get(i, this.pointTwoBack);
            tagHandleSize.mapPoint(this.pointTwoBack);
            path.moveTo(this.pointTwoBack[0], this.pointTwoBack[1]);
            i++;
            this.pointIndex = i;
        }
        // Each step adds a cubic from point i-1 to point i with control points set by one third of
        // neighbour differences; (0,0) and (3,0) give controls (1,0) and (2,0), a straight line.
        while (i <= lastIndex) {
            paintChunk.points.get(i, this.pointCurrent);
            tagHandleSize.mapPoint(this.pointCurrent);
            paintChunk.points.get(i - 1, this.pointBack);
            tagHandleSize.mapPoint(this.pointBack);
            float[] nextPoint = null;
            // With no point ahead, the end tangent falls back to current minus previous; segments
            // already added are never revised when later points arrive.
            if (i < lastIndex) {
                paintChunk.points.get(i + 1, this.pointAhead);
                tagHandleSize.mapPoint(this.pointAhead);
                nextPoint = this.pointAhead;
            }
            // For i = 1 there is no point two back, so the previous point stands in.
            float[] previousPoint = this.pointBack;
            if (i >= 2) {
                paintChunk.points.get(i - 2, this.pointTwoBack);
                tagHandleSize.mapPoint(this.pointTwoBack);
                previousPoint = this.pointTwoBack;
            }
            float f = 3;
            float tangentX = (nextPoint == null ? (this.pointCurrent[0] - this.pointBack[0]) / f : (nextPoint[0] - this.pointBack[0]) / f);
            float tangentY = (nextPoint == null ? (this.pointCurrent[1] - this.pointBack[1]) / f : (nextPoint[1] - this.pointBack[1]) / f);
            this.path.cubicTo(this.pointBack[0] + (((this.pointCurrent[0] - previousPoint[0]) / f)), this.pointBack[1] + (((this.pointCurrent[1] - previousPoint[1]) / f)), this.pointCurrent[0] - tangentX, this.pointCurrent[1] - tangentY, this.pointCurrent[0], this.pointCurrent[1]);
            i++;
            this.pointIndex = i;
        }
        // The measure is rebuilt from the grown path so drawAlongPath sees the new length.
        this.pathMeasure.setPath(this.path, false);
    }
}
