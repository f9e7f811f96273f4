/*
 * Applies an Android ColorMatrix to a premultiplied texture on the GPU and draws stripes over the
 * area outside the image. The fragment shader unpremultiplies each sample, multiplies it by
 * u_colorMatrix, adds u_colorOffset, clamps, and premultiplies again. Where v_backgroundTexCoord
 * leaves 0..1, it shows u_outsideLineColor scaled by the sample alpha on diagonal stripes instead.
 * setColorMatrix must run while this program is current, because glUniform calls act on the
 * current program. It caches uniform locations in the handle fields, and h() resets them all to
 * -1.
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;

public final class ColorMatrixEffect extends r_2 {

    public int imageHandle = -1;
    public int colorMatrixHandle = -1;
    public int outsideLineColorHandle = -1;
    public int colorOffsetHandle = -1;
    /**
     * The shader maps background coordinates to stage coordinates as bg * (width, height) + (left,
     * top). It draws a stripe where 50 * (x * aspect + y) mod 2 is below 1.5, so stripes cover
     * three quarters of each period.
     */
    public int outsideRangeRectHandle = -1;
    public int outsideLineAspectHandle = -1;
    /**
     * Reused buffer holding the 4x4 part of the color matrix, with its rows stored one after
     * another.
     */
    public final float[] colorMatrixValues = new float[16];

    public ColorMatrixEffect() {
        super(
            new u_2("attribute vec4 a_position;\nattribute vec4 a_texCoord;\nattribute vec4 a_backgroundTexCoord;\n    \nvarying vec2 v_texCoord;\nvarying vec2 v_backgroundTexCoord;\n    \nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n    v_backgroundTexCoord = a_backgroundTexCoord.xy;\n}"),
            new f_2("precision mediump float;\n\nuniform mediump #INPUT_TYPE u_image;\nuniform mat4 u_colorMatrix;\nuniform vec4 u_colorOffset;\n\nuniform vec4 u_outsideLineColor;\nuniform vec4 u_outsideRangeRect; //(left, top, width, height)\nuniform float u_outsideLineAspect;\n\nvarying vec2 v_texCoord;\nvarying vec2 v_backgroundTexCoord;\n\nconst float lineCount   = 50.0;\nconst float lineWeight  = 1.5;\nconst vec3  grayWeights = vec3(0.0125, 0.025, 0.00625);\n\nvoid main() {\n    vec4 color = texture2D(u_image, v_texCoord);\n\n    color.rgb /= color.a; // Undo premultiply alpha\n\n    // Apply Color Matrix\n    color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);\n\n    color.rgb *= color.a; // Do premultiply alpha\n\n    // Calculate outside stripes\n    vec2 fullStageCoords = (v_backgroundTexCoord.xy * u_outsideRangeRect.zw) + u_outsideRangeRect.xy;\n    bool vis = lineWeight > mod(lineCount * (fullStageCoords.x * u_outsideLineAspect + fullStageCoords.y), 2.0);\n\n    // Check if outside\n    gl_FragColor = mix(\n        color,\n        mix(\n          vec4(0.,0.,0., 0.),\n          clamp(u_outsideLineColor * color.a, 0.0, 1.0),\n          float(vis)\n        ),\n        float(\n            v_backgroundTexCoord.x < 0.0 || // Left\n            v_backgroundTexCoord.y < 0.0 || // Top\n            v_backgroundTexCoord.x > 1.0 || // Right\n            v_backgroundTexCoord.y > 1.0    // Bottom\n        )\n    );\n\n}")
        );
    }

    @Override
    public final void h() {
        this.imageHandle = -1;
        this.colorMatrixHandle = -1;
        this.outsideLineColorHandle = -1;
        this.colorOffsetHandle = -1;
        this.outsideRangeRectHandle = -1;
        this.outsideLineAspectHandle = -1;
    }

    // Splits the 4x5 ColorMatrix into a 4x4 matrix and an offset vector scaled to 0..1.
    public final void setColorMatrix(android.graphics.ColorMatrix colorMatrix) {
        float[] fArr = colorMatrix.getArray();
        // ColorMatrix stores 4 rows of 5 floats. Copying 4 values from offsets 0, 5, 10 and 15
        // drops the fifth value of each row, which is its translation.
        System.arraycopy(fArr, 0, this.colorMatrixValues, 0, 4);
        System.arraycopy(fArr, 5, this.colorMatrixValues, 4, 4);
        System.arraycopy(fArr, 10, this.colorMatrixValues, 8, 4);
        System.arraycopy(fArr, 15, this.colorMatrixValues, 12, 4);
        // The location is looked up through g only while the handle is -1, then reused until h()
        // resets it.
        if (this.colorMatrixHandle == -1) this.colorMatrixHandle = g("u_colorMatrix");
        // The data is row-major, but GL reads it column-major with no transpose, so the shader's
        // color * u_colorMatrix works out to the ColorMatrix applied to the color vector.
        android.opengl.GLES20.glUniformMatrix4fv(this.colorMatrixHandle, 1, false, this.colorMatrixValues, 0);

        // ColorMatrix offsets are in 0..255 units, while the shader works in 0..1; an offset of 51
        // becomes 0.2.
        float redOffset = fArr[4] / 255f;
        float greenOffset = fArr[9] / 255f;
        float blueOffset = fArr[14] / 255f;
        float alphaOffset = fArr[19] / 255f;
        if (this.colorOffsetHandle == -1) this.colorOffsetHandle = g("u_colorOffset");
        android.opengl.GLES20.glUniform4f(this.colorOffsetHandle, redOffset, greenOffset, blueOffset, alphaOffset);
    }
}
