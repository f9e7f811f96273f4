/*
 * Builds a GL program that paints a round soft dab. It gives full u_color inside the radius set by
 * u_hardness and fades to nothing at the circle touching the quad's edges. Slight per-pixel noise
 * is added before rounding to 255 levels. Example: hardness 0.5 at 0.375 from the centre gives
 * smoothstep 0.5, which is half strength.
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;

public final class SoftBrushProgram extends r_2 {
    public int colorLocation = -1;
    public int hardnessLocation = -1;

    public SoftBrushProgram() {
        super(new u_2("attribute vec4 a_position;\nattribute vec4 a_texCoord;\n\nvarying highp vec2 v_texCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n}"), new f_2("precision highp float;\n\nuniform vec4 u_color;\nuniform float u_hardness;\nvarying highp vec2 v_texCoord;\n\n\nconst float gray_steps = 255.0;\nfloat nrand(vec2 n) {\n    return fract(sin(dot(n.xy, vec2(12.9898, 78.233))) * 43758.5453);\n}\n\nvoid main() {\n    float dist = smoothstep(u_hardness, 1.0, distance(v_texCoord, vec2(0.5, 0.5)) * 2.0);\n    vec4 color = u_color + vec4(nrand(v_texCoord) / gray_steps);\n    gl_FragColor = clamp(floor(color * (1.0 - dist) * gray_steps) / gray_steps, 0.0, 1.0);\n}"));
    }

    @Override
    public final void h() {
        this.colorLocation = -1;
        this.hardnessLocation = -1;
    }
}
