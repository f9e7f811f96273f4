/*
 * Builds a GL program that multiplies each texel of u_image by u_color channel by channel, so (1,
 * 0.5, 0.5, 1) keeps red and halves green and blue. h sets both location fields back to -1.
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;

public final class TintProgram extends r_2 {
    public int colorLocation = -1;
    public int imageLocation = -1;

    public TintProgram() {
        super(new u_2("attribute vec4 a_position;\nattribute vec4 a_texCoord;\n\nvarying highp vec2 v_texCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n}"), new f_2("precision mediump float;\n\nvarying mediump vec2 v_texCoord;\nuniform mediump #INPUT_TYPE u_image;\n\nuniform vec4 u_color;\n\nvoid main() {\n    gl_FragColor = texture2D(u_image, v_texCoord) * u_color;\n}"));
    }

    @Override
    public final void h() {
        this.imageLocation = -1;
        this.colorLocation = -1;
    }
}
