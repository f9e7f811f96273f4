/*
 * Fills the area outside the image with a background color. The shader outputs transparent black
 * wherever v_backgroundTexCoord lies inside 0..1, and the premultiplied u_background_color
 * wherever it falls outside. For example, a color of (1, 0, 0, 0.5) becomes (0.5, 0, 0, 0.5).
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;

public final class BackgroundColorEffect extends r_2 {

    public int backgroundColorHandle = -1;

    public BackgroundColorEffect() {
        super(
            new u_2("attribute vec4 a_position;\nattribute vec4 a_texCoord;\nattribute vec4 a_backgroundTexCoord;\n\nvarying vec2 v_texCoord;\nvarying vec2 v_backgroundTexCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n    v_backgroundTexCoord = a_backgroundTexCoord.xy;\n}"),
            new f_2("precision mediump float;\n\nvarying vec2 v_texCoord;\nvarying vec2 v_backgroundTexCoord;\n\nuniform vec4 u_background_color;\n\nvoid main() {\n  gl_FragColor = mix(\n      vec4(0.,0.,0., 0.),\n      vec4(u_background_color.rgb * u_background_color.a, u_background_color.a),\n      float(\n          v_backgroundTexCoord.x < 0.0 || // Left\n          v_backgroundTexCoord.y < 0.0 || // Top\n          v_backgroundTexCoord.x > 1.0 || // Right\n          v_backgroundTexCoord.y > 1.0    // Bottom\n      )\n  );\n}")
        );
    }

    /**
     * Sets the cached uniform handle back to its -1 sentinel.
     */
    @Override
    public final void h() {
        this.backgroundColorHandle = -1;
    }
}
