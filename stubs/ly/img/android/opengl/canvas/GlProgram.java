/*
 * Stand-in for the photo editor SDK's GL program (the SDK and its renderer are not served and its GL
 * classes are not in the tree; the tree's shader programs name it by the obfuscated r_2): links its vertex
 * and fragment shader in the current GL context when first used (a uniform or attribute looked up, the
 * program made current). Its input image is a plain 2D texture or an external (OES) one; changing that
 * links the program anew. A program drawn over a region of an image (the focus blurs) takes its points as
 * fractions of the region and its sizes and radii in pixels of the texture it draws from, and caches the
 * locations a caller looks up in its location fields. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

public abstract class GlProgram {
    private final u_2 vertexShader;
    private final f_2 fragmentShader;
    private int programHandle;
    private boolean externalInput;
    /** Uniform locations a caller caches in the program, -1 until looked up; which uniform each holds is the caller's. */
    public int positionLocation = -1, offsetLocation = -1, texCoordLocation = -1, startPositionLocation = -1,
            blurRadiusLocation = -1, deltaLocation = -1, stepOffsetLocation = -1, stepDeltaLocation = -1, unusedLocation2 = -1;
    private final android.graphics.RectF region = new android.graphics.RectF(0f, 0f, 1f, 1f);
    private int regionTextureWidth = 1;

    protected GlProgram(u_2 vertexShader, f_2 fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Forgets the uniform locations that the program cached. */
    public abstract void h();

    /** The location of the named uniform; the program is linked at the first call. */
    public final int g(String name) {
        return GLES20.glGetUniformLocation(handle(), name);
    }

    public final int getUniformLocation(String name) {
        return g(name);
    }

    public final int getAttributeLocation(String name) {
        return GLES20.glGetAttribLocation(handle(), name);
    }

    /** Makes the program current. */
    public final void useProgram() {
        GLES20.glUseProgram(handle());
    }

    public void bind() {
        useProgram();
    }

    public final void use() {
        useProgram();
    }

    /** Draws the program over the viewport of the bound frame buffer. */
    public final void end() {
        blitToViewPort();
    }

    /** The region of the image the program draws, and the size of the texture that holds it. */
    public final void setupRegion(ly.img.android.pesdk.backend.model.chunk.MultiRect region,
            ly.img.android.pesdk.backend.model.chunk.MultiRect imageRect, int textureWidth, int textureHeight) {
        this.region.set(region);
        this.regionTextureWidth = Math.max(textureWidth, 1);
    }

    /** A radius in the image's pixels in the texture's pixels. */
    public final float scaleRadius(float radius) {
        return radius * regionTextureWidth / Math.max(region.width(), 1f);
    }

    /** A size in the image's pixels as a fraction of the region's width. */
    public final float scaleSize(float size) {
        return size / Math.max(region.width(), 1f);
    }

    /** A point of the image as fractions of the region. */
    public final float[] toShaderPoint(float x, float y) {
        return new float[]{(x - region.left) / Math.max(region.width(), 1f), (y - region.top) / Math.max(region.height(), 1f)};
    }

    /** No program current any more. */
    public void unbind() {
        GLES20.glUseProgram(0);
    }

    /** Draws the whole viewport with the program (its a_position and a_texCoord set to the viewport's corners). */
    public final void blitToViewPort() {
        useProgram();
        int position = getAttributeLocation("a_position");
        int texCoord = getAttributeLocation("a_texCoord");
        java.nio.FloatBuffer quad = java.nio.ByteBuffer.allocateDirect(64).order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(new float[]{-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f}).position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /** Whether the input image is an external (OES) texture; a change links the program anew. */
    public final void setExternalInput(boolean external) {
        if (external != externalInput) {
            externalInput = external;
            if (programHandle != 0) {
                GLES20.glDeleteProgram(programHandle);
                programHandle = 0;
            }
            h();
            positionLocation = offsetLocation = texCoordLocation = startPositionLocation = blurRadiusLocation = -1;
            deltaLocation = stepOffsetLocation = stepDeltaLocation = unusedLocation2 = -1;
        }
    }

    private int handle() {
        if (programHandle == 0) {
            programHandle = GLES20.glCreateProgram();
            GLES20.glAttachShader(programHandle, compile(GLES20.GL_VERTEX_SHADER, vertexShader.source));
            GLES20.glAttachShader(programHandle, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader.source(externalInput)));
            GLES20.glLinkProgram(programHandle);
        }
        return programHandle;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
